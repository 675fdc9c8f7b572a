/*
 * Shows a small notice that the signed-in account has been logged in on another device, naming the
 * phone number stored for the current account type, and sends the user back to login when they
 * confirm. Of the BaseActivity hooks, only bindLayout and initView do work; the others are empty.
 * Views are bound through ButterKnife in onCreate after super.onCreate. On confirm, every screen
 * tracked by AppManager is closed, the stored token is cleared and LoginActivity is opened.
 */
package com.zx.amall.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zx.amall.R;
import com.zx.amall.base.AppManager;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.ui.activity.loginActivity.LoginActivity;
import com.zx.amall.utils.SPUtils;

public class DialogActivity extends BaseActivity {


    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_sure)
    TextView tvSure;
    private String tel;

    @Override
    protected int bindLayout() {
        return R.layout.activity_dialog;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {


    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Shrinks the window to the size of its content, so the screen appears as a small box over
        // whatever lies beneath it.
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // ZxjlType selects which stored phone number is shown. "1" reads usershopphone, "2" reads
        // userphone, and any other value falls back to userzjphone.
        String zxjltype = SPUtils.getInstance().getString("ZxjlType");
        if (zxjltype.equals("1")) {
            tel = SPUtils.getInstance().getString("usershopphone");
        } else if (zxjltype.equals("2")) {
            tel = SPUtils.getInstance().getString("userphone");
        } else {
            tel = SPUtils.getInstance().getString("userzjphone");
        }
        // The message reads roughly "your account <tel> has been logged in on another device,
        // please log in again", with the chosen number inserted in the middle.
        tvContent.setText("您的账号"+tel+"已在其他设备上登录，请重新登录");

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

    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        // This is the only action shown on this screen. Like a logout, it closes every screen and
        // drops the refused token, so login opens now and on the next start.
        AppManager.getAppManager().finishAllActivity();
        SPUtils.getInstance().put("token", "");
        startActivity(new Intent(DialogActivity.this, LoginActivity.class));
        finish();

    }


}
