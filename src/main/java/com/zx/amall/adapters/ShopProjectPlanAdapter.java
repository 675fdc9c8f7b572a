/*
 * Binds each project record row: author avatar, name and time, the expert review status, then
 * either a three-column image grid or a downloaded video thumbnail. Below that come the
 * description, the like count and a nested list of comments. Image and video taps open viewer
 * activities directly; like, message, share and cancel taps become EventBusUpLoadBean events on
 * the default EventBus under the tags add_praise, edit_click_listener, share_sgjl and
 * cancel_record. Two fields are shared by all rows: mvideoMap caches downloaded videos by URL, and
 * mShareUrl is overwritten on every bind.
 */
package com.zx.amall.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zx.amall.R;
import com.zx.amall.bean.EventBusBean.EventBusUpLoadBean;
import com.zx.amall.bean.shopBean.ShopProjectSCBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.net.ShopApiStores;
import com.zx.amall.net.VidepRequest;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.LookImagesActivity;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.VideoPlayerActivity;
import com.zx.amall.utils.FileVideo;
import com.zx.amall.utils.PicassoUtils;
import com.zx.amall.utils.TimeUtils;
import com.zx.amall.view.HintDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.simple.eventbus.EventBus;

public class ShopProjectPlanAdapter extends BaseQuickAdapter<ShopProjectSCBean.ListBean,BaseViewHolder> {
    /**
     * Maps a video URL to the local path it was saved to. An entry appears only after a successful
     * download, so later binds of the same URL skip the network. A failed download leaves no entry
     * and is retried on the next bind.
     */
    private HashMap<String,String> mvideoMap = new HashMap<>();
    /**
     * 分享的链接
     */
    String mShareUrl = "";
    public ShopProjectPlanAdapter(@LayoutRes int layoutResId, @Nullable List<ShopProjectSCBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopProjectSCBean.ListBean item) {
        // A null or empty link resets mShareUrl to an empty string, so a row without a link does
        // not inherit the previous row's URL. The field still ends up holding the link of the last
        // row bound, which need not be the row the user taps.
        String shareUrl = item.getShareUrl();
        if (shareUrl != null && !shareUrl.isEmpty()) {
            mShareUrl = shareUrl;
        }else{
            mShareUrl = "";
        }
        if(item.getUserImg() != null && !item.getUserImg().isEmpty())
        PicassoUtils.loadFitImages(mContext,item.getUserImg(),((ImageView) helper.getView(R.id.touxiang_images)));//头像
        helper.setText(R.id.name_text,item.getUserName());//名字
        helper.setText(R.id.time_text, TimeUtils.millis2String(item.getCreateTime()));
        // Status "0" reads as pending and "1" as passed. Every other value, including "2", is
        // shown as not passed. A null status throws here.
        if(item.getZjStatus().equals("0")){
            helper.setText(R.id.sgStatus_text,"待处理");
        }else{//----专家状态：0-待处理,1-专家通过,2-专家否定
            if(item.getZjStatus().equals("1")){
                helper.setText(R.id.sgStatus_text,"通过");
            }else{
                helper.setText(R.id.sgStatus_text,"不通过");
            }
        }

        if(item.getImages() != null && !item.getImages().isEmpty()){
            final String images = item.getImages();
            // Images arrive as one comma-separated string, so "a.jpg,b.jpg" becomes two grid
            // cells. The video area is hidden so only the grid shows.
            List<String> sgTcmImages = Arrays.asList(images.split(","));
            helper.getView(R.id.child_recycle).setVisibility(View.VISIBLE);
            helper.getView(R.id.relative_video).setVisibility(View.GONE);
            RecyclerView recycle_inch = helper.getView(R.id.child_recycle);
            recycle_inch.setLayoutManager(new GridLayoutManager(mContext, 3));
            ShopProjectChildImageAdapter childImageAdapter = new ShopProjectChildImageAdapter(mContext, R.layout.shop_pro_childimages, sgTcmImages);
            recycle_inch.setAdapter(childImageAdapter);
            // The URLs are copied into an ArrayList because Bundle.putStringArrayList takes an
            // ArrayList, while Arrays.asList returns a fixed-size list of another type. The viewer
            // gets the whole list plus the tapped index.
            final ArrayList<String> imageUrls = new ArrayList<>();
            imageUrls.addAll(sgTcmImages);
            childImageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    Intent intent = new Intent(mContext, LookImagesActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("currPosition", position);
                    bundle.putStringArrayList("imgList", imageUrls);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        }else{//视频
            // A one-element array lets the anonymous download callback store the saved path, since
            // a captured local must be effectively final. Both media areas are hidden first, so a
            // row with neither images nor a video shows no media.
            final String[] videoPath = new String[1];
            helper.getView(R.id.child_recycle).setVisibility(View.GONE);
            helper.getView(R.id.relative_video).setVisibility(View.GONE);
            if(item.getVideo() != null) {
                helper.getView(R.id.child_recycle).setVisibility(View.GONE);
                helper.getView(R.id.relative_video).setVisibility(View.VISIBLE);
                final ImageView images = (ImageView) helper.getView(R.id.video_images);
                final ImageView play = (ImageView) helper.getView(R.id.play_video);
                final String video = item.getVideo();
                // The tag records which video this recycled ImageView currently belongs to. The
                // download callback compares against it before loading, so a late download for a
                // rebound row does not overwrite the newer thumbnail.
                images.setTag(R.id.video_images, video);
                images.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                        // Until the download has succeeded the map has no entry, so the player is
                        // started with a null path.
                        intent.putExtra("path", mvideoMap.get(video));
                        intent.putExtra("isSp", true);
                        mContext.startActivity(intent);
                        //去播放
                    }
                });
                play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                        intent.putExtra("path", mvideoMap.get(video));
                        intent.putExtra("isSp", true);
                        mContext.startActivity(intent);
                        //去播放
                    }
                });
                // Only uncached URLs are downloaded. On success the body is written to disk, the
                // file is shown if the tag still matches, and the path is cached either way.
                // Failures are ignored, so nothing is loaded until a later bind retries.
                if (mvideoMap.get(video) == null) {
                    ShopApiStores downFileApi = VidepRequest.getRetrofit().create(ShopApiStores.class);
                    ApiCallback downFileCallBack = new ApiCallback<ResponseBody>() {
                        @Override
                        public void onSuccess(ResponseBody model) {
                            //保存视频到本地并显示
                            videoPath[0] = FileVideo.writeResponseBodyToDisk(model, mContext);
                            if (video.equals(images.getTag(R.id.video_images))) {
                                Glide.with(mContext)
                                        .load(new File(videoPath[0]))
                                        .into(images);
                            }
                            mvideoMap.put(video, videoPath[0]);
                        }

                        @Override
                        public void onFailure(String msg) {

                        }
                    };

                    VidepRequest.getVideoData(downFileApi.downFileVideo(video), downFileCallBack);
                } else {
                    // A cached path is loaded straight from the local file, with no request.
                    Glide.with(mContext)
                            .load(new File(mvideoMap.get(video)))
                            .into(images);
                }
            }
        }



        helper.setVisible(R.id.relative_ds,true);//设置可见
        helper.setText(R.id.msnr_text,item.getContext());//描述内容
        helper.setText(R.id.zan_text,item.getPraise());//点赞
        //评价
        final String id = item.getId();
        final String userId = item.getUserId();
        // The first URL of the image list becomes the share picture: for "a.jpg,b.jpg" it is
        // "a.jpg". A record without images shares an empty string.
        final String firstImages = item.getImages() != null && !item.getImages().isEmpty()
                ? Arrays.asList(item.getImages().split(",")).get(0) : "";

        final String isPraise = item.getIsDz();
        final TextView praiseText = helper.getView(R.id.zan_text);
        // Rows are recycled, so a view disabled by an earlier like is enabled again on each bind.
        praiseText.setEnabled(true);
        helper.getView(R.id.zan_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The like flag is compared as the string "true", and a null flag throws. The view
                // is disabled before posting so repeat taps send nothing.
                if(!isPraise.equals("true")){
                    praiseText.setEnabled(false);
                    setEventBusAddZan(view,id);
                }else{
                    new HintDialog(mContext)
                            .setContentText(R.mipmap.cuowu, "您已赞过");
                }
            }
        });
        helper.getView(R.id.message_images).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setEventBusUpLoadBean(view, id);
            }
        });
        // The share link is copied now because mShareUrl is overwritten when later rows bind.
        final String finalMShareUrl = mShareUrl;
        final String images = firstImages;
        //分享
        helper.getView(R.id.share_images).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBusUpLoadBean upLoadBean = new EventBusUpLoadBean();
                upLoadBean.setPid(id);
                upLoadBean.setShareUrl(finalMShareUrl);
                upLoadBean.setImages(images);
                EventBus.getDefault().post(upLoadBean, "share_sgjl");
            }
        });
        // Cancel goes through the two-string overload under "cancel_record", a different tag from
        // the comment adapter's "cancel_commit".
        helper.getView(R.id.cancel_images).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setEventBusUpLoadBean(id, userId);
            }
        });

        // Share is offered only for passed records, and cancel for any reviewed record. Pending
        // records ("0") show neither.
        if(item.getZjStatus().equals("0")){
            helper.setVisible(R.id.share_images, false);
            helper.setVisible(R.id.cancel_images, false);
        }else if(item.getZjStatus().equals("1")) {
            helper.setVisible(R.id.share_images, true);
            helper.setVisible(R.id.cancel_images, true);
        }else{
            helper.setVisible(R.id.share_images, false);
            helper.setVisible(R.id.cancel_images, true);
        }
        List<ShopProjectSCBean.ListBean.PjListBean> pjList = item.getPjList();
        // A new layout manager and comment adapter are created on every bind, so the nested list
        // always shows this item's pjList.
        RecyclerView commit_recycle = helper.getView(R.id.commit_recycle);
        commit_recycle.setLayoutManager(new LinearLayoutManager(mContext));
        ShopProjectChildCommitAdapter childCommitAdapter = new ShopProjectChildCommitAdapter(mContext, R.layout.shop_pro_childcommit, pjList);
        commit_recycle.setAdapter(childCommitAdapter);

    }


    /**
     * Posts the tapped view together with the record id under "add_praise". The click handler has
     * already disabled that view before calling this.
     */
    public void setEventBusAddZan(View view, String pid){
        EventBusUpLoadBean upLoadBean = new EventBusUpLoadBean();
        upLoadBean.setView(view);
        upLoadBean.setPid(pid);
        EventBus.getDefault().post(upLoadBean,"add_praise");
    }

    /**
     * Carries the tapped view and the id under "edit_click_listener". Java picks this overload
     * over the next one because its first argument is a View.
     */
    public void setEventBusUpLoadBean(View view, String pid){
        EventBusUpLoadBean upLoadBean = new EventBusUpLoadBean();
        upLoadBean.setView(view);
        upLoadBean.setPid(pid);
        EventBus.getDefault().post(upLoadBean,"edit_click_listener");
    }

    public void setEventBusUpLoadBean(String pid, String userId){
        EventBusUpLoadBean upLoadBean = new EventBusUpLoadBean();
        upLoadBean.setPid(pid);
        upLoadBean.setUserId(userId);
        EventBus.getDefault().post(upLoadBean,"cancel_record");
    }

    /**
     * Unlike the share click in convert, this reads mShareUrl at call time, so it sends the link
     * of the most recently bound row.
     */
    public void setEventBusShared(String pid,String images){
        EventBusUpLoadBean upLoadBean = new EventBusUpLoadBean();
        upLoadBean.setPid(pid);
        upLoadBean.setShareUrl(mShareUrl);
        upLoadBean.setImages(images);
        EventBus.getDefault().post(upLoadBean,"share_sgjl");
    }
}
