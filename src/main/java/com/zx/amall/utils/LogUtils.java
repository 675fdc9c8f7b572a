package com.zx.amall.utils;

import android.util.Log;

import java.util.Map;

/**
 * Error-level log lines under the app's tag, or under a caller's tag.
 */
public class LogUtils {

    private static final String TAG = "zxjl";

    private LogUtils() {
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, int value) {
        Log.e(tag, String.valueOf(value));
    }

    /** Logs a map as key=value pairs, e.g. {pid=12}. */
    public static void e(Map<?, ?> map) {
        Log.e(TAG, String.valueOf(map));
    }
}
