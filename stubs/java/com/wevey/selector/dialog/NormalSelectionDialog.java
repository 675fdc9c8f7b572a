// Stand-in for the wevey selector NormalSelectionDialog: a bottom sheet of text choices plus a cancel button; a tap reports the choice's index.
package com.wevey.selector.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorRes;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * No title row is built, unlike the library's selection dialog, whose Builder can show a title
 * above the choices.
 */
public class NormalSelectionDialog {

    private final Dialog mDialog;
    private final Builder mBuilder;
    private final LinearLayout mItems;
    private final List<String> mDatas = new ArrayList<>();

    public NormalSelectionDialog(Builder builder) {
        mBuilder = builder;
        Context context = builder.mContext;
        float density = context.getResources().getDisplayMetrics().density;
        int gap = (int) (8 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(0, 0, 0, gap);

        mItems = new LinearLayout(context);
        mItems.setOrientation(LinearLayout.VERTICAL);
        mItems.setBackground(rounded(density));
        root.addView(mItems, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = item(context, builder.mCancleButtonText);
        cancel.setBackground(rounded(density));
        LinearLayout.LayoutParams cancelLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (builder.mItemHeight * density));
        cancelLp.topMargin = gap;
        root.addView(cancel, cancelLp);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(builder.mCanceledOnTouchOutside);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * builder.mItemWidth),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static GradientDrawable rounded(float density) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        return bg;
    }

    private TextView item(Context context, String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBuilder.mItemTextSize);
        view.setTextColor(NormalAlertDialog.color(context, mBuilder.mItemTextColor, Color.BLACK));
        return view;
    }

    /** Replaces the choices; item i reports position i. */
    public NormalSelectionDialog setDatas(List<String> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        mItems.removeAllViews();
        Context context = mBuilder.mContext;
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < mDatas.size(); i++) {
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(Color.parseColor("#DDDDDD"));
                mItems.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView view = item(context, mDatas.get(i));
            final int position = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBuilder.mListener != null) {
                        mBuilder.mListener.onItemClick(NormalSelectionDialog.this, v, position);
                    }
                }
            });
            mItems.addView(view, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) (mBuilder.mItemHeight * density)));
        }
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public static class Builder {
        private final Context mContext;
        private int mItemHeight = 45;
        private float mItemWidth = 0.92f;
        private int mItemTextColor;
        private int mItemTextSize = 14;
        private String mCancleButtonText = "";
        private boolean mCanceledOnTouchOutside = true;
        private DialogInterface.OnItemClickListener<NormalSelectionDialog> mListener;

        public Builder(Context context) {
            mContext = context;
        }

        /** Row height in dp. */
        public Builder setItemHeight(int height) {
            mItemHeight = height;
            return this;
        }

        /** Dialog width as a fraction of the screen width. */
        public Builder setItemWidth(float width) {
            mItemWidth = width;
            return this;
        }

        public Builder setItemTextColor(@ColorRes int color) {
            mItemTextColor = color;
            return this;
        }

        /** In sp. */
        public Builder setItemTextSize(int size) {
            mItemTextSize = size;
            return this;
        }

        public Builder setCancleButtonText(String text) {
            mCancleButtonText = text;
            return this;
        }

        public Builder setOnItemListener(DialogInterface.OnItemClickListener<NormalSelectionDialog> listener) {
            mListener = listener;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            return this;
        }

        public NormalSelectionDialog build() {
            return new NormalSelectionDialog(this);
        }
    }
}
