package com.zx.amall.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;

/**
 * 评论输入框: the back key, while the keyboard is up, closes the box and gives up focus, so the
 * screen's focus listener hides the keyboard.
 */
public class MessageEditText extends AppCompatEditText {
    public MessageEditText(Context context) {
        super(context);
    }

    public MessageEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            setVisibility(GONE);
            clearFocus();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
