/*
 * Lists equipment entries from ModfQD in a RecyclerView, one row per FacilityBean. Each row shows
 * a 1-based row number, the name, the spec name and a quantity prefixed with "x ". setData
 * replaces the list and refreshes all rows. Until it is called the list is empty and no rows
 * appear.
 */
package com.zx.amall.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zx.amall.R;
import com.zx.amall.bean.ModfQD;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备列表adapter
 */

public class SBListAdapter extends RecyclerView.Adapter {

    private List<ModfQD.MapBean.FacilityBean> facility = new ArrayList<>();

    private Context context;

    public SBListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sb_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Row numbers are the position plus one, so the first entry shows "1".
        viewHolder.tvNum.setText((position + 1) + "");
        viewHolder.tvGoodsName.setText(facility.get(position).getName());
        viewHolder.tvGoodsType.setText(facility.get(position).getSpec_name());
        // A num of 3 is shown as "x 3".
        viewHolder.tvGoodsNum.setText("x " + facility.get(position).getNum());
    }

    @Override
    public int getItemCount() {
        return facility.size();
    }

    /**
     * The given list becomes the backing list itself. Later changes to it appear only after
     * another notify call.
     */
    public void setData(List<ModfQD.MapBean.FacilityBean> facility) {
        this.facility = facility;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvNum;
        private TextView tvGoodsName;
        private TextView tvGoodsType;
        private TextView tvGoodsNum;

        public ViewHolder(View view) {
            super(view);
            tvNum = (TextView) view.findViewById(R.id.tv_num);
            tvGoodsName = (TextView) view.findViewById(R.id.tv_goods_name);
            tvGoodsType = (TextView) view.findViewById(R.id.tv_goods_type);
            tvGoodsNum = (TextView) view.findViewById(R.id.tv_goods_num);
        }
    }
}
