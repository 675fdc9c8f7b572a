/*
 * Pairs two URL strings, allUrl and url, set through the constructor or the setters and returned
 * unchanged; nothing derives one from the other or checks either.
 */
package com.zx.amall.bean;

public class ImgNativeListBean {
    private String allUrl;
    private String url;

    public ImgNativeListBean(String allUrl, String url) {
        this.allUrl = allUrl;
        this.url = url;
    }

    public String getAllUrl() {
        return allUrl;
    }

    public void setAllUrl(String allUrl) {
        this.allUrl = allUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
