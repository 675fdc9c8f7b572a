/*
 * Attaches ResetPassActivity's toolbar, phone input view and submit button by id, failing with the
 * quoted field name if any of them is missing. Taps on the button are routed to onViewClicked
 * through a debouncing listener, and unbind nulls the three fields.
 */
package com.zx.amall.ui.activity.loginActivity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zx.amall.R;
import com.zx.amall.view.GuPublicView;
import com.zx.amall.view.GuToolBar;

public class ResetPassActivity$$ViewBinder<T extends ResetPassActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guToolBar, "field 'mGuToolBar'");
    target.mGuToolBar = finder.castView(view, R.id.guToolBar, "field 'mGuToolBar'");
    view = finder.findRequiredView(source, R.id.guView, "field 'mGuView'");
    target.mGuView = finder.castView(view, R.id.guView, "field 'mGuView'");
    view = finder.findRequiredView(source, R.id.public_btn, "field 'mPublicBtn' and method 'onViewClicked'");
    target.mPublicBtn = finder.castView(view, R.id.public_btn, "field 'mPublicBtn'");
    // Quick repeated taps collapse into one, so a single tap sends a single code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mGuToolBar = null;
    target.mGuView = null;
    target.mPublicBtn = null;
  }
}
