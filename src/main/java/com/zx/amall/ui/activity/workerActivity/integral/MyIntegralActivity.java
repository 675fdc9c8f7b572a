/*
 * Shows the worker's integral totals above a paged, pull-to-refresh list of integral entries.
 * initView reads the stored token, fires the totals request and the list request, and wires the
 * back button and the list. Every refresh or load-more fires both requests again. The paging state
 * lives in currentPage and isRefresh, which the list callback reads when the response arrives.
 * allList accumulates the pages that the adapter shows.
 */
package com.zx.amall.ui.activity.workerActivity.integral;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.IntegralListBean;
import com.zx.amall.bean.IntergralIndexBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.GuToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyIntegralActivity extends BaseActivity {
    @Bind(R.id.toolBar)
    GuToolBar toolBar;
    @Bind(R.id.daka_intergral)
    TextView dakaIntergral;
    @Bind(R.id.study_intergral)
    TextView studyIntergral;
    @Bind(R.id.now_intergral)
    TextView nowIntergral;
    @Bind(R.id.xrlv_intergral_detail)
    XRecyclerView xrlvIntergralDetail;
    private IntergralDetailsAdapter intergralDetailsAdapter;
    private List<IntegralListBean.ListBean> list;
    /**
     * True while the pending list request came from a pull-to-refresh, which makes the success
     * callback clear allList before adding the new page.
     */
    private boolean isRefresh = false;
    /**
     * One-based page number sent as "page"; it is raised before a load-more request and stepped
     * back if that request fails.
     */
    private int currentPage = 1;
    /**
     * Every entry loaded so far across pages; it is handed whole to the adapter on each success.
     */
    private List<IntegralListBean.ListBean> allList = new ArrayList<>();
    private String token;

    @Override
    protected int bindLayout() {

        return R.layout.activity_my_intergral;
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    public void initView(Bundle mSavedInstanceState, View mContextView) {
        token = SPUtils.getInstance().getString("token");
        getIndexData();
        getIndexListData();
        toolBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        intergralDetailsAdapter = new IntergralDetailsAdapter(this);
        xrlvIntergralDetail.setLayoutManager(new LinearLayoutManager(this));
        xrlvIntergralDetail.setAdapter(intergralDetailsAdapter);
        xrlvIntergralDetail.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 with isRefresh set makes the list callback replace allList
                // instead of appending to it.
                isRefresh = true;
                currentPage = 1;
                getIndexData();
                getIndexListData();
            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                // The page advances before the request, so a failure must undo it; for example, a
                // failed load of page 2 returns currentPage to 1 and the next load-more asks for
                // page 2 again.
                currentPage = currentPage + 1;
                getIndexData();
                getIndexListData();
            }
        });
    }

    private void getIndexListData() {
        Map<String, String> map = new HashMap<>();
        // The page number travels as a string inside a JSON object, which is AES-encrypted and
        // sent together with the token.
        map.put("page",currentPage+"");
        String params = JSONObject.toJSONString(map);
        String data = AesEncryptionUtil.encrypt(params);
        getNetDataSub(mWorkerApiStores.getIntegralList(SPUtils.getInstance().getString("token"), data),
                new ApiCallback<IntegralListBean>() {
            @Override
            public void onSuccess(IntegralListBean response) {
                list = response.getList();
                if (isRefresh){
                    allList.clear();
                }
                // Pages past totalPage add nothing; with totalPage 3, a load-more to page 4 leaves
                // allList unchanged but still stops the loading indicator below.
                if (currentPage <= response.getObject().getTotalPage()) {
                    allList.addAll(response.getList());
                }
                intergralDetailsAdapter.setData(allList);
                intergralDetailsAdapter.notifyDataSetChanged();
                // Both completion calls run whatever gesture started the request, since the
                // callback does not record which one is pending.
                xrlvIntergralDetail.refreshComplete();
                xrlvIntergralDetail.loadMoreComplete();
            }

            @Override
            public void onFailure(String msg) {
                // Only a failed load-more rolls the page back; a failed refresh stays on page 1
                // and keeps the previous entries on screen.
                if (!isRefresh && currentPage > 1) {
                    currentPage = currentPage - 1;
                }
                xrlvIntergralDetail.refreshComplete();
                xrlvIntergralDetail.loadMoreComplete();
            }
        });
    }

    private void getIndexData() {
        getNetDataSub(mWorkerApiStores.getIntegralIndex(SPUtils.getInstance().getString("token")),
                new ApiCallback<IntergralIndexBean>() {
            @Override
            public void onSuccess(IntergralIndexBean response) {
                // The three totals come from the response map; each refresh rewrites them.
                dakaIntergral.setText(response.getMap().getSignIntegral());
                studyIntergral.setText(response.getMap().getStudyIntegral());
                nowIntergral.setText(response.getMap().getNowIntegral());
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle mSavedInstanceState) {
        super.onCreate(mSavedInstanceState);
        // Binds the @Bind fields through the generated ViewBinder after the base class has run its
        // onCreate.
        ButterKnife.bind(this);

    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void getDataNet() {

    }
}
