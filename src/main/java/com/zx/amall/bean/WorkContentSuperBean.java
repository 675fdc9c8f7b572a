/*
 * Carries a status text and a list of form entries for a project. Each entry holds an id, a type,
 * and the form's name and nodes, all as text.
 */
package com.zx.amall.bean;

import java.util.List;

/**
 * Answer of workContentSuper: the forms of a project.
 */
public class WorkContentSuperBean {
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

    public static class ListBean {
        private String id;
        /**
         * This class attaches no meaning to the values of type. Unlike
         * WorkContentBean.BilsListBean, an entry here has a type but no isRemove or
         * allowOperation.
         */
        private String type;
        private String bilsName;
        private String bilsNodes;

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
