/*
 * Shows a shop's work dashboard: counts of jobs waiting for dispatch, waiting to enter the site,
 * under construction, and pending matters, plus an optional repair count. The counts come from the
 * shop API and are fetched again on every resume and on pull-to-refresh. They fill text views that
 * ButterKnife binds in onCreateView and releases in onDestroyView, and they are also packed into
 * WorkStatusBean items for grid pages. Clicks on the bound rows go to onViewClicked and taps on
 * grid items go to onItemClick. Both open the matching activity, passing a "current" index of 1 to
 * 3 to ShopOrderActivity for the three order states.
 */
package com.zx.amall.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zx.amall.R;
import com.zx.amall.adapters.ShopGVPagerAdapter;
import com.zx.amall.adapters.WorkGVAdapter;
import com.zx.amall.base.BaseFragment;
import com.zx.amall.bean.WorkStatusBean;
import com.zx.amall.bean.shopBean.ShopHomeNumBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.ui.activity.shopActivity.ShopOrderActivity;
import com.zx.amall.ui.activity.shopActivity.repair.ShopRepairOrderActivity;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ShopProjectCommitActivity;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ShopProjectComplainActivity;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ShopProjectMatterActivity;
import com.zx.amall.ui.activity.wallet.MyWalletActivity;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.WMItemView;

import java.util.ArrayList;

/**
 * 功能作用：商家---我的工作
 */
public class ShopWorkFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    @Bind(R.id.wm_ordermanager)
    WMItemView wmOrdermanager;
    @Bind(R.id.wm_prijectsx)
    WMItemView wmPrijectsx;
    @Bind(R.id.wm_projectpj)
    WMItemView wmProjectpj;
    @Bind(R.id.wm_projectts)
    WMItemView wmProjectts;
    @Bind(R.id.wm_my_wallet)
    WMItemView wmMyWallet;
    /**
     * The spinner is switched on in onResume and switched off in both request callbacks.
     */
    @Bind(R.id.srl_worker)
    SwipeRefreshLayout srlWorker;
    @Bind(R.id.text_waiting_num)
    TextView textWaitingNum;
    @Bind(R.id.working_num)
    TextView workingNum;
    @Bind(R.id.waterdoing_num)
    TextView waterdoing_Num;
    @Bind(R.id.text_waiting_paigong)
    TextView textWaitingPaiGong;//待派工数

    @Bind(R.id.repair_num)
    TextView repair_num;//维修数

    @Bind(R.id.rl_repair)
    RelativeLayout rl_repair;

    /**
     * This container is shown only when the server returns a repair count.
     */
    @Bind(R.id.ll_repair)
    LinearLayout ll_repair;


    @Bind(R.id.rl_waiting_jinchang)
    RelativeLayout rlWaitingTo;
    @Bind(R.id.rl_working)
    RelativeLayout rlWorking;
    @Bind(R.id.rl_waiting_shixiang)
    RelativeLayout rlWaitingToThing;
    @Bind(R.id.rl_waiting_paigong)
    RelativeLayout rlWaitingPaiGong;


    private String token;
    /**
     * Order matters here. Index i pairs with index i of numList, and these exact strings are what
     * onItemClick compares, so renaming a title here silently disables its branch there.
     */
    private String[] mTitles = {"待派工", "待进场", "正在施工", "待办事项"};
    private ArrayList<WorkStatusBean> workStatusList;
    /**
     * Reused across requests and cleared before each fill, so a refresh replaces the counts
     * instead of appending to them.
     */
    private ArrayList<Integer> numList = new ArrayList<>();

    private int pageCount;
    /**
     * Number of grid items per page; initView derives pageCount from it.
     */
    private int pageSize = 4;

    @Override
    public int bindLayout() {
        return R.layout.shop_work_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        token = SPUtils.getInstance().getString("token");
        // The * 1.0 forces floating-point division before rounding up. With 4 titles and pageSize
        // 4, ceil(1.0) gives 1 page; with 5 titles, integer 5/4 would give 1, but ceil(1.25) gives
        // 2.
        pageCount = (int) Math.ceil(mTitles.length * 1.0 / pageSize);
        workStatusList = new ArrayList<WorkStatusBean>();
        // Fetches once when the view is set up; the refresh listener below repeats the same
        // request on a swipe.
        getLinesHomeNumRequest();
        srlWorker.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getLinesHomeNumRequest();
            }
        });
    }

    @Override
    public void onResume() {
        // The spinner is shown before the request so that either callback's setRefreshing(false)
        // is what ends it.
        srlWorker.setRefreshing(true);
        getLinesHomeNumRequest();
        super.onResume();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout named by bindLayout. ButterKnife then binds into that
        // view, so the @Bind fields hold views only from here until onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view hierarchy is torn down.
        ButterKnife.unbind(this);
    }


    /**
     * 获取待办事项数量
     */
    public void getLinesHomeNumRequest() {
        // The token is read from shared preferences on each call, so a newly stored token is used
        // without recreating the fragment.
        String token = SPUtils.getInstance().getString("token");
        // getNetDataSub runs the reminderNumber call and reports to one of the two callbacks
        // below.
        getNetDataSub(mShopApiStores.reminderNumber(token), new ApiCallback<ShopHomeNumBean>() {
            @Override
            public void onSuccess(ShopHomeNumBean model) {
                // The spinner stops before the status check, so it also stops for replies other
                // than "200", which change nothing else and leave the old counts on screen.
                srlWorker.setRefreshing(false);
                ArrayList<View> viewList = new ArrayList<View>();
                // Status is compared as a string; only the exact text "200" updates the views.
                if (model.getStatus().equals("200")) {
                    ShopHomeNumBean.ObjectBean num = model.getObject();
                    textWaitingNum.setText(num.getWaitJinCang() + "");
                    workingNum.setText(num.getWaitShiGong() + "");
                    waterdoing_Num.setText(num.getWaitMatter() + "");
                    textWaitingPaiGong.setText(num.getWaitPaiGong() + "");
                    // A null repairs value hides the whole repair block with GONE so it takes no
                    // space; any non-null value shows the block and writes the value into
                    // repair_num.
                    if (num.repairs != null) {
                        ll_repair.setVisibility(View.VISIBLE);
                        repair_num.setText(num.repairs);
                    } else {
                        ll_repair.setVisibility(View.GONE);
                    }

                    // Clearing both lists first keeps numList index i aligned with mTitles[i].
                    // Without it, a second refresh would append four more counts, and get(i) would
                    // keep reading the first set.
                    numList.clear();
                    workStatusList.clear();
                    // Counts are added in mTitles order: dispatch, enter site, construction,
                    // matters. Only this list has to follow that order; the text views above are
                    // filled field by field.
                    numList.add(num.getWaitPaiGong());
                    numList.add(num.getWaitJinCang());
                    numList.add(num.getWaitShiGong());
                    numList.add(num.getWaitMatter());
                    for (int i = 0; i < mTitles.length; i++) {
                        workStatusList.add(new WorkStatusBean(mTitles[i], numList.get(i)));
                    }
                    // Each page gets its own GridView, with the full list, its page index and
                    // pageSize handed to WorkGVAdapter, and this fragment as item-click listener.
                    // With the current single page, i is only 0.
                    for (int i = 0; i < pageCount; i++) {
                        GridView gv = (GridView) LayoutInflater.from(getActivity()).inflate(R.layout.gridview_layout, null);
                        gv.setAdapter(new WorkGVAdapter(getActivity(), i, workStatusList, pageSize));
                        //每一个GridView作为一个View对象添加到ViewPager集合中
                        viewList.add(gv);
                        //设置item的点击监听
                        gv.setOnItemClickListener(ShopWorkFragment.this);
                    }
                    // the pager adapter is created but not attached to any view
                    new ShopGVPagerAdapter(viewList);
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure the counts keep their previous values and only the spinner stops.
                srlWorker.setRefreshing(false);
            }
        });
    }

    /**
     * These ids match the views the binder gives listeners to. An id added here needs a matching
     * view in the layout, or binding fails.
     */
    @OnClick({R.id.rl_waiting_paigong, R.id.rl_waiting_jinchang, R.id.rl_working, R.id.rl_waiting_shixiang, R.id.rl_repair, R.id.wm_ordermanager, R.id.wm_prijectsx, R.id.wm_projectpj, R.id.wm_projectts, R.id.wm_my_wallet})
    public void onViewClicked(View view) {
        // The three order-state rows open ShopOrderActivity with "current" set to 1, 2 or 3.
        // wm_ordermanager opens the same activity with no extras, leaving the choice of tab to the
        // receiver.
        switch (view.getId()) {
            case R.id.rl_waiting_paigong://待派工
                Intent intent = new Intent(getActivity(), ShopOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("current", 1);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.rl_waiting_jinchang://待进场
                Intent intent2 = new Intent(getActivity(), ShopOrderActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("current", 2);
                intent2.putExtras(bundle2);
                startActivity(intent2);
                break;
            case R.id.rl_working://正在施工
                Intent intent3 = new Intent(getActivity(), ShopOrderActivity.class);
                Bundle bundle3 = new Bundle();
                bundle3.putInt("current", 3);
                intent3.putExtras(bundle3);
                startActivity(intent3);
                break;
            case R.id.rl_waiting_shixiang://待办事项
                // rl_waiting_shixiang and wm_prijectsx both open ShopProjectMatterActivity.
                startActivity(new Intent(getActivity(), ShopProjectMatterActivity.class));
                break;
            case R.id.rl_repair://维修订单
                startActivity(new Intent(getActivity(), ShopRepairOrderActivity.class));
                break;
            case R.id.wm_ordermanager://订单管理
                startActivity(new Intent(getActivity(), ShopOrderActivity.class));
                break;
            case R.id.wm_prijectsx://事项管理
                startActivity(new Intent(getActivity(), ShopProjectMatterActivity.class));
                break;
            case R.id.wm_projectpj://评价管理
                startActivity(new Intent(getActivity(), ShopProjectCommitActivity.class));
                break;
            case R.id.wm_projectts://工程投诉
                startActivity(new Intent(getActivity(), ShopProjectComplainActivity.class));
                break;
            case R.id.wm_my_wallet://我的钱包
                // Uses the base class's mActivity as the context, where the other branches use
                // getActivity().
                startActivity(new Intent(mActivity, MyWalletActivity.class));
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast relies on WorkGVAdapter returning a WorkStatusBean from getItemAtPosition.
        WorkStatusBean workStatusBean = (WorkStatusBean) parent.getItemAtPosition(position);
        String titles = workStatusBean.getTitles();
        // Dispatch is by title text. A title matching none of these branches does nothing, and the
        // "current" values repeat those in onViewClicked: dispatch 1, enter site 2, construction
        // 3.
        if (titles.equals("待派工")) {
            Intent intent = new Intent(getActivity(), ShopOrderActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("current", 1);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (titles.equals("待进场")) {
            Intent intent2 = new Intent(getActivity(), ShopOrderActivity.class);
            Bundle bundle2 = new Bundle();
            bundle2.putInt("current", 2);
            intent2.putExtras(bundle2);
            startActivity(intent2);
        } else if (titles.equals("正在施工")) {
            Intent intent3 = new Intent(getActivity(), ShopOrderActivity.class);
            Bundle bundle3 = new Bundle();
            bundle3.putInt("current", 3);
            intent3.putExtras(bundle3);
            startActivity(intent3);
        } else if (titles.equals("待办事项")) {
            startActivity(new Intent(getActivity(), ShopProjectMatterActivity.class));
        }
    }
}
