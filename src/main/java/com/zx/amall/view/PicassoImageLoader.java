/*
 * Adapts the image picker's ImageLoader hook to Glide. displayImage treats path as a local file
 * path and loads it through a file Uri, showing the same placeholder image while loading and on
 * error; the width and height arguments are ignored. Preview display and cache clearing do
 * nothing.
 */
package com.zx.amall.view;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;
import com.zx.amall.R;

import java.io.File;

public class PicassoImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // path must be a file system path, since it is wrapped in a File before becoming a Uri.
        Glide.with(activity)
            .load(Uri.fromFile(new File(path)))
            .placeholder(R.mipmap.amall_place_img)
            .error(R.mipmap.amall_place_img)
            .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {

    }


    @Override
    public void clearMemoryCache() {
        //这里是清除缓存的方法,根据需要自己实现
    }
}
