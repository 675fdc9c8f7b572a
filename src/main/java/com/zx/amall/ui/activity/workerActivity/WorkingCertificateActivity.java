/*
 * Shows the worker certificate image whose address arrives in the launching intent, or a
 * placeholder when none was given, and lets the toolbar's right action save that image into the
 * device gallery. In the image branch initView starts a background download into the volatile
 * bitmap field, while PicassoUtils.loadFitImages separately fills the ImageView. The save click
 * reads that shared field, so saving works only after the download thread has stored a decoded
 * bitmap. The left toolbar image closes the screen in both branches.
 */
package com.zx.amall.ui.activity.workerActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.utils.PicassoUtils;
import com.zx.amall.view.GuToolBar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class WorkingCertificateActivity extends BaseActivity {


    @Bind(R.id.guToolBar)
    GuToolBar guToolBar;
    @Bind(R.id.iv_working_certicate)
    ImageView ivWorkingCerticate;
    @Bind(R.id.ll_no_working_certificate)
    LinearLayout llNoWorkingCertificate;
    private String workingCertificate="";
    @Override
    protected void getDataNet() {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // A missing or empty extra means the worker has no certificate, so the placeholder is
        // shown instead of the image.
        workingCertificate = getIntent().getStringExtra("workingCertificate");
        if (workingCertificate == null || workingCertificate.equals("")){
            llNoWorkingCertificate.setVisibility(View.VISIBLE);
            ivWorkingCerticate.setVisibility(View.GONE);
            // Without a certificate the right toolbar action only reports that there is none, and
            // nothing can be saved.
            guToolBar.setrighttextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showtoast("暂无上岗证！");
                }
            });
        }else {
            llNoWorkingCertificate.setVisibility(View.GONE);
            ivWorkingCerticate.setVisibility(View.VISIBLE);
            // The save listener reads the downloaded image from the bitmap field, not from this
            // call's return value.
            returnBitMap(workingCertificate);
            PicassoUtils.loadFitImages(mActivity, workingCertificate, ivWorkingCerticate);
            guToolBar.setrighttextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field stays null until the download thread has decoded the image, or for
                    // good if the request or decoding failed; such clicks are ignored without a
                    // message.
                    if (bitmap!=null) {
                        showtoast(saveImageToGallery(mActivity, bitmap) ? "保存图片成功！" : "保存图片失败");
                    }
                }
            });
        }
        guToolBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_working_certicate;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void doBusiness(Context mContext) {

    }

    /**
     * The download thread writes this field and the UI thread reads it in the save listener;
     * volatile makes that write visible to the click handler.
     */
    private volatile Bitmap bitmap;
    /**
     * 获取网络图片
     */
    public Bitmap returnBitMap(final String url){
        // Network access runs on a new thread so the UI thread is not blocked, and the method
        // returns right after starting it with whatever the field held at that moment.
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileUrl = null;
                try {
                    myFileUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                HttpURLConnection conn = null;
                InputStream is = null;
                try {
                    conn = (HttpURLConnection) myFileUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    is = conn.getInputStream();
                    bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // This close covers the paths where connecting or decoding threw before the
                    // explicit close; any failure while closing is only logged.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
        return bitmap;
    }

    /**
     * 将Bitmap 图片保存到本地路径，并在系统相册显示
     * @param context    传入Activity 对象
     * @param bitmap     Bitmap 对象
     * @return false, with nothing added to the gallery, when the file could not be written
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        // Images go into an amall360 folder at the root of external storage, created on the first
        // save.
        File appDir = new File(Environment.getExternalStorageDirectory(), "amall360");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Naming by the current time in milliseconds gives each save its own file, e.g. a save at
        // 1234567 ms writes 1234567.jpg, unless two saves fall in the same millisecond.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Returning from inside try still runs the finally block, so the stream is also closed
            // on these failure paths.
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 通知系统相册刷新
        try {
            // insertImage adds the file to the system image store; if it fails, only the trace is
            // logged and the method still reports success.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
        return true;
    }

}
