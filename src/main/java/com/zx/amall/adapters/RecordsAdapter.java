/*
 * Shows wallet balance records from YuEDetailsBean in a RecyclerView, with a single placeholder
 * row when the list is empty. getItemCount and getItemViewType test the same list size. An empty
 * list therefore yields one NOORDER row built as a NoDataViewHolder, and a non-empty list yields
 * one ViewHolder row per record. onBindViewHolder signs and colours the amount, formats the date,
 * and decides whether a note icon appears and what it opens. Tapping a record row starts
 * DetailInformationActivity with the record's fields as extras, and setData swaps the list and
 * refreshes every row.
 */
package com.zx.amall.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zx.amall.R;
import com.zx.amall.bean.YuEDetailsBean;
import com.zx.amall.ui.activity.BankImgActivity;
import com.zx.amall.ui.activity.wallet.DetailInformationActivity;
import com.zx.amall.view.MoneyUseDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 钱包记录adapter
 */

public class RecordsAdapter extends RecyclerView.Adapter {

    /**
     * View type for a record row. getItemViewType returns it whenever the list is non-empty.
     */
    private final int HAVAORDER = 0;//有数据
    /**
     * View type for the single placeholder row that is shown while the list is empty.
     */
    private final int NOORDER = 1;//无数据

    private Context mContext;

    /**
     * Starts empty, so getItemCount returns 1 and the placeholder appears until setData is called.
     */
    private List<YuEDetailsBean.ListBean> yuEDetailsBean = new ArrayList<>();

    public RecordsAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns HAVAORDER or NOORDER, so any other type here means NOORDER
        // and inflates the empty-list layout.
        if (viewType == HAVAORDER) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_money_records, parent, false));
        }
        return new NoDataViewHolder(LayoutInflater.from(mContext).inflate(R.layout.list_no_data, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Placeholder holders have nothing to bind, so only record rows are filled.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Stored on the holder because the row click listener, set once in the constructor,
            // reads the record at this position.
            viewHolder.position = position;
            ((ViewHolder) holder).tvRecordType.setText(yuEDetailsBean.get(position).getName());
            //收入为正  支出为负
            if(String.valueOf(yuEDetailsBean.get(position).getChangeValue()).contains("-")){
                // The sign test works on the text form of changeValue. For example, -12.5 contains
                // a minus, so it is labelled with the expense text and colour and shown as is.
                // 12.5 takes the income branch and is shown as "+12.5".
                viewHolder.tvType.setText("支出");
                viewHolder.tvType.setTextColor(Color.parseColor("#00B693"));
                viewHolder.tvRecordMoney.setTextColor(Color.parseColor("#00B693"));
                ((ViewHolder) holder).tvRecordMoney.setText(yuEDetailsBean.get(position).getChangeValue() + "");
            }else {
                viewHolder.tvType.setTextColor(Color.parseColor("#FF7414"));
                viewHolder.tvType.setText("收入");
                viewHolder.tvRecordMoney.setTextColor(Color.parseColor("#FF7414"));
                ((ViewHolder) holder).tvRecordMoney.setText("+" + yuEDetailsBean.get(position).getChangeValue());
            }
            // createTime is converted with Long.valueOf and formatted as yyyy-MM-dd using the
            // default time zone and locale.
            String timeStr =new SimpleDateFormat("yyyy-MM-dd").format(Long.valueOf(yuEDetailsBean.get(position).getCreateTime()));
            viewHolder.tvRecordTime.setText(timeStr);

            //判断备注是否为空  不为空的话 有备注图标
            if(yuEDetailsBean.get(position).getTypeId().equals("21")||yuEDetailsBean.get(position).getTypeId().equals("3")) {
                // Only type ids "21" and "3" can show the note icon. For "21" it appears when beiz
                // is non-empty and opens that text in a MoneyUseDialog. For "3" it appears when
                // bankImg is non-empty and opens BankImgActivity. Every other type hides the icon.
                if(yuEDetailsBean.get(position).getTypeId().equals("21")){
                    if (yuEDetailsBean.get(position).getBeiz() == null || yuEDetailsBean.get(position).getBeiz().equals("")) {
                        // Hidden explicitly because the holder may be reused from a row that
                        // showed the icon.
                        viewHolder.ivNote.setVisibility(View.GONE);
                    } else {
                        viewHolder.ivNote.setVisibility(View.VISIBLE);
                        viewHolder.ivNote.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new MoneyUseDialog(mContext, "备注", yuEDetailsBean.get(position).getBeiz()).show();
                            }
                        });
                    }
                }else {
                    if (yuEDetailsBean.get(position).getBankImg() == null || yuEDetailsBean.get(position).getBankImg().equals("")) {
                        viewHolder.ivNote.setVisibility(View.GONE);
                    } else {
                        viewHolder.ivNote.setVisibility(View.VISIBLE);
                        viewHolder.ivNote.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent(mContext,BankImgActivity.class);
                                // The stored bankImg string is passed unchanged under the extra
                                // key "img".
                                intent.putExtra("img",yuEDetailsBean.get(position).getBankImg());
                                mContext.startActivity(intent);
                            }
                        });
                    }
                }
            }else {
                viewHolder.ivNote.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row, which getItemViewType turns into the placeholder.
        if (yuEDetailsBean.size() != 0) {
            return yuEDetailsBean.size();
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (yuEDetailsBean.size() != 0) {
            return HAVAORDER;
        }
        return NOORDER;
    }

    /**
     * The caller's list becomes the backing list itself. Later changes to it appear only after
     * another notify call.
     */
    public void setData(List<YuEDetailsBean.ListBean> yuEDetailsValue) {
        this.yuEDetailsBean = yuEDetailsValue;
        notifyDataSetChanged();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvRecordType;
        private TextView tvRecordMoney;
        private TextView tvRecordTime;
        private TextView tvType;
        private ImageView ivNote;

        /**
         * Rewritten on each bind and read by the row click listener in the constructor.
         */
        private int position;

        public ViewHolder(View view) {
            super(view);
            tvRecordType = (TextView) view.findViewById(R.id.tv_record_type);
            tvRecordMoney = (TextView) view.findViewById(R.id.tv_record_money);
            tvRecordTime = (TextView) view.findViewById(R.id.tv_record_time);
            tvType = (TextView) view.findViewById(R.id.tv_type);
            ivNote = (ImageView) view.findViewById(R.id.iv_note);

            // Set once per holder rather than once per bind, so it depends on onBindViewHolder
            // keeping position current.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, DetailInformationActivity.class);
                    // Both "id" and "liushui" carry the record id. "income", "ruzhangtime" and
                    // "yue" are sent as strings built by concatenation, and "isYuE" is always true
                    // from this adapter.
                    intent.putExtra("type", yuEDetailsBean.get(position).getName());
                    intent.putExtra("id", yuEDetailsBean.get(position).getId());
                    intent.putExtra("income", yuEDetailsBean.get(position).getChangeValue() + "");
                    intent.putExtra("ruzhangtime", yuEDetailsBean.get(position).getCreateTime() + "");
                    intent.putExtra("duixiang", yuEDetailsBean.get(position).getTransaction());
                    intent.putExtra("dingdan",yuEDetailsBean.get(position).disposeContent);
                    intent.putExtra("liushui", yuEDetailsBean.get(position).getId());
                    intent.putExtra("yue",yuEDetailsBean.get(position).getTargetValue()+"");
                    intent.putExtra("isYuE", true);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Holds only the empty-list layout. It has no fields and is skipped during binding.
     */
    private class NoDataViewHolder extends RecyclerView.ViewHolder {

        public NoDataViewHolder(View view) {
            super(view);
        }
    }
}
