package com.xu.xbase.tools;

import android.text.TextUtils;

/**
 * Input checks.
 */
public class TextCheckUtil {

    /** a mainland mobile number: 11 digits starting with 1 and 3-9 */
    public static boolean isMobile(String number) {
        // matches() needs the whole string to fit, so spaces or a +86 prefix fail.
        return !TextUtils.isEmpty(number) && number.matches("1[3-9]\\d{9}");
    }
}
