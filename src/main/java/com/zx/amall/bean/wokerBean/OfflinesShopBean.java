/*
 * Carries no data itself; only the nested OfflinesBean holds fields, the image, name and city name
 * of one row, which the JSON converter fills through its setters.
 */
package com.zx.amall.bean.wokerBean;

/**
 * Holder of OfflinesBean, the row type of ShopSearchAdapter.
 */
public class OfflinesShopBean {

    /**
     * Static, so rows are created without an outer OfflinesShopBean.
     */
    public static class OfflinesBean {
        private String image;
        private String name;
        private String cityName;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }
    }
}
