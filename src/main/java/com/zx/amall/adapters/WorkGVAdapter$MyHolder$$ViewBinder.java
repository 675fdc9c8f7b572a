/*
 * Binds the two text fields of WorkGVAdapter.MyHolder to their views. bind looks up each id in the
 * source view and casts it, failing with the field name in the message if a view is missing.
 * unbind clears both fields again.
 */
package com.zx.amall.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zx.amall.R;

public class WorkGVAdapter$MyHolder$$ViewBinder<T extends WorkGVAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_num, "field 'textNum'");
    target.textNum = (TextView) finder.castView(view, R.id.text_num, "field 'textNum'");
    view = finder.findRequiredView(source, R.id.text_workname, "field 'textWorkname'");
    target.textWorkname = (TextView) finder.castView(view, R.id.text_workname, "field 'textWorkname'");
  }

  @Override public void unbind(T target) {
    target.textNum = null;
    target.textWorkname = null;
  }
}
