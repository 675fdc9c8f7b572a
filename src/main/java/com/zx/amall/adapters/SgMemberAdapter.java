/*
 * Binds each member entry into a ProjectMemberView row with a fixed role label, showing or hiding
 * its delete icon per one shared flag. The row's delete icon removes that entry from the list;
 * tapping the row opens MyFriendDetailActivity for that member.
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

public class SgMemberAdapter extends BaseQuickAdapter<ProjectMemberBean.MapBean.BListBean, BaseViewHolder> {

    /**
     * Read on every bind, so a change shows only after the rows are rebound.
     */
    private boolean isCancel = false;

    public SgMemberAdapter(@LayoutRes int layoutResId, @Nullable List<ProjectMemberBean.MapBean.BListBean> data) {
        super(layoutResId, data);
    }

    public void setDatasChange(boolean iscancel) {
        isCancel = iscancel;
        // Rebinds all rows so each picks up the new delete-icon visibility.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProjectMemberBean.MapBean.BListBean item) {
        ProjectMemberView sgry_view = helper.getView(R.id.sgry_view);
        sgry_view.setCircleText(item.getName(), item.getAccount(), "施工员");
        sgry_view.cancelImageVisible(isCancel);
        sgry_view.leftDeleteImagesClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the entry captured at bind time rather than by position, then refreshes
                // everything because later positions shift.
                getData().remove(item);
                notifyDataSetChanged();
            }
        });
        sgry_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyFriendDetailActivity.class);
                Bundle bundle = new Bundle();
                // The detail screen gets the member id under the key "id".
                bundle.putString("id", item.getId());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
