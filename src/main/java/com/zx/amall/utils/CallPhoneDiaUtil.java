package com.zx.amall.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

/**
 * Asks before calling someone from a contact or detail screen.
 */
public class CallPhoneDiaUtil {

    private static CallPhoneDiaUtil instance;

    private CallPhoneDiaUtil() {
    }

    public static synchronized CallPhoneDiaUtil getintance() {
        if (instance == null) {
            instance = new CallPhoneDiaUtil();
        }
        return instance;
    }

    /**
     * Shows the name and number; "呼叫" opens the dialer with the number filled in (the user
     * places the call there), "取消" closes the dialog.
     */
    public void callphone(Context context, String name, final String phone, final Activity activity) {
        new AlertDialog.Builder(context)
                .setTitle(name)
                .setMessage(phone)
                .setNegativeButton("取消", null)
                .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                    }
                })
                .show();
    }
}
