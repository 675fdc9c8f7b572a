package com.zx.amall.utils;

import java.util.regex.Pattern;

/**
 * Input format checks used by registration and password screens.
 */
public class RegexUtils {

    /** 6 to 12 letters or digits, the app's rule for a password. */
    private static final String REGEX_USERNAME_ZXJL = "^[A-Za-z0-9]{6,12}$";
    /** An 11-digit mainland mobile number: 1, then 3 to 9, then nine digits. */
    private static final String REGEX_MOBILE_EXACT = "^1[3-9]\\d{9}$";

    private RegexUtils() {
    }

    public static boolean isUsernamezxjl(String input) {
        return input != null && Pattern.matches(REGEX_USERNAME_ZXJL, input);
    }

    public static boolean isMobileExact(CharSequence input) {
        return input != null && Pattern.matches(REGEX_MOBILE_EXACT, input);
    }
}
