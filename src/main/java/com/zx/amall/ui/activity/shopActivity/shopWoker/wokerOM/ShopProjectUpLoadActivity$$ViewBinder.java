/*
 * Wires ShopProjectUpLoadActivity's views to its fields through ButterKnife. bind looks up five
 * views in source, casts each one and stores it in the matching field of target. It also attaches
 * a click listener to the video area that calls target.onViewClicked. unbind clears the same five
 * fields, so views are not held past the binding's life.
 */
package com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zx.amall.R;
import com.zx.amall.view.GuToolBar;

public class ShopProjectUpLoadActivity$$ViewBinder<T extends ShopProjectUpLoadActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.gu_toolbar, "field 'guToolbar'");
    target.guToolbar = (GuToolBar) finder.castView(view, R.id.gu_toolbar, "field 'guToolbar'");
    view = finder.findRequiredView(source, R.id.record_edit, "field 'recordEdit'");
    target.recordEdit = (EditText) finder.castView(view, R.id.record_edit, "field 'recordEdit'");
    view = finder.findRequiredView(source, R.id.images_recycle, "field 'imagesRecycle'");
    target.imagesRecycle = (GridView) finder.castView(view, R.id.images_recycle, "field 'imagesRecycle'");
    view = finder.findRequiredView(source, R.id.video_images, "field 'mVideoImages'");
    target.mVideoImages = (ImageView) finder.castView(view, R.id.video_images, "field 'mVideoImages'");
    view = finder.findRequiredView(source, R.id.relative_video, "field 'mRelativeVideo' and method 'onViewClicked'");
    target.mRelativeVideo = (RelativeLayout) finder.castView(view, R.id.relative_video, "field 'mRelativeVideo'");
    // The debouncing listener drops rapid repeat clicks, so one tap opens the player once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.guToolbar = null;
    target.recordEdit = null;
    target.imagesRecycle = null;
    target.mVideoImages = null;
    target.mRelativeVideo = null;
  }
}
