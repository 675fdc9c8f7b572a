package com.zx.amall.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.hjq.toast.ToastUtils;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.zx.amall.utils.Utils;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;

/**
 * The app's Application: at start it gives the helpers the application context and starts the
 * toast library, the local database, the IM client and push.
 */
public class ZxjlApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        ToastUtils.init(this);
        FlowManager.init(new FlowConfig.Builder(this).build());
        RongIM.init(this);
        JPushInterface.init(this);
    }

    /**
     * The name of the process this code runs in (the package name for the main process), or
     * null if the system does not say.
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return null;
    }
}
