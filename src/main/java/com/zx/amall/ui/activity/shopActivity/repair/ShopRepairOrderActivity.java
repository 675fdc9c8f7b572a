/*
 * Shows repair orders in five tabs, each backed by a ShopRepairOrderFragment that receives a
 * status value, an online filter and the trimmed search text through setdata. initView builds the
 * fragments, joins the ViewPager to the sliding tab bar and builds a popup menu, opened from the
 * title, that picks the filter. doBusiness wires the keyboard search action. Every filter change
 * or search pushes new arguments to all five fragments and only then posts a "ShopOrderRefresh"
 * event. mFragmentList, isOnline and order_edit's text are the shared state these paths read and
 * write.
 */
package com.zx.amall.ui.activity.shopActivity.repair;

import android.content.Context;
import android.content.Intent;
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
import com.zyyoona7.lib.EasyPopup;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class ShopRepairOrderActivity extends BaseActivity {


    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.tip)
    ImageView tip;
    @Bind(R.id.addNewOrder)
    TextView addNewOrder;
    @Bind(R.id.tital_Layout)
    RelativeLayout mTitalLayout;
    @Bind(R.id.order_edit)
    EditText order_edit;
    @Bind(R.id.search_relative)
    RelativeLayout searchRelative;
    @Bind(R.id.tab_sliding)
    SlidingTabLayout tabSliding;
    @Bind(R.id.order_vp)
    ViewPager orderVp;
    @Bind(R.id.content_Layout)
    LinearLayout mContentLayout;
    private EasyPopup mCirclePop;
    /**
     * Tab titles and status values are paired by index, so tab i's fragment gets orderStatus[i]
     * and the first tab gets an empty status. Every loop runs to orderTitles.length while indexing
     * orderStatus and mFragmentList, so both arrays must keep the same length.
     */
    private String[] orderTitles = {"全部", "待派单", "处理中", "待评价", "已完工"};
    private String[] orderStatus = {"", "1", "2", "4", "5"};
    private List<ShopRepairOrderFragment> mFragmentList = new ArrayList<>();
    /**
     * Holds the current filter: "" after the all_order menu item, "1" after online_order, "2"
     * after unline_order. A later search and any restored fragment reuse it.
     */
    private String isOnline = "";


    private int position;

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Without a "current" extra the pager opens on index 1, the second tab, not the first.
        position = getIntent().getIntExtra("current", 1);
        //生成fragment 初始化fragment的状态
        for (int i = 0; i < orderTitles.length; i++) {
            ShopRepairOrderFragment fragment = new ShopRepairOrderFragment();
            // At start-up every fragment gets an empty filter and whatever text order_edit holds
            // at that moment.
            fragment.setdata(orderStatus[i], "" , order_edit.getText().toString().trim());
            mFragmentList.add(fragment);
        }
        ShopPagerAdapter pageAdapter = new ShopPagerAdapter(getSupportFragmentManager());
        orderVp.setAdapter(pageAdapter);
        // A limit of 5 with five pages covers all four neighbours of any page, so every fragment
        // stays alive while the user switches tabs.
        orderVp.setOffscreenPageLimit(5);
        tabSliding.setViewPager(orderVp);
        orderVp.setCurrentItem(position, false);

        tabSliding.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The parameter hides the position field, so selecting a tab changes the page but
                // leaves the field at its starting value.
                orderVp.setCurrentItem(position, false );
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // The popup spans the full width and dims only mContentLayout, with black at 0.2, while it
        // is shown.
        mCirclePop = new EasyPopup(this)
                .setContentView(R.layout.layout_popup_menu)
                .setFocusAndOutsideEnable(false)
                .setBackgroundDimEnable(true)
                .setDimValue(0.2f)
                .setDimColor(mActivity.getResources().getColor(R.color.color_000000))
                //显示PopupWindow时背景变暗的View
                .setDimView(mContentLayout)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .createPopup();
        TextView allOrder = (TextView) mCirclePop.getView(R.id.all_order);
        TextView onlineOrder = (TextView) mCirclePop.getView(R.id.online_order);
        TextView offline = (TextView) mCirclePop.getView(R.id.unline_order);

        // Each of the three menu items runs the same steps: retitle, set isOnline, push the
        // arguments to all five fragments with the current trimmed search text, close the popup
        // and post the refresh event.
        allOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTitle.setText("全部订单");
                isOnline = "";
                String trim = order_edit.getText().toString().trim();
                for (int i = 0; i < orderTitles.length; i++) {
                    mFragmentList.get(i).setdata(orderStatus[i] , isOnline , trim);
                }
                mCirclePop.dismiss();
                // The event is posted only after every fragment holds the new arguments.
                EventBus.getDefault().post(new EventBusPublicBean() ,"ShopOrderRefresh" );
            }
        });

        onlineOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTitle.setText("线上订单");
                isOnline = "1";
                String trim = order_edit.getText().toString().trim();
                for (int i = 0; i < orderTitles.length; i++) {
                    mFragmentList.get(i).setdata(orderStatus[i], isOnline  , trim);
                }
                mCirclePop.dismiss();
                EventBus.getDefault().post(new EventBusPublicBean() ,"ShopOrderRefresh" );
            }
        });

        offline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTitle.setText("线下订单");
                isOnline = "2";
                String trim = order_edit.getText().toString().trim();
                for (int i = 0; i < orderTitles.length; i++) {
                    mFragmentList.get(i).setdata(orderStatus[i], isOnline , trim);
                }
                mCirclePop.dismiss();
                EventBus.getDefault().post(new EventBusPublicBean() ,"ShopOrderRefresh" );
            }
        });

    }

    @Override
    protected void getDataNet() {


    }

    @Override
    protected void initData(Bundle bundle) {


    }


    @Override
    protected void doBusiness(final Context mContext) {
        order_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a reload; other editor actions do
                // nothing here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) order_edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    String trim = order_edit.getText().toString().trim();
                    for (int i = 0; i < orderTitles.length; i++) {
                        mFragmentList.get(i).setdata(orderStatus[i], isOnline , trim);
                    }
                    EventBus.getDefault().post(new EventBusPublicBean() ,"ShopOrderRefresh" );
                }
                // Returning false even after a search leaves the event unconsumed, so the editor's
                // default handling still runs.
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the ViewBinder for this activity, filling the bound fields and attaching the click
        // listeners.
        ButterKnife.bind(this);

    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_repair_order;
    }


    @OnClick({R.id.title, R.id.back, R.id.addNewOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.title:
                // Shows the filter popup anchored to the title bar layout with zero x and y
                // offsets.
                mCirclePop.showAtAnchorView(mTitalLayout, 6, 7, 0,0);
                break;
            case R.id.addNewOrder:
                startActivity(new Intent(this, ShopAddNewRepairActivity.class));
                break;

        }
    }

    /**
     * Serves pages straight from mFragmentList and titles from orderTitles, so page i is always
     * the fragment and title for status i.
     */
    private class ShopPagerAdapter extends FragmentPagerAdapter {

        public ShopPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // When the FragmentManager already holds a fragment for this slot, such as after the
            // activity is recreated, the superclass returns that fragment instead of calling
            // getItem. It can then differ from the list entry. The fragment gets the current
            // arguments and replaces the entry, so later setdata loops reach the fragment actually
            // on screen.
            ShopRepairOrderFragment fragment = (ShopRepairOrderFragment) super.instantiateItem(container, position);
            if (fragment != mFragmentList.get(position)) {
                fragment.setdata(orderStatus[position], isOnline, order_edit.getText().toString().trim());
                mFragmentList.set(position, fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {

            // With the list filled in initView this is always 5.
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return orderTitles[position];
        }
    }
}
