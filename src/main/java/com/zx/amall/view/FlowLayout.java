package com.zx.amall.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Lays its children (ProjectAdapter's review tags) out left to right, wrapping when a row is full:
 * the flow layout of the tag library.
 */
public class FlowLayout extends com.zhy.view.flowlayout.FlowLayout {

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
