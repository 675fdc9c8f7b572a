/*
 * Pairs one order in object with its history steps in list; both are null until set. The order's
 * first fields use getters and setters, while district, goods, context, tid, images, price,
 * updateTime, evaluate and feature are public fields read and written directly.
 */
package com.zx.amall.bean;

import java.util.List;

/**
 * Answer of getRepairsDetails: one repair order and its history steps.
 */
public class RepairsDetailsBean {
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
     * Order details; status is the only numeric field here, so it reads 0 when never set.
     */
    public static class ObjectBean {
        private String name;
        private String tel;
        private String repairTime;
        private String province;
        private String city;
        private String address;
        private int status;
        /**
         * From here on the fields are public with no accessors; they default to null and carry no
         * checks.
         */
        public String district;
        public String goods;
        public String context;
        public String tid;
        /**
         * images and price are single strings, so any list of images or any amount is held as raw
         * text and must be parsed by the reader.
         */
        public String images;
        public String price;
        public String updateTime;
        public String evaluate;
        public String feature;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getRepairTime() {
            return repairTime;
        }

        public void setRepairTime(String repairTime) {
            this.repairTime = repairTime;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * One history step with its goods, time, name, tid and the builder's name and phone, all
     * strings stored as given.
     */
    public static class ListBean {
        private String goods;
        private String createTime;
        private String name;
        private String tid;
        private String builderName;
        private String builderTel;
        /**
         * The three money values are public strings with no accessors, so any arithmetic on them
         * needs a parse first, e.g. "100.50" to a number.
         */
        public String prepayPrice;
        public String sumMoney;
        public String balanceMoney;

        public String getGoods() {
            return goods;
        }

        public void setGoods(String goods) {
            this.goods = goods;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getBuilderName() {
            return builderName;
        }

        public void setBuilderName(String builderName) {
            this.builderName = builderName;
        }

        public String getBuilderTel() {
            return builderTel;
        }

        public void setBuilderTel(String builderTel) {
            this.builderTel = builderTel;
        }
    }
}
