/*
 * Only ObjectBean is Serializable and the outer wrapper is not, so a Bundle takes getObject()
 * rather than the whole reply.
 */
package com.zx.amall.bean.shopBean.shopbook;

import java.io.Serializable;

/**
 * Answer of queryUser: the shop's own profile; ObjectBean travels in a Bundle.
 */
public class UserDetailsBean {
    /**
     * getObject returns this field as stored, so a reply without it gives null.
     */
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Every field is a String, and String is Serializable, so the whole object serializes with no
     * further types.
     */
    public static class ObjectBean implements Serializable {
        /**
         * image and yyzzImage are two separate image strings; neither replaces the other when
         * empty.
         */
        private String image;
        private String title;
        private String province;
        private String serviceHotline;
        private String address;
        private String officeHours;
        private String ttdesc;
        private String yyzzImage;
        /**
         * Public and without accessors, unlike the fields above; it is still a String, so it is
         * serialized with the rest.
         */
        public String projectNum;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getServiceHotline() {
            return serviceHotline;
        }

        public void setServiceHotline(String serviceHotline) {
            this.serviceHotline = serviceHotline;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getOfficeHours() {
            return officeHours;
        }

        public void setOfficeHours(String officeHours) {
            this.officeHours = officeHours;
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
