/*
 * Carries the ids, share url, an images string, a View and a list of picked MediaBean items
 * between screens. Every setter stores the reference it receives and every getter returns that
 * same reference.
 */
package com.zx.amall.bean.EventBusBean;

import android.view.View;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import java.util.List;

/**
 * Event between the project progress screens and the image preview: the post, its share url, its images and the picked pictures.
 */
public class EventBusUpLoadBean {
    private String pid;
    private String userId;
    private String shareUrl;
    private String images;
    /**
     * Holding the View keeps it, and through it its Context, reachable for as long as this object
     * is referenced.
     */
    private View view;
    /**
     * The list is stored by reference, not copied, so changes the sender makes to it after posting
     * are seen by the reader.
     */
    private List<MediaBean> bitmapData;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public List<MediaBean> getBitmapData() {
        return bitmapData;
    }

    public void setBitmapData(List<MediaBean> bitmapData) {
        this.bitmapData = bitmapData;
    }
}
