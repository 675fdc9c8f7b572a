/*
 * Binds each complaint record from a ShopprojectComplainBean list into one list row through
 * BaseQuickAdapter, which calls convert for each row it shows. convert fills the image, the text
 * fields and a formatted creation time, then picks which status controls appear from isStatus and
 * which stage label appears from jdStatus. Tapping the bjcl_text control calls
 * setEventBusUpLoadBean, which posts the row's id on the default EventBus under the tag
 * "bjDisposeOk". A subscriber to that tag receives it without needing a reference to this adapter.
 */
package com.zx.amall.adapters;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zx.amall.R;
import com.zx.amall.bean.EventBusBean.EventBusUpLoadBean;
import com.zx.amall.bean.shopBean.ShopprojectComplainBean;
import com.zx.amall.utils.PicassoUtils;
import com.zx.amall.utils.TimeUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 项目投诉适配器
 */

public class ProjectCplAdapter extends BaseQuickAdapter<ShopprojectComplainBean.ListBean, BaseViewHolder> {


    public ProjectCplAdapter(@LayoutRes int layoutResId, @Nullable List<ShopprojectComplainBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopprojectComplainBean.ListBean item) {

        // The image string goes to PicassoUtils.loadFitImages as it is, with no check here for
        // null or empty values.
        String images = item.getFbImage();

        ImageView imageView = helper.getView(R.id.pro_images);
        RelativeLayout relativeLayout = helper.getView(R.id.relativeLayout);
        PicassoUtils.loadFitImages(mContext, images, imageView);
        helper.setText(R.id.proTid_text, item.getTid());
        helper.setText(R.id.proName_text, item.getProjectName());
        helper.setText(R.id.proms_text, item.getFbContext());
        helper.setText(R.id.fabu_text, item.getUserName());

        helper.setText(R.id.cpl_context, item.getContext());
        // createTime is passed unchanged to TimeUtils.millis2String, and the returned text is
        // shown as the complaint time.
        helper.setText(R.id.cpl_time, TimeUtils.millis2String(item.getCreateTime()));


        // Copied into a final local so the anonymous listener can capture it. A new listener is
        // set on every bind, so a recycled row posts the id of the item it now shows.
        final String id = item.getId();

        helper.setOnClickListener(R.id.bjcl_text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEventBusUpLoadBean(id);
            }
        });

        // Rows are recycled, so both status controls are hidden and the container is made visible
        // before the checks below. Without this reset a row could keep the controls of the item it
        // showed before.
        helper.setVisible(R.id.bjcl_text,false);
        helper.setVisible(R.id.text_ycl,false);
        relativeLayout.setVisibility(View.VISIBLE);

        String isStatus = item.getIsStatus();

        // isStatus "0" shows only bjcl_text, and "1" shows only text_ycl. null hides the whole
        // relativeLayout. Any other non-null value keeps both controls hidden while the container
        // stays visible.
        if(isStatus != null && isStatus.equals("0")){
            helper.setVisible(R.id.bjcl_text,true);
        }else if (isStatus != null && isStatus.equals("1")){
            helper.setVisible(R.id.text_ycl,true);
        }else if(isStatus == null){
            relativeLayout.setVisibility(View.GONE);
        }

        String jdStatus = item.getJdStatus();
        // A null jdStatus is treated as empty. Only "2" to "5" set a stage label; other values
        // clear it.
        switch (jdStatus == null ? "" : jdStatus){
            case "2":
                helper.setText(R.id.proJd_text,"安装内容");
                break;
            case "3":
                helper.setText(R.id.proJd_text,"进场施工");
                break;
            case "4":
                helper.setText(R.id.proJd_text,"施工记录");
                break;
            case "5":
                helper.setText(R.id.proJd_text,"调试移交");
                break;
            default:
                helper.setText(R.id.proJd_text,"");
                break;
        }


    }

    /**
     * Posts the complaint id as pid under the tag "bjDisposeOk". Only subscribers registered for that tag
     * receive it.
     */
    public void setEventBusUpLoadBean(String id){
        // A new bean is built for each tap, and only its pid is set before it is posted.
        EventBusUpLoadBean upLoadBean = new EventBusUpLoadBean();
        upLoadBean.setPid(id);
        EventBus.getDefault().post(upLoadBean,"bjDisposeOk");

    }
}
