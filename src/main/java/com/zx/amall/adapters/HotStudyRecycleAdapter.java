/*
 * Binds each study item into a row, loading its image through PicassoUtils and setting its title
 * text; BaseQuickAdapter supplies the layout id, data list and mContext.
 */
package com.zx.amall.adapters;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zx.amall.R;
import com.zx.amall.bean.wokerBean.WorkerStudyBean;
import com.zx.amall.utils.PicassoUtils;

import java.util.List;

public class HotStudyRecycleAdapter extends BaseQuickAdapter<WorkerStudyBean.MapBean.PdListBean, BaseViewHolder> {
    /**
     * The layout passed in must contain the hot_iamge and hot_text views that convert looks up.
     */
    public HotStudyRecycleAdapter(@LayoutRes int layoutResId, @Nullable List<WorkerStudyBean.MapBean.PdListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkerStudyBean.MapBean.PdListBean item) {
        ImageView hot_iamge = helper.getView(R.id.hot_iamge);
        String image = item.getImage();
        // Picasso is called only for a non-empty image path. Otherwise the ImageView is
        // cleared on this bind.
        if (image != null && !image.isEmpty()) {
            PicassoUtils.loadFitImages(mContext,image,hot_iamge);
        } else {
            hot_iamge.setImageDrawable(null);
        }
        // The title is set on every bind, so a recycled row never keeps a previous title.
        helper.setText(R.id.hot_text,item.getTitle());
    }
}
