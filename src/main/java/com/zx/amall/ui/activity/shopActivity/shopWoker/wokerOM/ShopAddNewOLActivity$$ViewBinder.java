/*
 * Connects ShopAddNewOLActivity's annotated fields to the views in its layout, and clears them
 * again. bind looks up each view id inside source, casts the view to the field's type and stores
 * it on target. It also attaches click listeners to the image and address views, and these forward
 * to target.onViewClicked. unbind sets all nine fields back to null.
 */
package com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zx.amall.R;
import com.zx.amall.view.GuToolBar;
import com.zx.amall.view.SOCommonItem;

public class ShopAddNewOLActivity$$ViewBinder<T extends ShopAddNewOLActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds each clickable view so that one lookup serves both the field assignment and the
    // listener registration.
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted description names
    // the field in that error. castView uses the same description if the view's class does not
    // match the field's type.
    target.guToolbar = (GuToolBar) finder.castView((View) finder.findRequiredView(source, R.id.gu_toolbar, "field 'guToolbar'"), R.id.gu_toolbar, "field 'guToolbar'"); 
    view = (View) finder.findRequiredView(source, R.id.order_images, "field 'orderImages' and method 'onViewClicked'");
    target.orderImages = (ImageView) finder.castView(view, R.id.order_images, "field 'orderImages'"); 
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // the image opens the chooser dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderTid = (SOCommonItem) finder.castView((View) finder.findRequiredView(source, R.id.order_tid, "field 'orderTid'"), R.id.order_tid, "field 'orderTid'"); 
    target.orderName = (SOCommonItem) finder.castView((View) finder.findRequiredView(source, R.id.order_name, "field 'orderName'"), R.id.order_name, "field 'orderName'"); 
    target.orderPhone = (SOCommonItem) finder.castView((View) finder.findRequiredView(source, R.id.order_phone, "field 'orderPhone'"), R.id.order_phone, "field 'orderPhone'"); 
    target.nameText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name_text, "field 'nameText'"), R.id.name_text, "field 'nameText'"); 
    view = (View) finder.findRequiredView(source, R.id.address_text, "field 'addressText' and method 'onViewClicked'");
    target.addressText = (TextView) finder.castView(view, R.id.address_text, "field 'addressText'"); 
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailsEdit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.details_edit, "field 'detailsEdit'"), R.id.details_edit, "field 'detailsEdit'"); 
    target.detailsSgContent = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.details_sgContent, "field 'detailsSgContent'"), R.id.details_sgContent, "field 'detailsSgContent'"); 
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields stops the activity from referencing its views; the click listeners set in
    // bind stay on the views.
    target.guToolbar = null;
    target.orderImages = null;
    target.orderTid = null;
    target.orderName = null;
    target.orderPhone = null;
    target.nameText = null;
    target.addressText = null;
    target.detailsEdit = null;
    target.detailsSgContent = null;
  }
}
