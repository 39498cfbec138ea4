package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * A small replacement of FlycoTabLayout written for this app: the row of tabs the three layouts
 * share. The tabs are its children in order; tapping another tab selects it and calls onTabSelect,
 * tapping the selected one calls onTabReselect. Selecting from code calls no listener.
 */
abstract class TabStrip extends LinearLayout {
    static final int SELECTED = 0xFF2B7CE9;
    static final int UNSELECTED = 0xFF666666;

    OnTabSelectListener listener;
    int current;

    TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Shows tab as selected or not. */
    abstract void style(View tab, boolean selected);

    void addTab(View tab, boolean fill) {
        final int position = getChildCount();
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tapped(position);
            }
        });
        addView(tab, fill ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
    }

    void tapped(int position) {
        if (position == current) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
        } else {
            select(position);
            if (listener != null) {
                listener.onTabSelect(position);
            }
        }
    }

    void select(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == position);
            style(tab, i == position);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int position) {
        select(position);
    }
}
