/*
 * Shows the shop's QR card and lets the user save either of two card layouts to the device
 * gallery. Name and address come from the launching bundle, and the user id comes from SPUtils.
 * doBusiness appends that id to a page URL and encodes it on a background AsyncTask into a QR
 * bitmap combined with a logo, which is shown once the task finishes. Each save button hides
 * itself, snapshots its LinearLayout with getViewBitmap, and writes the snapshot as a JPEG in a
 * "shopimages" folder on external storage. It then registers the file with MediaStore, broadcasts
 * a media scan, shows itself again and toasts the result.
 */
package com.zx.amall.ui.activity.shopActivity.shopMy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.GuToolBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShopQRCodeActivity extends BaseActivity {

    @Bind(R.id.guToolBar)
    GuToolBar mGuToolBar;
    @Bind(R.id.myqrcodeimage)
    ImageView mMyqrcodeimage;
    @Bind(R.id.logolmage)
    CircleImageView mLogolmage;
    @Bind(R.id.name)
    TextView mNametv;
    @Bind(R.id.address)
    TextView mAddresstv;
    /**
     * Result of the last QR encoding; null when the encoder returned nothing.
     */
    private Bitmap mBitmap;
    /**
     * The "" default is replaced in initData by getString("logo"), which yields null when that key
     * is absent.
     */
    private String mLogo = "";
    private String mName;
    private String mAddress;
    /**
     * Set in initView and read by doBusiness; if it is still null then, string concatenation puts
     * the text "null" into the URL.
     */
    private String mUserid;
    private String mFlag;
    @Bind(R.id.iv_amall_download)
    ImageView ivAmallDownload;
    @Bind(R.id.ll_save_one)
    LinearLayout ll_save_one;
    @Bind(R.id.ll_save_two)
    LinearLayout ll_save_two;
    @Bind(R.id.tv_sava_img_one)
    TextView tv_sava_img_one;
    @Bind(R.id.tv_sava_img_two)
    TextView tv_sava_img_two;
    private Bitmap bitmap;

    @Override
    protected int bindLayout() {
        return R.layout.activity_shop_qrcode;
    }

    @Override
    protected void initData(Bundle bundle) {
        mLogo = bundle.getString("logo");
        mName = bundle.getString("name");
        mAddress = bundle.getString("address");
    }


    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Decoded once while the view is set up and kept in the bitmap field.
        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.amall_download_img);
        mGuToolBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_sava_img_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // INVISIBLE keeps the button's space in the layout, so the snapshot has the card's
                // normal size but without the button drawn on it.
                tv_sava_img_one.setVisibility(View.INVISIBLE);
                Bitmap bitmap = getViewBitmap(ll_save_one);
                // A null snapshot short-circuits the save and is reported as a failure.
                if (bitmap != null && saveImageToGallery(mActivity, bitmap)) {
                    showtoast("保存图片成功！");
                } else {
                    showtoast("保存图片失败");
                }
                // The button is shown again whether or not the save succeeded.
                tv_sava_img_one.setVisibility(View.VISIBLE);
            }
        });
        tv_sava_img_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same sequence as the first card, applied to the second layout.
                tv_sava_img_two.setVisibility(View.INVISIBLE);
                Bitmap bitmap = getViewBitmap(ll_save_two);
                if (bitmap != null && saveImageToGallery(mActivity, bitmap)) {
                    showtoast("保存图片成功！");
                } else {
                    showtoast("保存图片失败");
                }
                tv_sava_img_two.setVisibility(View.VISIBLE);
            }
        });
        mNametv.setText(mName);
        mAddresstv.setText(mAddress);
        // The stored user id later becomes the QR content; it must be read before doBusiness runs.
        mUserid = SPUtils.getInstance().getString("userid");
    }

    @Override
    protected void getDataNet() {
    }

    @Override
    protected void doBusiness(Context mContext) {
        // The id is sent as the id query parameter of the encoded page URL.
        createQRCodeWithLogo("https://www.shop.example/ph2/sgyIndex.html?id=" + mUserid);
    }

    /**
     * logoUrl holds the text to encode into the QR code, not the address of a logo.
     */
    private void createQRCodeWithLogo(final String logoUrl) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                // Runs off the main thread, and the logo resource is decoded again on each call.
                Bitmap logoBitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.ewm_tt);
                // The 150 dp size is converted to pixels for the device, so at density 3.0 the
                // code is 450 px; modules are black on white.
                return QRCodeEncoder.syncEncodeQRCode(logoUrl, BGAQRCodeUtil.dp2px(mActivity, 150), Color.BLACK, Color.WHITE, logoBitmap);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // onPostExecute runs on the main thread, so the image view can be updated here.
                mBitmap = bitmap;
                if (bitmap != null) {
                    mMyqrcodeimage.setImageBitmap(bitmap);
                } else {
                    showtoast("生成二维码失败");
                }
            }
        }.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //获取View截图
    public static Bitmap createBitmap(View view) {
        view.setDrawingCacheEnabled(true); // 开启cache.
        // UNSPECIFIED lets the view measure to its own wanted size regardless of any parent, then
        // it is laid out at the origin at that size, replacing its current layout.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        // The returned bitmap is the view's own cache, not a copy, so it changes or goes away when
        // that cache is rebuilt or destroyed.
        return view.getDrawingCache();
    }

    //保存二维码图片
    // Returns false, and adds nothing to the gallery, when the file could not be written.
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "shopimages");
        // mkdir creates only the last directory level and its result is ignored; if the folder is
        // still missing, the stream below throws FileNotFoundException and the method returns
        // false.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The current time in milliseconds names the file, so saves made in different milliseconds
        // do not overwrite each other.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting, giving the largest files.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // 其次把文件插入到系统图库
        try {
            // Adds a gallery entry for the written file; a FileNotFoundException here is only
            // logged and the method still returns true.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
        // true means the JPEG was written; the gallery insert may still have failed.
        return true;
    }


    //保存图片到图库
    public static void saveAmallImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "shopimages");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        // Same steps as saveImageToGallery but with no result: write errors are only logged, and
        // the gallery insert and broadcast still run afterward.
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 其次把文件插入到系统图库
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
    }

    /**
     * Copies what the view currently draws into a new bitmap and restores the view's cache
     * settings afterward; returns null when no cache can be built.
     */
    private Bitmap getViewBitmap(View v) {
        // Clears focus and pressed state so no highlight appears in the capture.
        v.clearFocus();
        v.setPressed(false);
        //能够获取view的字绘板
        boolean willnotcache = v.willNotCacheDrawing();
        // Saves the view's opt-out flag and forces caching on, so buildDrawingCache produces a
        // bitmap even for views that disable it.
        v.setWillNotCacheDrawing(false);

        // Reset the drawing cache background color to fully transparent
        // for the duration of this operation
        //填充一个背景颜色
        int color = v.getDrawingCacheBackgroundColor();
        // Background 0 is fully transparent, so areas the view does not paint stay clear instead
        // of taking a cache fill color.
        v.setDrawingCacheBackgroundColor(0);

        // An existing cache built with a non-zero background is discarded so it is rebuilt with
        // the transparent one.
        if (color != 0) {
            v.destroyDrawingCache();
        }
        v.buildDrawingCache();
        //将view存入cache
        Bitmap cacheBitmap = v.getDrawingCache();
        // getDrawingCache yields null when the view could not be drawn into a cache, for example
        // when its width or height is zero.
        if (cacheBitmap == null) {
            return null;
        }
        //生成新的bitmap
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);

        // Restore the view
        v.destroyDrawingCache();
        // The copy made above survives the cache being destroyed; the opt-out flag and background
        // color are then put back as they were found.
        v.setWillNotCacheDrawing(willnotcache);
        v.setDrawingCacheBackgroundColor(color);

        return bitmap;
    }
}
