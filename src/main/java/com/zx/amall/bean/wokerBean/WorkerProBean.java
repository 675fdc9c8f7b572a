/*
 * Carries one parsed page of the worker's project list: object holds totalPage, and list holds the
 * rows as ListBean. The two sit under separate top-level keys, so a caller checks each for null;
 * the JSON converter fills them through the setters.
 */
package com.zx.amall.bean.wokerBean;

import java.util.List;

/**
 * Answer of the worker's tradeManage: one page of assigned projects.
 */
public class WorkerProBean {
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
         * Compared with the page just requested, it tells whether more pages exist; an absent key
         * leaves it at 0.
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
        /**
         * Held as a raw long; nothing here converts it to a date or checks its range.
         */
        private long createTime;
        private String jdStatus;
        private String image;
        private String projectName;
        private String tid;
        private String payContext;
        /**
         * context and payMoney are public with no accessors, so callers use them directly;
         * payMoney is text and must be parsed before arithmetic.
         */
        public String context;
        public String payMoney;

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getJdStatus() {
            return jdStatus;
        }

        public void setJdStatus(String jdStatus) {
            this.jdStatus = jdStatus;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getPayContext() {
            return payContext;
        }

        public void setPayContext(String payContext) {
            this.payContext = payContext;
        }
    }
}
