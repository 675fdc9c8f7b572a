/*
 * Binds the certificate screen's toolbar, certificate image and no-certificate placeholder from
 * the given source into the activity's fields through ButterKnife, and clears them again on
 * unbind. Each lookup is required, so a layout that lacks one of these ids fails during bind
 * rather than leaving a null field.
 */
package com.zx.amall.ui.activity.workerActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zx.amall.R;
import com.zx.amall.view.GuToolBar;

public class WorkingCertificateActivity$$ViewBinder<T extends WorkingCertificateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guToolBar, "field 'guToolBar'");
    target.guToolBar = finder.castView(view, R.id.guToolBar, "field 'guToolBar'");
    view = finder.findRequiredView(source, R.id.iv_working_certicate, "field 'ivWorkingCerticate'");
    target.ivWorkingCerticate = finder.castView(view, R.id.iv_working_certicate, "field 'ivWorkingCerticate'");
    view = finder.findRequiredView(source, R.id.ll_no_working_certificate, "field 'llNoWorkingCertificate'");
    target.llNoWorkingCertificate = finder.castView(view, R.id.ll_no_working_certificate, "field 'llNoWorkingCertificate'");
  }

  /**
   * Drops the three view references so the activity no longer holds them after unbinding.
   */
  @Override public void unbind(T target) {
    target.guToolBar = null;
    target.ivWorkingCerticate = null;
    target.llNoWorkingCertificate = null;
  }
}
