package com.zx.amall.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Paces the prompt that asks the user to turn on notifications.
 */
public class PushUtils {

    private static final String KEY_LAST_PROMPT_DAY = "pushPromptDay";

    private PushUtils() {
    }

    /**
     * True at most once a calendar day: the first call of a day records the day and answers
     * true, later calls that day answer false.
     */
    public static boolean getShow() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        SPUtils sp = SPUtils.getInstance();
        if (today.equals(sp.getString(KEY_LAST_PROMPT_DAY))) {
            return false;
        }
        sp.put(KEY_LAST_PROMPT_DAY, today);
        return true;
    }
}
