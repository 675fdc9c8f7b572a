/*
 * Binds construction-record items: order number, publisher, review status badge, project name,
 * record time and a stage label. Type "1" and other types map status codes the same way. They
 * differ in the placeholder shown when there is no publisher, and only the non-"1" branch clears
 * the badge for an unknown status.
 */
package com.zx.amall.adapters;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zx.amall.R;
import com.zx.amall.bean.shopBean.ShopProjectMatterBean;
import com.zx.amall.utils.TimeUtils;

import java.util.List;

public class MatterAdapter extends BaseQuickAdapter<ShopProjectMatterBean.ListBean,BaseViewHolder> {



    public MatterAdapter(@LayoutRes int layoutResId, @Nullable List<ShopProjectMatterBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopProjectMatterBean.ListBean item) {

        // jdStatus, workStatus and type are compared with equals on themselves, so each must be
        // non-null.
        String jdStatus=item.getJdStatus();
        TextView status_text = helper.getView(R.id.status_text);
        String workStatus = item.getWorkStatus();
        helper.setText(R.id.tv_tid,"订单号: "+item.getTid());

        // Type "1" shows "申请质检" when there is no publisher, and other types show "无". Both
        // handle status 0–3 (3 is 已撤销).
        if(item.getType().equals("1")){
            String userName=item.getUserName();
            helper.setText(R.id.tv_record_type,"施工记录发布");
            if(userName!=null&&!userName.isEmpty()){

                helper.setText(R.id.shopName_text,"发布者: "+item.getUserName());
            }else {
                helper.setText(R.id.shopName_text,"发布者: "+"申请质检");

            }
            // Codes 2 and 3 share the no_pass_bg drawable, and only their text differs.
            if (workStatus.equals("0")){
                status_text.setText("待处理");
                status_text.setBackgroundResource(R.drawable.waite_pass_bg);
            }else if(workStatus.equals("1")){
                status_text.setText("通过");
                status_text.setBackgroundResource(R.drawable.pass_bg);
            }else if(workStatus.equals("2")){
                status_text.setText("未通过");
                status_text.setBackgroundResource(R.drawable.no_pass_bg);
            }else if(workStatus.equals("3")){
                status_text.setText("已撤销");
                status_text.setBackgroundResource(R.drawable.no_pass_bg);
            }
        }else {
            String userName=item.getUserName();
            // Both branches write the same record-type label.
            helper.setText(R.id.tv_record_type,"施工记录发布");
            if(userName!=null&&!userName.isEmpty()){
                helper.setText(R.id.shopName_text,"发布者: "+item.getUserName());

            }else {
                helper.setText(R.id.shopName_text,"发布者: "+"无");
            }
            if (workStatus.equals("0")){
                status_text.setText("待处理");
                status_text.setBackgroundResource(R.drawable.waite_pass_bg);
            }else if(workStatus.equals("1")){
                status_text.setText("通过");
                status_text.setBackgroundResource(R.drawable.pass_bg);
            }else if(workStatus.equals("2")){
                status_text.setText("未通过");
                status_text.setBackgroundResource(R.drawable.no_pass_bg);
            }else if(workStatus.equals("3")){
                status_text.setText("已撤销");
                status_text.setBackgroundResource(R.drawable.no_pass_bg);
            }else {
                status_text.setText("");
                status_text.setBackgroundResource(0);
            }
        }

           helper.setText(R.id.proName_text,item.getProjectName());
           // createTime is passed to TimeUtils.millis2String as milliseconds.
           helper.setText(R.id.time_text,"记录时间:"+TimeUtils.millis2String(item.getCreateTime()));

        // Stage labels are "2" for install content, "3" for site entry and "4" for progress. Any
        // other value, for example "1" or "5", falls to 调试移交.
        if (jdStatus.equals("2")){
            helper.setText(R.id.sgjd_text,"安装内容");
        }else if (jdStatus.equals("3")){

            helper.setText(R.id.sgjd_text,"进场施工");
        }else if(jdStatus.equals("4")){

            helper.setText(R.id.sgjd_text,"施工进度");
        }else{

            helper.setText(R.id.sgjd_text,"调试移交");
        }

    }
}
