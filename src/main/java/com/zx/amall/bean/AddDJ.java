/*
 * Carries the details of a saved form as seven string fields with getters and setters and no
 * logic. Every value, including position and isRemove, is text, so any reader has to parse it.
 */
package com.zx.amall.bean;

/**
 * Event posted by the form page under "addDJ" and "modifyDJ": the form saved from the web page.
 */
public class AddDJ {
    private String id;
    private String type;
    private String bilsNodes;
    private String tid;
    private String name;
    /**
     * Held as text, not a number; a reader converts it before using it as an index.
     */
    private String position;
    /**
     * A string, not a boolean; it is compared as text.
     */
    private String isRemove;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBilsNodes() {
        return bilsNodes;
    }

    public void setBilsNodes(String bilsNodes) {
        this.bilsNodes = bilsNodes;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getIsRemove() {
        return isRemove;
    }

    public void setIsRemove(String isRemove) {
        this.isRemove = isRemove;
    }
}
