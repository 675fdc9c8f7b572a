// Stand-in for the hjq ToastUtils: shows text in a system Toast from any thread, one toast at a time.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtils {

    private static Application sApplication;
    private static Toast sToast;
    private static Handler sHandler;

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
        sHandler = new Handler(Looper.getMainLooper());
    }

    /** Texts longer than 20 characters stay up longer. Empty text shows nothing. */
    public static void show(final CharSequence text) {
        if (sApplication == null) {
            throw new IllegalStateException("ToastUtils has not been initialized");
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    showNow(text);
                }
            });
        }
    }

    private static void showNow(CharSequence text) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(sApplication, text, text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        sToast.show();
    }
}
