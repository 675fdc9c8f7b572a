package com.zx.amall.utils;

import android.content.Context;

/**
 * Unit conversion for sizes given in dp.
 */
public class DipUtilsDp {

    private DipUtilsDp() {
    }

    /** dp to pixels, rounded to the nearest pixel. */
    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
