/*
 * Holds two strings, isPass and whyPass, read and written through plain accessors. Both stay null
 * until set.
 */
package com.zx.amall.bean;

public class PassWhyBean {

    private String isPass;
    private String whyPass;

    public String getIsPass() {
        return isPass;
    }

    public void setIsPass(String isPass) {
        this.isPass = isPass;
    }

    public String getWhyPass() {
        return whyPass;
    }

    public void setWhyPass(String whyPass) {
        this.whyPass = whyPass;
    }
}
