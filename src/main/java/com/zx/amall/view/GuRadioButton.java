/*
 * Adds nothing to AppCompatRadioButton; its three constructors forward to the matching superclass
 * ones, for XML inflation and creation in code.
 */
package com.zx.amall.view;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

/**
 * RadioButton of the login screen's role choice.
 */
public class GuRadioButton extends AppCompatRadioButton {
    public GuRadioButton(Context context) {
        super(context);
    }

    public GuRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
