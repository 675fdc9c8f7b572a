/*
 * Connects the activity's view fields to the views in its layout and sends their clicks to one
 * handler. bind runs first: for each id it looks up a required view, casts it into the matching
 * field of the target, and for the five clickable ids adds a click listener that calls
 * onViewClicked. Two of those ids, tv_pass and tv_no_pass, get only a listener and no field.
 * unbind later sets the nine fields back to null.
 */
package com.zx.amall.ui.activity.sgdj.work;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zx.amall.R;

public class WorkRecordsActivity$$ViewBinder<T extends WorkRecordsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView gets a description that names both the field and the method;
        // ButterKnife puts that text in its error when the id is not in the layout.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // DebouncingOnClickListener ignores a click that comes before its posted reset has run, so
        // a fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A view with no handler is found and cast in one expression; castView reports the field
        // name when the view's class does not match.
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_historical_record, "field 'tvHistoricalRecord' and method 'onViewClicked'");
        target.tvHistoricalRecord = (TextView) finder.castView(view, R.id.tv_historical_record, "field 'tvHistoricalRecord'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvGoodsTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_title, "field 'tvGoodsTitle'"), R.id.tv_goods_title, "field 'tvGoodsTitle'");
        target.rlvProjectDj = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rlv_project_dj, "field 'rlvProjectDj'"), R.id.rlv_project_dj, "field 'rlvProjectDj'");
        target.rlvPhoto = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rlv_photo, "field 'rlvPhoto'"), R.id.rlv_photo, "field 'rlvPhoto'");
        target.nestsv = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.nestsv, "field 'nestsv'"), R.id.nestsv, "field 'nestsv'");
        view = (View) finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = (TextView) finder.castView(view, R.id.tv_sure, "field 'tvSure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llZj = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_zj, "field 'llZj'"), R.id.ll_zj, "field 'llZj'");
        ((View) finder.findRequiredView(source, R.id.tv_pass, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_no_pass, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the listeners stay on the views and keep their
        // reference to the target.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvHistoricalRecord = null;
        target.tvGoodsTitle = null;
        target.rlvProjectDj = null;
        target.rlvPhoto = null;
        target.nestsv = null;
        target.tvSure = null;
        target.llZj = null;
    }
}
