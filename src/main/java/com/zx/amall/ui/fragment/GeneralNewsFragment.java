/*
 * Loads general messages page by page into a pull-to-refresh list, keeping every page received so
 * far in allList and switching between the list and an empty-message text. The loading listener
 * sets currentPage and isRefresh, then getData requests that page. The one shared callback reads
 * isRefresh to decide whether to clear the old rows first.
 */
package com.zx.amall.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zx.amall.R;
import com.zx.amall.adapters.GeneralNewsAdapter;
import com.zx.amall.base.BaseFragment;
import com.zx.amall.bean.ZxjlMesBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class GeneralNewsFragment extends BaseFragment {


    @Bind(R.id.xlv_general_news)
    XRecyclerView xlvGeneralNews;
    @Bind(R.id.tv_no_msg)
    TextView tv_no_msg;
    private String token;
    private GeneralNewsAdapter generalNewsAdapter;
    private List<ZxjlMesBean.ListBean> list;
    /**
     * A 1-based page number, sent to the server as text; refresh resets it to 1 and load-more
     * increments it before the request.
     */
    private int currentPage = 1;
    /**
     * Set by the listener before each request and read when the reply arrives; true means the
     * reply replaces allList instead of extending it.
     */
    private boolean isRefresh = false;
    /**
     * Rows gathered across pages; this list is what the adapter is given.
     */
    private List<ZxjlMesBean.ListBean> allList = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.frament_general_news;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        token = SPUtils.getInstance().getString("token");
        getData();
        generalNewsAdapter = new GeneralNewsAdapter(getActivity());
        xlvGeneralNews.setLayoutManager(new LinearLayoutManager(getActivity()));
        xlvGeneralNews.setAdapter(generalNewsAdapter);
        xlvGeneralNews.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 and marks the reply to replace the list.
                currentPage = 1;
                isRefresh = true;
                getData();
            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                // The page is advanced before the request; onFailure steps it back, so the same
                // page is asked for again next time.
                currentPage++;
                getData();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    //通用消息
    private void getData() {
        getNetDataSub(mWorkerApiStores.queryZxjlMessage(SPUtils.getInstance().getString("token"),currentPage +""), new ApiCallback<ZxjlMesBean>() {
            @Override
            public void onSuccess(ZxjlMesBean model) {
                // Both spinners are stopped whichever request this was, since one callback serves
                // both refresh and load-more.
                xlvGeneralNews.refreshComplete();
                xlvGeneralNews.loadMoreComplete();
                if (isRefresh) {
                    // Old rows are dropped only once new data has arrived, so a failed refresh
                    // keeps the previous list.
                    allList.clear();
                }
                list = model.getList();
                // An empty page adds nothing; for example, a load-more past the last page leaves
                // allList unchanged.
                if (list.size() > 0) {
                    allList.addAll(list);
                }
                // Visibility follows the total rather than the last page, so an empty later page
                // still shows the list.
                if (allList.size() == 0) {
                    xlvGeneralNews.setVisibility(View.GONE);
                    tv_no_msg.setVisibility(View.VISIBLE);
                } else {
                    xlvGeneralNews.setVisibility(View.VISIBLE);
                    tv_no_msg.setVisibility(View.GONE);
                }
                generalNewsAdapter.setData(allList);
            }

            @Override
            public void onFailure(String msg) {
                xlvGeneralNews.refreshComplete();
                // Only load-more rolls back its increment: if page 3 fails, currentPage returns to
                // 2 and the next load-more asks for 3 again. A failed refresh leaves the page at
                // 1.
                if (!isRefresh) {
                    currentPage--;
                }
                xlvGeneralNews.loadMoreComplete();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields that were bound in onCreateView.
        ButterKnife.unbind(this);
    }
}
