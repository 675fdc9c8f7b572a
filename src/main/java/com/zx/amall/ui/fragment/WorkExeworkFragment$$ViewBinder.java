/*
 * Wires the work dashboard fragment's views for ButterKnife. bind looks up each required view in
 * the source by resource id and casts it into the fragment's matching field. For clickable views
 * it also installs a debouncing listener that forwards the click to the single onViewClicked
 * handler, which branches on the view id. unbind is the counterpart: it nulls each field that bind
 * assigned, so the fragment stops holding views from a destroyed layout. The fragment calls
 * ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView, which fixes that
 * order.
 */
package com.zx.amall.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zx.amall.R;

/**
 * Generic over T so that subclasses of the fragment reuse these bindings. Fields are written
 * directly on the target, so they must stay non-private in the fragment's package.
 */
public class WorkExeworkFragment$$ViewBinder<T extends WorkExeworkFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step reuses the local view variable: find, cast into the field, then attach a listener if
   * needed before moving on. findRequiredView fails with the quoted description when an id is
   * absent from the source, so every id listed here must exist in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.testcenter, "field 'mTestcenter' and method 'onViewClicked'");
    target.mTestcenter = finder.castView(view, R.id.testcenter, "field 'mTestcenter'");
    // The debouncing listener ignores a second click that arrives before it resets, so a quick
    // double tap opens only one screen. doClick passes the clicked view on, so the shared handler
    // can tell the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.workerpro, "field 'mWorkerpro' and method 'onViewClicked'");
    target.mWorkerpro = finder.castView(view, R.id.workerpro, "field 'mWorkerpro'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.workeritem, "field 'mWorkeritem' and method 'onViewClicked'");
    target.mWorkeritem = finder.castView(view, R.id.workeritem, "field 'mWorkeritem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.workerstudy, "field 'mWorkerstudy' and method 'onViewClicked'");
    target.mWorkerstudy = finder.castView(view, R.id.workerstudy, "field 'mWorkerstudy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wm_my_wallet, "field 'wmMyWallet' and method 'onViewClicked'");
    target.wmMyWallet = finder.castView(view, R.id.wm_my_wallet, "field 'wmMyWallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.daka, "field 'daka' and method 'onViewClicked'");
    target.daka = finder.castView(view, R.id.daka, "field 'daka'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.daka_zj, "field 'daka_zj' and method 'onViewClicked'");
    target.daka_zj = finder.castView(view, R.id.daka_zj, "field 'daka_zj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // From here to the counters, views are bound without listeners. The four TextViews below
    // receive the counts written after each reminder request succeeds.
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipe_refresh'");
    target.swipe_refresh = finder.castView(view, R.id.swipe_refresh, "field 'swipe_refresh'");
    view = finder.findRequiredView(source, R.id.text_waiting_num, "field 'textWaitingNum'");
    target.textWaitingNum = finder.castView(view, R.id.text_waiting_num, "field 'textWaitingNum'");
    view = finder.findRequiredView(source, R.id.working_num, "field 'workingNum'");
    target.workingNum = finder.castView(view, R.id.working_num, "field 'workingNum'");
    view = finder.findRequiredView(source, R.id.waterdoing_num, "field 'waterdoing_Num'");
    target.waterdoing_Num = finder.castView(view, R.id.waterdoing_num, "field 'waterdoing_Num'");
    view = finder.findRequiredView(source, R.id.repair_num, "field 'repair_num'");
    target.repair_num = finder.castView(view, R.id.repair_num, "field 'repair_num'");
    // The three status rows from here on route through the same onViewClicked switch as the
    // shortcut items above.
    view = finder.findRequiredView(source, R.id.rl_waiting_to, "field 'rlWaitingTo' and method 'onViewClicked'");
    target.rlWaitingTo = finder.castView(view, R.id.rl_waiting_to, "field 'rlWaitingTo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_working, "field 'rlWorking' and method 'onViewClicked'");
    target.rlWorking = finder.castView(view, R.id.rl_working, "field 'rlWorking'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_waiting_to_thing, "field 'rlWaitingToThing' and method 'onViewClicked'");
    target.rlWaitingToThing = finder.castView(view, R.id.rl_waiting_to_thing, "field 'rlWaitingToThing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // This row has a click handler but no field, so nothing is cast and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.rl_repair_to_thing, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only fields are cleared here; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mImage = null;
    target.mTestcenter = null;
    target.mWorkerpro = null;
    target.mWorkeritem = null;
    target.mWorkerstudy = null;
    target.wmMyWallet = null;
    target.daka = null;
    target.daka_zj = null;
    target.swipe_refresh = null;
    target.textWaitingNum = null;
    target.workingNum = null;
    target.waterdoing_Num = null;
    target.repair_num = null;
    target.rlWaitingTo = null;
    target.rlWorking = null;
    target.rlWaitingToThing = null;
  }
}
