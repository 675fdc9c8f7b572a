/*
 * Formats epoch milliseconds in the device's time zone and locale, with a new SimpleDateFormat
 * made on each call.
 */
package com.zx.amall.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting.
 */
public class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
    }

    /** Epoch milliseconds as local time, e.g. "2019-03-05 14:07:00". */
    public static String millis2String(long millis) {
        return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).format(new Date(millis));
    }
}
