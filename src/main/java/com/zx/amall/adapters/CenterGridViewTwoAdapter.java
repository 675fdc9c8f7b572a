package com.zx.amall.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zx.amall.R;
import com.zx.amall.bean.StudyIndexTwo;
import com.zx.amall.ui.activity.study.WorkerStudyThreeActivity;

import java.util.List;

/**
 * 学习子分类宫格: one cell per sub-category, icon over name. A tap opens the category's own page with
 * its id and name.
 */
public class CenterGridViewTwoAdapter extends BaseAdapter {
    private Context context;
    private List<StudyIndexTwo.ListBean> list;

    public CenterGridViewTwoAdapter(Context context, List<StudyIndexTwo.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_center_grid, parent, false);
        }
        final StudyIndexTwo.ListBean bean = list.get(position);
        Glide.with(context).load(bean.getImage()).into((ImageView) convertView.findViewById(R.id.iv_center_grid_image));
        ((TextView) convertView.findViewById(R.id.tv_center_grid_name)).setText(bean.getName());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WorkerStudyThreeActivity.class);
                intent.putExtra("id", bean.getId());
                intent.putExtra("title", bean.getName());
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
