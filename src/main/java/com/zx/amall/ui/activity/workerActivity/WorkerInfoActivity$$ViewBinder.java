/*
 * Attaches WorkerInfoActivity's view fields and its click handler to the inflated layout. bind
 * looks up each id in source through the Finder, casts the view to the field's declared type and
 * stores it on the target. Eleven of the views also get a listener that passes every click to
 * target.onViewClicked, where the view id picks the action. unbind sets all twenty fields back to
 * null, so it runs after bind, and nothing should read those fields once it has run.
 */
package com.zx.amall.ui.activity.workerActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zx.amall.R;
import com.zx.amall.view.CommentGridView;
import com.zx.amall.view.GuPublicView;
import com.zx.amall.view.GuToolBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The binder writes target.mGuToolBar and the other fields directly; this works because it sits in
 * the same package as WorkerInfoActivity and those fields are package-private.
 */
public class WorkerInfoActivity$$ViewBinder<T extends WorkerInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent from source and uses the quoted description in its
   * message. A layout that lacks any of these ids therefore fails here, not later through a null
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guToolBar, "field 'mGuToolBar'");
    // castView checks that the found view has the field's type, here GuToolBar. If the layout uses
    // a different class, it fails with the same kind of descriptive message.
    target.mGuToolBar = finder.castView(view, R.id.guToolBar, "field 'mGuToolBar'");
    view = finder.findRequiredView(source, R.id.logolmage, "field 'mLogolmage' and method 'onViewClicked'");
    target.mLogolmage = finder.castView(view, R.id.logolmage, "field 'mLogolmage'");
    // DebouncingOnClickListener ignores clicks that come in before the main thread has run the
    // re-enable it posts after each accepted click. A fast double tap on any of these rows
    // therefore triggers only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked view itself, and onViewClicked switches on its id, so
        // one handler serves all eleven clickable views.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.shopname, "field 'mShopname' and method 'onViewClicked'");
    target.mShopname = finder.castView(view, R.id.shopname, "field 'mShopname'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.shopphone, "field 'mShopphone' and method 'onViewClicked'");
    target.mShopphone = finder.castView(view, R.id.shopphone, "field 'mShopphone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.shopQRCode, "field 'mShopQRCode' and method 'onViewClicked'");
    target.mShopQRCode = finder.castView(view, R.id.shopQRCode, "field 'mShopQRCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Rows bound without a listener are display-only: guToolBar, shopServerArea, nineGrid,
    // shopServer, workergrade, identification, logo_layout, certifiLinearLayout and shulian_brand.
    // Together with the eleven clickable ones, they make up the twenty fields that unbind clears.
    view = finder.findRequiredView(source, R.id.shopServerArea, "field 'mShopServerArea'");
    target.mShopServerArea = finder.castView(view, R.id.shopServerArea, "field 'mShopServerArea'");
    view = finder.findRequiredView(source, R.id.nineGrid, "field 'mNineGrid'");
    target.mNineGrid = finder.castView(view, R.id.nineGrid, "field 'mNineGrid'");
    view = finder.findRequiredView(source, R.id.shopServer, "field 'mShopServer'");
    target.mShopServer = finder.castView(view, R.id.shopServer, "field 'mShopServer'");
    view = finder.findRequiredView(source, R.id.workergrade, "field 'mWorkergrade'");
    target.mWorkergrade = finder.castView(view, R.id.workergrade, "field 'mWorkergrade'");
    view = finder.findRequiredView(source, R.id.worklicense, "field 'mWorklicense' and method 'onViewClicked'");
    target.mWorklicense = finder.castView(view, R.id.worklicense, "field 'mWorklicense'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.identification, "field 'mIdentification'");
    target.mIdentification = finder.castView(view, R.id.identification, "field 'mIdentification'");
    view = finder.findRequiredView(source, R.id.sex, "field 'mSex' and method 'onViewClicked'");
    target.mSex = finder.castView(view, R.id.sex, "field 'mSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.age, "field 'mAge' and method 'onViewClicked'");
    target.mAge = finder.castView(view, R.id.age, "field 'mAge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.workerage, "field 'mWorkerage' and method 'onViewClicked'");
    target.mWorkerage = finder.castView(view, R.id.workerage, "field 'mWorkerage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The work_case id is stored in the field workCase, without the m prefix, and rlv_brand and
    // shulian_brand keep their id names. Renaming a field means changing both the assignment here
    // and the matching line in unbind.
    view = finder.findRequiredView(source, R.id.work_case, "field 'workCase' and method 'onViewClicked'");
    target.workCase = finder.castView(view, R.id.work_case, "field 'workCase'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.logo_layout, "field 'mLogoLayout'");
    target.mLogoLayout = finder.castView(view, R.id.logo_layout, "field 'mLogoLayout'");
    // The click target is certificate_layout, not certifiLinearLayout, although both are bound.
    // Hiding one in the activity does not change the other's listener.
    view = finder.findRequiredView(source, R.id.certificate_layout, "field 'mCertificateLayout' and method 'onViewClicked'");
    target.mCertificateLayout = finder.castView(view, R.id.certificate_layout, "field 'mCertificateLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.certifiLinearLayout, "field 'mCertifiLinearLayout'");
    target.mCertifiLinearLayout = finder.castView(view, R.id.certifiLinearLayout, "field 'mCertifiLinearLayout'");
    view = finder.findRequiredView(source, R.id.rlv_brand, "field 'rlv_brand' and method 'onViewClicked'");
    target.rlv_brand = finder.castView(view, R.id.rlv_brand, "field 'rlv_brand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.shulian_brand, "field 'shulian_brand'");
    target.shulian_brand = finder.castView(view, R.id.shulian_brand, "field 'shulian_brand'");
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay on the views. Code that
   * reads these fields after unbinding gets null.
   */
  @Override public void unbind(T target) {
    target.mGuToolBar = null;
    target.mLogolmage = null;
    target.mShopname = null;
    target.mShopphone = null;
    target.mShopQRCode = null;
    target.mShopServerArea = null;
    target.mNineGrid = null;
    target.mShopServer = null;
    target.mWorkergrade = null;
    target.mWorklicense = null;
    target.mIdentification = null;
    target.mSex = null;
    target.mAge = null;
    target.mWorkerage = null;
    target.workCase = null;
    target.mLogoLayout = null;
    target.mCertificateLayout = null;
    target.mCertifiLinearLayout = null;
    target.rlv_brand = null;
    target.shulian_brand = null;
  }
}
