/*
 * Shows an icon above or beside a label, both taken from XML attributes. The two-argument
 * constructor inflates the layout into this view, lets ButterKnife fill images and textname, and
 * only then runs initAttrs, which needs those fields. The one-argument constructor does none of
 * this.
 */
package com.zx.amall.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zx.amall.R;

public class WMItemView extends RelativeLayout {
    private RelativeLayout rootView;
    private String workName;
    private Drawable workDrawable;

    @Bind(R.id.images)
    ImageView images;
    @Bind(R.id.textname)
    TextView textname;

    public WMItemView(Context context) {
        super(context);
    }

    public WMItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this as root attaches the layout and returns this view, so the cast
        // holds.
        rootView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.wm_item_layout, this);
        ButterKnife.bind(this, rootView);

        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Shop_work_manager);
        // Attribute indices follow R.styleable.Shop_work_manager: 0 icon resource, 1 label. A
        // resource id of 0 means no icon.
        String work_string = typedArray.getString(1);
        int work_id = typedArray.getResourceId(0, 0);

        if (work_id != 0) {
            workDrawable = context.getResources().getDrawable(work_id);
        }
        if (work_string != null && !work_string.equals("")) {
            workName = work_string;
        }
        typedArray.recycle();

        // When an attribute is missing, the field is still null, so the image is cleared and the
        // label shows empty.
        images.setImageDrawable(workDrawable);
        textname.setText(workName);
    }
}
