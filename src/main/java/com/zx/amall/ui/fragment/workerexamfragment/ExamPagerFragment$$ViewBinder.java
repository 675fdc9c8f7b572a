/*
 * Wires the exam page fragment's title, option list and next button to its fields, and sends
 * button taps to onViewClicked through a debouncing listener. unbind clears the same three fields.
 */
package com.zx.amall.ui.fragment.workerexamfragment;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zx.amall.R;

public class ExamPagerFragment$$ViewBinder<T extends ExamPagerFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description in its message when the layout has no
        // view with this id, so every field bound here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = (TextView) finder.castView(view, R.id.title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.exam_option_listview, "field 'mExamOptionListview'");
        target.mExamOptionListview = (ListView) finder.castView(view, R.id.exam_option_listview, "field 'mExamOptionListview'");
        view = finder.findRequiredView(source, R.id.button_next, "field 'mButtonNext' and method 'onViewClicked'");
        target.mButtonNext = (Button) finder.castView(view, R.id.button_next, "field 'mButtonNext'");
        // Repeated taps arriving in quick succession are ignored, so onViewClicked runs once per
        // burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override public void unbind(T target) {
        target.mTitle = null;
        target.mExamOptionListview = null;
        target.mButtonNext = null;
    }
}
