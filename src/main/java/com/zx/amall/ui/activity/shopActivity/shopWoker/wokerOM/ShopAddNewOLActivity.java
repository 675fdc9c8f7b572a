/*
 * Collects a new order and submits it as a multipart upload: contract number, product name, buyer
 * phone, region, street address, work content and one photo. initView wires the toolbar, where
 * back closes the screen and the right text calls addNewOrder, and it sets the input limits.
 * Tapping the image opens a camera/gallery chooser, and the result lands in onActivityResult as
 * imagesBitmap. Tapping the address opens AddressSelectActivity, and the chosen region arrives
 * through the "addressfinish" EventBus subscription as eventBusAreaBean. addNewOrder validates the
 * fields, writes the bitmap to a file, and sends the token, a JSON parameter string and the image;
 * on success it posts "ShopOrderRefresh" and closes the screen.
 */
package com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.NormalSelectionDialog;
import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.EventBusBean.EventBusAreaBean;
import com.zx.amall.bean.EventBusBean.EventBusPublicBean;
import com.zx.amall.bean.EventBusBean.EventBusUpLoadBean;
import com.zx.amall.bean.publicBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.ui.activity.shopActivity.AddressSelectActivity;
import com.zx.amall.utils.BitMapUtils;
import com.zx.amall.utils.LogUtils;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.GuToolBar;
import com.zx.amall.view.HintDialog;
import com.zx.amall.view.SOCommonItem;

import java.io.File;
import java.io.IOException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import pub.devrel.easypermissions.EasyPermissions;

public class ShopAddNewOLActivity extends BaseActivity {


    @Bind(R.id.gu_toolbar)
    GuToolBar guToolbar;
    @Bind(R.id.order_images)
    ImageView orderImages;
    @Bind(R.id.order_tid)
    SOCommonItem orderTid;
    @Bind(R.id.order_name)
    SOCommonItem orderName;
    @Bind(R.id.order_phone)
    SOCommonItem orderPhone;
    @Bind(R.id.name_text)
    TextView nameText;
    @Bind(R.id.address_text)
    TextView addressText;
    @Bind(R.id.details_edit)
    EditText detailsEdit;
    @Bind(R.id.details_sgContent)
    EditText detailsSgContent;
    /**
     * Read from SPUtils in initView; addNewOrder and getDataNet read the token from SPUtils again
     * rather than using this field.
     */
    private String token;


    @Override
    protected int bindLayout() {
        return R.layout.activity_shop_add_new_ol;
    }

    @Override
    protected void doBusiness(Context context) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle state, View rootView) {

        token = SPUtils.getInstance().getString("token");
        // The back icon closes the screen, and the toolbar's right text acts as the submit button.
        guToolbar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        guToolbar.setrighttextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addNewOrder();
            }
        });
        // Accepts only ASCII digits and Latin letters of either case; this value later also
        // becomes the image file name.
        orderTid.getEditTextView().setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzQWERTYUIOPASDFGHJKLZXCVBNM"));//限制不能输入中文
        orderPhone.setEditInputType("phone");

    }

    @Override
    protected void getDataNet() {
        // Shows a progress indicator while the contract-number request runs; both callbacks only
        // dismiss it, so the response is not read here.
        showPro("加载中");
        getNetDataSub(mShopApiStores.getTid(SPUtils.getInstance().getString("token")), new ApiCallback<publicBean>() {
            @Override
            public void onSuccess(publicBean model) {
                dismissPro();
            }

            @Override
            public void onFailure(String failmessage) {
                dismissPro();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and wires the @OnClick handler through the ViewBinder once the
        // base class has created the activity.
        ButterKnife.bind(this);
    }


    /**
     * Set from the trimmed work-content field on each submit and sent as the "context" entry.
     */
    private String content;
    //提交新订单
    public void addNewOrder() {
        String tid = orderTid.getEditText();   //合同号tid
        String goodName = orderName.getEditText().toString();  //产品名称
        String kfpho = orderPhone.getEditText().toString();   //手机号
        String address =addressText.getText().toString();       //地址
        String addressContent =detailsEdit.getText().toString();       //详细地址
        content=detailsSgContent.getText().toString().trim();       //施工内容
        // The checks run in this order and only the first failure is shown: photo, contract
        // number, product name, phone, then address. For example, a 10-character phone entry fails
        // with the phone message even if the address is also empty.
        if (imagesBitmap == null) {
            errorDialog(false, "图片不能为空");
        } else if (tid.isEmpty()) {
            errorDialog(false, "合同编号异常");
        } else if (goodName.isEmpty()) {
            errorDialog(false, "产品名称异常");
        } else if (kfpho.isEmpty() || kfpho.length() != 11) {
            errorDialog(false, "手机格式不正确");
        } else if (address.isEmpty() || addressContent.isEmpty()) {
            errorDialog(false, "地址不能为空");
        } else {
            showPro("订单添加中");
            try {
                // Writes the bitmap to a file named after the contract number, so tid "AB12" gives
                // "AB12.jpeg". An IOException here skips the request and jumps to the catch below.
                File file = BitMapUtils.saveFile(imagesBitmap, tid + ".jpeg");
                // This local RequestBody shadows the token field and is built from a fresh SPUtils
                // read; with a null media type it is sent as a plain part.
                RequestBody token = RequestBody.create(null, SPUtils.getInstance().getString("token"));
                Map<String,String> map=new HashMap<>();
                map.put("tid",tid);
                map.put("tradeName",goodName);
                map.put("buypho",kfpho);
                map.put("buyaddress",address+addressContent);
                // eventBusAreaBean is set only by getareaInfo, so the city code comes from the
                // last region received on "addressfinish".
                map.put("cityCode",eventBusAreaBean.getCity_code());
                map.put("context",content);
                // fastjson turns the map into one JSON object string, such as
                // {"tid":"AB12","tradeName":...}; a HashMap gives no fixed key order.
                String params=JSONObject.toJSONString(map);
                LogUtils.e("key:"+params);
                RequestBody key = RequestBody.create(null, params);
                // The part's media type comes from the file name through guessMimeType, so the
                // ".jpeg" suffix decides it.
                RequestBody requestFile = RequestBody.create(MediaType.parse(guessMimeType(file.getPath())), file);
                // The image is sent under the form field name "imageFile", using the saved file's
                // name.
                MultipartBody.Part body = MultipartBody.Part.createFormData("imageFile", file.getName(), requestFile);
                getNetDataSub(mShopApiStores.addXXTrade(token,key, body), new ApiCallback<publicBean>() {
                    @Override
                    public void onSuccess(publicBean model) {
                        dismissPro();
                        showtoast(model.getMessage());
                        // Notifies any subscriber on the "ShopOrderRefresh" tag before this screen
                        // closes.
                        EventBus.getDefault().post(new EventBusPublicBean(),"ShopOrderRefresh");
                        finish();
                    }

                    @Override
                    public void onFailure(String failmessage) {
                        // On failure only the progress indicator is dismissed, and the form stays
                        // filled so the user can submit again.
                        dismissPro();
                    }
                });
            } catch (IOException e) {
                // The progress indicator shown above is dismissed before the error dialog appears.
                e.printStackTrace();
                dismissPro();
                errorDialog(false, "图片保存失败");
            }

        }
    }

    @OnClick({R.id.order_images, R.id.address_text})

    public void onViewClicked(View view) {
        // Both ids are routed here by the binder's click listeners; any other id falls through
        // without action.
        switch (view.getId()) {
            case R.id.order_images:
               BottomDialog();
                break;
            case R.id.address_text:
                //跳转到地址选择界面
                Intent intent = new Intent(mActivity, AddressSelectActivity.class);
                // Started without requesting a result; the address field fills in only when
                // getareaInfo receives an EventBusAreaBean.
                startActivity(intent);
                break;
        }
    }

    /**
     * Holds the last region received on "addressfinish"; it is null until then, and addNewOrder
     * reads its city code.
     */
    private EventBusAreaBean eventBusAreaBean;
    private String cityCode;

    @Subscriber(tag = "addressfinish")
    private void getareaInfo(EventBusAreaBean message) {
        eventBusAreaBean = message;
        String address = message.getPrivince_name() + message.getCity_name() + message.getArea_name();    //接收到的地址
        addressText.setText(address);

    }

    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a camera capture.
     */
    private static final int LOAD_IMAGES = 1;
    private static final int CAMER_IMAGES = 2;

    /**
     * 选择照片的底部弹窗
     */
    private void BottomDialog() {
//创建集合保存选择的item数据
        ArrayList<String> datas = new ArrayList<>();
        // The camera is position 0 and the gallery is position 1; onItemClick depends on this
        // order.
        datas.add("拍摄");
        datas.add("从手机相册选择");
        new NormalSelectionDialog.Builder(this)
                .setItemHeight(53)
                .setItemWidth(0.9f)
                .setItemTextColor(R.color.color_333333)
                .setItemTextSize(17)
                .setCancleButtonText("取消")
                .setOnItemListener(new DialogInterface.OnItemClickListener<NormalSelectionDialog>() {
                    @Override
                    public void onItemClick(NormalSelectionDialog dialog, View button, int position) {
                        if (position == 0) {
                            //拍摄
                            String perms[] = {Manifest.permission.CAMERA};
                            // Without the permission, the code only asks for it and does not open
                            // the camera afterwards, so the user has to pick the item again.
                            if (EasyPermissions.hasPermissions(mActivity, perms)) {
                                //相机权限通过
                                Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 点击照相按钮,拍照
                                startActivityForResult(takeIntent, CAMER_IMAGES);
                            } else {
                                //没有相机权限，去请求权限
                                EasyPermissions.requestPermissions(mActivity, "必要的权限", 0, perms);
                            }
                        } else if(position == 1){
                            // The gallery pick is gated on write-storage permission and behaves
                            // the same way: it asks first, and the user must choose again.
                            String perms[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            if (EasyPermissions.hasPermissions(mActivity, perms)) {
                                //存储权限通过
                                Intent takeIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);// 从相册选择图片
                                startActivityForResult(takeIntent, LOAD_IMAGES);
                            } else {
                                //没有存储权限，去请求权限
                                EasyPermissions.requestPermissions(mActivity, "必要的权限", 0, perms);
                            }
                        }
                        // Runs for every item, whether or not an activity was started.
                        dialog.dismiss();
                    }
                }).setCanceledOnTouchOutside(false)
        .build()
        .setDatas(datas)
        .show();


    }
    /**
     * 展示提示弹窗
     */

    private HintDialog hintDialog;

    /**
     * Reuses one HintDialog across calls: the first call constructs it, and later calls run
     * dialogShow on the existing one. tag chooses the icon shown beside message, R.mipmap.zhengque
     * when true and R.mipmap.cuowu when false.
     */
    public void errorDialog(boolean tag, String message) {
        if (hintDialog == null) {
            hintDialog = new HintDialog(this);
        } else {
            hintDialog.dialogShow();
        }
        if (tag) {
            hintDialog.setContentText(R.mipmap.zhengque, message);
        } else {
            hintDialog.setContentText(R.mipmap.cuowu, message);
        }
    }

    //发送添加订单的EventBus
    public void setEventBusAddLines() {
        // Posts an empty EventBusUpLoadBean on the "addNewLinesOrder" tag.
        EventBusUpLoadBean eventBusAddlinesFinished = new EventBusUpLoadBean();
        EventBus.getDefault().post(eventBusAddlinesFinished, "addNewLinesOrder");
    }

    /**
     * Holds the photo to upload; it stays null until a pick or capture succeeds, and addNewOrder
     * treats null as a missing image.
     */
    private Bitmap imagesBitmap;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //  参数1表示请求的标识，参数2表示访问成功的返回值
        //  判断请求是否成功
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave imagesBitmap unchanged, so a previously chosen photo
        // stays selected.
        if (requestCode == LOAD_IMAGES && resultCode == RESULT_OK) {
            //成功，直接加载图片
            // Get the Uri of the selected file
            Uri uri = data.getData();
            // The preview shows the full image from the URI, while the bitmap for upload is
            // decoded at a 107 by 107 target size.
            orderImages.setImageURI(uri);
            imagesBitmap = BitMapUtils.decodeUri(mActivity, uri, 107, 107);
        }

        else if( requestCode == CAMER_IMAGES && resultCode == RESULT_OK ){
            Bundle extras = data.getExtras();
            // ACTION_IMAGE_CAPTURE without an output URI returns a small thumbnail in the "data"
            // extra, and that thumbnail is both shown and uploaded.
            imagesBitmap = (Bitmap) extras.get("data");
            orderImages.setImageBitmap(imagesBitmap);
        }
    }

    /***
     * 获取文件mimetype
     *
     * @param imageFile
     * @return
     */
    private String guessMimeType(String imageFile) {
        // Looks up a content type from the file name's extension; an unknown extension falls back
        // to application/octet-stream.
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(imageFile);
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

}
