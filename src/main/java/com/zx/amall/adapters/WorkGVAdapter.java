/*
 * Shows one page of a WorkStatusBean list in a GridView. The adapter is built for a fixed page
 * number and page size, and maps grid position i to list index currPage*pageSize+i. Each cell
 * shows the item's work count and title. Cells are reused through a holder stored as the view's
 * tag.
 */
package com.zx.amall.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zx.amall.R;
import com.zx.amall.bean.WorkStatusBean;

import java.util.ArrayList;

/**
 * GridView 分页数据适配器
 */
public class WorkGVAdapter extends BaseAdapter {
    private Context mContext;
    private int currPage;// 当前是第几页
    private int pageSize;//每一页的个数
    private ArrayList<WorkStatusBean> modelList;

    public WorkGVAdapter(Context mContext, int currPage,ArrayList<WorkStatusBean>modelList,int pageSize) {
        this.mContext = mContext;
        this.currPage = currPage;
        this.modelList=modelList;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        // Returns a full page when more items lie past this page, else only the remainder. With 10
        // items and pageSize 4: page 1 has 10 > 8, so 4; page 2 has 10 > 12 false, so 10 − 8 = 2.
        return modelList.size() > (currPage + 1) * pageSize ? pageSize :
                (modelList.size() - currPage * pageSize);
    }

    @Override
    public Object getItem(int i) {
        return modelList.get(currPage*pageSize+i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the absolute list index, so ids stay distinct across the grids of different
        // pages.
        return currPage*pageSize+i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MyHolder holder=null;
        // A layout is inflated and ButterKnife binding runs only when no recycled cell is offered.
        // Recycled cells get their holder back from the tag.
        if (view==null){
            view= LayoutInflater.from(mContext).inflate(R.layout.shop_gridview_layout,null);
            holder=new MyHolder(view);
            view.setTag(holder);
        }else{
            holder= (MyHolder) view.getTag();
        }

        // Prefixing "" forces a String, so setText takes the text overload whatever type
        // getWorkNum returns.
        holder.textNum.setText(""+modelList.get(currPage*pageSize+i).getWorkNum());
        holder.textWorkname.setText(modelList.get(currPage*pageSize+i).getTitles());
        return view;
    }

    public class MyHolder{
        @Bind(R.id.text_num)
        TextView textNum;
        @Bind(R.id.text_workname)
        TextView textWorkname;
        View rootView;
        public MyHolder(View view) {
            this.rootView=view;
            ButterKnife.bind(this,this.rootView);
        }
    }
}
