package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * A small replacement of Android-PickerView written for this app: told the time picked; v is null.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
