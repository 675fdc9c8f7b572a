/*
 * Connects the three view fields of FormChoiceActivity to their views by id, and clears them
 * again. bind looks up each view with findRequiredView, which fails naming the quoted field when
 * the id is absent, then casts it to the field's type. unbind nulls the same three fields.
 */
package com.zx.amall.ui.activity.sgdj;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zx.amall.R;
import com.zx.amall.view.GuToolBar;

public class FormChoiceActivity$$ViewBinder<T extends FormChoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guToolBar, "field 'guToolBar'");
    target.guToolBar = finder.castView(view, R.id.guToolBar, "field 'guToolBar'");
    view = finder.findRequiredView(source, R.id.rlv_form_list, "field 'rlvFormList'");
    target.rlvFormList = finder.castView(view, R.id.rlv_form_list, "field 'rlvFormList'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.guToolBar = null;
    target.rlvFormList = null;
    target.tvTitle = null;
  }
}
