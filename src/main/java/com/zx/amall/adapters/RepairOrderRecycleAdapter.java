package com.zx.amall.adapters;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zx.amall.R;
import com.zx.amall.bean.RepairListBean;

import java.util.List;

/**
 * Binds each repair order from RepairListBean into one row through BaseQuickAdapter, which calls
 * convert for every shown item. convert writes the phone, appointment time, joined address,
 * product and order number. It picks an online or offline icon from type, then uses status to set
 * the status label and show or hide six action texts. Taps on those texts and on the row container
 * are registered with addOnClickListener. They reach the caller's item-child click listener and
 * are not handled in this adapter.
 */
public class RepairOrderRecycleAdapter extends BaseQuickAdapter<RepairListBean.ListBean, BaseViewHolder> {

    private Context mContext;

    public RepairOrderRecycleAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<RepairListBean.ListBean> data) {
        super(layoutResId, data);
        // Kept from the constructor and used only to fetch the line-status drawables.
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, RepairListBean.ListBean item) {

        ImageView linesImage = helper.getView(R.id.lines_images);

        TextView Tid_Text = helper.getView(R.id.tid_text);

        TextView statusText = helper.getView(R.id.text_status);

        TextView phone_Text = helper.getView(R.id.buy_phone_text);
        TextView address_Text = helper.getView(R.id.buyAddress_text);
        TextView dateText = helper.getView(R.id.buydate_text);

        RelativeLayout rlv_all = helper.getView(R.id.rlv_all);

        TextView buyPro_Text = helper.getView(R.id.buyProduct_text);
        phone_Text.setText("业主电话: " + item.getTel());
        dateText.setText("预约时间: " + item.getRepairTime());
        // Province, city, district and address are joined with no separator between them.
        address_Text.setText(item.getProvince() + item.getCity() + item.getDistrict() + item.getAddress());
        // goods is read as a field. When it is null, only the label prefix is shown.
        if (item.goods != null) {
            buyPro_Text.setText("报修产品: " + item.goods);
        } else {
            buyPro_Text.setText("报修产品: ");
        }
        TextView lxyz_Text = helper.getView(R.id.lxyz_text);
        TextView cxpd_Text = helper.getView(R.id.cxpd_text);
        TextView scdd_Text = helper.getView(R.id.scdd_text);
        TextView pd_Text = helper.getView(R.id.pd_text);
        TextView ckjd_Text = helper.getView(R.id.ckjd_text);
        TextView ckpj_Text = helper.getView(R.id.ckpj_text);
        String type = item.getType();

        // type "1" shows order_lines_on, and any other value shows order_lines_off.
        if (type.equals("1")) {
            linesImage.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.order_lines_on));
        } else {
            linesImage.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.order_lines_off));
        }
        Tid_Text.setText("订单号: " + item.getTid());
        LinearLayout unlineOrderLayout = helper.getView(R.id.unline_order_Layout);
        ImageView goodsImage = helper.getView(R.id.goods_images);
        TextView goodsnameText = helper.getView(R.id.goodsname_text);
        // Registering these ids makes BaseQuickAdapter report taps on them, with the adapter
        // position, to the item-child click listener the caller sets.
        helper.addOnClickListener(R.id.lxyz_text)
                .addOnClickListener(R.id.pd_text)
                .addOnClickListener(R.id.cxpd_text)
                .addOnClickListener(R.id.scdd_text)
                .addOnClickListener(R.id.ckjd_text)
                .addOnClickListener(R.id.ckpj_text)
                .addOnClickListener(R.id.rlv_all);
        item.getTid();
        String status = item.getStatus();
        // Each case sets the status label and the visibility of every action text. This matters
        // because rows are recycled. A status outside "1" to "5" matches no case, so the row keeps
        // whatever the previous item set.
        switch (status) {
            case "1":
                // In status "1", scdd_text is hidden for type "1" and shown for any other type.
                // Every later case hides it regardless of type.
                if (type.equals("1")) {
                    scdd_Text.setVisibility(View.GONE);
                } else {
                    scdd_Text.setVisibility(View.VISIBLE);
                }
                statusText.setText("待派单");
                lxyz_Text.setVisibility(View.VISIBLE);
                cxpd_Text.setVisibility(View.GONE);
                pd_Text.setVisibility(View.VISIBLE);
                ckjd_Text.setVisibility(View.GONE);
                ckpj_Text.setVisibility(View.GONE);

                break;
            // Statuses "2" and "3" produce the same label and the same set of visible actions.
            case "2":
                statusText.setText("处理中");
                lxyz_Text.setVisibility(View.VISIBLE);
                cxpd_Text.setVisibility(View.VISIBLE);
                scdd_Text.setVisibility(View.GONE);
                pd_Text.setVisibility(View.GONE);
                ckjd_Text.setVisibility(View.VISIBLE);
                ckpj_Text.setVisibility(View.GONE);

                break;
            case "3":
                statusText.setText("处理中");
                lxyz_Text.setVisibility(View.VISIBLE);
                cxpd_Text.setVisibility(View.VISIBLE);
                scdd_Text.setVisibility(View.GONE);
                pd_Text.setVisibility(View.GONE);
                ckjd_Text.setVisibility(View.VISIBLE);
                ckpj_Text.setVisibility(View.GONE);

                break;
            case "4":
                statusText.setText("待评价");
                lxyz_Text.setVisibility(View.VISIBLE);
                cxpd_Text.setVisibility(View.GONE);
                scdd_Text.setVisibility(View.GONE);
                pd_Text.setVisibility(View.GONE);
                ckjd_Text.setVisibility(View.VISIBLE);
                ckpj_Text.setVisibility(View.GONE);

                break;
            // Status "5" hides every action except ckpj_text.
            case "5":
                statusText.setText("已完工");
                lxyz_Text.setVisibility(View.GONE);
                cxpd_Text.setVisibility(View.GONE);
                scdd_Text.setVisibility(View.GONE);
                pd_Text.setVisibility(View.GONE);
                ckjd_Text.setVisibility(View.GONE);
                ckpj_Text.setVisibility(View.VISIBLE);

                break;
        }

    }


}
