/*
 * Binds one RecyclerView row per integral change record, showing its type name, creation time,
 * points before the change and formatted change amount. The caller hands over a list with setData,
 * which swaps in that list and redraws. Each row is inflated from item_intergral_details, and its
 * four text views are looked up once in ViewHolder and filled in onBindViewHolder.
 */
package com.zx.amall.ui.activity.workerActivity.integral;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zx.amall.R;
import com.zx.amall.bean.IntegralListBean;

import java.util.ArrayList;
import java.util.List;

public class IntergralDetailsAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<IntegralListBean.ListBean> list=new ArrayList<>();
    public IntergralDetailsAdapter(Context context){
        this.context=context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with a null root, so the row is not attached to the RecyclerView at creation.
        View view = View.inflate(viewGroup.getContext(), R.layout.item_intergral_details, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder viewHolder1= (ViewHolder) viewHolder;
        viewHolder1.getIntergralType.setText(list.get(i).getTypeName());
        viewHolder1.time.setText(list.get(i).getCreateTime());
        // The balance shown is getChangeAgo, with a label before it and the points unit after it.
        viewHolder1.nowIntergral.setText("当前积分: "+list.get(i).getChangeAgo()+"分");
        viewHolder1.getIntergralNum.setText(list.get(i).getFormatChangeIntegral()+"分");

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Keeps the given list itself, with no copy, so the caller's later changes show on the next
     * redraw.
     */
    public void setData(List<IntegralListBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView getIntergralType,getIntergralNum,time,nowIntergral;
        public ViewHolder(View view) {
            super(view);
            getIntergralType=view.findViewById(R.id.getIntergral_type);
            getIntergralNum=view.findViewById(R.id.getIntergral_num);
            time=view.findViewById(R.id.time);
            nowIntergral=view.findViewById(R.id.now_intergral);

        }
    }

}
