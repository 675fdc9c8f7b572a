package com.zx.amall.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;

/**
 * Loads network images into views (with Glide). None animates in, because several targets are
 * circular image views that cannot show a cross-fade.
 */
public class PicassoUtils {

    private PicassoUtils() {
    }

    /** Scaled to the view and cropped to fill it. */
    public static void loadFitImages(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().dontAnimate().into(imageView);
    }

    /** Kept in the disk cache at both source and view size, for images shown again and again. */
    public static void loadCaschImages(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                .into(imageView);
    }

    /** The original image at full resolution, fitted inside the view, for zooming. */
    public static void loadYTImages(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .fitCenter().dontAnimate().into(imageView);
    }

    /** Plain load, scaled to the view as its scale type says. */
    public static void loadPtImages(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).dontAnimate().into(imageView);
    }
}
