/*
 * Builds a two-button prompt dialog. The builder's setters only store the title, message, button
 * texts and listeners. create() inflates the layout, fills it and wires both buttons through one
 * shared helper, so every setter must be called before create(). Each create() call makes a new
 * dialog from the same stored values. A button whose text was never set is hidden.
 */
package com.zx.amall.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zx.amall.R;

/**
 * 提示弹框 with a title, a message, a confirm and a cancel button. Each button calls its listener
 * and then closes the dialog. An empty title hides the title line.
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    /**
     * Setters return the builder, so calls can be chained and ended with create().
     */
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String confirmText;
        private String cancelText;
        private DialogInterface.OnClickListener confirmListener;
        private DialogInterface.OnClickListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setConfirmButton(String text, DialogInterface.OnClickListener listener) {
            this.confirmText = text;
            this.confirmListener = listener;
            return this;
        }

        public Builder setCancelButton(String text, DialogInterface.OnClickListener listener) {
            this.cancelText = text;
            this.cancelListener = listener;
            return this;
        }

        public MyDialog create() {
            final MyDialog dialog = new MyDialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_my, null);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_my_dialog_title);
            TextView tvMessage = (TextView) view.findViewById(R.id.tv_my_dialog_message);
            TextView tvConfirm = (TextView) view.findViewById(R.id.tv_my_dialog_confirm);
            TextView tvCancel = (TextView) view.findViewById(R.id.tv_my_dialog_cancel);
            // TextUtils.isEmpty is true for both null and "", so a title that was never set also
            // hides the title line.
            if (TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setText(title);
            }
            tvMessage.setText(message);
            // The listener receives BUTTON_POSITIVE for confirm and BUTTON_NEGATIVE for cancel, so
            // one listener can serve both buttons and tell them apart.
            bindButton(dialog, tvConfirm, confirmText, confirmListener, DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, tvCancel, cancelText, cancelListener, DialogInterface.BUTTON_NEGATIVE);
            // The inflated view goes into the dialog only after both buttons are bound, so the
            // dialog shows fully wired.
            dialog.setContentView(view);
            return dialog;
        }

        /**
         * Only a null text hides the button; an empty string keeps it visible with no label. A
         * null listener still leaves a button that closes the dialog. The listener runs before
         * dismiss(), so it sees the dialog still showing.
         */
        private void bindButton(final MyDialog dialog, TextView button, String text,
                                final DialogInterface.OnClickListener listener, final int which) {
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                    dialog.dismiss();
                }
            });
        }
    }
}
