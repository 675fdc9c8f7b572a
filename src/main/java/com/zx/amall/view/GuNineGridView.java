/*
 * Subclasses the nine-grid image view with no changes, passing each constructor straight through
 * so layouts can use this name.
 */
package com.zx.amall.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lzy.ninegrid.NineGridView;

/**
 * 九宫格图片 of the profile screens (certificates, shop pictures).
 */
public class GuNineGridView extends NineGridView {
    public GuNineGridView(Context context) {
        super(context);
    }

    public GuNineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuNineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
