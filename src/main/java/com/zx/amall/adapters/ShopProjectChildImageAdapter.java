/*
 * Shows a list of image URLs through the CommonAdapter base. That base inflates layoutId for each
 * item and calls convert with the item's URL.
 */
package com.zx.amall.adapters;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zx.amall.R;

import java.util.List;

/**
 * 施工图片宫格: one cell per image URL of a work post.
 */
public class ShopProjectChildImageAdapter extends CommonAdapter<String> {

    /**
     * The layout passed as layoutId must contain an ImageView with the id child_images.
     */
    public ShopProjectChildImageAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String url, int position) {
        ImageView image = holder.getView(R.id.child_images);
        // centerCrop fills the cell and crops whatever overflows, so images keep their aspect
        // ratio.
        Glide.with(mContext).load(url).centerCrop().into(image);
    }
}
