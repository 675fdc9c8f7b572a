/*
 * Looks up each view that ShopProjectMemberActivity's layout must contain, casts it to its field
 * type and stores it on the target activity. The three add buttons also get debouncing click
 * listeners that all forward to the activity's single onViewClicked handler. bind must run before
 * the activity reads any of these fields, and unbind clears the same ten fields afterwards.
 */
package com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zx.amall.R;
import com.zx.amall.view.GuToolBar;
import com.zx.amall.view.ProjectMemberView;

public class ShopProjectMemberActivity$$ViewBinder<T extends ShopProjectMemberActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the source, and the quoted string
        // names the field, and the method where one exists, for that error message.
        view = finder.findRequiredView(source, R.id.gu_toolbar, "field 'guToolbar'");
        target.guToolbar = finder.castView(view, R.id.gu_toolbar, "field 'guToolbar'");
        view = finder.findRequiredView(source, R.id.buyer_view, "field 'buyerView'");
        target.buyerView = finder.castView(view, R.id.buyer_view, "field 'buyerView'");
        view = finder.findRequiredView(source, R.id.lineshop_view, "field 'lineshopView'");
        target.lineshopView = finder.castView(view, R.id.lineshop_view, "field 'lineshopView'");
        view = finder.findRequiredView(source, R.id.add_zjmember, "field 'addZjmember' and method 'onViewClicked'");
        target.addZjmember = finder.castView(view, R.id.add_zjmember, "field 'addZjmember'");
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before calling
        // doClick, so a quick double tap does not start two picker screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                // All three add buttons reach this same handler, which tells them apart by view
                // id, so a new button needs both a listener here and a case there.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.zjy_view, "field 'zjyView'");
        target.zjyView = finder.castView(view, R.id.zjy_view, "field 'zjyView'");
        view = finder.findRequiredView(source, R.id.recycle_member, "field 'recycleMember'");
        target.recycleMember = finder.castView(view, R.id.recycle_member, "field 'recycleMember'");
        view = finder.findRequiredView(source, R.id.add_sgmember, "field 'mAddSgmember' and method 'onViewClicked'");
        target.mAddSgmember = finder.castView(view, R.id.add_sgmember, "field 'mAddSgmember'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recycle_jingli, "field 'recycleJingLi'");
        target.recycleJingLi = finder.castView(view, R.id.recycle_jingli, "field 'recycleJingLi'");
        view = finder.findRequiredView(source, R.id.add_jlmember, "field 'addJlmember' and method 'onViewClicked'");
        target.addJlmember = finder.castView(view, R.id.add_jlmember, "field 'addJlmember'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_sgtd, "field 'tv_sgtd'");
        target.tv_sgtd = finder.castView(view, R.id.tv_sgtd, "field 'tv_sgtd'");
    }

    /**
     * Nulls every bound field so the activity keeps no view references after unbinding; listeners
     * set on the views are left as they are.
     */
    @Override
    public void unbind(T target) {
        target.guToolbar = null;
        target.buyerView = null;
        target.lineshopView = null;
        target.addZjmember = null;
        target.zjyView = null;
        target.recycleMember = null;
        target.mAddSgmember = null;
        target.recycleJingLi = null;
        target.addJlmember = null;
        target.tv_sgtd = null;
    }
}
