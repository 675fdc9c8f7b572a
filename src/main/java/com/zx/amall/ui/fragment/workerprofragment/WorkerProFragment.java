/*
 * Shows a paged list of worker projects with pull-to-refresh and load-more. setdata picks a status
 * filter before loading, and doBusiness fetches the first page. Refresh and search events reset to
 * page 1 and fetch again, while load-more advances mNum up to mTotalPage. Each request sends the
 * token, the page number and the filter map as encrypted JSON, and each reply's rows are appended
 * to the shared list. Tapping a row opens ShopProjectActivity with its tid.
 */
package com.zx.amall.ui.fragment.workerprofragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zx.amall.R;
import com.zx.amall.adapters.WorkerProAdapter;
import com.zx.amall.base.BaseFragment;
import com.zx.amall.bean.EventBusBean.EventBusPublicBean;
import com.zx.amall.bean.wokerBean.WorkerProBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ShopProjectActivity;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.LogUtils;
import com.zx.amall.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

public class WorkerProFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.listView)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private String mToken;
    private WorkerProAdapter mWorkerProAdapter;
    private String searchtid = "";
    private List<WorkerProBean.ListBean> mtradeLists = new ArrayList<>();
    /**
     * Filter chosen by setdata before the first load: "2" is sent as isConstruct, "1" or "6" as
     * jdStatus, and anything else sends no status.
     */
    private String status = "";
    /**
     * mNum is the one-based page to request next and mTotalPage the page count from the last
     * reply, 0 until the first reply arrives.
     */
    private int mNum = 1, mTotalPage = 0;

    public void setdata(String statu) {
        status = statu;
    }


    @Override
    public int bindLayout() {
        return R.layout.workerprofragment;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        mToken = SPUtils.getInstance().getString("token");
        // mtradeLists is the list handed to the adapter, so each change to it below is followed by
        // notifyDataSetChanged.
        mtradeLists.clear();
        mWorkerProAdapter = new WorkerProAdapter(R.layout.workerpro_item, mtradeLists, getActivity());
        View emptyView = getActivity().getLayoutInflater().inflate(R.layout.public_empty_page_workerpro, null, false);
        mWorkerProAdapter.setEmptyView(emptyView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mWorkerProAdapter);
        mWorkerProAdapter.setOnItemClickListener(this);
        //刷新
        mRefreshLayout.setEnableNestedScroll(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mtradeLists.clear();
                mWorkerProAdapter.notifyDataSetChanged();
                // Refresh drops the loaded rows and restarts from page 1.
                mNum = 1;
                getchakanJDByBuilder();
            }
        });
        //加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mNum++;
                // With mTotalPage 3 and page 3 loaded, the next pull raises mNum to 4 and only
                // ends the load-more spinner; mNum stays 4 until a refresh or search resets it.
                if (mNum <= mTotalPage) {
                    getchakanJDByBuilder();
                } else {
                    refreshlayout.finishLoadMore();
                }

            }
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness(final Context mContext) {
        getchakanJDByBuilder();
    }

    private void getchakanJDByBuilder() {
        Map<String, Object> map = new HashMap<>();
        // Status and search term are each optional. With status "1" and search "ab" the map
        // becomes {jdStatus:"1", tid:"ab"}, which is JSON-encoded and encrypted into one key
        // parameter.
        if (status != null && status.equals("2")) {
            map.put("isConstruct", status);
        } else if (status != null && (status.equals("1") || status.equals("6"))) {
            map.put("jdStatus", status);
        }
        if (!searchtid.isEmpty()) {
            map.put("tid", searchtid);
        }

        String key = AesEncryptionUtil.encrypt(JSONObject.toJSONString(map));
        LogUtils.e("key:" + key);
        getNetDataSub(mWorkerApiStores.tradeManage(
                SPUtils.getInstance().getString("token"),
                key, mNum),
                new ApiCallback<WorkerProBean>() {
                    @Override
                    public void onSuccess(WorkerProBean userBaen) {
                        WorkerProBean.ObjectBean object = userBaen.getObject();
                        // Each reply replaces the page count and appends its rows, so pages
                        // accumulate until a refresh or search clears the list.
                        mTotalPage = object.getTotalPage();
                        List<WorkerProBean.ListBean> tradeLists = userBaen.getList();
                        mtradeLists.addAll(tradeLists);
                        mWorkerProAdapter.notifyDataSetChanged();
                        // Both spinners are ended because the same request serves refresh and
                        // load-more.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Steps mNum back so the failed page is asked for again on the next
                        // load-more; mNum is never stepped below 1.
                        if (mNum > 1) {
                            mNum--;
                        }
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    @Subscriber(tag = "serachworkerpro")
    public void updateworkerpro(EventBusPublicBean eventBusPublicBean) {
        String keyword = eventBusPublicBean.getkeyword();
        LogUtils.e("getkeyword:" + keyword);
        searchtid = keyword;
        mtradeLists.clear();
        mWorkerProAdapter.notifyDataSetChanged();
        mNum = 1;
        getchakanJDByBuilder();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the project screen for the tapped row, identified by its tid.
        WorkerProBean.ListBean listBean = (WorkerProBean.ListBean) adapter.getItem(position);
        Intent intent = new Intent(mActivity, ShopProjectActivity.class);
        intent.putExtra("tid", listBean.getTid());
        mActivity.startActivity(intent);
    }
}
