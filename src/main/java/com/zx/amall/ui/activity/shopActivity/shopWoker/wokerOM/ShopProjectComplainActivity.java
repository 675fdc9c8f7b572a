/*
 * Lists the complaints for a shop project with pull-to-refresh and paged load-more, and marks a
 * complaint as handled when an event arrives. getComplainRequest fetches page currentPage, stores
 * the server's totalPage and appends rows to lists, which the adapter shares. The load-more
 * handler uses that totalPage to skip requests past the last page. setBjDisposeOk receives the
 * "bjDisposeOk" event and disposeRequest sends the complaint id to the server. A "200" reply calls
 * autoRefresh, which reloads page 1 through the refresh handler.
 */
package com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zx.amall.R;
import com.zx.amall.adapters.ProjectCplAdapter;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.EventBusBean.EventBusUpLoadBean;
import com.zx.amall.bean.publicBean;
import com.zx.amall.bean.shopBean.ShopprojectComplainBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.GuToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

/**
 * 	工程——投诉
 **/

public class ShopProjectComplainActivity extends BaseActivity{


    @Bind(R.id.gu_toolbar)
    GuToolBar guToolbar;
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Shared with the adapter; it is changed only in place so notifyDataSetChanged reflects it.
     */
    private List<ShopprojectComplainBean.ListBean> lists;
    private ProjectCplAdapter adapter;
    private String token;
    private int currentPage=1;
    /**
     * Page count from the last successful response. It stays 0 until a response arrives, so an
     * early load-more only ends the animation.
     */
    private int totalPage;
    @Override
    protected int bindLayout() {
        return R.layout.activity_shop_project_complain;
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

        lists=new ArrayList<>();//项目投诉数据
        adapter=new ProjectCplAdapter(R.layout.pro_complain_layout,lists);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);


        /**
         * 下拉刷新监听（首页数据方法）
         */
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears and resets before requesting so page 1 replaces the old rows rather than
                // being appended to them.
                lists.clear();
                adapter.notifyDataSetChanged();

                currentPage=1;
                getComplainRequest();

            }
        });


        /**
         * 上拉加载监听（下一页数据）
         */
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {//上拉加载更多数据
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPage 3 and currentPage 3, the counter becomes 4, no request
                // is sent and only the load-more animation is finished.
                currentPage=currentPage+1;
                if (currentPage<=totalPage) {
                    getComplainRequest();
                }else {
                    mRefreshLayout.finishLoadMore();
                }

            }
        });

    }

    @Override
    protected void doBusiness(Context mContext) {

    }


    @Override
    protected void getDataNet() {
        getComplainRequest();//获取数据
    }


    public  void  getComplainRequest(){

        String token = SPUtils.getInstance().getString("token");

        getNetDataSub(mShopApiStores.queryProjectTS(token,currentPage), new ApiCallback<ShopprojectComplainBean>() {
            @Override
            public void onSuccess(ShopprojectComplainBean model) {

                // Status is compared as text. Any value other than "200" is handled like a
                // failure: the page step is undone and the server message is shown.
                if (model.getStatus().equals("200")){

                    // Updated on every successful page, so the load-more guard follows the
                    // server's current count.
                    totalPage=model.getObject().getTotalPage();

                    List<ShopprojectComplainBean.ListBean> listdatas =model.getList();

                    lists.addAll(listdatas);

                    adapter.notifyDataSetChanged();
                }else {

                    if (currentPage>1) {
                        currentPage=currentPage-1;
                    }
                    showtoast(model.getMessage());
                }
                // Both animations are ended on every response, since either gesture may have
                // started the request.
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();

            }
            @Override
            public void onFailure(String msg) {

                // Undoes the load-more increment so a retry asks for the same page; page 1 stays
                // at 1.
                if (currentPage>1) {
                    currentPage=currentPage-1;
                }
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();

            }
        });


    }


    /**
     * Sends the complaint id as AES-encrypted JSON with the token. On a "200" status it triggers
     * autoRefresh, so the list reloads from page 1 through the refresh listener. Failures and
     * other statuses change nothing.
     */
    public  void   disposeRequest(String id){

        Map<String,String> map=new HashMap<>();

        map.put("id",id);

        // The one-entry map becomes the JSON object {"id": id}, which is encrypted whole before it
        // is passed to updateTsByStatus.
        String jsonStr = JSONObject.toJSONString(map);

        String encrypt= AesEncryptionUtil.encrypt(jsonStr);

        String token = SPUtils.getInstance().getString("token");

        getNetDataSub(mShopApiStores.updateTsByStatus(token,encrypt), new ApiCallback<publicBean>() {
            @Override
            public void onSuccess(publicBean model) {

                if (model.getStatus().equals("200")){

                    mRefreshLayout.autoRefresh();
                }

            }
            @Override
            public void onFailure(String msg) {

            }
        });

    }


    /**
     * Handles events tagged "bjDisposeOk" on the simple eventbus; the event's pid is used as the
     * complaint id to dispose.
     */
    @Subscriber(tag = "bjDisposeOk")
    public  void setBjDisposeOk(EventBusUpLoadBean eventBusUpLoadBean){

        String pid = eventBusUpLoadBean.getPid();

        disposeRequest(pid);

    }



}
