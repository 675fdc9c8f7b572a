/*
 * Backs an upload grid with the picked media plus one trailing cell. getCount is size + 1, and
 * getItem returns null for the last position. getView draws either the item's big thumbnail file
 * or the add icon. The list is held by reference, so changes the caller makes show on the next
 * redraw.
 */
package com.zx.amall.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zx.amall.R;

import java.io.File;
import java.util.ArrayList;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

/**
 * 上传图片宫格: the chosen images, then one "add" cell at position == size that the screen answers
 * by opening the picker.
 */
public class UpLoadingImageAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<MediaBean> list;
    /**
     * Drawable resource for the add cell; the two-argument constructor uses add_images_six.
     */
    private int addIcon;

    public UpLoadingImageAdapter(Context context, ArrayList<MediaBean> list) {
        this(context, list, R.mipmap.add_images_six);
    }

    public UpLoadingImageAdapter(Context context, ArrayList<MediaBean> list, int addIcon) {
        this.context = context;
        this.list = list;
        this.addIcon = addIcon;
    }

    @Override
    public int getCount() {
        // The extra 1 is the add cell: 3 images give 4 cells, and an empty list gives just the add
        // cell.
        return list.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for the add cell, which has no media behind it.
        return position < list.size() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_upload_image, parent, false);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.iv_upload_image);
        // Positions below size are images. Position == size is always the add cell, as getCount
        // never goes past it.
        if (position < list.size()) {
            Glide.with(context).load(new File(list.get(position).getThumbnailBigPath())).centerCrop().into(image);
        } else {
            // Clearing first stops a pending load from a recycled cell's earlier image from
            // landing later and covering the icon.
            Glide.clear(image);
            image.setImageResource(addIcon);
        }
        return convertView;
    }
}
