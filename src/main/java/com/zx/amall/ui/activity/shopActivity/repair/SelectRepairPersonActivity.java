/*
 * Shows a list of repair persons in a vertical RecyclerView and closes on back. initView creates
 * the adapter and attaches it with a LinearLayoutManager. getDataNet then requests the list with
 * the stored token and hands the returned list to that adapter, so the adapter must exist before
 * the request completes. Failures are only logged, and the list stays as the adapter already had
 * it.
 */
package com.zx.amall.ui.activity.shopActivity.repair;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zx.amall.R;
import com.zx.amall.adapters.SelectRepairPersonAdaper;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.SelectRepairBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.LogUtils;
import com.zx.amall.utils.SPUtils;

import java.util.List;

public class SelectRepairPersonActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tital_Layout)
    RelativeLayout titalLayout;
    @Bind(R.id.rlv_shigong)
    RecyclerView rlvShigong;
    private SelectRepairPersonAdaper selectRepairPersonAdaper;
    private String token;

    @Override
    protected int bindLayout() {
        return R.layout.activity_select_repair_person;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        token = SPUtils.getInstance().getString("token");
        selectRepairPersonAdaper = new SelectRepairPersonAdaper(this);
        rlvShigong.setLayoutManager(new LinearLayoutManager(this));
        rlvShigong.setAdapter(selectRepairPersonAdaper);
    }

    @Override
    protected void getDataNet() {

        getNetDataSub(mShopApiStores.getRepairPerson(SPUtils.getInstance().getString("token")), new ApiCallback<SelectRepairBean>() {
            @Override
            public void onSuccess(SelectRepairBean model) {
                // The list goes to the adapter exactly as returned; this activity does no
                // filtering, sorting or null check.
                List<SelectRepairBean.ListBean> list = model.getList();
                selectRepairPersonAdaper.setDate(list);
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.e(msg);
            }
    });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the @Bind fields and connects the back view to
        // onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // Back closes the screen without setting any result.
        finish();
    }
}
