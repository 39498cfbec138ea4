package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * A small replacement of Android-PickerView written for this app: told the positions picked in
 * each list (0 for a list that was not shown); v is null.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
