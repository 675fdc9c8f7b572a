package com.zx.amall.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value settings (token, user id, login type and so on), kept in one
 * SharedPreferences file. A key that was never stored reads as "".
 */
public class SPUtils {

    private static final String FILE_NAME = "amall";
    private static SPUtils instance;

    private final SharedPreferences sp;

    private SPUtils(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils(Utils.getContext());
        }
        return instance;
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * Returns "" for a missing key, so callers may call equals on the result.
     */
    public String getString(String key) {
        return sp.getString(key, "");
    }
}
