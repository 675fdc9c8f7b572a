/*
 * Copies views from the inflated layout into the activity's fields and wires the save button,
 * serving ButterKnife's bind and unbind calls. bind looks up each id as a required view and casts
 * it to the field's type. unbind clears the same eight fields so the activity no longer holds the
 * views.
 */
package com.zx.amall.ui.activity.sgdj.shop;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zx.amall.R;
import com.zx.amall.view.GuToolBar;

public class SgdjActivity$$ViewBinder<T extends SgdjActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup names its field in the message, so a missing id or a view of the wrong type
    // fails at bind time with that field named, instead of surfacing later as a null.
    target.guToolBar = (GuToolBar) finder.castView((View) finder.findRequiredView(source, R.id.guToolBar, "field 'guToolBar'"), R.id.guToolBar, "field 'guToolBar'");
    target.rlvAnzhuangneirong = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rlv_anzhuangneirong, "field 'rlvAnzhuangneirong'"), R.id.rlv_anzhuangneirong, "field 'rlvAnzhuangneirong'");
    target.rlvJinchangshigong = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rlv_jinchangshigong, "field 'rlvJinchangshigong'"), R.id.rlv_jinchangshigong, "field 'rlvJinchangshigong'");
    target.rlvShigongjilu = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rlv_shigongjilu, "field 'rlvShigongjilu'"), R.id.rlv_shigongjilu, "field 'rlvShigongjilu'");
    target.rlvTiaoshiyijiao = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rlv_tiaoshiyijiao, "field 'rlvTiaoshiyijiao'"), R.id.rlv_tiaoshiyijiao, "field 'rlvTiaoshiyijiao'");
    // The save view is looked up once and used for both the field and its click listener.
    View view = (View) finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = (TextView) finder.castView(view, R.id.tv_save, "field 'tvSave'");
    // The debouncing listener filters out rapid repeated taps, so one tap starts one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.nestsv = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.nestsv, "field 'nestsv'"), R.id.nestsv, "field 'nestsv'");
  }

  @Override
  public void unbind(T target) {
    target.guToolBar = null;
    target.rlvAnzhuangneirong = null;
    target.rlvJinchangshigong = null;
    target.rlvShigongjilu = null;
    target.rlvTiaoshiyijiao = null;
    target.tvSave = null;
    target.tvTitle = null;
    target.nestsv = null;
  }
}
