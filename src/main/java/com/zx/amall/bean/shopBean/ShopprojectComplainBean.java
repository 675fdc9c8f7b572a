/*
 * Holds one page of complaint rows with a status, a message, an object holding the page count, and
 * the list itself. It has the fullest envelope of the paged replies here, carrying both status and
 * message. Each row keeps its own context next to the pair fbImage and fbContext, all as
 * independent strings. Every member is a plain getter and setter with no checks.
 */
package com.zx.amall.bean.shopBean;

import java.util.List;

/**
 * Answer of queryProjectTS: one page of complaints.
 */
public class ShopprojectComplainBean {
    private String status;
    private String message;
    private ObjectBean object;
    /**
     * Null if the reply carries no rows; no empty list is substituted.
     */
    private List<ListBean> list;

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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ObjectBean {
        /**
         * The page count as a primitive int; an absent value becomes 0.
         */
        private int totalPage;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }
    }

    public static class ListBean {
        private String id;
        private String tid;
        /**
         * fbImage and fbContext sit beside context as separate fields; the class never merges or
         * falls back between them.
         */
        private String fbImage;
        private String projectName;
        private String fbContext;
        private String userName;
        private String context;
        /**
         * Primitive long; 0 when the reply leaves it out.
         */
        private long createTime;
        /**
         * isStatus and jdStatus are two independent status strings; no value range is enforced
         * here.
         */
        private String isStatus;
        private String jdStatus;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getFbImage() {
            return fbImage;
        }

        public void setFbImage(String fbImage) {
            this.fbImage = fbImage;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getFbContext() {
            return fbContext;
        }

        public void setFbContext(String fbContext) {
            this.fbContext = fbContext;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getIsStatus() {
            return isStatus;
        }

        public void setIsStatus(String isStatus) {
            this.isStatus = isStatus;
        }

        public String getJdStatus() {
            return jdStatus;
        }

        public void setJdStatus(String jdStatus) {
            this.jdStatus = jdStatus;
        }
    }
}
