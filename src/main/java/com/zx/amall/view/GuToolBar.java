/*
 * Builds a title bar from public_gu_toolbar with a left image, a center title, an arrow image
 * beside the title, and a right text and right image. The XML constructor sets them from
 * attributes, and the methods change titles, icons, visibility and click listeners afterwards.
 * When the right text or right image attribute is absent, the constructor leaves the visibility
 * the layout file gives rather than hiding it.
 */
package com.zx.amall.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zx.amall.R;

public class GuToolBar extends LinearLayout {
    private TextView gu_center_title;
    private ImageView gu_left_image;
    private ImageView imges_zkbottom;
    private TextView gu_right_text;
    private ImageView mRight_image;

    public GuToolBar(Context context) {
        super(context);
    }

    public GuToolBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.public_gu_toolbar,this,true);

        gu_center_title = (TextView)view.findViewById(R.id.gu_center_title);
        gu_left_image = (ImageView)view.findViewById(R.id.gu_left_image);
        imges_zkbottom = (ImageView) view.findViewById(R.id.imges_zkbottom);
        gu_right_text = (TextView)view.findViewById(R.id.gu_right_text);
        mRight_image = (ImageView)view.findViewById(R.id.right_image);

        // Attribute indices are positions in R.styleable.public_gu_toolbar_item.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs,R.styleable.public_gu_toolbar_item);

        CharSequence text = mTypedArray.getText(0);
        CharSequence right_text = mTypedArray.getText(2);
        Boolean imagegone = mTypedArray.getBoolean(3,false);
        Boolean imageVisible = mTypedArray.getBoolean(4,false);

        // Index 5 is the right image; 0 means none was set, and the view keeps its layout-defined
        // visibility.
        int rightimageRes = mTypedArray.getResourceId(5,0);
        if (rightimageRes!=0){
            mRight_image.setImageResource(rightimageRes);
            mRight_image.setVisibility(VISIBLE);
        }
        if (text != null){
            gu_center_title.setText(text);
        }

        // The left image shows by default; false makes it INVISIBLE, which keeps its space in the
        // bar.
        Boolean imageboole = mTypedArray.getBoolean(1,true);
        if (imageboole){
            gu_left_image.setVisibility(VISIBLE);
        }else{
            gu_left_image.setVisibility(INVISIBLE);
        }

        if (right_text != null){
            gu_right_text.setText(right_text);
            gu_right_text.setVisibility(VISIBLE);
        }

        // The arrow beside the title is hidden unless index 4 is true.
        if (imageVisible){
            imges_zkbottom .setVisibility(VISIBLE);
        }else{
            imges_zkbottom .setVisibility(GONE);
        }

        mTypedArray.recycle();//使用完此对象，需要调用回收 释放资源
    }

    public void setLeftImageClickListener(OnClickListener listener){
        gu_left_image.setOnClickListener(listener);
    }

    public void setTitleClickListener(OnClickListener listener){
        gu_center_title.setOnClickListener(listener);
    }

    /**
     * Changes only the arrow icon and the title; the arrow's visibility stays as the constructor
     * set it. Passing true picks zk_bottom and false picks zk_bottom_top.
     */
    public void setTitleRightImages(boolean visible,String title){
        gu_center_title.setText(title);
        if (visible){
            imges_zkbottom .setImageResource(R.mipmap.zk_bottom);
        }else{
            imges_zkbottom .setImageResource(R.mipmap.zk_bottom_top);
        }
    }

    public void setRightImagesGone(){
        mRight_image.setVisibility(GONE);
    }

    public void setRightTextGone(){
        gu_right_text.setVisibility(GONE);
    }

    public void setCenterTitle(String text){
        gu_center_title.setText(text);
        gu_center_title.setVisibility(VISIBLE);
    }

    public void setLeftImageRes(int imageRes){
        gu_left_image.setImageResource(imageRes);
    }

    /**
     * Setting an image also shows the right image, undoing setRightImagesGone or
     * setrightimagegone.
     */
    public void setrightImageRes(int imageRes){
        mRight_image.setImageResource(imageRes);
        mRight_image.setVisibility(VISIBLE);
    }

    public void setrightimagegone(){
        mRight_image.setVisibility(GONE);
    }

    /**
     * Unlike setRightText, this also makes the right text visible.
     */
    public void setrighttext(String text){
        gu_right_text.setVisibility(VISIBLE);
        gu_right_text.setText(text);
    }

    public void setRightImageClickListener(OnClickListener listener){
        mRight_image.setOnClickListener(listener);
    }

    public void setrighttextClickListener(OnClickListener listener){
        gu_right_text.setOnClickListener(listener);
    }

    public String getRightText(){
        String text = gu_right_text.getText().toString();
        return text;
    }

    /**
     * Leaves visibility unchanged, so text set here stays hidden while the right text is GONE.
     */
    public void setRightText(String text){
        gu_right_text.setText(text);
    }

    public void setRightTextColor(int color){
        gu_right_text.setTextColor(color);
    }
}
