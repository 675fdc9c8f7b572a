/*
 * Binds the seven views of ShopMeFragment's layout to its fields and routes clicks on the profile
 * row and the settings entry to the fragment's onViewClicked. Each lookup fails if the id is
 * missing or the view has another type. unbind nulls every field but leaves the click listeners on
 * the views.
 */
package com.zx.amall.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zx.amall.R;
import com.zx.amall.view.GuPublicView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopMeFragment$$ViewBinder<T extends ShopMeFragment> implements ButterKnife.ViewBinder<T> {


  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headimage, "field 'mHeadimage'");
    target.mHeadimage = finder.castView(view, R.id.headimage, "field 'mHeadimage'");
    // The description names both the field and the method, so a lookup error reports which binding
    // needed the view.
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'mLinearLayout' and method 'onViewClicked'");
    target.mLinearLayout = finder.castView(view, R.id.linearLayout, "field 'mLinearLayout'");
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap opens one screen. The clicked view is passed on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same listener type as the profile row; both clicks land in one method, which tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.guViewSetting, "field 'mGuViewSetting' and method 'onViewClicked'");
    target.mGuViewSetting = finder.castView(view, R.id.guViewSetting, "field 'mGuViewSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.program_num, "field 'mProgramNum'");
    target.mProgramNum = finder.castView(view, R.id.program_num, "field 'mProgramNum'");
    view = finder.findRequiredView(source, R.id.location, "field 'mLocation'");
    target.mLocation = finder.castView(view, R.id.location, "field 'mLocation'");
    view = finder.findRequiredView(source, R.id.bg_image, "field 'mBgImage'");
    target.mBgImage = finder.castView(view, R.id.bg_image, "field 'mBgImage'");
  }
  @Override
  public void unbind(T target) {
    target.mHeadimage = null;
    target.mLinearLayout = null;
    target.mGuViewSetting = null;
    target.mName = null;
    target.mProgramNum = null;
    target.mLocation = null;
    target.mBgImage = null;
  }
}
