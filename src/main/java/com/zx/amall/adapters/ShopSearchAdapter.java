/*
 * Binds offline shop entries into list rows. The logo is loaded through PicassoUtils into a
 * circular image view, and the shop name and city name fill two text views in the layout the
 * caller supplies.
 */
package com.zx.amall.adapters;

import android.content.Context;

import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zx.amall.R;
import com.zx.amall.bean.wokerBean.OfflinesShopBean;
import com.zx.amall.utils.PicassoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ShopSearchAdapter extends CommonAdapter<OfflinesShopBean.OfflinesBean> {


    public ShopSearchAdapter(Context context, int layoutId, List<OfflinesShopBean.OfflinesBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, OfflinesShopBean.OfflinesBean offlinesBean, final int position) {
        CircleImageView logoImage = holder.getView(R.id.logolmage);
        PicassoUtils.loadFitImages(mContext,offlinesBean.getImage(),logoImage);
        holder.setText(R.id.name, offlinesBean.getName());
        holder.setText(R.id.location, offlinesBean.getCityName());



    }
}
