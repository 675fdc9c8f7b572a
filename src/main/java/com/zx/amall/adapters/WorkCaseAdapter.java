/*
 * Shows work cases in a RecyclerView: a Glide-loaded image with a placeholder, a project address
 * and a title for each row. Tapping a row opens the case detail screen for that record. The
 * adapter starts empty, and setData swaps in the caller's list and redraws every row.
 */
package com.zx.amall.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zx.amall.R;
import com.zx.amall.bean.WorkIndexBean;
import com.zx.amall.ui.activity.workerActivity.wokerstudy.WorkerStudyDetail;

import java.util.ArrayList;
import java.util.List;

public class WorkCaseAdapter extends RecyclerView.Adapter {

    /**
     * An empty initial list keeps getItemCount at zero until setData is called.
     */
    private List<WorkIndexBean.ListBean> allList = new ArrayList<>();
    private Context context;

    public WorkCaseAdapter(Context context){
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_work_case, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        ViewHolder holder = (ViewHolder)viewHolder;
        // The placeholder image shows while the case picture is still loading.
        Glide.with(context).load(allList.get(i).getImage()).placeholder(R.mipmap.ewm_tt).into(holder.iv_work_case);
        holder.tv_project_address.setText(allList.get(i).getAddress());
        holder.tv_project_name.setText(allList.get(i).getTitle());

        // The click handler reads the item at the bind-time position and sends its id as a String
        // extra under "id".
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,WorkerStudyDetail.class);
                intent.putExtra("id",""+allList.get(i).getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return allList.size();
    }

    /**
     * Stores the given list reference itself and triggers a full redraw. Edits the caller makes to
     * that list later need another notify to appear.
     */
    public void setData(List<WorkIndexBean.ListBean> lists){
        this.allList = lists;
        notifyDataSetChanged();
    }

    /**
     * Caches the image and the two text views once per inflated row.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_work_case;
        private TextView tv_project_address;
        private TextView tv_project_name;

        public ViewHolder(View view){
            super(view);
            iv_work_case = view.findViewById(R.id.iv_work_case);
            tv_project_address = view.findViewById(R.id.tv_project_address);
            tv_project_name = view.findViewById(R.id.tv_project_name);
        }

    }
}
