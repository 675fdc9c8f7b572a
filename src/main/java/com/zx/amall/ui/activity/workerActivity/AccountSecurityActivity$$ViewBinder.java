/*
 * Connects the account-security screen's toolbar and two option rows to the target activity, and
 * routes clicks on the change-password row to onViewClicked.
 */
package com.zx.amall.ui.activity.workerActivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zx.amall.R;

public class AccountSecurityActivity$$ViewBinder<T extends AccountSecurityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guToolBar, "field 'mGuToolBar'");
    target.mGuToolBar = finder.castView(view, R.id.guToolBar, "field 'mGuToolBar'");
    view = finder.findRequiredView(source, R.id.changePassword, "field 'mChangePassword' and method 'onViewClicked'");
    target.mChangePassword = finder.castView(view, R.id.changePassword, "field 'mChangePassword'");
    // ButterKnife's debouncing listener drops rapid repeat clicks, so quick taps don't each reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.zhuxiao, "field 'zhuxiao'");
    target.zhuxiao = finder.castView(view, R.id.zhuxiao, "field 'zhuxiao'");
  }

  /**
   * Clears the three fields set by bind; the click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.mGuToolBar = null;
    target.mChangePassword = null;
    target.zhuxiao = null;
  }
}
