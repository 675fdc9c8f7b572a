/*
 * Shows a worker dashboard: a pull-to-refresh area with four pending-task counters fetched from
 * the server, plus shortcut rows that open project, matter, repair, wallet, study, test-center and
 * punch-in screens. initView sets up the refresh spinner. onResume, doBusiness and each pull all
 * call getLinesHomeNumRequest, whose callback writes the counts into the TextViews and rebuilds
 * the status beans and the paged grid views. Taps on bound rows go through onViewClicked and taps
 * on grid cells through onItemClick. Punch-in is gated by getPermission, and the permission result
 * is relayed to EasyPermissions.
 */
package com.zx.amall.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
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
import com.zx.amall.ui.activity.punchin.PunchInActivity;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ShopProjectMatterActivity;
import com.zx.amall.ui.activity.wallet.MyWalletActivity;
import com.zx.amall.ui.activity.workerActivity.repair.WorkRepairOrderListActivity;
import com.zx.amall.ui.activity.workerActivity.testcenter.TestCenterActivity;
import com.zx.amall.ui.activity.workerActivity.wokerstudy.WorkerStudyActivity;
import com.zx.amall.ui.activity.workerActivity.workerproject.WorkerProActivity;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.WMItemView;

import java.util.ArrayList;

import pub.devrel.easypermissions.EasyPermissions;

public class WorkExeworkFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @Bind(R.id.image)
    ImageView mImage;
    @Bind(R.id.testcenter)
    WMItemView mTestcenter;
    @Bind(R.id.workerpro)
    WMItemView mWorkerpro;
    @Bind(R.id.workeritem)
    WMItemView mWorkeritem;
    @Bind(R.id.workerstudy)
    WMItemView mWorkerstudy;
    @Bind(R.id.wm_my_wallet)
    WMItemView wmMyWallet;
    @Bind(R.id.daka)
    WMItemView daka;
    @Bind(R.id.daka_zj)
    WMItemView daka_zj;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;
    @Bind(R.id.text_waiting_num)
    TextView textWaitingNum;
    @Bind(R.id.working_num)
    TextView workingNum;
    @Bind(R.id.waterdoing_num)
    TextView waterdoing_Num;
    @Bind(R.id.repair_num)
    TextView repair_num;
    @Bind(R.id.rl_waiting_to)
    RelativeLayout rlWaitingTo;
    @Bind(R.id.rl_working)
    RelativeLayout rlWorking;
    @Bind(R.id.rl_waiting_to_thing)
    RelativeLayout rlWaitingToThing;
    /**
     * Read from shared preferences in initView; the request itself reads the token again each time
     * it runs.
     */
    private String mToken;
    /**
     * Number of grid pages. Four titles at three per page gives ceil(4/3) = 2.
     */
    private int pageCount;
    /**
     * Status titles, aligned by index with numList and with the grid positions handled in
     * onItemClick.
     */
    private String[] mTitles = {"待进场", "正在施工", "待办事项", "售后报修"};
    /**
     * Emptied and refilled on every successful response, one bean per title.
     */
    private ArrayList<WorkStatusBean> workStatusList = new ArrayList<>();
    /**
     * Cells per grid page; passed to each WorkGVAdapter together with its page index.
     */
    private int pageSize = 3;
    /**
     * Counts in the same order as mTitles. It holds exactly four entries after each success, which
     * the title loop relies on when it indexes by title.
     */
    private ArrayList<Integer> numList = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.work_wk_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        mToken = SPUtils.getInstance().getString("token");
        // Multiplying by 1.0 forces floating division: 4 / 3.0 = 1.33, and the ceiling is 2.
        // Integer division would give 1 and leave the fourth title without a page.
        pageCount = (int) Math.ceil(mTitles.length * 1.0 / pageSize);
        String str = SPUtils.getInstance().getString("ZxjlType");
        daka.setVisibility(View.VISIBLE);
        daka_zj.setVisibility(View.GONE);
        swipe_refresh.setColorSchemeResources(R.color.colorAccent,
                R.color.colorPrimary, R.color.camera_progress_three);
        swipe_refresh
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    public void onRefresh() {
                        getLinesHomeNumRequest();
                    }
                });
    }

    @Override
    public void onResume() {
        // The spinner is shown before the request; both the success and failure callbacks turn it
        // off.
        swipe_refresh.setRefreshing(true);
        getLinesHomeNumRequest();
        super.onResume();
    }

    @Override
    public void doBusiness(Context mContext) {
        getLinesHomeNumRequest();
    }

    public void getLinesHomeNumRequest() {
        // Both callbacks stop the spinner first, so it never stays on once a response or failure
        // arrives. Only status "200" updates the views; any other status leaves the previous
        // counts on screen.
        getNetDataSub(mShopApiStores.reminderNumber(SPUtils.getInstance().getString("token")), new ApiCallback<ShopHomeNumBean>() {
            @Override
            public void onSuccess(ShopHomeNumBean model) {
                swipe_refresh.setRefreshing(false);
                ArrayList<View> viewList = new ArrayList<View>();
                if (model.getStatus().equals("200")) {
                    ShopHomeNumBean.ObjectBean mBean = model.getObject();
                    // Concatenating with the empty string turns the integer count into text.
                    // Passing the int directly to setText would treat it as a string resource id.
                    textWaitingNum.setText("" + mBean.getWaitJinCang());
                    workingNum.setText("" + mBean.getWaitShiGong());
                    waterdoing_Num.setText("" + mBean.getWaitMatter());
                    repair_num.setText(mBean.repairs);
                    // drop counts from earlier requests so each refresh shows current values
                    numList.clear();
                    workStatusList.clear();
                    // Added in title order, so numList.get(i) in the loop below is the count for
                    // mTitles[i].
                    numList.add(mBean.getWaitJinCang());
                    numList.add(mBean.getWaitShiGong());
                    numList.add(mBean.getWaitMatter());
                    numList.add(mBean.getWaitPaiGong());
                    for (int i = 0; i < mTitles.length; i++) {
                        WorkStatusBean mWorkStatusBean = new WorkStatusBean(mTitles[i], numList.get(i));
                        workStatusList.add(mWorkStatusBean);
                    }
                    // With pageCount 2, the loop inflates two grids. Adapter 0 gets page index 0
                    // and adapter 1 gets index 1, and both receive the whole status list and the
                    // page size.
                    for (int i = 0; i < pageCount; i++) {
                        GridView gridView = (GridView) LayoutInflater.from(getActivity()).inflate(R.layout.gridview_layout, null);
                        gridView.setAdapter(new WorkGVAdapter(getActivity(), i, workStatusList, pageSize));
                        // The fragment itself is the item listener, so a tap on any cell of any
                        // page lands in onItemClick.
                        gridView.setOnItemClickListener(WorkExeworkFragment.this);
                        viewList.add(gridView);
                    }
                    ShopGVPagerAdapter mPagerAdapter = new ShopGVPagerAdapter(viewList);
                }
            }

            @Override
            public void onFailure(String msg) {
                swipe_refresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fields are bound onto the view returned by the base class. ButterKnife.unbind in
        // onDestroyView nulls them again after the view is torn down.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * One handler for every clickable id. WorkerProActivity gets a "current" extra of 0 from the
     * waiting row and the project item, and 1 from the working row. Both punch-in ids go through
     * the same permission check.
     */
    @OnClick({R.id.rl_working, R.id.wm_my_wallet, R.id.rl_waiting_to, R.id.daka, R.id.daka_zj,
            R.id.rl_waiting_to_thing, R.id.testcenter, R.id.workerstudy, R.id.workeritem, R.id.workerpro, R.id.rl_repair_to_thing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_waiting_to:
                Intent mIntent2 = new Intent(mActivity, WorkerProActivity.class);
                Bundle mBundle2 = new Bundle();
                mBundle2.putInt("current", 0);
                mIntent2.putExtras(mBundle2);
                startActivity(mIntent2);
                break;
            case R.id.rl_waiting_to_thing:
                startActivity(new Intent(mActivity, ShopProjectMatterActivity.class));
                break;
            case R.id.daka:
                getPermission();
                break;
            case R.id.daka_zj:
                getPermission();
                break;
            case R.id.rl_working:
                Intent mIntent1 = new Intent(mActivity, WorkerProActivity.class);
                Bundle mBundle1 = new Bundle();
                mBundle1.putInt("current", 1);
                mIntent1.putExtras(mBundle1);
                startActivity(mIntent1);
                break;
            case R.id.wm_my_wallet:
                startActivity(new Intent(mActivity, MyWalletActivity.class));
                break;
            case R.id.testcenter:
                startActivity(new Intent(mActivity, TestCenterActivity.class));
                break;
            case R.id.workerstudy:
                startActivity(new Intent(mActivity, WorkerStudyActivity.class));
                break;
            case R.id.workeritem:
                startActivity(new Intent(mActivity, ShopProjectMatterActivity.class));
                break;
            case R.id.workerpro:
                Intent mIntent4 = new Intent(mActivity, WorkerProActivity.class);
                Bundle mBundle4 = new Bundle();
                mBundle4.putInt("current", 0);
                mIntent4.putExtras(mBundle4);
                startActivity(mIntent4);
                break;
            case R.id.rl_repair_to_thing:
                startActivity(new Intent(mActivity, WorkRepairOrderListActivity.class));
                break;
        }
    }

    /**
     * Opens punch-in directly when fine location is already granted. Otherwise it asks for that
     * permission with request code 0 and the shown rationale text, and opens nothing on this tap.
     */
    public void getPermission(){
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            startActivity(new Intent(mActivity, PunchInActivity.class));
        } else {
            // 没有权限
            EasyPermissions.requestPermissions(mActivity, "定位权限是必要的权限，如不开启则不能使用该功能。", 0, perms);
        }
    }

    /**
     * Runs the framework's handling first, then passes the same result to EasyPermissions with
     * this fragment as the receiver.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Positions follow the title order. 0 and 1 open the project screen with "current" set to 0 or
     * 1, and 2 opens the matter list, matching the rows bound for the same statuses. Any other
     * position is ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            Intent mIntent2 = new Intent(mActivity, WorkerProActivity.class);
            Bundle mBundle2 = new Bundle();
            mBundle2.putInt("current", 0);
            mIntent2.putExtras(mBundle2);
            startActivity(mIntent2);
        } else if (position == 1) {
            Intent mIntent4 = new Intent(mActivity, WorkerProActivity.class);
            Bundle mBundle4 = new Bundle();
            mBundle4.putInt("current", 1);
            mIntent4.putExtras(mBundle4);
            startActivity(mIntent4);
        } else if (position == 2) {
            startActivity(new Intent(mActivity, ShopProjectMatterActivity.class));
        }
    }
}
