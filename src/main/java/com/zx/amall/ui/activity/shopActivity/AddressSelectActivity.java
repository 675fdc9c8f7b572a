/*
 * Lets the user pick an address in three linked columns: province, city and area. getDataNet loads
 * the provinces. Tapping a province clears the lower columns and requests its cities, and tapping
 * a city requests its areas. Each request sends AES-encrypted JSON of the form {"code": ...} to
 * getRegion. Tapping an area posts the chosen names and codes on EventBus under the tag
 * "addressfinish" and closes the screen, so the lists and the selection fields are state shared
 * between the click handlers and the response callbacks.
 */
package com.zx.amall.ui.activity.shopActivity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ShopAddNewOLActivity;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.view.GuToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

public class AddressSelectActivity extends BaseActivity {

    @Bind(R.id.guToolBar)
    GuToolBar mGuToolBar;
    @Bind(R.id.provience)
    ListView mProvience;
    @Bind(R.id.city)
    ListView mCity;
    @Bind(R.id.area)
    ListView mArea;
    private areaAdapter mProvienceAdapter;
    private areaAdapter mMCityAdapter;
    private areaAdapter mareaAdapter;
    private ShopAddNewOLActivity shopAddNewOLActivity;
    /**
     * These three lists are the same objects the adapters hold, so the code only clears and
     * refills them, never reassigns them, and notifyDataSetChanged then shows the new contents.
     */
    private ArrayList<AreaBean.ListBean> citylist =new ArrayList<>();
    private ArrayList<AreaBean.ListBean> arealist =new ArrayList<>();
    private ArrayList<AreaBean.ListBean> proviencelist =new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        shopAddNewOLActivity = new ShopAddNewOLActivity();

        mGuToolBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Every column starts empty with its adapter already attached, so later network responses
        // only have to fill the list and notify.
        proviencelist.clear();
        mProvienceAdapter = new areaAdapter(mActivity,R.layout.public_view_item_40,proviencelist);
        mProvience.setAdapter(mProvienceAdapter);
        citylist.clear();
        mMCityAdapter = new areaAdapter(mActivity,R.layout.public_view_item_40,citylist);
        mCity.setAdapter(mMCityAdapter);
        arealist.clear();
        mareaAdapter = new areaAdapter(mActivity,R.layout.public_view_item_40,arealist);
        mArea.setAdapter(mareaAdapter);


    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void getDataNet() {
            // Only provinces are fetched up front; cities and areas are requested on demand by the
            // tap handlers.
            getproviencedata();
    }

    /**
     * The current province and city selection. The response callbacks compare their own request
     * code against these to drop replies for an earlier tap, and the area tap copies them into the
     * posted event.
     */
    private String mProvincename,mProvincecode,mCitycode,mCityName,mAreaCode;

    /**
     * 获取省级列表
     */
    private void getproviencedata() {
        HashMap<String, String> params = new HashMap<>();
        // The province request sends the fixed code "1" instead of a selected code.
        params.put("code", "1");
        String json = JSONObject.toJSONString(params);
        String s = AesEncryptionUtil.encrypt(json);
        getNetDataSub(mWorkerApiStores.getRegion(s), new ApiCallback<AreaBean>() {
            @Override
            public void onSuccess(AreaBean areaBean) {
                List<AreaBean.ListBean> mList = areaBean.getList();

                // The returned list is appended without clearing first and without a status check,
                // unlike the city and area responses.
                proviencelist.addAll(mList);
                mProvienceAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {

            }


        });
    }

    @Override
    protected void doBusiness(Context mContext) {
        //省级列表的点击事件
        mProvience.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A new province empties the area and city columns at once, since those entries
                // belong to the old province. The new response fills the city column.
                arealist.clear();
                mareaAdapter.notifyDataSetChanged();
                citylist.clear();
                mMCityAdapter.notifyDataSetChanged();
                // Resetting the city code makes any area reply still in flight for the old city
                // fail the guard in getAreaByCity.
                mCitycode = null;
                mCityName = null;
                AreaBean.ListBean item = (AreaBean.ListBean) parent.getItemAtPosition(position);
                mProvincename = item.getRegionName();
                mProvincecode = item.getCode();
                getCityByProvince(mProvincecode);
            }
        });
        mCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The area column is not cleared here; old areas stay visible until the new reply
                // replaces them. mCitycode is updated before the request, so replies for earlier
                // cities are ignored.
                AreaBean.ListBean item = (AreaBean.ListBean) parent.getItemAtPosition(position);
                mCityName = item.getRegionName();
                mCitycode = item.getCode();
                getAreaByCity(mCitycode);
            }
        });
        mArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AreaBean.ListBean item = (AreaBean.ListBean) parent.getItemAtPosition(position);
                String areaName = item.getRegionName();
                String areaCode = item.getCode();
                // The event carries the province and city chosen earlier plus the tapped area's
                // name and code.
                EventBusAreaBean eventBusAreaBean = new EventBusAreaBean();
                eventBusAreaBean.setPrivince_name(mProvincename);
                eventBusAreaBean.setCity_name(mCityName);
                eventBusAreaBean.setCity_code(mCitycode);
                eventBusAreaBean.setPrivince_code(mProvincecode);
                eventBusAreaBean.setCity_code(mCitycode);
                eventBusAreaBean.setArea_code(areaCode);
                eventBusAreaBean.setArea_name(areaName);
                // Only subscribers registered for the "addressfinish" tag receive this event;
                // finish then closes the picker.
                EventBus.getDefault().post(eventBusAreaBean,"addressfinish");
                finish();
            }
        });
    }

    /**
     * 请求city的网络
     * @param citycode
     */
    private void getAreaByCity(String citycode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", citycode);
        String json = JSONObject.toJSONString(params);
        String s = AesEncryptionUtil.encrypt(json);
        getNetDataSub(mWorkerApiStores.getRegion(s), new ApiCallback<AreaBean>() {
            @Override
            public void onSuccess(AreaBean city) {
                // Drops stale replies. Example: the user taps city a, then city b before a's reply
                // arrives; mCitycode is now b, so a's reply has citycode a and returns without
                // touching the area list.
                if (!TextUtils.equals(citycode, mCitycode)) {
                    return;
                }

                // The status "200" means the list is valid; any other status shows the server's
                // message and leaves the column unchanged.
                if (city.getStatus().equals("200")) {
                    List<AreaBean.ListBean> mList = city.getList();
                    // Clearing before addAll replaces the areas instead of appending to those of a
                    // previous city.
                    arealist.clear();
                 arealist.addAll(mList);
                 mareaAdapter.notifyDataSetChanged();
                } else {

                    showtoast(city.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });

    }

    /**
     * 请求provience网络
     * @param provincecode
     */
    private void getCityByProvince(String provincecode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", provincecode);
        String json = JSONObject.toJSONString(params);
        String s = AesEncryptionUtil.encrypt(json);
        getNetDataSub(mWorkerApiStores.getRegion(s), new ApiCallback<AreaBean>() {
            @Override
            public void onSuccess(AreaBean city) {
                // Same stale-reply guard as for areas, keyed on the province code; for example, a
                // reply for a province tapped before the latest one is ignored.
                if (!TextUtils.equals(provincecode, mProvincecode)) {
                    return;
                }
                if (city.getStatus().equals("200")) {
                    List<AreaBean.ListBean> mList = city.getList();

                   // Replaces, rather than appends to, the cities shown.
                   citylist.clear();
                    citylist.addAll(mList);
                    mMCityAdapter.notifyDataSetChanged();
                } else {
                    showtoast(city.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_address_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs AddressSelectActivity$$ViewBinder.bind, which fills the four @Bind view fields from
        // this activity's layout.
        ButterKnife.bind(this);
    }
}
