/*
 * Holds a status and a list of form entries, each with an id, type, title, allowOperation and
 * nodeListJson, all as strings. The class only stores and returns them.
 */
package com.zx.amall.bean;

import java.util.List;

/**
 * Answer of bilsList: all forms, by type.
 */
public class AllBlisListBean {
    private String status;
    private List<ListBean> list;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One form. Every field is a String, so type and allowOperation are compared as text.
     */
    public static class ListBean {
        private String id;
        private String type;
        private String title;
        private String allowOperation;
        /**
         * Kept as one unparsed string; turning it into nodes is left to the reader.
         */
        private String nodeListJson;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAllowOperation() {
            return allowOperation;
        }

        public void setAllowOperation(String allowOperation) {
            this.allowOperation = allowOperation;
        }

        public String getNodeListJson() {
            return nodeListJson;
        }

        public void setNodeListJson(String nodeListJson) {
            this.nodeListJson = nodeListJson;
        }
    }
}
