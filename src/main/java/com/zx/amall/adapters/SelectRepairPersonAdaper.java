/*
 * Shows a list of repair people and lets the user pick one. Each row shows the person's name twice
 * (in a circle badge and in a plain label), the phone number and a grade label. Tapping a row
 * posts the person's name and id on the default EventBus under the tag "selectId", then finishes
 * the hosting activity. Rows come from the list handed to setDate.
 */
package com.zx.amall.adapters;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zx.amall.R;
import com.zx.amall.bean.SelectRepairBean;
import com.zx.amall.bean.eventBusIdBean;
import com.zx.amall.view.CircleTextView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SelectRepairPersonAdaper extends RecyclerView.Adapter{
    /**
     * Starts empty, so getItemCount returns 0 until setDate supplies rows. setDate swaps in the
     * caller's list reference rather than copying it.
     */
    private List<SelectRepairBean.ListBean> selectRepairBeans = new ArrayList<>();
    private Activity activity;
    public SelectRepairPersonAdaper(Activity activity){
        this.activity=activity;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_select, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder= (ViewHolder) holder;
        ((ViewHolder) holder).circleTextView.setText(selectRepairBeans.get(position).getName());
        viewHolder.tv_name.setText(selectRepairBeans.get(position).getName());
        // A null mobile shows an empty field. Any other value is concatenated with an empty
        // string, so a non-string value also prints.
        if (selectRepairBeans.get(position).getMoble()!=null){
            viewHolder.phone.setText(selectRepairBeans.get(position).getMoble()+"");
        } else {
            viewHolder.phone.setText("");
        }
        // The raw number written here stays only when the grade is outside 0 to 6. The switch
        // below replaces it with a fixed label for each of those seven grades; for example, grade
        // 3 shows 高级技工.
        viewHolder.grade.setText(selectRepairBeans.get(position).getGrade()+"");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventBusIdBean eventBusIdBean = new eventBusIdBean();
                eventBusIdBean.setName(selectRepairBeans.get(position).getName());
                eventBusIdBean.setId(selectRepairBeans.get(position).getId());
                // The event is posted before finish, while the picking screen is still alive. The
                // listener reads the row through the position captured when the row was bound.
                EventBus.getDefault().post(eventBusIdBean,"selectId");
                activity.finish();
            }
        });
        switch (selectRepairBeans.get(position).getGrade()) {
            case 0:
                viewHolder.grade.setText("未考试");
                break;
            case 1:
                viewHolder.grade.setText("初级技工");
                break;
            case 2:
                viewHolder.grade.setText("中级技工");
                break;
            case 3:
                viewHolder.grade.setText("高级技工");
                break;
            case 4:
                viewHolder.grade.setText("技师");
                break;
            case 5:
                viewHolder.grade.setText("高级技师");
                break;
            case 6:
                viewHolder.grade.setText("项目经理");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return selectRepairBeans.size();
    }
    public void setDate(List<SelectRepairBean.ListBean> selectRepairBeans){
        this.selectRepairBeans=selectRepairBeans;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private CircleTextView circleTextView;
        private TextView tv_name,phone,grade;
        public ViewHolder(View itemView) {
            super(itemView);
            circleTextView=itemView.findViewById(R.id.circleTextView);
            tv_name=itemView.findViewById(R.id.tv_name);
            phone=itemView.findViewById(R.id.phone);
            grade=itemView.findViewById(R.id.grade);
        }
    }
}
