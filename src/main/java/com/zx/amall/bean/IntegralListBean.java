/*
 * Holds one page: object carries only totalPage and list holds the entries. There is no status
 * field in this type, so success cannot be read from it, and both parts are null until set.
 */
package com.zx.amall.bean;

import java.util.List;

/**
 * Answer of getIntegralList: one page of integral changes.
 */
public class IntegralListBean {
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
     * totalPage is an int, so it reads 0 when never set.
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
     * One integral change; typeName, createTime, changeAgo and formatChangeIntegral are all
     * strings stored as given, so nothing here parses a number or a time from them.
     */
    public static class ListBean {
        private String typeName;
        private String createTime;
        private String changeAgo;
        private String formatChangeIntegral;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getChangeAgo() {
            return changeAgo;
        }

        public void setChangeAgo(String changeAgo) {
            this.changeAgo = changeAgo;
        }

        public String getFormatChangeIntegral() {
            return formatChangeIntegral;
        }

        public void setFormatChangeIntegral(String formatChangeIntegral) {
            this.formatChangeIntegral = formatChangeIntegral;
        }
    }
}
