/*
 * Shows a paged list of work cases in an XRecyclerView. getData encrypts the current page number
 * as JSON, requests that page with the stored token, and merges the results into allList, which is
 * handed to the adapter. Pull-to-refresh resets to page 1 and replaces the list. Load-more asks
 * for the next page and appends it.
 */
package com.zx.amall.ui.activity.workerActivity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zx.amall.R;
import com.zx.amall.adapters.WorkCaseAdapter;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.WorkIndexBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.GuToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkCaseActivity extends BaseActivity {

    @Bind(R.id.guToolBar)
    GuToolBar guToolBar;
    @Bind(R.id.xlv_work_case)
    XRecyclerView xlvWorkCase;

    private String token;
    /**
     * When true, a successful response clears allList before adding the new page. It starts false,
     * so the first load appends to the empty list.
     */
    private boolean isRefresh = false;
    private int currentPage = 1;
    /**
     * Holds every page loaded so far. The whole list is passed to the adapter after each response.
     */
    private List<WorkIndexBean.ListBean> allList = new ArrayList<>();
    private List<WorkIndexBean.ListBean> list;
    private WorkCaseAdapter workCaseAdapter;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void getDataNet() {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        token = SPUtils.getInstance().getString("token");
        getData();
        guToolBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        workCaseAdapter = new WorkCaseAdapter(this);
        xlvWorkCase.setLayoutManager(new LinearLayoutManager(this));
        xlvWorkCase.setAdapter(workCaseAdapter);
        xlvWorkCase.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                currentPage = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                currentPage++;
                getData();
            }
        });
    }

    /**
     * Requests page currentPage and, in the callback, updates allList and ends both loading
     * indicators whether the call succeeds or fails.
     */
    private void getData() {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("page", currentPage + "");
        String string = JSONObject.toJSONString(stringMap);
        String encrypt = AesEncryptionUtil.encrypt(string);
        getNetDataSub(mWorkerApiStores.getWorksIndex
                (SPUtils.getInstance().getString("token"), encrypt), new ApiCallback<WorkIndexBean>() {
            @Override
            public void onSuccess(WorkIndexBean model) {
                list = model.getList();
                if (isRefresh) {
                    allList.clear();
                }
                // Pages past the server's total are not appended. For example, with totalPage 3 a
                // request for page 4 adds nothing, but currentPage stays at 4.
                if (currentPage <= model.getObject().getTotalPage()) {
                    allList.addAll(model.getList());
                }
                workCaseAdapter.setData(allList);
                // Both indicators are ended because this callback does not track whether a refresh
                // or a load-more started the request.
                xlvWorkCase.refreshComplete();
                xlvWorkCase.loadMoreComplete();
            }

            @Override
            public void onFailure(String msg) {
                // Rolls back a failed load-more so the same page is asked for again. For example,
                // if page 3 fails, currentPage drops to 2 and the next load-more requests 3. A
                // failed refresh leaves currentPage at 1.
                if (!isRefresh) {
                    currentPage--;
                }
                xlvWorkCase.refreshComplete();
                xlvWorkCase.loadMoreComplete();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_work_case;
    }

    @Override
    protected void doBusiness(Context mContext) {

    }
}
