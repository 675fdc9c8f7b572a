// Stand-in for zyyoona7's EasyPopup: a chain-configured PopupWindow that can dim a view behind it and shows relative to an anchor view.
package com.zyyoona7.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v4.widget.PopupWindowCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.PopupWindow;

public class EasyPopup implements PopupWindow.OnDismissListener {

    // Vertical places of showAtAnchorView.
    private static final int CENTER = 0;
    private static final int ABOVE = 1;
    private static final int BELOW = 2;
    private static final int ALIGN_TOP = 3;
    private static final int ALIGN_BOTTOM = 4;
    // Horizontal places of showAtAnchorView.
    private static final int LEFT = 1;
    private static final int RIGHT = 2;
    private static final int ALIGN_LEFT = 3;
    private static final int ALIGN_RIGHT = 4;

    private final Context mContext;
    private PopupWindow mPopupWindow;
    private View mContentView;
    private int mLayoutId;
    private boolean mFocusAndOutsideEnable = true;
    private boolean isBackgroundDim;
    private float mDimValue = 0.7f;
    private int mDimColor = Color.BLACK;
    private ViewGroup mDimView;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private ColorDrawable mDimDrawable;

    public EasyPopup(Context context) {
        mContext = context;
    }

    public EasyPopup setContentView(@LayoutRes int layoutId) {
        mLayoutId = layoutId;
        mContentView = null;
        return this;
    }

    /** false: the popup takes no focus and a tap outside does not close it. */
    public EasyPopup setFocusAndOutsideEnable(boolean focusAndOutsideEnable) {
        mFocusAndOutsideEnable = focusAndOutsideEnable;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean isDim) {
        isBackgroundDim = isDim;
        return this;
    }

    public EasyPopup setDimValue(float dimValue) {
        mDimValue = dimValue;
        return this;
    }

    public EasyPopup setDimColor(int color) {
        mDimColor = color;
        return this;
    }

    public EasyPopup setDimView(ViewGroup dimView) {
        mDimView = dimView;
        return this;
    }

    public EasyPopup setWidth(int width) {
        mWidth = width;
        return this;
    }

    public EasyPopup createPopup() {
        if (mContentView == null) {
            mContentView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
        }
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(mFocusAndOutsideEnable);
        mPopupWindow.setOutsideTouchable(mFocusAndOutsideEnable);
        mPopupWindow.setOnDismissListener(this);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        if (mContentView == null) {
            return null;
        }
        return (T) mContentView.findViewById(viewId);
    }

    /**
     * Shows the popup relative to the anchor (vertGravity: CENTER, ABOVE, BELOW, ALIGN_TOP,
     * ALIGN_BOTTOM; horizGravity: CENTER, LEFT, RIGHT, ALIGN_LEFT, ALIGN_RIGHT), moved by x and y.
     * Other values leave it below the anchor, left edges aligned.
     */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        if (mPopupWindow == null) {
            createPopup();
        }
        mContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = mWidth == ViewGroup.LayoutParams.MATCH_PARENT
                ? mContext.getResources().getDisplayMetrics().widthPixels : mContentView.getMeasuredWidth();
        int height = mContentView.getMeasuredHeight();
        switch (vertGravity) {
            case ABOVE:
                y -= height + anchor.getHeight();
                break;
            case ALIGN_BOTTOM:
                y -= height;
                break;
            case CENTER:
                y -= anchor.getHeight() / 2 + height / 2;
                break;
            case ALIGN_TOP:
                y -= anchor.getHeight();
                break;
            default:
                break;
        }
        switch (horizGravity) {
            case LEFT:
                x -= width;
                break;
            case ALIGN_RIGHT:
                x -= width - anchor.getWidth();
                break;
            case CENTER:
                x += anchor.getWidth() / 2 - width / 2;
                break;
            case RIGHT:
                x += anchor.getWidth();
                break;
            default:
                break;
        }
        applyDim();
        PopupWindowCompat.showAsDropDown(mPopupWindow, anchor, x, y, Gravity.NO_GRAVITY);
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        // Only the dim is removed; the library's EasyPopup also passes the dismiss on to a
        // listener set with setOnDismissListener, which this stub does not offer.
        clearDim();
    }

    private void applyDim() {
        // With dimming on but no dim view set, this stub dims nothing, whereas the library's
        // EasyPopup then dims the overlay of the whole activity window.
        if (!isBackgroundDim || mDimView == null) {
            return;
        }
        mDimDrawable = new ColorDrawable(mDimColor);
        mDimDrawable.setBounds(0, 0, mDimView.getWidth(), mDimView.getHeight());
        mDimDrawable.setAlpha((int) (255 * mDimValue));
        ViewGroupOverlay overlay = mDimView.getOverlay();
        overlay.add(mDimDrawable);
    }

    private void clearDim() {
        if (mDimView != null && mDimDrawable != null) {
            mDimView.getOverlay().remove(mDimDrawable);
            mDimDrawable = null;
        }
    }
}
