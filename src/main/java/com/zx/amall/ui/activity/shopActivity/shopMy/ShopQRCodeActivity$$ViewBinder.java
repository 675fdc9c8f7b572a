/*
 * Binds the ten views of the shop QR-code screen to the matching fields of a ShopQRCodeActivity,
 * and clears them again on unbind. bind looks up each id in the source through ButterKnife's
 * finder, which throws when a required view is absent. castView then converts the view to the
 * field's declared type and throws if the type does not match. The target's fields are
 * package-visible, so this binder and the activity must share a package.
 */
package com.zx.amall.ui.activity.shopActivity.shopMy;

import android.view.View;

import butterknife.ButterKnife;

import com.zx.amall.R;

public class ShopQRCodeActivity$$ViewBinder<T extends ShopQRCodeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The layout ids and field names differ for several entries, for example R.id.name feeds mNametv
   * and R.id.address feeds mAddresstv.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guToolBar, "field 'mGuToolBar'");
    target.mGuToolBar = finder.castView(view, R.id.guToolBar, "field 'mGuToolBar'");
    view = finder.findRequiredView(source, R.id.myqrcodeimage, "field 'mMyqrcodeimage'");
    target.mMyqrcodeimage = finder.castView(view, R.id.myqrcodeimage, "field 'mMyqrcodeimage'");
    view = finder.findRequiredView(source, R.id.logolmage, "field 'mLogolmage'");
    target.mLogolmage = finder.castView(view, R.id.logolmage, "field 'mLogolmage'");
    view = finder.findRequiredView(source, R.id.name, "field 'mNametv'");
    target.mNametv = finder.castView(view, R.id.name, "field 'mNametv'");
    view = finder.findRequiredView(source, R.id.address, "field 'mAddresstv'");
    target.mAddresstv = finder.castView(view, R.id.address, "field 'mAddresstv'");
    view = finder.findRequiredView(source, R.id.iv_amall_download, "field 'ivAmallDownload'");
    target.ivAmallDownload = finder.castView(view, R.id.iv_amall_download, "field 'ivAmallDownload'");
    view = finder.findRequiredView(source, R.id.ll_save_one, "field 'll_save_one'");
    target.ll_save_one = finder.castView(view, R.id.ll_save_one, "field 'll_save_one'");
    view = finder.findRequiredView(source, R.id.ll_save_two, "field 'll_save_two'");
    target.ll_save_two = finder.castView(view, R.id.ll_save_two, "field 'll_save_two'");
    view = finder.findRequiredView(source, R.id.tv_sava_img_one, "field 'tv_sava_img_one'");
    target.tv_sava_img_one = finder.castView(view, R.id.tv_sava_img_one, "field 'tv_sava_img_one'");
    view = finder.findRequiredView(source, R.id.tv_sava_img_two, "field 'tv_sava_img_two'");
    target.tv_sava_img_two = finder.castView(view, R.id.tv_sava_img_two, "field 'tv_sava_img_two'");
  }

  /**
   * Nulls each of the ten fields set in bind, so the activity drops its view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mGuToolBar = null;
    target.mMyqrcodeimage = null;
    target.mLogolmage = null;
    target.mNametv = null;
    target.mAddresstv = null;
    target.ivAmallDownload = null;
    target.ll_save_one = null;
    target.ll_save_two = null;
    target.tv_sava_img_one = null;
    target.tv_sava_img_two = null;
  }
}
