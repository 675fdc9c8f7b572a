/*
 * Dialog reporting an approved review, sized and placed like the other audit dialogs. Its message
 * ends with a blue, non-underlined clickable "历史记录" span that opens HistoricalRecordActivity,
 * passing the tid and jdStatus given to the constructor. A remark line shows the content, and the
 * cancel text or a touch outside dismisses the dialog.
 */
package com.zx.amall.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zx.amall.R;
import com.zx.amall.ui.activity.sgdj.HistoricalRecordActivity;

/**
 * 审核通过弹框
 */
public class AuditThroughDialog extends Dialog {
    private Context context;
    private String time, content, title, tid, jdStatus;
    /**
     * tid and jdStatus are used only as extras of the history link; time, title and content only
     * fill in text.
     */
    public AuditThroughDialog(@NonNull Context context, String time, String content, String title, String tid,String jdStatus) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.time = time;
        this.content = content;
        this.title = title;
        this.tid = tid;
        this.jdStatus =jdStatus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_audit_through);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (display.getWidth() * 0.85);
        initView(this);

    }

    /**
     * 初始化控件
     */
    private void initView(AuditThroughDialog dialog) {
        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tvWhy = (TextView) dialog.findViewById(R.id.tv_why);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        // Building the text in pieces lets the span cover exactly the middle words, so only they
        // respond to taps.
        spanBuilder.append("您于" + time + "提交的" + title + "已审核通过");
        spanBuilder.append("历史记录", new TextViewClick(context, "历史记录", ""), 0);
        spanBuilder.append("中查看");

        tvWhy.setText("备注:" + content);
        // Adds no extra pixels and multiplies the line height by 1.5.
        tvContent.setLineSpacing(1f, 1.5f);
        tvContent.setText(spanBuilder);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Non-static inner class, so onClick reads the enclosing dialog's context, tid and jdStatus.
     */
    public class TextViewClick extends ClickableSpan {
        /**
         * ARGB colour with full alpha, used for the link text.
         */
        private static final int DEFAUTE_COLOR = 0xff55acfa;
        private String title, h5;
        private Context mContext;

        public TextViewClick(Context mContext, String title, String h5) {
            this.mContext = mContext;
            this.title = title;
            this.h5 = h5;
        }

        @Override
        public void onClick(View v) {
            // Starts the activity from the dialog's context; the dialog itself stays open.
            Intent intent = new Intent(context, HistoricalRecordActivity.class);
            intent.putExtra("tid", tid);
            intent.putExtra("jdStatus", jdStatus);
            context.startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Runs each time the span is drawn and replaces the link colour and underline that
            // super applied.
            ds.setColor(DEFAUTE_COLOR);
            ds.setUnderlineText(false);    //去掉下划线
        }
    }
}
