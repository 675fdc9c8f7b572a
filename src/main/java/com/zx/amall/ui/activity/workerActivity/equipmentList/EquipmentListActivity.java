/*
 * Shows one order's equipment and materials lists, its pickup method and its contact details.
 * initView reads the order id, status, address type and contact fields from the launching intent
 * and fills the header text. It then builds both lists and calls getData. When the address type is
 * not "1", it also calls getShangJiaAddress to fetch the shop's contact details. Both requests
 * send the order id as AES-encrypted JSON along with the stored token, and their success callbacks
 * update the views and the shared contact and materials fields.
 */
package com.zx.amall.ui.activity.workerActivity.equipmentList;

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

import com.alibaba.fastjson.JSONObject;
import com.zx.amall.R;
import com.zx.amall.adapters.CLList2Adapter;
import com.zx.amall.adapters.SBListAdapter;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.ModfQD;
import com.zx.amall.bean.ShangJiaAddress;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.SPUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EquipmentListActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tital_Layout)
    RelativeLayout titalLayout;
    @Bind(R.id.lines_images)
    ImageView linesImages;
    @Bind(R.id.tid_text)
    TextView tidText;
    @Bind(R.id.text_status)
    TextView textStatus;
    @Bind(R.id.tv_get_method)
    TextView tvGetMethod;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_person)
    TextView tvPerson;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.rlv_sb_list)
    RecyclerView rlvSbList;
    @Bind(R.id.rlv_cl_list)
    RecyclerView rlvClList;
    @Bind(R.id.tv_sb)
    TextView tvSb;
    @Bind(R.id.tv_cl)
    TextView tvCl;

    private SBListAdapter sbListAdapter;
    private CLList2Adapter clList2Adapter;
    private String tid;
    private String token;
    /**
     * Hold the contact details shown on screen. They come from the intent, and for self-pickup
     * orders getShangJiaAddress replaces them with the shop's values.
     */
    private String address;
    private String tel;
    private String name;
    private String jdStatus;
    private String addressType;
    /**
     * Set when getData succeeds; the same list is handed to the materials adapter.
     */
    private List<ModfQD.MapBean.MaterialsBean> materials;

    @Override
    protected int bindLayout() {
        return R.layout.activity_equipment_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Each request below reads the token from SPUtils again rather than using this field.
        token = SPUtils.getInstance().getString("token");
        tid = getIntent().getStringExtra("tid");
        jdStatus = getIntent().getStringExtra("jdStatus");
        addressType = getIntent().getStringExtra("addressType");
        address = getIntent().getStringExtra("address");
        tel = getIntent().getStringExtra("tel");
        name = getIntent().getStringExtra("name");
        // "1": warehouse delivery with the passed address; otherwise the shop's address is loaded
        if (addressType.equals("1")) {
            tvGetMethod.setText("仓库配送");
            tvAddress.setText(address);
            tvPhone.setText(tel);
            tvPerson.setText(name);
        } else {
            tvGetMethod.setText("上门自取");
            getShangJiaAddress();
        }
        tidText.setText("订单号:" + tid);
        // Statuses "2" through "5" all show the same in-progress label. Any other value leaves the
        // status text as the layout set it.
        switch (jdStatus){
            case "0":
                textStatus.setText("待派工");
                break;
            case "1":
                textStatus.setText("待进场");
                break;
            case "2":
                textStatus.setText("正在施工");
                break;
            case "3":
                textStatus.setText("正在施工");
                break;
            case "4":
                textStatus.setText("正在施工");
                break;
            case "5":
                textStatus.setText("正在施工");
                break;
            case "6":
                textStatus.setText("已完工");
                break;
        }
        sbListAdapter = new SBListAdapter(this);
        rlvSbList.setLayoutManager(new LinearLayoutManager(this));
        rlvSbList.setAdapter(sbListAdapter);
        // Both lists use a vertical LinearLayoutManager and have nested scrolling turned off; they
        // stay empty until getData fills them.
        rlvSbList.setNestedScrollingEnabled(false);
        rlvClList.setNestedScrollingEnabled(false);
        clList2Adapter = new CLList2Adapter(this);
        rlvClList.setLayoutManager(new LinearLayoutManager(this));
        rlvClList.setAdapter(clList2Adapter);
        getData();

    }

    /**
     * Builds a one-key map holding the order id, serialises it with fastjson, encrypts the string
     * and sends it with the token. For example, a tid of "A1" becomes {"tid":"A1"} before
     * encryption.
     */
    private void getData() {
        Map<String,String> map = new HashMap<>();
        map.put("tid",tid);
        String s = JSONObject.toJSONString(map);
        String encrypt = AesEncryptionUtil.encrypt(s);
        getNetDataSub(mWorkerApiStores.getEquipmentList(SPUtils.getInstance().getString("token"), encrypt), new ApiCallback<ModfQD>() {
            @Override
            public void onSuccess(ModfQD model) {
                // Both lists come from the response map, and each section heading is hidden when
                // its list is empty. For example, zero facility items and three materials leave
                // tvSb gone and tvCl visible.
                List<ModfQD.MapBean.FacilityBean> facility = model.getMap().getFacility();
                materials = model.getMap().getMaterials();
                clList2Adapter.setData(materials);
                sbListAdapter.setData(facility);
                if (facility.size() == 0){
                    tvSb.setVisibility(View.GONE);
                }else {
                    tvSb.setVisibility(View.VISIBLE);
                }
                if (materials.size() == 0){
                    tvCl.setVisibility(View.GONE);
                }else {
                    tvCl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @Override
    protected void getDataNet() {

    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    /**
     * Sends the same request shape as getData, but to the shop-address endpoint. On success it
     * overwrites the address, tel and name fields taken from the intent and shows the new values.
     * It is called only when addressType is not "1".
     */
    private void getShangJiaAddress() {
        Map<String,String> map = new HashMap<>();
        map.put("tid",tid);
        String s = JSONObject.toJSONString(map);
        String encrypt = AesEncryptionUtil.encrypt(s);
        getNetDataSub(mWorkerApiStores.getShopAddress(SPUtils.getInstance().getString("token"), encrypt), new ApiCallback<ShangJiaAddress>() {
            @Override
            public void onSuccess(ShangJiaAddress model) {
                address = model.getMap().getAddress();
                tel = model.getMap().getTel();
                name = model.getMap().name;
                tvAddress.setText(address);
                tvPhone.setText(tel);
                tvPerson.setText(name);
            }

            @Override
            public void onFailure(String msg) {

            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the back click through the generated binder, with the
        // activity as both target and view source.
        ButterKnife.bind(this);
    }

    /**
     * Closes the screen; reached from the back button through the binder's click listener.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
