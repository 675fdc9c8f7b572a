package com.zx.amall.utils;

/**
 * String checks.
 */
public class StringUtils {

    private StringUtils() {
    }

    /** True for null or a zero-length sequence; spaces count as content. */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
