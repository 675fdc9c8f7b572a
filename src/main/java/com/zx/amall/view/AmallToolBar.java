/*
 * Custom title bar that inflates its layout into itself and exposes a left image, a title, two
 * right images and right-hand text. The constructors that take attributes fill these from the
 * AmallToolBar styleable after inflation, while the one-argument constructor only inflates.
 * Setters then change content, visibility and click listeners at runtime. A background given in
 * attributes, or set through setBackGround, hides the bottom line.
 */
package com.zx.amall.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zx.amall.R;

public class AmallToolBar extends RelativeLayout {
    /**
     * 布局加载后的根View
     */
    private View rootView;
    /**
     * 标题
     */
    private TextView title_text;
    /**
     * 一张图片：左按钮
     */
    private ImageView left_images;
    /**
     * 右按钮的字，有的界面没有
     */
    private TextView right_text;
    /**
     * 右按钮的图片：有时候有右按钮的图片,有可能只有一个字,有可能只有一个图片,
     */
    private ImageView right_images;
    /**
     * 第2个右边图片
     */
    private ImageView right_two_images;

    private RelativeLayout bar_relative;
    /**
     * 底部的线
     */
    private View line_view;

    /**
     * Inflation must come before initAttr, because initAttr writes into the child views that
     * initView looks up.
     */
    public AmallToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initAttr(context, attrs);
    }

    public AmallToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initAttr(context, attrs);
    }

    /**
     * No attributes are read here, so the views keep whatever the layout file gives them.
     */
    public AmallToolBar(Context context) {
        super(context);
        initView(context);
    }

    private void initAttr(Context context, AttributeSet attrs) {
        // The numbers below are raw positions in R.styleable.AmallToolBar; a missing resource or
        // colour yields 0 and a missing string yields null.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AmallToolBar);
        /**
         * 左边的图片
         */
        int leftImage = typedArray.getResourceId(0, 0);
        /**
         * 右边一张图片
         */
        int rightImage = typedArray.getResourceId(2, 0);

        /**
         * 右边第二张图片
         */
        int rightTwoImage = typedArray.getResourceId(5, 0);
        /**
         * 中间的字
         */
        String title = typedArray.getString(1);
        /**
         * 右边的字
         */
        String rightText = typedArray.getString(3);

        // A colour of 0 is treated as unset, so a fully transparent black given in XML is ignored
        // as well.
        int right_text_color = typedArray.getColor(4, 0);
        //背景色
        int bar_background = typedArray.getResourceId(6, 0);

        // Every value is read out first, because the TypedArray must not be used after recycle.
        typedArray.recycle();

        /**
         * 设置左边的图片
         */
        left_images.setImageResource(leftImage);
        /**
         * 设置右边的字
         */
        right_text.setText(rightText);

        /***
         * 设置右边的图片
         */
        if (rightImage != 0) {
            right_images.setVisibility(View.VISIBLE);
            right_images.setImageResource(rightImage);
        }
        /**
         * 设置第二张图片
         */
        if (rightTwoImage != 0) {
            right_two_images.setVisibility(View.VISIBLE);
            right_two_images.setImageResource(rightTwoImage);
        }
        /**
         * 设置标题
         */
        if (title == null || title.equals("")) {
            title_text.setVisibility(View.GONE);
        } else {
            title_text.setVisibility(View.VISIBLE);
            title_text.setText(title);
        }
        if (right_text_color != 0) {
            right_text.setTextColor(right_text_color);
        }

        // A custom background also hides the bottom divider line.
        if (bar_background != 0) {
            bar_relative.setBackground(getResources().getDrawable(bar_background));
            line_view.setVisibility(GONE);
        }
    }

    /**
     * 初始化控件
     *
     * @param context
     */
    private void initView(Context context) {
        // Passing this as the parent attaches the layout's views to the toolbar, and inflate then
        // returns the toolbar itself, so rootView is this view.
        rootView = LayoutInflater.from(context).inflate(R.layout.amall_toolbar_layout, this);
        bar_relative = (RelativeLayout) rootView.findViewById(R.id.bar_relative);
        left_images = (ImageView) rootView.findViewById(R.id.left_images);
        title_text = (TextView) rootView.findViewById(R.id.title_text);
        right_images = (ImageView) rootView.findViewById(R.id.right_images);
        right_two_images = (ImageView) rootView.findViewById(R.id.right_two_images);
        right_text = (TextView) rootView.findViewById(R.id.right_text);
        line_view = rootView.findViewById(R.id.line_view);
    }

    /**
     * 控件右边文字
     *
     * @param status
     * @param color
     */
    public void setRightStatus(boolean status, int color) {
        // A disabled view does not fire its click listener, so status also turns the right text's
        // listener on or off.
        right_text.setTextColor(color);
        right_text.setEnabled(status);
    }

    /**
     * 控件左边点击事件
     *
     * @param listener
     */
    public void setBackListener(final OnClickListener listener) {
        left_images.setOnClickListener(listener);
    }

    /**
     * 右边第一张图片点击事件
     *
     * @param listener
     */
    public void setRightBackListener(final OnClickListener listener) {
        right_images.setOnClickListener(listener);
    }

    /**
     * 右边第二张图片点击事件
     *
     * @param listener
     */
    public void setRightTwoBackListener(final OnClickListener listener) {
        right_two_images.setOnClickListener(listener);
    }

    /**
     * 右边文字点击事件
     *
     * @param listener
     */
    public void setRightTextListener(final OnClickListener listener) {
        right_text.setOnClickListener(listener);

    }

    /**
     * 标题
     *
     * @param title
     */
    public void setTitles(String title) {
        // Unlike initAttr, this always shows the title, even when given an empty string.
        title_text.setVisibility(View.VISIBLE);
        title_text.setText(title);
    }

    /**
     * 控件右边内容
     */
    public void setRightText(final String text) {
        // Changes only the text; the view's visibility stays as it is.
        right_text.setText(text);

    }

    public void setTitleTextColorWhite() {
        title_text.setTextColor(Color.WHITE);
    }

    public void setLeftImage(int leftImage) {
        left_images.setImageResource(leftImage);
    }

    /**
     * Makes the image visible, which attribute setup only does when an id was given.
     */
    public void setRightImage(int rightImage) {
        right_images.setVisibility(View.VISIBLE);
        right_images.setImageResource(rightImage);

    }

    public void setRightTwoImage(int rightTwoImage) {
        right_two_images.setVisibility(View.VISIBLE);
        right_two_images.setImageResource(rightTwoImage);
    }

    /**
     * alpha is used directly as the 0–255 alpha channel of white and is truncated by the cast; for
     * example, 127.9 gives 127, a half-transparent white. The divider is hidden as well.
     */
    public void setBackGround(float alpha) {
        bar_relative.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        line_view.setVisibility(GONE);
    }
}
