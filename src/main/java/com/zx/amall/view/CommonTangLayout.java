/*
 * Builds a row from the common_tt_layout resource with an optional icon, a label and a right-hand
 * text, filled from two XML attributes at inflation. Afterwards the right text is set through one
 * of two setters, and each also fixes its color. Only the two-argument constructor inflates, so
 * the setters need a view created from XML.
 */
package com.zx.amall.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zx.amall.R;

//自定制带TextView的布局
public class CommonTangLayout extends RelativeLayout {

    private RelativeLayout mRootView;
    private ImageView mImageView;
    private TextView mTextView;
    private TextView mRightTextView;
    private Drawable mImg;



    public CommonTangLayout(Context context) {
        super(context);
    }

    public CommonTangLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this as root attaches the children to this view and returns it, so
        // mRootView is this layout itself.
        mRootView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.common_tt_layout,this);
        mImageView = (ImageView) mRootView.findViewById(R.id.image);
        mTextView = (TextView) mRootView.findViewById(R.id.text);
        mRightTextView = (TextView) mRootView.findViewById(R.id.right_text);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs,R.styleable.CommonTangLayout);

        // Index 0 of the styleable holds the icon; 0 means no resource was given, which later
        // hides the image.
        int resourceId = mTypedArray.getResourceId(0, 0);

        String str = mTypedArray.getString(1);
        if (resourceId!=0) {
            mImg = context.getResources().getDrawable(resourceId);
        }
        mTypedArray.recycle();//使用完此对象，需要调用回收 释放资源

        if (mImg!=null){
            mImageView.setImageDrawable(mImg);
        }else{
            mImageView.setVisibility(GONE);
        }

        // A missing or empty string leaves whatever text the layout file defines.
        if (str != null && !str.equals("")){
            mTextView.setText(str);
        }
    }

    public void setmRightTextBlack(String str){
        mRightTextView.setText(str);
        mRightTextView.setTextColor(Color.parseColor("#FF5B5E7B"));
    }

    public void setmRightTextGray(String str){
        mRightTextView.setText(str);
        mRightTextView.setTextColor(Color.parseColor("#FF8D91AC"));
    }
}
