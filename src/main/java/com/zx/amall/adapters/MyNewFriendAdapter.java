/*
 * Binds each friend entry of MyFriendsBean into a list row and forwards taps on need_agree to a
 * listener the owner registers with setOnAgreeListening. convert fills the avatar and name and
 * uses the entry's flag to pick what the phone and grade views show. The state toggles between
 * need_agree and have_agree, and have_agree keeps whatever text its layout defines.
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

public class MyNewFriendAdapter extends CommonAdapter<MyFriendsBean.FriendsBean> {

    public interface OnAgreeListening {
        void agreeListening(String flag, String userId, int position);
    }

    /**
     * Stays null until setOnAgreeListening is called; it is only read when need_agree is tapped.
     */
    OnAgreeListening mOnAgreeListening = null;

    public void setOnAgreeListening(OnAgreeListening onAgreeListening) {
        mOnAgreeListening = onAgreeListening;
    }

    public MyNewFriendAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final MyFriendsBean.FriendsBean item, final int position) {
        CircleTextView circleTextView = holder.getView(R.id.circleTextView);

        circleTextView.setText(item.getName());
        circleTextView.setLastNum(item.getMobile());
        holder.setText(R.id.tv_name, item.getName());
        // A flag of "builder" shows mobile and grade, and "amall" blanks the phone and shows the
        // company. Other flags leave both views from the previous bind of this recycled row.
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
        // Only states 1 and 0 change visibility; any other value keeps what the recycled row
        // showed before.
        int state = item.getState();
        if (state == 1) {
            have_agree.setVisibility(View.VISIBLE);
            need_agree.setVisibility(View.GONE);
        } else if (state == 0) {
            need_agree.setVisibility(View.VISIBLE);
            have_agree.setVisibility(View.GONE);
        }

        // Rebuilt per bind so the handler reports this row's user id, flag and position.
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
