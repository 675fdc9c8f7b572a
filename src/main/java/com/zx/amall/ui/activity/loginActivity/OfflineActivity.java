/*
 * Shows the offline service shops for one city code and reports the one the user picks. initData
 * takes the code from its bundle, initView attaches an adapter to an empty list, and getDataNet
 * sends the code as encrypted JSON. The success callback appends the shops to that list and
 * refreshes the adapter. Tapping a shop posts its title and id under the tag "offlineshop" and
 * closes the screen, as does the toolbar's left image.
 */
package com.zx.amall.ui.activity.loginActivity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.zx.amall.R;
import com.zx.amall.adapters.OfflineShopAdapter;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.EventBusBean.EventBusPublicBean;
import com.zx.amall.bean.offlineShopBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.view.GuToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

public class OfflineActivity extends BaseActivity {

    @Bind(R.id.gutoolbar)
    GuToolBar mGutoolbar;
    @Bind(R.id.shoplist)
    ListView mShoplist;
    private OfflineShopAdapter mOfflineShopAdapter;
    private ArrayList<offlineShopBean.ListBean> mOfflineShopData;
    private String mCitycode;

    @Override
    protected int bindLayout() {
        return R.layout.activity_offline;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Reads the city code from key "code" of the bundle the base class passes in. It is sent
        // unchanged as cityCode.
        mCitycode = savedInstanceState.getString("code");
    }


    @Override
    public void initView(Bundle _savedInstanceState, View mRootView) {
        mGutoolbar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mOfflineShopData = new ArrayList<>();
        mOfflineShopAdapter = new OfflineShopAdapter(mActivity, R.layout.public_view_item_40, mOfflineShopData);
        mShoplist.setAdapter(mOfflineShopAdapter);
    }

    @Override
    protected void getDataNet() {
        getofflineByCity();
    }


    private void getofflineByCity() {
        // Turns the map into a JSON string with a single cityCode entry, then encrypts it with
        // AesEncryptionUtil. shopByCity receives only the encrypted string.
        HashMap map = new HashMap();
        map.put("cityCode", mCitycode);
        String mMap = JSONObject.toJSONString(map);
        String encrypt = AesEncryptionUtil.encrypt(mMap);
        getNetDataSub(mWorkerApiStores.shopByCity(encrypt), new ApiCallback<offlineShopBean>() {
            @Override
            public void onSuccess(offlineShopBean model) {
                String status = model.getStatus();
                // Status is compared as the string "200".
                if (status.equals("200")) {
                    List<offlineShopBean.ListBean> list = model.getList();

                    // finish() does not return, so addAll still runs on the empty list and adds
                    // nothing.
                    if (list.size()==0) {
                        showtoast("您选择的城市暂无线下服务店！");
                        finish();
                    }
                    mOfflineShopData.addAll(list);
                    mOfflineShopAdapter.notifyDataSetChanged();
                } else {
                    // For any other status, the server's message is shown. Failures are ignored,
                    // so the list stays empty.
                    showtoast(model.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    @Override
    protected void doBusiness(Context mContext) {
        mShoplist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the adapter, which holds mOfflineShopData entries, hence the
                // cast.
                offlineShopBean.ListBean ListBean = (offlineShopBean.ListBean) parent.getItemAtPosition(position);
                String title = ListBean.getTitle();
                int id1 = ListBean.getId();
                EventBusPublicBean eventBusPublicBean = new EventBusPublicBean();
                eventBusPublicBean.setkeyword(title);
                eventBusPublicBean.setId(id1);
                // Posting by tag reaches only subscribers registered for "offlineshop".
                EventBus.getDefault().post(eventBusPublicBean,"offlineshop");
                finish();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through OfflineActivity$$ViewBinder after the content has been
        // set up in super.onCreate.
        ButterKnife.bind(this);

    }
}
