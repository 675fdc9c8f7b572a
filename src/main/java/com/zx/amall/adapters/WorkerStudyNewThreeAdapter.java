/*
 * A plain list adapter with one workerstudyitem row per study item. Each row gets a Glide image, a
 * title and a time, and a tap opens the detail activity with the item's id. setData swaps the
 * backing list and refreshes every row. The list starts empty, so the count is 0 until data
 * arrives.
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

public class WorkerStudyNewThreeAdapter extends RecyclerView.Adapter {
    private List<QueryStudyByType.ListBean> list = new ArrayList<>();
    private Context context;

    public WorkerStudyNewThreeAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.workerstudyitem,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.study_title.setText(list.get(position).getTitle());
        viewHolder.study_time.setText(list.get(position).getCreateTime());
        // There is no null check here: Glide gets the image value as it is.
        Glide.with(context).load(list.get(position).getImage()).into(viewHolder.study_image);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WorkerStudyNewDetailActivity.class);
                intent.putExtra("id",""+list.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the list by reference. Passing null would make getItemCount fail on its size call.
     */
    public void setData(List<QueryStudyByType.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Caches the image, title and time views of one row.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView study_image;
        private TextView study_title;
        private TextView study_time;
        public ViewHolder(View view) {
            super(view);
            study_image = view.findViewById(R.id.study_image);
            study_title = view.findViewById(R.id.study_title);
            study_time = view.findViewById(R.id.study_time);
        }
    }
}
