/*
 * Binds the project home screen's views into a ShopProjectActivity and routes its clickable rows
 * to one handler. bind looks up nineteen views by id in the given source and stores each, cast to
 * its field type, in the matching field of the target. Seven of them also get a
 * DebouncingOnClickListener that forwards to target.onViewClicked. unbind later sets those
 * nineteen fields back to null. The ids used here must match the @Bind and @OnClick annotations on
 * the activity's fields and method.
 */
package com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zx.amall.R;

/**
 * T may be ShopProjectActivity or any subclass, and the fields are assigned directly, so they must
 * stay visible from this package.
 */
public class ShopProjectActivity$$ViewBinder<T extends ShopProjectActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup, so each setOnClickListener call attaches to
   * the view found just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, with this description in its message, when the id is missing from
    // source's layout, so every id bound here must exist in activity_shop_project.
    view = finder.findRequiredView(source, R.id.gu_toolbar, "field 'guToolbar'");
    target.guToolbar = finder.castView(view, R.id.gu_toolbar, "field 'guToolbar'");
    view = finder.findRequiredView(source, R.id.project_images, "field 'projectImages'");
    target.projectImages = finder.castView(view, R.id.project_images, "field 'projectImages'");
    view = finder.findRequiredView(source, R.id.project_name, "field 'projectName'");
    target.projectName = finder.castView(view, R.id.project_name, "field 'projectName'");
    view = finder.findRequiredView(source, R.id.recycle_proman, "field 'recycleProman'");
    target.recycleProman = finder.castView(view, R.id.recycle_proman, "field 'recycleProman'");
    view = finder.findRequiredView(source, R.id.project_address, "field 'projectAddress'");
    target.projectAddress = finder.castView(view, R.id.project_address, "field 'projectAddress'");
    view = finder.findRequiredView(source, R.id.pro_images, "field 'proImages'");
    target.proImages = finder.castView(view, R.id.pro_images, "field 'proImages'");
    view = finder.findRequiredView(source, R.id.ancontent_text, "field 'ancontentText'");
    target.ancontentText = finder.castView(view, R.id.ancontent_text, "field 'ancontentText'");
    view = finder.findRequiredView(source, R.id.insg_text, "field 'insgText'");
    target.insgText = finder.castView(view, R.id.insg_text, "field 'insgText'");
    view = finder.findRequiredView(source, R.id.sg_book_text, "field 'sgBookText'");
    target.sgBookText = finder.castView(view, R.id.sg_book_text, "field 'sgBookText'");
    view = finder.findRequiredView(source, R.id.ts_trans_text, "field 'tsTransText'");
    target.tsTransText = finder.castView(view, R.id.ts_trans_text, "field 'tsTransText'");
    // The description names both the field and the method because this id is also wired to a click
    // listener, and an error then points at both.
    view = finder.findRequiredView(source, R.id.common_annr, "field 'commonAnnr' and method 'onViewClicked'");
    target.commonAnnr = finder.castView(view, R.id.common_annr, "field 'commonAnnr'");
    // A debounced click is ignored while an earlier debounced click is still pending, so a quick
    // double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method, and onViewClicked tells them apart by
        // view.getId().
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.common_jcsg, "field 'commonJcsg' and method 'onViewClicked'");
    target.commonJcsg = finder.castView(view, R.id.common_jcsg, "field 'commonJcsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.common_sgjl, "field 'commonSgjl' and method 'onViewClicked'");
    target.commonSgjl = finder.castView(view, R.id.common_sgjl, "field 'commonSgjl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.common_tsyj, "field 'commonTsyj' and method 'onViewClicked'");
    target.commonTsyj = finder.castView(view, R.id.common_tsyj, "field 'commonTsyj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dpg_text, "field 'dpgText'");
    target.dpgText = finder.castView(view, R.id.dpg_text, "field 'dpgText'");
    view = finder.findRequiredView(source, R.id.ts_wg_text, "field 'tsWgText'");
    target.tsWgText = finder.castView(view, R.id.ts_wg_text, "field 'tsWgText'");
    view = finder.findRequiredView(source, R.id.relative_member, "field 'mRelativeMember' and method 'onViewClicked'");
    target.mRelativeMember = finder.castView(view, R.id.relative_member, "field 'mRelativeMember'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_images, "field 'mAddImages' and method 'onViewClicked'");
    target.mAddImages = finder.castView(view, R.id.add_images, "field 'mAddImages'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlv_to_equipment_list, "field 'rlv_to_equipment_list' and method 'onViewClicked'");
    target.rlv_to_equipment_list = finder.castView(view, R.id.rlv_to_equipment_list, "field 'rlv_to_equipment_list'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the listeners set in bind stay on the views and still hold a
   * reference to target.
   */
  @Override public void unbind(T target) {
    target.guToolbar = null;
    target.projectImages = null;
    target.projectName = null;
    target.recycleProman = null;
    target.projectAddress = null;
    target.proImages = null;
    target.ancontentText = null;
    target.insgText = null;
    target.sgBookText = null;
    target.tsTransText = null;
    target.commonAnnr = null;
    target.commonJcsg = null;
    target.commonSgjl = null;
    target.commonTsyj = null;
    target.dpgText = null;
    target.tsWgText = null;
    target.mRelativeMember = null;
    target.mAddImages = null;
    target.rlv_to_equipment_list = null;
  }
}
