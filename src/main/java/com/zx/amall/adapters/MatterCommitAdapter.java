/*
 * Binds comment entries: an avatar circle holding the end of the user's name, the full user name,
 * the comment text and its time.
 */
package com.zx.amall.adapters;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zx.amall.R;
import com.zx.amall.bean.shopBean.ShopProjectSCBean;
import com.zx.amall.utils.TimeUtils;
import com.zx.amall.view.CircleTextView;

import java.util.List;

public class MatterCommitAdapter extends CommonAdapter<ShopProjectSCBean.ListBean.PjListBean> {

    public MatterCommitAdapter(Context context, int layoutId, List<ShopProjectSCBean.ListBean.PjListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ShopProjectSCBean.ListBean.PjListBean pjListBean, int position) {

        CircleTextView tx_text = holder.getView(R.id.tx_text);

        String  userName =pjListBean.getUserName();
        // The avatar gets the same last-number value on every row, whatever the user.
        tx_text.setLastNum("00000000001");
       // Longer names keep their last two characters, so "ABCD" shows "CD". userName must be
       // non-null, since length() is called on it.
       if (userName.length()>2){
           tx_text.setText(userName.substring(userName.length()-2,userName.length()));

       }else {
           tx_text.setText(userName);

       }

       holder.setText(R.id.text_name,userName);
       holder.setText(R.id.text_commit,pjListBean.getContext());
       // createTime is read as milliseconds by TimeUtils.millis2String.
       holder.setText(R.id.text_time, TimeUtils.millis2String(pjListBean.getCreateTime()));


    }
}
