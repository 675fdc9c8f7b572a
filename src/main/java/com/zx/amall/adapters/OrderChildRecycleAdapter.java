/*
 * Binds one goods line of a shop order, showing its image through PicassoUtils or a placeholder
 * drawable, and its goods title. OrderRecycleAdapter uses it for the nested list of each online
 * order.
 */
package com.zx.amall.adapters;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zx.amall.R;
import com.zx.amall.bean.shopBean.ShopOrderBean;
import com.zx.amall.utils.PicassoUtils;

import java.util.List;

public class OrderChildRecycleAdapter extends BaseQuickAdapter<ShopOrderBean.ListBean.OrderListBean, BaseViewHolder> {

    public OrderChildRecycleAdapter( @LayoutRes int layoutResId, @Nullable List<ShopOrderBean.ListBean.OrderListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopOrderBean.ListBean.OrderListBean item) {
        ImageView goodsImages = helper.getView(R.id.goods_images);
        TextView goodsname_text = helper.getView(R.id.goodsname_text);

        String attrImg = item.getAttrImg();
        // A null or empty attrImg shows the placeholder.
        if (attrImg != null && !attrImg.isEmpty()) {
            PicassoUtils.loadFitImages(mContext, attrImg, goodsImages);
        } else {
            // Setting the placeholder explicitly keeps a recycled view from showing the previous
            // row's picture.
            goodsImages.setImageResource(R.drawable.shop_ph_image);
        }
        goodsname_text.setText(item.getGoodsTitle());
    }
}
