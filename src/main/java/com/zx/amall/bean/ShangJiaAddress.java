/*
 * Holds the shop's contact details under one map field. The accessors only pass references, so a
 * missing map or a missing field stays null, and readers must check for it.
 */
package com.zx.amall.bean;

/**
 * Answer of getShopAddress: the shop's address, phone and contact name.
 */
public class ShangJiaAddress {
    private MapBean map;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public static class MapBean {
        private String address;
        private String tel;
        /**
         * Unlike address and tel, name is public and has no getter or setter, so code reads and
         * writes the field directly.
         */
        public String name;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }
}
