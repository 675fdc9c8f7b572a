/*
 * Status and message sit beside object, which here is a plain String rather than a nested type, so
 * the order text passes unchanged to whatever reads getObject.
 */
package com.zx.amall.bean;

/**
 * Answer of aliPayRecharge: the signed order string in object.
 */
public class RechargeActivityBean {
    private String status;
    private String message;
    private String object;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }
}
