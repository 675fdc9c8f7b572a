/*
 * Supplies the activity_alipay layout to BaseActivity and leaves every other hook empty: data
 * setup, view setup, network fetch and business logic.
 */
package com.zx.amall.ui.activity.wallet;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;

public class AliPayActivity extends BaseActivity {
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
