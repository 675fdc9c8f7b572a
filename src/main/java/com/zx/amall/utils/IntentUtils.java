package com.zx.amall.utils;

import android.content.Intent;
import android.net.Uri;

/**
 * Intents for system actions.
 */
public class IntentUtils {

    private IntentUtils() {
    }

    /**
     * Places a call to the number directly; the caller must hold CALL_PHONE.
     */
    public static Intent getCallIntent(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
