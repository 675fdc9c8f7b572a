/*
 * Holds a list of brand rows, each carrying only a name string; getList returns null when no list
 * was set.
 */
package com.zx.amall.bean.wokerBean;

import java.util.List;

/**
 * Answer of queryBrandList: the brands a builder can choose.
 */
public class BrandBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
