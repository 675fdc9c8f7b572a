/*
 * Connects MyFriendShopDetailActivity's layout views to its fields and routes taps to its single
 * click handler. bind looks up each id in the source, casts the view to the field's type and
 * stores it on the target. Six of the eleven views also get a debounced listener: back, phone,
 * message, location, the company profile layout and the apply button. That listener passes the
 * tapped view to onViewClicked, which picks its action by id. unbind clears all eleven fields so
 * the target no longer holds the views.
 */
package com.zx.amall.ui.activity.shopActivity.shopbook;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lzy.ninegrid.NineGridView;
import com.zx.amall.R;
import com.zx.amall.view.GuPublicView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFriendShopDetailActivity$$ViewBinder<T extends MyFriendShopDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the field and method description when the id is
    // missing from the layout, so a renamed id breaks at bind time instead of leaving a null
    // field.
    view = (View) finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    // castView checks the found view against the field type; if the layout declares a different
    // widget class for this id, binding fails here.
    target.mBack = (ImageView) finder.castView(view, R.id.back, "field 'mBack'");
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view itself is forwarded because onViewClicked chooses its action from
        // view.getId().
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.phone, "field 'mPhone' and method 'onViewClicked'");
    target.mPhone = (ImageView) finder.castView(view, R.id.phone, "field 'mPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.message, "field 'mMessage' and method 'onViewClicked'");
    target.mMessage = (ImageView) finder.castView(view, R.id.message, "field 'mMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get no listener, so the lookup and the cast are inlined into a single
    // statement.
    target.mCircleImage = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.circle_image, "field 'mCircleImage'"), R.id.circle_image, "field 'mCircleImage'");
    target.mName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'mName'"), R.id.name, "field 'mName'");
    target.mProgramNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.program_num, "field 'mProgramNum'"), R.id.program_num, "field 'mProgramNum'");
    view = (View) finder.findRequiredView(source, R.id.location, "field 'mLocation' and method 'onViewClicked'");
    // mLocation is bound for clicks, but onViewClicked's switch has no case for R.id.location, so
    // taps reach the handler and do nothing.
    target.mLocation = (GuPublicView) finder.castView(view, R.id.location, "field 'mLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCompanyprofile = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.companyprofile, "field 'mCompanyprofile'"), R.id.companyprofile, "field 'mCompanyprofile'");
    view = (View) finder.findRequiredView(source, R.id.company_profile_layout, "field 'mCompanyProfileLayout' and method 'onViewClicked'");
    target.mCompanyProfileLayout = (LinearLayout) finder.castView(view, R.id.company_profile_layout, "field 'mCompanyProfileLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNineGrid = (NineGridView) finder.castView((View) finder.findRequiredView(source, R.id.nineGrid, "field 'mNineGrid'"), R.id.nineGrid, "field 'mNineGrid'");
    // As with location, the switch in onViewClicked has no case for R.id.apply_admission, so this
    // listener currently triggers no action.
    view = (View) finder.findRequiredView(source, R.id.apply_admission, "field 'mApplyAdmission' and method 'onViewClicked'");
    target.mApplyAdmission = (Button) finder.castView(view, R.id.apply_admission, "field 'mApplyAdmission'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field assigned in bind; the click listeners set on the views are left attached to
   * them.
   */
  @Override public void unbind(T target) {
    target.mBack = null;
    target.mPhone = null;
    target.mMessage = null;
    target.mCircleImage = null;
    target.mName = null;
    target.mProgramNum = null;
    target.mLocation = null;
    target.mCompanyprofile = null;
    target.mCompanyProfileLayout = null;
    target.mNineGrid = null;
    target.mApplyAdmission = null;
  }
}
