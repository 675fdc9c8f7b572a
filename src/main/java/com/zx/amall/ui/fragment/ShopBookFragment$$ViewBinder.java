/*
 * Binds ShopBookFragment's three menu views to its fields and routes clicks on each of them to the
 * fragment's single onViewClicked method, which tells them apart by view id. Every lookup is
 * required, so a layout without one of these ids fails binding with the quoted description.
 */
package com.zx.amall.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zx.amall.R;

public class ShopBookFragment$$ViewBinder<T extends com.zx.amall.ui.fragment.ShopBookFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.worker, "field 'mWorker' and method 'onViewClicked'");
    target.mWorker = finder.castView(view, R.id.worker, "field 'mWorker'");
    // ButterKnife's debouncing listener drops further clicks until the main thread has processed
    // the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.qualityEngineer, "field 'mQualityEngineer' and method 'onViewClicked'");
    target.mQualityEngineer = finder.castView(view, R.id.qualityEngineer, "field 'mQualityEngineer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.techContact, "field 'mTechContact' and method 'onViewClicked'");
    target.mTechContact = finder.castView(view, R.id.techContact, "field 'mTechContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears the view fields; listeners set on the views are left in place.
   */
  @Override public void unbind(T target) {
    target.mWorker = null;
    target.mQualityEngineer = null;
    target.mTechContact = null;
  }
}
