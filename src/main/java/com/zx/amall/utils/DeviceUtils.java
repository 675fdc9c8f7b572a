package com.zx.amall.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * Facts about the device's display.
 */
public class DeviceUtils {

    private DeviceUtils() {
    }

    /** The full size of the default display in pixels: x is the width, y the height. */
    public static Point getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getRealSize(size);
        return size;
    }
}
