package com.zx.amall.ui.activity.workerActivity.wokerstudy;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zx.amall.R;
import com.zx.amall.view.GuToolBar;

/**
 * Binds guToolBar and recyclerView by id. findRequiredView fails with the field name in the
 * message if the layout has no such view.
 */
public class WorkerStudyTwoActivity$$ViewBinder<T extends WorkerStudyTwoActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.guToolBar, "field 'guToolBar'");
        target.guToolBar = finder.castView(view, R.id.guToolBar, "field 'guToolBar'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    }

    /**
     * Clears the view references so the activity no longer holds them after unbinding.
     */
    @Override public void unbind(T target) {
        target.guToolBar = null;
        target.recyclerView = null;
    }
}
