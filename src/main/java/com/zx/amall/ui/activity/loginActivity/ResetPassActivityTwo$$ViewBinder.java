/*
 * Connects the views of the second password-reset screen to that activity's fields using
 * ButterKnife's Finder, and releases them again. bind finds each required view by id in source,
 * casts it to the field's type and stores it on target. The submit button also gets a click
 * listener that calls target.onViewClicked. unbind nulls the same five fields so the activity no
 * longer references its views.
 */
package com.zx.amall.ui.activity.loginActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zx.amall.R;
import com.zx.amall.view.GuToolBar;

public class ResetPassActivityTwo$$ViewBinder<T extends ResetPassActivityTwo> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mGuToolBar = (GuToolBar) finder.castView((View) finder.findRequiredView(source, R.id.guToolBar, "field 'mGuToolBar'"), R.id.guToolBar, "field 'mGuToolBar'");
        View view;
        // The button view is kept in a local because it is used twice: once for the mPublicBtn
        // field and once to attach the click listener.
        view = (View) finder.findRequiredView(source, R.id.public_btn, "field 'mPublicBtn' and method 'onViewClicked'");
        target.mPublicBtn = (Button) finder.castView(view, R.id.public_btn, "field 'mPublicBtn'");
        // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before it forwards
        // one to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTipTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tip_tv, "field 'mTipTv'"), R.id.tip_tv, "field 'mTipTv'");
        target.mInputCode = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.inputCode, "field 'mInputCode'"), R.id.inputCode, "field 'mInputCode'");
        target.mSendCode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.send_code, "field 'mSendCode'"), R.id.send_code, "field 'mSendCode'");
    }

    @Override
    public void unbind(T target) {
        target.mGuToolBar = null;
        target.mPublicBtn = null;
        target.mTipTv = null;
        target.mInputCode = null;
        target.mSendCode = null;
    }
}
