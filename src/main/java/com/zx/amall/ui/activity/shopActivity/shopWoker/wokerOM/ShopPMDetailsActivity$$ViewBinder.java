/*
 * Connects ShopPMDetailsActivity to its layout. bind looks up each view by resource id in source,
 * casts it into the matching field of target, and gives seven of the views a debouncing click
 * listener that forwards to target.onViewClicked. unbind clears the fields again. The activity's
 * click switch depends on these listeners, because it branches on the id of the view passed in,
 * and the view fields are only usable between bind and unbind.
 */
package com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zx.amall.R;

public class ShopPMDetailsActivity$$ViewBinder<T extends ShopPMDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, so every id below must exist in the
   * layout. The quoted text names the field or method in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sgjd, "field 'sgjd'");
    target.sgjd = finder.castView(view, R.id.sgjd, "field 'sgjd'");
    view = finder.findRequiredView(source, R.id.sgjd_text, "field 'sgjdText'");
    target.sgjdText = finder.castView(view, R.id.sgjd_text, "field 'sgjdText'");
    view = finder.findRequiredView(source, R.id.status_text, "field 'statusText'");
    target.statusText = finder.castView(view, R.id.status_text, "field 'statusText'");
    view = finder.findRequiredView(source, R.id.proName_text, "field 'proNameText'");
    target.proNameText = finder.castView(view, R.id.proName_text, "field 'proNameText'");
    view = finder.findRequiredView(source, R.id.proTid_text, "field 'proTidText'");
    target.proTidText = finder.castView(view, R.id.proTid_text, "field 'proTidText'");
    view = finder.findRequiredView(source, R.id.proAddress_text, "field 'proAddressText'");
    target.proAddressText = finder.castView(view, R.id.proAddress_text, "field 'proAddressText'");
    view = finder.findRequiredView(source, R.id.proPeople_text, "field 'proPeopleText'");
    target.proPeopleText = finder.castView(view, R.id.proPeople_text, "field 'proPeopleText'");
    view = finder.findRequiredView(source, R.id.recycle_gcsx, "field 'recycleGcsx'");
    target.recycleGcsx = finder.castView(view, R.id.recycle_gcsx, "field 'recycleGcsx'");
    // The clicked view is passed on as p0 so onViewClicked can switch on its id. The debouncing
    // base class drops a repeat click that arrives before it resets, so a quick double tap does
    // not fire the handler twice.
    view = finder.findRequiredView(source, R.id.repeal_text, "field 'repealText' and method 'onViewClicked'");
    target.repealText = finder.castView(view, R.id.repeal_text, "field 'repealText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_text, "field 'checkText' and method 'onViewClicked'");
    target.checkText = finder.castView(view, R.id.check_text, "field 'checkText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.accessyes_text, "field 'accessyesText' and method 'onViewClicked'");
    target.accessyesText = finder.castView(view, R.id.accessyes_text, "field 'accessyesText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.accessno_text, "field 'accessnoText' and method 'onViewClicked'");
    target.accessnoText = finder.castView(view, R.id.accessno_text, "field 'accessnoText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sgjl_text, "field 'sgjlText' and method 'onViewClicked'");
    target.sgjlText = finder.castView(view, R.id.sgjl_text, "field 'sgjlText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow is both a field and a click target. Its click is what posts the list refresh
    // and closes the screen.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.center_title, "field 'mCenterTitle'");
    target.mCenterTitle = finder.castView(view, R.id.center_title, "field 'mCenterTitle'");
    // tv_check gets only a listener and no field, which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_check, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the 15 view fields so the target stops holding the views. The click listeners set in
   * bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.sgjd = null;
    target.sgjdText = null;
    target.statusText = null;
    target.proNameText = null;
    target.proTidText = null;
    target.proAddressText = null;
    target.proPeopleText = null;
    target.recycleGcsx = null;
    target.repealText = null;
    target.checkText = null;
    target.accessyesText = null;
    target.accessnoText = null;
    target.sgjlText = null;
    target.mBack = null;
    target.mCenterTitle = null;
  }
}
