/*
 * Shows a paged list of work items for the logged-in user that can be searched by project name and
 * filtered by status. initView reads the token, user id and user type from shared preferences and
 * wires the adapter, the filter popup and the refresh, load-more, search and item-click listeners.
 * Pull to refresh, the search key, each filter choice and the "refresh_MatterList" event all reset
 * currentPage to 1, clear mItemLists and call getMatterRequest, which appends the returned page.
 * currentPage, mTotalPage and workStatus are shared by those paths and by the request. Tapping a
 * row opens ShopPMDetailsActivity with that row's id.
 */
package com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zx.amall.R;
import com.zx.amall.adapters.MatterAdapter;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.EventBusBean.EventBusUpLoadBean;
import com.zx.amall.bean.shopBean.ShopProjectMatterBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.LogUtils;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.GuToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class ShopProjectMatterActivity extends BaseActivity {

    @Bind(R.id.matter_edit)
    EditText matterEdit;
    @Bind(R.id.search_relative)
    LinearLayout searchRelative;
    @Bind(R.id.matter_recycle)
    RecyclerView matterRecycle;
    @Bind(R.id.gu_toolbar)
    GuToolBar guToolbar;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.iv_shaixuan)
    ImageView ivShaixuan;
    @Bind(R.id.ll_shaixuan)
    LinearLayout llShaixuan;

    /**
     * Set in initView, but getMatterRequest reads the token from SPUtils again instead of using
     * this field.
     */
    private String token = "";
    private String userId = "";
    /**
     * "1" or "2" sends userId as applyUserId and "3" sends it as zjUserId. Any other value sends
     * no user id.
     */
    private String userType = "";

    /**
     * The adapter shows this same list, so it is cleared and appended in place and then followed
     * by notifyDataSetChanged.
     */
    private ArrayList<ShopProjectMatterBean.ListBean> mItemLists;
    private MatterAdapter adapter = null;
    /**
     * currentPage is the 1-based page sent with each request. mTotalPage stays 0 until a
     * successful response, so load more sends nothing before then.
     */
    private int currentPage = 1;
    private int mTotalPage = 0;
    /**
     * An empty string means no status filter. The popup sets it to "", "0", "2" or "1".
     */
    private String workStatus = "";

    private ShaiXuanPoPWindow shaiXuanPoPWindow;

    @Override
    protected int bindLayout() {
        return R.layout.activity_shop_project_matter;
    }

    @Override
    protected void initData(Bundle state) {

    }

    /**
     * Toggles the filter popup, which must already have been built in initView. The offsets are
     * 50dp and 5dp in pixels; at density 3.0 that is -150px horizontally and 15px down from
     * ivShaixuan.
     */
    @OnClick({R.id.ll_shaixuan})
    public void onViewClicked() {
        if (shaiXuanPoPWindow.isShowing()) {
            shaiXuanPoPWindow.dismiss();
        } else {
            int xoff = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,50, getResources().getDisplayMetrics());
            int yoff = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,5, getResources().getDisplayMetrics());
            shaiXuanPoPWindow.showAsDropDown(ivShaixuan, -xoff, yoff);
        }
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // These are the shared preference keys "token", "userid" and "ZxjlType".
        token = SPUtils.getInstance().getString("token");
        userId = SPUtils.getInstance().getString("userid");
        userType = SPUtils.getInstance().getString("ZxjlType");
        LogUtils.e("userType:" + userType);

        guToolbar.setLeftImageClickListener(new View.OnClickListener() {   // 左侧按钮点击事件
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The popup is configured only once, here. onViewClicked only shows or dismisses it.
        shaiXuanPoPWindow = new ShaiXuanPoPWindow(this);
        shaiXuanPoPWindow.setBackgroundDrawable(null);
        shaiXuanPoPWindow.setOutsideTouchable(true);
        shaiXuanPoPWindow.setFocusable(true);

        mItemLists = new ArrayList<>();
        adapter = new MatterAdapter(R.layout.matter_child_layout, mItemLists);
        matterRecycle.setLayoutManager(new LinearLayoutManager(mActivity));
        matterRecycle.setAdapter(adapter);

        // The adapter shows this page whenever mItemLists has no rows, for example while a cleared
        // list waits for the response.
        View emptyView = getLayoutInflater().inflate(R.layout.public_empty_page,null,false);
        adapter.setEmptyView(emptyView);

        // 搜索框输入时的监听事件
        initSearchData();

        //下拉刷新，事件回调
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is cleared first so the new first page replaces the old rows instead of
                // being added after them.
                mItemLists.clear();
                // 刷新数据--更新数据--完成后关闭刷新
                currentPage = 1;
                getMatterRequest();
                // The spinner closes as soon as the request is sent, not when it returns.
                mRefreshLayout.finishRefresh();
            }
        });
        //加载更多，事件回调
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                //加载更多--更新数据--完成后关闭加载更多
                currentPage++;
                // With mTotalPage 3 and currentPage 3, currentPage becomes 4, no request is sent
                // and the footer just closes.
                if (currentPage <= mTotalPage){
                    getMatterRequest();
                }
                mRefreshLayout.finishLoadMore();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's bean comes from the adapter by position, and only its id is passed on,
                // under the key "id".
                ShopProjectMatterBean.ListBean listBean = (ShopProjectMatterBean.ListBean)adapter.getItem(position);
                Intent intent = new Intent(mActivity,ShopPMDetailsActivity.class);
                Bundle build = new Bundle();
                build.putString("id",listBean.getId());
                intent.putExtras(build);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void getDataNet() {
        getMatterRequest();
    }

    /**
     * Sends one page of results for the current filters, and on status "200" appends it to
     * mItemLists. Callers that start over must reset currentPage and clear mItemLists first;
     * the adapter is told at once, so the cleared rows are not shown while the page loads.
     */
    public void getMatterRequest() {
        adapter.notifyDataSetChanged();
        HashMap<String, Object> map = new HashMap<>();
        // Which user-id key is sent depends on userType, so one endpoint serves both roles.
        if(userType.equals("1") || userType.equals("2")){
            map.put("applyUserId",userId);
        }else if (userType.equals("3")) {
            map.put("zjUserId",userId);
        }
        // Whatever is in the search box is sent as projectName; an empty box sends an empty
        // string.
        map.put("projectName",matterEdit.getText().toString());
        map.put("workStatus",workStatus);
        // The filter map is turned into JSON and AES-encrypted, then sent with the token and
        // currentPage.
        String key = JSONObject.toJSONString(map);
        String encrypt = AesEncryptionUtil.encrypt(key);
        LogUtils.e("key:" + encrypt);
        getNetDataSub(mShopApiStores.workmattersList(SPUtils.getInstance().getString("token"),encrypt,
                currentPage), new ApiCallback<ShopProjectMatterBean>() {
            @Override
            public void onSuccess(ShopProjectMatterBean model) {
                LogUtils.e("model:" + model.getStatus());
                // Status is compared as the string "200". Any other status leaves both the list
                // and mTotalPage unchanged.
                if (model.getStatus().equals("200")){
                    ShopProjectMatterBean.ObjectBean objectBean = model.getObject();
                    // Refreshed on each success, this value is the bound that onLoadMore checks.
                    mTotalPage = objectBean.getTotalPage();
                    List<ShopProjectMatterBean.ListBean> list = model.getList();
                    mItemLists.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.e(msg);
                // A failed later page is asked for again by the next pull.
                if (currentPage > 1) {
                    // For example, if page 3 fails, currentPage goes back to 2, so the next pull
                    // asks for 3 again.
                    currentPage--;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the generated ViewBinder to fill the @Bind fields and to route taps on the filter
        // row to onViewClicked.
        ButterKnife.bind(this);
    }

    private void initSearchData() {
        matterEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action hides the keyboard and reloads from page 1. Returning
                // false lets the editor's default handling run for every action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputManager = (InputMethodManager) matterEdit.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    currentPage = 1;
                    mItemLists.clear();
                    getMatterRequest();
                }
                return false;
            }
        });
    }

    @Subscriber(tag = "refresh_MatterList")
    public void setRefreshMatter(EventBusUpLoadBean event) {
        mItemLists.clear();
        currentPage = 1;
        getMatterRequest();
    }

    /**
     * A dropdown offering four status choices. Each choice sets workStatus, closes the popup and
     * reloads from page 1.
     */
    private class ShaiXuanPoPWindow extends PopupWindow {

        private Context context;

        public ShaiXuanPoPWindow(Context context) {
            super(context);

            this.context = context;
            init(context);
        }

        private void init(Context context) {

            View view = LayoutInflater.from(context).inflate(R.layout.item_more, null);

            // Wrap-content sizing fits the popup to the item_more layout.
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            setContentView(view);

            TextView tvAll = (TextView) view.findViewById(R.id.tv_all);
            TextView tvWaiteDo = (TextView) view.findViewById(R.id.tv_waite_do);
            TextView tvNoPass = (TextView) view.findViewById(R.id.tv_no_pass);
            TextView tvPass = (TextView) view.findViewById(R.id.tv_pass);

            tvAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The four listeners differ only in this code: "" for tv_all, "0" for
                    // tv_waite_do, "2" for tv_no_pass and "1" for tv_pass.
                    workStatus = "";
                    currentPage = 1;
                    // The popup closes before the list is cleared and the request is sent.
                    dismiss();
                    mItemLists.clear();
                    getMatterRequest();
                }
            });

            tvWaiteDo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    workStatus = "0";
                    currentPage = 1;
                    dismiss();
                    mItemLists.clear();
                    getMatterRequest();
                }
            });
            tvNoPass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    workStatus = "2";
                    currentPage = 1;
                    dismiss();
                    mItemLists.clear();
                    getMatterRequest();
                }
            });
            tvPass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    workStatus = "1";
                    currentPage = 1;
                    dismiss();
                    mItemLists.clear();
                    getMatterRequest();
                }
            });
        }
    }
}
