/*
 * Holds seven strings for one order entry, all supplied together through the constructor and
 * changeable afterwards through setters. ShopOrderNewDataBean carries an instance as its
 * bottomBean.
 */
package com.zx.amall.bean.shopBean;

public class ShopOrderBottomBean {
    private String buypho;
    private String buyNick;
    private String address;
    private String buyaddress;
    /**
     * mDate is stored as a plain String, so no date parsing or checking happens here.
     */
    private String mDate;
    /**
     * jdStatus and tid also appear in ShopOrderHeadBean. Nothing here links the two copies.
     */
    private String jdStatus;
    private String tid;

    /**
     * Arguments are assigned in declaration order. All seven are Strings, so two swapped arguments
     * at a call site still compile and land in the wrong fields.
     */
    public ShopOrderBottomBean(String buypho, String buyNick, String address, String buyaddress, String mDate, String jdStatus, String tid) {
        this.buypho = buypho;
        this.buyNick = buyNick;
        this.address = address;
        this.buyaddress = buyaddress;
        this.mDate = mDate;
        this.jdStatus = jdStatus;
        this.tid = tid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBuyNick() {
        return buyNick;
    }

    public void setBuyNick(String buyNick) {
        this.buyNick = buyNick;
    }

    public String getBuyaddress() {
        return buyaddress;
    }

    public void setBuyaddress(String buyaddress) {
        this.buyaddress = buyaddress;
    }

    public String getmDate() {
        return mDate;
    }

    public void setmDate(String mDate) {
        this.mDate = mDate;
    }

    public String getJdStatus() {
        return jdStatus;
    }

    public void setJdStatus(String jdStatus) {
        this.jdStatus = jdStatus;
    }

    public String getBuypho() {
        return buypho;
    }

    public void setBuypho(String buypho) {
        this.buypho = buypho;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

}
