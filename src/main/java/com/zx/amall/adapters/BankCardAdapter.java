/*
 * Binds bank cards to rows of item_bank_card. setData swaps in the whole list and redraws every
 * row. onBindViewHolder fills each row's logo, name and masked number, then attaches two click
 * handlers. Unbinding is left to the listener passed at construction. A picked card leaves through
 * the default EventBus, and the activity passed in is then finished.
 */
package com.zx.amall.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zx.amall.R;
import com.zx.amall.bean.BankCardActivityBean;
import com.zx.amall.bean.BankPositionEventBusBean;
import com.zx.amall.view.CircleImageView;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡列表: one row per bound card. "解绑" hands the row's position to the listener. When the
 * screen was opened to pick a card (isBack), tapping a row posts that card under the tag
 * "bankPositionEventBusBean" and closes the screen.
 */
public class BankCardAdapter extends RecyclerView.Adapter<BankCardAdapter.ViewHolder> {

    /**
     * Implemented by the host screen. The position it receives indexes the list last given to
     * setData.
     */
    public interface UnbundlingBankCardListener {
        void UnbundlingBankCard(int position);
    }

    private Context context;
    private Activity activity;
    private UnbundlingBankCardListener listener;
    /**
     * When false, tapping a row does nothing and only the unbind text reacts.
     */
    private boolean isBack;
    /**
     * Starts empty, so getItemCount returns 0 before setData is called. setData needs a non-null
     * list because getItemCount calls size() on it.
     */
    private List<BankCardActivityBean.ListBean> list = new ArrayList<>();

    public BankCardAdapter(Context context, Activity activity, UnbundlingBankCardListener listener, boolean isBack) {
        this.context = context;
        this.activity = activity;
        this.listener = listener;
        this.isBack = isBack;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to that list show up on
     * the next redraw.
     */
    public void setData(List<BankCardActivityBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bank_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final BankCardActivityBean.ListBean card = list.get(position);
        Glide.with(context).load(card.getBankImage()).into(holder.ivLogo);
        holder.tvName.setText(card.getBankName());
        // A null card number is treated as empty text so the masking below cannot hit a null.
        String cardNo = card.getCardNo() == null ? "" : card.getCardNo();
        // Shows at most the last four digits: "6222021234567890" gives "**** **** **** 7890". A
        // two-character number "12" gives max(0, -2) = 0 and shows all of "12", and an empty one
        // shows only the stars.
        holder.tvNumber.setText("**** **** **** " + cardNo.substring(Math.max(0, cardNo.length() - 4)));
        holder.tvUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the row is bound, so the listener gets the index as it
                // was at that bind.
                listener.UnbundlingBankCard(position);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a screen opened for picking a card reacts to a row tap.
                if (!isBack) {
                    return;
                }
                BankPositionEventBusBean bean = new BankPositionEventBusBean();
                bean.setBankImage(card.getBankImage());
                bean.setBankName(card.getBankName());
                bean.setBankNumber(card.getCardNo());
                // The tag must match the subscriber's tag exactly, or the picked card is never
                // received.
                EventBus.getDefault().post(bean, "bankPositionEventBusBean");
                // Closes the picker right after posting, so the card is chosen with a single tap.
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the four row views once per created row, so each bind reuses them instead of
     * searching the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView ivLogo;
        private TextView tvName;
        private TextView tvNumber;
        private TextView tvUnbind;

        public ViewHolder(View view) {
            super(view);
            ivLogo = (CircleImageView) view.findViewById(R.id.iv_bank_card_logo);
            tvName = (TextView) view.findViewById(R.id.tv_bank_card_name);
            tvNumber = (TextView) view.findViewById(R.id.tv_bank_card_number);
            tvUnbind = (TextView) view.findViewById(R.id.tv_bank_card_unbind);
        }
    }
}
