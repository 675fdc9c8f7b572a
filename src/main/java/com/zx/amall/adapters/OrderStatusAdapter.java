/*
 * Shows the order status menu labels, drawing the one at index in color_00B696 and the rest in
 * color_666666. index starts at 0, so the first label is highlighted until setTextColor picks
 * another.
 */
package com.zx.amall.adapters;

import android.content.Context;

import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zx.amall.R;

import java.util.List;

public class OrderStatusAdapter extends CommonAdapter<String> {
    public OrderStatusAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Position of the highlighted label, compared against each bound position.
     */
    public int index;

    @Override
    protected void convert(ViewHolder holder, final String item, final int position) {

        holder.setText(R.id.ordermenu_text, item);

        if(index==position){
            holder.setTextColor(R.id.ordermenu_text, mContext.getResources().getColor(
                    R.color.color_00B696));
        }else{
            holder.setTextColor(R.id.ordermenu_text, mContext.getResources().getColor(
                    R.color.color_666666));
        }
    }

    //设置TextColor字体颜色
    public void setTextColor(int index){
        // Only stores the index; the colours change once the list is bound again, for example
        // after notifyDataSetChanged.
        this.index=index;
    }
}
