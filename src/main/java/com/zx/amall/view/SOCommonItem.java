/*
 * Renders a form row with a label on the left and either read-only content text or an editable
 * field with a clear button. Two- and three-argument constructors inflate the layout and apply XML
 * attributes; supplying a hint attribute switches the row into edit mode. Callers read values back
 * with getContentText or getEditText depending on that mode, and may restrict the keyboard with
 * setEditInputType.
 */
package com.zx.amall.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zx.amall.R;

public class SOCommonItem extends LinearLayout {
    private TextView name_text;
    private TextView content_text;
    private EditText edit_text;
    private ImageView cancel_image;
    private ImageView zk_image;

    public SOCommonItem(Context context) {
        super(context);
    }

    public SOCommonItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initview(context, attrs);
    }

    public SOCommonItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initview(context, attrs);
    }

    private void initview(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.so_commitem, this, true);
        name_text = view.findViewById(R.id.name_text);
        content_text = view.findViewById(R.id.content_text);
        edit_text = view.findViewById(R.id.edit_text);
        cancel_image = view.findViewById(R.id.cancel_image);
        zk_image = view.findViewById(R.id.zk_image);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SOCommonItem);
        // Attribute indices follow R.styleable.SOCommonItem: 0 label, 1 content, 2 hint, 3 zk
        // image flag, 4 label colour. A colour of 0 counts as not set, so a fully transparent
        // colour cannot be chosen this way.
        String name_string = typedArray.getString(0);
        String content_string = typedArray.getString(1);
        String edit_string = typedArray.getString(2);
        boolean zk_status = typedArray.getBoolean(3, false);
        int name_color = typedArray.getColor(4, 0);

        if (zk_status) {
            zk_image.setVisibility(VISIBLE);
        } else {
            zk_image.setVisibility(GONE);
        }

        if (name_color != 0) {
            name_text.setTextColor(name_color);
        }

        // Null and empty strings are both treated as absent and keep the layout's defaults.
        if (name_string != null && !name_string.equals("")) {
            name_text.setText(name_string);
        }
        if (content_string != null && !content_string.equals("")) {
            content_text.setText(content_string);
        }
        // Edit mode: the hint decides it, and the content text is hidden while the field and its
        // clear button are shown; without a hint, visibility stays as the layout file defines it.
        if (edit_string != null && !edit_string.equals("")) {
            edit_text.setHint(edit_string);
            content_text.setVisibility(GONE);
            edit_text.setVisibility(VISIBLE);
            cancel_image.setVisibility(VISIBLE);
        }

        typedArray.recycle();

        cancel_image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears only the typed text; the hint stays visible.
                edit_text.setText("");
            }
        });
    }

    public void setContentText(String text) {
        content_text.setText(text);
    }

    /**
     * Reads the read-only text even in edit mode; use getEditText for what the user typed.
     */
    public String getContentText() {
        return content_text.getText().toString();
    }

    public String getEditText() {
        return edit_text.getText().toString();
    }

    public EditText getEditTextView() {
        return edit_text;
    }

    /**
     * Only "phone" and "number" change the input type; any other string leaves it as is, and type
     * must be non-null.
     */
    public void setEditInputType(String type) {
        if (type.equals("phone")) {
            edit_text.setInputType(InputType.TYPE_CLASS_PHONE);
        } else if (type.equals("number")) {
            edit_text.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }
}
