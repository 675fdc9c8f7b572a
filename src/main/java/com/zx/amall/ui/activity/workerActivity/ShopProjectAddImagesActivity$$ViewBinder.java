/*
 * Generated by ButterKnife for ShopProjectAddImagesActivity. It looks up each bound view in the
 * inflated layout, casts it to its field type and stores it on the activity. It also wires the
 * click listeners that call back into the activity. bind must run before the activity touches any
 * of these fields, and unbind clears the same fields afterwards.
 */
package com.zx.amall.ui.activity.workerActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zx.amall.R;
import com.zx.amall.view.GuGridView;
import com.zx.amall.view.GuToolBar;

public class ShopProjectAddImagesActivity$$ViewBinder<T extends com.zx.amall.ui.activity.workerActivity.ShopProjectAddImagesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // a missing view surfaces at bind time instead of as a later null field.
    target.mGuToolbar = (GuToolBar) finder.castView((View) finder.findRequiredView(source, R.id.gu_toolbar, "field 'mGuToolbar'"), R.id.gu_toolbar, "field 'mGuToolbar'");
    target.mAznrEdit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.aznr_edit, "field 'mAznrEdit'"), R.id.aznr_edit, "field 'mAznrEdit'");
    target.mJcsgEdit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.jcsg_edit, "field 'mJcsgEdit'"), R.id.jcsg_edit, "field 'mJcsgEdit'");
    target.mSgjlEdit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.sgjl_edit, "field 'mSgjlEdit'"), R.id.sgjl_edit, "field 'mSgjlEdit'");
    target.mTsyjEdit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tsyj_edit, "field 'mTsyjEdit'"), R.id.tsyj_edit, "field 'mTsyjEdit'");
    View view;
    // The view is held in a local variable because it both fills the field and receives a
    // listener.
    view = (View) finder.findRequiredView(source, R.id.commit_btn, "field 'mCommitBtn' and method 'onViewClicked'");
    target.mCommitBtn = (TextView) finder.castView(view, R.id.commit_btn, "field 'mCommitBtn'");
    // ButterKnife's debouncing listener filters out clicks that arrive in quick succession. The
    // commit button maps to the no-argument onViewClicked, so a double tap does not start two
    // batch uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // All four video previews share the onViewClicked(View) overload, which tells them apart by
    // view id.
    view = (View) finder.findRequiredView(source, R.id.aznr_video, "field 'mAznrVideo' and method 'onViewClicked'");
    target.mAznrVideo = (ImageView) finder.castView(view, R.id.aznr_video, "field 'mAznrVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.jcsg_video, "field 'mJcsgVideo' and method 'onViewClicked'");
    target.mJcsgVideo = (ImageView) finder.castView(view, R.id.jcsg_video, "field 'mJcsgVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.sgjl_video, "field 'mSgjlVideo' and method 'onViewClicked'");
    target.mSgjlVideo = (ImageView) finder.castView(view, R.id.sgjl_video, "field 'mSgjlVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tsyj_video, "field 'mTsyjVideo' and method 'onViewClicked'");
    target.mTsyjVideo = (ImageView) finder.castView(view, R.id.tsyj_video, "field 'mTsyjVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four grids are bound without listeners here; the activity attaches item-click handlers
    // itself in initView.
    target.mAznrRecycle = (GuGridView) finder.castView((View) finder.findRequiredView(source, R.id.aznr_recycle, "field 'mAznrRecycle'"), R.id.aznr_recycle, "field 'mAznrRecycle'");
    target.mJcsgRecycle = (GuGridView) finder.castView((View) finder.findRequiredView(source, R.id.jcsg_recycle, "field 'mJcsgRecycle'"), R.id.jcsg_recycle, "field 'mJcsgRecycle'");
    target.mSgjlRecycle = (GuGridView) finder.castView((View) finder.findRequiredView(source, R.id.sgjl_recycle, "field 'mSgjlRecycle'"), R.id.sgjl_recycle, "field 'mSgjlRecycle'");
    target.mTsyjRecycle = (GuGridView) finder.castView((View) finder.findRequiredView(source, R.id.tsyj_recycle, "field 'mTsyjRecycle'"), R.id.tsyj_recycle, "field 'mTsyjRecycle'");
  }

  @Override
  public void unbind(T target) {
    target.mGuToolbar = null;
    target.mAznrEdit = null;
    target.mJcsgEdit = null;
    target.mSgjlEdit = null;
    target.mTsyjEdit = null;
    target.mCommitBtn = null;
    target.mAznrVideo = null;
    target.mJcsgVideo = null;
    target.mSgjlVideo = null;
    target.mTsyjVideo = null;
    target.mAznrRecycle = null;
    target.mJcsgRecycle = null;
    target.mSgjlRecycle = null;
    target.mTsyjRecycle = null;
  }
}
