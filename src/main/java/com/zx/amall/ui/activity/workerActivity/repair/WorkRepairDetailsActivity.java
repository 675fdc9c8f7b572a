/*
 * Shows one repair order and lets a price quote be submitted for it. initView reads the order id
 * from the intent extra "tid", sets up pull-to-refresh and a three-column image grid, then calls
 * getDate. getDate sends the id as encrypted JSON with the stored token and fills the texts,
 * images and status panels from the reply. Tapping tv_suer_order with a non-empty etInput runs
 * toSure, which posts id and price the same way and reloads on a "200" status. Going back posts a
 * "WorkOrderRefresh" event for the order list.
 */
package com.zx.amall.ui.activity.workerActivity.repair;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zx.amall.bean.publicBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.LogUtils;
import com.zx.amall.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

public class WorkRepairDetailsActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tital_Layout)
    RelativeLayout titalLayout;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_repair_product)
    TextView tvRepairProduct;
    @Bind(R.id.tv_fault_description)
    TextView tvFaultDescription;
    @Bind(R.id.gridView)
    RecyclerView gridView;
    @Bind(R.id.tv_real_pay_money)
    TextView tvRealPayMoney;
    @Bind(R.id.rlv_select_repair_person)
    RelativeLayout rlvSelectRepairPerson;
    @Bind(R.id.tv_suer_order)
    TextView tvSuerOrder;
    private String token;
    private String tid;
    @Bind(R.id.tv_repair_bid)
    TextView tv_repair_bid;
    @Bind(R.id.ll_order_status)
    LinearLayout ll_order_status;
    private boolean flag;
    @Bind(R.id.etInput)
    EditText etInput;
    @Bind(R.id.rlv_order)
    RelativeLayout rlv_order;
    @Bind(R.id.tv_is_pay)
    TextView tv_is_pay;
    @Bind(R.id.tv_order_all_money)
    TextView tv_order_all_money;
    @Bind(R.id.tv_order_time)
    TextView tv_order_time;
    @Bind(R.id.tv_paidan_time)
    TextView tv_paidan_time;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;
    private RepairsDetailsBean.ObjectBean object;
    private String id;
    private RepairImageAdapter repairImageAdapter;
    private List<String> list;

    @Override
    protected int bindLayout() {
        return R.layout.activity_work_repair_details;
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        token = SPUtils.getInstance().getString("token");
        // Making tvName focusable and requesting focus puts the initial focus on the name text
        // when the screen opens.
        tvName.setFocusable(true);
        tvName.setFocusableInTouchMode(true);
        tvName.requestFocus();

        // A pull gesture repeats getDate. Both of its callbacks turn the spinner off, so it stops
        // after a reply or an error.
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){

            @Override
            public void onRefresh() {
                getDate();
            }
        });

        // tid comes from WorkRepairOrderAdapter and is sent as the "id" field by both getDate and
        // toSure.
        tid = getIntent().getStringExtra("tid");
        flag = getIntent().getBooleanExtra("flag", false);
        gridView.setNestedScrollingEnabled(false);  // 不能滑动
        gridView.setHasFixedSize(true);

        repairImageAdapter = new RepairImageAdapter(this, this);
        // Vertical scrolling is refused and nested scrolling is off, so the grid does not scroll
        // by itself and drags go to the enclosing layout.
        gridView.setLayoutManager(new GridLayoutManager(WorkRepairDetailsActivity.this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        gridView.setAdapter(repairImageAdapter);
        getDate();

    }

    private void getDate() {
        // The request body is {"id": tid}, serialized by fastjson and then encrypted. The token is
        // passed as a separate argument.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", tid);
        String jsonString = JSONObject.toJSONString(map);
        String encrypt = AesEncryptionUtil.encrypt(jsonString);
        getNetDataSub(mShopApiStores.getRepairsDetails(SPUtils.getInstance().getString("token"), encrypt), new ApiCallback<RepairsDetailsBean>() {
            @Override
            public void onSuccess(RepairsDetailsBean repairsDetailsBean) {
                swipe_refresh.setRefreshing(false);
                // A fresh list on each success keeps a reload from appending to the earlier
                // images.
                list = new ArrayList<>();
                object = repairsDetailsBean.getObject();
                tvName.setText(object.getName());
                tvPhone.setText(object.getTel());
                tvTime.setText(object.getRepairTime());
                // The parts are joined with no separator: "A", "B", "C" and "12 Road" give "ABC12
                // Road".
                tvAddress.setText(object.getProvince() + object.getCity() + object.district + object.getAddress());
                tvRepairProduct.setText(object.goods);
                tvFaultDescription.setText(object.context);
                tv_repair_bid.setText("报修单号: " + object.tid);
                String images = object.images;
                // images is comma-separated, so "a.jpg,b.jpg" gives two entries. When it is null
                // or empty, setData is not called and the adapter keeps its current data.
                if (images != null && !images.equals("")) {
                    String[] strs = images.split(",");
                    for (int i = 0; i < strs.length; i++) {
                        list.add(strs[i]);
                    }
                    repairImageAdapter.setData(list);
                }
                // Status 2 shows ll_order_status and hides rlv_order. Any other status does the
                // reverse and fills in the total price and update time.
                if (object.getStatus() == 2) {
                    ll_order_status.setVisibility(View.VISIBLE);
                    rlv_order.setVisibility(View.GONE);
                } else {
                    ll_order_status.setVisibility(View.GONE);
                    rlv_order.setVisibility(View.VISIBLE);
                    tv_order_all_money.setText("总金额：¥" + object.price);
                    tv_order_time.setText("订单完成时间: " + object.updateTime);
                    // Status 3 gets the pending-payment label, and every other non-2 status gets
                    // the paid label.
                    if (object.getStatus() == 3) {
                        tv_is_pay.setText("待支付");
                    } else {
                        tv_is_pay.setText("已支付");
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                swipe_refresh.setRefreshing(false);
                LogUtils.e(msg);
            }
        });
    }

    @Override
    protected void getDataNet() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields stay null until this call fills them through the ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // Because onViewClicked routes the back icon here too, the event is posted on every way
        // back. WorkRepairOrderFragment subscribes to the same tag.
        super.onBackPressed();
        //通知订单列表刷新
        EventBus.getDefault().post(new EventBusPublicBean(), "WorkOrderRefresh");
    }

    @OnClick({R.id.back, R.id.tv_suer_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.tv_suer_order:

                // Only non-empty input reaches toSure. Otherwise a toast asks for the repair
                // quote.
                if (!etInput.getText().toString().isEmpty()) {
                    toSure();

                } else {
                    showtoast("请输入维修报价！");
                }

                break;
        }
    }

    //提交维修报价
    private void toSure() {
        // The body is {"id": tid, "price": trimmed input}, encrypted the same way as in getDate.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", tid);
        map.put("price", etInput.getText().toString().trim());
        String jsonString = JSONObject.toJSONString(map);
        String encrypt = AesEncryptionUtil.encrypt(jsonString);
        getNetDataSub(mShopApiStores.getBaoJia(SPUtils.getInstance().getString("token"), encrypt), new ApiCallback<publicBean>() {
            @Override
            public void onSuccess(publicBean publicBean) {
                // Status is compared as the string "200". On that status the details are reloaded
                // so the panels follow the new order status. Any other status only shows the
                // server's message.
                if ("200".equals(publicBean.getStatus())) {
                    showtoast(publicBean.getMessage());
                    getDate();
                } else {
                    showtoast(publicBean.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                // Failures are only logged, and no toast is shown.
                LogUtils.e(msg);
            }
        });

    }
}
