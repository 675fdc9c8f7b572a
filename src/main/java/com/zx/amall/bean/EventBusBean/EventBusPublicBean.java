/*
 * Mutable payload object that carries a keyword, a second keyword, an int id, a Uri and a list of
 * AllPersonBean.ListBean entries. Callers fill only the fields they need, through setters or the
 * one-argument constructor, and read them back with the matching getters.
 */
package com.zx.amall.bean.EventBusBean;

import android.net.Uri;

import com.zx.amall.bean.shopBean.shopbook.AllPersonBean;

import java.util.List;

public class EventBusPublicBean {
    private String keyword;
    /**
     * Unset reference fields stay null and id stays 0 until a setter assigns them.
     */
    private List<AllPersonBean.ListBean> list;
    private Uri uri;
    private String keyword2;
    private int id;

    public List<AllPersonBean.ListBean> getlist() {
        return list;
    }

    public void setlist(List<AllPersonBean.ListBean> list) {
        this.list = list;
    }

    public Uri geturi() {
        return uri;
    }

    public void seturi(Uri uri) {
        this.uri = uri;
    }

    public String getKeyword2() {
        return keyword2;
    }

    public void setKeyword2(String keyword2) {
        this.keyword2 = keyword2;
    }

    public EventBusPublicBean() {
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public EventBusPublicBean(String keyword) {
        this.keyword = keyword;
    }

    public void setkeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getkeyword() {
        return keyword;
    }

}
