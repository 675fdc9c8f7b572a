/*
 * Wires ProMatterSgActivity's nine view fields to their layout ids and routes clicks on ck_text to
 * the activity's onViewClicked. unbind sets every field back to null so the activity no longer
 * holds the views.
 */
package com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zx.amall.R;
import com.zx.amall.view.GuToolBar;

public class ProMatterSgActivity$$ViewBinder<T extends ProMatterSgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws an exception naming the field when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.gu_toolbar, "field 'guToolbar'");
    target.guToolbar = finder.castView(view, R.id.gu_toolbar, "field 'guToolbar'");
    view = finder.findRequiredView(source, R.id.project_name, "field 'projectName'");
    target.projectName = finder.castView(view, R.id.project_name, "field 'projectName'");
    // ckText gets both the field assignment and the click listener from this single lookup.
    view = finder.findRequiredView(source, R.id.ck_text, "field 'ckText' and method 'onViewClicked'");
    target.ckText = finder.castView(view, R.id.ck_text, "field 'ckText'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a rapid
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.touxiang_images, "field 'touxiangImages'");
    target.touxiangImages = finder.castView(view, R.id.touxiang_images, "field 'touxiangImages'");
    view = finder.findRequiredView(source, R.id.name_text, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.name_text, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.time_text, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.time_text, "field 'timeText'");
    view = finder.findRequiredView(source, R.id.child_recycle, "field 'childRecycle'");
    target.childRecycle = finder.castView(view, R.id.child_recycle, "field 'childRecycle'");
    view = finder.findRequiredView(source, R.id.msnr_text, "field 'msnrText'");
    target.msnrText = finder.castView(view, R.id.msnr_text, "field 'msnrText'");
    view = finder.findRequiredView(source, R.id.commit_recycle, "field 'commitRecycle'");
    target.commitRecycle = finder.castView(view, R.id.commit_recycle, "field 'commitRecycle'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, any further use of these fields throws NullPointerException instead of
    // reaching the released views.
    target.guToolbar = null;
    target.projectName = null;
    target.ckText = null;
    target.touxiangImages = null;
    target.nameText = null;
    target.timeText = null;
    target.childRecycle = null;
    target.msnrText = null;
    target.commitRecycle = null;
  }
}
