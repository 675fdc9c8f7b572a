/*
 * Shows one repair request and lets the user choose a repair person and submit the assignment.
 * initView reads the request's tid and a refresh flag from the intent, sets up a three-column
 * image grid and calls getDate, which fetches the details and fills the views. A person chosen
 * elsewhere arrives through the selectId event and is stored in id. The confirm button sends tid
 * and id through toSure, which closes the screen and posts ShopOrderRefresh when the status is
 * "200".
 */
package com.zx.amall.ui.activity.shopActivity.repair;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.zx.amall.adapters.RepairImageAdapter;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.EventBusBean.EventBusPublicBean;
import com.zx.amall.bean.RepairsDetailsBean;
import com.zx.amall.bean.eventBusIdBean;
import com.zx.amall.bean.publicBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.LogUtils;
import com.zx.amall.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class RepairSendOrderActivity extends BaseActivity {


    @Bind(R.id.back)
    ImageView back;

    @Bind(R.id.tv_name)
    TextView tvName;//姓名
    @Bind(R.id.tv_phone)
    TextView tvPhone;//手机号码
    @Bind(R.id.tv_time)
    TextView tvTime;//时间
    @Bind(R.id.tv_address)
    TextView tvAddress;//地址
    @Bind(R.id.tv_repair_product)
    TextView tvRepairProduct;//故障产品
    @Bind(R.id.tv_fault_description)
    TextView tvFaultDescription;//故障描述
    @Bind(R.id.gridView)
    RecyclerView gridView;//图片文件

    @Bind(R.id.tv_real_pay_money)
    TextView tvRealPayMoney;//所选维修人员
    @Bind(R.id.rlv_select_repair_person)
    RelativeLayout rlvSelectRepairPerson;//选择维修人员列表
    @Bind(R.id.tv_suer_order)
    TextView tvSuerOrder;//确定派单
    private List<String> list = new ArrayList<>();
    private RepairImageAdapter repairImageAdapter;
    /**
     * Id of the chosen repair person. It stays null until a selectId event arrives, and the
     * confirm click sends nothing while it is null.
     */
    private String id;
    private String token;
    private String tid;
    @Bind(R.id.tital_Layout)
    RelativeLayout titalLayout;
    @Bind(R.id.title)
    TextView title;
    /**
     * True only when the caller passed the "flag" extra as true, in which case toSure adds
     * flag=refresh to the request.
     */
    private boolean flag;

    @Override
    public void initView(Bundle savedInstanceState, View parentView) {
        token = SPUtils.getInstance().getString("token");
        tvName.setFocusable(true);
        tvName.setFocusableInTouchMode(true);
        tvName.requestFocus();
        tid = getIntent().getStringExtra("tid");
        flag = getIntent().getBooleanExtra("flag",false);

        // The grid neither scrolls by itself nor takes part in nested scrolling, so its images lay
        // out three per row with no inner scroll.
        gridView.setNestedScrollingEnabled(false);
        gridView.setHasFixedSize(true);
        repairImageAdapter = new RepairImageAdapter(this, this);
        gridView.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                //禁用滑动
                return false;
            }
        });
        gridView.setAdapter(repairImageAdapter);

        // The details are fetched once the views are ready. tid must already have been read from
        // the intent, because it is the request's id.
        getDate();

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void doBusiness(Context mContext) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_repair_send_order;
    }

    @Override
    protected void getDataNet() {

    }

    @Subscriber(tag = "selectId")
    private void selectShiGong(eventBusIdBean id) {
        this.id = id.getId();
        String name = id.getName();
        tvRealPayMoney.setText(name);
    }

    private void getDate() {
        Map<String, String> map = new HashMap<>();
        map.put("id", tid);
        // The request body is the JSON {"id": tid}, encrypted by AesEncryptionUtil and sent
        // together with the saved token.
        String json = JSONObject.toJSONString(map);
        String encrypt = AesEncryptionUtil.encrypt(json);
        getNetDataSub(mShopApiStores.getRepairsDetails(SPUtils.getInstance().getString("token"),encrypt), new ApiCallback<RepairsDetailsBean>() {
            @Override
            public void onSuccess(RepairsDetailsBean model) {
                RepairsDetailsBean.ObjectBean repairBean = model.getObject();
                tvName.setText(repairBean.getName());
                tvPhone.setText(repairBean.getTel());
                tvTime.setText(repairBean.getRepairTime());//维修时间
                // The four address parts are joined with no separator between them.
                tvAddress.setText(repairBean.getProvince() + repairBean.getCity() + repairBean.district + repairBean.getAddress());
                tvRepairProduct.setText(repairBean.goods);
                tvFaultDescription.setText(repairBean.context);
                tv_repair_bid.setText("报修单号: " + repairBean.tid);
                String images = repairBean.images;
                // images holds comma-separated entries, so "a.jpg,b.jpg" adds two items. A null or
                // empty value adds nothing. String.split drops trailing empty pieces, so "a.jpg,"
                // adds one item.
                if (images != null && images.length() > 0) {
                    String[] split = images.split(",");
                    for (int i = 0; i < split.length; i++) {
                        list.add(split[i]);
                    }
                }
                repairImageAdapter.setData(list);
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.e(msg);
            }
        });
    }

    @OnClick({R.id.back, R.id.rlv_select_repair_person, R.id.tv_suer_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rlv_select_repair_person://选择维修人员
                startActivity(new Intent(mActivity, SelectRepairPersonActivity.class));//选择维修人员
                break;
            case R.id.tv_suer_order://确定派单
                if (id == null) {
                    showtoast("请选择维修人员!");
                } else {
                    toSure();
                }

                break;
        }
    }

    private void toSure() {
        Map<String, String> map = new HashMap<>();
        map.put("id", tid);
        map.put("bid", id);
        // With flag false the body is {id, bid}; with flag true a third key, flag=refresh, is
        // added.
        if (flag){
            map.put("flag","refresh");
        }
        String json = JSONObject.toJSONString(map);
        String encrypt = AesEncryptionUtil.encrypt(json);
        getNetDataSub(mShopApiStores.getPaiDan(SPUtils.getInstance().getString("token"),encrypt), new ApiCallback<publicBean>() {
            @Override
            public void onSuccess(publicBean model) {
                // The status is compared with the string "200". Any other value only shows the
                // server's message and leaves this screen open.
                if ("200".equals(model.getStatus())){
                    showtoast(model.getMessage());
                    // finish only schedules the close, so the post below still runs. It uses the
                    // same ShopOrderRefresh tag that ShopOrderActivity posts after its filters
                    // change.
                    finish();
                    EventBus.getDefault().post(new EventBusPublicBean(), "ShopOrderRefresh");

                }else {
                    showtoast(model.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.e(msg);
            }
        });
    }
    @Bind(R.id.tv_repair_bid)
    TextView tv_repair_bid;



}
