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

    /**
     * Compares two dotted versions part by part as whole numbers, so "5.12" is above "5.2" and
     * "5.12.1" above "5.12"; a missing part counts as 0 and non-digits are ignored. Negative,
     * zero or positive as a is below, equal to or above b.
     */
    public static int compareVersion(String a, String b) {
        String[] x = (a == null ? "" : a.trim()).split("\\.");
        String[] y = (b == null ? "" : b.trim()).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i].replaceAll("\\D", "").replaceFirst("^0+", "") : "";
            String q = i < y.length ? y[i].replaceAll("\\D", "").replaceFirst("^0+", "") : "";
            int c = p.length() != q.length() ? p.length() - q.length() : p.compareTo(q);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }
}
