/*
 * Shows repair orders in three tabs, each a WorkRepairOrderFragment given a status code and the
 * current search text. initView builds one fragment per tab, stores them in mFragmentList and
 * hooks them to the ViewPager and tab strip. doBusiness wires the keyboard search action, which
 * pushes the new text into every fragment and then posts an event tagged "WorkOrderRefresh".
 * orderStatus, orderTitles and mFragmentList are parallel, indexed by tab position. The pager
 * adapter keeps mFragmentList pointing at the fragment instances the FragmentManager really holds,
 * so later setData calls reach live pages.
 */
package com.zx.amall.ui.activity.workerActivity.repair;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.EventBusBean.EventBusPublicBean;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class WorkRepairOrderListActivity extends BaseActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tital_Layout)
    RelativeLayout titalLayout;
    @Bind(R.id.order_edit)
    EditText orderEdit;
    @Bind(R.id.search_relative)
    RelativeLayout searchRelative;
    @Bind(R.id.tab_sliding)
    SlidingTabLayout tabSliding;
    @Bind(R.id.order_vp)
    ViewPager orderVp;
    @Bind(R.id.content_Layout)
    LinearLayout contentLayout;
    /**
     * Holds the trimmed search text as read in initView; the search action reads the edit box
     * directly instead of this field.
     */
    private String searchContent = "";
    /**
     * Status code per tab, parallel to orderTitles: tab 0 gets an empty code, tab 1 gets "2" and
     * tab 2 gets "5".
     */
    private String[] orderStatus = {"", "2", "5"};
    /**
     * Tab labels: all orders, order processing and order completed, in the same order as
     * orderStatus.
     */
    private String[] orderTitles = {"全部订单", "订单处理", "订单完成"};
    /**
     * Entry i is the fragment for tab i; after initView it holds exactly orderTitles.length
     * entries.
     */
    private List<WorkRepairOrderFragment> mFragmentList = new ArrayList<>();

    @Override
    protected int bindLayout() {
        return R.layout.activity_work_repair_order_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields from the inflated layout through the generated ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Each pass pairs tab i with orderStatus[i] and the trimmed search box text, so all three
        // fragments start with the same query.
        for (int i = 0; i < orderTitles.length; i++) {
            WorkRepairOrderFragment fragment = new WorkRepairOrderFragment();
            searchContent = orderEdit.getText().toString().trim();
            fragment.setData(orderStatus[i], searchContent);
            mFragmentList.add(fragment);
        }
        ShopPagerAdapter pagerAdapter = new ShopPagerAdapter(getSupportFragmentManager());
        orderVp.setAdapter(pagerAdapter);
        // With three pages and a limit of 3 on either side, every page stays created, so none is
        // destroyed when the user switches tabs.
        orderVp.setOffscreenPageLimit(3);//设置多少个预加载
        //初始化tablayout
        tabSliding.setViewPager(orderVp);
        // Passing false jumps to the first tab without a scroll animation; tab taps below do the
        // same.
        orderVp.setCurrentItem(0, false);
        // Reselecting the current tab is ignored.
        tabSliding.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                orderVp.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void getDataNet() {

    }

    @Override
    protected void doBusiness(Context mContext) {
        //软键盘的监听
        orderEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; any other action falls through
                // untouched.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    ((InputMethodManager) orderEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Updates fragment i with its own status code and the new trimmed text; this
                    // relies on the list holding one fragment per title.
                    for (int i = 0; i < orderTitles.length; i++) {
                        mFragmentList.get(i).setData(orderStatus[i], orderEdit.getText().toString().trim());
                    }
                    // The event is posted only after every fragment has the new query, so a
                    // subscriber that reloads on this tag sees the updated text.
                    EventBusPublicBean eventBusPublicBean = new EventBusPublicBean();
                    EventBus.getDefault().post(eventBusPublicBean, "WorkOrderRefresh");
                }
                // Returning false leaves the action unconsumed, so default editor handling still
                // runs.
                return false;
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Serves pages from mFragmentList and titles from orderTitles.
     */
    private class ShopPagerAdapter extends FragmentPagerAdapter {

        public ShopPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            // The base adapter asks for a new item only when its FragmentManager has no fragment
            // stored for this position.
            return mFragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After the activity is recreated, the FragmentManager can hand back a restored
            // fragment instead of the one in the list. That fragment then receives its tab's
            // status and the current text, and replaces the list entry. Example: when position 1
            // is restored, it gets "2" and the box text, and mFragmentList[1] becomes that
            // instance.
            WorkRepairOrderFragment fragment = (WorkRepairOrderFragment) super.instantiateItem(container, position);
            if (fragment != mFragmentList.get(position)) {
                fragment.setData(orderStatus[position], orderEdit.getText().toString().trim());
                mFragmentList.set(position, fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Three pages, one per entry built in initView.
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return orderTitles[position];
        }
    }
}
