/*
 * Shows a grid of repair images from a list of image strings, and Glide loads each one into its
 * row. Tapping an image first builds a new ImageViewDialog for that entry through init, then shows
 * it. The single dialog field is replaced on every tap. setData swaps the list and refreshes the
 * grid; until it is called the list is empty and no rows appear.
 */
package com.zx.amall.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zx.amall.R;
import com.zx.amall.view.ImageViewDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 工程维修图片展示
 */

public class RepairImageAdapter extends RecyclerView.Adapter {

    /**
     * Image sources, each passed unchanged to Glide.load and to the dialog.
     */
    private List<String> split = new ArrayList<>();

    private Context context;
    /**
     * Holds the most recently opened dialog, and init overwrites it on every tap.
     */
    private Dialog dialog;
    private Activity activity;

    public RepairImageAdapter(Context context,Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null root, so the item layout's root layout_ attributes are not applied
        // and the layout manager supplies default parameters.
        View view = View.inflate(parent.getContext(), R.layout.repair_grid_view_item_layout, null);
        RepairImageAdapter.ViewHolder viewHolder = new RepairImageAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Glide requests are tied to the context given to the constructor, not to the parent view.
        Glide.with(context).load(split.get(position)).into(viewHolder.imageView);
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // init has to run before show because it creates the dialog for the tapped
                // position.
                init(position);
                dialog.show();
            }
        });
    }
    private void init(int position){
        dialog = new ImageViewDialog(context,activity,split.get(position));
    }

    @Override
    public int getItemCount() {
        return split.size();
    }

    public void setData(List<String> splitValue) {
        this.split = splitValue;
        notifyDataSetChanged();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(View view) {
            super(view);

            imageView = (ImageView) view.findViewById(R.id.iv_img);
        }
    }
}
