package com.zx.amall.bean;

/**
 * Plain answer of most calls: status "200" on success, the server's message, and one value in object (a tid, a url or file names, as the call defines).
 */
public class publicBean {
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
