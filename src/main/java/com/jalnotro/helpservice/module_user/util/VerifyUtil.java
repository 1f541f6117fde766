package com.jalnotro.helpservice.module_user.util;

import java.util.regex.Pattern;

/**
 * Format checks of what the user types on the login and register pages.
 */
public class VerifyUtil {

    /**
     * Mainland mobile number: 11 digits starting with 1 and a second digit from 3 to 9.
     */
    private static final Pattern ACCOUNT = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * 6-20 characters, digits and letters only, with at least one of each.
     */
    private static final Pattern PASS = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,20}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    private VerifyUtil() {
    }

    public static boolean accountVerify(String account) {
        return account != null && ACCOUNT.matcher(account).matches();
    }

    public static boolean passVerify(String pass) {
        return pass != null && PASS.matcher(pass).matches();
    }

    public static boolean emailVerify(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
