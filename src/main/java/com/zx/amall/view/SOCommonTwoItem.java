/*
 * Renders a settings-style row with a label on the left, a status text on the right and an
 * optional zk image. Both attribute-taking constructors inflate the layout and apply label text,
 * label colour, status text and image visibility from XML. setRightText replaces the status later,
 * and setTextColor resets the label to a fixed colour.
 */
package com.zx.amall.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zx.amall.R;

public class SOCommonTwoItem extends LinearLayout {
    private TextView name_text, text_status;
    private ImageView zk_image;

    public SOCommonTwoItem(Context context) {
        super(context);
    }

    public SOCommonTwoItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initview(context, attrs);
    }

    public SOCommonTwoItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initview(context, attrs);
    }

    private void initview(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.so_common_two_item, this, true);
        name_text = view.findViewById(R.id.name_text);
        text_status = view.findViewById(R.id.text_status);
        zk_image = view.findViewById(R.id.zk_image);
        // Attribute indices follow R.styleable.SOCommonItemTwo: 0 label, 1 image flag, 2 status
        // text, 3 label colour. The array is recycled at once because only the copied locals are
        // used afterwards.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SOCommonItemTwo);
        String name_string = typedArray.getString(0);
        int name_color = typedArray.getColor(3, 0);
        String status_text_string = typedArray.getString(2);
        boolean zk_status = typedArray.getBoolean(1, false);
        typedArray.recycle();

        //设置左边的text内容
        if (name_string != null) {
            name_text.setText(name_string);
        }

        //设置左边的textColor状态
        if (name_color != 0) {
            name_text.setTextColor(name_color);
        }

        // Only null keeps the layout's text; unlike SOCommonItem, an empty string is applied and
        // blanks the status.
        if (status_text_string != null) {
            text_status.setText(status_text_string);
        }

        if (zk_status) {
            zk_image.setVisibility(VISIBLE);
        } else {
            zk_image.setVisibility(GONE);
        }
    }

    public void setRightText(String text) {
        text_status.setText(text);
    }

    /**
     * Overrides any label colour set from XML with the fixed color_333333 resource.
     */
    public void setTextColor(){
        name_text.setTextColor(getResources().getColor(R.color.color_333333));
    }
}
