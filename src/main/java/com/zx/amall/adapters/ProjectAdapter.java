/*
 * Binds a project review row with its image, date, project name, order number, address, text, star
 * rating and rating label. The same text is also split on commas into numeric codes, and each code
 * picks an entry of tagLabels to draw as a chip. setFlowData clears the FlowLayout and rebuilds
 * one TextView chip per label on every bind.
 */
package com.zx.amall.adapters;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zx.amall.R;
import com.zx.amall.bean.shopBean.ShopProjectCommitBean;
import com.zx.amall.utils.PicassoUtils;
import com.zx.amall.utils.TimeUtils;
import com.zx.amall.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows for project reviews, with a star rating and the tags chosen from tagLabels.
 */
public class ProjectAdapter extends BaseQuickAdapter<ShopProjectCommitBean.ListBean, BaseViewHolder> {

    /**
     * Code n selects tagLabels[n - 1], so the valid codes are 1 to 5.
     */
    private String[] tagLabels = {"着装整齐", "工艺规范", "文明施工", "进度合理", "标识明确"};

    public ProjectAdapter(@LayoutRes int layoutResId, @Nullable List<ShopProjectCommitBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopProjectCommitBean.ListBean item) {
        String image = item.getImage();
        ImageView pro_images = helper.getView(R.id.pro_images);
        PicassoUtils.loadFitImages(mContext, image, pro_images);
        helper.setText(R.id.time_text, TimeUtils.millis2String(item.getCreateTime()));
        helper.setText(R.id.pro_name, item.getProjectName());
        helper.setText(R.id.pro_tid, "订单号：" + item.getTid());
        helper.setText(R.id.address_text, "地址：" + item.getBuyaddress());
        helper.setText(R.id.commit_text, item.getContext());
        RatingBar ratingBar_synthesizepj = helper.getView(R.id.ratingBar_synthesizepj);
        FlowLayout flowLayout = helper.getView(R.id.flowLayout);
        // The star text is parsed as a float, and the int cast truncates it for the label, so
        // "4.5" picks the fourth label while the bar shows 4.5. A non-numeric value throws
        // NumberFormatException.
        int stars = (int) Float.parseFloat(item.getStar());
        ratingBar_synthesizepj.setRating(Float.parseFloat(item.getStar()));
        ratingBar_synthesizepj.setNumStars(5);

        // Star counts outside 1 to 5, such as 0, leave text_hert with the text from the row's
        // previous bind.
        if(stars==1){
            helper.setText(R.id.text_hert,"非常差");
        }
        else if(stars==2){
            helper.setText(R.id.text_hert,"差");
        }
        else if(stars==3){
            helper.setText(R.id.text_hert,"一般");
        }
        else if(stars==4){
            helper.setText(R.id.text_hert,"满意");
        }
        else if(stars==5){
            helper.setText(R.id.text_hert,"非常满意");
        }



        // For example, "1,3," splits to "1" and "3", because String.split drops trailing empty
        // strings, giving the first and third labels. ",2" yields an empty first part, which is
        // skipped.
        String str = item.getContext();
        String[] split = str.split(",");
        List<String> flowLayoutData = new ArrayList<>();
        for (int i=0;i<split.length;i++){//得到的数组中有多少个数据 就在当前的list里面添加多少个数据
                // Empty codes are skipped. Each code must be 1 to 5, or the lookup throws.
                if(split[i].length()>0){
                    String s = tagLabels[Integer.parseInt(split[i])-1];//转化成string
                    flowLayoutData.add(s);
                }
            }
        //设置数据
        setFlowData(flowLayout, flowLayoutData);
    }

    //设置流布局数据
    public void setFlowData(FlowLayout mFlowLayout, List<String> flowLayoutData) {
        // Clearing first is needed because a recycled row's FlowLayout still holds the previous
        // review's chips.
        mFlowLayout.removeAllViews();
        TextView[] views = new TextView[flowLayoutData.size()];
        for (int i = 0; i < flowLayoutData.size(); i++) {
            views[i] = new TextView(mContext);
            // Margins and padding are raw pixels, not scaled by density, while the text size is in
            // sp.
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            lp.leftMargin = 20;
            lp.rightMargin = 20;
            lp.topMargin = 20;
            views[i].setLayoutParams(lp);
            views[i].setText(flowLayoutData.get(i));
            views[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            views[i].setTextColor(Color.parseColor("#ffffff"));
            views[i].setGravity(Gravity.CENTER);
            views[i].setSingleLine(true);
            views[i].setPadding(25, 7, 25, 7);
            views[i].setBackgroundResource(R.drawable.check_sg_bg);
            mFlowLayout.addView(views[i]);
        }
    }
}
