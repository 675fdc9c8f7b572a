/*
 * Binds the activity's view fields to views in the given source by resource id, and clears them
 * again on unbind. For each field, bind asks the Finder for a required view and casts it to the
 * field's type. The id and the field description are passed along so that a missing or wrongly
 * typed view can be reported by name. The zjsq_text view also gets a click listener that forwards
 * to the target's onViewClicked. unbind sets all eight fields back to null, so the activity no
 * longer holds those views afterwards.
 */
package com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zx.amall.R;
import com.zx.amall.view.GuToolBar;
import com.zx.amall.view.MessageEditText;

public class ShopProjectPlanActivity$$ViewBinder<T extends ShopProjectPlanActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each field is found and cast the same way; the field description is only used in the
        // error raised when a view is missing or has the wrong type.
        target.mGuToolbar = (GuToolBar) finder.castView((View) finder.findRequiredView(source, R.id.gu_toolbar, "field 'mGuToolbar'"), R.id.gu_toolbar, "field 'mGuToolbar'");
        target.mSgmsText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.sgms_text, "field 'mSgmsText'"), R.id.sgms_text, "field 'mSgmsText'");
        target.mCheckImages = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.check_images, "field 'mCheckImages'"), R.id.check_images, "field 'mCheckImages'");
        target.mSgRecycle = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.sg_recycle, "field 'mSgRecycle'"), R.id.sg_recycle, "field 'mSgRecycle'");
        target.mRefreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'"), R.id.refreshLayout, "field 'mRefreshLayout'");
        View view;
        // The view is kept in a local because it is used twice: once for the field and once to
        // attach the click listener.
        view = (View) finder.findRequiredView(source, R.id.zjsq_text, "field 'mZjsqText' and method 'onViewClicked'");
        target.mZjsqText = (TextView) finder.castView(view, R.id.zjsq_text, "field 'mZjsqText'");
        // DebouncingOnClickListener drops taps that follow too quickly after one another before
        // calling doClick, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTitleInfoLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.title_info_Layout, "field 'mTitleInfoLayout'"), R.id.title_info_Layout, "field 'mTitleInfoLayout'");
        target.mEditMessage = (MessageEditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_message, "field 'mEditMessage'"), R.id.edit_message, "field 'mEditMessage'");
    }

    @Override
    public void unbind(T target) {
        target.mGuToolbar = null;
        target.mSgmsText = null;
        target.mCheckImages = null;
        target.mSgRecycle = null;
        target.mRefreshLayout = null;
        target.mZjsqText = null;
        target.mTitleInfoLayout = null;
        target.mEditMessage = null;
    }
}
