package com.zx.amall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that measures every row, so it shows all its cells inside a scrolling parent.
 */
public class GuGridView extends GridView {
    public GuGridView(Context context) {
        super(context);
    }

    public GuGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
