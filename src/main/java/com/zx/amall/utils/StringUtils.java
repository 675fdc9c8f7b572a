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

    /** True when code is one of the comma-separated codes, such as "3" in "1,3"; "" is none. */
    public static boolean hasCode(String codes, String code) {
        if (code.isEmpty()) {
            return false;
        }
        for (String c : codes.split(",")) {
            if (c.trim().equals(code)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares two dotted versions part by part as whole numbers, so "5.12" is above "5.2" and
     * "5.12.1" above "5.12"; a missing part counts as 0 and non-digits are ignored. Negative,
     * zero or positive as a is below, equal to or above b.
     */
    public static int compareVersion(String a, String b) {
        String[] partsA = (a == null ? "" : a.trim()).split("\\.");
        String[] partsB = (b == null ? "" : b.trim()).split("\\.");
        for (int i = 0; i < Math.max(partsA.length, partsB.length); i++) {
            String digitsA = i < partsA.length ? partsA[i].replaceAll("\\D", "").replaceFirst("^0+", "") : "";
            String digitsB = i < partsB.length ? partsB[i].replaceAll("\\D", "").replaceFirst("^0+", "") : "";
            int order = digitsA.length() != digitsB.length() ? digitsA.length() - digitsB.length() : digitsA.compareTo(digitsB);
            if (order != 0) {
                return order;
            }
        }
        return 0;
    }
}
