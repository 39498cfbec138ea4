/*
 * Writes error logs under one fixed tag; a null message is logged as "null".
 */
package com.xu.xbase.tools;

import android.util.Log;

/**
 * Log.
 */
public class L {

    private static final String TAG = "xbase";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
