/*
 * Lays a drop-down menu over a content view. The constructor adds a full-size FrameLayout, and
 * setDropMenu stacks the content, a click-to-close mask and a fixed-height menu holder in it.
 * openMenu and closeMenu then toggle the mask and menu together, each with its own animation.
 * setDropMenu must run once before openMenu or closeMenu, because it creates the mask and menu
 * views they touch. Each close reports to the CloseMenuClickListener, which must be registered
 * beforehand because closeMenu calls it without a check.
 */
package com.zx.amall.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zx.amall.R;
import com.zx.amall.utils.DeviceUtils;

/**
 * 下拉订单菜单
 */
public class DropOrderMenu extends LinearLayout {
    private FrameLayout containerView;
    //遮罩层
    private View maskView;
    /**
     * Fraction of the screen height given to the menu holder in setDropMenu.
     */
    private float menuHeighPercent = 0.5f;
    //遮罩层颜色
    private int maskColor = 0x88888888;
    //菜单View
    private FrameLayout popupMenuViews;
    /**
     * Notified on every closeMenu, including closes caused by tapping the mask.
     */
    public CloseMenuClickListener listener;

    public DropOrderMenu(Context context) {
        super(context);
    }

    public DropOrderMenu(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        //使用帧布局
        containerView = new FrameLayout(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        containerView.setLayoutParams(layoutParams);
        addView(containerView);
    }

    public DropOrderMenu(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        //使用帧布局
        containerView = new FrameLayout(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        containerView.setLayoutParams(layoutParams);
        addView(containerView);
    }

    /**
     * Children of a FrameLayout are drawn in insertion order, so adding dropView, then the mask,
     * then the menu holder puts the menu on top, the mask between and the content at the bottom.
     * Calling this again adds a second set of views.
     */
    public void setDropMenu(View menuView, View dropView) {
        //添加菜单的内容
        containerView.addView(dropView);

        //遮罩层
        maskView = new View(getContext());
        FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        maskView.setLayoutParams(mLayoutParams);
        maskView.setBackgroundColor(maskColor);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        containerView.addView(maskView);
        maskView.setVisibility(GONE);

        //菜单空布局view
        popupMenuViews = new FrameLayout(getContext());
        // Height is menuHeighPercent times the screen height from DeviceUtils, truncated to int: a
        // 1920-pixel-tall screen gives 0.5 × 1920 = 960.
        FrameLayout.LayoutParams popMenuLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT
                , (int) (menuHeighPercent * (DeviceUtils.getScreenSize(getContext()).y)));
        popupMenuViews.setLayoutParams(popMenuLayoutParams);
        popupMenuViews.setVisibility(GONE);
        containerView.addView(popupMenuViews);
        // The menu fills the holder's width and takes its own height; the holder, not the menu,
        // carries the fixed height.
        menuView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT));
        popupMenuViews.addView(menuView);

    }

    /**
     * 打开下拉菜单
     */
    public void openMenu() {
        popupMenuViews.setVisibility(View.VISIBLE);
        popupMenuViews.setAnimation(AnimationUtils
                .loadAnimation(getContext(), R.anim.dd_menu_in));
        maskView.setVisibility(VISIBLE);
        maskView.setAnimation(AnimationUtils
                .loadAnimation(getContext(), R.anim.dd_mask_in));
    }

    /**
     * 关闭下拉菜单
     */
    public void closeMenu() {
        popupMenuViews.setVisibility(View.GONE);
        popupMenuViews.setAnimation(AnimationUtils
                .loadAnimation(getContext(), R.anim.dd_menu_out));
        maskView.setVisibility(View.GONE);
        maskView.setAnimation(AnimationUtils
                .loadAnimation(getContext(), R.anim.dd_mask_out));
        // The flag passed to the listener is always true.
        boolean closesdf = true;
        listener.transCloseMessage(closesdf);

    }
    public void setCloseMenuClickListener(CloseMenuClickListener listener){
        this.listener = listener;
    }

    public interface CloseMenuClickListener{
        void transCloseMessage(boolean closesdf);
    }
}
