/*
 * Binds a study item into a list row: a Glide-loaded image, the title and the creation time as
 * text. WorkerStudyNewAdapter uses it as the nested list in its footer row, and that owner handles
 * item clicks.
 */
package com.zx.amall.adapters;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zx.amall.R;
import com.zx.amall.bean.QueryStudyByType;

import java.util.List;

public class WorkerStudyAdapter  extends BaseQuickAdapter<QueryStudyByType.ListBean, BaseViewHolder> {

    public WorkerStudyAdapter(@LayoutRes int layoutResId, @Nullable List<QueryStudyByType.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryStudyByType.ListBean item) {
        // Glide loads a non-empty image URL; otherwise it is given null so the recycled view is cleared.
        if (item.getImage()!=null && !item.getImage().isEmpty()) {
            Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.study_image));
        } else {
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.study_image));
        }
        helper.setText(R.id.study_title, item.getTitle())
                .setText(R.id.study_time, item.getCreateTime());
    }
}
