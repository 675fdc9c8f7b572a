/*
 * Shows a fixed layout as a dialog that puts the constructor's title and content into its two text
 * views and closes on its button or on a touch outside. The constructor only stores the strings,
 * and onCreate puts them into the views, so they are read when the dialog is first built.
 */
package com.zx.amall.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zx.amall.R;

/**
 * 说明弹框: a title, a text and a button that closes it.
 */
public class MoneyUseDialog extends Dialog {
    private String title;
    private String content;

    public MoneyUseDialog(@NonNull Context context, String title, String content) {
        super(context, R.style.MyDialog);
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_money_use);
        setCanceledOnTouchOutside(true);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The width is 85% of the display width at creation: a 1080-pixel-wide display gives (int)
        // 918.0 = 918 pixels.
        p.width = (int) (display.getWidth() * 0.85);
        getWindow().setAttributes(p);

        ((TextView) findViewById(R.id.tv_money_use_title)).setText(title);
        ((TextView) findViewById(R.id.tv_money_use_content)).setText(content);
        // The button only dismisses; nothing is reported back to the caller.
        findViewById(R.id.tv_money_use_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
