/*
 * Connects a ConversationActivity to its toolbar: bind finds the required guToolBar view in the
 * source and stores it, cast, in mGuToolBar, and unbind sets that field back to null.
 */
package com.zx.amall.rongyun;

import android.view.View;

import butterknife.ButterKnife;

import com.zx.amall.R;
import com.zx.amall.view.GuToolBar;

public class ConversationActivity$$ViewBinder<T extends ConversationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guToolBar, "field 'mGuToolBar'");
    target.mGuToolBar = finder.castView(view, R.id.guToolBar, "field 'mGuToolBar'");
  }

  @Override
  public void unbind(T target) {
    target.mGuToolBar = null;
  }
}
