/*
 * Renders a feed of work-record posts as rows of three view types: a header with avatar, name,
 * date and review status, a media row with an image grid or a single video, and a footer with
 * text, praise count, action buttons and a comment list. Footer button clicks do not call the
 * network. Each one posts an EventBusUpLoadBean under a string tag, and a subscriber elsewhere
 * acts on it. A video is downloaded for a URL only when that URL has no entry in mvideoMap. It is
 * written to disk through FileVideo, and the local path is stored there so later binds of the same
 * URL only load the thumbnail from the file.
 */
package com.zx.amall.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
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
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.simple.eventbus.EventBus;

/**
 * Rows are sent to the layout registered for their item type. The base adapter supplies mContext
 * and holds the data list passed to the constructor.
 */
public class ShopProjectSGAdapter extends BaseMultiItemQuickAdapter<ShopProjectSCBean.ListBean, BaseViewHolder> {
    /**
     * 加载到本地的视频缓存数据
     */
    private HashMap<String, String> mvideoMap = new HashMap<>();

    /**
     * Type numbers 1, 2 and 3 are the values convert switches on, so every item in the list must
     * report one of them as its item type.
     */
    public ShopProjectSGAdapter(List<ShopProjectSCBean.ListBean> data) {
        super(data);
        addItemType(1, R.layout.shop_project_head);//加载头部
        addItemType(2, R.layout.shop_project_item);//加载晒单图片
        addItemType(3, R.layout.shop_project_footer);//加载底部
    }

    /**
     * Called for each row with a possibly recycled holder. That is why the branches set
     * visibility, text and listeners again on every bind instead of relying on what the view
     * showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, ShopProjectSCBean.ListBean item) {

        switch (helper.getItemViewType()) {
            case 1:
                //头部日期（最上方）
                if (item.getUserImg() == null || item.getUserImg().equals("")) {
                    helper.setImageResource(R.id.touxiang_images, R.mipmap.avatar_sg);
                } else {
                    PicassoUtils.loadFitImages(mContext, item.getUserImg(),
                            (ImageView) helper.getView(R.id.touxiang_images));
                }
                helper.setText(R.id.name_text, item.getUserName());//头像名字
                // createTime millis are first turned into a string by TimeUtils. getStringDate
                // then keeps only the part at the start of that string that matches yyyy-MM-dd.
                helper.setText(R.id.time_text, getStringDate(TimeUtils.millis2String(item.getCreateTime())));//日期
                // Status "0" shows pending and "1" shows passed. Any other value falls through to
                // not passed. The footer below uses the same three-way split to choose its
                // buttons.
                if (item.getZjStatus().equals("0")) {
                    helper.setText(R.id.sgStatus_text, "待处理");
                } else if (item.getZjStatus().equals("1")) {
                    helper.setText(R.id.sgStatus_text, "通过");
                } else {
                    helper.setText(R.id.sgStatus_text, "不通过");
                }
                break;
            case 2:
                // An empty images string still splits into one empty element ("" gives [""], size
                // 1). So the size check alone never detects "no images"; the isEmpty check is what
                // routes the row to video mode.
                List<String> images = Arrays.asList(item.getImages().split(","));
                final ArrayList<String> imgList = new ArrayList<String>();
                //1.显示图片列表，隐藏视频布局
                helper.getView(R.id.child_recycle).setVisibility(View.VISIBLE);
                helper.getView(R.id.relative_video).setVisibility(View.GONE);
                if (images.size() > 0 && !item.getImages().isEmpty()) {
                    //晒单图片（前面展示）
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;//先设置列表不能滑动，如果要滑动父列表就不滑动了。
                        }
                    };
                    // The URLs are copied into an ArrayList because Bundle.putStringArrayList
                    // needs an ArrayList, and Arrays.asList returns a plain fixed-size List.
                    for (int i = 0; i < images.size(); i++) {
                        imgList.add(images.get(i));
                    }
                    RecyclerView recyclerView = helper.getView(R.id.child_recycle);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    ShopProjectChildImageAdapter childImageAdapter = new ShopProjectChildImageAdapter(
                            mContext, R.layout.shop_pro_childimages, images);
                    recyclerView.setAdapter(childImageAdapter);
                    //启动图片查看器
                    childImageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            Intent intent = new Intent(mContext, LookImagesActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("currPosition", position);
                            bundle.putStringArrayList("imgList", imgList);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    });
                } else {
                    // A one-element array lets the anonymous callback store the downloaded path,
                    // since a captured local must be effectively final.
                    final String[] videoPath = new String[1];
                    //1.隐藏图片列表，显示视频布局
                    if (item.getVideo() != null) {
                        helper.getView(R.id.child_recycle).setVisibility(View.GONE);
                        helper.getView(R.id.relative_video).setVisibility(View.VISIBLE);
                        final ImageView images_images = (ImageView) helper.getView(R.id.video_images);
                        ImageView images_video_play = (ImageView) helper.getView(R.id.play_video);
                        final String video = item.getVideo();
                        // The thumbnail and the play icon both open the player. The local path is
                        // read from mvideoMap at click time, not at bind time, so a click after
                        // the download finishes gets the file path. "isSp" is always sent as true.
                        images_images.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                                intent.putExtra("path", mvideoMap.get(video));
                                intent.putExtra("isSp", true);
                                mContext.startActivity(intent);
                            }
                        });
                        images_video_play.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                                intent.putExtra("path", mvideoMap.get(video));
                                intent.putExtra("isSp", true);
                                mContext.startActivity(intent);
                            }
                        });
                        //加载网络视频到本地，并缩略图
                        if (mvideoMap.get(video) == null) {
                            VidepRequest.getVideoData(VidepRequest.getRetrofit().create(ShopApiStores.class).
                                    downFileVideo(video), new ApiCallback<ResponseBody>() {
                                @Override
                                public void onSuccess(ResponseBody model) {
                                    Log.i("mao", "videoPath[0]=" + videoPath[0]);
                                    videoPath[0] = FileVideo.writeResponseBodyToDisk(model, mContext);
                                    //4.加载视频(缩略图) / 本地
                                    Glide.with(mContext).load(new File(videoPath[0])).into(images_images);
                                    mvideoMap.put(video, videoPath[0]);
                                }

                                @Override
                                public void onFailure(String msg) {
                                }
                            });
                        } else {
                            // On a cache hit no request is made; only the stored local file is
                            // loaded.
                            Glide.with(mContext).load(new File(mvideoMap.get(video))).into(images_images);
                        }
                    }
                }
                break;
            case 3:
                //底部栏目
                helper.setVisible(R.id.relative_ds, false);
                helper.setText(R.id.msnr_text, item.getContext());
                //2.赞的数量
                helper.setText(R.id.zan_text, item.getPraise());
                //添加点赞数、评论、分享、取消
                final String id = item.getId();  //动态id
                final String userId = item.getUserId();//用户id
                // The first comma-separated URL becomes the share cover. Because the split always
                // yields at least one element, an empty images string gives an empty cover URL.
                List<String> haveimages = Arrays.asList(item.getImages().split(","));
                final String imageUrl;//晒单封面
                if (haveimages.size() > 0) {
                    imageUrl = haveimages.get(0);
                } else {
                    imageUrl = "";
                }
                /*1.点赞*/
                final String isPraise = item.getIsDz();
                final TextView zan_text = helper.getView(R.id.zan_text);
                helper.getView(R.id.zan_text).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //判断是否已点赞
                        if (!isPraise.equals("true")) {
                            //点赞设置不可点
                            zan_text.setEnabled(false);
                            //添加点赞
                            setEventBusAddZan(v, id);
                        } else {
                            new HintDialog(mContext).setContentText(R.mipmap.cuowu, "您已赞过");
                        }
                    }
                });
                /*2.评论*/
                helper.getView(R.id.message_images).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This is the comment action: the tapped view and the post id are posted
                        // under "edit_click_listener".
                        setEventBusUpLoadBean(v, id);
                    }
                });
                /*3.发表团队晒单*/
                helper.getView(R.id.share_images).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //晒单
                        setEventBusShared(id, imageUrl);
                    }
                });
                /*4.取消晒单*/
                helper.getView(R.id.cancel_images).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //取消晒单
                        setEventBusUpLoadBean(id, userId);
                    }
                });
                // Pending hides both share and cancel. Passed shows both. Any other status shows
                // only cancel.
                if (item.getZjStatus().equals("0")) {
                    helper.setVisible(R.id.share_images, false);
                    helper.setVisible(R.id.cancel_images, false);
                } else if (item.getZjStatus().equals("1")) {
                    helper.setVisible(R.id.share_images, true);
                    helper.setVisible(R.id.cancel_images, true);
                } else {
                    helper.setVisible(R.id.share_images, false);
                    helper.setVisible(R.id.cancel_images, true);
                }
                //4.晒单的评论(底部评论)
                List<ShopProjectSCBean.ListBean.PjListBean> commits = item.getPjList();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;//先设置列表不能滑动，如果要滑动父列表就不滑动了。
                    }
                };
                RecyclerView recyclerView = helper.getView(R.id.commit_recycle);
                recyclerView.setLayoutManager(linearLayoutManager);
                ShopProjectChildCommitAdapter commitAdapter = new ShopProjectChildCommitAdapter(
                        mContext, R.layout.shop_pro_childcommit, commits);
                recyclerView.setAdapter(commitAdapter);
                break;
        }
    }

/*1.底部点赞、评论、分享、取消*/
    //点赞
    public void setEventBusAddZan(View view, String id) {
        EventBusUpLoadBean eventBusUpLoadBean = new EventBusUpLoadBean();
        eventBusUpLoadBean.setView(view);
        eventBusUpLoadBean.setPid(id);
        EventBus.getDefault().post(eventBusUpLoadBean, "add_praise");
    }
    //评论
    public void setEventBusUpLoadBean(View view, String id) {
        EventBusUpLoadBean eventBusUpLoadBean = new EventBusUpLoadBean();
        eventBusUpLoadBean.setView(view);
        eventBusUpLoadBean.setPid(id);//动态id
        EventBus.getDefault().post(eventBusUpLoadBean, "edit_click_listener");
    }
     //取消晒单
    public void setEventBusUpLoadBean(String id, String userId) {
        EventBusUpLoadBean eventBusUpLoadBean = new EventBusUpLoadBean();
        eventBusUpLoadBean.setPid(id);//动态id
        eventBusUpLoadBean.setUserId(userId);//用户id
        EventBus.getDefault().post(eventBusUpLoadBean, "cancel_record");
    }
    //分享到团队晒单
    public void setEventBusShared(String id, String imgUrl) {
        EventBusUpLoadBean eventBusUpLoadBean = new EventBusUpLoadBean();
        eventBusUpLoadBean.setPid(id);//动态id
        eventBusUpLoadBean.setImages(imgUrl);
        EventBus.getDefault().post(eventBusUpLoadBean, "share_sgjl");
    }

    /*2.格式化时间 yyyy-MM-dd */
    public String getStringDate(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date currentTime = dateFormat.parse(date, new ParsePosition(0));
        return dateFormat.format(currentTime);
    }
}
