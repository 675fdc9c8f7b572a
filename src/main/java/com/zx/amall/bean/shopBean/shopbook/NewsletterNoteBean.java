/*
 * Holds three int fields, builderNum, friendNum and status, with plain accessors. As primitives
 * they default to 0 rather than null when never set, so an unset count reads as zero.
 */
package com.zx.amall.bean.shopBean.shopbook;

public class NewsletterNoteBean {

    private int builderNum;
    private int friendNum;
    private int status;

    public int getBuilderNum() {
        return builderNum;
    }

    public void setBuilderNum(int builderNum) {
        this.builderNum = builderNum;
    }

    public int getFriendNum() {
        return friendNum;
    }

    public void setFriendNum(int friendNum) {
        this.friendNum = friendNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
