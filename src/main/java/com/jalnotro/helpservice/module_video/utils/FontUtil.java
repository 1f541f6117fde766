package com.jalnotro.helpservice.module_video.utils;

import java.util.regex.Pattern;

/**
 * Text checks.
 */
public class FontUtil {

    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    private FontUtil() {
    }

    /** True when the text holds at least one Chinese (CJK unified) character. */
    public static boolean isContainChinese(String str) {
        return str != null && CHINESE.matcher(str).find();
    }
}
