/*
 * An AbsListView adapter built on CommonAdapter. It writes each area entry's region name into the
 * R.id.text view of the layout it is given. The raw list passed in must hold AreaBean.ListBean
 * items.
 */
package com.zx.amall.adapters;

import android.content.Context;

import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zx.amall.R;
import com.zx.amall.bean.AreaBean;

import java.util.List;

public class areaAdapter extends CommonAdapter<AreaBean.ListBean> {
    public areaAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, AreaBean.ListBean areaBean, int position) {
        holder.setText(R.id.text,areaBean.getRegionName());
    }

}
