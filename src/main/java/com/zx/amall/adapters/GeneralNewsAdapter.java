/*
 * A RecyclerView adapter that shows message items: a title, a gray or red read marker, a formatted
 * creation time and an HTML body. setData swaps in the whole list and refreshes it, and each bind
 * reads its item by position. Tapping a row checks the item's url and opens one of three screens.
 * These are a project page, a project plan page filled from the url's query parameters, or an
 * in-app web page.
 */
package com.zx.amall.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zx.amall.R;
import com.zx.amall.bean.ZxjlMesBean;
import com.zx.amall.ui.activity.WebH5Activity;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ShopProjectActivity;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ShopProjectPlanActivity;
import com.zx.amall.utils.CRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GeneralNewsAdapter extends RecyclerView.Adapter {


    private Context context;
    /**
     * Starts as an empty list, so getItemCount returns 0 until setData is called.
     */
    private List<ZxjlMesBean.ListBean> allList = new ArrayList<>();
    /**
     * Holds the body text built for the row being bound. It is rewritten on every bind before it
     * is set on tvContent, so it never carries text from one row to the next.
     */
    private String content;

    public GeneralNewsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_general_news, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvType.setText(allList.get(position).getTitle());

        // An isflag of "1" picks the gray drawable and any other value picks red. equals is called
        // on the flag itself, so it must be non-null.
        if (allList.get(position).getIsflag().equals("1")) {
            viewHolder.viewRedOrGray.setBackground(context.getResources().getDrawable(R.drawable.general_news_gray_bg));
        } else {
            viewHolder.viewRedOrGray.setBackground(context.getResources().getDrawable(R.drawable.general_news_red_bg));
        }

        // The pattern gives year, month and day, each followed by its Chinese unit character, and
        // then a 24-hour time.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

        // createTime is a string of epoch milliseconds. Long.valueOf parses it, so a non-numeric
        // string throws NumberFormatException.
        String format = formatter.format(Long.valueOf(allList.get(position).getCreateTime()));
        viewHolder.tvTime.setText(format);

        // A non-empty url adds a blue "点击查看详情>" hint through an HTML font tag. The hint is plain
        // text, and the whole row takes the click.
        if (allList.get(position).getUrl() != null && !allList.get(position).getUrl().equals("")) {
            content = allList.get(position).getContext() + "<font color='#2BA6EC'> 点击查看详情></font>";
        } else {
            content = allList.get(position).getContext();
        }

        // The listener reads the item by the position captured when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allList.get(position).getUrl() != null) {//url为空时判定为无推送内容
                    // The checks run in order: projectHome.html, then echo.html (only when the url
                    // also contains "amall"), then any url containing "http". An empty url or one
                    // that matches none of them does nothing on tap.
                    if (allList.get(position).getUrl().contains("projectHome.html")) {
                        Intent intent = new Intent(context, ShopProjectActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK lets the start work from a non-activity context.
                        // CLEAR_TOP brings back an existing ShopProjectActivity and closes the
                        // activities above it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // The id comes from the parsed query; a URL without id gives a null tid.
                        intent.putExtra("tid", CRequest.URLRequest(allList.get(position).getUrl()).get("id"));
                        context.startActivity(intent);

                    } else if (allList.get(position).getUrl().contains("echo.html") && allList.get(position).getUrl().contains("amall")) {
                        // The lower-case query keys (jdstatus, zjuserid, pname) become extras with
                        // different casing. A key missing from the url puts a null extra.
                        Map<String, String> urlRequest = CRequest.URLRequest(allList.get(position).getUrl());
                        Intent intent = new Intent(context, ShopProjectPlanActivity.class);
                        intent.putExtra("tid", urlRequest.get("tid"));
                        intent.putExtra("jdStatus", urlRequest.get("jdstatus"));
                        intent.putExtra("zjUserId", urlRequest.get("zjuserid"));
                        intent.putExtra("pName", urlRequest.get("pname"));
                        context.startActivity(intent);
                    } else if (allList.get(position).getUrl().contains("http")) {
                        Intent intent = new Intent(context, WebH5Activity.class);
                        intent.putExtra("url", allList.get(position).getUrl());
                        context.startActivity(intent);
                    }
                }
            }
        });

        // Html.fromHtml turns the font tag into colored text.
        viewHolder.tvContent.setText(Html.fromHtml(content));
    }

    @Override
    public int getItemCount() {
        return allList.size();
    }

    /**
     * Keeps the caller's list reference. notifyDataSetChanged then rebinds every row from it.
     */
    public void setData(List<ZxjlMesBean.ListBean> allList) {
        this.allList = allList;
        notifyDataSetChanged();
    }


    /**
     * Caches the four row views once per inflated item, so binds skip findViewById.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        private View viewRedOrGray;
        private TextView tvType;
        private TextView tvContent;
        private TextView tvTime;

        public ViewHolder(View view) {
            super(view);

            viewRedOrGray = view.findViewById(R.id.view_red_or_gray);
            tvType = view.findViewById(R.id.tv_type);
            tvContent = view.findViewById(R.id.tv_content);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
