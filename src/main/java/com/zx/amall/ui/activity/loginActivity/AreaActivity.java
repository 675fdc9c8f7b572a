/*
 * Lets the user pick a province and then a city, and announces the choice to the rest of the app
 * over EventBus. Provinces are loaded from the region endpoint when the screen opens. Tapping a
 * province stores its code and name and requests that province's cities from the same endpoint.
 * Tapping a city posts an EventBusAreaBean tagged "areafinish" with both codes and names, then
 * closes the screen. Each request sends a JSON map encrypted with AesEncryptionUtil. The callbacks
 * change the lists created in initView in place and then notify the adapters.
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
import com.zx.amall.adapters.areaAdapter;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.AreaBean;
import com.zx.amall.bean.EventBusBean.EventBusAreaBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.view.GuToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

public class AreaActivity extends BaseActivity {
    @Bind(R.id.provincelist)
    ListView mProvincelist;
    @Bind(R.id.gutoolbar)
    GuToolBar mGuToolBar;
    @Bind(R.id.citylist)
    ListView mCitylist;
    /**
     * Each adapter wraps the list object that its callback fills. The lists are changed in place
     * and never reassigned, so notifyDataSetChanged is enough to refresh them.
     */
    private areaAdapter mProvinceAdapter;
    private areaAdapter mCityAdapter;
    /**
     * Holds the code and name of the last tapped province. They are set before the city request,
     * read when a city is tapped, and used to drop stale city responses.
     */
    private String mPro_code;
    private String mPro_regionName;
    private List<AreaBean.ListBean> citylist;
    private List<AreaBean.ListBean> provincelist;


    @Override
    protected int bindLayout() {
        return R.layout.activity_area;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mGuToolBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        provincelist = new ArrayList<>();
        mProvinceAdapter = new areaAdapter(mActivity, R.layout.public_view_item_40, provincelist);
        mProvincelist.setAdapter(mProvinceAdapter);
        citylist = new ArrayList<>();
        citylist.clear();
        mCityAdapter = new areaAdapter(mActivity, R.layout.public_view_item_40, citylist);
        mCitylist.setAdapter(mCityAdapter);
    }

    @Override
    protected void getDataNet() {
        // Only the province list is fetched when the screen opens; cities wait for a province tap.
        getAllProvince();

    }

    @Override
    protected void doBusiness(Context mContext) {

        // Each province tap clears the city list and requests that province's cities. The list is
        // filled only when the response for the last tapped province succeeds.
        mProvincelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition returns the adapter's entry at that row, here an
                // AreaBean.ListBean taken from provincelist.
                AreaBean.ListBean listBean = (AreaBean.ListBean) parent.getItemAtPosition(position);
                mPro_code = listBean.getCode();
                mPro_regionName = listBean.getRegionName();
                citylist.clear();
                mCityAdapter.notifyDataSetChanged();
                getCityByProvince(mPro_code);

            }
        });

        mCitylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AreaBean.ListBean listBean = (AreaBean.ListBean) parent.getItemAtPosition(position);
                String code = listBean.getCode();
                String regionName = listBean.getRegionName();
                EventBusAreaBean eventBusAreaBean = new EventBusAreaBean();
                // The province fields come from the last province tap, so they belong to the
                // province whose cities are on screen.
                eventBusAreaBean.setPrivince_code(mPro_code);
                eventBusAreaBean.setPrivince_name(mPro_regionName);
                eventBusAreaBean.setCity_code(code);
                eventBusAreaBean.setCity_name(regionName);
                // Subscribers registered for the "areafinish" tag receive the choice, and this
                // screen then closes, returning to the one beneath it.
                EventBus.getDefault().post(eventBusAreaBean, "areafinish");
                AreaActivity.this.finish();
            }
        });
    }

    /**
     * 根据省份查询下面的市
     */
    private void getCityByProvince(final String code) {
        // The request body is the JSON text of a one-entry map. For a province code c, the text
        // {"code":"c"} is encrypted and passed to getRegion.
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", code);
        String params2 = JSONObject.toJSONString(params);
        String encrypt = AesEncryptionUtil.encrypt(params2);
        getNetDataSub(mWorkerApiStores.getRegion(encrypt), new ApiCallback<AreaBean>() {
            @Override
            public void onSuccess(AreaBean model) {
                // Example: the user taps province A, then province B before A's cities arrive.
                // mPro_code now holds B's code, so A's late response returns here and cannot
                // overwrite B's list.
                if (!code.equals(mPro_code)) {
                    return;
                }
                // Status is compared as the string "200". Any other status shows the server's
                // message and leaves the city list empty, since it was cleared on the tap.
                if (model.getStatus().equals("200")){
                    List<AreaBean.ListBean> list = model.getList();
                    // If the same province is tapped twice, both responses pass the check above;
                    // clearing again before addAll keeps the second response from duplicating the
                    // first.
                    citylist.clear();
                    citylist.addAll(list);
                    mCityAdapter.notifyDataSetChanged();
                } else {
                    showtoast(model.getMessage());
                }


            }

            // A failed request leaves the city list empty, as the tap had already cleared it.
            @Override
            public void onFailure(String msg) {

            }
        });

    }

    /**
     * 获取所有的省份
     */
    private void getAllProvince() {
        // The progress dialog opened here is closed in both callbacks: on success whatever the
        // status, and on failure.
        showPro("获取省份列表");

        HashMap<String, Object> params = new HashMap<>();
        params.put("code", "1");
        String params2 = JSONObject.toJSONString(params);
        String encrypt = AesEncryptionUtil.encrypt(params2);
        getNetDataSub(mWorkerApiStores.getRegion(encrypt), new ApiCallback<AreaBean>() {
            @Override
            public void onSuccess(AreaBean model) {
                if (model.getStatus().equals("200")){
                    List<AreaBean.ListBean> list = model.getList();
                    // The entries are appended without clearing, so the list gains one copy of the
                    // provinces for each successful call of this method.
                    provincelist.addAll(list);
                    mProvinceAdapter.notifyDataSetChanged();
                } else {
                    showtoast(model.getMessage());
                }
                dismissPro();


            }

            @Override
            public void onFailure(String msg) {
                dismissPro();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
}
