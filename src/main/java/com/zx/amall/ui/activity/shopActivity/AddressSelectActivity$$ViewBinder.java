/*
 * Copies the four views declared in the address picker's layout into the activity's fields, and
 * clears those fields again. bind looks each id up in the source and casts the view to the field's
 * type. unbind nulls the same four fields, so the views are no longer referenced from the target.
 */
package com.zx.amall.ui.activity.shopActivity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zx.amall.R;
import com.zx.amall.view.GuToolBar;

public class AddressSelectActivity$$ViewBinder<T extends AddressSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error ButterKnife reports if the layout has no
    // view with this id.
    view = finder.findRequiredView(source, R.id.guToolBar, "field 'mGuToolBar'");
    target.mGuToolBar = finder.castView(view, R.id.guToolBar, "field 'mGuToolBar'");
    view = finder.findRequiredView(source, R.id.provience, "field 'mProvience'");
    target.mProvience = finder.castView(view, R.id.provience, "field 'mProvience'");
    view = finder.findRequiredView(source, R.id.city, "field 'mCity'");
    target.mCity = finder.castView(view, R.id.city, "field 'mCity'");
    view = finder.findRequiredView(source, R.id.area, "field 'mArea'");
    target.mArea = finder.castView(view, R.id.area, "field 'mArea'");
  }

  /**
   * The fields cleared here are exactly the four set in bind.
   */
  @Override public void unbind(T target) {
    target.mGuToolBar = null;
    target.mProvience = null;
    target.mCity = null;
    target.mArea = null;
  }
}
