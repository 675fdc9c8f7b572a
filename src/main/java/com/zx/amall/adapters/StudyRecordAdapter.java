/*
 * Shows study records in a RecyclerView: a Glide-loaded cover, a title and a creation-time string
 * for each row. Tapping a row opens the study detail screen for that record. The list starts empty
 * and is swapped wholesale by setQueryStudyByTypeData, which redraws every row.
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
import com.zx.amall.bean.QueryStudyByType;
import com.zx.amall.ui.activity.study.WorkerStudyNewDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class StudyRecordAdapter extends RecyclerView.Adapter {

    /**
     * Starts as an empty list, so the RecyclerView shows no rows until data is set.
     */
    private List<QueryStudyByType.ListBean> allList = new ArrayList();
    private Context context;

    public StudyRecordAdapter(Context context){
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_study_record, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        ViewHolder holder = (ViewHolder)viewHolder;
        Glide.with(context).load(allList.get(i).getImage()).into(holder.iv_study_case);
        holder.tv_study_name.setText(allList.get(i).getTitle());
        holder.tv_study_time.setText(allList.get(i).getCreateTime());

        // The listener reads allList.get(i) when clicked, using the position captured at bind
        // time. Prefixing "" sends the id as a String extra under "id", whatever type getId
        // returns.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WorkerStudyNewDetailActivity.class);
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
     * Keeps the caller's list reference, not a copy. Later changes made by the caller to that list
     * appear only after another notify.
     */
    public void setQueryStudyByTypeData(List<QueryStudyByType.ListBean> lists){
        this.allList = lists;
        notifyDataSetChanged();
    }

    /**
     * Looks the three child views up once per inflated row, so binds reuse them without calling
     * findViewById again.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        //案例图
        private ImageView iv_study_case;
        //案例名称
        private TextView tv_study_name;
        //创建时间
        private TextView tv_study_time;

        public ViewHolder(View view){
            super(view);
            iv_study_case = view.findViewById(R.id.iv_study_case);
            tv_study_name = view.findViewById(R.id.tv_study_name);
            tv_study_time = view.findViewById(R.id.tv_study_time);
        }

    }
}
