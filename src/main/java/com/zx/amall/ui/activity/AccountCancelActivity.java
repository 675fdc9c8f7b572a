/*
 * Presents an account-cancellation screen whose confirm view asks for a second confirmation in a
 * dialog. Accepting runs the same sign-out steps as DialogActivity: every screen tracked by
 * AppManager is closed, the stored token is blanked and LoginActivity is opened. Dismissing the
 * dialog leaves everything as it was. The toolbar's back icon only finishes this screen. Views are
 * bound in onCreate through ButterKnife, and both listeners are set in initView.
 */
package com.zx.amall.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zx.amall.R;
import com.zx.amall.base.AppManager;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.ui.activity.loginActivity.LoginActivity;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.GuToolBar;

public class AccountCancelActivity extends BaseActivity {
    @Bind(R.id.guToolBar)
    GuToolBar mGuToolBar;
    @Bind(R.id.tv_sure)
    TextView tv_sure;

    @Override
    protected int bindLayout() {
        return R.layout.activity_account_cancel;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mGuToolBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh dialog is built on each tap. Its message warns that a cancelled account
                // cannot be restored and asks the user to confirm.
                AlertDialog.Builder builder = new AlertDialog.Builder(AccountCancelActivity.this);
                builder.setMessage("账号一旦注销，将无法恢复，是否确定注销?");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before finishAllActivity closes this activity,
                        // so the dialog does not outlive the window it belongs to.
                        dialog.dismiss();
                        AppManager.getAppManager().finishAllActivity();
                        SPUtils.getInstance().put("token", "");
                        // An empty token is the value SplashActivity checks, so the next launch is
                        // also routed to LoginActivity.
                        startActivity(new Intent(mActivity, LoginActivity.class));
                    }

                });
                // The neutral button only closes the dialog; nothing is stored or cleared.
                builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
                builder.create().show();


            }
        });

    }

    @Override
    protected void getDataNet() {

    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


}
