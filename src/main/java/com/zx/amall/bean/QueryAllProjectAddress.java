/*
 * Wraps only a list of ListBean rows, each an id with its buyaddress. No status or paging field
 * exists, and the list is null until set.
 */
package com.zx.amall.bean;

import java.util.List;

/**
 * Answer of getQueryAllProjectAddress: the projects a worker can punch in at.
 */
public class QueryAllProjectAddress {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Both id and buyaddress are plain strings with no checks.
     */
    public static class ListBean {
        private String id;
        private String buyaddress;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBuyaddress() {
            return buyaddress;
        }

        public void setBuyaddress(String buyaddress) {
            this.buyaddress = buyaddress;
        }
    }
}
