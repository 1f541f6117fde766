/*
 * Stand-in for KingBase (jenly1314) com.king.base.util.StringUtils, which no registry serves.
 */
package com.king.base.util;

public class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(CharSequence str) {
        return str == null || str.toString().trim().length() == 0;
    }
}
