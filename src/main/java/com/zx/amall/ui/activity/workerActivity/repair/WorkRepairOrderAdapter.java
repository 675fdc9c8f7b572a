/*
 * Renders repair orders from a list that the caller owns and changes. Each row shows contact,
 * appointment time, address, product and order number. The icon depends on type and the label on
 * status. Tapping a row opens WorkRepairDetailsActivity for that order. The list is held by
 * reference, so the fragment's changes show once it calls notifyDataSetChanged.
 */
package com.zx.amall.ui.activity.workerActivity.repair;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zx.amall.R;
import com.zx.amall.bean.RepairListBean;

import java.util.List;

public class WorkRepairOrderAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<RepairListBean.ListBean> list;

    public WorkRepairOrderAdapter(Context context, List<RepairListBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the row root's XML layout parameters are not resolved against the
        // RecyclerView.
        View view = View.inflate(parent.getContext(), R.layout.item_repair_order, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final RepairListBean.ListBean listBean = list.get(position);
        viewHolder.tv_name.setText(listBean.getName() + ": " + listBean.getTel());
        viewHolder.tv_time.setText("预约时间: " + listBean.getRepairTime());
        viewHolder.tv_address.setText(listBean.getProvince() + listBean.getCity() + listBean.getDistrict() + listBean.getAddress());
        viewHolder.tv_product.setText("报修产品: " + listBean.goods);
        viewHolder.tv_order_num.setText("订单号: " + listBean.getTid());
        // The literal is compared against the value, so a null type falls through to the offline
        // icon, like any value other than "1".
        if ("1".equals(listBean.getType())) {
            //线上订单
            viewHolder.ivLinesOnOrOff.setImageResource(R.mipmap.order_lines_on);
        } else {
            //线下订单
            viewHolder.ivLinesOnOrOff.setImageResource(R.mipmap.order_lines_off);
        }
        // Status is compared as a string, and only "5" gets the finished label.
        if ("5".equals(listBean.getStatus())) {
            viewHolder.tv_order_status.setText("已完工");
        } else {
            //其余状态均显示处理中
            viewHolder.tv_order_status.setText("处理中");
        }
        //点击进入报修详情
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WorkRepairDetailsActivity.class);
                // getId() goes under the "tid" extra. WorkRepairDetailsActivity reads that extra
                // and sends it as the "id" of its requests.
                intent.putExtra("tid", listBean.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly, so it must not be null.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivLinesOnOrOff;
        private TextView tv_order_num;
        private TextView tv_order_status;
        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_address;
        private TextView tv_product;

        /**
         * The views are found once per holder and reused on every bind.
         */
        public ViewHolder(View view) {
            super(view);
            ivLinesOnOrOff = view.findViewById(R.id.iv_lines_on_or_off);
            tv_order_num = view.findViewById(R.id.tv_order_num);
            tv_order_status = view.findViewById(R.id.tv_order_status);
            tv_name = view.findViewById(R.id.tv_name);
            tv_time = view.findViewById(R.id.tv_time);
            tv_address = view.findViewById(R.id.tv_address);
            tv_product = view.findViewById(R.id.tv_product);
        }

    }


}
