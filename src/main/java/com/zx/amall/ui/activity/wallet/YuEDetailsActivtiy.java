/*
 * Shows the user's balance records as a paged, refreshable list, filtered by a year-month chosen
 * in a date picker. initView sets up the list and asks for page 1; pull-to-refresh, load-more and
 * the picker all call getData, steering it through the shared fields page, time and refreshOrLoad.
 * getData sends the encrypted query, and its callback either replaces or extends yuEDetailsBeanAll
 * and sets isLoad from the server's page counts. stopLoading closes the spinner and undoes the
 * page step when a request fails.
 */
package com.zx.amall.ui.activity.wallet;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;

import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zx.amall.R;
import com.zx.amall.adapters.RecordsAdapter;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.YuEDetailsBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.AmallToolBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YuEDetailsActivtiy extends BaseActivity {


    @Bind(R.id.yue_toolbar)
    AmallToolBar yueToolbar;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.ll_filtrate)
    LinearLayout llFiltrate;
    @Bind(R.id.rlv_bill_records)
    XRecyclerView rlvBillRecords;

    private RecordsAdapter recordsAdapter;
    /**
     * True while the server reports currentPage below totalPage; onLoadMore only requests another
     * page when it is set.
     */
    private boolean isLoad = false;
    private List<YuEDetailsBean.ListBean> yuEDetailsBean1;
    /**
     * True when the pending request replaces the list (first load, refresh, month pick), false for
     * load-more; read by onSuccess and stopLoading.
     */
    private boolean refreshOrLoad = true;
    /**
     * Every record fetched since the last refresh, passed whole to the adapter after each page.
     */
    private List<YuEDetailsBean.ListBean> yuEDetailsBeanAll = new ArrayList<>();
    /**
     * Empty until a month is picked, so the first request and any refresh before a pick send an
     * empty time.
     */
    private String time = "";
    private int page = 1;

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        token = SPUtils.getInstance().getString("token");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        String currentTime = format.format(System.currentTimeMillis());
        //  调用getData()方法获取设置网络请求数据
        //   设置时间
        tvDate.setText(currentTime);
        // Keeps the year and month parts of the yyyy-MM text for showPick's selection and range
        // end.
        split = currentTime.split("-");

        rlvBillRecords.setPullRefreshEnabled(true);
        rlvBillRecords.setLoadingMoreEnabled(true);

        recordsAdapter = new RecordsAdapter(YuEDetailsActivtiy.this);
        rlvBillRecords.setLayoutManager(new LinearLayoutManager(YuEDetailsActivtiy.this));
        rlvBillRecords.setAdapter(recordsAdapter);

        getData(time, 1);

        rlvBillRecords.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshOrLoad = true;
                // Back to page 1 so the next load-more asks for page 2.
                page = 1;
                getData(time, 1);
            }

            @Override
            public void onLoadMore() {
                refreshOrLoad = false;
                //判断如果还有数据就加载
                if (isLoad) {
                    // Stepped before the request; stopLoading steps it back on failure, so a
                    // failed page 2 returns to 1 and the next load-more asks for 2 again.
                    page++;
                    getData(time, page);
                } else {
                    // No further pages: just close the load-more footer.
                    rlvBillRecords.loadMoreComplete();
                }

            }
        });

        yueToolbar.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        llFiltrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPick();
            }
        });
    }

    /**
     * Builds the time/kind/page parameters, turns them into JSON and encrypts them, then fetches
     * one page. Only status "200" updates the list. Otherwise the refresh or load indicator is
     * stopped, and a failed load-more steps the page back.
     */
    private void getData(String time, int type) {
        //  将参数组装,转换成json字符串，并加密
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("time", time);
        hashMap.put("kind", "money");
        // The page sent is the field page, so callers set it before calling.
        hashMap.put("page", page + "");
        String jsonString = JSONObject.toJSONString(hashMap);
        String Encryption = AesEncryptionUtil.encrypt(jsonString);

        String token = SPUtils.getInstance().getString("token");
        getNetDataSub(mWorkerApiStores.getYuEDetailsData(token, Encryption), new ApiCallback<YuEDetailsBean>() {
            @Override
            public void onSuccess(YuEDetailsBean yuEDetailsBean) {
                if (yuEDetailsBean.getStatus().equals("200")) {
                    yuEDetailsBean1 = yuEDetailsBean.getList();
                    //  如果在下拉刷新的情况下，则清空adapter原数据
                    if (refreshOrLoad) {
                        //   刷新清空
                        yuEDetailsBeanAll.clear();
                        rlvBillRecords.refreshComplete();
                    } else {
                        rlvBillRecords.loadMoreComplete();
                    }
                    //  当总页数大于当前页数时，说明后面还有数据，可以继续加载
                    if (yuEDetailsBean.getObject().getCurrentPage() < yuEDetailsBean.getObject().getTotalPage()) {
                        isLoad = true;
                    } else {
                        isLoad = false;
                    }

                    // An empty page closes the load-more footer as well.
                    if (yuEDetailsBean1.size() == 0) {
                        rlvBillRecords.loadMoreComplete();
                    }

                    yuEDetailsBeanAll.addAll(yuEDetailsBean1);
                    recordsAdapter.setData(yuEDetailsBeanAll);
                } else {
                    stopLoading();
                }

            }

            @Override
            public void onFailure(String msg) {
                stopLoading();
            }
        });


    }

    private void stopLoading() {
        if (refreshOrLoad) {
            rlvBillRecords.refreshComplete();
        } else {
            page--;
            rlvBillRecords.loadMoreComplete();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_yu_e;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void getDataNet() {

    }

    /**
     * Year and month strings filled in initView; showPick parses them, so it needs initView to
     * have run.
     */
    private String[] split;
    private String token;

    // 日期选择框
    private void showPick() {
        DatePicker picker = new DatePicker(this, 1);
        picker.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Picker height is 40% of the screen height.
        picker.setHeight((int) (picker.getScreenHeightPixels() * 0.4));


        picker.setRangeStart(2016, 1, 1);
        // Range runs from the start of 2016 to the end of the year after the current one; the
        // picker opens on the current year and month.
        picker.setRangeEnd(Integer.parseInt(split[0]) + 1, 12, 31);
        picker.setSelectedItem(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                // A picked month restarts the list: refresh mode, page 1, and the new time for
                // later refreshes and load-mores.
                refreshOrLoad = true;
                page = 1;
                time = year + "-" + month;
                tvDate.setText(year + "-" + month);
                getData(time, 1);
            }
        });
        picker.show();
    }
}
