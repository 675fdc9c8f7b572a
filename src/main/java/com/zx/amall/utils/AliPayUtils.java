package com.zx.amall.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Hands a signed order string from the server to Alipay and reports the outcome.
 */
public class AliPayUtils {

    /** Alipay's resultStatus for a completed payment. */
    private static final String STATUS_PAID = "9000";

    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AliPayUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs Alipay's PayTask on a background thread (it blocks until the user is done), then on
     * the main thread tells the user whether it was paid: only resultStatus "9000" counts.
     */
    public void paySign(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        String status = result == null ? null : result.get("resultStatus");
                        if (STATUS_PAID.equals(status)) {
                            Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, "支付未完成", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }
}
