/*
 * Shows the user's bound bank cards and lets the user unbind one. The list is fetched with the
 * stored token when the view is set up and again on every onResume, so coming back from the
 * add-card screen, which the toolbar's right text opens, refreshes it. Each successful fetch
 * switches between the empty-state text and the RecyclerView and keeps the returned list.
 * UnbundlingBankCard later indexes that list by adapter position to find the card id, and
 * refetches after a successful delete.
 */
package com.zx.amall.ui.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.zx.amall.R;
import com.zx.amall.adapters.BankCardAdapter;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.BankCardActivityBean;
import com.zx.amall.bean.BindingBankCardActivityBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.utils.ToastUtil;
import com.zx.amall.view.AmallToolBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * describe :  银行卡管理
 */
public class BankCardActivity extends BaseActivity implements BankCardAdapter.UnbundlingBankCardListener {

    @Bind(R.id.bank_card_toolbar)
    AmallToolBar bankCardToolbar;
    @Bind(R.id.tv_no_binding)
    TextView tvNoBinding;
    @Bind(R.id.rlv_bank_card)
    RecyclerView rlvBankCard;

    private BankCardAdapter bankCardAdapter;

    /**
     * Result of the last successful fetch; UnbundlingBankCard reads card ids from it by position,
     * so it has to match what the adapter shows.
     */
    private List<BankCardActivityBean.ListBean> list;

    private String token;

    /**
     * Read from the launching intent's isBack extra, default true, and handed to the adapter,
     * which decides what it changes.
     */
    private boolean isBack;

    @Override
    protected int bindLayout() {
        return R.layout.activity_bank_card;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        isBack = getIntent().getBooleanExtra("isBack", true);
        token = SPUtils.getInstance().getString("token");
        bankCardToolbar.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //设置toolbar右文字
        bankCardToolbar.setRightStatus(true, Color.parseColor("#FF7414"));
        bankCardToolbar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BankCardActivity.this, BindingBankCardActivity.class));
            }
        });
        // The activity is passed three times, including as the UnbundlingBankCardListener that
        // receives unbind taps.
        bankCardAdapter = new BankCardAdapter(this, this, this, isBack);
        rlvBankCard.setLayoutManager(new LinearLayoutManager(this));
        rlvBankCard.setAdapter(bankCardAdapter);
        // Fetches once here; onResume also calls getData, so opening the screen can start two list
        // requests.
        getData();
    }

    @Override
    protected void getDataNet() {

    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    private void getData() {
        getNetDataSub(mWorkerApiStores.getBankListData(SPUtils.getInstance().getString("token")),
                new ApiCallback<BankCardActivityBean>() {
                    @Override
                    public void onSuccess(BankCardActivityBean model) {
                        // Only status "200" updates the screen; any other status and onFailure
                        // leave the current list and visibility as they were.
                        if (model.getStatus().equals("200")) {
                            // An empty list shows the no-binding text and hides the RecyclerView;
                            // a non-empty list does the opposite.
                            if (model.getList().size() == 0) {
                                tvNoBinding.setVisibility(View.VISIBLE);
                                rlvBankCard.setVisibility(View.GONE);
                            } else {
                                tvNoBinding.setVisibility(View.GONE);
                                rlvBankCard.setVisibility(View.VISIBLE);
                            }
                            list = model.getList();
                            bankCardAdapter.setData(model.getList());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * position indexes list as last fetched, e.g. tapping the second row sends the id from
     * list.get(1).
     */
    @Override
    public void UnbundlingBankCard(int position) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", list.get(position).getId());
        // The id map is serialized with fastjson, e.g. {"id":...}, then encrypted with
        // AesEncryptionUtil before being sent with the token.
        String bankCardJson = AesEncryptionUtil.encrypt(JSONObject.toJSONString(map));
        getNetDataSub(mWorkerApiStores.deleteUserCard(SPUtils.getInstance().getString("token"), bankCardJson),
                new ApiCallback<BindingBankCardActivityBean>() {
                    @Override
                    public void onSuccess(BindingBankCardActivityBean model) {
                        if (model.getStatus().equals("200")) {
                            ToastUtil.getInstance().showToast(model.getMessage());
                            // Refetches so the removed card disappears, and so the empty state
                            // shows if it was the last card.
                            getData();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads whenever the screen comes back to the foreground, for example after
        // BindingBankCardActivity finishes.
        getData();
    }
}
