/*
 * Pairs an ObjectBean holding only totalPage with a list of punch-in rows. There is no status
 * field, and both parts are null until set.
 */
package com.zx.amall.bean;

import java.util.List;

/**
 * Answer of querySignList: one page of punch-in records.
 */
public class QuerySignList {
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

    /**
     * totalPage is an int and reads 0 when never set.
     */
    public static class ObjectBean {
        private int totalPage;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }
    }

    /**
     * One punch-in row; address and signAddress are two separate strings, so the two can differ,
     * and createTime is kept as text with no parsing.
     */
    public static class ListBean {
        private String address;
        private String createTime;
        private String signAddress;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getSignAddress() {
            return signAddress;
        }

        public void setSignAddress(String signAddress) {
            this.signAddress = signAddress;
        }
    }
}
