/*
 * Lets the user write an explanation and pick up to six images, then uploads both in one multipart
 * request that cancels the project identified by the "tid" extra. The list mBitmapDatas is shared
 * by three things: the grid adapter, the gallery picker callback, and the "uploading_images" event
 * handler, which replaces the list with whatever ImagesDetailsActivity left after deletions.
 * Tapping a thumbnail opens that viewer, and tapping the trailing add cell opens a picker dialog
 * once permissions are held. The toolbar's right text starts the upload only when at least one
 * image is chosen. A "200" status posts "ShopOrderRefresh" and closes the screen.
 */
package com.zx.amall.ui.activity.shopActivity.shopWoker;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.alibaba.fastjson.JSONObject;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.NormalAlertDialog;
import com.wevey.selector.dialog.NormalSelectionDialog;
import com.zx.amall.R;
import com.zx.amall.adapters.UpLoadingImageAdapter;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.EventBusBean.EventBusPublicBean;
import com.zx.amall.bean.EventBusBean.EventBusUpLoadBean;
import com.zx.amall.bean.publicBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ImagesDetailsActivity;
import com.zx.amall.utils.LogUtils;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.GuToolBar;
import com.zx.amall.view.HintDialog;

import java.io.File;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import pub.devrel.easypermissions.EasyPermissions;

public class CancelProActivity extends BaseActivity {
    @Bind(R.id.gu_toolbar)
    GuToolBar guToolbar;
    @Bind(R.id.record_edit)
    EditText recordEdit;
    @Bind(R.id.images_recycle)
    GridView imagesRecycle;
    @Bind(R.id.show_text_num)
    TextView mShowTextNum;
    /**
     * Renders mBitmapDatas. The click handler treats the position equal to the list size as the
     * add cell.
     */
    private UpLoadingImageAdapter adapter;
    /**
     * Kept at six or fewer by the picker callback, and the add cell stops responding once six are
     * present.
     */
    private ArrayList<MediaBean> mBitmapDatas;//选择的图片集合
    /**
     * tid is overwritten in initData with the intent extra, which becomes null if the extra is
     * absent. token is read in initView.
     */
    private String tid="",token;


    @Override
    protected int bindLayout() {
        return R.layout.activity_cancel_pro;
    }

    @Override
    protected void initData(Bundle bundle) {
        tid=getIntent().getStringExtra("tid");
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mBitmapDatas = new ArrayList<>();
        // Sent as its own request part alongside the JSON body during upload.
        token = SPUtils.getInstance().getString("token");
        guToolbar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow asks for confirmation instead of closing right away.
                contactService();
            }
        });
        guToolbar.setrighttextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBitmapDatas.size() > 0) {
                    upLoadingJd_files();
                } else {
                    new HintDialog(mActivity).setContentText(R.mipmap.cuowu, "请选择图片");
                }
            }
        });
        adapter = new UpLoadingImageAdapter(mActivity, mBitmapDatas, R.mipmap.add_images_six);
        imagesRecycle.setAdapter(adapter);
        imagesRecycle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // With 3 images, positions 0 to 2 open the viewer at that index and position 3
                // opens the picker. With 6 images, position 6 fails the size check, so nothing
                // happens.
                if (i < mBitmapDatas.size()) {
                    Intent intent = new Intent(mActivity, ImagesDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", i);
                    // The viewer receives the current list; deletions made there come back through
                    // the "uploading_images" event.
                    bundle.putParcelableArrayList("list", mBitmapDatas);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (i == mBitmapDatas.size() && mBitmapDatas.size() < 6) {
                    BottomDialog();
                }
            }
        });


        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current character count, so typing "abc" displays "3".
                String textNum = String.valueOf(editable.length());
                mShowTextNum.setText(textNum);
            }
        };

        recordEdit.addTextChangedListener(textWatcher);
    }

    /**
     * If any permission is missing, it only requests them with code 0, so the user must tap the
     * add cell again after granting.
     */
    private void BottomDialog() {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
        if (EasyPermissions.hasPermissions(mActivity, permissions)) {
            ArrayList<String> mList = new ArrayList<>();
            mList.add("拍摄/相册选择");
            com.wevey.selector.dialog.NormalSelectionDialog build = new com.wevey.selector.dialog.NormalSelectionDialog.Builder(mActivity)
                    .setItemHeight(53)
                    .setItemWidth(0.9f)
                    .setItemTextColor(R.color.color_333333)
                    .setItemTextSize(17)
                    .setCancleButtonText("取消")
                    .setOnItemListener(new com.wevey.selector.dialog.DialogInterface.OnItemClickListener<NormalSelectionDialog>() {
                        @Override
                        public void onItemClick(NormalSelectionDialog baseDialog, View view, int position) {
                            // The dialog lists a single entry, so only position 0 leads to the
                            // gallery.
                            switch (position) {
                                case 0:
                                    selectPhoto();
                                    break;
                            }
                            // The dialog is closed after any item tap, whether or not it matched a
                            // case.
                            baseDialog.dismiss();
                        }
                    })
                    .setCanceledOnTouchOutside(false)
                    .build();
            build.setDatas(mList);
            build.show();
        } else {
            EasyPermissions.requestPermissions(mActivity,
                    "必要的权限",
                    0,
                    permissions);
        }
    }

    /**
     * 上传图片
     */
    public void upLoadingJd_files() {
        // The progress dialog is hidden again in both onSuccess and onFailure.
        showPro("上传图片中......");
        HashMap<String, String> hashMap = new HashMap<>();
        // tid and the typed explanation are sent together as one JSON object string.
        hashMap.put("tid", tid);
        hashMap.put("projectExplain", recordEdit.getText().toString());

        // This local tid is the JSON body and hides the field from here on. Both text parts are
        // created with no media type.
        RequestBody tid = RequestBody.create(null, JSONObject.toJSONString(hashMap));
        RequestBody token1 = RequestBody.create(null, token);

        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < mBitmapDatas.size(); i++) {
            MediaBean bitmapData = mBitmapDatas.get(i);
            // Each part uploads the file found at the image's big-thumbnail path.
            File file = new File(bitmapData.getThumbnailBigPath());
            // The content type comes from the file name, with a generic binary type as the
            // fallback.
            RequestBody requestBody = RequestBody.create(MediaType.parse(guessMimeType(file.getPath())), file);
            // Every image goes under the same form field "uploadProof", keeping its own file name.
            MultipartBody.Part part = MultipartBody.Part.createFormData("uploadProof", file.getName(), requestBody);
            parts.add(part);
        }
        getNetDataSub(mShopApiStores.cancelzxjlProject(token1, tid, parts), new ApiCallback<publicBean>() {
            @Override
            public void onSuccess(publicBean model) {
                dismissPro();
                // Any other status only hides the progress dialog, leaving the form and images in
                // place.
                if (model.getStatus().equals("200")) {
                    EventBus.getDefault().post(new EventBusPublicBean(), "ShopOrderRefresh");
                    finish();
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure, the message is logged and the screen stays open so the user can
                // retry.
                LogUtils.e(msg);
                dismissPro();
            }
        });
    }

    //根据文件名推断上传图片的MIME类型
    private String guessMimeType(String path) {
        // The platform map guesses the type from the file name suffix and returns null when it has
        // no match.
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(path);
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

    /**
     * Confirms leaving the screen. The left button finishes the activity, while the right one only
     * closes the dialog.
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
                    public void clickLeftButton(NormalAlertDialog baseDialog, View view) {
                        finish();
                        baseDialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(NormalAlertDialog baseDialog, View view) {
                        baseDialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutside(false)
                .build()
                .show();
    }

    //onEventBus接收
    @Subscriber(tag = "uploading_images")
    public void updateImages(EventBusUpLoadBean event) {
        // Replaces the whole list with the viewer's list, so removed images disappear from the
        // grid here too.
        List<MediaBean> bitmapData = event.getBitmapData();
        mBitmapDatas.clear();
        mBitmapDatas.addAll(bitmapData);
        adapter.notifyDataSetChanged();
    }


    /**
     * 图像选择
     */
    public void selectPhoto() {
        // This check uses its own permission set, separate from the one checked before the dialog
        // opens.
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mActivity, permissions)) {
            RxGalleryFinal
                    .with(mActivity)
                    .image()
                    .multiple()
                    .maxSize(6) //限制最大选择6张
                    .imageLoader(ImageLoaderType.GLIDE) //GLIDE载入方式
                    .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                        @Override
                        protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                            //图片选择结果回调
                            List<MediaBean> mData = imageMultipleResultEvent.getResult();
                            for (MediaBean bean : mData) {
                                if (mBitmapDatas.size() < 6) {
                                    mBitmapDatas.add(bean);
                                }
                            }
                            // The refresh runs once after the loop, even if no image was added.
                            adapter.notifyDataSetChanged();
                        }
                    })
                    .openGallery();
        } else {
            // Without permissions, the gallery is not opened; the user must select the dialog item
            // again after granting.
            EasyPermissions.requestPermissions(mActivity, "必要的权限", 0, permissions);
        }
    }

    /**
     * Nothing is loaded on open; the only request is the upload started from the toolbar.
     */
    @Override
    protected void getDataNet() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the annotated view fields after the base class has run its own onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void doBusiness(Context mContext) {

    }
}
