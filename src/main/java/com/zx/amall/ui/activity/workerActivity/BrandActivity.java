/*
 * Lets the user choose brands from a list fetched from the server and shown as tags, with brands
 * passed in the brand extra preselected. initView splits that extra into split and wires the
 * toolbar's right text to join the selected tags' names into mBrandidname and call sendmrandids.
 * getDataNet loads the list through getBrandList, which appends it to mBrandList and marks the
 * tags whose names match split. sendmrandids encrypts the names, submits them, and on success
 * posts them on EventBus under the tag brandidname and closes the screen.
 */
package com.zx.amall.ui.activity.workerActivity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.EventBusBean.EventBusPublicBean;
import com.zx.amall.bean.publicBean;
import com.zx.amall.bean.wokerBean.BrandBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.LogUtils;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.GuToolBar;

import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.simple.eventbus.EventBus;

/**
 * 类说明：选择品牌
 */

public class BrandActivity extends BaseActivity {
    @Bind(R.id.guToolBar)
    GuToolBar mGuToolBar;
    @Bind(R.id.tagFlowLayout)
    TagFlowLayout mTagFlowLayout;
    private List<BrandBean.ListBean> mBrandList = new ArrayList<>();
    /**
     * Positions in mBrandList whose names match the preselected brands.
     */
    private Set<Integer> numList = new HashSet<>();
    private TagAdapter<BrandBean.ListBean> mTagAdapter;
    private String mToken;
    private String mBrandidname = "";
    private String brand;
    /**
     * Starts as 100 null slots so a single brand can go in slot 0; null slots never equal a name
     * in getBrandList.
     */
    private String[] split = new String[100];

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        brand = getIntent().getStringExtra("brand");
        // A missing or empty extra leaves every slot null, so nothing gets preselected.
        if (brand != null && !"".equals(brand)) {
            if (brand.contains(",")) {
                // E.g. "A,B" gives ["A","B"]; "," gives an empty array, which getBrandList skips.
                split = brand.split(",");
            } else {
                split[0] = brand;
            }
        }


        mToken = SPUtils.getInstance().getString("token");
        mGuToolBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BrandActivity.this.finish();
            }
        });
        mGuToolBar.setRightTextColor(getResources().getColor(R.color.color_00B693));
        mTagAdapter = new TagAdapter<BrandBean.ListBean>(mBrandList) {
            @Override
            public View getView(FlowLayout parent, int position, BrandBean.ListBean listBean) {
                // Inflated without attaching, since the flow layout adds the returned tag itself.
                TextView view = (TextView) LayoutInflater.from(BrandActivity.this.mActivity).inflate(R.layout.flowlayout_brand, mTagFlowLayout, false);
                view.setText(listBean.getName());
                return view;
            }
        };
        mTagFlowLayout.setAdapter(mTagAdapter);

        mGuToolBar.setrighttextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset on each tap so names from an earlier tap aren't kept.
                mBrandidname = "";
                Set<Integer> selectedList = mTagFlowLayout.getSelectedList();
                // Names follow the set's iteration order, each with a trailing comma, e.g. "A,B,";
                // no selection leaves it empty.
                List<Integer> integers = new ArrayList<>(selectedList);
                for (int i = 0; i < integers.size(); i++) {
                    BrandBean.ListBean listBean = mBrandList.get(integers.get(i));
                    mBrandidname = mBrandidname + listBean.getName() + ",";
                }
                sendmrandids();

            }
        });
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_brand;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    private void sendmrandids() {
        // Nothing selected: toast and send no request.
        if (mBrandidname.isEmpty()) {
            showtoast("请选择品牌！");
            return;
        }

        HashMap<String, String> hashMap = new HashMap<>();

        // Drops the trailing comma, "A,B," to "A,B"; the field keeps the trimmed text, which the
        // event carries.
        mBrandidname = mBrandidname.substring(0, mBrandidname.length() - 1);
        hashMap.put("brands", mBrandidname);
        String jsonString = JSONObject.toJSONString(hashMap);
        String key = AesEncryptionUtil.encrypt(jsonString);
        LogUtils.e("key:" + key);

        getNetDataSub(mWorkerApiStores.updateZxjlUserForAndroid(SPUtils.getInstance().getString("token"), key), new ApiCallback<publicBean>() {
            @Override
            public void onSuccess(publicBean index) {
                showtoast(index.getMessage());
                EventBusPublicBean eventBusPublicBean = new EventBusPublicBean();
                eventBusPublicBean.setkeyword(mBrandidname);
                // Subscribers for the brandidname tag receive the comma-joined names.
                EventBus.getDefault().post(eventBusPublicBean, "brandidname");
                finish();
            }

            // A failed submit does nothing; the screen stays open with its selection.
            @Override
            public void onFailure(String msg) {

            }
        });
    }

    private void getBrandList() {

        getNetDataSub(mWorkerApiStores.queryBrandList(), new ApiCallback<BrandBean>() {
            @Override
            public void onSuccess(BrandBean index) {
                // A null or empty list leaves the tags unchanged.
                if (index.getList() == null) return;
                if (index.getList().size() > 0) {
                    // Appended, not replaced, so another call would add the brands again.
                    mBrandList.addAll(index.getList());
                    mTagAdapter.notifyDataChanged();
                    if (split.length != 0) {
                        for (int i = 0; i < mBrandList.size(); i++) {
                            for (int j = 0; j < split.length; j++) {
                                // Every brand and slot pair is compared; numList being a set keeps
                                // a position once even if a name repeats in split.
                                if (mBrandList.get(i).getName().equals(split[j])) {
                                    numList.add(i);
                                }
                            }
                        }

                        // Marks the matched positions selected in the tag layout.
                        mTagAdapter.setSelectedList(numList);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });


    }

    @Override
    protected void getDataNet() {
        getBrandList();
    }


    /**
     * Looks up a content type from the file name's extension; a name with no known type falls back
     * to application/octet-stream.
     */
    private String guessMimeType(String fileName) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentType = fileNameMap.getContentTypeFor(fileName);
        if (contentType == null) {
            contentType = "application/octet-stream";
        }

        return contentType;
    }
}
