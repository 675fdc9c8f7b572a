/*
 * Holds a single work-matter record inside one object wrapper, with no status, message or paging
 * fields around it. The record gathers the ids of the people involved, the project texts, two
 * status strings and two long times. Every member is a plain getter and setter pair, so a reader
 * must check object for null before reading through it.
 */
package com.zx.amall.bean.shopBean;

/**
 * Answer of queryWorkmatters: one work matter.
 */
public class WorkMattersDetailsBean {
    /**
     * The only top-level field; getObject returns it as stored, so a reply without it yields null.
     */
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {
        /**
         * sgId, applyUserId, zjUserId and tid are separate id strings; the class does not link or
         * validate them against each other.
         */
        private String sgId;
        private String type;
        private String workStatus;
        private String applyUserId;
        private String zjUserId;
        /**
         * zjName is stored next to zjUserId, so a name is available without a lookup; the two are
         * not kept in sync here.
         */
        private String zjName;
        private String projectName;
        /**
         * projectName, projectTitle and projectSuggest are three independent texts; none falls
         * back to another when empty.
         */
        private String projectTitle;
        private String projectSuggest;
        private String tid;
        private String buyaddress;
        private String jdStatus;
        /**
         * createTime and updateTime are primitive longs, so an absent value reads as 0 rather than
         * null.
         */
        private long createTime;
        private long updateTime;

        public String getSgId() {
            return sgId;
        }

        public void setSgId(String sgId) {
            this.sgId = sgId;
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

        public String getApplyUserId() {
            return applyUserId;
        }

        public void setApplyUserId(String applyUserId) {
            this.applyUserId = applyUserId;
        }

        public String getZjUserId() {
            return zjUserId;
        }

        public void setZjUserId(String zjUserId) {
            this.zjUserId = zjUserId;
        }

        public String getZjName() {
            return zjName;
        }

        public void setZjName(String zjName) {
            this.zjName = zjName;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getProjectTitle() {
            return projectTitle;
        }

        public void setProjectTitle(String projectTitle) {
            this.projectTitle = projectTitle;
        }

        public String getProjectSuggest() {
            return projectSuggest;
        }

        public void setProjectSuggest(String projectSuggest) {
            this.projectSuggest = projectSuggest;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getBuyaddress() {
            return buyaddress;
        }

        public void setBuyaddress(String buyaddress) {
            this.buyaddress = buyaddress;
        }

        public String getJdStatus() {
            return jdStatus;
        }

        public void setJdStatus(String jdStatus) {
            this.jdStatus = jdStatus;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
