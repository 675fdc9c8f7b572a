/*
 * Wires WorkIdeaActivity's toolbar, edit box and surrounding layout to their fields through
 * ButterKnife. It routes clicks on that layout to target.onViewClicked through a debounced
 * listener. unbind nulls the three fields.
 */
package com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zx.amall.R;
import com.zx.amall.view.GuToolBar;

public class WorkIdeaActivity$$ViewBinder<T extends WorkIdeaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gu_toolbar, "field 'guToolbar'");
    target.guToolbar = (GuToolBar) finder.castView(view, R.id.gu_toolbar, "field 'guToolbar'");
    view = finder.findRequiredView(source, R.id.idea_edit, "field 'ideaEdit'");
    target.ideaEdit = (EditText) finder.castView(view, R.id.idea_edit, "field 'ideaEdit'");
    // If R.id.linear is missing, the binding fails with this description, which names both the
    // field and the click method.
    view = finder.findRequiredView(source, R.id.linear, "field 'linear' and method 'onViewClicked'");
    target.linear = (LinearLayout) finder.castView(view, R.id.linear, "field 'linear'");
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
    target.ideaEdit = null;
    target.linear = null;
  }
}
