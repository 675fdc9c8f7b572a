/*
 * Shows one shop's profile. initData reads the shop id from the bundle it gets; getDataNet calls
 * getshopServericeInfo, which sends the id encrypted to shopDetail, and the callback writes the
 * shop's description, hours, motto, full address and hotline into the five text views.
 */
package com.zx.amall.ui.activity.workerActivity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.wokerBean.MyShopInfoBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.LogUtils;
import com.zx.amall.view.GuToolBar;

import java.util.HashMap;

/**
 * 类说明：公司简介
 */

public class CompanyProfileActivity extends BaseActivity {
    @Bind(R.id.guToolBar)
    GuToolBar mGuToolBar;
    @Bind(R.id.shopdesc)
    TextView mShopdesc;
    @Bind(R.id.shoptime)
    TextView mShoptime;
    @Bind(R.id.shoptype)
    TextView mShoptype;
    @Bind(R.id.shoplocation)
    TextView mShoplocation;
    @Bind(R.id.shopphone)
    TextView mShopphone;
    private String mshopid;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The bundle must be non-null; getString gives null when shopid is absent, leaving the
        // request without a usable id.
        mshopid = savedInstanceState.getString("shopid");
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        mGuToolBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CompanyProfileActivity.this.finish();
            }
        });

    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_company_profile;
    }

    @Override
    protected void doBusiness(Context mContext) {
    }

    @Override
    protected void getDataNet() {
        getshopServericeInfo();
    }

    private void getshopServericeInfo() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", mshopid);
        String jsonString = JSONObject.toJSONString(hashMap);
        String key = AesEncryptionUtil.encrypt(jsonString);
        LogUtils.e("key:" + key);
        LogUtils.e("mshopid:" + mshopid);


        // Only the encrypted key goes to shopDetail; no token is sent.
        getNetDataSub(mWorkerApiStores.shopDetail(key), new ApiCallback<MyShopInfoBean>() {
            @Override
            public void onSuccess(MyShopInfoBean myShopInfoBean) {
                // The shop object sits under the response's map.
                MyShopInfoBean.MapBean.ShopBean shop = myShopInfoBean.getMap().getShop();
                mShopdesc.setText(shop.getTtdesc());
                mShoptime.setText(shop.getOfficeHours());
                mShoptype.setText(shop.getServiceMotto());
                // Parts are joined with no separator, so province, city, region and street run
                // together as one string.
                mShoplocation.setText(shop.getProvince() + shop.getCity() + shop.getRegion() + shop.getAddress());
                mShopphone.setText(shop.getServiceHotline());
            }

            // On failure the views keep whatever text the layout gave them.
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
}
