/*
 * Builds one padded title per segment, styled in code with fixed colours; no XML attributes are
 * read and no sliding indicator is drawn, unlike the library.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A small replacement of FlycoTabLayout written for this app: a row of titled segments, the
 * selected one filled. Segment i is child i.
 */
public class SegmentTabLayout extends TabStrip {

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(String[] titles) {
        removeAllViews();
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (String title : titles) {
            TextView tab = new TextView(getContext());
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, pad / 2, pad, pad / 2);
            addTab(tab, true);
        }
        select(0);
    }

    @Override
    void style(View tab, boolean selected) {
        GradientDrawable box = new GradientDrawable();
        box.setColor(selected ? SELECTED : 0xFFFFFFFF);
        box.setStroke(2, SELECTED);
        tab.setBackground(box);
        ((TextView) tab).setTextColor(selected ? 0xFFFFFFFF : SELECTED);
    }
}
