/*
 * Dialog for entering a review remark, whose title, colour and hint depend on isPass: "1" means
 * passed, "2" means rejected, and any other value means a general remark. It shows a live
 * character count. On confirm it posts a PassWhyBean on the default EventBus, tagged "passWhy" for
 * "1" and "2" or "beizhu" otherwise, and then dismisses itself. Unlike the other audit dialogs, it
 * sets no cancel rules here.
 */
package com.zx.amall.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zx.amall.R;
import com.zx.amall.bean.PassWhyBean;

import org.simple.eventbus.EventBus;

/**
 * 输入备注的弹框
 */
public class AuditWhyDialog extends Dialog {
    /**
     * Must not be null, because both initView and the confirm click call equals on it.
     */
    private String isPass = "";

    public AuditWhyDialog(@NonNull Context context, String isPass) {
        super(context, R.style.MyDialog);
        this.isPass = isPass;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_audit_why);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // 85% of the display width, as in the other audit dialogs.
        p.width = (int) (display.getWidth() * 0.85);
        initView(this);

    }

    /**
     * 初始化控件
     */
    private void initView(AuditWhyDialog dialog) {
        final EditText editText = (EditText) dialog.findViewById(R.id.et_input);
        final TextView tvNum = (TextView) dialog.findViewById(R.id.tv_num);
        TextView tvSure = (TextView) dialog.findViewById(R.id.tv_sure);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        // SpannableStrings without any spans, used only as hints.
        SpannableString ss = new SpannableString("备注");
        SpannableString edit = new SpannableString("请输入不通过原因");
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the characters of the whole text after every change; for example, "abc"
                // shows 3/100. The 100 is only displayed, and this listener enforces no limit.
                int num = editText.getText().toString().length();
                tvNum.setText(num+"/100");
            }
        });
        if (isPass.equals("1")) {
            tvTitle.setText("审核通过");
            tvTitle.setTextColor(Color.parseColor("#00B693"));
            editText.setHint(ss);

        } else if (isPass.equals("2")) {
            tvTitle.setText("审核不通过");
            tvTitle.setTextColor(Color.parseColor("#F23030"));
            editText.setHint(edit);
        }else {
            tvTitle.setText("请输入备注");
            tvTitle.setTextColor(Color.parseColor("#F23030"));
            editText.setHint(ss);
        }
        // One bean is created per dialog build and reused on every confirm click in the two review
        // branches.
        final PassWhyBean passWhyBean = new PassWhyBean();
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For "1" and "2" the text is trimmed before posting; the remark branch posts the
                // untrimmed text in a new bean without setting isPass.
                if (isPass.equals("1")) {
                    passWhyBean.setIsPass("1");
                    passWhyBean.setWhyPass(editText.getText().toString().trim());
                    // Only subscribers registered for the exact tag "passWhy" receive this event.
                    EventBus.getDefault().post(passWhyBean, "passWhy");
                } else if (isPass.equals("2")) {
                    passWhyBean.setIsPass("2");
                    passWhyBean.setWhyPass(editText.getText().toString().trim());
                    EventBus.getDefault().post(passWhyBean, "passWhy");
                }else {
                    PassWhyBean bean = new PassWhyBean();
                    bean.setWhyPass(editText.getText().toString());
                    EventBus.getDefault().post(bean, "beizhu");
                }
                // The dialog dismisses after posting in every branch, even when the text is empty.
                dismiss();
            }
        });
    }
}
