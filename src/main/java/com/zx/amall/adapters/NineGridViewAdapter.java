/*
 * Shows a list of image addresses as grid cells, each loaded with Glide, and responds to taps on
 * those cells. A tap on the last cell opens the Matisse picker for up to nine items with request
 * code 1000, so the picked result arrives at the activity passed in. A tap on any other cell
 * builds an ImageViewDialog for that image and shows it. setImageInfoList swaps in a new list and
 * redraws the grid.
 */
package com.zx.amall.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zx.amall.R;
import com.zx.amall.view.ImageViewDialog;

import java.util.ArrayList;
import java.util.List;

public class NineGridViewAdapter extends BaseAdapter {

    /**
     * The empty list is replaced by the one passed to the constructor.
     */
    private List<String> list = new ArrayList<>();

    private Context context;
    private Activity activity;
    /**
     * Holds only the most recently opened preview dialog.
     */
    private Dialog dialog;

    public NineGridViewAdapter(Activity activity, Context context, List<String> list) {
        this.activity = activity;
        this.context = context;
        this.list = list;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates a cell only when no recycled view is offered, and keeps the holder in the
        // view's tag so later binds skip findViewById.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_nine_photo, parent, false);
            holder = new ViewHolder();
            holder.iv_center_image = convertView.findViewById(R.id.iv_center_image);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The placeholder shows until Glide finishes loading, and stays if the load fails.
        Glide.with(context).load(list.get(position)).placeholder(R.mipmap.ewm_tt).into(holder.iv_center_image);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The last position acts as the add cell. For example, with four entries position
                // 3 opens the picker and positions 0 to 2 open the preview.
                if (position == list.size() - 1) {
                    Matisse.from(activity)
                            .choose(MimeType.allOf())
                            .countable(true)
                            .maxSelectable(9)
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.85f)
                            .imageEngine(new GlideEngine())
                            .forResult(1000);
                } else {
                    // A new dialog is built on each tap, replacing the field's previous one.
                    init(position);
                    dialog.show();

                }
            }
        });
        return convertView;
    }

    private void init(int position) {
        dialog = new ImageViewDialog(context, activity, list.get(position));

    }

    /**
     * Keeps the given list object itself, then refreshes so getCount and getView read the new
     * entries.
     */
    public void setImageInfoList(List<String> images) {
        this.list = images;
        notifyDataSetChanged();
    }

    private class ViewHolder {
        ImageView iv_center_image;
    }
}
