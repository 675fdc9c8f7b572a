/*
 * Binds a timeline of review steps. Each step shows its name, its time, a round avatar with the
 * last two characters of the name colored by status, a hidden-by-default opinion line, and a
 * status label with an icon. Status "0" to "3" pick the label text, icon and color, and only
 * status "2" shows the opinion line.
 */
package com.zx.amall.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zx.amall.R;
import com.zx.amall.bean.shopBean.MatterChildBean;
import com.zx.amall.utils.TimeUtils;
import com.zx.amall.view.CircleTextView;

import java.util.List;

public class MatterChildAdapter extends CommonAdapter<MatterChildBean> {

    public MatterChildAdapter(Context context, int layoutId, List<MatterChildBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MatterChildBean matterChildBean, int position) {

        String name = matterChildBean.getName();
        String status = matterChildBean.getStatus();
        String type = matterChildBean.getType();

        holder.setText(R.id.project_name,name);
        holder.setText(R.id.project_zw, TimeUtils.millis2String(matterChildBean.getTime()));

        CircleTextView name_text = holder.getView(R.id.name_text);
        TextView text_jy = holder.getView(R.id.text_jy);

        // The status string is parsed as an int for the circle color, so a null or non-numeric
        // status throws.
        name_text.setCirclebg(Integer.parseInt(status));

        if (matterChildBean.getName()!=null){
            // A four-character name keeps its last two characters, and names of two or fewer are
            // shown whole. A null name leaves the avatar text from the previous bind.
            if (matterChildBean.getName().length()>2){
                name_text.setText(name.substring(name.length()-2,name.length()));

            }else if(matterChildBean.getName().length()<=2){
                name_text.setText(name);

            }
        }

        // The opinion text is always filled in, with 无 when it is null, even though the view
        // starts hidden.
        if (matterChildBean.getProjectSuggest()==null){
            text_jy.setText("工作意见："+"无");
        }else{
            text_jy.setText("工作意见："+matterChildBean.getProjectSuggest());

        }

        // Hidden on every bind so a recycled row doesn't show another step's opinion; status "2"
        // turns it back on.
        text_jy.setVisibility(View.INVISIBLE);


        // Only status "0" with a type other than "1" writes text into worktwo_status. Every other
        // bind clears it, so a recycled row never keeps it.
        holder.setText(R.id.worktwo_status,"");
        if (status.equals("0")){
            // Type "1" labels the step 申请质检. Any other type shows 申请发布 plus 施工记录 in the second
            // label.
            if (type.equals("1")){
                holder.setText(R.id.work_status,"申请质检");

            }else{
                holder.setText(R.id.work_status,"申请发布");
                holder.setText(R.id.worktwo_status,"施工记录");
            }
            holder.setImageResource(R.id.image_status,R.mipmap.time_zhou);
            holder.setTextColor(R.id.work_status,mContext.getResources().getColor(R.color.color_00B693));

        }else if (status.equals("1")){

            holder.setText(R.id.work_status,"通过");
            holder.setImageResource(R.id.image_status,R.mipmap.time_zhou);
            holder.setTextColor(R.id.work_status,mContext.getResources().getColor(R.color.color_00B693));

        }else if (status.equals("2")){
            text_jy.setVisibility(View.VISIBLE);
            holder.setText(R.id.work_status,"未通过");
            holder.setImageResource(R.id.image_status,R.mipmap.no_go);
            holder.setTextColor(R.id.work_status,mContext.getResources().getColor(R.color.color_F74C31));

        }else if (status.equals("3")){
            holder.setText(R.id.work_status,"已撤销");
            holder.setImageResource(R.id.image_status,R.mipmap.cancel);
            holder.setTextColor(R.id.work_status,mContext.getResources().getColor(R.color.color_F74C31));

        }
    }
}
