// Stand-in for FlycoTabLayout's CommonTabLayout: a row of icon-and-title tabs built from CustomTabEntity items, with a number badge per tab.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends FrameLayout {

    private static final int TEXT_SELECT_COLOR = Color.parseColor("#333333");
    private static final int TEXT_UNSELECT_COLOR = Color.parseColor("#999999");

    private final LinearLayout mTabsContainer;
    private final ArrayList<CustomTabEntity> mTabEntitys = new ArrayList<>();
    private final ArrayList<TabViews> mTabs = new ArrayList<>();
    private OnTabSelectListener mListener;
    private int mCurrentTab;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The AttributeSet only reaches the FrameLayout in this stub. FlycoTabLayout styles tabs from
     * its tl_ attributes, such as indicator, text colors and icon settings, whereas here text
     * colors, text sizes and icon size are fixed.
     */
    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        if (tabEntitys == null || tabEntitys.size() == 0) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        mTabEntitys.clear();
        mTabEntitys.addAll(tabEntitys);
        notifyDataSetChanged();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public int getTabCount() {
        return mTabEntitys.size();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    /** Selects the tab without calling the listener. */
    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabSelection(currentTab);
    }

    /** Shows a red badge on the tab: the number, "99+" above 99, or a dot for 0 or less. */
    public void showMsg(int position, int num) {
        if (position >= mTabs.size()) {
            position = mTabs.size() - 1;
        }
        if (position < 0) {
            return;
        }
        TextView msg = mTabs.get(position).msg;
        float density = getResources().getDisplayMetrics().density;
        LayoutParams lp = (LayoutParams) msg.getLayoutParams();
        if (num <= 0) {
            msg.setText("");
            lp.width = lp.height = (int) (8 * density);
        } else {
            msg.setText(num > 99 ? "99+" : String.valueOf(num));
            lp.width = LayoutParams.WRAP_CONTENT;
            lp.height = (int) (16 * density);
        }
        msg.setLayoutParams(lp);
        msg.setVisibility(View.VISIBLE);
    }

    public void hideMsg(int position) {
        if (position >= mTabs.size()) {
            position = mTabs.size() - 1;
        }
        if (position < 0) {
            return;
        }
        mTabs.get(position).msg.setVisibility(View.GONE);
    }

    /**
     * Each tab gets only an icon, a title and a badge. Unlike FlycoTabLayout's CommonTabLayout,
     * this stub draws no indicator, underline or divider under the tabs.
     */
    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        mTabs.clear();
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < mTabEntitys.size(); i++) {
            FrameLayout tab = new FrameLayout(context);
            tab.setTag(i);

            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(context);
            int iconSize = (int) (24 * density);
            column.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
            TextView title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setGravity(Gravity.CENTER);
            title.setText(mTabEntitys.get(i).getTabTitle());
            column.addView(title, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            tab.addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            TextView msg = new TextView(context);
            msg.setTextColor(Color.WHITE);
            msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            msg.setGravity(Gravity.CENTER);
            msg.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
            GradientDrawable badge = new GradientDrawable();
            badge.setColor(Color.parseColor("#FD481F"));
            badge.setCornerRadius(8 * density);
            msg.setBackground(badge);
            msg.setVisibility(View.GONE);
            LayoutParams msgLp = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (16 * density),
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            msgLp.leftMargin = (int) (20 * density);
            msgLp.topMargin = (int) (2 * density);
            tab.addView(msg, msgLp);

            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (Integer) v.getTag();
                    if (mCurrentTab != position) {
                        setCurrentTab(position);
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    } else if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            });
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
            mTabs.add(new TabViews(icon, title, msg));
        }
        updateTabSelection(mCurrentTab);
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < mTabs.size(); i++) {
            boolean isSelect = i == position;
            TabViews tab = mTabs.get(i);
            CustomTabEntity entity = mTabEntitys.get(i);
            tab.title.setTextColor(isSelect ? TEXT_SELECT_COLOR : TEXT_UNSELECT_COLOR);
            tab.icon.setImageResource(isSelect ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
        }
    }

    private static final class TabViews {
        final ImageView icon;
        final TextView title;
        final TextView msg;

        TabViews(ImageView icon, TextView title, TextView msg) {
            this.icon = icon;
            this.title = title;
            this.msg = msg;
        }
    }
}
