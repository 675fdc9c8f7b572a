/*
 * Binds ResetPassActivityThree's toolbar, its two password fields and the confirm button. It uses
 * the capitalized ids GuToolBar, GuViewPass and GuViewPassagain of that layout, plus public_btn.
 * Each view is required, so a missing id fails the bind with the quoted field name. A debounced
 * listener sends button taps to onViewClicked, and unbind clears all four fields.
 */
package com.zx.amall.ui.activity.loginActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zx.amall.R;
import com.zx.amall.view.GuToolBar;

public class ResetPassActivityThree$$ViewBinder<T extends ResetPassActivityThree> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.GuToolBar, "field 'mGuToolBar'");
    target.mGuToolBar = finder.castView(view, R.id.GuToolBar, "field 'mGuToolBar'");
    view = finder.findRequiredView(source, R.id.GuViewPass, "field 'mGuViewPass'");
    target.mGuViewPass = finder.castView(view, R.id.GuViewPass, "field 'mGuViewPass'");
    view = finder.findRequiredView(source, R.id.GuViewPassagain, "field 'mGuViewPassagain'");
    target.mGuViewPassagain = finder.castView(view, R.id.GuViewPassagain, "field 'mGuViewPassagain'");
    view = finder.findRequiredView(source, R.id.public_btn, "field 'mPublicBtn' and method 'onViewClicked'");
    target.mPublicBtn = finder.castView(view, R.id.public_btn, "field 'mPublicBtn'");
    // Debouncing keeps a quick double tap from sending two reset requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mGuToolBar = null;
    target.mGuViewPass = null;
    target.mGuViewPassagain = null;
    target.mPublicBtn = null;
  }
}
