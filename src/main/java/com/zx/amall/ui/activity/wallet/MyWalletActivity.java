/*
 * Shows the wallet screen. initView reads the saved token and sets up the toolbar: back finishes,
 * and the white right-hand text opens YuEDetailsActivtiy. It then loads wallet data from
 * mWorkerApiStores.zxjlWallet, writing the money into tvYue and the integral into the ctlJifen
 * row. Pull-to-refresh runs the same getData, and both callbacks stop the spinner. Taps on the
 * four CommonTangLayout rows arrive in onViewClicked, which starts the screen matching the tapped
 * id.
 */
package com.zx.amall.ui.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.ZxjlWallet;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.ui.activity.workerActivity.integral.MyIntegralActivity;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.AmallToolBar;
import com.zx.amall.view.CommonTangLayout;

public class MyWalletActivity extends BaseActivity {
    @Bind(R.id.my_wallet_toolbar)
    AmallToolBar myWalletToolbar;
    @Bind(R.id.tv_yue)
    TextView tvYue;
    @Bind(R.id.ctl_chongzhi)
    CommonTangLayout ctlChongzhi;
    @Bind(R.id.ctl_tixian)
    CommonTangLayout ctlTixian;
    @Bind(R.id.ctl_jifen)
    CommonTangLayout ctlJifen;
    @Bind(R.id.ctl_bank_card)
    CommonTangLayout ctlBankCard;
    @Bind(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    private String token;
    private ZxjlWallet myWalletBean;
    @Bind(R.id.tv_can_pay_money)
    TextView tvCanPayMoney;

    @Override
    protected void getDataNet() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        token = SPUtils.getInstance().getString("token");
        myWalletToolbar.setTitleTextColorWhite();
        myWalletToolbar.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myWalletToolbar.setRightStatus(true, Color.parseColor("#FFFFFF"));
        myWalletToolbar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyWalletActivity.this, YuEDetailsActivtiy.class);
                startActivity(intent);
            }
        });
        // Pull-to-refresh runs the same request as the first load. The spinner is turned off in
        // onSuccess and onFailure.
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        // Blanks the right-hand text of all four rows at setup. Only ctlJifen is filled again, by
        // getData after a successful response.
        ctlChongzhi.setmRightTextBlack("");

        ctlTixian.setmRightTextBlack("");

        ctlJifen.setmRightTextBlack("");

        ctlBankCard.setmRightTextBlack("");

        getData();
    }

    /**
     * Reads the token from SPUtils again on every call, so a refresh uses the token saved at that
     * moment rather than the one read in initView.
     */
    private void getData() {
        String token = SPUtils.getInstance().getString("token");
        getNetDataSub(mWorkerApiStores.zxjlWallet(token), new ApiCallback<ZxjlWallet>() {
            @Override
            public void onSuccess(ZxjlWallet model) {
                // The money string from the response map is shown exactly as received, with no
                // parsing or formatting.
                tvYue.setText(model.getMap().getMoney());
                // The integral gets "分" appended; for example, an integral of 120 shows as "120分".
                ctlJifen.setmRightTextGray(model.getMap().getIntegral() + "分");
                srlRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(String msg) {
                srlRefresh.setRefreshing(false);
                showtoast(msg);
            }
        });
    }

    @Override
    protected void doBusiness(Context mContext) {


    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate. It fills the @Bind fields through
        // MyWalletActivity$$ViewBinder and attaches the debounced click listeners for
        // onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * Dispatches on the tapped view's id. Any id without a case does nothing.
     */
    @OnClick({R.id.ctl_chongzhi, R.id.ctl_tixian, R.id.ctl_jifen, R.id.ctl_bank_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ctl_chongzhi:
                startActivity(new Intent(MyWalletActivity.this, RechargeActivity.class));
                break;
            case R.id.ctl_tixian:
                startActivity(new Intent(MyWalletActivity.this, WithdrawActivity.class));
                break;
            case R.id.ctl_jifen:
                startActivity(new Intent(MyWalletActivity.this, MyIntegralActivity.class));
                break;
            case R.id.ctl_bank_card:
                Intent intent = new Intent(MyWalletActivity.this, BankCardActivity.class);
                // This screen opens BankCardActivity with isBack false, while WithdrawActivity
                // opens it with true.
                intent.putExtra("isBack", false);
                startActivity(intent);
                break;
        }
    }
}
