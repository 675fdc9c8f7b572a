/*
 * Binds WMItemView's annotated fields for ButterKnife. bind looks up each required view by id in
 * the source and casts it into the target's field; unbind clears those fields again. The fields
 * therefore need package access in WMItemView.
 */
package com.zx.amall.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zx.amall.R;

public class WMItemView$$ViewBinder<T extends com.zx.amall.view.WMItemView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with a message naming the field.
    view = finder.findRequiredView(source, R.id.images, "field 'images'");
    target.images = finder.castView(view, R.id.images, "field 'images'");
    view = finder.findRequiredView(source, R.id.textname, "field 'textname'");
    target.textname = finder.castView(view, R.id.textname, "field 'textname'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the bound views be collected after the target is done with
    // them.
    target.images = null;
    target.textname = null;
  }
}
