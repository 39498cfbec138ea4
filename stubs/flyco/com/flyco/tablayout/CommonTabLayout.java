/*
 * Builds one tab per entity and restyles it through style. Colours, the 24dp icon and the 12sp
 * text are fixed in code rather than read from XML attributes as in the library.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

/**
 * A small replacement of FlycoTabLayout written for this app: the bottom bar, one tab per entity
 * with its icon over its title (selected or unselected icon and colour). Tab i is child i.
 */
public class CommonTabLayout extends TabStrip {

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (CustomTabEntity entity : tabEntities) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setTag(entity);
            ImageView icon = new ImageView(getContext());
            int size = (int) (24 * density);
            tab.addView(icon, new LayoutParams(size, size));
            TextView title = new TextView(getContext());
            title.setText(entity.getTabTitle());
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tab.addView(title);
            addTab(tab, true);
        }
        select(0);
    }

    @Override
    void style(View tab, boolean selected) {
        LinearLayout box = (LinearLayout) tab;
        CustomTabEntity entity = (CustomTabEntity) tab.getTag();
        ((ImageView) box.getChildAt(0)).setImageResource(
                selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
        ((TextView) box.getChildAt(1)).setTextColor(selected ? SELECTED : UNSELECTED);
    }
}
