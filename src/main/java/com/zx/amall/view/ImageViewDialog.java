/*
 * A dialog with the MyDialog style. In onCreate it sizes its window to the activity display's
 * pixel width and height, loads the URL into a PhotoView with Glide, and closes on a tap on the
 * image. The activity is held for its window manager and as the context Glide's load is tied to.
 */
package com.zx.amall.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.zx.amall.R;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 查看大图: shows one image, loaded from its URL or path, across the whole screen; it can be zoomed,
 * and a tap closes it.
 */
public class ImageViewDialog extends Dialog {
    private Activity activity;
    private String url;

    public ImageViewDialog(@NonNull Context context, Activity activity, String url) {
        super(context, R.style.MyDialog);
        this.activity = activity;
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image_view);
        setCanceledOnTouchOutside(true);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = metrics.widthPixels;
        p.height = metrics.heightPixels;
        // The changed width and height take effect only once the params are passed back with
        // setAttributes.
        getWindow().setAttributes(p);

        PhotoView photoView = (PhotoView) findViewById(R.id.pv_dialog_image);
        // Glide is given the activity, so this load is tied to that activity's lifecycle;
        // dontAnimate shows the image without a fade.
        Glide.with(activity).load(url).dontAnimate().into(photoView);
        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                dismiss();
            }
        });
    }
}
