/*
 * Shows project members as ProjectMemberView cells with name, account and type. One isCancel flag,
 * switched by setDatasChange, decides whether every cell shows its delete icon. Tapping that icon
 * removes the member from the adapter's list. Tapping the cell opens the friend detail screen for
 * that member.
 */
package com.zx.amall.adapters;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zx.amall.R;
import com.zx.amall.bean.shopBean.ProjectMemberBean;
import com.zx.amall.ui.activity.shopActivity.shopbook.MyFriendDetailActivity;
import com.zx.amall.view.ProjectMemberView;

import java.util.List;

public class JlMemberAdapter extends BaseQuickAdapter<ProjectMemberBean.MapBean.BListBean,BaseViewHolder> {



    /**
     * One flag covers all rows at once. It is false by default, so delete icons stay hidden until
     * setDatasChange(true).
     */
    private boolean isCancel=false;

    public JlMemberAdapter(@LayoutRes int layoutResId, @Nullable List<ProjectMemberBean.MapBean.BListBean> data) {
        super(layoutResId, data);
    }

    /**
     * A full refresh is needed because each cell reads isCancel only while convert binds it.
     */
    public void setDatasChange(boolean bool){
        this.isCancel=bool;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, ProjectMemberBean.MapBean.BListBean item) {
          ProjectMemberView sgryView = helper.getView(R.id.sgry_view);

          sgryView.setCircleText(item.getName(),item.getAccount(),item.type);
        // Set on every bind, so recycled cells follow the current flag and not their old state.
        sgryView.cancelImageVisible(isCancel);
        sgryView.leftDeleteImagesClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the bean from the backing list by object match. The full refresh then
                // rebinds the rows that remain.
                getData().remove(item);
                notifyDataSetChanged();
            }
        });

        sgryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen receives the member id under the "id" extra and the chat title
                // under "targetName".
                Intent intent=new Intent(mContext,MyFriendDetailActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("id",item.getId());
                bundle.putString("targetName",item.getName());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });


    }
}
