package com.flyco.tablayout.listener;

/**
 * A small replacement of FlycoTabLayout written for this app: told when the user taps a tab.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
