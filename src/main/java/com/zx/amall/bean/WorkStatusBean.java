/*
 * Pairs a title string with an integer count, both given at construction. With no no-argument
 * constructor, every instance starts with both values supplied.
 */
package com.zx.amall.bean;

public class WorkStatusBean {
    private String titles;
    private int workNum;

    public WorkStatusBean(String titles, int workNum) {
        this.titles = titles;
        this.workNum = workNum;
    }

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public int getWorkNum() {
        return workNum;
    }

    public void setWorkNum(int workNum) {
        this.workNum = workNum;
    }

}
