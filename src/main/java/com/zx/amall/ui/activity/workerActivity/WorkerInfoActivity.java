/*
 * Shows and edits a worker's profile: name, phone, region, grade, sex, age, seniority, brand,
 * certification status and a grid of certificate images. On every resume it fetches the profile
 * (sent as an AES-encrypted user id) and the work pass. It fills the bound rows and keeps the
 * profile in mObject, which later taps depend on. Taps on rows open EditInfoActivity or other
 * screens, and EventBus subscribers whose tags match the edit types write new values back into the
 * rows. Images picked through Matisse are compressed on a background thread and uploaded as
 * multipart requests, and the server's reply is posted on the "image" or "files" tag.
 */
package com.zx.amall.ui.activity.workerActivity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.ninegrid.ImageInfo;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zx.amall.R;
import com.zx.amall.adapters.MyNineGridViewClickAdapter;
import com.zx.amall.adapters.NineGridViewAdapter;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.EventBusBean.EventBusPublicBean;
import com.zx.amall.bean.publicBean;
import com.zx.amall.bean.wokerBean.ScanBuilder;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.ui.activity.shopActivity.shopMy.ShopQRCodeActivity;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.BitMapUtils;
import com.zx.amall.utils.GradeUtils;
import com.zx.amall.utils.LogUtils;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.CommentGridView;
import com.zx.amall.view.GuPublicView;
import com.zx.amall.view.GuToolBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * View fields are bound by ButterKnife in onCreate. getNetDataSub, mWorkerApiStores,
 * mShopApiStores, mActivity and showtoast are inherited and are not declared here.
 */
public class WorkerInfoActivity extends BaseActivity {

    @Bind(R.id.guToolBar)
    GuToolBar mGuToolBar;
    @Bind(R.id.logolmage)
    CircleImageView mLogolmage;
    @Bind(R.id.shopname)
    GuPublicView mShopname;
    @Bind(R.id.shopphone)
    GuPublicView mShopphone;
    @Bind(R.id.shopQRCode)
    LinearLayout mShopQRCode;
    @Bind(R.id.shopServerArea)
    GuPublicView mShopServerArea;
    @Bind(R.id.nineGrid)
    CommentGridView mNineGrid;
    @Bind(R.id.shopServer)
    GuPublicView mShopServer;
    @Bind(R.id.workergrade)
    GuPublicView mWorkergrade;
    @Bind(R.id.worklicense)
    GuPublicView mWorklicense;
    @Bind(R.id.identification)
    GuPublicView mIdentification;//认证
    @Bind(R.id.sex)
    GuPublicView mSex;
    @Bind(R.id.age)
    GuPublicView mAge;
    @Bind(R.id.workerage)
    GuPublicView mWorkerage;//工龄
    @Bind(R.id.work_case)
    GuPublicView workCase;
    @Bind(R.id.logo_layout)
    LinearLayout mLogoLayout;
    @Bind(R.id.certificate_layout)
    LinearLayout mCertificateLayout;//证书
    @Bind(R.id.certifiLinearLayout)
    LinearLayout mCertifiLinearLayout;
    @Bind(R.id.rlv_brand)
    RelativeLayout rlv_brand;
    @Bind(R.id.shulian_brand)
    TextView shulian_brand;
    private MyNineGridViewClickAdapter mNineGridViewClickAdapter;//点击图片预览
    private List<ImageInfo> mImageInfo;//点击预览的图片路径的集合
    /**
     * Holds the latest profile from scanBuilder. It is null until the first successful load, which
     * is why the QR code and brand taps check it before use.
     */
    private ScanBuilder.ObjectBean mObject;
    /**
     * Holds the user type read from preferences in initView; the value "3" hides the service,
     * certificate, license and case rows.
     */
    private String mZxjlType;
    private String mToken;
    //相册参数
    private static int REQUEST_CODE_CHOOSE = 100;
    /**
     * onActivityResult uses these two request codes to tell an avatar result (one image) from a
     * certificate result (up to nine images).
     */
    private static int REQUEST_CODE_CERTIFICATE = 1000;
    /**
     * Holds the android.resource URI of the add-image drawable, which is always the last grid
     * cell. It is set only in getUserDetails' success path.
     */
    private Uri addImages;
    private NineGridViewAdapter centerGridViewAdapter;
    /**
     * Holds the current grid contents. Arrays.asList makes it fixed-size, so the list can be
     * replaced whole but cannot be added to or removed from.
     */
    private List<String> strings;
    /**
     * Holds the work pass from getWorkPass. It keeps its initial value until that call succeeds,
     * and the license tap forwards whatever it holds at that moment.
     */
    private String workPass = "";


    @Override
    protected int bindLayout() {
        return R.layout.activity_worker_info;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mGuToolBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mZxjlType = SPUtils.getInstance().getString("ZxjlType");
        mToken = SPUtils.getInstance().getString("token");
        // The check runs once per activity instance. A user type stored later does not re-show
        // these rows until the activity is created again.
        if (mZxjlType.equals("3")) {
            mShopServer.setVisibility(View.GONE);
            mCertifiLinearLayout.setVisibility(View.GONE);
            mWorklicense.setVisibility(View.GONE);
            workCase.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both loads run on every resume, so coming back from EditInfoActivity or the other
        // screens refreshes the rows from the server. The two calls are independent and may finish
        // in either order.
        getUserDetails();
        getWorkPass();
    }

    /**
     * 获取用户工作证
     * */
    private void getWorkPass() {
        getNetDataSub(mWorkerApiStores.getWorkPass(SPUtils.getInstance().getString("token")), new ApiCallback<publicBean>() {
            @Override
            public void onSuccess(publicBean model) {
                // The value is only kept for the license tap; nothing on screen changes here.
                workPass = model.getObject();

            }

            @Override
            public void onFailure(String msg) {
                LogUtils.e(msg);
            }
        });
    }

    @Override
    protected void getDataNet() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    private void getUserDetails() {
        mImageInfo = new ArrayList<>();
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("id", SPUtils.getInstance().getString("userid"));
        // The request body is the map {"id": userid}, serialized to JSON by fastjson and then
        // encrypted by AesEncryptionUtil. scanBuilder receives only the encrypted string.
        String encryptParam = AesEncryptionUtil.encrypt(JSONObject.toJSONString(stringObjectHashMap));
        getNetDataSub(mShopApiStores.scanBuilder(encryptParam), new ApiCallback<ScanBuilder>() {
            @Override
            public void onSuccess(ScanBuilder model) {
                // The profile is stored before the rows are filled, so the QR code and brand taps
                // can use it from now on.
                mObject = model.getObject();
                //名称
                mShopname.setRightText(mObject.getName());
                //联系方式
                if (mObject.getMoble() != null) {
                    // The account field is used only when moble is null; an empty moble string is
                    // still shown as it is.
                    mShopphone.setRightText(mObject.getMoble());
                } else {
                    mShopphone.setRightText(mObject.account);
                }

                mShopServerArea.setRightText(mObject.getProvince());
                mShopServer.setRightText(mObject.getSellerName());
                // GradeUtils.setGrade writes the grade straight into the row's right-hand TextView
                // instead of going through setRightText.
                GradeUtils.setGrade(mObject.getGrade(), mWorkergrade.getRightTextView());
                mWorklicense.setRightTextToRightImage("查询");

                String sex = mObject.getSex();
                // Sex codes are "1" for male and "2" for female. Any other value, or none, leaves
                // the row text as it was. The same applies to stauts 1 and 2 below.
                if ("1".equals(sex)) {
                    mSex.setRightText("男");
                } else if ("2".equals(sex)) {
                    mSex.setRightText("女");
                }
                int stauts = mObject.getStauts();
                if (stauts == 1) {
                    mIdentification.setRightText("未认证");
                } else if (stauts == 2) {
                    mIdentification.setRightText("已认证");
                }

                // Seniority is shown with a year suffix, so "5" becomes "5年". When it is null, the
                // row keeps whatever text it had before.
                if (mObject.getSeniority() != null) {
                    mWorkerage.setRightText(mObject.getSeniority() + "年");

                }

                mAge.setRightTextToRightImage(mObject.getAge());
                shulian_brand.setText(mObject.getBrand());
                //九宫格图片末尾追加“添加图片”按钮
                addImages = getUriFromDrawableRes(WorkerInfoActivity.this, R.mipmap.add_images);
                // yyzzImage is a comma-separated list of image addresses, and the add-image URI is
                // appended so it becomes the last cell. For "a.jpg,b.jpg" the list is [a.jpg,
                // b.jpg, add-image URI]. A null or empty value gives a grid holding only the add
                // cell.
                if (mObject.getYyzzImage() != null && !mObject.getYyzzImage().isEmpty()) {
                    String img= mObject.getYyzzImage()+","+addImages.toString();
                    strings = Arrays.asList(img.split(","));
                    // A new adapter is built on every load and replaces the one that updatafiles
                    // later updates through setImageInfoList.
                    centerGridViewAdapter = new NineGridViewAdapter(WorkerInfoActivity.this, WorkerInfoActivity.this, strings);
                    mNineGrid.setAdapter(centerGridViewAdapter);
                }
                else {
                    // This local list shadows the strings field, so in this branch the field keeps
                    // its previous value.
                    List<String> strings = Arrays.asList(addImages.toString());
                    centerGridViewAdapter = new NineGridViewAdapter(WorkerInfoActivity.this, WorkerInfoActivity.this, strings);
                    mNineGrid.setAdapter(centerGridViewAdapter);
                }
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.e(msg);
            }
        });
    }

    /**
     * 获取drawable内置图片路径Uri
     */
    public Uri getUriFromDrawableRes(Context context, int id) {
        Resources resources = context.getResources();
        String path = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                resources.getResourcePackageName(id) + "/" +
                resources.getResourceTypeName(id) + "/" +
                resources.getResourceEntryName(id);
        return Uri.parse(path);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // ButterKnife.bind runs after super.onCreate and needs every bound id to be in the content
        // view by then; otherwise it throws.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.logolmage, R.id.shopphone, R.id.age, R.id.shopname, R.id.worklicense, R.id.shopQRCode, R.id.rlv_brand, R.id.work_case,R.id.sex, R.id.workerage, R.id.certificate_layout})
    public void onViewClicked(View view) {
        // Every id in the @OnClick list has a case below. A new clickable row needs an entry in
        // both places.
        switch (view.getId()) {
            case R.id.shopphone:
                // Each edit row opens EditInfoActivity with a "type" extra ("tel", "sex", "age",
                // "name", "seniorty"). The edited value is expected back on the subscriber with the
                // same tag.
                Intent intent = new Intent(mActivity, EditInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "tel");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.sex:
                Intent intent2 = new Intent(mActivity, EditInfoActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("type", "sex");
                intent2.putExtras(bundle2);
                startActivity(intent2);
                break;
            case R.id.age:
                Intent intent1 = new Intent(mActivity, EditInfoActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "age");
                intent1.putExtras(bundle1);
                startActivity(intent1);
                break;
            case R.id.shopname:
                Intent intent3 = new Intent(mActivity, EditInfoActivity.class);
                Bundle bundle3 = new Bundle();
                bundle3.putString("type", "name");
                intent3.putExtras(bundle3);
                startActivity(intent3);
                break;
            case R.id.worklicense:
                // workPass is read at tap time, so if getWorkPass has not returned yet, the extra
                // carries the field's initial value.
                Intent workingCertificateIntent = new Intent(WorkerInfoActivity.this, WorkingCertificateActivity.class);
                workingCertificateIntent.putExtra("workingCertificate", workPass);
                startActivity(workingCertificateIntent);
                break;
            case R.id.shopQRCode:
                Intent intent4 = new Intent(mActivity, ShopQRCodeActivity.class);
                Bundle bundle4 = new Bundle();
                // Reads mObject, so the tap does nothing until getUserDetails has succeeded once.
                if (mObject == null) break;
                bundle4.putString("logo", mObject.getImages());
                bundle4.putString("name", mObject.getName());
                bundle4.putString("address", mObject.getProvince());
                intent4.putExtras(bundle4);
                startActivity(intent4);
                break;
            case R.id.rlv_brand:
                // Uses the same guard as the QR code case, since the brand also comes from
                // mObject.
                if (mObject == null) break;
                Intent intent5 = new Intent(WorkerInfoActivity.this, BrandActivity.class);
                intent5.putExtra("brand", mObject.getBrand());
                startActivity(intent5);
                break;
            case R.id.work_case:
                startActivity(new Intent(WorkerInfoActivity.this, WorkCaseActivity.class));
                break;
            case R.id.logolmage:
                // Opens a single-image picker for the avatar; the result comes back to
                // onActivityResult under REQUEST_CODE_CHOOSE.
                Matisse.from(mActivity).choose(MimeType.allOf()).maxSelectable(1).imageEngine(new GlideEngine()).forResult(REQUEST_CODE_CHOOSE);
                break;
            case R.id.workerage:
                Intent intent6 = new Intent(mActivity, EditInfoActivity.class);
                Bundle bundle6 = new Bundle();
                bundle6.putString("type", "seniorty");
                intent6.putExtras(bundle6);
                startActivity(intent6);
                break;
            case R.id.certificate_layout:
                // Opens a picker for up to nine certificate images; all of them are uploaded
                // together in one request.
                Matisse.from(mActivity).choose(MimeType.allOf()).maxSelectable(9).imageEngine(new GlideEngine()).forResult(REQUEST_CODE_CERTIFICATE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker returns a resultCode other than RESULT_OK, and neither branch runs.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<Uri> uriList = Matisse.obtainResult(data);
            // The chosen image is shown at once, before compression and upload, so the avatar
            // changes even if the upload later fails.
            mLogolmage.setImageURI(uriList.get(0));
            // Decoding and writing the file run off the main thread, and the upload call is also
            // started from this worker thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //压缩图片
                    Bitmap bitmap = BitMapUtils.decodeUri(mActivity, uriList.get(0), 107, 107);

                    File file = null;
                    try {
                        // Every avatar upload writes to the same file name. From here on, an
                        // IOException skips the upload and is only printed.
                        file = BitMapUtils.saveFile(bitmap, "headlogo" + ".jpeg");
                        // The token part has no media type and is sent as updateUser's description
                        // part.
                        RequestBody token = RequestBody.create(null, SPUtils.getInstance().getString("token"));
                        RequestBody userLogo = RequestBody.create(MediaType.parse(guessMimeType(file.getName())), file);
                        // The server receives the image under the form field "imageFile", with the
                        // saved file's name.
                        MultipartBody.Part imageFile1 = MultipartBody.Part.createFormData("imageFile", file.getName(), userLogo);
                        updateUser(token, imageFile1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } else if (requestCode == REQUEST_CODE_CERTIFICATE && resultCode == RESULT_OK) {
            List<Uri> uriList = Matisse.obtainResult(data);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        RequestBody token = RequestBody.create(null, SPUtils.getInstance().getString("token"));
                        ArrayList<MultipartBody.Part> partArrayList = new ArrayList<>();
                        // One try block wraps the whole loop, so an IOException on any image drops
                        // the entire batch. For three picks, the files are certificate0.jpeg,
                        // certificate1.jpeg and certificate2.jpeg, giving three "files" parts in a
                        // single request.
                        for (int i = 0; i < uriList.size(); i++) {
                            LogUtils.e(" uriList.get(i):" + i + "----" + uriList.get(i));
                            //压缩图片
                            Bitmap bitmap = BitMapUtils.decodeUri(mActivity, uriList.get(i), 107, 107);
                            File file = BitMapUtils.saveFile(bitmap, "certificate" + i + ".jpeg");
                            // getPath and getName end in the same extension, so the MIME guess
                            // here matches the one made for the avatar.
                            RequestBody userLogo = RequestBody.create(MediaType.parse(guessMimeType(file.getPath())), file);
                            partArrayList.add(MultipartBody.Part.createFormData("files", file.getName(), userLogo));
                        }
                        updateCertificate(token, partArrayList);


                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    private String guessMimeType(String path) {

        // Looks up the MIME type from the file extension through the platform FileNameMap;
        // "headlogo.jpeg" gives image/jpeg. An unknown extension returns null, and the method
        // falls back to application/octet-stream.
        FileNameMap fileNameMap = URLConnection.getFileNameMap();

        String contentTypeFor = fileNameMap.getContentTypeFor(path);
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

    private void updateCertificate(RequestBody description, List<MultipartBody.Part> files) {
        getNetDataSub(mWorkerApiStores.updateZxjlUser(description, files), new ApiCallback<publicBean>() {
            @Override
            public void onSuccess(publicBean model) {
                // Only status "200" counts as success; any other reply is dropped with no toast
                // and no event.
                if (model.getStatus().equals("200")) {
                    showtoast(model.getMessage());
                    String s = model.getObject();
                    EventBusPublicBean eventBusPublicBean = new EventBusPublicBean();
                    eventBusPublicBean.setkeyword(s);
                    // The returned object is posted on the "files" tag. updatafiles in this class
                    // receives it and splits it on commas.
                    EventBus.getDefault().post(eventBusPublicBean, "files");
                }
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.e("证书上传" + msg);
            }
        });
    }

    private void updateUser(RequestBody description, MultipartBody.Part imageFile1) {
        getNetDataSub(mWorkerApiStores.upLoadImages(description, imageFile1), new ApiCallback<publicBean>() {


            @Override
            public void onSuccess(publicBean model) {
                // Unlike updateCertificate, this does not check the status. Every onSuccess shows
                // the toast and posts the returned URL on the "image" tag.
                LogUtils.e(model.getMessage());
                String url = model.getObject();
                showtoast("头像上传成功");
                EventBusPublicBean eventBusPublicBean = new EventBusPublicBean();
                eventBusPublicBean.setkeyword(url);
                EventBus.getDefault().post(eventBusPublicBean, "image");
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.e(msg);
            }
        });
    }


    /**
     * Each subscriber copies the event's keyword into one row without going to the server. The
     * next resume's getUserDetails overwrites these rows with server values.
     */
    @Subscriber(tag = "name")
    public void updataname(EventBusPublicBean mEventBusPublicBean) {
        String keyword = mEventBusPublicBean.getkeyword();
        mShopname.setRightTextToRightImage(keyword);
    }

    @Subscriber(tag = "tel")
    public void updatatel(EventBusPublicBean mEventBusPublicBean) {
        String keyword = mEventBusPublicBean.getkeyword();
        mShopphone.setRightTextToRightImage(keyword);
    }

    @Subscriber(tag = "sex")
    public void updatasex(EventBusPublicBean mEventBusPublicBean) {
        String keyword = mEventBusPublicBean.getkeyword();
        // The sex value arrives as a code; codes other than "1" and "2" leave the row unchanged.
        if (keyword.equals("1")) {
            mSex.setRightTextToRightImage("男");

        } else if (keyword.equals("2")) {
            mSex.setRightTextToRightImage("女");
        }
    }

    @Subscriber(tag = "age")
    public void updataage(EventBusPublicBean mEventBusPublicBean) {
        String keyword = mEventBusPublicBean.getkeyword();
        mAge.setRightTextToRightImage(keyword);
    }

    @Subscriber(tag = "seniorty")
    public void updatagl(EventBusPublicBean mEventBusPublicBean) {
        String keyword = mEventBusPublicBean.getkeyword();
        // The keyword is shown as sent, without the year suffix that getUserDetails adds, until
        // the next resume reloads it.
        mWorkerage.setRightTextToRightImage(keyword);
    }

    @Subscriber(tag = "brandidname")
    public void updatabrandidname(EventBusPublicBean mEventBusPublicBean) {
        String keyword = mEventBusPublicBean.getkeyword();
        // The "brandidname" tag has no matching edit type in onViewClicked, and it updates only
        // the brand text.
        shulian_brand.setText(keyword);
    }

    @Subscriber(tag = "files")
    public void updatafiles(EventBusPublicBean mEventBusPublicBean) {
        // Opens another WorkerInfoActivity on top of this one, then refreshes this instance's
        // grid.
        startActivity(new Intent(mActivity, WorkerInfoActivity.class));
        String s = mEventBusPublicBean.getkeyword();
        // Rebuilds the grid from the server's list plus the add cell, so "x.jpg,y.jpg" becomes
        // [x.jpg, y.jpg, add-image URI]. addImages and centerGridViewAdapter are set only after
        // getUserDetails succeeds, so this needs a finished load.
        strings = Arrays.asList((s + "," + addImages.toString()).split(","));
        centerGridViewAdapter.setImageInfoList(strings);
    }


}
