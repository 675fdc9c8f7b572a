/*
 * Binds GeneralNewsFragment's list view and empty-message text to their fields from the source
 * view, failing if either id is missing or has the wrong type. unbind nulls both fields, so the
 * fragment drops its view references.
 */
package com.zx.amall.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zx.amall.R;

public class GeneralNewsFragment$$ViewBinder<T extends GeneralNewsFragment> implements ButterKnife.ViewBinder<T> {


  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xlv_general_news, "field 'xlvGeneralNews'");
    target.xlvGeneralNews = finder.castView(view, R.id.xlv_general_news, "field 'xlvGeneralNews'");
    view = finder.findRequiredView(source, R.id.tv_no_msg, "field 'tv_no_msg'");
    target.tv_no_msg = finder.castView(view, R.id.tv_no_msg, "field 'tv_no_msg'");
  }
  @Override
  public void unbind(T target) {
    target.xlvGeneralNews = null;
    target.tv_no_msg = null;
  }
}
