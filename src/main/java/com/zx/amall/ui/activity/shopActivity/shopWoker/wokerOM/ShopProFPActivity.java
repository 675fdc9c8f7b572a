/*
 * Screen that assigns a shop project: the user picks a cover photo, enters a project name and
 * description, and chooses a crew and one inspector. The photo comes from the camera or the
 * gallery through onActivityResult, which keeps a downscaled bitmap. Crew and inspector choices
 * are made in AllPersonActivity and arrive back here as tagged EventBus events, which fill
 * proBeanList and zjId. The toolbar's right text triggers judgeType, which validates these fields
 * and uploads everything as one multipart request. On success it posts a "ShopOrderRefresh" event
 * and closes the screen.
 */
package com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.zx.amall.adapters.RecycleProPeopleAdapter;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.EventBusBean.EventBusPublicBean;
import com.zx.amall.bean.publicBean;
import com.zx.amall.bean.shopBean.shopbook.AllPersonBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.ui.activity.shopActivity.shopbook.AllPersonActivity;
import com.zx.amall.utils.BitMapUtils;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.CircleTextView;
import com.zx.amall.view.GuToolBar;
import com.zx.amall.view.HintDialog;
import com.zx.amall.view.SOCommonItem;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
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

public class ShopProFPActivity extends BaseActivity {
    @Bind(R.id.gu_toolbar)
    GuToolBar guToolbar;
    @Bind(R.id.order_images)
    ImageView orderImages;
    @Bind(R.id.order_name)
    SOCommonItem orderName;
    @Bind(R.id.name_text)
    TextView nameText;
    @Bind(R.id.address_text)
    TextView addressText;
    @Bind(R.id.sg_content)
    TextView sgContent;
    @Bind(R.id.details_sgContent)
    EditText detailsSgContent;
    @Bind(R.id.text_sg)
    TextView textSg;
    @Bind(R.id.recycle_sg)
    RecyclerView recycleSg;
    @Bind(R.id.text_zj)
    TextView textZj;
    @Bind(R.id.circle_view)
    CircleTextView circleView;

    /**
     * Request codes for startActivityForResult: 1 for a gallery pick, 2 for a camera capture.
     * onActivityResult switches on them.
     */
    private final static int LOAD_IMAGES = 1;
    private final static int CAMER_IMAGES = 2;
    private RecycleProPeopleAdapter adapter;//施工人员
    /**
     * Crew list shared with the adapter. It is cleared and refilled in place, so the adapter keeps
     * seeing the same list object.
     */
    private List<AllPersonBean.ListBean> proBeanList = new ArrayList<>();
    private String token;
    /**
     * These three values come from the launching bundle in initData and are sent unchanged in the
     * upload.
     */
    private String tid, address, payMoney;
    /**
     * sgId is rebuilt from proBeanList on every submit. zjId stays null until an inspector event
     * arrives, and judgeType rejects a null zjId.
     */
    private String sgId, zjId;
    /**
     * Downscaled cover image. It is null until a photo is picked or taken, and judgeType rejects a
     * null image.
     */
    private Bitmap imagesBitmap;
    private HintDialog hintDialog;

    @Override
    protected int bindLayout() {
        return R.layout.activity_shop_pro_fp;
    }

    @Override
    protected void initData(Bundle bundle) {
        // Expects the starting intent's bundle to carry these string keys; a missing key gives
        // null.
        tid = bundle.getString("tid");
        address = bundle.getString("address");
        payMoney = bundle.getString("payMoney");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields right after the base class's setup in super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void initView(Bundle savedInstanceState, View mContentView) {
        token = SPUtils.getInstance().getString("token");
        adapter = new RecycleProPeopleAdapter(mActivity, R.layout.recycle_proman_layout, proBeanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal layout lets the chosen crew members scroll sideways in a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleSg.setLayoutManager(linearLayoutManager);
        recycleSg.setAdapter(adapter);

        addressText.setText(address);
        // Submitting is wired to the toolbar's right-hand text; the left image simply closes the
        // screen.
        guToolbar.setrighttextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                judgeType();
            }
        });
        guToolbar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void getDataNet() {

    }

    /**
     * Validates the form, then uploads it. Checks run in this order and only the first failing one
     * is shown: cover image, project name, then crew and inspector together.
     */
    public void judgeType() {
        final String projectName = orderName.getEditText().toString();
        final String context = detailsSgContent.getText().toString();
        sgId = "";
        // Joins crew ids with commas and no trailing comma; ids "3" and "7" give "3,7". An empty
        // crew leaves sgId empty, which fails validation below.
        for (int i = 0; i < proBeanList.size(); i++) {
            if (i == proBeanList.size() - 1)
                sgId += proBeanList.get(i).getId();
            else
                sgId += (proBeanList.get(i).getId() + ",");
        }
        if (imagesBitmap == null)
            errorDialog(false, "施工封面图为空");
        else if (projectName.isEmpty())
            errorDialog(false, "工程名称不能为空");
        else if (sgId.isEmpty() || zjId == null) {
            errorDialog(false, "质检员和施工人员不能为空");
        } else {
            showPro("施工中");
            File file;
            try {
                // Writes the bitmap to a file named after tid; this may throw IOException, which
                // the catch below turns into a toast.
                file = BitMapUtils.saveFile(imagesBitmap, tid + ".jpeg");
                // Token is sent as its own plain part, separate from the JSON data part and the
                // image part.
                RequestBody tokenBody = RequestBody.create(null, SPUtils.getInstance().getString("token"));

                Map<String, Object> body = new HashMap<>();
                body.put("tid", tid);
                body.put("context", context);
                body.put("sgUserId", sgId);
                body.put("zjUserId", zjId);
                body.put("projectName", projectName);
                body.put("payMoney", payMoney);
                String dataStr = JSONObject.toJSONString(body);
                RequestBody data = RequestBody.create(null, dataStr);

                // The file's MIME type comes from its name, with a fallback to a generic binary
                // type.
                RequestBody imagesFile = RequestBody.create(MediaType.parse(guessMimeType(file.getPath())), file);
                MultipartBody.Part imageBody = MultipartBody.Part.createFormData("imageFile", file.getName(), imagesFile);
                getNetDataSub(mShopApiStores.appointProject(tokenBody, data, imageBody), new ApiCallback<publicBean>() {
                    @Override
                    public void onSuccess(publicBean model) {
                        dismissPro();
                        // Only a status of "200" counts as success; any other status just shows
                        // the server's message and keeps the screen open.
                        if (model.getStatus().equals("200")) {
                            showtoast(model.getMessage());
                            EventBus.getDefault().post(new EventBusPublicBean(), "ShopOrderRefresh");
                            finish();
                        } else
                            showtoast(model.getMessage());
                    }

                    @Override
                    public void onFailure(String msg) {
                        // On failure only the progress indicator is removed, so the form stays
                        // filled in for a retry.
                        dismissPro();
                    }
                });

            } catch (IOException e) {
                e.printStackTrace();
                dismissPro();
                showtoast("封面图保存失败");
            }
        }
    }

    @OnClick({R.id.order_images, R.id.text_sg, R.id.text_zj})
    public void onViewClicked(View view) {
        // Photo selection opens a dialog. Crew and inspector selection open AllPersonActivity with
        // flags "1"/"sg" and "2"/"zj", and their results return as EventBus events.
        switch (view.getId()) {
            case R.id.order_images:
                BottomDialog();//选择相册和拍照
                break;
            case R.id.text_sg:
                Intent intent = new Intent(mActivity, AllPersonActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("flag", "1");
                bundle.putString("from", "sg");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.text_zj:
                Intent intent2 = new Intent(mActivity, AllPersonActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("flag", "2");
                bundle2.putString("from", "zj");
                intent2.putExtras(bundle2);
                startActivity(intent2);
                break;
        }
    }

    /**
     * Two-item chooser: position 0 takes a picture, position 1 picks from the gallery. Each is
     * started only if the matching permission is already granted; otherwise the permission is
     * requested, and the user must tap again afterwards.
     */
    private void BottomDialog() {
        ArrayList<String> list = new ArrayList<>();
        list.add("拍摄");
        list.add("从手机相册选择");
        NormalSelectionDialog dialog = new NormalSelectionDialog.Builder(this)
                .setItemHeight(53) //Item的高度
                .setItemWidth(0.9f) //宽度设置，0~1，也就是目前屏幕宽度的比值
                .setItemTextColor(R.color.color_333333) //Item字体颜色
                .setItemTextSize(17) //Item字体大小
                .setCancleButtonText("取消") //取消按钮文字
                .setOnItemListener(new DialogInterface.OnItemClickListener<NormalSelectionDialog>() {
                    @Override
                    public void onItemClick(NormalSelectionDialog dialog, View button, int position) {
                        if (position == 0) {//拍摄
                            String[] permissions = new String[]{Manifest.permission.CAMERA};
                            if (EasyPermissions.hasPermissions(mActivity, permissions)) {
                                Intent i = new Intent("android.media.action.IMAGE_CAPTURE");
                                // The camera writes to a fixed file on external storage; the
                                // CAMER_IMAGES branch of onActivityResult reads that same path, so
                                // the two must match.
                                i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath() + "/table.jpg")));
                                startActivityForResult(i, CAMER_IMAGES);

                            } else {
                                EasyPermissions.requestPermissions(mActivity, "必要的权限", 0, permissions);
                            }

                        } else if (position == 1) {
                            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            if (EasyPermissions.hasPermissions(mActivity, permissions)) {
                                Intent intent = new Intent(Intent.ACTION_PICK,
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                startActivityForResult(intent, LOAD_IMAGES);

                            } else {
                                EasyPermissions.requestPermissions(mActivity, "必要的权限", 0, permissions);
                            }

                        }
                        // The dialog is dismissed in every case, including when a permission
                        // request was made instead.
                        dialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutside(false) //点击dialog之外的区域是否让dialog消失
                .build();

        dialog.setDatas(list);
        dialog.show();//展示dialog
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case LOAD_IMAGES:
                if (resultCode == RESULT_OK) {
                    Uri originalUri = data.getData();
                    orderImages.setImageURI(originalUri);
                    // Gallery results carry the image Uri in data. The preview shows the full Uri,
                    // while the bitmap kept for upload is decoded at 107 by 107.
                    imagesBitmap = BitMapUtils.decodeUri(mActivity, originalUri, 107, 107);
                }
                break;
            case CAMER_IMAGES:
                if (resultCode == RESULT_OK) {
                    String userpic = Environment.getExternalStorageDirectory().getPath() + "/table.jpg";
                    // The camera returns no data here, so the image is read back from the fixed
                    // output path and decoded twice: once for upload and once for the preview.
                    imagesBitmap = convertToBitmap(userpic, 107, 107);
                    orderImages.setImageBitmap(convertToBitmap(userpic, 107, 107));
                }
                break;
        }
    }

    /**
     * Decodes the file in two passes. First only its bounds are read, then it is decoded with a
     * sample size taken from the larger ratio, and the result is scaled to exactly w by h, which
     * ignores the aspect ratio.
     */
    public Bitmap convertToBitmap(String path, int w, int h) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;

        BitmapFactory.decodeFile(path, opts);
        int width = opts.outWidth;
        int height = opts.outHeight;
        float widthRatio = 0;
        float heightRatio = 0;
        Bitmap bitm = null;
        // The ratios stay 0 when the image already fits, giving inSampleSize 0, which
        // BitmapFactory treats as 1.
        if (width > w || height > h) {
            widthRatio = (float) width / w;
            heightRatio = (float) height / h;
        }
        opts.inJustDecodeBounds = false;
        // Example: a 1000×500 image with w = h = 107 gives ratios 9.35 and 4.67. The larger is
        // truncated to inSampleSize 9, and the decoded result is then scaled to 107×107.
        float sampleSize = Math.max(widthRatio, heightRatio);
        opts.inSampleSize = (int) sampleSize;
        WeakReference<Bitmap> weak = new WeakReference<Bitmap>(BitmapFactory.decodeFile(path, opts));
        bitm = Bitmap.createScaledBitmap(weak.get(), w, h, true);
        return bitm;
    }

    //施工人员刷新后
    @Subscriber(tag = "addNewSgMember")
    private void setcancelmember(EventBusPublicBean eventBusPublicBean) {
        // Replaces the crew list wholesale with the event's list, then refreshes the adapter.
        List<AllPersonBean.ListBean> beanList = eventBusPublicBean.getlist();
        textSg.setText("");
        proBeanList.clear();
        proBeanList.addAll(beanList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Reuses one HintDialog. flag true shows the success icon, false the error icon; every call
     * site here passes false.
     */
    public void errorDialog(boolean flag, String res) {
        if (hintDialog == null)
            hintDialog = new HintDialog(this);
        else
            hintDialog.dialogShow();
        if (flag)
            hintDialog.setContentText(R.mipmap.zhengque, res);
        else
            hintDialog.setContentText(R.mipmap.cuowu, res);
    }

    //选择质检员
    @Subscriber(tag = "checkedworker")
    private void setcheckedworker(EventBusPublicBean eventBusPublicBean) {
        List<AllPersonBean.ListBean> beanList = eventBusPublicBean.getlist();
        // Uses only the first person in the event's list, so the list must not be empty.
        AllPersonBean.ListBean bean = beanList.get(0);
        textZj.setText("");
        zjId = bean.getId();
        circleView.setVisibility(View.VISIBLE);
        String name = bean.getName();
        // Shows only the last two characters of a longer name; for example, "Alice" becomes "ce".
        if (name.length() > 2)
            circleView.setText(name.substring(name.length() - 2, name.length()));
        else
            circleView.setText(name);
        circleView.setLastNum(bean.getAccount());
    }

    /**
     * Looks up the content type in the JDK's file-name map by extension; a null result, such as
     * for an unknown extension, falls back to application/octet-stream.
     */
    private String guessMimeType(String path) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(path);
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }
}
