/*
 * A data holder for one page of messages, with getters and setters and no logic. It pairs a paging
 * object that carries the total page count with the list of message rows for that page.
 */
package com.zx.amall.rongyun;

import java.util.List;

/**
 * Answer of shigongStatusList: one page of construction and interaction messages.
 */
public class shigongStatusBean {
    /**
     * Both fields stay null until set, so check them before reading totalPage or iterating the
     * rows.
     */
    private ObjectBean object;
    private List<ListBean> list;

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
         * Stays 0 when never set.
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
        private String title;
        private String context;
        /**
         * isflag, urlType and jdStatus are strings even where the values look numeric, so compare
         * them with equals rather than ==.
         */
        private String isflag;
        private String urlType;
        private String tid;
        /**
         * tid and sgid are also strings and are passed on as given.
         */
        private String sgid;
        private String jdStatus;
        /**
         * A primitive long, so it reads 0 when never set instead of null.
         */
        private long createTime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getIsflag() {
            return isflag;
        }

        public void setIsflag(String isflag) {
            this.isflag = isflag;
        }

        public String getUrlType() {
            return urlType;
        }

        public void setUrlType(String urlType) {
            this.urlType = urlType;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getSgid() {
            return sgid;
        }

        public void setSgid(String sgid) {
            this.sgid = sgid;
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
    }
}
