/*
 * Fills a ListView with exam results from the list given at construction. Each row shows the
 * title, the score with 分 appended, and the creation time.
 */
package com.zx.amall.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zx.amall.R;
import com.zx.amall.bean.wokerBean.FindExamBean;

import java.util.List;

/**
 * 考试成绩列表: one row per exam taken, with its name, score and time.
 */
public class CheckScoreListviewAdapter extends BaseAdapter {
    private Context context;
    /**
     * May be null; getCount then reports 0, so getView is never asked for a row.
     */
    private List<FindExamBean.ListBean> list;

    public CheckScoreListviewAdapter(Context context, List<FindExamBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty rather than failing.
        return list == null ? 0 : list.size();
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
            // Reuses a recycled row and inflates only when none is offered.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_check_score, parent, false);
        }
        // The three views are looked up on each bind. A score of 90 shows as "90分", and the time
        // is shown as the text it arrives in.
        FindExamBean.ListBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_check_score_title)).setText(bean.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_check_score_score)).setText(bean.getScore() + "分");
        ((TextView) convertView.findViewById(R.id.tv_check_score_time)).setText(bean.getCreateTime());
        return convertView;
    }
}
