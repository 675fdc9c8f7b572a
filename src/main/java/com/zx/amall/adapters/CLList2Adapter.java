/*
 * Shows a material list in rows of item_sb_list. setData swaps in the list and redraws. Each bound
 * row shows a 1-based index, the name, the spec and the count prefixed with "x".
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
 * 材料列表adapter: numbered rows of name, spec and quantity, laid out like the equipment list.
 */
public class CLList2Adapter extends RecyclerView.Adapter<CLList2Adapter.ViewHolder> {

    /**
     * Starts empty so the list draws nothing before setData. Any list passed later must be
     * non-null, because getItemCount calls size() on it.
     */
    private List<ModfQD.MapBean.MaterialsBean> materials = new ArrayList<>();
    private Context context;

    public CLList2Adapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sb_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ModfQD.MapBean.MaterialsBean material = materials.get(position);
        // Rows are numbered from 1, so position 0 shows "1". Adding "" turns the int into text;
        // setText with a bare int would be read as a string resource id.
        holder.tvNum.setText((position + 1) + "");
        holder.tvGoodsName.setText(material.getName());
        holder.tvGoodsType.setText(material.getSpec_name());
        // A num of 3 shows "x 3".
        holder.tvGoodsNum.setText("x " + material.getNum());
    }

    @Override
    public int getItemCount() {
        return materials.size();
    }

    /**
     * Stores the caller's list itself, not a copy, and redraws every row.
     */
    public void setData(List<ModfQD.MapBean.MaterialsBean> materials) {
        this.materials = materials;
        notifyDataSetChanged();
    }

    /**
     * Holds the four text views found once per inflated row, so binding only sets text.
     */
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
