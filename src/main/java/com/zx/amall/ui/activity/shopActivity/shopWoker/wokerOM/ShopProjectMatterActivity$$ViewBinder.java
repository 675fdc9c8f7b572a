/*
 * Binds views from the activity's layout into the fields of a ShopProjectMatterActivity and clears
 * them again. bind looks up each required view by id in source, casts it to its field's type and
 * stores it. The filter row also gets a click listener that calls the target's onViewClicked.
 * unbind sets the same seven fields back to null.
 */
package com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zx.amall.R;
import com.zx.amall.view.GuToolBar;

public class ShopProjectMatterActivity$$ViewBinder<T extends ShopProjectMatterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails, giving the quoted field description, when the id is absent from
    // source, and castView checks that the view has the field's type.
    target.matterEdit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.matter_edit, "field 'matterEdit'"), R.id.matter_edit, "field 'matterEdit'");
    target.searchRelative = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.search_relative, "field 'searchRelative'"), R.id.search_relative, "field 'searchRelative'");
    target.matterRecycle = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.matter_recycle, "field 'matterRecycle'"), R.id.matter_recycle, "field 'matterRecycle'");
    target.guToolbar = (GuToolBar) finder.castView((View) finder.findRequiredView(source, R.id.gu_toolbar, "field 'guToolbar'"), R.id.gu_toolbar, "field 'guToolbar'");
    target.mRefreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'"), R.id.refreshLayout, "field 'mRefreshLayout'");
    target.ivShaixuan = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_shaixuan, "field 'ivShaixuan'"), R.id.iv_shaixuan, "field 'ivShaixuan'");
    // A single lookup serves both the field and the click listener, so the description names both.
    View view = (View) finder.findRequiredView(source, R.id.ll_shaixuan, "field 'llShaixuan' and method 'onViewClicked'");
    target.llShaixuan = (LinearLayout) finder.castView(view, R.id.ll_shaixuan, "field 'llShaixuan'");
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not toggle the
    // popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays on the view.
   */
  @Override
  public void unbind(T target) {
    target.matterEdit = null;
    target.searchRelative = null;
    target.matterRecycle = null;
    target.guToolbar = null;
    target.mRefreshLayout = null;
    target.ivShaixuan = null;
    target.llShaixuan = null;
  }
}
