/*
 * Holds paging in object, which carries only totalPage, and the page's orders in list. Each
 * ListBean row keeps contact, place, time, type and status as strings. Nothing here computes or
 * validates; every field starts null or 0 and changes only through setters or direct assignment.
 */
package com.zx.amall.bean;

import java.util.List;

/**
 * Answer of getRepairsList: one page of repair orders.
 */
public class RepairListBean {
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
     * totalPage is an int, so an unset value reads 0.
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
     * Order row; the place is split into province, city, district and address, so a full line has
     * to be joined by the reader, e.g. province, city, district and then address.
     */
    public static class ListBean {
        private String id;
        private String tid;
        private String name;
        private String tel;
        private String address;
        private String repairTime;
        private String province;
        private String city;
        private String district;
        /**
         * type and status are strings here, while RepairsDetailsBean.ObjectBean keeps status as an
         * int, so moving a status between the two needs a conversion.
         */
        private String type;
        private String status;
        /**
         * goods is public and has no accessor, so it is read and set directly.
         */
        public String goods;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
