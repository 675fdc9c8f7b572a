/*
 * Acts as the launch screen: after a two-second delay it opens the shop home, the worker home or
 * the login screen, based on the stored token and account type. initData first finishes a
 * duplicate instance that the launcher started on top of an existing task. The delay runs on a
 * Timer, and onDestroy cancels it so that a screen closed early does not start the next one.
 */
package com.zx.amall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.ui.activity.loginActivity.LoginActivity;
import com.zx.amall.ui.activity.shopActivity.ShopMainActivity;
import com.zx.amall.ui.activity.workerActivity.WorkerMainActivity;
import com.zx.amall.utils.SPUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 闪屏界面
 */

public class SplashActivity extends BaseActivity {
    /**
     * Holds the chosen destination. It is assigned on the timer thread just before startActivity.
     */
    private Intent intent;
    private Timer timer;


    @Override
    protected int bindLayout() {
        return R.layout.activity_sp;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only a non-root instance started with the launcher's MAIN action and LAUNCHER category
        // is finished. A root instance, or one opened by any other intent, goes on to the timer.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // A relaunch that initData finished opens nothing: the running screens come back.
        if (isFinishing()) {
            return;
        }
        gotoAmallHomePage();
    }

    @Override
    protected void getDataNet() {


    }

    @Override
    protected void doBusiness(Context mContext) {


    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    public void gotoAmallHomePage() {
        // A new Timer and its thread are created on each call. onDestroy cancels the timer, which
        // drops the task if it has not yet run.
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // A non-empty token counts as signed in. ZxjlType "1" then goes to
                // ShopMainActivity and every other value goes to WorkerMainActivity, so type "2"
                // and any other type share the worker home. Without a token, the user goes to
                // LoginActivity.
                if (!SPUtils.getInstance().getString("token").equals("") && SPUtils.getInstance().getString("token") != null) {
                    String zxjltype = SPUtils.getInstance().getString("ZxjlType");
                    if (zxjltype.equals("1")){
                        intent = new Intent(mActivity, ShopMainActivity.class);
                    }else {
                        intent = new Intent(mActivity, WorkerMainActivity.class);
                    }
                } else {
                    intent = new Intent(mActivity, LoginActivity.class);
                }

                startActivity(intent);
                // Finishing the splash removes it from the back stack, so pressing Back on the
                // next screen does not return here.
                SplashActivity.this.finish();
            }
        };

        // With a delay of 2000 ms, the splash layout stays visible for two seconds before routing.
        timer.schedule(task, 2000);
    }
}
