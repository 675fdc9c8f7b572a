/*
 * Shows one repair order. initView reads the order id from the launching intent, sets up a
 * three-column image grid and calls getData. getData sends the id with flag info as AES-encrypted
 * JSON, plus the stored token, to the shop API. On success it fills contact, address, product and
 * fault text, loads the comma-separated images into the grid, and picks a panel by status. For
 * status 5 it shows the rating, comment and tags parsed from the evaluation fields. For any other
 * status it lights one progress step per returned list entry, and getList1 to getList4 write the
 * step texts.
 */
package com.zx.amall.ui.activity.shopActivity.repair;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zx.amall.R;
import com.zx.amall.adapters.RepairImageAdapter;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.RepairsDetailsBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.CallPhoneDiaUtil;
import com.zx.amall.utils.LogUtils;
import com.zx.amall.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepairOrderDetailsActivity extends BaseActivity {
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
    @Bind(R.id.iv_daifenpei)
    ImageView ivDaifenpei;
    @Bind(R.id.tv_daifenpei)
    TextView tvDaifenpei;
    @Bind(R.id.iv_jiedan)
    ImageView ivJiedan;
    @Bind(R.id.tv_jiedan)
    TextView tvJiedan;
    @Bind(R.id.iv_jiesuan)
    ImageView ivJiesuan;
    @Bind(R.id.tv_jiesuan)
    TextView tvJiesuan;
    @Bind(R.id.iv_wangong)
    ImageView ivWangong;
    @Bind(R.id.tv_wangong)
    TextView tvWangong;
    @Bind(R.id.ll_hava_evaluation)
    LinearLayout llHavaEvaluation;
    @Bind(R.id.rating_bar)
    RatingBar ratingBar;
    @Bind(R.id.tv_rating)
    TextView tvRating;
    @Bind(R.id.flowLayout)
    TagFlowLayout flowLayout;
    @Bind(R.id.tv_other_speak)
    TextView tvOtherSpeak;
    @Bind(R.id.ll_no_evaluation)
    LinearLayout llNoEvaluation;
    @Bind(R.id.tv_repair_bid)
    TextView tv_repair_bid;
    @Bind(R.id.view_tojiedan)
    View viewToJiedan;

    @Bind(R.id.view_tojiesuan)
    View viewToJieSuan;

    @Bind(R.id.view_towangong)
    View viewToWanGong;
    /**
     * Read from SPUtils in initView; getData reads the token from SPUtils again instead of using
     * this field.
     */
    private String token;
    /**
     * Order id from the intent extra tid, or null when the extra is absent; sent as the id request
     * parameter.
     */
    private String tid;
    private RepairImageAdapter repairImageAdapter;
    /**
     * Appended to on each successful load and never cleared, then handed to the adapter as the
     * grid's data.
     */
    private List<String> list = new ArrayList<>();//网络请求服务器图片
    private List<String> flowDatas = new ArrayList<>();//评价标签

    /**
     * Filled from the evaluate field; star must be a whole-number string because it is parsed both
     * as a float and as an int.
     */
    private String star = "";//评价星级
    private String context = "";//评价内容

    @Override
    protected int bindLayout() {
        return R.layout.activity_repair_order_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields; they stay null until this call, so any code touching the views
        // must run after it.
        ButterKnife.bind(this);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tid = getIntent().getStringExtra("tid");
        token = SPUtils.getInstance().getString("token");
        repairImageAdapter = new RepairImageAdapter(this, this);
        // Three columns per row; vertical scrolling is turned off so the grid itself does not
        // scroll vertically.
        gridView.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                // 返回false，表示RecyclerView不支持竖直滚动
                return false;
            }
        });
        gridView.setAdapter(repairImageAdapter);
        // The only place the load starts; getDataNet and initData are left empty.
        getData();
    }

    private void getData() {
        // The map {"id": tid, "flag": "info"} is serialised to JSON and encrypted, and the
        // ciphertext is passed next to the token as the request argument.
        Map<String, String> params = new HashMap<>();
        params.put("id", tid);
        params.put("flag", "info");
        String json = JSONObject.toJSONString(params);
        String encrypt = AesEncryptionUtil.encrypt(json);
        getNetDataSub(mShopApiStores.getRepairsDetails(SPUtils.getInstance().getString("token"), encrypt), new ApiCallback<RepairsDetailsBean>() {
            @Override
            public void onSuccess(RepairsDetailsBean repairsDetailsBean) {
                RepairsDetailsBean.ObjectBean object = repairsDetailsBean.getObject();
                List<RepairsDetailsBean.ListBean> listBeans = repairsDetailsBean.getList();
                tvName.setText(object.getName());
                tvPhone.setText(object.getTel());
                tvTime.setText(object.getRepairTime());
                tvAddress.setText(object.getProvince() + object.getCity() + object.district + object.getAddress());
                tvRepairProduct.setText(object.goods);
                tvFaultDescription.setText(object.context);
                tv_repair_bid.setText("报修单号: " + object.tid);//报修单号
                // Skipped when images is null or empty; otherwise "a,b" becomes two entries
                // appended to list, and the adapter gets everything added so far.
                if (object.images != null && (!object.images.equals(""))) {
                    String[] split = object.images.split(",");
                    for (int i = 0; i < split.length; i++) {
                        list.add(split[i]);
                    }
                    repairImageAdapter.setData(list);
                }
                // For any status other than 5, llHavaEvaluation with the progress steps is shown
                // and llNoEvaluation is hidden; status 5 reverses this and fills the rating views
                // instead.
                if (object.getStatus() != 5) {
                    llHavaEvaluation.setVisibility(View.VISIBLE);
                    llNoEvaluation.setVisibility(View.GONE);
                    // The entry count n decides how many steps are done: the first n icons get
                    // jindu_liang, connectors leading to lit steps turn orange, and getList1 to
                    // getListn run. For example, 2 entries light Daifenpei and Jiedan, colour
                    // viewToJiedan and set the last two texts to 待更新. A list of 0 or more than 4
                    // entries matches no branch and leaves the progress views as laid out.
                    if (repairsDetailsBean.getList().size() == 1) {
                        ivDaifenpei.setImageDrawable(getResources().getDrawable(R.drawable.jindu_liang));
                        ivJiedan.setImageDrawable(getResources().getDrawable(R.drawable.jindu_an));
                        ivJiesuan.setImageDrawable(getResources().getDrawable(R.drawable.jindu_an));
                        ivWangong.setImageDrawable(getResources().getDrawable(R.drawable.jindu_an));
                        viewToJiedan.setBackgroundColor(Color.parseColor("#F2F2F2"));
                        viewToJieSuan.setBackgroundColor(Color.parseColor("#F2F2F2"));
                        viewToWanGong.setBackgroundColor(Color.parseColor("#F2F2F2"));
                        getList1(listBeans);
                        tvJiedan.setText("待更新");
                        tvJiesuan.setText("待更新");
                        tvWangong.setText("待更新");
                    } else if (repairsDetailsBean.getList().size() == 2) {
                        ivDaifenpei.setImageDrawable(getResources().getDrawable(R.drawable.jindu_liang));
                        ivJiedan.setImageDrawable(getResources().getDrawable(R.drawable.jindu_liang));
                        ivJiesuan.setImageDrawable(getResources().getDrawable(R.drawable.jindu_an));
                        ivWangong.setImageDrawable(getResources().getDrawable(R.drawable.jindu_an));
                        viewToJiedan.setBackgroundColor(Color.parseColor("#FFF18F3A"));
                        viewToJieSuan.setBackgroundColor(Color.parseColor("#F2F2F2"));
                        viewToWanGong.setBackgroundColor(Color.parseColor("#F2F2F2"));
                        getList1(listBeans);
                        getList2(listBeans);
                        tvJiesuan.setText("待更新");
                        tvWangong.setText("待更新");
                    } else if (repairsDetailsBean.getList().size() == 3) {
                        ivDaifenpei.setImageDrawable(getResources().getDrawable(R.drawable.jindu_liang));
                        ivJiedan.setImageDrawable(getResources().getDrawable(R.drawable.jindu_liang));
                        ivJiesuan.setImageDrawable(getResources().getDrawable(R.drawable.jindu_liang));
                        ivWangong.setImageDrawable(getResources().getDrawable(R.drawable.jindu_an));
                        viewToJiedan.setBackgroundColor(Color.parseColor("#FFF18F3A"));
                        viewToJieSuan.setBackgroundColor(Color.parseColor("#FFF18F3A"));
                        viewToWanGong.setBackgroundColor(Color.parseColor("#F2F2F2"));
                        getList1(listBeans);
                        getList2(listBeans);
                        getList3(listBeans);
                        tvWangong.setText("待更新");
                    } else if (repairsDetailsBean.getList().size() == 4) {
                        ivDaifenpei.setImageDrawable(getResources().getDrawable(R.drawable.jindu_liang));
                        ivJiedan.setImageDrawable(getResources().getDrawable(R.drawable.jindu_liang));
                        ivJiesuan.setImageDrawable(getResources().getDrawable(R.drawable.jindu_liang));
                        ivWangong.setImageDrawable(getResources().getDrawable(R.drawable.jindu_liang));
                        viewToJiedan.setBackgroundColor(Color.parseColor("#FFF18F3A"));
                        viewToJieSuan.setBackgroundColor(Color.parseColor("#FFF18F3A"));
                        viewToWanGong.setBackgroundColor(Color.parseColor("#FFF18F3A"));
                        getList1(listBeans);
                        getList2(listBeans);
                        getList3(listBeans);
                        getList4(listBeans);
                    }
                } else {
                    llHavaEvaluation.setVisibility(View.GONE);
                    llNoEvaluation.setVisibility(View.VISIBLE);
                    // evaluate is read as "star,content" or just "star"; every loop pass assigns
                    // the same values, so only the part count matters. For example, "4,good" gives
                    // star 4 and content good, while "5" or "4,a,b" leave the content empty.
                    String[] split = object.evaluate.split(",");
                    for (int i = 0; i < split.length; i++) {
                        if (split.length == 2) {
                            star = split[0];
                            context = split[1];
                        } else {
                            star = split[0];
                            context = "";//没有评价内容则置空
                        }
                    }
                    //评价星级
                    ratingBar.setRating(Float.parseFloat(star));
                    //评价内容
                    tvOtherSpeak.setText(context);
                    //评价标签
                    String[] feature = object.feature.split(",");
                    for (int i = 0; i < feature.length; i++) {
                        flowDatas.add(feature[i]);
                    }
                    // Integer.parseInt needs a whole number: "4" works, but "4.5" passes the float
                    // parse above and throws here. Values outside 1 to 5 leave tvRating unchanged.
                    switch (Integer.parseInt(star)) {
                        case 1:
                            tvRating.setText("非常差");
                            break;
                        case 2:
                            tvRating.setText("差");
                            break;
                        case 3:
                            tvRating.setText("一般");
                            break;
                        case 4:
                            tvRating.setText("满意");
                            break;
                        case 5:
                            tvRating.setText("非常满意");
                            break;
                    }
                    TagAdapter tagAdapter = new TagAdapter<String>(flowDatas) {
                        @Override
                        public View getView(FlowLayout parent, int position, String o) {
                            // Inflated with flowLayout as parent only for layout params and not
                            // attached, because the flow layout adds the returned view itself.
                            TextView view = (TextView) getLayoutInflater().inflate(R.layout.rapidselectionflow, flowLayout, false);
                            view.setText(o);
                            return view;
                        }
                    };
                    flowLayout.setAdapter(tagAdapter);
                }

            }

            @Override
            public void onFailure(String msg) {
                // Failures are only logged; the screen keeps whatever the layout shows by default.
                LogUtils.e(msg);
            }
        });
    }

    /**
     * @param listBeans 维修进度频道1新建报修单
     */
    private void getList1(List<RepairsDetailsBean.ListBean> listBeans) {
        // Entry 0 yields four message variants from two checks. A null product is shown as (尚未选择).
        // A prepayPrice that parses to non-zero appends the amount in orange. For example, "0.00"
        // parses to 0 and drops the prepayment part, while a null or non-numeric prepayPrice
        // throws.
        if (listBeans.get(0).getGoods() != null) {
            if (Double.parseDouble(listBeans.get(0).prepayPrice) != 0) {
                String firstSpacked = listBeans.get(0).getCreateTime() + "<br>" + listBeans.get(0).getName() +
                        " 新建报修订单，报修单号：" + listBeans.get(0).getTid() + ", 报修产品：" +
                        listBeans.get(0).getGoods() + ",已支付预付款：" +
                        "<font color='#F18F3A'> ¥" + listBeans.get(0).prepayPrice + "</font>";
                tvDaifenpei.setText(Html.fromHtml(firstSpacked));
            } else {
                String firstSpacked = listBeans.get(0).getCreateTime() + "<br>" + listBeans.get(0).getName() +
                        " 新建报修订单，报修单号：" + listBeans.get(0).getTid() + ", 报修产品：" +
                        listBeans.get(0).getGoods();
                tvDaifenpei.setText(Html.fromHtml(firstSpacked));
            }
        } else {
            if (Double.parseDouble(listBeans.get(0).prepayPrice) != 0) {
                String firstSpacked = listBeans.get(0).getCreateTime() + "<br>" + listBeans.get(0).getName() +
                        " 新建报修订单，报修单号：" + listBeans.get(0).getTid() + ", 报修产品：" +
                        "(尚未选择),已支付预付款：" +
                        "<font color='#F18F3A'> ¥" + listBeans.get(0).prepayPrice + "</font>";
                tvDaifenpei.setText(Html.fromHtml(firstSpacked));
            } else {
                String firstSpacked = listBeans.get(0).getCreateTime() + "<br>" + listBeans.get(0).getName() +
                        " 新建报修订单，报修单号：" + listBeans.get(0).getTid() + ", 报修产品：" +
                        "(尚未选择)";
                tvDaifenpei.setText(Html.fromHtml(firstSpacked));
            }

        }
    }

    /**
     * @param listBeans 维修进度频道2已接单
     */
    private void getList2(List<RepairsDetailsBean.ListBean> listBeans) {
        // Time, builder name and builder phone come from entry 1, while the customer name and
        // order id come from entry 0; Html.fromHtml renders the br tags as line breaks and the
        // font tags as colours.
        String firstSpacked = "<font color ='#5B5E7B'>维修师傅已接单</font>" + "<br><br>" + listBeans.get(1).getCreateTime() + "<br>" + listBeans.get(0).getName() +
                " 报修单 " + listBeans.get(0).getTid() + " 已被接单，维修人员：" + listBeans.get(1).getBuilderName() + ","
                + "联系电话: " + "<font color='#1E90FF'>" + listBeans.get(1).getBuilderTel() + "</font>";
        tvJiedan.setText(Html.fromHtml(firstSpacked));
        // The tap-to-call listener is attached only when both builder name and phone are present;
        // otherwise the text shows with no click action.
        if (listBeans.get(1).getBuilderTel() != null && listBeans.get(1).getBuilderName() != null) {
            tvJiedan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // listBeans is captured by the listener, and the name and phone are read from
                    // it again at tap time.
                    CallPhoneDiaUtil.getintance().callphone(mActivity, listBeans.get(1).getBuilderName(), listBeans.get(1).getBuilderTel(), mActivity);
                }
            });
        }
    }

    /**
     * @param listBeans 维修进度频道3已报价
     */
    private void getList3(List<RepairsDetailsBean.ListBean> listBeans) {
        // All values come from entry 2: the total sumMoney, prepayPrice and the remaining
        // balanceMoney, each in orange and inserted exactly as received, with no formatting or
        // arithmetic.
        String firstSpacked = "<font color ='#5B5E7B'>维修师傅已报价</font>" + "<br><br>" + listBeans.get(2).getCreateTime() + "<br>" + listBeans.get(2).getName() +
                " 报修单 " + listBeans.get(2).getTid() + ",总金额为: " + "<font color='#F18F3A'>¥" + listBeans.get(2).sumMoney + "</font>" + "," +
                "已支付预付款: " + "<font color='#F18F3A'>¥" + listBeans.get(2).prepayPrice + "</font>" + "余款为: " + "<font color = '#F18F3A'>¥" + listBeans.get(2).balanceMoney + "</font>";
        tvJiesuan.setText(Html.fromHtml(firstSpacked));
    }

    /**
     * @param listBeans 维修进度频道4已完工
     */
    private void getList4(List<RepairsDetailsBean.ListBean> listBeans) {
        // Same amount layout as getList3 but taken from entry 3 and worded as completed; only
        // reached when the list has exactly four entries.
        String firstSpacked = listBeans.get(3).getCreateTime() + "<br>" + listBeans.get(3).getName() +
                " 报修单 " + listBeans.get(3).getTid() + "已完结," + "总金额为: " + "<font color='#F18F3A'>¥" + listBeans.get(3).sumMoney + "</font>" + "," +
                "预付款支付: " + "<font color='#F18F3A'>¥" + listBeans.get(3).prepayPrice + "</font>" + "余款支付: " + "<font color = '#F18F3A'>¥" + listBeans.get(3).balanceMoney + "</font>";
        tvWangong.setText(Html.fromHtml(firstSpacked));
    }

    /**
     * Left empty; loading is done by getData, called from initView.
     */
    @Override
    protected void getDataNet() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        // Bound to the back view by the binder; closes this screen without setting a result.
        finish();
    }

    @Override
    protected void doBusiness(Context mContext) {

    }
}
