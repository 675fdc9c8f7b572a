/*
 * Shows project staff from AllPersonBean as circular name badges through the CommonAdapter base
 * class, which calls convert for each bound row. convert trims each name to its last two
 * characters and passes the account to the CircleTextView through setLastNum.
 */
package com.zx.amall.adapters;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zx.amall.R;
import com.zx.amall.bean.shopBean.shopbook.AllPersonBean;
import com.zx.amall.view.CircleTextView;

import java.util.List;

/**
 * 项目人员适配器
 */

public class RecycleProPeopleAdapter extends CommonAdapter<AllPersonBean.ListBean> {

    public RecycleProPeopleAdapter(Context context, int layoutId, List<AllPersonBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, AllPersonBean.ListBean s, int position) {
        CircleTextView textView = holder.getView(R.id.name_text);
        String name = s.getName();
        if (name != null) {
            // A name longer than two characters keeps only its last two. A four-character name
            // therefore shows its third and fourth characters, while names of one or two
            // characters show in full.
            if (name.length() > 2) {
                textView.setText(name.substring(name.length() - 2, name.length()));
            } else {
                textView.setText(name);
            }
        }
        // setLastNum is called only when the account is non-null.
        if (s.getAccount() != null) {
            textView.setLastNum(s.getAccount());
        }
    }
}
