/*
 * Fixed once built: the two constructors fill the fields and only getters follow, so a row's
 * values cannot change after creation and there is no way to set allowOperation later.
 */
package com.zx.amall.bean;

/**
 * A form as the work screens list it locally.
 */
public class BilsNativeListBean {
    private String bilsH5;
    private String id;
    private String name;
    private String isRemove;
    private String allowOperation;

    /**
     * Leaves allowOperation unassigned, so getAllowOperation returns null for every row made
     * through this constructor.
     */
    public BilsNativeListBean(String bilsH5, String id, String name, String isRemove) {
        this.bilsH5 = bilsH5;
        this.id = id;
        this.name = name;
        this.isRemove = isRemove;
    }

    /**
     * Same as the four-argument form, plus allowOperation, the only way to give that field a
     * value.
     */
    public BilsNativeListBean(String bilsH5, String id, String name, String isRemove, String allowOperation) {
        this.bilsH5 = bilsH5;
        this.id = id;
        this.name = name;
        this.isRemove = isRemove;
        this.allowOperation = allowOperation;
    }

    public String getBilsH5() {
        return bilsH5;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIsRemove() {
        return isRemove;
    }

    public String getAllowOperation() {
        return allowOperation;
    }
}
