/*
 * Fills BankImgActivity's toolbar and image fields from the given source, and fails at bind time
 * if either id is missing from the layout. Unbind sets both fields back to null, so the activity
 * keeps no view references after release.
 */
package com.zx.amall.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zx.amall.R;
import com.zx.amall.view.GuToolBar;

public class BankImgActivity$$ViewBinder<T extends BankImgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.guToolBar = finder.castView((View) finder.findRequiredView(source, R.id.guToolBar, "field 'guToolBar'"), R.id.guToolBar, "field 'guToolBar'");
    target.ivBankImg = finder.castView((View) finder.findRequiredView(source, R.id.iv_bank_img, "field 'ivBankImg'"), R.id.iv_bank_img, "field 'ivBankImg'");
  }

  @Override
  public void unbind(T target) {
    target.guToolBar = null;
    target.ivBankImg = null;
  }
}
