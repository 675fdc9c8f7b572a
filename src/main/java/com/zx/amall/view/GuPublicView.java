/*
 * Provides a configurable form row inflated from public_view_item: a left label and icon, an
 * editable center field, a fixed center text, and on the right a text, an image and a text beside
 * that image. The two-argument constructor fills each part from XML attributes and hides the parts
 * that are absent. The public methods later change text, color, size, icons, listeners and the
 * field's input type. Setters that write content also make that part visible, so a part hidden at
 * inflation can be shown later.
 */
package com.zx.amall.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zx.amall.R;

public class GuPublicView extends LinearLayout {
    private TextView mLeft_text;
    private EditText mCenter_edit;
    private ImageView mRight_image;
    private TextView mRight_text;
    private ImageView mLeft_image;
    private TextView mCenten_text;
    private TextView mRightTextToRightImage;

    public GuPublicView(Context context) {
        super(context);
    }

    public GuPublicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this places the row's children directly inside this LinearLayout.
        View view = inflater.inflate(R.layout.public_view_item,this,true);

        mLeft_text = (TextView)view.findViewById(R.id.left_text);
        mCenter_edit = (EditText)view.findViewById(R.id.center_edit);
        mRight_image = (ImageView)view.findViewById(R.id.right_image);
        mRight_text = (TextView)view.findViewById(R.id.right_text);
        mLeft_image = (ImageView)view.findViewById(R.id.left_image);
        mCenten_text = (TextView)view.findViewById(R.id.centen_text);
        mRightTextToRightImage = (TextView) view.findViewById(R.id.right_text_to_right_image);

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs,R.styleable.public_gu_view);
        // Indices are positions in R.styleable.public_gu_view, so reordering that declaration
        // changes which attribute each read picks up.
        CharSequence left_text = mTypedArray.getText(0);
        if (left_text != null){
            mLeft_text.setText(left_text);
            mLeft_text.setVisibility(VISIBLE);
        }else{
            mLeft_text.setVisibility(GONE);
        }

        CharSequence center_text = mTypedArray.getText(5);
        if (center_text != null){
            // The attribute becomes the field's hint, not its text, so getCentertext stays empty
            // until the user types or setCenterEdit runs.
            mCenter_edit.setHint(center_text);
            mCenter_edit.setVisibility(VISIBLE);
        }else{
            mCenter_edit.setVisibility(GONE);
        }

        int img1 = mTypedArray.getResourceId(6, 0);
        if (img1!=0) {
            mRight_image.setImageResource(img1);
            mRight_image.setVisibility(VISIBLE);
        }else{
            // Unlike the other parts, a missing right image becomes INVISIBLE rather than GONE, so
            // it keeps its space and the right side does not shift when setRight_imageRes shows it
            // later.
            mRight_image.setVisibility(INVISIBLE);
        }

        int img2 = mTypedArray.getResourceId(7, 0);
        if (img2!=0) {
            mLeft_image.setImageResource(img2);
            mLeft_image.setVisibility(VISIBLE);
        }else{
            mLeft_image.setVisibility(GONE);
        }

        CharSequence right_text = mTypedArray.getText(1);
        if (right_text != null){
            mRight_text.setText(right_text);
            mRight_text.setVisibility(VISIBLE);
        }else{
            mRight_text.setVisibility(GONE);
        }

        CharSequence right_text_to_image = mTypedArray.getText(2);
        if (right_text_to_image != null) {
            mRightTextToRightImage.setText(right_text_to_image);
            mRightTextToRightImage.setVisibility(VISIBLE);
        } else{
            mRightTextToRightImage.setVisibility(GONE);
        }

        CharSequence center_texten = mTypedArray.getText(3);
        if (center_texten != null){
            mCenten_text.setText(center_texten);
            mCenten_text.setVisibility(VISIBLE);
        }else{
            mCenten_text.setVisibility(GONE);
        }

        mTypedArray.recycle();//使用完此对象，需要调用回收 释放资源
    }

    public void setRight_imageClickListener(OnClickListener listener){
        mRight_image.setOnClickListener(listener);
    }

    public void setRight_imageRes(int imageRes){
        mRight_image.setImageResource(imageRes);
        mRight_image.setVisibility(VISIBLE);
    }

    public void setInputType(int inputType){
        mCenter_edit.setInputType(inputType);
    }

    public int getInputType(){
        return mCenter_edit.getInputType();
    }

    public void setCenterEdit(String text){
        mCenter_edit.setText(text);
    }

    /**
     * Returns the field's live Editable, so later typing shows up in it; call toString for a fixed
     * snapshot.
     */
    public Editable getCentertext(){
        return mCenter_edit.getText();
    }

    public void setrequestFocus(){
        mCenter_edit.requestFocus();
    }

    public void setLeftTextGone(){
        mLeft_text.setVisibility(GONE);
    }

    public void setLeftText(String leftText,int leftTextColor,int leftTextSizeUnitSp){
        mLeft_text.setVisibility(VISIBLE);
        mLeft_text.setText(leftText);
        mLeft_text.setTextColor(leftTextColor);
        // The size is taken in sp, so 14 means 14 scaled pixels that follow the user's font scale.
        mLeft_text.setTextSize(TypedValue.COMPLEX_UNIT_SP,leftTextSizeUnitSp);
    }

    public void setRightTextColor(int color){
        mRight_text.setTextColor(color);
    }

    public void setRightTextsize(int size){
        mRight_text.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
    }

    public void setRightText(String rightText){
        mRight_text.setText(rightText);
        mRight_text.setVisibility(VISIBLE);
    }

    public String getRightText(){
        String text = mRight_text.getText().toString();
        return text;
    }

    public TextView getRightTextView(){
        // Fetching the view also makes it visible, even if the XML left it hidden.
        mRight_text.setVisibility(VISIBLE);
        return mRight_text;
    }

    public ImageView getRightImageView(){
        return mRight_image;
    }

    public void setRightTextDrawable(int rid){
        Drawable nav_up=getResources().getDrawable(rid);
        // setCompoundDrawables draws a drawable only within its bounds, so they are set to the
        // intrinsic size first; the drawable goes in the end (right) slot.
        nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getIntrinsicHeight());
        mRight_text.setCompoundDrawables(null, null, nav_up, null);
    }
    /*
    * 设置点击监听
    * */
    public void setRight_textClickListener(OnClickListener listener){
        mRight_text.setOnClickListener(listener);
    }
    /*
    * 设置字的颜色
    * */
    public void setCenter_textcolor(int color){
        mCenten_text.setTextColor(color);
    }
    /*
    * 设置字的大小
    * */
    public void setCenter_textsize(int size){
        // Size is in sp, as in setLeftText and setRightTextsize.
        mCenten_text.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
    }

    public void setRightTextToRightImage(String text){
        mRightTextToRightImage.setText(text);
        mRightTextToRightImage.setVisibility(VISIBLE);
    }
}
