/*
 * Binds ShowImageActivity's PhotoView field to R.id.image and makes a debounced tap on it call the
 * no-argument onViewClicked; unbind clears the field.
 */
package com.zx.amall.ui.activity.study;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import uk.co.senab.photoview.PhotoView;
import com.zx.amall.R;

public class ShowImageActivity$$ViewBinder<T extends ShowImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binding fails here, naming the field and method, if the layout lacks R.id.image.
    view = (View) finder.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = (PhotoView) finder.castView(view, R.id.image, "field 'image'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.image = null;
  }
}
