/*
 * Connects the settings screen's views to the activity's fields. bind looks up each view by id in
 * source and casts it into the matching field of target. For the five clickable rows it also
 * installs a debouncing listener that forwards to target.onViewClicked. unbind nulls the same six
 * fields, so it belongs after bind and the views must not be used through target afterwards.
 */
package com.zx.amall.ui.activity.shopActivity.shopMy;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zx.amall.R;
import com.zx.amall.view.GuPublicView;
import com.zx.amall.view.GuToolBar;

public class ShopSettingActivity$$ViewBinder<T extends ShopSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from the
    // layout, so every id here must exist in the inflated view. The toolbar only gets a field and
    // no click listener.
    view = finder.findRequiredView(source, R.id.guToolBar, "field 'mGuToolBar'");
    target.mGuToolBar = finder.castView(view, R.id.guToolBar, "field 'mGuToolBar'");
    view = finder.findRequiredView(source, R.id.clearcache, "field 'mClearcache' and method 'onViewClicked'");
    target.mClearcache = finder.castView(view, R.id.clearcache, "field 'mClearcache'");
    // All five rows share one handler, and onViewClicked tells them apart by the clicked view's
    // id. The debouncing wrapper filters out a rapid repeat tap before it reaches that handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.currentversion, "field 'mCurrentversion' and method 'onViewClicked'");
    target.mCurrentversion = finder.castView(view, R.id.currentversion, "field 'mCurrentversion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.quit, "field 'mQuit' and method 'onViewClicked'");
    target.mQuit = finder.castView(view, R.id.quit, "field 'mQuit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.safe, "field 'mSafe' and method 'onViewClicked'");
    target.mSafe = finder.castView(view, R.id.safe, "field 'mSafe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.privacy_policy, "field 'privacyPolicy' and method 'onViewClicked'");
    target.privacyPolicy = finder.castView(view, R.id.privacy_policy, "field 'privacyPolicy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here. The click listeners set in bind stay attached to
    // the views themselves.
    target.mGuToolBar = null;
    target.mClearcache = null;
    target.mCurrentversion = null;
    target.mQuit = null;
    target.mSafe = null;
    target.privacyPolicy = null;
  }
}
