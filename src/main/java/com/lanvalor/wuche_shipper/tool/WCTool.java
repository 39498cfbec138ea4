package com.lanvalor.wuche_shipper.tool;

/**
 * Checks of the app.
 */
public class WCTool {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /** an 18-character ID number (GB 11643): 17 digits and the right check character */
    public static boolean checkIdentityCode(String id) {
        if (id == null || !id.matches("\\d{17}[0-9Xx]")) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // Seventeen 1s give sum 100, and 100 % 11 = 1, so the check character must be '0'. A
        // lowercase x counts as X.
        return Character.toUpperCase(id.charAt(17)) == CHECK_CODES[sum % 11];
    }
}
