package com.zx.amall.utils;

import android.content.Context;

/**
 * Holds the application context for helpers that are called without one (ToastUtil, SPUtils,
 * BitMapUtils). ZxjlApplication calls init once at start.
 */
public class Utils {

    private static Context context;

    private Utils() {
    }

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
