/*
 * Holds one step record. All five values are set once in the constructor and afterwards only read,
 * since the class has no setters.
 */
package com.zx.amall.bean.shopBean;

/**
 * One step of a work matter as ShopPMDetailsActivity lists it.
 */
public class MatterChildBean {
    private String name;
    /**
     * time is a long. status and type are kept as text, and this class attaches no meaning to
     * their values.
     */
    private long time;
    private String status;
    private String projectSuggest;
    private String type;

    public MatterChildBean(String name, long time, String status, String projectSuggest, String type) {
        this.name = name;
        this.time = time;
        this.status = status;
        this.projectSuggest = projectSuggest;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }

    public String getProjectSuggest() {
        return projectSuggest;
    }

    public String getType() {
        return type;
    }
}
