/*
 * Rounds half up to two decimals, going through decimal strings so binary floating error does not
 * tip the result.
 */
package com.xu.xbase.tools;

import java.math.BigDecimal;

/**
 * Rounds to two decimal places.
 */
public class NumberUtils {

    /** e.g. 12.345 -> "12.35", 3 -> "3.00" */
    public static String getDecimal(double number) {
        return BigDecimal.valueOf(number).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static float getDecimal(float number) {
        // For example 1.005f becomes "1.005" and then 1.01; the float result drops trailing zeros,
        // so 3f stays 3.0.
        return new BigDecimal(Float.toString(number)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }
}
