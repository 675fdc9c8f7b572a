/*
 * Plain holder for a material search answer. It is a list of entries, each with an id, a goods
 * name and a spec name, read and written through getters and setters only.
 */
package com.zx.amall.bean;

import java.util.List;

/**
 * Answer of getAddEquipmentList: materials matching a name.
 */
public class AddClListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One matching material. Its id is an int, unlike the string ids of the other beans in this
     * package.
     */
    public static class ListBean {
        private int id;
        private String goods_name;
        private String spec_name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getSpec_name() {
            return spec_name;
        }

        public void setSpec_name(String spec_name) {
            this.spec_name = spec_name;
        }
    }
}
