/*
 * Dialog reporting a rejected review. It centers itself at 85% of the screen width and fills two
 * text views from the submission time, item title and reason passed to the constructor. Tapping
 * the cancel text or touching outside dismisses it.
 */
package com.zx.amall.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zx.amall.R;

/**
 * 审核失败弹框
 */
public class AuditFailDialog extends Dialog {
    private String time, content, title;
    private Context context;

    /**
     * The values are only stored here; they are used when onCreate builds the view, and
     * R.style.MyDialog supplies the window theme.
     */
    public AuditFailDialog(@NonNull Context context, String time, String content, String title) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.time = time;
        this.content = content;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_audit_fail);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Display.getWidth is in pixels; for example, a 1080-pixel screen gives 918. The
        // attributes object returned by getAttributes is changed in place.
        p.width = (int) (display.getWidth() * 0.85);
        initView(this);

    }

    /**
     * 初始化控件
     */
    private void initView(AuditFailDialog dialog) {
        TextView tvWhy = (TextView) dialog.findViewById(R.id.tv_why);
        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // A null value appears as the text "null" through string concatenation.
        tvContent.setText("您于"+time+"提交的"+title+"审核未通过，请重新上传");
        tvWhy.setText("原因: "+content);
    }

}
