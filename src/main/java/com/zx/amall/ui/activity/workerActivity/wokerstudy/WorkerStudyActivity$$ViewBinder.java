/*
 * Binds the screen's toolbar and list to WorkerStudyActivity's fields. bind looks up each view by
 * resource id, fails if either is missing, and casts it to the field's type.
 */
package com.zx.amall.ui.activity.workerActivity.wokerstudy;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zx.amall.R;
import com.zx.amall.view.GuToolBar;

public class WorkerStudyActivity$$ViewBinder<T extends WorkerStudyActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.guToolBar, "field 'mGuToolBar'");
        target.mGuToolBar = finder.castView(view, R.id.guToolBar, "field 'mGuToolBar'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    }

    /**
     * Clears both references so the activity no longer holds the views after unbinding.
     */
    @Override public void unbind(T target) {
        target.mGuToolBar = null;
        target.mRecyclerView = null;
    }
}
