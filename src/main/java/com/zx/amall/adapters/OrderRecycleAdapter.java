/*
 * Binds one shop order row. Its isonline and jdStatus fields decide which money sections, action
 * texts and status label are visible. The row shows order number, owner, address and creation
 * date. It builds a nested OrderChildRecycleAdapter list for online orders, or fills a single
 * goods block for offline ones. Taps on the action texts go to the owning screen through
 * BaseQuickAdapter's child-click mechanism.
 */
package com.zx.amall.adapters;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zx.amall.R;
import com.zx.amall.bean.shopBean.ShopOrderBean;
import com.zx.amall.utils.PicassoUtils;
import com.zx.amall.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderRecycleAdapter extends BaseQuickAdapter<ShopOrderBean.ListBean, BaseViewHolder> {


    public OrderRecycleAdapter( int layoutResId, @Nullable List<ShopOrderBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopOrderBean.ListBean item) {
        ImageView lines_images = helper.getView(R.id.lines_images);
        TextView tid_text = helper.getView(R.id.tid_text);
        TextView text_status = helper.getView(R.id.text_status);
        RecyclerView child_recycle = helper.getView(R.id.child_recycle);
        TextView buypho = helper.getView(R.id.buyNick_text);
        TextView buyaddress = helper.getView(R.id.buyAddress_text);
        TextView buydate = helper.getView(R.id.buydate_text);
        TextView lxyz = helper.getView(R.id.lxyz_text);
        TextView qxpg = helper.getView(R.id.qxpg_text);
        TextView gcpg = helper.getView(R.id.gcpg_text);
        TextView ckjd = helper.getView(R.id.ckjd_text);
        TextView qxgc = helper.getView(R.id.qxgc_text);
        TextView sgnr = helper.getView(R.id.sgnr_text);
        TextView sgdj = helper.getView(R.id.sgdj_text);
        final TextView tv_az_money = helper.getView(R.id.tv_az_money);
        ImageView iv_right = helper.getView(R.id.iv_right);
        RelativeLayout rl_to_record = helper.getView(R.id.rl_to_record);
        LinearLayout ll_no_push_money = helper.getView(R.id.ll_no_push_money);
        LinearLayout ll_hava_push_money = helper.getView(R.id.ll_hava_push_money);

        // The amount field is cleared on every bind so text typed in one row does not carry over
        // when the view is recycled.
        final EditText et_push_money1 = helper.getView(R.id.et_push_money1);
        et_push_money1.setText("");
        tv_az_money.setText("¥ "+item.payMoney);

        LinearLayout unline_order_Layout = helper.getView(R.id.unline_order_Layout);
        ImageView goods_images = helper.getView(R.id.goods_images);
        TextView goodsname_text = helper.getView(R.id.goodsname_text);

        // Clicks on these ids reach the listener set with setOnItemChildClickListener, which
        // identifies the tapped view by id.
        helper.addOnClickListener(R.id.lxyz_text).addOnClickListener(R.id.qxpg_text)
                .addOnClickListener(R.id.ckjd_text).addOnClickListener(R.id.qxgc_text)
                .addOnClickListener(R.id.sgnr_text).addOnClickListener(R.id.sgdj_text)
                .addOnClickListener(R.id.buyNick_text).addOnClickListener(R.id.rl_to_record)
                .addOnClickListener(R.id.gcpg_text);

        String isonline = item.getIsonline();
        String tid = item.getTid();
        String jdstatus = item.getJdStatus();
        // An isonline of "0" first shows both money sections; any other value hides them. Both are
        // adjusted again below.
        if (isonline.equals("0")) {
            ll_no_push_money.setVisibility(View.VISIBLE);
            ll_hava_push_money.setVisibility(View.VISIBLE);
        } else {
            ll_no_push_money.setVisibility(View.GONE);
            ll_hava_push_money.setVisibility(View.GONE);
        }
        // This overrides ll_hava_push_money. For jdStatus other than "0" it is shown only when
        // payMoney is non-null, and for "0" it is always shown. For example, with isonline "1",
        // jdStatus "2" and payMoney set, the section hidden above is shown again.
        if(!jdstatus.equals("0")){
            if(item.payMoney==null){
                ll_hava_push_money.setVisibility(View.GONE);
            }else{
                ll_hava_push_money.setVisibility(View.VISIBLE);
            }
        }else{
            ll_hava_push_money.setVisibility(View.VISIBLE);
        }
        // Each case sets the status label and the action texts' visibility. ll_no_push_money is
        // shown for "0" even on offline orders. jdStatus values outside "0" to "6" leave all of
        // these as the recycled row last had them.
        switch (jdstatus) {
            case "0":
                text_status.setText("待派工");
                lxyz.setVisibility(View.GONE);

                gcpg.setVisibility(View.VISIBLE);
                ckjd.setVisibility(View.GONE);
                qxpg.setVisibility(View.GONE);
                qxgc.setVisibility(View.GONE);
                sgnr.setVisibility(View.VISIBLE);
                sgdj.setVisibility(View.GONE);

                ll_no_push_money.setVisibility(View.VISIBLE);
                tv_az_money.setVisibility(View.GONE);

                iv_right.setVisibility(View.GONE);

                break;
            // Compared with "0", this case swaps gcpg for qxpg and shows the amount, arrow and
            // sgdj.
            case "1":
                text_status.setText("待进场");
                lxyz.setVisibility(View.GONE);
                gcpg.setVisibility(View.GONE);
                ckjd.setVisibility(View.GONE);
                qxpg.setVisibility(View.VISIBLE);
                qxgc.setVisibility(View.GONE);
                sgnr.setVisibility(View.VISIBLE);

                ll_no_push_money.setVisibility(View.GONE);
                tv_az_money.setVisibility(View.VISIBLE);

                iv_right.setVisibility(View.VISIBLE);
                sgdj.setVisibility(View.VISIBLE);
                break;
            // "2" to "5" share one layout, and "6" below differs from it only in the status text.
            case "2":
            case "3":
            case "4":
            case "5":
                text_status.setText("正在施工");
                lxyz.setVisibility(View.GONE);
                gcpg.setVisibility(View.GONE);
                ckjd.setVisibility(View.GONE);
                qxpg.setVisibility(View.GONE);
                qxgc.setVisibility(View.VISIBLE);
                sgnr.setVisibility(View.VISIBLE);

                ll_no_push_money.setVisibility(View.GONE);
                tv_az_money.setVisibility(View.VISIBLE);

                iv_right.setVisibility(View.VISIBLE);

                sgdj.setVisibility(View.VISIBLE);
                break;
            case "6":
                text_status.setText("已完工");
                lxyz.setVisibility(View.GONE);
                gcpg.setVisibility(View.GONE);
                ckjd.setVisibility(View.GONE);
                qxpg.setVisibility(View.GONE);
                qxgc.setVisibility(View.VISIBLE);
                sgnr.setVisibility(View.VISIBLE);

                ll_no_push_money.setVisibility(View.GONE);
                tv_az_money.setVisibility(View.VISIBLE);

                iv_right.setVisibility(View.VISIBLE);
                sgdj.setVisibility(View.VISIBLE);

                break;
        }

        tid_text.setText("订单号：" + tid);
        buypho.setText("业主：" + item.getBuypho());
        buyaddress.setText("地址：" + item.getBuyaddress());
        // createTime is in milliseconds and is formatted by TimeUtils.millis2String.
        buydate.setText("日期：" + TimeUtils.millis2String(item.getCreateTime()));
        // A fresh child adapter and layout manager are attached on every bind. Only the online
        // branch fills the list, so other rows get an empty nested list.
        final List<ShopOrderBean.ListBean.OrderListBean> orderList = new ArrayList<>();
        OrderChildRecycleAdapter adapter = new OrderChildRecycleAdapter(R.layout.shop_order_child_layout, orderList);
        child_recycle.setLayoutManager(new LinearLayoutManager(mContext));
        child_recycle.setAdapter(adapter);

        // Only "0" and "1" are handled; any other isonline keeps the nested list and offline block
        // visibility from the previous bind.
        if (isonline.equals("0")) {//线上订单
            child_recycle.setVisibility(View.VISIBLE);
            unline_order_Layout.setVisibility(View.GONE);

            lines_images.setImageResource(R.mipmap.order_lines_on);
            // Adding to orderList and then notifying makes the child adapter draw the new entries,
            // since it was built over this same list.
            orderList.addAll(item.getOrderList());
            adapter.notifyDataSetChanged();
        } else if (isonline.equals("1")) { //线下订单
            child_recycle.setVisibility(View.GONE);
            unline_order_Layout.setVisibility(View.VISIBLE);

            lines_images.setImageResource(R.mipmap.order_lines_off);
            // A null or empty image shows the placeholder.
            if (item.getImage() != null && !item.getImage().isEmpty()) {
                PicassoUtils.loadFitImages(mContext, item.getImage(), goods_images);
            } else {
                goods_images.setImageResource(R.drawable.shop_ph_image);
            }
            goodsname_text.setText(item.getTradeName());
        }
    }
}
