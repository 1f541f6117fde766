package com.jalnotro.helpservice.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks and masks phone numbers and e-mail addresses.
 */
public class MobileUtil {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    private MobileUtil() {
    }

    /**
     * An 11-digit mainland mobile number.
     */
    public static boolean isMobileNo(String text) {
        return !TextUtils.isEmpty(text) && MOBILE.matcher(text.trim()).matches();
    }

    public static boolean isEmail(String text) {
        return !TextUtils.isEmpty(text) && EMAIL.matcher(text.trim()).matches();
    }

    /**
     * The number with its middle four digits as "****", e.g. 138****5678.
     */
    public static String hideMobileNo(String mobile) {
        if (mobile == null || mobile.length() < 11) {
            return mobile == null ? "" : mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}
