/*
 * Binds each builder entry of MyFriendsBean into a list row and reports taps on the row's
 * need_agree view to a listener registered by the owning screen. convert fills in the avatar and
 * name. It uses the entry's flag to choose what the phone and grade views show, and the entry's
 * state to switch between the need_agree and have_agree views. The listener stored by
 * setOnAgreeListening is read only when need_agree is tapped.
 */
package com.zx.amall.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zx.amall.R;
import com.zx.amall.bean.shopBean.shopbook.MyFriendsBean;
import com.zx.amall.view.CircleTextView;

import java.util.List;

public class MyNewBuilderAdapter extends CommonAdapter<MyFriendsBean.BuilderListBean> {

    /**
     * Receives the tapped entry's flag and user id, plus its position in the list.
     */
    public interface OnAgreeListening {
        void agreeListening(String flag, String userId, int position);
    }

    /**
     * Stays null until setOnAgreeListening is called; it is read inside the click handler built in
     * convert.
     */
    OnAgreeListening mOnAgreeListening = null;

    public void setOnAgreeListening(OnAgreeListening onAgreeListening) {
        mOnAgreeListening = onAgreeListening;
    }

    /**
     * The raw List is passed to CommonAdapter, which hands its elements to convert as
     * BuilderListBean entries.
     */
    public MyNewBuilderAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final MyFriendsBean.BuilderListBean item, final int position) {
        CircleTextView circleTextView = holder.getView(R.id.circleTextView);

        circleTextView.setText(item.getName());
        circleTextView.setLastNum(item.getMobile());
        holder.setText(R.id.tv_name, item.getName());
        // A flag of "builder" shows the mobile number and grade. A flag of "amall" blanks the
        // phone and puts the company in the grade view. Any other flag leaves both views as the
        // recycled row last had them.
        String flag = item.getFlag();
        if (flag.equals("builder")) {
            holder.setText(R.id.phone, item.getMobile());
            holder.setText(R.id.grade, item.getGrade());
        } else if (flag.equals("amall")) {
            holder.setText(R.id.phone, "");
            holder.setText(R.id.grade, item.getCompany());
        }
        TextView need_agree = holder.getView(R.id.need_agree);
        TextView have_agree = holder.getView(R.id.have_agree);
        // States 1 and 2 both show have_agree with different fixed text and hide need_agree. State
        // 0 does the reverse. Any other state keeps the visibility and text from the row's
        // previous bind.
        int state = item.getState();
        if (state == 1) {
            have_agree.setVisibility(View.VISIBLE);
            have_agree.setText("已同意");
            need_agree.setVisibility(View.GONE);
        } else if (state == 0) {
            need_agree.setVisibility(View.VISIBLE);
            have_agree.setVisibility(View.GONE);
        } else if(state==2){
            have_agree.setVisibility(View.VISIBLE);
            have_agree.setText("已失效");
            need_agree.setVisibility(View.GONE);
        }

        // A new click handler is set on every bind, so it captures this row's item and position
        // rather than those of an earlier occupant of the recycled view.
        holder.setOnClickListener(R.id.need_agree, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String userId = item.getUserId();
                String flag = item.getFlag();
                mOnAgreeListening.agreeListening(flag, userId, position);
            }
        });
    }

}
