package com.zx.amall.bean;

/**
 * Answer of getYuFuJinE: the prepaid amount of a repair order in object.
 */
public class YuFuJinEBean {
    private String object;

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }
}
