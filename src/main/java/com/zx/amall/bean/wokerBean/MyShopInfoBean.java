/*
 * Carries the parsed answer of the shop-details request as three nested levels: MyShopInfoBean
 * holds map, map holds shop, and shop holds the profile strings. The JSON converter fills each
 * level through its setters, so a reader walks getMap().getShop() and then the field it needs.
 * Every field is a plain String with no checks or conversions.
 */
package com.zx.amall.bean.wokerBean;

/**
 * Answer of shopDetail: the shop's profile.
 */
public class MyShopInfoBean {
    /**
     * Null when the answer has no map key, so callers must check it before calling getShop.
     */
    private MapBean map;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public static class MapBean {
        private ShopBean shop;

        public ShopBean getShop() {
            return shop;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        /**
         * The address is split into province, city, region and address, each kept separately as
         * given; nothing here joins them into one line.
         */
        public static class ShopBean {
            private String ttdesc;
            private String officeHours;
            private String serviceMotto;
            private String province;
            private String city;
            private String region;
            private String address;
            /**
             * Kept as text, so leading zeros or dashes in a number stay as the server sent them.
             */
            private String serviceHotline;

            public String getTtdesc() {
                return ttdesc;
            }

            public void setTtdesc(String ttdesc) {
                this.ttdesc = ttdesc;
            }

            public String getOfficeHours() {
                return officeHours;
            }

            public void setOfficeHours(String officeHours) {
                this.officeHours = officeHours;
            }

            public String getServiceMotto() {
                return serviceMotto;
            }

            public void setServiceMotto(String serviceMotto) {
                this.serviceMotto = serviceMotto;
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

            public String getRegion() {
                return region;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getServiceHotline() {
                return serviceHotline;
            }

            public void setServiceHotline(String serviceHotline) {
                this.serviceHotline = serviceHotline;
            }
        }
    }
}
