/*
 * Holds one page of work-matter rows: a status string, an object carrying the total page count,
 * and the list of rows. The layout mirrors the review and complaint pages, with the same
 * ObjectBean shape declared again as its own nested class rather than shared. Each member is a
 * plain getter and setter pair, so null or missing values pass through untouched.
 */
package com.zx.amall.bean.shopBean;

import java.util.List;

/**
 * Answer of workmattersList: one page of work matters.
 */
public class ShopProjectMatterBean {
    private String status;
    private ObjectBean object;
    private List<ListBean> list;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
         * Primitive int: if the reply omits it, the count is 0, not null.
         */
        private int totalPage;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }
    }

    /**
     * Each row carries two separate status strings, workStatus and jdStatus, alongside type; the
     * class keeps them independent and attaches no meaning to their values.
     */
    public static class ListBean {
        /**
         * id and tid are distinct strings, and neither is checked for presence.
         */
        private String id;
        private String tid;
        private String type;
        private String workStatus;
        private String jdStatus;
        private String userName;
        private String projectName;
        /**
         * A primitive long; it stays 0 when unset.
         */
        private long createTime;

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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getWorkStatus() {
            return workStatus;
        }

        public void setWorkStatus(String workStatus) {
            this.workStatus = workStatus;
        }

        public String getJdStatus() {
            return jdStatus;
        }

        public void setJdStatus(String jdStatus) {
            this.jdStatus = jdStatus;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
