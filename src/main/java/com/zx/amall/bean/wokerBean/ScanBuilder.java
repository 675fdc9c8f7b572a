/*
 * Carries the parsed answer of the scanBuilder request, which ShopApiStores sends with a key
 * holding a worker id; the outer object holds one ObjectBean with that worker's profile. Most
 * fields are private with getter and setter pairs, which the JSON converter uses, but city and
 * account are public fields with no accessors, so callers read and write them directly. Only grade
 * and stauts are ints; star, age, seniority and projectNum are Strings and must be parsed before
 * any numeric comparison.
 */
package com.zx.amall.bean.wokerBean;

/**
 * Answer of scanBuilder: one builder's profile.
 */
public class ScanBuilder {
    /**
     * Null when the answer has no object key, and every profile read goes through it.
     */
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {
        private String images;
        private String name;
        private String province;
        /**
         * Public with no getters or setters, unlike the rest of ObjectBean; fastjson fills such
         * public fields directly from matching keys.
         */
        public String city;
        public String account;
        /**
         * An absent grade or stauts key leaves the int at 0, which cannot be told apart from a 0
         * the server sent.
         */
        private int grade;
        /**
         * star is text even though grade is an int, so parse it before any arithmetic.
         */
        private String star;
        private String moble;
        private String sellerName;
        private String sex;
        private String seniority;
        private String age;
        private String brand;
        private String yyzzImage;
        private String sgzbh;
        private int stauts;
        private String projectNum;

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public String getMoble() {
            return moble;
        }

        public void setMoble(String moble) {
            this.moble = moble;
        }

        public String getSellerName() {
            return sellerName;
        }

        public void setSellerName(String sellerName) {
            this.sellerName = sellerName;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getSeniority() {
            return seniority;
        }

        public void setSeniority(String seniority) {
            this.seniority = seniority;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getYyzzImage() {
            return yyzzImage;
        }

        public void setYyzzImage(String yyzzImage) {
            this.yyzzImage = yyzzImage;
        }

        public String getSgzbh() {
            return sgzbh;
        }

        public void setSgzbh(String sgzbh) {
            this.sgzbh = sgzbh;
        }

        public int getStauts() {
            return stauts;
        }

        public void setStauts(int stauts) {
            this.stauts = stauts;
        }

        public String getProjectNum() {
            return projectNum;
        }

        public void setProjectNum(String projectNum) {
            this.projectNum = projectNum;
        }
    }
}
