/*
 * Presents five tabbed ShopOrderFragment pages, one for each entry of orderStatus, and narrows all
 * of them at once. The filters are an online/offline choice made in a popup and search text typed
 * in order_edit. initView builds the fragments, the pager and the popup, and doBusiness wires the
 * search key. Each popup choice and each search pushes the same status, filter and search values
 * into every fragment through setdata, then posts a ShopOrderRefresh event. ShopPagerAdapter
 * serves pages from mFragmentList and keeps that list pointing at the fragments the pager really
 * shows, so later setdata calls reach them.
 */
package com.zx.amall.ui.activity.shopActivity;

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
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ShopAddNewOLActivity;
import com.zx.amall.ui.fragment.ShopOrderFragment;
import com.zyyoona7.lib.EasyPopup;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class ShopOrderActivity extends BaseActivity {

    @Bind(R.id.order_edit)
    EditText order_edit;
    @Bind(R.id.search_relative)
    RelativeLayout searchRelative;
    @Bind(R.id.tab_sliding)
    SlidingTabLayout tabSliding;
    @Bind(R.id.order_vp)
    ViewPager orderVp;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.tip)
    ImageView mTip;
    @Bind(R.id.addNewOrder)
    TextView mAddNewOrder;
    @Bind(R.id.tital_Layout)
    RelativeLayout mTitalLayout;
    @Bind(R.id.content_Layout)
    LinearLayout mContentLayout;

    /**
     * orderTitles and orderStatus are parallel arrays: page i is labelled orderTitles[i] and its
     * fragment gets orderStatus[i], and the first page gets an empty status. The loops index
     * orderStatus by orderTitles.length, so both arrays must keep the same length.
     */
    private String[] orderTitles = new String[]{"全部", "待派工", "待进场", "正在施工", "已完工"};
    private String[] orderStatus = new String[]{"", "0", "1", "2", "6"};
    private List<ShopOrderFragment> mFragmentList = new ArrayList<>();
    private int position;
    private EasyPopup mCirclePop;
    /**
     * Online filter shared by all pages. It is empty after all_order, "0" after online_order and
     * "1" after unline_order, and the search key and instantiateItem reuse it.
     */
    private String isOnline = "";

    @Override
    public void initView(Bundle savedInstanceState, View parentView) {
        // The starting page comes from the "current" extra. Without that extra the pager opens on
        // index 1, which is the second tab, not the first.
        position = getIntent().getIntExtra("current", 1);
        for (int i = 0; i < orderTitles.length; i++) {
            ShopOrderFragment shopOrderFragment = new ShopOrderFragment();
            // Each fragment starts with only its status; its filter and search text stay empty
            // until the popup or the search key updates them.
            shopOrderFragment.setdata(orderStatus[i], "", "");
            mFragmentList.add(shopOrderFragment);
        }
        ShopPagerAdapter shopPagerAdapter = new ShopPagerAdapter(getSupportFragmentManager());
        orderVp.setAdapter(shopPagerAdapter);
        // With five pages, an off-screen limit of 5 keeps every page alive instead of letting
        // pages be torn down as they scroll away.
        orderVp.setOffscreenPageLimit(5);
        tabSliding.setViewPager(orderVp);
        orderVp.setCurrentItem(position,false);
        // Tapping a tab switches pages without the scroll animation. Tapping the current tab again
        // does nothing.
        tabSliding.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                orderVp.setCurrentItem(position,false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The popup spans the full width and dims mContentLayout while it is open. Each option
        // handler below closes it with dismiss.
        mCirclePop = new EasyPopup(this)
                .setContentView(R.layout.layout_popup_menu)
                .setFocusAndOutsideEnable(false)
                //是否允许点击PopupWindow之外的地方消失
                .setBackgroundDimEnable(true)
                //弹窗背景是否变暗
                .setDimValue(0.2f)
                .setDimColor(mActivity.getResources().getColor(R.color.color_000000))
                .setDimView(mContentLayout)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .createPopup();
        TextView all_order = (TextView) mCirclePop.getView(R.id.all_order);
        TextView online_order = (TextView) mCirclePop.getView(R.id.online_order);
        TextView unLine_order = (TextView) mCirclePop.getView(R.id.unline_order);
        // Each option sets the title and isOnline, then re-sends the status, filter and trimmed
        // search text to all five fragments. It then closes the popup and posts ShopOrderRefresh.
        // The post comes after the setdata loop, so anything reacting to that tag reads the new
        // values.
        all_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTitle.setText("全部订单");
                isOnline = "";
                String s = order_edit.getText().toString().trim();
                for (int i = 0; i < orderTitles.length; i++) {
                    mFragmentList.get(i).setdata(orderStatus[i], isOnline, s);
                }
                mCirclePop.dismiss();
                EventBus.getDefault().post(new EventBusPublicBean(), "ShopOrderRefresh");
            }
        });
        online_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTitle.setText("线上订单");
                isOnline = "0";
                String s = order_edit.getText().toString().trim();
                for (int i = 0; i < orderTitles.length; i++) {
                    mFragmentList.get(i).setdata(orderStatus[i], isOnline, s);
                }
                mCirclePop.dismiss();
                EventBus.getDefault().post(new EventBusPublicBean(), "ShopOrderRefresh");
            }
        });
        unLine_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTitle.setText("线下订单");
                isOnline = "1";
                String s = order_edit.getText().toString().trim();
                for (int i = 0; i < orderTitles.length; i++) {
                    mFragmentList.get(i).setdata(orderStatus[i], isOnline, s);
                }
                mCirclePop.dismiss();
                EventBus.getDefault().post(new EventBusPublicBean(), "ShopOrderRefresh");
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {


    }

    @Override
    protected void doBusiness(Context mContext) {
        order_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action key starts a query; any other editor action skips this
                // block.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = ((InputMethodManager) order_edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // The text is trimmed, so an all-space entry searches with an empty string,
                    // the same as no search. The current isOnline value is kept.
                    String s = order_edit.getText().toString().trim();
                    for (int i = 0; i < orderTitles.length; i++) {
                        mFragmentList.get(i).setdata(orderStatus[i], isOnline, s);
                    }
                    EventBus.getDefault().post(new EventBusPublicBean(), "ShopOrderRefresh");
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the refresh.
                return false;
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind finds ShopOrderActivity$$ViewBinder and calls its bind on this
        // activity, which fills the @Bind fields and sets the click listeners.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.title, R.id.back, R.id.addNewOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the title opens the online/offline filter popup anchored to the title bar.
            case R.id.title:
                mCirclePop.showAtAnchorView(mTitalLayout, 6, 7, 0,0);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.addNewOrder:
                // Opens ShopAddNewOLActivity without waiting for a result; this screen stays on
                // the back stack beneath it.
                startActivity(new Intent(this,ShopAddNewOLActivity.class));
                break;
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_shop_order;
    }

    @Override
    protected void getDataNet() {

    }

    private class ShopPagerAdapter extends FragmentPagerAdapter {
        public ShopPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance that initView already built, so the list must be filled before
            // the adapter is set.
            return mFragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter can return a fragment that its FragmentManager already holds,
            // for example after the activity is recreated, without calling getItem. That fragment
            // is then a different instance from the one in mFragmentList.
            ShopOrderFragment fragment = (ShopOrderFragment) super.instantiateItem(container, position);
            // In that case the reused fragment receives the current status, filter and search text
            // and replaces the list entry. This lets the popup and search handlers update the
            // fragment the pager actually shows.
            if (fragment != mFragmentList.get(position)) {
                fragment.setdata(orderStatus[position], isOnline, order_edit.getText().toString().trim());
                mFragmentList.set(position, fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return orderTitles[position];
        }
    }
}
