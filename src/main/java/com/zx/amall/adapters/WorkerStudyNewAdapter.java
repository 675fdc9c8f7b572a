/*
 * A fixed three-row RecyclerView adapter that builds a study home screen. Row 0 is a header with
 * three counters that open activities, row 1 a grid of index entries, and row 2 a nested vertical
 * list of study items. The owner pushes data through setIndexData and setQueryStudyByTypeData.
 * Each setter replaces fields and calls notifyDataSetChanged, so all three rows rebind and the
 * nested adapters are rebuilt from the current lists. Adapter positions double as view types.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zx.amall.R;
import com.zx.amall.bean.QueryStudyByType;
import com.zx.amall.bean.StudyIndex;
import com.zx.amall.ui.activity.study.WorkerStudyNewDetailActivity;
import com.zx.amall.ui.activity.workerActivity.integral.MyCollectionActivity;
import com.zx.amall.ui.activity.workerActivity.integral.MyIntegralActivity;
import com.zx.amall.ui.activity.workerActivity.integral.StudyRecordActivity;
import com.zx.amall.view.CommentGridView;

import java.util.ArrayList;
import java.util.List;

public class WorkerStudyNewAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Each constant is both a view type and the position of its row. Changing a value moves that
     * row together with its holder type, and getItemCount has to stay in step with these
     * constants.
     */
    public static final int HEADER = 0;
    public static final int CENTER = 1;
    public static final int FOOTER = 2;
    /**
     * Non-null defaults let a bind run before any data arrives without touching a null map or
     * list.
     */
    private StudyIndex.MapBean map = new StudyIndex.MapBean();
    private List<StudyIndex.ListBean> indexList  = new ArrayList<>();
    private List<QueryStudyByType.ListBean> queryStudyByTypeList = new ArrayList<>();
    /**
     * A fresh instance is created on every footer bind. This field keeps only the most recent one.
     */
    private WorkerStudyAdapter mWorkerStudyAdapter;
    private HeaderHolder headerHolder;

    public WorkerStudyNewAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any viewType other than HEADER or CENTER gets a footer holder.
        if (viewType == HEADER) {
            return new HeaderHolder(LayoutInflater.from(context).inflate(R.layout.item_header,parent,false));
        } else if (viewType == CENTER) {
            return new CenterHolder(LayoutInflater.from(context).inflate(R.layout.item_center,parent,false));
        } else {
            return new FooterHolder(LayoutInflater.from(context).inflate(R.layout.item_footer,parent,false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Branches on position rather than view type. This works only because each position equals
        // its type here.
        if (position == HEADER) {
            headerHolder = (HeaderHolder)holder;
            // Concatenating with "" makes a string. Without it, setText with an int would treat
            // the number as a string resource id.
            headerHolder.tv_my_intergral.setText(""+map.getMyIntegral());
            headerHolder.tv_my_collection.setText(""+map.getMyCollectNum());
            headerHolder.tv_study_record.setText(""+map.getMyReadNum());
            // The click listeners are reattached on each bind. Each one only starts its activity
            // from the stored context.
            headerHolder.ll_my_intergral.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, MyIntegralActivity.class));
                }
            });
            headerHolder.ll_my_collection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, MyCollectionActivity.class));
                }
            });
            headerHolder.ll_study_record.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, StudyRecordActivity.class));
                }
            });
        } else if (position == CENTER) {
            CenterHolder centerHolder = (CenterHolder)holder;
            // A new grid adapter over the current indexList on every bind. This is how data from
            // setIndexData reaches the grid.
            CenterGridViewAdapter adapter = new CenterGridViewAdapter(context,indexList);
            centerHolder.centerGridView.setAdapter(adapter);
        } else {
            FooterHolder footerHolder = (FooterHolder)holder;
            // Rebuilt on every footer bind over the current list. New data therefore shows up once
            // notifyDataSetChanged triggers a rebind.
            mWorkerStudyAdapter = new WorkerStudyAdapter(R.layout.workerstudyitem, queryStudyByTypeList);
            footerHolder.rlvFooter.setLayoutManager(new LinearLayoutManager(context));
            footerHolder.rlvFooter.setAdapter(mWorkerStudyAdapter);
            mWorkerStudyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(context, WorkerStudyNewDetailActivity.class);
                    intent.putExtra("id",""+queryStudyByTypeList.get(position).getId());
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Replaces the header counters and the grid data together. The single notifyDataSetChanged
     * rebinds all three rows, including rebuilding the footer list.
     */
    public void setIndexData(StudyIndex.MapBean map , List<StudyIndex.ListBean> indexList) {
        this.map = map;
        this.indexList = indexList;
        notifyDataSetChanged();
    }

    public void setQueryStudyByTypeData(List<QueryStudyByType.ListBean> queryStudyByTypeList) {
        this.queryStudyByTypeList = queryStudyByTypeList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Always three rows: header, grid and footer, whatever the list sizes are.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == HEADER) {
            return HEADER;
        } else if (position == CENTER) {
            return CENTER;
        } else {
            return FOOTER;
        }
    }

    /**
     * Looks up the three counter texts and their clickable containers once per inflated header.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder{
        private LinearLayout ll_my_intergral;
        private LinearLayout ll_my_collection;
        private LinearLayout ll_study_record;
        private TextView tv_my_intergral;
        private TextView tv_my_collection;
        private TextView tv_study_record;
        public HeaderHolder(View view) {
            super(view);
            ll_my_intergral = view.findViewById(R.id.ll_my_intergral);
            ll_my_collection = view.findViewById(R.id.ll_my_collection);
            ll_study_record = view.findViewById(R.id.ll_study_record);
            tv_my_intergral = view.findViewById(R.id.tv_my_intergral);
            tv_my_collection = view.findViewById(R.id.tv_my_collection);
            tv_study_record = view.findViewById(R.id.tv_study_record);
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
        public CenterHolder(View view) {
            super(view);
            centerGridView = view.findViewById(R.id.center_gridView);
        }
    }
}
