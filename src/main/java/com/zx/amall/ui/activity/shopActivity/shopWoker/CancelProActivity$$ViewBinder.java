/*
 * Looks up the four views that CancelProActivity uses in its layout by id and stores them in its
 * fields. If a view is missing or has the wrong type, it fails with the quoted field name.
 */
package com.zx.amall.ui.activity.shopActivity.shopWoker;

import android.view.View;

import butterknife.ButterKnife;

import com.zx.amall.R;

public class CancelProActivity$$ViewBinder<T extends CancelProActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the root that views are searched in. Each lookup is followed by a cast to the
   * field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gu_toolbar, "field 'guToolbar'");
    target.guToolbar = finder.castView(view, R.id.gu_toolbar, "field 'guToolbar'");
    view = finder.findRequiredView(source, R.id.record_edit, "field 'recordEdit'");
    target.recordEdit = finder.castView(view, R.id.record_edit, "field 'recordEdit'");
    view = finder.findRequiredView(source, R.id.images_recycle, "field 'imagesRecycle'");
    target.imagesRecycle = finder.castView(view, R.id.images_recycle, "field 'imagesRecycle'");
    view = finder.findRequiredView(source, R.id.show_text_num, "field 'mShowTextNum'");
    target.mShowTextNum = finder.castView(view, R.id.show_text_num, "field 'mShowTextNum'");
  }

  /**
   * Clears every bound field so the activity no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.guToolbar = null;
    target.recordEdit = null;
    target.imagesRecycle = null;
    target.mShowTextNum = null;
  }
}
