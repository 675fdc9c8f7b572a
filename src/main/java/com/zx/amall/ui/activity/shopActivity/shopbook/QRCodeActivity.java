package com.zx.amall.ui.activity.shopActivity.shopbook;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.ui.activity.WebH5Activity;
import com.zx.amall.utils.BitMapUtils;
import com.zx.amall.view.GuToolBar;

import java.util.EnumMap;
import java.util.Map;

/**
 * 扫一扫: reads a QR code from a frame and opens the address it holds the way the app opens links
 * (WebH5Activity); other text is shown as a toast.
 */
public class QRCodeActivity extends BaseActivity {

    private static final int REQUEST_FRAME = 1;
    private ImageView mFrameView;

    @Override
    protected int bindLayout() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        GuToolBar toolBar = (GuToolBar) contentView.findViewById(R.id.qrcode_toolbar);
        toolBar.setCenterTitle("扫一扫");
        toolBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mFrameView = (ImageView) contentView.findViewById(R.id.iv_qrcode_frame);
        contentView.findViewById(R.id.tv_qrcode_pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestFrame();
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
     * Stand-in for the camera: no camera preview is run here, so the frame is an image the user
     * picks with the system's picker.
     */
    private void requestFrame() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_FRAME);
    }

    /** The frame of the camera stand-in: the picked image, or null when none was picked. */
    private Bitmap frameFrom(int resultCode, Intent data) {
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return null;
        }
        Uri uri = data.getData();
        return BitMapUtils.decodeUri(this, uri, 800, 800);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_FRAME) {
            return;
        }
        Bitmap frame = frameFrom(resultCode, data);
        if (frame == null) {
            return;
        }
        mFrameView.setImageBitmap(frame);
        String text = decode(frame);
        if (text == null) {
            showtoast("未识别到二维码");
        } else if (text.startsWith("http")) {
            Intent intent = new Intent(mActivity, WebH5Activity.class);
            intent.putExtra("url", text);
            startActivity(intent);
            finish();
        } else {
            showtoast(text);
        }
    }

    /** The text of the QR code in the frame, or null when it holds none. */
    private String decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))), hints).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
