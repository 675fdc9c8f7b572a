/*
 * Inflates the activity_alipay layout and leaves every BaseActivity hook empty, so it shows that
 * layout with no data, listeners or network requests.
 */
package com.zx.amall.ui.activity.wallet;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;

public class IntegralActivity extends BaseActivity {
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
