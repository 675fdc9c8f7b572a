/*
 * Lets a user attach either several images or one video to a record, plus text, and upload them to
 * uploadShigongJD. Images picked in the gallery go into mBitmapDatas, which feeds the grid. A
 * video replaces the grid with a preview and is transcoded in the background, and mVideo_path is
 * set only when transcoding finishes. The toolbar's right text uses isVideo and the list size to
 * choose the upload. Both uploads send the same JSON fields and token, then post
 * refresh_MatterList and close on status "200".
 */
package com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.bean.ImageCropBean;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.alibaba.fastjson.JSONObject;
import com.guoxiaoxing.phoenix.compress.video.VideoCompressor;
import com.guoxiaoxing.phoenix.compress.video.format.MediaFormatStrategyPresets;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.NormalAlertDialog;
import com.wevey.selector.dialog.NormalSelectionDialog;
import com.zx.amall.R;
import com.zx.amall.adapters.UpLoadingImageAdapter;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.EventBusBean.EventBusUpLoadBean;
import com.zx.amall.bean.publicBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.LogUtils;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.GuToolBar;
import com.zx.amall.view.HintDialog;

import java.io.File;
import java.io.IOException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 店铺 - 工程 - 上传图片、视频和文字
 */
public class ShopProjectUpLoadActivity extends BaseActivity {
    @Bind(R.id.gu_toolbar)
    GuToolBar guToolbar;
    @Bind(R.id.record_edit)
    EditText recordEdit;
    @Bind(R.id.images_recycle)
    GridView imagesRecycle;
    private UpLoadingImageAdapter adapter;
    /**
     * Holds the selected images and is also given to the adapter. Every change to it after
     * initView is followed by notifyDataSetChanged.
     */
    private ArrayList<MediaBean> mBitmapDatas;
    /**
     * These start as empty strings, but initData overwrites them with bundle.getString, which
     * yields null when a key is missing. That null then goes into the upload JSON.
     */
    private String tid = "";
    private String jdStatus = "";
    private String zjUserId = "";
    private String token;
    private String userType;
    private String userId;
    @Bind(R.id.video_images)
    ImageView mVideoImages;
    @Bind(R.id.relative_video)
    RelativeLayout mRelativeVideo;
    /**
     * Set by selectPhoto, false for the image picker and true for the video picker. Together with
     * the list size, it decides which upload runs.
     */
    private boolean isVideo = false;
    /**
     * Absolute path of the transcoded file, not of the picked original.
     */
    private String mVideo_path;

    @Override
    protected int bindLayout() {
        return R.layout.activity_shop_project_up_load;
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void getDataNet() {
    }

    @Override
    protected void initData(Bundle bundle) {
        tid = bundle.getString("tid");
        jdStatus = bundle.getString("jdStatus");
        zjUserId = bundle.getString("zjUserId");
    }

    @Override
    public void initView(Bundle bundle, View v) {

        mBitmapDatas = new ArrayList<>();
        mBitmapDatas.clear();
        token = SPUtils.getInstance().getString("token");
        userType = SPUtils.getInstance().getString("ZxjlType");
        userId = SPUtils.getInstance().getString("userid");

        guToolbar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactService();
            }
        });
        guToolbar.setrighttextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: three images with isVideo false uploads images. No images with isVideo
                // true uploads the video. Images left in the list after choosing a video gives
                // size 3 with isVideo true, which falls to the hint.
                if (mBitmapDatas.size() > 0 && !isVideo) {
                    upLoadingJd_files();
                } else if (mBitmapDatas.size() == 0 && isVideo) {
                    upLoadingJd_video();
                } else {
                    new HintDialog(mActivity)
                            .setContentText(R.mipmap.cuowu, "请选择图片或者视频！");
                }

            }
        });
        adapter = new UpLoadingImageAdapter(mActivity, mBitmapDatas);
        imagesRecycle.setAdapter(adapter);
        imagesRecycle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转图片、视频的详情界面
                if (position < mBitmapDatas.size()) {
                    LogUtils.e("currPosition", position);
                    Intent intent = new Intent(mActivity, ImagesDetailsActivity.class);
                    Bundle extras = new Bundle();
                    extras.putInt("position", position);
                    extras.putParcelableArrayList("list", mBitmapDatas);
                    intent.putExtras(extras);
                    startActivity(intent);
                } else if (position == mBitmapDatas.size()) {
                    BottomDialog();
                }

            }
        });
    }

    /**
     * Shows the capture and source choice sheet once the permissions are granted. The first two
     * items both open the image picker, and the third opens the video picker. selectPhoto checks
     * its own permission set again before opening either picker.
     */
    private void BottomDialog() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {

            ArrayList<String> datas = new ArrayList<>();
            datas.add("拍摄");
            datas.add("从手机相册选择");
            datas.add("选择拍摄小视频");
            new NormalSelectionDialog.Builder(mActivity)
                    .setItemHeight(53)
                    .setItemWidth(0.9f)
                    .setItemTextColor(R.color.color_333333)
                    .setItemTextSize(17)
                    .setCancleButtonText("取消")
                    .setOnItemListener(new DialogInterface.OnItemClickListener<NormalSelectionDialog>() {
                        @Override
                        public void onItemClick(NormalSelectionDialog dialog, View itemView, int position) {
                            switch (position) {
                                case 0:
                                    selectPhoto(1);
                                    break;
                                case 1:
                                    selectPhoto(1);
                                    break;
                                case 2:
                                    selectPhoto(2);
                                    break;
                            }
                            dialog.dismiss();
                        }
                    }).setCanceledOnTouchOutside(false)
                    .build()
                    .setDatas(datas)
                    .show();
        } else {
            // This branch only asks for the permissions. The sheet opens on a later tap, once all
            // of them are granted.
            EasyPermissions.requestPermissions(mActivity,
                    "必要的权限", 0, perms);
        }
    }

    /**
     * 上传视频
     */
    public void upLoadingJd_video() {
        // The progress dialog is shown before the path check, so the empty-path branch must
        // dismiss it itself.
        showPro("上传视频中......");
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("tid", tid);
        hashMap.put("userId", userId);
        hashMap.put("userType", userType);
        hashMap.put("zjUserId", zjUserId);
        hashMap.put("jdStatus", jdStatus);
        hashMap.put("context", recordEdit.getText().toString());
        // A null media type leaves the JSON part without a content type. The JSON carries the
        // record fields and the text of the edit box. The token goes in its own part, read fresh
        // from SPUtils.
        RequestBody mJsonPO = RequestBody.create(null, JSONObject.toJSONString(hashMap));
        RequestBody mToken = RequestBody.create(null, SPUtils.getInstance().getString("token"));

        // This branch is also taken while the chosen video is still being transcoded, since the
        // path is set only when transcoding completes.
        if (mVideo_path == null || mVideo_path.isEmpty()) {
            showtoast("没有选择视频！");
            dismissPro();
        } else {
            File mVideo_file = new File(mVideo_path);
            LogUtils.e("mVideo_path:" + mVideo_path);
            // The MIME type comes from the file name's extension and falls back to
            // application/octet-stream.
            RequestBody mFile = RequestBody.create(MediaType.parse(guessMimeType(mVideo_file.getPath())), mVideo_file);
            MultipartBody.Part mVideo = MultipartBody.Part.createFormData("video", mVideo_file.getName(), mFile);

            // On any status other than "200", the callback only closes the progress dialog and the
            // screen stays open. Failures are logged.
            getNetDataSub(
                    mShopApiStores.uploadShigongJD(mToken, mJsonPO, mVideo),
                    new ApiCallback<publicBean>() {
                        @Override
                        public void onSuccess(publicBean model) {
                            dismissPro();
                            if (model.getStatus().equals("200")) {
                                // Listeners on refresh_MatterList are told before this screen
                                // finishes.
                                EventBus.getDefault().post(new EventBusUpLoadBean(), "refresh_MatterList");
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            LogUtils.e(msg);
                            dismissPro();
                        }
                    });
        }


    }

    public void upLoadingJd_files() {
        showPro("上传图片中......");
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("tid", tid);
        hashMap.put("userId", userId);
        hashMap.put("userType", userType);
        hashMap.put("zjUserId", zjUserId);
        hashMap.put("jdStatus", jdStatus);
        hashMap.put("context", recordEdit.getText().toString());
        RequestBody mJsonPO = RequestBody.create(null, JSONObject.toJSONString(hashMap));
        RequestBody mToken = RequestBody.create(null, SPUtils.getInstance().getString("token"));

        // Each image becomes its own part under the form name "files". An empty list would send
        // the fields with no file parts, but the toolbar check only routes here when the list is
        // non-empty.
        List<MultipartBody.Part> mFiles = new ArrayList<>();
        for (int i = 0; i < mBitmapDatas.size(); i++) {
            MediaBean mMediaBean = mBitmapDatas.get(i);
            // The big thumbnail path of each item is uploaded, not its original path.
            File mImage = new File(mMediaBean.getThumbnailBigPath());
            RequestBody mFile = RequestBody.create(MediaType.parse(guessMimeType(mImage.getPath())), mImage);
            mFiles.add(MultipartBody.Part.createFormData("files", mImage.getName(), mFile));
        }

        getNetDataSub(
                mShopApiStores.uploadShigongJD(mToken, mJsonPO, mFiles),
                new ApiCallback<publicBean>() {
                    @Override
                    public void onSuccess(publicBean model) {
                        dismissPro();
                        if (model.getStatus().equals("200")) {
                            EventBus.getDefault().post(new EventBusUpLoadBean(), "refresh_MatterList");
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        LogUtils.e(msg);
                        dismissPro();
                    }
                });
    }

    private String guessMimeType(String p_strPath) {
        // Looks the type up by file name through the JDK's default file name map. A null result,
        // for example from an unknown extension, becomes the generic binary type.
        FileNameMap mFileNameMap = URLConnection.getFileNameMap();
        String mContentTypeFor = mFileNameMap.getContentTypeFor(p_strPath);
        if (mContentTypeFor == null) {
            mContentTypeFor = "application/octet-stream";
        }

        return mContentTypeFor;
    }

    //点击导航栏返回 二次确认退出记录编辑
    private void contactService() {
        // The left button confirms and closes the screen. The right button and touches outside the
        // dialog leave editing as it is.
        new NormalAlertDialog.Builder(mActivity)
                .setTitleVisible(true)
                .setTitleText("退出此次编辑？")
                .setTitleTextColor(R.color.color_030303)
                .setTitleTextSize(17)
                .setLeftButtonText("确定")
                .setLeftButtonTextColor(R.color.color_0076FF)
                .setRightButtonText("我再想想")
                .setRightButtonTextColor(R.color.color_0076FF)
                .setOnclickListener(new DialogInterface.OnLeftAndRightClickListener<NormalAlertDialog>() {
                    @Override
                    public void clickLeftButton(NormalAlertDialog dialog, View view) {
                        //退出此次编辑记录，返回
                        finish();
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(NormalAlertDialog dialog, View view) {
                        dialog.dismiss();
                    }
                }).setCanceledOnTouchOutside(false).build().show();
    }

    @Subscriber(tag = "uploading_images")
    public void updateImages(EventBusUpLoadBean mEventBusUpLoadBean) {
        List<MediaBean> mBitmapData = mEventBusUpLoadBean.getBitmapData();
        mBitmapDatas.clear();
        mBitmapDatas.addAll(mBitmapData);
        adapter.notifyDataSetChanged();
    }

    //启动相册、相机
    public void selectPhoto(int i) {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            // Each pick is appended, not replacing what is there. Picking 2 and then 3 images
            // gives 5 items.
            if (i == 1) {
                isVideo = false;
                RxGalleryFinalApi.getInstance(mActivity)
                        .setType(801, 2)
                        .setImageMultipleResultEvent(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                            @Override
                            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                                List<MediaBean> result = imageMultipleResultEvent.getResult();
                                mBitmapDatas.addAll(result);
                                adapter.notifyDataSetChanged();

                            }
                        })
                        .open();
            } else if (i == 2) {
                isVideo = true;
                RxGalleryFinalApi.getInstance(mActivity)
                        .setType(702, 1)
                        .setVDRadioResultEvent(new RxBusResultDisposable<ImageRadioResultEvent>() {
                            @Override
                            protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                                // Switches the layout from the image grid to a single video
                                // preview. The earlier video's path is dropped until this one is
                                // transcoded.
                                mVideo_path = null;
                                imagesRecycle.setVisibility(View.GONE);
                                mRelativeVideo.setVisibility(View.VISIBLE);
                                ImageCropBean result = imageRadioResultEvent.getResult();
                                // Takes a frame chosen by the retriever as the preview and
                                // releases the retriever before the bitmap is shown.
                                MediaMetadataRetriever media = new MediaMetadataRetriever();
                                media.setDataSource(result.getOriginalPath());// 本地视频的路径
                                Bitmap mImageBitmap = media.getFrameAtTime();
                                media.release();
                                mVideoImages.setImageBitmap(mImageBitmap);


                                File compressFile = null;
                                try {
                                    // Output goes to DCIM/zxjlmp4. mkdir's result is ignored, so
                                    // an existing folder is fine. If creating the temp file fails,
                                    // no video path is kept and nothing is transcoded.
                                    File storagePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "zxjlmp4");
                                    storagePath.mkdir();
                                    // createTempFile gives each output a unique name that starts
                                    // with "compress" and ends in ".mp4", so earlier outputs are
                                    // not overwritten.
                                    compressFile = File.createTempFile("compress", ".mp4", storagePath);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    return;
                                }
                                final File finalCompressFile = compressFile;
                                // Of the four callbacks, only completion stores anything.
                                // Progress, cancel and failure leave the state alone.
                                VideoCompressor.Listener finalCompressFile1 = new VideoCompressor.Listener() {
                                    @Override
                                    public void onTranscodeProgress(double progress) {

                                    }

                                    @Override
                                    public void onTranscodeCompleted() {
                                        // Cancel and failure leave mVideo_path null, so the upload
                                        // says no video.
                                        mVideo_path = finalCompressFile.getAbsolutePath();
                                    }

                                    @Override
                                    public void onTranscodeCanceled() {

                                    }

                                    @Override
                                    public void onTranscodeFailed(Exception exception) {

                                    }
                                };
                                try {
                                    // Transcoding uses the 480p preset from the picked original
                                    // into the temp file. If it fails to start, the error is only
                                    // logged, and the preview stays on screen with no path set.
                                    VideoCompressor.with().asyncTranscodeVideo(
                                            result.getOriginalPath(),
                                            compressFile.getAbsolutePath(),
                                            MediaFormatStrategyPresets.createAndroid480pFormatStrategy(),
                                            finalCompressFile1);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .open();
            }
        } else {
            EasyPermissions.requestPermissions(mActivity,
                    "必要的权限", 0, perms);
        }
    }

    /**
     * Called through the view binder's click listener. The path extra is null until transcoding
     * has completed.
     */
    @OnClick(R.id.relative_video)
    public void onViewClicked() {
        //播放已选视频
        Intent mIntent = new Intent(mActivity, VideoPlayerActivity.class);
        mIntent.putExtra("path", mVideo_path);
        mIntent.putExtra("isSp", true);
        startActivity(mIntent);

    }
}
