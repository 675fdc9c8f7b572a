/*
 * Binds a study item into a row with a Picasso-loaded image, a title and a creation time. It is
 * the Picasso counterpart of WorkerStudyAdapter, and WorkerStudyNewTwoAdapter uses it as its
 * footer list.
 */
package com.zx.amall.adapters;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zx.amall.R;
import com.zx.amall.bean.QueryStudyByType;
import com.zx.amall.utils.PicassoUtils;

import java.util.List;

public class WorkerStudyTwoAdapter extends BaseQuickAdapter<QueryStudyByType.ListBean, BaseViewHolder> {

    public WorkerStudyTwoAdapter(@LayoutRes int layoutResId, @Nullable List<QueryStudyByType.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryStudyByType.ListBean item) {
        // A null or empty image URL skips the load and clears the view.
        if (item.getImage()!=null && !item.getImage().isEmpty()) {
            PicassoUtils.loadFitImages(mContext, item.getImage(), (ImageView) helper.getView(R.id.study_image));
        } else {
            ((ImageView) helper.getView(R.id.study_image)).setImageDrawable(null);
        }
        helper.setText(R.id.study_title, item.getTitle())
                .setText(R.id.study_time, item.getCreateTime());
    }
}
