/*
 * Stand-in for CompressHelper (nanchen2251) com.nanchen.compresshelper.StringUtil, which no
 * registry serves.
 */
package com.nanchen.compresshelper;

public class StringUtil {

    private StringUtil() {
    }

    /** True for null, empty or whitespace-only text, and for the text "null". */
    public static boolean isEmpty(String input) {
        if (input == null) return true;
        String s = input.trim();
        return s.length() == 0 || "null".equalsIgnoreCase(s);
    }
}
