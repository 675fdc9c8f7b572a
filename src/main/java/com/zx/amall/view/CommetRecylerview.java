/*
 * RecyclerView subclass that only forwards the three standard constructors and adds no behaviour
 * of its own; XML layouts can use it through the two- and three-argument forms.
 */
package com.zx.amall.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class CommetRecylerview extends RecyclerView {
    public CommetRecylerview(Context context) {
        super(context);
    }

    public CommetRecylerview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommetRecylerview(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
