/*
 * Binds each comment on a project record as one line of text: a name prefix and the comment body,
 * in two colours. Tapping the line posts the comment's id and author on the default EventBus under
 * the tag "cancel_commit".
 */
package com.zx.amall.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zx.amall.R;
import com.zx.amall.bean.EventBusBean.EventBusUpLoadBean;
import com.zx.amall.bean.shopBean.ShopProjectSCBean;

import java.util.List;

import org.simple.eventbus.EventBus;

public class ShopProjectChildCommitAdapter extends CommonAdapter<ShopProjectSCBean.ListBean.PjListBean> {

    public ShopProjectChildCommitAdapter(Context context, int layoutId, List<ShopProjectSCBean.ListBean.PjListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ShopProjectSCBean.ListBean.PjListBean pjListBean, int position) {
        String name = pjListBean.getUserName() + ":";
        String msnr = pjListBean.getContext();
        // The prefix runs from 0 to the length of name, colon included, and the body runs from
        // there to the end. For user "Li" and comment "ok", the text is "Li:ok" with spans [0,3)
        // and [3,5). A null comment text throws at msnr.length().
        SpannableString spanString= changeColor(name+msnr, name.length(), name.length()+msnr.length());
        TextView view = holder.getView(R.id.commit_text);
        view.setText(spanString);
        // Id and userId are copied to finals when the row is bound. The click listener is replaced
        // on every bind, so it posts the values of the row it was bound for.
        final String id = pjListBean.getId();
        final String userId = pjListBean.getUserId();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setEventBusUpLoadBean(id,userId);
            }
        });
    }

    public void setEventBusUpLoadBean(String pid, String userId){
        EventBusUpLoadBean upLoadBean = new EventBusUpLoadBean();
        upLoadBean.setPid(pid);
        upLoadBean.setUserId(userId);
        EventBus.getDefault().post(upLoadBean,"cancel_commit");
    }

    public SpannableString changeColor(String text, int start, int end){
        SpannableString spannableString = new SpannableString(text);
        //设置前景色
        ForegroundColorSpan foreColorTwo = new ForegroundColorSpan(Color.parseColor("#52709f"));
        spannableString.setSpan(foreColorTwo, 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorTwo = new ForegroundColorSpan(Color.parseColor("#666666"));
        spannableString.setSpan(colorTwo, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
