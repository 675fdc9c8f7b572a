/*
 * Wires the views of a ShopWorkFragment layout into the fragment's fields, and routes their clicks
 * to the fragment's single onViewClicked handler. ButterKnife's Finder looks up each view by
 * resource id in the given source. bind must run after the layout exists, and unbind later clears
 * the same seventeen fields so the fragment holds no view references. Ten of the views get both a
 * field and a debounced click listener; the other seven only get a field.
 */
package com.zx.amall.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zx.amall.R;

/**
 * The type parameter lets this binder fill any subclass of ShopWorkFragment, because it only
 * touches fields declared on that class.
 */
public class ShopWorkFragment$$ViewBinder<T extends com.zx.amall.ui.fragment.ShopWorkFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each view that needs a listener: the view is found, cast into its
    // field, and then given its listener.
    View view;
    view = finder.findRequiredView(source, R.id.wm_ordermanager, "field 'wmOrdermanager' and method 'onViewClicked'");
    target.wmOrdermanager = finder.castView(view, R.id.wm_ordermanager, "field 'wmOrdermanager'");
    // DebouncingOnClickListener ignores a click that arrives right after one it has just handled,
    // so a quick double tap does not open two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onViewClicked, and the fragment tells the views apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wm_prijectsx, "field 'wmPrijectsx' and method 'onViewClicked'");
    target.wmPrijectsx = finder.castView(view, R.id.wm_prijectsx, "field 'wmPrijectsx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wm_projectpj, "field 'wmProjectpj' and method 'onViewClicked'");
    target.wmProjectpj = finder.castView(view, R.id.wm_projectpj, "field 'wmProjectpj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wm_projectts, "field 'wmProjectts' and method 'onViewClicked'");
    target.wmProjectts = finder.castView(view, R.id.wm_projectts, "field 'wmProjectts'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wm_my_wallet, "field 'wmMyWallet' and method 'onViewClicked'");
    target.wmMyWallet = finder.castView(view, R.id.wm_my_wallet, "field 'wmMyWallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one expression and get no listener.
    target.srlWorker = finder.castView((View) finder.findRequiredView(source, R.id.srl_worker, "field 'srlWorker'"), R.id.srl_worker, "field 'srlWorker'");
    target.textWaitingNum = finder.castView((View) finder.findRequiredView(source, R.id.text_waiting_num, "field 'textWaitingNum'"), R.id.text_waiting_num, "field 'textWaitingNum'");
    target.workingNum = finder.castView((View) finder.findRequiredView(source, R.id.working_num, "field 'workingNum'"), R.id.working_num, "field 'workingNum'");
    target.waterdoing_Num = finder.castView((View) finder.findRequiredView(source, R.id.waterdoing_num, "field 'waterdoing_Num'"), R.id.waterdoing_num, "field 'waterdoing_Num'");
    target.textWaitingPaiGong = finder.castView((View) finder.findRequiredView(source, R.id.text_waiting_paigong, "field 'textWaitingPaiGong'"), R.id.text_waiting_paigong, "field 'textWaitingPaiGong'");
    target.repair_num = finder.castView((View) finder.findRequiredView(source, R.id.repair_num, "field 'repair_num'"), R.id.repair_num, "field 'repair_num'");
    // rl_repair is clickable, while ll_repair below is only bound as a field so the fragment can
    // switch its visibility.
    view = finder.findRequiredView(source, R.id.rl_repair, "field 'rl_repair' and method 'onViewClicked'");
    target.rl_repair = finder.castView(view, R.id.rl_repair, "field 'rl_repair'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_repair = finder.castView((View) finder.findRequiredView(source, R.id.ll_repair, "field 'll_repair'"), R.id.ll_repair, "field 'll_repair'");
    view = finder.findRequiredView(source, R.id.rl_waiting_jinchang, "field 'rlWaitingTo' and method 'onViewClicked'");
    target.rlWaitingTo = finder.castView(view, R.id.rl_waiting_jinchang, "field 'rlWaitingTo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_working, "field 'rlWorking' and method 'onViewClicked'");
    target.rlWorking = finder.castView(view, R.id.rl_working, "field 'rlWorking'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_waiting_shixiang, "field 'rlWaitingToThing' and method 'onViewClicked'");
    target.rlWaitingToThing = finder.castView(view, R.id.rl_waiting_shixiang, "field 'rlWaitingToThing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_waiting_paigong, "field 'rlWaitingPaiGong' and method 'onViewClicked'");
    target.rlWaitingPaiGong = finder.castView(view, R.id.rl_waiting_paigong, "field 'rlWaitingPaiGong'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.wmOrdermanager = null;
    target.wmPrijectsx = null;
    target.wmProjectpj = null;
    target.wmProjectts = null;
    target.wmMyWallet = null;
    target.srlWorker = null;
    target.textWaitingNum = null;
    target.workingNum = null;
    target.waterdoing_Num = null;
    target.textWaitingPaiGong = null;
    target.repair_num = null;
    target.rl_repair = null;
    target.ll_repair = null;
    target.rlWaitingTo = null;
    target.rlWorking = null;
    target.rlWaitingToThing = null;
    target.rlWaitingPaiGong = null;
  }
}
