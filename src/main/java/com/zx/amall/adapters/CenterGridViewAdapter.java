/*
 * Fills a GridView with study categories. Each cell shows the category image, loaded by Glide, and
 * the category name. A tap starts the activity class held in page, passing the category id and
 * name as the "id" and "title" extras. The public constructor fixes page to
 * WorkerStudyTwoActivity. The package-private one lets subclasses in this package give another
 * page and a list of a ListBean subtype.
 */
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
import com.zx.amall.bean.StudyIndex;
import com.zx.amall.ui.activity.workerActivity.wokerstudy.WorkerStudyTwoActivity;

import java.util.List;

/**
 * 学习分类宫格: one cell per category, icon over name. A tap opens the category's own page with
 * its id and name: WorkerStudyTwoActivity for a top category.
 */
public class CenterGridViewAdapter extends BaseAdapter {
    private Context context;
    /**
     * The wildcard lets a list of any ListBean subclass be shown, since getView only reads id,
     * image and name.
     */
    private List<? extends StudyIndex.ListBean> list;
    /**
     * The activity class started when a cell is tapped.
     */
    private Class<?> page;

    public CenterGridViewAdapter(Context context, List<StudyIndex.ListBean> list) {
        this(context, list, WorkerStudyTwoActivity.class);
    }

    /**
     * Package-private, so only classes in this package can choose a different target page.
     */
    CenterGridViewAdapter(Context context, List<? extends StudyIndex.ListBean> list, Class<?> page) {
        this.context = context;
        this.list = list;
        this.page = page;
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
        // Uses the position as the id, since the items carry no id used by the grid.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell when one is offered and inflates only when there is none.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_center_grid, parent, false);
        }
        final StudyIndex.ListBean bean = list.get(position);
        // No holder is kept, so both views are looked up on every bind.
        Glide.with(context).load(bean.getImage()).into((ImageView) convertView.findViewById(R.id.iv_center_grid_image));
        ((TextView) convertView.findViewById(R.id.tv_center_grid_name)).setText(bean.getName());
        // A new listener is set on every bind, replacing the one a recycled cell had for its
        // previous category.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No FLAG_ACTIVITY_NEW_TASK is set, so context needs to be an Activity for
                // startActivity to work.
                Intent intent = new Intent(context, page);
                intent.putExtra("id", bean.getId());
                intent.putExtra("title", bean.getName());
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
