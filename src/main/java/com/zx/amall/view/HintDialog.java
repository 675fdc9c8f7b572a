/*
 * Shows a short, untitled, centered hint popup with an icon above a message and dismisses it on
 * its own after 1500 ms. Every constructor sets the layout and then runs init, which already calls
 * show and starts the timer, so creating the dialog displays it. dialogShow repeats the
 * show-and-timer step for a later display. Each timer is cancelled by its own task once it fires,
 * which ends its background thread.
 */
package com.zx.amall.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zx.amall.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 提示Dialog
 */

public class HintDialog extends Dialog {
    private TextView content_text;

    public HintDialog(@NonNull Context context) {
        super(context);
        // 去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.hint_dialog);
        init();
    }

    public HintDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // 去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.hint_dialog);
        init();
    }

    protected HintDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        // 去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.hint_dialog);
        init();
    }

    /**
     * Must run after setContentView in the constructor, since findViewById needs the content view
     * already set.
     */
    public void init() {
        content_text = (TextView) findViewById(R.id.content_text);
        // Tapping outside or pressing back closes the dialog before the timer does.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        Window window = getWindow();
        //透明背景
        window.setBackgroundDrawable(new BitmapDrawable());
        WindowManager.LayoutParams attributes = window.getAttributes();
        //设置灰度值
        attributes.dimAmount = 0.5f;
        //设置透明度
        attributes.alpha = 0.8f;
        window.setAttributes(attributes);
        //居中显示
        window.setGravity(Gravity.CENTER);
        //进入退出动画
        window.setWindowAnimations(R.style.dialog_center_xs_style);

        show();

        //延时消失
        final Timer timer=new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                dismiss();
                timer.cancel();
            }
        },1500);
    }

    /**
     * 调用显示
     */
    public void dialogShow(){
        show();

        //延时消失
        final Timer timer=new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                dismiss();
                timer.cancel();
            }
        },1500);
    }

    public void setContentText(int res,String text){
        content_text.setText(text);
        Drawable top=getContext().getResources().getDrawable(res);
        // setCompoundDrawables needs bounds set beforehand; they come from the drawable's minimum
        // size, and the drawable goes in the top slot above the text.
        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
        content_text.setCompoundDrawables(null, top, null, null);
    }
}
