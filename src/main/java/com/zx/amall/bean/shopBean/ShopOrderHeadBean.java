/*
 * Holds three strings, isonline, jdStatus and tid, passed together to the constructor.
 * ShopOrderNewDataBean carries an instance as its headBean.
 */
package com.zx.amall.bean.shopBean;

public class ShopOrderHeadBean {
    private String isonline;
    private String jdStatus;
    private String tid;

    /**
     * Argument order matches field order. All three are Strings, so a swapped argument still
     * compiles silently.
     */
    public ShopOrderHeadBean(String isonline, String jdStatus, String tid) {
        this.isonline = isonline;
        this.jdStatus = jdStatus;
        this.tid = tid;
    }

    public String getIsonline() {
        return isonline;
    }

    public void setIsonline(String isonline) {
        this.isonline = isonline;
    }

    public String getJdStatus() {
        return jdStatus;
    }

    public void setJdStatus(String jdStatus) {
        this.jdStatus = jdStatus;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

}
