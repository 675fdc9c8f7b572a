package com.zx.amall.utils;

import android.content.Context;
import android.util.AttributeSet;

/** The flow layout under the name ShopAddNewRepairActivity's brand popup holder gives it. */
public class FlowLayout extends com.zx.amall.view.FlowLayout {

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
