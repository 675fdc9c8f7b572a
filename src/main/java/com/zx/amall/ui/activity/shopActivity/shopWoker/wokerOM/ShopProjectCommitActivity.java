/*
 * Shows the shop's project evaluations as a paged list with pull-to-refresh and load-more. The
 * adapter is built over listdatas, which both gesture handlers and the request callback change in
 * place. Refresh empties the list and resets currentPage to 1, load-more advances currentPage, and
 * getCommitRequest fetches page currentPage and appends it. Every response, success or failure,
 * ends both the refresh and the load-more animation. A failed request past page 1 moves
 * currentPage back, so the next load-more asks for the same page.
 */
package com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zx.amall.R;
import com.zx.amall.adapters.ProjectAdapter;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.shopBean.ShopProjectCommitBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.LogUtils;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.GuToolBar;

import java.util.ArrayList;
import java.util.List;

/**
 *项目评价
 */

public class ShopProjectCommitActivity extends BaseActivity{


    @Bind(R.id.gu_toolbar)
    GuToolBar guToolbar;
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    private String token;
    /**
     * The adapter holds this same list, so it must be changed in place and never reassigned, or
     * the adapter would stop showing updates.
     */
    private List<ShopProjectCommitBean.ListBean> listdatas;
    /**
     * Page index sent to the server, starting at 1.
     */
    private int currentPage=1;
    private ProjectAdapter adapter;
    private int totalPage;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Override
    protected int bindLayout() {
        return R.layout.activity_shop_project_commit;
    }
    

    /**
     * Only passes the event on to the superclass, so touch handling is unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        token=SPUtils.getInstance().getString("token");
        guToolbar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listdatas=new ArrayList<>();
        adapter=new ProjectAdapter(R.layout.pro_commit_list,listdatas);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);
        // Handed to the adapter as its empty-state view, for example after a refresh has cleared
        // the list.
        View emptyView =getLayoutInflater().inflate(R.layout.public_empty_page,null,false);
        adapter.setEmptyView(emptyView);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Clearing before the request means page 1 replaces the old rows instead of being
                // appended after them.
                listdatas.clear();
                adapter.notifyDataSetChanged();
                currentPage=1;
                getCommitRequest();//获取首页数据
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Advances before the request because getCommitRequest reads currentPage;
                // onFailure undoes this step.
                currentPage=currentPage+1;
                getCommitRequest();//获取数据

            }
        });

    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void getDataNet() {
        getCommitRequest();//获取数据
    }

   //网络请求获取工程评价
    public  void  getCommitRequest(){

        String token = SPUtils.getInstance().getString("token");

        // The callback appends each page to listdatas rather than replacing its contents.
        getNetDataSub(mShopApiStores.queryProjectPJ(token,currentPage), new ApiCallback<ShopProjectCommitBean>() {
            @Override
            public void onSuccess(ShopProjectCommitBean model) {

                ShopProjectCommitBean.ObjectBean object = model.getObject();

                // Rows are added only while currentPage is within the server's totalPage; for
                // example, totalPage 3 and currentPage 4 appends nothing.
                if (currentPage<=object.getTotalPage()) {

                    List<ShopProjectCommitBean.ListBean> ommitbeanList =model.getList();
                    listdatas.addAll(ommitbeanList);
                    adapter.notifyDataSetChanged();

                }
                // Both finish calls run so that whichever gesture started the request stops its
                // animation.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();

            }
            @Override
            public void onFailure(String msg) {
                LogUtils.e(msg);
                // Undoes the load-more increment; page 1 is never moved below 1.
                if (currentPage>1) {
                    currentPage=currentPage-1;
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
