/*
 * Connects each annotated field of a ShopProFPActivity to its view in the layout and clears those
 * fields again. bind() looks up every required view by resource id, casts it to the field's type,
 * and stores it on the target. For three of those views it also attaches a click listener that
 * calls the target's onViewClicked. unbind() undoes all of this by nulling the same fields.
 */
package com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zx.amall.R;
import com.zx.amall.view.CircleTextView;
import com.zx.amall.view.GuToolBar;
import com.zx.amall.view.SOCommonItem;

/**
 * Typed to ShopProFPActivity or a subclass so that bind() can write the activity's package-private
 * view fields directly.
 */
public class ShopProFPActivity$$ViewBinder<T extends ShopProFPActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the given description text when the id is missing from the
    // inflated layout, so every view bound here must exist.
    target.guToolbar = finder.castView(finder.findRequiredView(source, R.id.gu_toolbar, "field 'guToolbar'"), R.id.gu_toolbar, "field 'guToolbar'");
    View view;
    // The found view is kept in a local variable because it is used twice: once cast into the
    // field, and once to receive the click listener.
    view = finder.findRequiredView(source, R.id.order_images, "field 'orderImages' and method 'onViewClicked'");
    target.orderImages = finder.castView(view, R.id.order_images, "field 'orderImages'");
    // DebouncingOnClickListener drops rapid repeat taps. Every tap that gets through goes to
    // onViewClicked, which tells the three clickable views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderName = finder.castView(finder.findRequiredView(source, R.id.order_name, "field 'orderName'"), R.id.order_name, "field 'orderName'");
    target.nameText = finder.castView(finder.findRequiredView(source, R.id.name_text, "field 'nameText'"), R.id.name_text, "field 'nameText'");
    target.addressText = finder.castView(finder.findRequiredView(source, R.id.address_text, "field 'addressText'"), R.id.address_text, "field 'addressText'");
    target.sgContent = finder.castView(finder.findRequiredView(source, R.id.sg_content, "field 'sgContent'"), R.id.sg_content, "field 'sgContent'");
    target.detailsSgContent = finder.castView(finder.findRequiredView(source, R.id.details_sgContent, "field 'detailsSgContent'"), R.id.details_sgContent, "field 'detailsSgContent'");
    view = finder.findRequiredView(source, R.id.text_sg, "field 'textSg' and method 'onViewClicked'");
    target.textSg = finder.castView(view, R.id.text_sg, "field 'textSg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleSg = finder.castView(finder.findRequiredView(source, R.id.recycle_sg, "field 'recycleSg'"), R.id.recycle_sg, "field 'recycleSg'");
    view = finder.findRequiredView(source, R.id.text_zj, "field 'textZj' and method 'onViewClicked'");
    target.textZj = finder.castView(view, R.id.text_zj, "field 'textZj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.circleView = finder.castView(finder.findRequiredView(source, R.id.circle_view, "field 'circleView'"), R.id.circle_view, "field 'circleView'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same eleven fields that bind() assigned, so the activity no longer holds view
    // references after unbinding.
    target.guToolbar = null;
    target.orderImages = null;
    target.orderName = null;
    target.nameText = null;
    target.addressText = null;
    target.sgContent = null;
    target.detailsSgContent = null;
    target.textSg = null;
    target.recycleSg = null;
    target.textZj = null;
    target.circleView = null;
  }
}
