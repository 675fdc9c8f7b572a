/*
 * A two-row RecyclerView adapter. Row 0 is a grid of StudyIndexTwo entries with a divider that is
 * hidden when the grid list is empty. Row 1 is a nested list of study items shown through
 * WorkerStudyTwoAdapter, where a tap opens the detail activity with the item's id. setData and
 * setQueryStudyByTypeData each replace one list and call notifyDataSetChanged. Both rows then
 * rebind and their inner adapters are rebuilt. Positions double as view types.
 */
package com.zx.amall.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zx.amall.R;
import com.zx.amall.bean.QueryStudyByType;
import com.zx.amall.bean.StudyIndexTwo;
import com.zx.amall.ui.activity.study.WorkerStudyNewDetailActivity;
import com.zx.amall.view.CommentGridView;

import java.util.ArrayList;
import java.util.List;

public class WorkerStudyNewTwoAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Each value is both a view type and the position of its row. getItemCount returns 2 to match.
     */
    public static final int CENTER = 0;
    public static final int FOOTER = 1;
    private List<StudyIndexTwo.ListBean> list = new ArrayList<>();
    private List<QueryStudyByType.ListBean> listBottom = new ArrayList<>();
    private WorkerStudyTwoAdapter mWorkerStudyAdapter;

    public WorkerStudyNewTwoAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == CENTER) {
            return new CenterHolder(LayoutInflater.from(context).inflate(R.layout.item_center,parent,false));
        } else {
            return new FooterHolder(LayoutInflater.from(context).inflate(R.layout.item_two_footer,parent,false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Branching on position works because CENTER's position and its view type are both 0.
        if (position == CENTER) {
            CenterHolder centerHolder = (CenterHolder)holder;
            // Both branches are needed because the holder is rebound after setData. A divider
            // hidden for an empty list must reappear once entries exist.
            if (list.size() == 0) {
                centerHolder.view.setVisibility(View.GONE);
            } else {
                centerHolder.view.setVisibility(View.VISIBLE);
            }
            // A new grid adapter over the current list on each bind, so replaced data reaches the
            // grid.
            CenterGridViewTwoAdapter adapter = new CenterGridViewTwoAdapter(context,list);
            centerHolder.centerGridView.setAdapter(adapter);
        } else {
            FooterHolder footerHolder = (FooterHolder)holder;
            // Rebuilt on each footer bind over the current listBottom.
            mWorkerStudyAdapter = new WorkerStudyTwoAdapter(R.layout.workerstudyitem, listBottom);
            footerHolder.rlvFooter.setLayoutManager(new LinearLayoutManager(context));
            footerHolder.rlvFooter.setAdapter(mWorkerStudyAdapter);
            mWorkerStudyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(context, WorkerStudyNewDetailActivity.class);
                    // The inner position indexes listBottom, the same list given to the nested
                    // adapter, so the id belongs to the tapped row.
                    intent.putExtra("id",""+listBottom.get(position).getId());
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Replaces only the grid list. The full refresh also rebuilds the footer list from its
     * unchanged data.
     */
    public void setData(List<StudyIndexTwo.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setQueryStudyByTypeData(List<QueryStudyByType.ListBean> listBottom) {
        this.listBottom = listBottom;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == CENTER) {
            return CENTER;
        } else {
            return FOOTER;
        }
    }

    public class FooterHolder extends RecyclerView.ViewHolder{
        private RecyclerView rlvFooter;
        public FooterHolder(View view) {
            super(view);
            rlvFooter = view.findViewById(R.id.rlv_footer);
        }
    }

    public class CenterHolder extends RecyclerView.ViewHolder{
        private CommentGridView centerGridView;
        /**
         * Holds the divider found by view_fenge, not the row itself. The constructor parameter
         * shadows this field, which is why the assignment uses this.view.
         */
        private View view;
        public CenterHolder(View view) {
            super(view);
            centerGridView = view.findViewById(R.id.center_gridView);
            this.view = view.findViewById(R.id.view_fenge);
        }
    }
}
