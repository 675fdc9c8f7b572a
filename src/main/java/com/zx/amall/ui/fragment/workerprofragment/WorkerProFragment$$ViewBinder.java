/*
 * Binds the project screen's refresh layout and recycler view by id onto the fragment's fields,
 * failing with the quoted description if either is absent; unbind sets both back to null.
 */
package com.zx.amall.ui.fragment.workerprofragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zx.amall.R;

public class WorkerProFragment$$ViewBinder<T extends WorkerProFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
        target.mRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
        // The recycler view is looked up under the id listView, so the layout must give that id to
        // a RecyclerView or the cast fails.
        view = finder.findRequiredView(source, R.id.listView, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.listView, "field 'mRecyclerView'");
    }

    @Override public void unbind(T target) {
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
