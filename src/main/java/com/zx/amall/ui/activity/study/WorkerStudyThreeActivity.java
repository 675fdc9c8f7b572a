/*
 * Lists the study items of one category in a paged, pull-to-refresh list. The category id and
 * toolbar title come from the intent. Page 1 is requested at start; refresh resets page to 1, and
 * load-more advances it by one. Each encrypted request reports its page. Successful replies fill
 * the shared allList, which a refresh clears first, and hand it to the adapter. Failures stop the
 * loading indicators without touching the list.
 */
package com.zx.amall.ui.activity.study;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zx.amall.R;
import com.zx.amall.adapters.WorkerStudyNewThreeAdapter;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.QueryStudyByType;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.GuToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WorkerStudyThreeActivity extends BaseActivity {

    @Bind(R.id.guToolBar)
    GuToolBar guToolBar;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;

    private WorkerStudyNewThreeAdapter mWorkerStudyAdapter;
    private String id;
    private String title;
    private List<QueryStudyByType.ListBean> list;
    /**
     * Next page to request. A load-more advances it before the request, and onFailure moves it
     * back.
     */
    private int page = 1;
    /**
     * Every item shown so far across pages; it is passed whole to the adapter after each reply.
     */
    private List<QueryStudyByType.ListBean> allList = new ArrayList<>();
    /**
     * Tells the reply handler whether to clear allList first. It is set by the refresh and
     * load-more listeners just before each request.
     */
    private boolean isRefresh = false;
    private String mToken;
    private WorkerStudyNewThreeAdapter workerStudyNewTwoAdapter;

    @Override
    protected int bindLayout() {
        return R.layout.activity_work_study_two;
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        mToken = SPUtils.getInstance().getString("token");
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        guToolBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        guToolBar.setCenterTitle(title);
        // The first request runs with isRefresh false and page 1, so its items are appended to the
        // still-empty allList.
        getQueryStudyByType(SPUtils.getInstance().getString("token"), page);
        mWorkerStudyAdapter = new WorkerStudyNewThreeAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mWorkerStudyAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                // Refresh restarts from the first page; its reply clears allList before adding
                // page 1.
                page = 1;
                getQueryStudyByType(SPUtils.getInstance().getString("token"), page);
            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                // For example, after pages 1 and 2 have loaded, a load-more requests page 3.
                page = page + 1;
                getQueryStudyByType(SPUtils.getInstance().getString("token"), page);
            }
        });
    }

    /**
     * The page parameter shadows the field, so the handlers below compare the page this request
     * asked for. The field is reached as WorkerStudyThreeActivity.this.page.
     */
    private void getQueryStudyByType(String mToken, int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "class");
        // The payload is {"type": "class", "page": page, "id": id}, JSON-encoded and
        // AES-encrypted.
        map.put("page", page + "");
        map.put("id", id);
        String encrypt = AesEncryptionUtil.encrypt(JSONObject.toJSONString(map));
        getNetDataSub(mWorkerApiStores.getQueryStudyByType(SPUtils.getInstance().getString("token"), encrypt), new ApiCallback<QueryStudyByType>() {
            @Override
            public void onSuccess(QueryStudyByType model) {
                list = model.getList();
                if (isRefresh) {
                    allList.clear();
                }
                // Items are added only while the requested page is within totalPage. For example,
                // with totalPage 2, a reply for page 3 adds nothing and turns load-more off.
                if (page <= model.getObject().getTotalPage()) { //总页数
                    allList.addAll(list);
                    recyclerView.setLoadingMoreEnabled(true);
                } else {
                    recyclerView.setLoadingMoreEnabled(false);
                }
                mWorkerStudyAdapter.setData(allList);
                // Both completions are called whatever the request was, so whichever indicator is
                // spinning stops.
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
            }

            @Override
            public void onFailure(String msg) {
                // On failure the current list stays as it is; the loading indicators stop and a
                // failed load-more page is requested again next time.
                if (!isRefresh && page > 1 && WorkerStudyThreeActivity.this.page == page) {
                    // This moves the field back only if no newer request has changed it since this
                    // one started.
                    WorkerStudyThreeActivity.this.page = page - 1;
                }
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
            }
        });
    }

    @Override
    protected void getDataNet() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills guToolBar and recyclerView through the generated ViewBinder; a missing view id
        // makes this throw.
        ButterKnife.bind(this);
    }

}
