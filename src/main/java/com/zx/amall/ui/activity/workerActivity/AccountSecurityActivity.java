/*
 * Account-security menu: the toolbar's left image closes the screen, the change-password row opens
 * ResetPassActivity and the zhuxiao row opens AccountCancelActivity. The zhuxiao listener is set
 * in initView, while the change-password click reaches onViewClicked through the generated binder.
 */
package com.zx.amall.ui.activity.workerActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.ui.activity.AccountCancelActivity;
import com.zx.amall.ui.activity.loginActivity.ResetPassActivity;
import com.zx.amall.view.GuPublicView;
import com.zx.amall.view.GuToolBar;

public class AccountSecurityActivity extends BaseActivity {

    @Bind(R.id.guToolBar)
    GuToolBar mGuToolBar;
    @Bind(R.id.changePassword)
    GuPublicView mChangePassword;
    @Bind(R.id.zhuxiao)
    GuPublicView zhuxiao;

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        mGuToolBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccountSecurityActivity.this.finish();
            }
        });

        // The binder only binds this field and adds no listener, so its click must be wired here.
        zhuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mActivity, AccountCancelActivity.class));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind runs the generated binder, filling the @Bind fields and the
        // change-password click.
        ButterKnife.bind(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_account_security;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void getDataNet() {

    }

    /**
     * Reached through the binder's debouncing listener; the view argument is not read, since only
     * one id is bound to this method.
     */
    @OnClick(R.id.changePassword)
    public void onViewClicked(View view) {
        startActivity(new Intent(mActivity, ResetPassActivity.class));

    }

}
