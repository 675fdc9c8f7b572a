/*
 * Screen with four parallel sections, indexed 0 to 3, each with a text field, an image grid and a
 * video preview. Picking images or a video for a section uploads them at once, and the value the
 * server returns is stored in that section's slot of shared four-slot lists. The commit button
 * sends those lists, the section texts and an AES-encrypted identity JSON in one request. initView
 * must create and pre-fill the lists before any grid tap can lead to an upload callback that
 * writes them by index.
 */
package com.zx.amall.ui.activity.workerActivity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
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
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ImagesDetailsActivity;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.VideoPlayerActivity;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.LogUtils;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.GuGridView;
import com.zx.amall.view.GuToolBar;

import java.io.File;
import java.io.IOException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class ShopProjectAddImagesActivity extends BaseActivity {
    @Bind(R.id.gu_toolbar)
    GuToolBar mGuToolbar;

    @Bind(R.id.aznr_edit)
    EditText mAznrEdit;
    @Bind(R.id.jcsg_edit)
    EditText mJcsgEdit;
    @Bind(R.id.sgjl_edit)
    EditText mSgjlEdit;
    @Bind(R.id.tsyj_edit)
    EditText mTsyjEdit;
    @Bind(R.id.commit_btn)
    TextView mCommitBtn;

    /**
     * Set from the picker dialog choice and only passed on to selectPhoto.
     */
    private boolean isVideo;
    /**
     * tid and zjUserId come from the launch bundle, and the rest from SPUtils. userType and userId
     * go into the encrypted commit payload. Uploads re-read the token from SPUtils instead of
     * using this field.
     */
    private String token,userType,userId,tid,zjUserId;
    @Bind(R.id.aznr_recycle)
    GuGridView mAznrRecycle;
    @Bind(R.id.jcsg_recycle)
    GuGridView mJcsgRecycle;
    @Bind(R.id.sgjl_recycle)
    GuGridView mSgjlRecycle;
    @Bind(R.id.tsyj_recycle)
    GuGridView mTsyjRecycle;
    @Bind(R.id.aznr_video)
    ImageView mAznrVideo;
    @Bind(R.id.jcsg_video)
    ImageView mJcsgVideo;
    @Bind(R.id.sgjl_video)
    ImageView mSgjlVideo;
    @Bind(R.id.tsyj_video)
    ImageView mTsyjVideo;
    /**
     * Each adapter wraps the list object of the same section, so addAll on that list followed by
     * notifyDataSetChanged redraws the grid.
     */
    private UpLoadingImageAdapter mAznr_recycle_adapter, mJcsg_recycle_adapter, mSgjl_recycle_adapter, mTsyj_recycle_adapter;
    private ArrayList<MediaBean> mAznr_list, mJcsg_list, mSgjl_list, mTsyj_list;

    /**
     * The five lists below are index-aligned by section (0 to 3). files and video hold
     * server-returned values, Video_OriginalPath_list holds the local path used for playback,
     * context holds the typed text, and jdStatus holds the section's status code.
     */
    private List<String> mFiles_object_list;
    private List<String> mVideo_object_list;
    private List<String> Video_OriginalPath_list;
    private List<String> mContext_object_list;
    private List<String> mJdStatus_object_list;
    /**
     * Placeholder for every unused slot. A section the user never touched is sent with this value
     * in all four lists.
     */
    private String empty = "";
    @Override
    protected int bindLayout() {
        return R.layout.activity_shop_project_add_images;
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void initData(Bundle bundle) {
        // Bundle.getString yields null for an absent key, and that null then goes into the commit
        // identity map.
        tid = bundle.getString("tid");
        zjUserId = bundle.getString("zjUserId");
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mJdStatus_object_list = new ArrayList<>();
        mContext_object_list = new ArrayList<>();
        mFiles_object_list = new ArrayList<>();
        mVideo_object_list = new ArrayList<>();
        Video_OriginalPath_list = new ArrayList<>();
        // Exactly four slots per list, one per section, so later set(index, …) and get(0..3) calls
        // never go out of bounds.
        for (int i = 0; i < 4; i++) {
            mJdStatus_object_list.add(empty);
            mContext_object_list.add(empty);
            mFiles_object_list.add(empty);
            mVideo_object_list.add(empty);
            Video_OriginalPath_list.add(empty);
        }


        token = SPUtils.getInstance().getString("token");
        userType = SPUtils.getInstance().getString("ZxjlType");
        userId = SPUtils.getInstance().getString("userid");
        // The toolbar's left image asks for confirmation instead of closing the screen directly.
        mGuToolbar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactService();
            }
        });

        //安装内容
        mAznr_list = new ArrayList<>();
        mAznr_recycle_adapter = new UpLoadingImageAdapter(mActivity, mAznr_list);
        mAznrRecycle.setAdapter(mAznr_recycle_adapter);
        mAznrRecycle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position below the list size opens the viewer with the whole list and the
                // tapped position. A tap at exactly size(), one past the last image, opens the
                // picker for section 0. For example, with 3 images, positions 0 to 2 open the
                // viewer and position 3 opens the dialog, and any larger position does nothing.
                if (position < mAznr_list.size()) {
                    Intent intent = new Intent(mActivity, ImagesDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putParcelableArrayList("list", mAznr_list);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (position == mAznr_list.size()) {
                    BottomDialog(0);
                }
            }
        });
        //建材施工
        mJcsg_list = new ArrayList<>();
        // Same tap rule as section 0, routed to section 1.
        mJcsg_recycle_adapter = new UpLoadingImageAdapter(mActivity, mJcsg_list);
        mJcsgRecycle.setAdapter(mJcsg_recycle_adapter);
        mJcsgRecycle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < mJcsg_list.size()) {
                    Intent intent = new Intent(mActivity, ImagesDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putParcelableArrayList("list", mJcsg_list);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (position == mJcsg_list.size()) {
                    BottomDialog(1);
                }
            }
        });
        // Same tap rule, routed to section 2.
        mSgjl_list = new ArrayList<>();
        mSgjl_recycle_adapter = new UpLoadingImageAdapter(mActivity, mSgjl_list);
        mSgjlRecycle.setAdapter(mSgjl_recycle_adapter);
        mSgjlRecycle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < mSgjl_list.size()) {
                    Intent intent = new Intent(mActivity, ImagesDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putParcelableArrayList("list", mSgjl_list);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (position == mSgjl_list.size()) {
                    BottomDialog(2);
                }
            }
        });
        //特殊原件
        mTsyj_list = new ArrayList<>();
        // Same tap rule, routed to section 3.
        mTsyj_recycle_adapter = new UpLoadingImageAdapter(mActivity, mTsyj_list);
        mTsyjRecycle.setAdapter(mTsyj_recycle_adapter);
        mTsyjRecycle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < mTsyj_list.size()) {
                    Intent intent = new Intent(mActivity, ImagesDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putParcelableArrayList("list", mTsyj_list);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (position == mTsyj_list.size()) {
                    BottomDialog(3);
                }
            }
        });

    }

    /**
     * Shows the capture/gallery/video choice for one section only when all listed permissions are
     * held. Otherwise it requests them with request code 0 and returns, so the user has to tap the
     * grid again after granting.
     */
    private void BottomDialog(int index) {

        String[] perms = {
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
        };
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            final ArrayList<String> list = new ArrayList<>();
            list.add("拍摄");
            list.add("从手机相册选择");
            list.add("选择拍摄小视频");
            final NormalSelectionDialog dialog = new NormalSelectionDialog.Builder(mActivity)
                    .setItemHeight(53)
                    .setItemWidth(0.9f)
                    .setItemTextColor(R.color.color_333333)
                    .setItemTextSize(17)
                    .setCancleButtonText("取消")
                    .setOnItemListener(new DialogInterface.OnItemClickListener<NormalSelectionDialog>() {
                        @Override
                        public void onItemClick(NormalSelectionDialog dialog, View button, int position) {
                            // Positions 0 and 1 fall through to the same image path, and only
                            // position 2 takes the video path. The dialog is dismissed after any
                            // choice.
                            switch (position) {
                                case 0:
                                case 1:
                                    isVideo = false;
                                    selectPhoto(isVideo, index);
                                    break;
                                case 2:
                                    isVideo = true;
                                    selectPhoto(isVideo, index);
                                    break;
                            }
                            dialog.dismiss();
                        }
                    })
                    .setCanceledOnTouchOutside(false)
                    .build();
            dialog.setDatas(list);
            dialog.show();
        } else {
            EasyPermissions.requestPermissions(mActivity, "必要的权限", 0, perms);
        }
    }

    /**
     * Checks a second permission set (read storage instead of record audio) before opening the
     * gallery. Images use a multi-select result event and a video uses a single-result event.
     * index names the section whose list, views and slots the result updates.
     */
    public void selectPhoto(boolean isV, int index) {
        String[] perms = {
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            if (!isV) {
                //照片多选
                RxGalleryFinalApi
                        .getInstance(mActivity)
                        .setType(801, 2)
                        .setImageMultipleResultEvent(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                            @Override
                            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                                // The progress dialog opened here is closed on every outcome of
                                // the upload below: success, non-200 status or failure.
                                showPro("图片压缩中......");
                                List<MultipartBody.Part> parts = new ArrayList<>();

                                // After the new picks are appended, every item in the section
                                // list, earlier picks included, becomes a "files" part built from
                                // its large-thumbnail path. For example, 2 earlier images plus 3
                                // new ones send 5 parts, and the server's reply then replaces that
                                // section's files slot.
                                if (index == 0) {
                                    mAznr_list.addAll(imageMultipleResultEvent.getResult());
                                    mAznr_recycle_adapter.notifyDataSetChanged();
                                    for (int i = 0; i < mAznr_list.size(); i++) {
                                        File file = new File(mAznr_list.get(i).getThumbnailBigPath());
                                        // The content type is guessed from the file name. An
                                        // unknown extension falls back to
                                        // application/octet-stream.
                                        RequestBody requestBody = RequestBody.create(MediaType.parse(guessMimeType(file.getPath())), file);
                                        MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
                                        parts.add(part);
                                    }
                                } else if (index == 1) {
                                    mJcsg_list.addAll(imageMultipleResultEvent.getResult());
                                    mJcsg_recycle_adapter.notifyDataSetChanged();
                                    for (int i = 0; i < mJcsg_list.size(); i++) {
                                        File file = new File(mJcsg_list.get(i).getThumbnailBigPath());
                                        RequestBody requestBody = RequestBody.create(MediaType.parse(guessMimeType(file.getPath())), file);
                                        MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
                                        parts.add(part);
                                    }
                                } else if (index == 2) {
                                    mSgjl_list.addAll(imageMultipleResultEvent.getResult());
                                    mSgjl_recycle_adapter.notifyDataSetChanged();
                                    for (int i = 0; i < mSgjl_list.size(); i++) {
                                        File file = new File(mSgjl_list.get(i).getThumbnailBigPath());
                                        RequestBody requestBody = RequestBody.create(MediaType.parse(guessMimeType(file.getPath())), file);
                                        MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
                                        parts.add(part);
                                    }
                                } else if (index == 3) {
                                    mTsyj_list.addAll(imageMultipleResultEvent.getResult());
                                    mTsyj_recycle_adapter.notifyDataSetChanged();
                                    for (int i = 0; i < mTsyj_list.size(); i++) {
                                        File file = new File(mTsyj_list.get(i).getThumbnailBigPath());
                                        RequestBody requestBody = RequestBody.create(MediaType.parse(guessMimeType(file.getPath())), file);
                                        MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
                                        parts.add(part);
                                    }
                                }
                                // The token travels as a plain text part with no media type, read
                                // fresh from SPUtils at upload time.
                                RequestBody tokens = RequestBody.create(null, SPUtils.getInstance().getString("token"));
                                getNetDataSub(mWorkerApiStores.updateFile(tokens, parts), new ApiCallback<publicBean>() {
                                    @Override
                                    public void onSuccess(publicBean model) {
                                        // Only status "200" stores the result; any other status is
                                        // shown as a toast.
                                        if (model.getStatus().equals("200")) {
                                            LogUtils.e("model.getObject(): f:::" + model.getObject());
                                            // The jdStatus code for a section is its index plus 2,
                                            // so index 0 gives "2" and index 3 gives "5". It is
                                            // set only once an upload for that section succeeds.
                                            mFiles_object_list.set(index, model.getObject());
                                            if (index == 0){
                                                mJdStatus_object_list.set(index,"2");
                                            }else if (index == 1){
                                                mJdStatus_object_list.set(index,"3");
                                            }else if (index == 2){
                                                mJdStatus_object_list.set(index,"4");
                                            }else if (index == 3){
                                                mJdStatus_object_list.set(index,"5");
                                            }
                                            dismissPro();
                                        } else {
                                            showtoast(model.getStatus());
                                            dismissPro();
                                        }

                                    }

                                    @Override
                                    public void onFailure(String msg) {
                                        // On failure only the log records it, and the section's
                                        // slots keep whatever they held before.
                                        LogUtils.e(msg);
                                        dismissPro();
                                    }
                                });
                            }
                        })
                        .open();

            } else if (isV) {
                RxGalleryFinalApi
                        .getInstance(mActivity)
                        .setType(702, 1)
                        .setVDRadioResultEvent(new RxBusResultDisposable<ImageRadioResultEvent>() {
                            @Override
                            protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                                showPro("视频压缩中......");
                                // The uncompressed original path is kept for playback, while only
                                // the compressed copy is uploaded.
                                ImageCropBean result = imageRadioResultEvent.getResult();
                                MediaMetadataRetriever media = new MediaMetadataRetriever();
                                media.setDataSource(result.getOriginalPath());
                                Video_OriginalPath_list.set(index,result.getOriginalPath());
                                // For the chosen section the image grid is hidden and the video
                                // preview shown, filled with a frame extracted from the video.
                                if (index == 0) {
                                    mAznrRecycle.setVisibility(View.GONE);
                                    mAznrVideo.setVisibility(View.VISIBLE);
                                    mAznrVideo.setImageBitmap(media.getFrameAtTime());
                                }else if (index == 1){
                                    mJcsgRecycle.setVisibility(View.GONE);
                                    mJcsgVideo.setVisibility(View.VISIBLE);
                                    mJcsgVideo.setImageBitmap(media.getFrameAtTime());
                                }else if (index == 2){
                                    mSgjlRecycle.setVisibility(View.GONE);
                                    mSgjlVideo.setVisibility(View.VISIBLE);
                                    mSgjlVideo.setImageBitmap(media.getFrameAtTime());
                                }else if (index == 3){
                                    mTsyjRecycle.setVisibility(View.GONE);
                                    mTsyjVideo.setVisibility(View.VISIBLE);
                                    mTsyjVideo.setImageBitmap(media.getFrameAtTime());
                                }
                                // Releases the retriever once the frame has been taken, since it
                                // is not used again.
                                media.release();

                                File compressFile = null;
                                try {
                                    // The compressed output is a new temp file in a "zxjlmp4"
                                    // folder under the public DCIM directory. The mkdir result is
                                    // not checked; if creating the temp file throws, the progress
                                    // dialog closes with a toast and no upload happens.
                                    File dcim = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "zxjlmp4");
                                    dcim.mkdir();
                                    compressFile = File.createTempFile("compress", ".mp4", dcim);
                                } catch (IOException e){
                                    e.printStackTrace();
                                    dismissPro();
                                    showtoast("视频压缩失败");
                                    return;
                                }
                                // Copied to a final local so the anonymous listener can capture
                                // it.
                                final File finalCompressFile = compressFile;
                                VideoCompressor.Listener listener = new VideoCompressor.Listener() {
                                    @Override
                                    public void onTranscodeProgress(double progress) {
                                    }

                                    @Override
                                    public void onTranscodeCompleted() {
                                        String fileDir = finalCompressFile.getAbsolutePath();
                                        RequestBody tokens = RequestBody.create(null, SPUtils.getInstance().getString("token"));
                                        if (fileDir.isEmpty()) {
                                            showtoast("没有选择视频！");
                                        } else {
                                            File file = new File(fileDir);
                                            RequestBody requestBody = RequestBody.create(MediaType.parse(guessMimeType(file.getPath())), file);
                                            // A single part named "video" goes through the
                                            // one-part updateFile overload, unlike the list of
                                            // "files" parts used for images.
                                            MultipartBody.Part part = MultipartBody.Part.createFormData("video", file.getName(), requestBody);
                                            getNetDataSub(mWorkerApiStores.updateFile(tokens, part), new ApiCallback<publicBean>() {
                                                @Override
                                                public void onSuccess(publicBean model) {
                                                    if (model.getStatus().equals("200")) {
                                                        LogUtils.e("model.getObject(): v:::" + model.getObject());
                                                        // Same status mapping as images, index plus 2,
                                                        // stored only on a "200" reply. Other statuses are
                                                        // shown as a toast.
                                                        mVideo_object_list.set(index, model.getObject());
                                                        if (index == 0){
                                                            mJdStatus_object_list.set(index,"2");
                                                        }else if (index == 1){
                                                            mJdStatus_object_list.set(index,"3");
                                                        }else if (index == 2){
                                                            mJdStatus_object_list.set(index,"4");
                                                        }else if (index == 3){
                                                            mJdStatus_object_list.set(index,"5");
                                                        }
                                                        dismissPro();
                                                    } else {
                                                        showtoast(model.getStatus());
                                                        dismissPro();
                                                    }
                                                }

                                                @Override
                                                public void onFailure(String msg) {
                                                    // Failure only logs; the video slot and status code
                                                    // keep their previous values.
                                                    LogUtils.e(msg);
                                                    dismissPro();
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onTranscodeCanceled() {
                                    }

                                    @Override
                                    public void onTranscodeFailed(Exception exception) {
                                        exception.printStackTrace();
                                        dismissPro();
                                        showtoast("视频压缩失败");
                                    }
                                };
                                try {
                                    // The 480p preset sets the output format. Progress and cancel
                                    // callbacks do nothing and failure closes the dialog with a
                                    // toast, so only a completed transcode leads to an upload.
                                    VideoCompressor.with().asyncTranscodeVideo(result.getOriginalPath(), compressFile.getAbsolutePath(), MediaFormatStrategyPresets.createAndroid480pFormatStrategy(), listener);
                                } catch (IOException e) {
                                    // Covers an IOException thrown while starting the transcode,
                                    // which ends like a failed compression.
                                    e.printStackTrace();
                                    dismissPro();
                                    showtoast("视频压缩失败");
                                }
                            }
                        })
                        .open();
            }
        } else {
            EasyPermissions.requestPermissions(mActivity, "必要的权限", 0, perms);
        }

    }

    @Override
    protected void getDataNet() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Confirmation before leaving. The left button closes the screen, the right button only
     * dismisses the dialog, and touches outside it are ignored.
     */
    private void contactService() {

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
                        // The activity is finished before the dialog is dismissed; both happen on
                        // the same click.
                        finish();
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(NormalAlertDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutside(false)
                .build()
                .show();
    }


    /**
     * Uses the platform's extension-based file-name map. A name it does not recognise returns
     * null, which becomes application/octet-stream, so the multipart body always gets a non-null
     * type.
     */
    private String guessMimeType(String path) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentType = fileNameMap.getContentTypeFor(path);
        if (contentType == null) {
            contentType = "application/octet-stream";
        }
        return contentType;
    }

    @OnClick(R.id.commit_btn)
    public void onViewClicked() {
        showPro("正在批量上传......");
        HashMap<String,String> object = new HashMap<>();
        object.put("tid",tid);
        object.put("userId",userId);
        object.put("userType",userType);
        object.put("zjUserId",zjUserId);

        String encrypt = AesEncryptionUtil.encrypt(JSONObject.toJSONString(object));
        String aznrEdit = mAznrEdit.getText().toString();
        String jcsgEdit = mJcsgEdit.getText().toString();
        String sgjlEdit = mSgjlEdit.getText().toString();
        String tsyjEdit = mTsyjEdit.getText().toString();
        // A non-empty field overwrites its context slot, and an empty one leaves the slot as it
        // was. A field cleared after an earlier unsuccessful commit therefore still sends its old
        // text.
        if (!aznrEdit.isEmpty()){
            mContext_object_list.set(0,aznrEdit);
        }
        if (!jcsgEdit.isEmpty()){
            mContext_object_list.set(1,jcsgEdit);
        }
        if (!sgjlEdit.isEmpty()){
            mContext_object_list.set(2,sgjlEdit);
        }
        if (!tsyjEdit.isEmpty()){
            mContext_object_list.set(3,tsyjEdit);
        }
        // The map holds the live lists themselves, each with exactly four index-aligned entries.
        HashMap<String, List<String>> hashMap = new HashMap<>();
        hashMap.put("jdStatus",mJdStatus_object_list);
        hashMap.put("context", mContext_object_list);
        hashMap.put("files", mFiles_object_list);
        hashMap.put("video", mVideo_object_list);

        // get(1) cannot go out of bounds because initView gives every list four slots.
        LogUtils.e("mJdStatus_object_list::"+mJdStatus_object_list.size()+"==="+mJdStatus_object_list.toString()+"==="+mJdStatus_object_list.get(1));
        LogUtils.e("mContext_object_list::"+mContext_object_list.size()+"==="+mContext_object_list.toString());
        LogUtils.e("mFiles_object_list::"+mFiles_object_list.size()+"==="+mFiles_object_list.toString());
        LogUtils.e("mVideo_object_list::"+mVideo_object_list.size()+"==="+mVideo_object_list.toString());

        getNetDataSub(mWorkerApiStores.uploadShigongJDsForAndroid(SPUtils.getInstance().getString("token"),encrypt,hashMap), new ApiCallback<publicBean>() {
            @Override
            public void onSuccess(publicBean model) {
                String status = model.getStatus();
                if (status.equals("200")){
                    // The refresh event is posted with the "refresh_MatterList" tag before finish,
                    // so subscribers to that tag are notified as this screen closes.
                    EventBus.getDefault().post(new EventBusUpLoadBean(), "refresh_MatterList");
                    finish();
                }else {
                    showtoast(status);
                }
                // Runs on both branches, closing the progress dialog whether or not the screen
                // finished.
                dismissPro();
            }

            @Override
            public void onFailure(String msg) {
                // A network failure only logs and closes the dialog, leaving the screen open so
                // the user can commit again.
                LogUtils.e(msg);
                dismissPro();

            }
        });
    }


    @OnClick({R.id.aznr_video, R.id.jcsg_video, R.id.sgjl_video, R.id.tsyj_video})
    public void onViewClicked(View view) {
        Intent intent = new Intent(mActivity, VideoPlayerActivity.class);
        intent.putExtra("isSp",true);
        switch (view.getId()) {
            case R.id.aznr_video:
                intent.putExtra("path",Video_OriginalPath_list.get(0));
                startActivity(intent);
                break;
            case R.id.jcsg_video:
                intent.putExtra("path",Video_OriginalPath_list.get(1));
                startActivity(intent);
                break;
            case R.id.sgjl_video:
                intent.putExtra("path",Video_OriginalPath_list.get(2));
                startActivity(intent);
                break;
            case R.id.tsyj_video:
                intent.putExtra("path",Video_OriginalPath_list.get(3));
                startActivity(intent);
                break;
        }
    }
}
