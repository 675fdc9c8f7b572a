/*
 * Reuses the activity_alipay layout as its only behaviour; all BaseActivity hooks are empty, so
 * the screen shows that layout with no data, listeners or network requests.
 */
package com.zx.amall.ui.activity.wallet;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;

/**
 * 绑定支付宝
 */
public class BindingAliPayActivity extends BaseActivity {

    @Override
    protected int bindLayout() {
        return R.layout.activity_alipay;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {

    }

    @Override
    protected void getDataNet() {

    }

    @Override
    protected void doBusiness(Context mContext) {

    }
}
