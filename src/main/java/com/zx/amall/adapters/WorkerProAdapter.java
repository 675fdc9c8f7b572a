/*
 * Fills one list row per work item with its dispatch time, a status label taken from jdStatus, an
 * optional image, project name and order number. It also wires two tappable notes that open
 * dialogs. On every bind it reads userGrade and userType from SPUtils. Only grade "6" combined
 * with type "3" can see the pay-amount row. Views that are shown only in some cases are also
 * explicitly hidden in the other cases, so that recycled rows do not keep state from an earlier
 * item.
 */
package com.zx.amall.adapters;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zx.amall.R;
import com.zx.amall.bean.wokerBean.WorkerProBean;
import com.zx.amall.utils.PicassoUtils;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.utils.TimeUtils;
import com.zx.amall.view.MoneyUseDialog;
import com.zx.amall.view.SgContextDialog;

import java.util.List;

public class WorkerProAdapter  extends BaseQuickAdapter<WorkerProBean.ListBean, BaseViewHolder> {
    /**
     * Used by the construction-content listener for its dialog and toast. The fee dialog uses the
     * base adapter's mContext instead.
     */
    private Context context;
    public WorkerProAdapter(@LayoutRes int layoutResId, @Nullable List<WorkerProBean.ListBean> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, final WorkerProBean.ListBean item) {
        // Both values are read fresh on each bind rather than cached. The equals calls further
        // down need them to be non-null.
        String userGrade = SPUtils.getInstance().getString("userGrade");
        String userType = SPUtils.getInstance().getString("userType");
        LinearLayout llAzMoney = (LinearLayout) helper.getView(R.id.ll_az_money);
        helper.setText(R.id.time,"派工时间: "+TimeUtils.millis2String(item.getCreateTime()));
//        jdStatus 1：待进场    6：已完工    其他：正在施工
        String jdStatus = item.getJdStatus();
        // jdStatus must be non-null because equals is called on it. "1" shows the pending label
        // with no entry time, and "6" shows finished. Any other value, for example "3", falls
        // through to the in-construction branch.
        if (jdStatus.equals("1")){
            helper.setText(R.id.staue,"待进场");
            helper.setText(R.id.inpro_time,"进场时间: "+"待进场");
        }else if (jdStatus.equals("6")){
            helper.setText(R.id.staue,"已完工");
            helper.setText(R.id.inpro_time,"进场时间: "+TimeUtils.millis2String(item.getCreateTime()));
        }else {
            helper.setText(R.id.staue,"正在施工");
            helper.setText(R.id.inpro_time,"进场时间: "+TimeUtils.millis2String(item.getCreateTime()));
        }
        ImageView imageView = helper.getView(R.id.image);
        if (item.getImage()!=null && !item.getImage().isEmpty()) {
            PicassoUtils.loadFitImages(mContext, item.getImage(), imageView);
        }
        helper.setText(R.id.title, item.getProjectName());
        helper.setText(R.id.ordernum, "订单号: "+item.getTid());
        TextView sgContent = helper.getView(R.id.sg_content);
        final TextView tvMoneyUseNote = helper.getView(R.id.tv_money_use_note);
        // The listener reads item.context only when the row is tapped. A null value shows a toast
        // instead of the dialog.
        sgContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.context != null){
                    new SgContextDialog(context,item.context).show();
                }else {
                    Toast.makeText(context,"暂无施工内容!",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The GONE branch matters because rows are recycled. Without it, a row that once showed a
        // fee note would keep the note visible for an item that has no payContext.
        if (item.getPayContext() != null && !item.getPayContext().equals("")){
            tvMoneyUseNote.setVisibility(View.VISIBLE);
            tvMoneyUseNote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MoneyUseDialog(mContext,"费用说明",item.getPayContext()).show();
                }
            });
        }else{
            tvMoneyUseNote.setVisibility(View.GONE);
        }
        // When both conditions hold, the row is hidden if payMoney is null. The amount text is
        // still set in that case, but it stays invisible.
        if(userGrade.equals("6") && userType.equals("3")){
                if (item.payMoney == null){
                    llAzMoney.setVisibility(View.GONE);
                }else{
                    llAzMoney.setVisibility(View.VISIBLE);
                }
                TextView tvAzMoney = helper.getView(R.id.tv_az_money);
                tvAzMoney.setText("¥ "+item.payMoney);
        }else{
            helper.getView(R.id.ll_az_money).setVisibility(View.GONE);
        }

    }
}
