/*
 * Outer map holds the shop and its project count, with the profile one level further down in
 * ShopBean. Reading a shop field takes getMap().getShop(), and each level is null until set, so
 * both must be checked.
 */
package com.zx.amall.bean;

/**
 * Answer of sellerDetail: a shop's profile and its number of projects.
 */
public class SellerDetailBean {
    private MapBean map;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public static class MapBean {
        /**
         * projectNum is an int and reads 0 when unset, so a shop with no projects and a missing
         * count look the same.
         */
        private int projectNum;
        private ShopBean shop;

        public int getProjectNum() {
            return projectNum;
        }

        public void setProjectNum(int projectNum) {
            this.projectNum = projectNum;
        }

        public ShopBean getShop() {
            return shop;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        /**
         * Shop profile: id, hotline, title, name, image, address, ttdesc and yyzzImage, every one
         * a String stored and returned as is with no checks.
         */
        public static class ShopBean {
            private String id;
            /**
             * The hotline is text, so leading zeros or separators survive exactly as given.
             */
            private String serviceHotline;
            private String title;
            private String name;
            private String image;
            private String address;
            private String ttdesc;
            private String yyzzImage;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getServiceHotline() {
                return serviceHotline;
            }

            public void setServiceHotline(String serviceHotline) {
                this.serviceHotline = serviceHotline;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getTtdesc() {
                return ttdesc;
            }

            public void setTtdesc(String ttdesc) {
                this.ttdesc = ttdesc;
            }

            public String getYyzzImage() {
                return yyzzImage;
            }

            public void setYyzzImage(String yyzzImage) {
                this.yyzzImage = yyzzImage;
            }
        }
    }
}
