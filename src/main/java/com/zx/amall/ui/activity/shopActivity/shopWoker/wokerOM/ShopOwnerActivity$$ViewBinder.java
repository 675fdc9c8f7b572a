/*
 * Connects ShopOwnerActivity's six annotated fields to the views in its layout. bind finds each id
 * in source, casts the view to the field's type and assigns it. The call and chat text views also
 * get debounced click listeners that forward to target.onViewClicked. unbind nulls every field
 * again.
 */
package com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zx.amall.R;
import com.zx.amall.view.GuToolBar;

public class ShopOwnerActivity$$ViewBinder<T extends ShopOwnerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.guToolbar = (GuToolBar) finder.castView((View) finder.findRequiredView(source, R.id.gu_toolbar, "field 'guToolbar'"), R.id.gu_toolbar, "field 'guToolbar'"); 
    // buyer_text is cast to ImageView, so the layout must declare an ImageView, or a subclass of
    // it, with that id or castView fails.
    target.buyerText = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.buyer_text, "field 'buyerText'"), R.id.buyer_text, "field 'buyerText'"); 
    target.buyerSexText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.buyer_sex_text, "field 'buyerSexText'"), R.id.buyer_sex_text, "field 'buyerSexText'"); 
    target.buyerPhoneText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.buyer_phone_text, "field 'buyerPhoneText'"), R.id.buyer_phone_text, "field 'buyerPhoneText'"); 
    // One View reference feeds both the field and its listener, and the description names both the
    // field and the method in the missing-view error.
    view = (View) finder.findRequiredView(source, R.id.buyer_play_text, "field 'buyerPlayText' and method 'onViewClicked'");
    target.buyerPlayText = (TextView) finder.castView(view, R.id.buyer_play_text, "field 'buyerPlayText'"); 
    // The debounced listener drops rapid repeat taps, so one burst of taps starts a single dial or
    // chat.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.buyer_com_text, "field 'buyerComText' and method 'onViewClicked'");
    target.buyerComText = (TextView) finder.castView(view, R.id.buyer_com_text, "field 'buyerComText'"); 
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to its views; listeners already set on
    // those views remain.
    target.guToolbar = null;
    target.buyerText = null;
    target.buyerSexText = null;
    target.buyerPhoneText = null;
    target.buyerPlayText = null;
    target.buyerComText = null;
  }
}
