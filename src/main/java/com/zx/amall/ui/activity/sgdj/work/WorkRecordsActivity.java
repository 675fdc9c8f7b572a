/*
 * Shows one work node of a project (chosen by jdStatus) as a grid of bill forms and a grid of
 * photos, and lets users submit it for review or audit it, depending on their stored grade and
 * type. initView reads intent extras and SPUtils values, works out the edit flags canModifyDj and
 * zjCanModifyPhoto, sets the title, builds both grids and calls getData. getData fetches the node,
 * sets workStatus and objectId, sets which buttons show, and refills imgsList and bilsNativeList
 * in place. Both adapters hold those same list objects and read workStatus and the user flags each
 * time they bind. Events from other screens (addDJ, modifyDJ, passWhy, beizhu) and the grid taps
 * lead to server calls that change the lists locally or call getData again.
 */
package com.zx.amall.ui.activity.sgdj.work;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.wevey.selector.dialog.NormalSelectionDialog;
import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.AddDJ;
import com.zx.amall.bean.AddDjBean;
import com.zx.amall.bean.BilsNativeListBean;
import com.zx.amall.bean.BitmapBean;
import com.zx.amall.bean.ImageTidList;
import com.zx.amall.bean.ImgNativeListBean;
import com.zx.amall.bean.PassWhyBean;
import com.zx.amall.bean.PublicTwoBean;
import com.zx.amall.bean.WorkContentBean;
import com.zx.amall.bean.publicBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.net.AppClient;
import com.zx.amall.ui.activity.sgdj.FormChoiceActivity;
import com.zx.amall.ui.activity.sgdj.HistoricalRecordActivity;
import com.zx.amall.ui.activity.sgdj.SgdjH5Activity;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.BitMapUtils;
import com.zx.amall.utils.LogUtils;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.utils.StringUtils;
import com.zx.amall.utils.ToastUtil;
import com.zx.amall.view.AuditFailDialog;
import com.zx.amall.view.AuditThroughDialog;
import com.zx.amall.view.AuditWhyDialog;
import com.zx.amall.view.ImageViewDialog;
import com.zx.amall.view.PicassoImageLoader;

import java.io.File;
import java.io.IOException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.Subscriber;

import pub.devrel.easypermissions.EasyPermissions;

public class WorkRecordsActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_historical_record)
    TextView tvHistoricalRecord;
    @Bind(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @Bind(R.id.rlv_project_dj)
    RecyclerView rlvProjectDj;
    @Bind(R.id.rlv_photo)
    RecyclerView rlvPhoto;
    @Bind(R.id.nestsv)
    NestedScrollView nestsv;
    @Bind(R.id.tv_sure) // 提交审核
            TextView tvSure;
    @Bind(R.id.ll_zj)
    LinearLayout llZj;
    // 节点状态
    private String jdStatus;
    // 项目tid
    private String tid;
    /**
     * Record id from the intent; checkProjectRequest sends it as the 'id' of the audit.
     */
    private String id;
    private String userId;
    private String userType;
    private String userGrade;
    private String serviceUserType;
    private String projectName;
    private String serviceJdStatus;
    /**
     * '1' only for userGrade '6' with serviceUserType '3'; it adds the trailing add cell to the
     * form grid, and each tap on a form works it out again.
     */
    private String canModifyDj = "";
    /**
     * Set to false after the first successful getData for grade 6 type 3, so later reloads never
     * show the audit result dialog again.
     */
    private boolean dialogIsShow = true;
    /**
     * Id of the record returned by the last getData; zjUpWorkTo sends it as 'id', while upWorkTo
     * sends no id.
     */
    private String objectId;
    /**
     * Used only by updateImge, which adds an empty slot to each list on every call and then writes
     * index 0, so these lists grow by one entry per call.
     */
    private List<String> mJdStatus_object_list = new ArrayList<>();
    private List<String> mFiles_object_list = new ArrayList<>();
    private Dialog dialog;
    private String empty = "";
    /**
     * Photos in the photo grid; after setData, PhotoAdapter holds this same list object, so
     * changes made here show up at the next notify.
     */
    private List<ImageTidList> imageTidLists = new ArrayList<>();
    /**
     * Bill forms in the form grid; ProjectDjAdapter holds this same object after setData, so the
     * in-place set and remove in modifyDj and deleteDj reach the adapter.
     */
    private List<BilsNativeListBean> bilsNativeList = new ArrayList<>();
    private List<ImgNativeListBean> imgsList = new ArrayList<>();
    private List<BitmapBean> imgBitmap = new ArrayList<>();
    private String token;
    /**
     * '0' counts as pending: the adapters hide add cells and most delete icons and tv_sure refuses
     * to submit. getData replaces the first value '1' with the server's value.
     */
    private String workStatus = "1";
    private Bitmap logoBitmap;
    /**
     * Set when the first BottomDialog choice is picked and camera permission is already granted.
     */
    private String photoPath;
    /**
     * '1' gives the photo grid its add cell and delete icons; worked out in initView from grade,
     * service type and fromDaiBan.
     */
    private String zjCanModifyPhoto = "";
    private Intent intent;
    private boolean fromDaiBan;
    private List<String> Video_OriginalPath_list;
    private boolean isVideo;
    private List<String> mContext_object_list;
    private List<String> mVideo_object_list;
    private Uri imageUri;
    private static final int CAMER = 2;
    private static final int LOAD = 1;
    private String mTempPhotoPath;
    /**
     * Replaced on each gallery result in selectPhoto; holds the picked media in the order the
     * gallery returns them.
     */
    private ArrayList<MediaBean> mAznr_list;

    private ProjectDjAdapter projectDjAdapter;
    private PhotoAdapter photoAdapter;
    private boolean isCanModify = false;
    private List<WorkContentBean.ObjectBean> projectDjList = new ArrayList<>();
    private List<WorkContentBean.ObjectBean> allList = new ArrayList<>();
    private List<String> url = new ArrayList<>();

    public static final int CAMERA_REQUEST_CODE = 0;
    public static final int GALLERY_REQUEST_CODE = 1;
    private static int REQUEST_CODE_CERTIFICATE = 1 * 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_work_records;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView(Bundle savedInstance, View mContentView) {
        // The caller must supply jdStatus: it is read with equals here and in getData and the
        // adapters. Only fromDaiBan has a default.
        jdStatus = getIntent().getStringExtra("jdStatus");
        tid = getIntent().getStringExtra("tid");
        projectName = getIntent().getStringExtra("pName");
        fromDaiBan = getIntent().getBooleanExtra("fromDaiBan", false);

        id = getIntent().getStringExtra("id");
        // userGrade, userType and ZxjlType are read with equals below, so they must already be
        // stored before this screen opens.
        token = SPUtils.getInstance().getString("token");
        userId = SPUtils.getInstance().getString("userid");

        userType = SPUtils.getInstance().getString("ZxjlType");
        userGrade = SPUtils.getInstance().getString("userGrade");
        serviceUserType = SPUtils.getInstance().getString("userType");
        // The form-choice intent is built once and reused for each tap on the add cell, which
        // overwrites its 'type' extra every time.
        intent = new Intent(this, FormChoiceActivity.class);
        intent.putExtra("title", projectName);
        intent.putExtra("tid", tid);

        // Example: grade '6' with type '3' gives '1'; grade '6' with type '4' gives '0', so that
        // user gets no add cell in the form grid.
        if (userGrade.equals("6") && serviceUserType.equals("3")) {
            canModifyDj = "1";
        } else {
            canModifyDj = "0";
        }

        // Photo editing needs grade '6' and either type '3', or type '4' opened from the to-do
        // entry; e.g. grade 6, type 4, fromDaiBan false gives '0'.
        if (userGrade.equals("6")) {
            if (serviceUserType.equals("4") && fromDaiBan) {
                zjCanModifyPhoto = "1";
            } else if (serviceUserType.equals("3")) {
                zjCanModifyPhoto = "1";
            } else {
                zjCanModifyPhoto = "0";
            }
        } else {
            zjCanModifyPhoto = "0";
        }

        tvGoodsTitle.setText(projectName);

        // Maps the stored ZxjlType '1' to '2', '2' to '3' and any other value to '4'; only
        // updateImge sends the result.
        if (userType.equals("1")) {
            userType = "2";
        } else if (userType.equals("2")) {
            userType = "3";
        } else {
            userType = "4";
        }

        // jdStatus '2', '3' and '4' each have their own title; any other value, such as '5', gets
        // the last one. getData repeats this mapping for its dialogs.
        if (jdStatus.equals("2")) {
            tvTitle.setText("安装内容");
        } else if (jdStatus.equals("3")) {
            tvTitle.setText("进场施工");
        } else if (jdStatus.equals("4")) {
            tvTitle.setText("施工记录");
        } else {
            tvTitle.setText("调试移交");
        }
        // The adapters must exist before getData runs, because its callback calls their setData.
        initRecyclerView();


        getData();


    }

    /**
     * Both grids have three columns and start with empty adapters; their items arrive through
     * setData once getData returns.
     */
    private void initRecyclerView() {
        projectDjAdapter = new ProjectDjAdapter();
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rlvProjectDj.setLayoutManager(manager);
        rlvProjectDj.setAdapter(projectDjAdapter);
        photoAdapter = new PhotoAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rlvPhoto.setLayoutManager(gridLayoutManager);
        rlvPhoto.setAdapter(photoAdapter);

    }

    @Override
    protected void doBusiness(Context Context) {


    }

    @Subscriber(tag = "addDJ")
    public void dj(AddDJ ecBean) {
        addDj(ecBean);
    }

    @Subscriber(tag = "passWhy")
    public void pass(PassWhyBean ecBean) {
        if (ecBean.getIsPass().equals("1")) {
            checkProjectRequest("1", ecBean.getWhyPass());
        } else {
            checkProjectRequest("2", ecBean.getWhyPass());
        }

    }

    @Subscriber(tag = "beizhu")
    public void beizhu(PassWhyBean ecBean) {
        upWorkTo(ecBean.getWhyPass());
    }

    /**
     * Sends the audit decision for record id. The callback reads the workStatus parameter, not the
     * field: '1' opens the history list and closes this screen, '2' only closes it. Any status
     * other than 200 keeps the screen open and shows the server's message.
     */
    public void checkProjectRequest(String workStatus, String why) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        map.put("workStatus", workStatus);
        map.put("projectSuggest", why);
        // Parameters are turned into JSON with fastjson and AES-encrypted into one key string,
        // like the other JSON requests in this class; the token goes separately.
        String json = JSONObject.toJSONString(map);
        String key = AesEncryptionUtil.encrypt(json);
        getNetDataSub(mShopApiStores.auditWorkmatters(SPUtils.getInstance().getString("token"), key), new ApiCallback<PublicTwoBean>() {
            @Override
            public void onSuccess(PublicTwoBean model) {
                dismissPro();

                if (model.getStatus().equals("200")) {
                    if (workStatus.equals("1")) {
                        Intent intent = new Intent(WorkRecordsActivity.this, HistoricalRecordActivity.class);
                        intent.putExtra("tid", tid);
                        intent.putExtra("jdStatus", jdStatus);
                        startActivity(intent);
                        finish();
                    } else {
                        finish();
                    }
                } else {
                    showtoast(model.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                dismissPro();
                showtoast(msg);
            }
        });
    }

    @Subscriber(tag = "modifyDJ")
    public void modifyDJ(AddDJ ecBean) {
        modifyDj(ecBean);
    }

    private void modifyDj(AddDJ ecBean) {
        Map<String, String> map = new HashMap<String, String>();
        // Only the id goes into the encrypted key; the edited nodes are passed as a separate
        // argument.
        map.put("id", ecBean.getId());
        String json = JSONObject.toJSONString(map);
        String key = AesEncryptionUtil.encrypt(json);
        getNetDataSub(mShopApiStores.updateBilsOrderById(SPUtils.getInstance().getString("token"), key, ecBean.getBilsNodes()), new ApiCallback<publicBean>() {
            @Override
            public void onSuccess(publicBean model) {
                // The position string left from this adapter through SgdjH5Activity and came back
                // in the event, so it indexes bilsNativeList as it was when the item was tapped.
                // The replaced entry gets allowOperation "1,2,3,4", which the code test in
                // the adapter matches for types 1 to 4.
                if (model.getStatus().equals("200")) {
                    bilsNativeList.set(Integer.parseInt(ecBean.getPosition()), new BilsNativeListBean(ecBean.getBilsNodes(), ecBean.getId(), ecBean.getName(), ecBean.getIsRemove(), "1,2,3,4"));
                    projectDjAdapter.notifyDataSetChanged();
                } else {
                    showtoast(model.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                // On a network failure nothing but the log changes; the list keeps its old entry.
                LogUtils.e(msg);
            }
        });
    }

    private void addDj(AddDJ ecBean) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("tid", ecBean.getTid());
        map.put("id", ecBean.getId());
        // The type is raised by one before sending, e.g. '1' goes out as '2'; a type that is not a
        // number throws NumberFormatException here, before any request is made.
        map.put("type", "" + (Integer.parseInt(ecBean.getType()) + 1));
        String json = JSONObject.toJSONString(map);
        String key = AesEncryptionUtil.encrypt(json);
        getNetDataSub(mShopApiStores.addBilsOrder(SPUtils.getInstance().getString("token"), key, ecBean.getBilsNodes()), new ApiCallback<AddDjBean>() {
            @Override
            public void onSuccess(AddDjBean model) {
                if(model.getStatus().equals("200")){
                    // The new entry takes the server's nodes, id and name, is removable ('1') and
                    // gets the full operation list; appended last, it pushes the add cell one
                    // position on.
                    bilsNativeList.add(new BilsNativeListBean(model.getObject().getBilsNodes(), model.getObject().getId(), model.getObject().getBilsName(), "1", "1,2,3,4"));
                    // setData gets the same list the adapter already holds, so the effect is a
                    // redraw.
                    projectDjAdapter.setData(bilsNativeList);
                    projectDjAdapter.notifyDataSetChanged();
                }else {
                    ToastUtil.getInstance().showToast(model.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.getInstance().showToast(msg);
            }
        });
    }

    /**
     * Deletes a form by id on the server; only status 200 changes the local list, and other
     * statuses are ignored without a message.
     */
    private void deleteDj(String id) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        String json = JSONObject.toJSONString(map);
        String key = AesEncryptionUtil.encrypt(json);
        LogUtils.e("key:" + key);
        getNetDataSub(mShopApiStores.delBilsOrderById(SPUtils.getInstance().getString("token"), key), new ApiCallback<publicBean>() {
            @Override
            public void onSuccess(publicBean model) {
                if (model.getStatus().equals("200")) {
                    // Entries are matched by id rather than by the tapped position, so the entry
                    // removed is the one with that id even if positions have shifted since it was
                    // bound.
                    for (int i = 0; i < bilsNativeList.size(); i++) {
                        if (bilsNativeList.get(i).getId().equals(id)) {
                            bilsNativeList.remove(i);
                        }
                    }
                    projectDjAdapter.setData(bilsNativeList);
                }
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.e(msg);
            }
        });
    }

    /**
     * Loads the node's content for tid and jdStatus and rebuilds both lists from it. It runs from
     * initView and again after each successful submission or upload, so every step below replaces
     * state instead of adding to it.
     */
    private void getData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("tid", tid);
        map.put("jdStatus", jdStatus);
        String json = JSONObject.toJSONString(map);
        String key = AesEncryptionUtil.encrypt(json);
        LogUtils.e("key:" + key);
        // The progress dialog shown here is dismissed in both callbacks, whatever status comes
        // back.
        showPro("加载中");
        getNetDataSub(mShopApiStores.workContent(SPUtils.getInstance().getString("token"), key), new ApiCallback<WorkContentBean>() {
            @Override
            public void onSuccess(WorkContentBean model) {
                if (model.getStatus().equals("200")) {
                    WorkContentBean.ObjectBean listBean = model.getObject();
                    serviceJdStatus = listBean.getJdStatus();
                    // workStatus drives the add cells and delete icons of both adapters, so the
                    // setData calls below redraw them with the new value.
                    workStatus = listBean.getWorkStatus();
                    objectId = listBean.getId();

                    // The pass/fail panel shows only for service type '4' opened from the to-do
                    // entry while the work is pending ('0').
                    if (serviceUserType.equals("4") && workStatus.equals("0") && fromDaiBan) {
                        llZj.setVisibility(View.VISIBLE);
                    } else {
                        llZj.setVisibility(View.GONE);
                    }

                    // Only grade 6 type 3 sees tvSure: grey with the under-review text while
                    // workStatus is '0', green with the submit text for any other value.
                    if (userGrade.equals("6") && serviceUserType.equals("3")) {
                        if (workStatus.equals("0")) {
                            tvSure.setVisibility(View.VISIBLE);
                            tvSure.setBackgroundColor(Color.parseColor("#ABABAB"));
                            tvSure.setText("审核中");
                        } else {
                            tvSure.setVisibility(View.VISIBLE);
                            tvSure.setBackgroundColor(Color.parseColor("#00B693"));
                            tvSure.setText("提交审核");
                        }
                    } else {
                        tvSure.setVisibility(View.GONE);
                    }


                    if (userGrade.equals("6") && serviceUserType.equals("3")) {
                        String title = "";
                        if (jdStatus.equals("2")) {
                            title = "安装内容";
                        } else if (jdStatus.equals("3")) {
                            title = "进场施工";
                        } else if (jdStatus.equals("4")) {
                            title = "施工记录";
                        } else {
                            title = "调试移交";
                        }


                        // 审核结果提示框只在首次加载时弹出
                        if (dialogIsShow) {
                            // workStatus '1' shows the approved dialog and '2' the rejected one;
                            // '0' and any other value show none.
                            if (workStatus.equals("1")) {
                                new AuditThroughDialog(WorkRecordsActivity.this, listBean.getTime(), "", title, tid, jdStatus).show();
                            } else if (workStatus.equals("2")) {
                                new AuditFailDialog(WorkRecordsActivity.this, listBean.getTime(), "",title).show();
                            }
                        }
                        // Set to false even when no dialog was shown, so a later reload never
                        // opens one.
                        dialogIsShow = false;
                    }

                    // Cleared in place instead of replaced, because PhotoAdapter holds this same
                    // list object.
                    imgsList.clear();
                    String images = listBean.getImages();
                    String images_source = listBean.getImagesSource();
                    // images and imagesSource are comma lists paired by index into one entry each,
                    // e.g. two images and two sources give two entries; imagesSource needs at
                    // least as many items as images.
                    if (images != null && !images.equals("")) {
                        String[] v = images.split(",");
                        String[] b = images_source.split(",");
                        for (int i = 0; i < v.length; i++) {
                            imgsList.add(new ImgNativeListBean(v[i], b[i]));
                        }
                    }
                    photoAdapter.setData(imgsList);

                    // Entries from the server keep their own allowOperation string, unlike entries
                    // added locally, which get '1,2,3,4'.
                    bilsNativeList.clear();
                    List<WorkContentBean.ObjectBean.BilsListBean> bilsList = listBean.getBilsList();
                    if (bilsList != null) {
                        for (int i = 0; i < bilsList.size(); i++) {
                            bilsNativeList.add(new BilsNativeListBean(bilsList.get(i).getBilsNodes(), bilsList.get(i).getId(), bilsList.get(i).getBilsName(), bilsList.get(i).getIsRemove(), bilsList.get(i).getAllowOperation()));
                        }
                    }
                    projectDjAdapter.setData(bilsNativeList);
                }
                dismissPro();

            }

            @Override
            public void onFailure(String msg) {
                LogUtils.e(msg);

                dismissPro();
            }
        });
    }

    /**
     * The view binder attaches this handler to all five ids, and it branches on the id of the
     * clicked view.
     */
    @OnClick({R.id.iv_back, R.id.tv_historical_record, R.id.tv_pass, R.id.tv_no_pass, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_historical_record:
                Intent intent = new Intent(this, HistoricalRecordActivity.class);
                intent.putExtra("tid", tid);
                intent.putExtra("jdStatus", jdStatus);
                startActivity(intent);
                break;
            case R.id.tv_no_pass:
                new AuditWhyDialog(this, "2").show();
                break;
            case R.id.tv_pass:
                new AuditWhyDialog(this, "1").show();
                break;
            case R.id.tv_sure:
                // While the work is pending ('0'), submitting is refused with a toast; otherwise a
                // dialog with mode '0' opens.
                if (workStatus.equals("0")) {
                    showtoast("正在审核中!");
                } else {
                    new AuditWhyDialog(this, "0").show();
                }
                break;
        }
    }

    //提交审核
    private void upWorkTo(String sj) {
        String uiList = "";
        for (int i = 0; i < bilsNativeList.size(); i++) {
            uiList = uiList + bilsNativeList.get(i).getId() + ",";
        }
        String url = "";
        for (int i = 0; i < imgsList.size(); i++) {
            url = url + imgsList.get(i).getUrl() + ",";
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("tid", tid);
        map.put("jdStatus", jdStatus);
        map.put("bilsIds", uiList);
        map.put("images", url);
        map.put("context", sj);
        String json = JSONObject.toJSONString(map);
        String key = AesEncryptionUtil.encrypt(json);
        getNetDataSub(mShopApiStores.upWorkToQc(SPUtils.getInstance().getString("token"), key), new ApiCallback<publicBean>() {
            @Override
            public void onSuccess(publicBean model) {
                if (model.getStatus().equals("200")) {
                    getData();
                } else {
                    showtoast(model.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                showtoast(msg);
            }
        });
    }

    //提交审核
    private void zjUpWorkTo(String sj) {
        String uiList = "";
        for (int i = 0; i < bilsNativeList.size(); i++) {
            uiList = uiList + bilsNativeList.get(i).getId() + ",";
        }
        String url = "";
        for (int i = 0; i < imgsList.size(); i++) {
            url = url + imgsList.get(i).getUrl() + ",";
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("tid", tid);
        map.put("id", objectId);
        map.put("jdStatus", jdStatus);
        map.put("bilsIds", uiList);
        map.put("images", url);
        map.put("context", sj);
        String json = JSONObject.toJSONString(map);
        String key = AesEncryptionUtil.encrypt(json);
        getNetDataSub(mShopApiStores.upWorkToQc(SPUtils.getInstance().getString("token"), key), new ApiCallback<publicBean>() {
            @Override
            public void onSuccess(publicBean model) {
                if (model.getStatus().equals("200")) {
                    getData();
                } else {
                    showtoast(model.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                showtoast(msg);
            }
        });
    }

    @Override
    protected void getDataNet() {

    }

    /**
     * With camera and storage permissions it opens the multi-select gallery; the result callback
     * wraps each picture's big thumbnail file as a 'files' part and uploads them all in one call,
     * with the token as a plain body. Without the permissions it only asks for them, so the user
     * has to tap again after granting.
     */
    public void selectPhoto() {
        String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mActivity, PERMISSIONS)) {
            RxGalleryFinalApi.getInstance(mActivity).setType(801, 2)
                    .setImageMultipleResultEvent(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                        @Override
                        protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                            showPro("图片压缩中......");
                            List<MultipartBody.Part> fileList = new ArrayList<>();
                            mAznr_list = new ArrayList<>();
                            mAznr_list.addAll(imageMultipleResultEvent.getResult());
                            for (int i = 0; i < mAznr_list.size(); i++) {
                                final File file = new File(mAznr_list.get(i).getThumbnailBigPath());
                                // The MIME type comes from the file name's extension; unknown
                                // extensions become application/octet-stream.
                                final RequestBody requestBody = RequestBody.create(MediaType.parse(guessMimeType(file.getPath())), file);
                                fileList.add(MultipartBody.Part.createFormData("files", file.getName(), requestBody));
                            }
                            okhttp3.RequestBody body = okhttp3.RequestBody.create(null, SPUtils.getInstance().getString("token"));
                            getNetDataSub(mWorkerApiStores.updateFile(body, fileList), new ApiCallback<publicBean>() {
                                @Override
                                public void onSuccess(publicBean model) {
                                    if (model.getStatus().equals("200")) {
                                        // The server returns all stored paths in one string, split
                                        // on the letter 'P'; each path becomes an entry whose
                                        // display URL is the image base URL plus that path.
                                        List<String> urls = Arrays.asList(model.getObject().split("P"));
                                        for (int i = 0; i < urls.size(); i++) {
                                            imgsList.add(new ImgNativeListBean(AppClient.imageBaseUrl() + urls.get(i), urls.get(i)));
                                        }
                                        photoAdapter.setData(imgsList);
                                        // Service type 4 saves the new photo list at once through
                                        // zjUpWorkTo; other types save it only when they submit.
                                        if (serviceUserType.equals("4")) {
                                            zjUpWorkTo("");
                                        }
                                    } else {
                                        showtoast(model.getMessage());
                                    }
                                    dismissPro();
                                }

                                @Override
                                public void onFailure(String msg) {
                                    LogUtils.e(msg);
                                    dismissPro();
                                }
                            });

                        }
                    })
                    .open();
        } else {
            EasyPermissions.requestPermissions(mActivity, "必要的权限", CAMERA_REQUEST_CODE, PERMISSIONS);
        }
    }

    /**
     * Saves one bitmap as a JPEG named by the current time using BitMapUtils and uploads it like
     * selectPhoto, adding one entry. An IOException while saving skips the upload and only closes
     * the progress dialog.
     */
    private void updatePhoto(Bitmap bm) {
        showPro("图片上传中......");
        File file;
        try {
            file = BitMapUtils.saveFile(bm, System.currentTimeMillis() + ".jpeg");
            final RequestBody requestBody = RequestBody.create(MediaType.parse(guessMimeType(file.getPath())), file);
            MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
            okhttp3.RequestBody body = okhttp3.RequestBody.create(null, SPUtils.getInstance().getString("token"));
            getNetDataSub(mWorkerApiStores.updateFile(body, fileToUpload), new ApiCallback<publicBean>() {
                @Override
                public void onSuccess(publicBean model) {
                    if (model.getStatus().equals("200")) {
                        imgsList.add(new ImgNativeListBean(AppClient.imageBaseUrl() + model.getObject(), model.getObject()));
                        photoAdapter.setData(imgsList);
                        if (serviceUserType.equals("4")) {
                            zjUpWorkTo("");
                        }
                    } else {
                        showtoast(model.getMessage());
                    }
                    dismissPro();
                }

                @Override
                public void onFailure(String msg) {
                    LogUtils.e("model.getObject(): f:::error");
                    LogUtils.e(msg);
                    dismissPro();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            dismissPro();
        }
    }

    /**
     * Form grid: positions below the list size are forms, and getItemCount adds one more position,
     * the add cell, when canModifyDj is '1' and the work is not pending. Inside this class
     * bilsNativeList means the adapter's own field, which is an empty list until setData hands it
     * the activity's list.
     */
    private class ProjectDjAdapter extends RecyclerView.Adapter {
        private List<BilsNativeListBean> bilsNativeList = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ProjectDjViewHolder(LayoutInflater.from(WorkRecordsActivity.this).inflate(R.layout.item_sgdj, null, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            ProjectDjViewHolder projectDjViewHolder = (ProjectDjViewHolder) holder;
            int size = bilsNativeList.size();
            if (canModifyDj.equals("1")) {
                // A position equal to the list size exists only when getItemCount added the extra
                // cell.
                if (position == bilsNativeList.size()) {
                    // 末尾的添加项，审核中时不可添加
                    if (workStatus.equals("0")) {
                        projectDjViewHolder.rlHavaDj.setVisibility(View.VISIBLE);
                        projectDjViewHolder.ivAdd.setVisibility(View.GONE);
                    } else {
                        projectDjViewHolder.rlHavaDj.setVisibility(View.GONE);
                        projectDjViewHolder.ivAdd.setVisibility(View.VISIBLE);
                    }
                } else {
                    projectDjViewHolder.rlHavaDj.setVisibility(View.VISIBLE);
                    projectDjViewHolder.ivAdd.setVisibility(View.GONE);
                    projectDjViewHolder.tvTitle.setText(bilsNativeList.get(position).getName());
                    // The delete icon needs a removable form ('1'), work not pending, and grade 6
                    // type 3; e.g. a removable form shows no icon while pending.
                    if (bilsNativeList.get(position).getIsRemove().equals("1")) {
                        if (workStatus.equals("0")) {
                            projectDjViewHolder.ivClose.setVisibility(View.GONE);
                        } else {
                            if (userGrade.equals("6") && serviceUserType.equals("3")) {
                                projectDjViewHolder.ivClose.setVisibility(View.VISIBLE);
                            } else {
                                projectDjViewHolder.ivClose.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        projectDjViewHolder.ivClose.setVisibility(View.GONE);
                    }
                }
            } else {
                // Without edit rights every position is a form, so the same removable test decides
                // the delete icon.
                projectDjViewHolder.rlHavaDj.setVisibility(View.VISIBLE);
                projectDjViewHolder.ivAdd.setVisibility(View.GONE);
                projectDjViewHolder.tvTitle.setText(bilsNativeList.get(position).getName());
                if (bilsNativeList.get(position).getIsRemove().equals("1")) {
                    if (workStatus.equals("0")) {
                        projectDjViewHolder.ivClose.setVisibility(View.GONE);
                    } else {
                        if (userGrade.equals("6") && serviceUserType.equals("3")) {
                            projectDjViewHolder.ivClose.setVisibility(View.VISIBLE);
                        } else {
                            projectDjViewHolder.ivClose.setVisibility(View.GONE);
                        }
                    }
                } else {
                    projectDjViewHolder.ivClose.setVisibility(View.GONE);
                }
            }
            // Listeners are set on every bind and keep that bind's position, so rebinding a holder
            // replaces them.
            projectDjViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == bilsNativeList.size()) {
                        // The add cell maps jdStatus '2', '3', '4' to form type '1', '2', '3' and
                        // any other value to '4', then opens the shared form-choice intent.
                        if (jdStatus.equals("2")) {
                            intent.putExtra("type", "1");
                        } else if (jdStatus.equals("3")) {
                            intent.putExtra("type", "2");
                        } else if (jdStatus.equals("4")) {
                            intent.putExtra("type", "3");
                        } else {
                            intent.putExtra("type", "4");
                        }

                        startActivity(intent);
                    } else {
                        String allowOperation = bilsNativeList.get(position).getAllowOperation();
                        // Works out canModifyDj again with the same rule as initView before
                        // opening the form.
                        if (userGrade.equals("6") && serviceUserType.equals("3")) {
                            canModifyDj = "1";
                        } else {
                            canModifyDj = "0";
                        }

                        // Opens the H5 form screen for this existing entry with way 'modify'.
                        Intent h5Intent = new Intent(WorkRecordsActivity.this, SgdjH5Activity.class);
                        // allowOperation is a comma list such as "1,2,3,4" and the test matches a whole
                        // comma-separated code. A service type found in it opens the form with "isBJ"
                        // "11"; any other type gets "noEdit".
                        if (StringUtils.hasCode(allowOperation, serviceUserType)) {
                            h5Intent.putExtra("isBJ", "11");
                        } else {
                            h5Intent.putExtra("isBJ", "noEdit");
                        }
                        // The form screen gets the entry's H5 address, id and removable flag, and
                        // its position as a string, which modifyDj turns back into a number to
                        // replace this entry.
                        h5Intent.putExtra("url", bilsNativeList.get(position).getBilsH5());
                        h5Intent.putExtra("tid", tid);
                        h5Intent.putExtra("title", bilsNativeList.get(position).getName());
                        h5Intent.putExtra("id", bilsNativeList.get(position).getId());
                        h5Intent.putExtra("way", "modify");
                        h5Intent.putExtra("isRemove", bilsNativeList.get(position).getIsRemove());
                        h5Intent.putExtra("position", position + "");
                        startActivity(h5Intent);
                    }
                }
            });

            // Delete goes by the entry's id, and the entry leaves the list only after the server
            // confirms.
            projectDjViewHolder.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteDj(bilsNativeList.get(position).getId());
                }
            });
        }

        @Override
        public int getItemCount() {
            // Example: three forms with canModifyDj '1' and workStatus '1' give 4 cells; the same
            // with workStatus '0' gives 3.
            if (canModifyDj.equals("1")) {
                if (workStatus.equals("0")) {
                    return bilsNativeList.size();
                } else {
                    return bilsNativeList.size() + 1;
                }
            } else {
                return bilsNativeList.size();
            }
        }

        private class ProjectDjViewHolder extends RecyclerView.ViewHolder {
            private RelativeLayout rlHavaDj;
            private ImageView ivAdd;
            private TextView tvTitle;
            private ImageView ivClose;

            public ProjectDjViewHolder(View view) {
                super(view);
                rlHavaDj = view.findViewById(R.id.rl_hava_dj);
                ivAdd = view.findViewById(R.id.iv_add);
                tvTitle = view.findViewById(R.id.tv_title);
                ivClose = view.findViewById(R.id.iv_close);
            }


        }

        /**
         * Keeps the given list by reference, notifies the grid and asks the enclosing scroll view
         * to redraw.
         */
        public void setData(List<BilsNativeListBean> bilsNativeList) {
            this.bilsNativeList = bilsNativeList;
            notifyDataSetChanged();
            nestsv.postInvalidate();
        }

    }

    /**
     * Photo grid that shares the activity's imgsList after setData; when getItemCount adds one,
     * the position equal to the list size is the add cell.
     */
    private class PhotoAdapter extends RecyclerView.Adapter {
        private List<ImgNativeListBean> imgsList = new ArrayList<>();
        private Context context;

        public PhotoAdapter(Context context) {
            this.context = context;
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PhotoViewHolder(LayoutInflater.from(WorkRecordsActivity.this).inflate(R.layout.item_photo, null, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            PhotoViewHolder photographViewHolder = (PhotoViewHolder) holder;
            // With photo edit rights, type 4 shows the add icon in the extra cell only while
            // pending and type 3 only when not pending, the same cases where getItemCount adds
            // that cell.
            if (zjCanModifyPhoto.equals("1")) {
                if (position == imgsList.size()) {
                    if (serviceUserType.equals("4")) {
                        if (workStatus.equals("0")) {
                            // 改item样式
                            photographViewHolder.rlHavaDj.setVisibility(View.GONE);
                            photographViewHolder.ivAdd.setVisibility(View.VISIBLE);
                        } else {
                            photographViewHolder.rlHavaDj.setVisibility(View.VISIBLE);
                            photographViewHolder.ivAdd.setVisibility(View.GONE);
                        }
                        photographViewHolder.ivClose.setVisibility(View.GONE);
                    } else {
                        if (workStatus.equals("0")) {
                            photographViewHolder.rlHavaDj.setVisibility(View.VISIBLE);
                            photographViewHolder.ivAdd.setVisibility(View.GONE);
                        } else {
                            photographViewHolder.rlHavaDj.setVisibility(View.GONE);
                            photographViewHolder.ivAdd.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Photo delete icons: type 4 sees them in every state; other types only when
                    // the work is not pending.
                    if (serviceUserType.equals("4")) {
                        photographViewHolder.ivClose.setVisibility(View.VISIBLE);
                    } else {
                        if (workStatus.equals("0")) {
                            photographViewHolder.ivClose.setVisibility(View.GONE);
                        } else {
                            photographViewHolder.ivClose.setVisibility(View.VISIBLE);
                        }
                    }
                    photographViewHolder.rlHavaDj.setVisibility(View.VISIBLE);
                    photographViewHolder.ivAdd.setVisibility(View.GONE);
                    // 通过Glide加载图片
                    Glide.with(context).
                            load(imgsList.get(position).getAllUrl())
                            .placeholder(R.mipmap.ewm_tt)//等待时候显示的图片
                            .into(photographViewHolder.ivBg);
                }
            } else {
                // Read-only users see every cell as a photo with no delete icon.
                photographViewHolder.rlHavaDj.setVisibility(View.VISIBLE);
                photographViewHolder.ivAdd.setVisibility(View.GONE);
                // 通过Glide加载图片
                Glide.with(context).
                        load(imgsList.get(position).getAllUrl())
                        .placeholder(R.mipmap.ewm_tt)//等待时候显示的图片
                        .into(photographViewHolder.ivBg);
                photographViewHolder.ivClose.setVisibility(View.GONE);
                photographViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        init(position);
                        dialog.show();
                    }
                });
            }

            photographViewHolder.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 4 removes the photo and saves the list at once through zjDeletePhoto;
                    // other types only remove it locally until the next submission.
                    if (serviceUserType.equals("4")) {
                        zjDeletePhoto(imgsList.get(position).getAllUrl());
                    } else {
                        deletePhoto(imgsList.get(position).getAllUrl());
                    }
                }
            });


            // Set after the listener above, so this one is the one that fires: the extra cell
            // opens the gallery upload and a photo opens a viewer for its URL.
            photographViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (position == imgsList.size()) {
                        selectPhoto();
                    } else {
                        init(position);
                        dialog.show();
                    }
                }
            });
        }

        /**
         * Builds a new viewer dialog into the activity field dialog, which the caller shows right
         * after.
         */
        private void init(int position) {
            dialog = new ImageViewDialog(context, WorkRecordsActivity.this, imgsList.get(position).getAllUrl());
        }


        /**
         * Example: grade 6, type 3, two photos and workStatus '1' give 3 cells; the same while
         * pending gives 2. Type 4 gets the extra cell only from the to-do entry while pending.
         */
        @Override
        public int getItemCount() {
            if (userGrade.equals("6")) {
                if(serviceUserType.equals("4") && fromDaiBan && workStatus.equals("0")){
                    return imgsList.size() + 1;
                }else if(serviceUserType.equals("3") && !workStatus.equals("0")){
                    return imgsList.size() + 1;
                }else {
                    return imgsList.size();
                }
            } else {
                return imgsList.size();
            }
        }

        private class PhotoViewHolder extends RecyclerView.ViewHolder {
            private RelativeLayout rlHavaDj;
            private ImageView ivAdd;
            private ImageView ivBg;
            private ImageView ivClose;

            public PhotoViewHolder(View view) {
                super(view);
                rlHavaDj = view.findViewById(R.id.rl_hava_dj);
                ivAdd = view.findViewById(R.id.iv_add);
                ivBg = view.findViewById(R.id.iv_bg);
                ivClose = view.findViewById(R.id.iv_close);
            }


        }

        /**
         * Follows the same sharing rule as the form adapter: it keeps the given list, so later
         * in-place changes show after a notify.
         */
        public void setData(List<ImgNativeListBean> imgsList) {
            this.imgsList = imgsList;
            notifyDataSetChanged();
            nestsv.postInvalidate();
        }


    }

    /**
     * Choice 0 only records a camera file path. Choice 1 configures ImagePicker and opens its grid
     * with request code GALLERY_REQUEST_CODE, 1, the same value as LOAD.
     */
    private void BottomDialog() {
        final ArrayList<String> item = new ArrayList<>();
        item.add("拍摄");
        item.add("从手机相册选择");
        new NormalSelectionDialog.Builder(this)
                .setItemHeight(53)
                .setItemWidth(0.9f)
                .setItemTextColor(R.color.color_333333)
                .setItemTextSize(17)
                .setCancleButtonText("取消")
                .setOnItemListener(new com.wevey.selector.dialog.DialogInterface.OnItemClickListener<NormalSelectionDialog>() {
                    @Override
                    public void onItemClick(NormalSelectionDialog context, View view, int position) {
                        if (position == 0) {
                            String[] PERMISSIONS = {Manifest.permission.CAMERA};
                            if (EasyPermissions.hasPermissions(mActivity, PERMISSIONS)) {
                                photoPath = Environment.getExternalStorageDirectory() + "/" + String.valueOf(System.currentTimeMillis()) + ".jpg";
                            } else {
                                EasyPermissions.requestPermissions(mActivity, "必要的权限", CAMERA_REQUEST_CODE, PERMISSIONS);
                            }
                        } else if (position == 1) {
                            String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            if (EasyPermissions.hasPermissions(mActivity, PERMISSIONS)) {
                                ImagePicker imagePicker = ImagePicker.getInstance();
                                imagePicker.setImageLoader(new PicassoImageLoader());   //设置图片加载器
                                imagePicker.setShowCamera(true);  //显示拍照按钮
                                imagePicker.setCrop(true);        //允许裁剪
                                imagePicker.setSaveRectangle(true); //是否按矩形区域保存
                                imagePicker.setSelectLimit(9);    //选中数量限制
                                imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
                                imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素
                                imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素
                                imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
                                imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
                                Intent intent1 = new Intent(WorkRecordsActivity.this, ImageGridActivity.class);
                                startActivityForResult(intent1, GALLERY_REQUEST_CODE);
                            } else {
                                EasyPermissions.requestPermissions(mActivity, "必要的权限", CAMERA_REQUEST_CODE, PERMISSIONS);
                            }
                        }
                        // The selection dialog closes after either choice, even when the choice
                        // only asked for permissions.
                        context.dismiss();
                    }
                })
                .setCanceledOnTouchOutside(false)
                .build()
                .setDatas(item)
                .show();
    }

    /**
     * Adds a MediaStore image row at the given path and asks a camera app to write into its
     * content URI, giving it read and write access. If the insert returns null the camera starts
     * with no output target; if anything throws, the stack trace is printed and no camera opens.
     */
    private void takePhotoBiggerThan7(String imageFilePath, int requestCodeCamera) {
        try {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");
            contentValues.put(MediaStore.Images.Media.DATA, imageFilePath);
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (uri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            }
            startActivityForResult(intent, requestCodeCamera);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes entries whose full URL matches and passes the list to the adapter again after each
     * removal; the server keeps the photo until the next submission sends the shorter list.
     */
    private void deletePhoto(String str) {
        for (int i = 0; i < imgsList.size(); i++) {
            if (imgsList.get(i).getAllUrl().equals(str)) {
                imgsList.remove(i);
                photoAdapter.setData(imgsList);
            }
        }
    }

    // 删除图片后重新提交
    private void zjDeletePhoto(String str) {
        for (int i = 0; i < imgsList.size(); i++) {
            if (imgsList.get(i).getAllUrl().equals(str)) {
                imgsList.remove(i);
                photoAdapter.setData(imgsList);
            }
        }
        // Runs even when no entry matched, sending the current list again.
        zjUpWorkTo("");
    }

    /**
     * Uploads one photo path with a jdStatus code: '2', '3' and '4' stay as they are and any other
     * value becomes '5'. The key holds tid, userId and the mapped userType; on success getData
     * reloads.
     */
    private void updateImge(String photoAbsolutePath) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("tid", tid);
        map.put("userId", userId);
        map.put("userType", userType);
        String json = JSONObject.toJSONString(map);
        String key = AesEncryptionUtil.encrypt(json);
        mJdStatus_object_list.add("");
        if (jdStatus.equals("2")) {
            mJdStatus_object_list.set(0, "2");
        } else if (jdStatus.equals("3")) {
            mJdStatus_object_list.set(0, "3");
        } else if (jdStatus.equals("4")) {
            mJdStatus_object_list.set(0, "4");
        } else {
            mJdStatus_object_list.set(0, "5");
        }
        mFiles_object_list.add("");
        mFiles_object_list.set(0, photoAbsolutePath);

        HashMap<String, List<String>> params = new HashMap<String, List<String>>();
        params.put("jdStatus", mJdStatus_object_list);
        params.put("files", mFiles_object_list);
        getNetDataSub(mWorkerApiStores.uploadShigongJDsForAndroid(SPUtils.getInstance().getString("token"), key, params), new ApiCallback<publicBean>() {
            @Override
            public void onSuccess(publicBean model) {
                if (model.getStatus().equals("200")) {
                    getData();
                } else {
                    showtoast(model.getMessage());
                }
                dismissPro();
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.e(msg);
                dismissPro();
            }
        });
    }

    /**
     * 根据获取的文件后缀名判断类型
     *
     * @param url 文件路径
     */
    private String guessMimeType(String url) {
        // Looks up the type by file-name extension in the JDK's built-in table, e.g. 'a.jpeg'
        // gives image/jpeg.
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(url);
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }


}
