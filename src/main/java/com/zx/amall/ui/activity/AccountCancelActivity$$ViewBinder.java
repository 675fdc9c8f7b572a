/*
 * Looks up AccountCancelActivity's toolbar and confirm text view in the given source and stores
 * them in its fields; unbind clears both. No click handlers are attached here, because the
 * activity sets its own listeners in initView.
 */
package com.zx.amall.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zx.amall.R;
import com.zx.amall.view.GuToolBar;

public class AccountCancelActivity$$ViewBinder<T extends AccountCancelActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mGuToolBar = finder.castView((View) finder.findRequiredView(source, R.id.guToolBar, "field 'mGuToolBar'"), R.id.guToolBar, "field 'mGuToolBar'");
    target.tv_sure = finder.castView((View) finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure'"), R.id.tv_sure, "field 'tv_sure'");
  }

  @Override
  public void unbind(T target) {
    target.mGuToolBar = null;
    target.tv_sure = null;
  }
}
