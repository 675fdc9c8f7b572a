/*
 * Copies the five views that AllPersonActivity uses out of the inflated layout into its fields,
 * and clears those fields again on unbind. bind looks up each view by id through the finder, then
 * casts it to the field's type. The quoted field description names the field in the error raised
 * when a required view is missing. unbind nulls the same five fields.
 */
package com.zx.amall.ui.activity.shopActivity.shopbook;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zx.amall.R;
import com.zx.amall.view.FancyIndexer;
import com.zx.amall.view.GuToolBar;

public class AllPersonActivity$$ViewBinder<T extends AllPersonActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mGutoolbar = (GuToolBar) finder.castView((View) finder.findRequiredView(source, R.id.gutoolbar, "field 'mGutoolbar'"), R.id.gutoolbar, "field 'mGutoolbar'");
        target.mSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.search, "field 'mSearch'"), R.id.search, "field 'mSearch'");
        target.lv_content = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_content, "field 'lv_content'"), R.id.lv_content, "field 'lv_content'");
        target.mFancyIndexer = (FancyIndexer) finder.castView((View) finder.findRequiredView(source, R.id.bar, "field 'mFancyIndexer'"), R.id.bar, "field 'mFancyIndexer'");
        target.tv_index_center = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_index_center, "field 'tv_index_center'"), R.id.tv_index_center, "field 'tv_index_center'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the views, so nothing keeps the
        // view tree reachable through them after unbinding.
        target.mGutoolbar = null;
        target.mSearch = null;
        target.lv_content = null;
        target.mFancyIndexer = null;
        target.tv_index_center = null;
    }
}
