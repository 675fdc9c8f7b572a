/*
 * Shows a pageable list of repair orders filtered by status and search text. getData posts the
 * filters as encrypted JSON with the current page number, then either replaces or extends a list
 * shared with WorkRepairOrderAdapter. Pull-to-refresh resets to page 1, and load-more moves to the
 * next page. A "WorkOrderRefresh" event, which WorkRepairDetailsActivity posts when left, triggers
 * a refresh. setData has to run before initView for the first request to carry the filters.
 */
package com.zx.amall.ui.activity.workerActivity.repair;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zx.amall.R;
import com.zx.amall.base.BaseFragment;
import com.zx.amall.bean.EventBusBean.EventBusPublicBean;
import com.zx.amall.bean.RepairListBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class WorkRepairOrderFragment extends BaseFragment {

    private WorkRepairOrderAdapter workRepairOrderAdapter;
    private String token;
    private XRecyclerView xrlvWorkOrder;
    /**
     * The adapter holds this same list. It is only ever cleared or appended to, never replaced.
     */
    private List<RepairListBean.ListBean> list = new ArrayList<>();
    /**
     * Tells onSuccess whether to clear the old rows before adding the new page.
     */
    private boolean isRefresh = false;
    private int currentPage = 1;
    private String orderStatus;
    private String editText;

    @Override
    public int bindLayout() {
        return R.layout.fragment_work_repair_order;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

        token = SPUtils.getInstance().getString("token");

        getData();
        xrlvWorkOrder = contentView.findViewById(R.id.xrlv_work_order);

        workRepairOrderAdapter = new WorkRepairOrderAdapter(getActivity(), list);

        xrlvWorkOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        xrlvWorkOrder.setAdapter(workRepairOrderAdapter);
        xrlvWorkOrder.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                currentPage = 1;
                getData();

            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                currentPage += 1;
                getData();
            }
        });

    }

    //设置请求的订单状态和搜索内容
    public void setData(String orderStatus, String editText) {
        this.orderStatus = orderStatus;
        this.editText = editText;
    }

    //获取订单列表
    private void getData() {

        HashMap<String, String> map = new HashMap<>();
        // The filter fields are read at call time, so values given through setData apply to the
        // next fetch.
        map.put("searchName", editText);
        map.put("status", orderStatus);
        String jsonString = JSONObject.toJSONString(map);
        String encrypt = AesEncryptionUtil.encrypt(jsonString);
        getNetDataSub(mShopApiStores.getRepairsList(SPUtils.getInstance().getString("token"), encrypt, currentPage), new ApiCallback<RepairListBean>() {
            @Override
            public void onSuccess(RepairListBean repairListBean) {
                RepairListBean.ObjectBean object = repairListBean.getObject();
                // The list is cleared only when the reply arrives, so the old rows stay visible
                // until then.
                if (isRefresh) {
                    list.clear();
                }
                // A page past totalPage adds nothing: with totalPage 3, a load-more to page 4
                // leaves the list unchanged.
                if (currentPage <= object.getTotalPage()) {
                    list.addAll(repairListBean.getList());
                }
                workRepairOrderAdapter.notifyDataSetChanged();
                // Both completion calls run whichever gesture started the request, so any running
                // indicator stops.
                xrlvWorkOrder.refreshComplete();
                xrlvWorkOrder.loadMoreComplete();
            }

            @Override
            public void onFailure(String msg) {
                // A failed load-more steps the page back, so the next attempt asks for the same
                // page. For example, a failed move from 2 to 3 returns currentPage to 2.
                if (!isRefresh && currentPage > 1) {
                    currentPage--;
                }
                xrlvWorkOrder.refreshComplete();
                xrlvWorkOrder.loadMoreComplete();
            }
        });

    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Subscriber(tag = "WorkOrderRefresh")
    private void WorkOrderRefresh(EventBusPublicBean eventBusPublicBean) {
        // isRefresh is set before refresh(), so a fetch started by it clears the list rather than
        // appending.
        isRefresh = true;
        xrlvWorkOrder.refresh();
    }


}
