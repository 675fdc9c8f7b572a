/*
 * Only passes the context and image list to NineGridViewClickAdapter; all other behaviour comes
 * from that base class.
 */
package com.zx.amall.adapters;

import android.content.Context;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.List;

/**
 * 点击图片预览: nine-grid adapter whose tapped image opens large.
 */
public class MyNineGridViewClickAdapter extends NineGridViewClickAdapter {
    public MyNineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
    }
}
