/*
 * Shows each offline shop entry's title, centred, in the row's single text view.
 */
package com.zx.amall.adapters;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zx.amall.R;
import com.zx.amall.bean.offlineShopBean;

import java.util.List;

public class OfflineShopAdapter extends CommonAdapter<offlineShopBean.ListBean> {

    public OfflineShopAdapter(Context context, int layoutId, List<offlineShopBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, offlineShopBean.ListBean item, int position) {
        TextView text = holder.getView(R.id.text);
        // Gravity is applied on every bind.
        text.setGravity(Gravity.CENTER);
        holder.setText(R.id.text,item.getTitle());
    }
}
