/*
 * Holds a status, a message and one nested ObjectBean with the new form's id, bilsName and
 * bilsNodes. It has plain getters and setters and no checks.
 */
package com.zx.amall.bean;

/**
 * Answer of addBilsOrder: the form just added.
 */
public class AddDjBean {
    /**
     * Text, not a number or boolean, so it is compared as a string.
     */
    private String status;
    private String message;
    /**
     * Stays null until setObject is called.
     */
    private ObjectBean object;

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

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Static, so it can be created without an outer AddDjBean.
     */
    public static class ObjectBean {
        private String id;
        private String bilsName;
        private String bilsNodes;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBilsName() {
            return bilsName;
        }

        public void setBilsName(String bilsName) {
            this.bilsName = bilsName;
        }

        public String getBilsNodes() {
            return bilsNodes;
        }

        public void setBilsNodes(String bilsNodes) {
            this.bilsNodes = bilsNodes;
        }
    }
}
