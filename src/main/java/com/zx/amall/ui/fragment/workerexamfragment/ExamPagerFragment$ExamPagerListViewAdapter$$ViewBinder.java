/*
 * Binds the check mark image and answer text of one option row onto the adapter's fields. The
 * adapter holds a single pair of fields, so each bind points them at the most recently inflated
 * row.
 */
package com.zx.amall.ui.fragment.workerexamfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zx.amall.R;

public class ExamPagerFragment$ExamPagerListViewAdapter$$ViewBinder<T extends ExamPagerFragment.ExamPagerListViewAdapter> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.isCheck, "field 'mIsCheck'");
        target.mIsCheck = (ImageView) finder.castView(view, R.id.isCheck, "field 'mIsCheck'");
        view = finder.findRequiredView(source, R.id.option_answer, "field 'mOptionAnswer'");
        target.mOptionAnswer = (TextView) finder.castView(view, R.id.option_answer, "field 'mOptionAnswer'");
    }

    /**
     * Clears both row references so the adapter stops holding the last bound row.
     */
    @Override public void unbind(T target) {
        target.mIsCheck = null;
        target.mOptionAnswer = null;
    }
}
