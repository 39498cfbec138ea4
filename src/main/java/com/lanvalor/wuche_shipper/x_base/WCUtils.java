package com.lanvalor.wuche_shipper.x_base;

/**
 * Input rules of the app.
 */
public class WCUtils {

    /** at least 8 characters with both letters and digits */
    public static boolean isPasswordVerification(String pwd) {
        // "abcd1234" passes and "abcdefgh" fails. There is no upper length limit, and other
        // characters are allowed.
        return pwd != null && pwd.length() >= 8 && pwd.matches(".*[A-Za-z].*") && pwd.matches(".*\\d.*");
    }
}
