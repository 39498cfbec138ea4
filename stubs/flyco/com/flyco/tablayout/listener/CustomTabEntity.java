package com.flyco.tablayout.listener;

/**
 * A small replacement of FlycoTabLayout written for this app: one tab of a CommonTabLayout.
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
