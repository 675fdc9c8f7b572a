/*
 * Shows the worker's projects as three swipeable tabs, each a WorkerProFragment handed one status
 * code, with a search box that broadcasts its keyword. initView builds the fragments in tab order,
 * attaches them through WorkerPagerAdapter and links the tab strip to the pager, while doBusiness
 * wires the search box. A search leaves this screen only as an EventBusPublicBean posted under the
 * "serachworkerpro" tag, so filtering is up to whatever subscribes to that tag.
 */
package com.zx.amall.ui.activity.workerActivity.workerproject;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.base.BaseFragment;
import com.zx.amall.bean.EventBusBean.EventBusPublicBean;
import com.zx.amall.ui.fragment.workerprofragment.WorkerProFragment;
import com.zx.amall.view.GuToolBar;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

/**
 * 工人 工程
 */

public class WorkerProActivity extends BaseActivity {
    @Bind(R.id.guToolBar)
    GuToolBar mGuToolBar;
    @Bind(R.id.serach_editview)
    EditText mSerachEditview;
    @Bind(R.id.slidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @Bind(R.id.viewpager)
    ViewPager mViewpager;

    /**
     * Tab titles, read at the same index as jdStatus and mFragments, so the arrays must keep the
     * same length and order.
     */
    private String[] tital = new String[]{"待进场", "正在施工", "已完工"};
    /**
     * Filled once in initView and read directly by the adapter, so its order is the tab order.
     */
    private ArrayList<BaseFragment> mFragments = new ArrayList();
    /**
     * Status code per tab: tab 0 gets "1", tab 1 gets "2" and tab 2 gets "6".
     */
    private String[] jdStatus = new String[]{"1", "2", "6"};

    /**
     * Page shown first, which is 0 unless initData reads a saved "current" value.
     */
    private int mCurrent =0;

    //---FragmentPagerAdapter
    private class WorkerPagerAdapter extends FragmentPagerAdapter {
        public WorkerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment built in initView rather than a new one, so each tab keeps that
            // instance.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            // The page count follows mFragments while getPageTitle indexes tital with the same
            // position, so both must hold the same number of entries.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tital[position];
        }
    }
    //---end

    @Override
    protected int bindLayout() {
        return R.layout.activity_worker_pro;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
         // Reads the page to restore; an absent key yields 0, the first tab.
         mCurrent = savedInstanceState.getInt("current");
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        //标题栏 返回事件
        mGuToolBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's back icon closes the activity.
                finish();
            }
        });
    //  针对3个Tab
        for (int i = 0; i< tital.length;i++){
              // One fragment per tab; for example, i = 1 creates the fragment for status "2".
              WorkerProFragment mFragment = new WorkerProFragment();
                //给Fragment 传 待进场 正在施工 已完工
              mFragment.setdata(jdStatus[i]);
              mFragments.add(mFragment);
        }

          WorkerPagerAdapter adapter = new WorkerPagerAdapter(getSupportFragmentManager());
          // setCurrentItem and the tab strip both read pages from the adapter, so it is attached
          // first.
          mViewpager.setAdapter(adapter);

          //指定到几页
          mViewpager.setCurrentItem(mCurrent);
         //预加载的页面
          mViewpager.setOffscreenPageLimit(3);
        //将tab和mViewPager关联
         mSlidingTabLayout.setViewPager(mViewpager);
    }

    //serach_editview 虚拟键盘
    @Override
    protected void doBusiness(Context mContext) {
        //EditView监听回车键、搜索建
        mSerachEditview.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Reacts to the keyboard's search action or to an Enter key event; event can be
                // null for plain IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // The whole field text is sent, even when it is empty.
                    String serachMsg = textView.getText().toString();
                    EventBusPublicBean bean = new EventBusPublicBean();
                    bean.setkeyword(serachMsg);
                    // Only subscribers registered for the "serachworkerpro" tag receive the
                    // keyword.
                    EventBus.getDefault().post(bean, "serachworkerpro");
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context
                            .INPUT_METHOD_SERVICE);
                    // Toggles the soft keyboard rather than hiding it outright, so the result
                    // depends on whether it is currently shown.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    // Returning true consumes the action, so the editor's default handling does
                    // not also run.
                    return true;
                }
                // Other actions fall through to the default handling.
                return false;
            }
        });

        //虚拟键盘 EditText实现文本监听
        mSerachEditview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box resets the search: an empty keyword is posted under the same
                // tag without the user pressing search.
                if (editable.toString().isEmpty()) {
                    EventBusPublicBean bean = new EventBusPublicBean();
                    bean.setkeyword("");
                    EventBus.getDefault().post(bean, "serachworkerpro");
                        //打开/关闭键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context
                            .INPUT_METHOD_SERVICE);
                        // Same toggle as after a search.
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
    }

    @Override
    protected void getDataNet() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields to this activity's views once the base class's onCreate has run.
        ButterKnife.bind(this);
    }
}
