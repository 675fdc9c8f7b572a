/*
 * Holds the contact list as rows that can be sorted by their pinyin text and marked as selected
 * locally. Sorting goes through compareTo, so Collections.sort or any sorted collection puts the
 * rows in pinyin order.
 */
package com.zx.amall.bean.shopBean.shopbook;

import java.util.List;

/**
 * Answer of queryLinkman: the shop's contacts.
 */
public class AllPersonBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Comparable<ListBean> {
        private String id;
        private String name;
        private String account;
        private String moble;
        /**
         * Must be non-null on every row that is sorted, because compareTo calls pinyin.compareTo
         * directly and a null on either side throws NullPointerException.
         */
        private String pinyin;
        private int grade;
        /**
         * Public with no accessors, so it is read and set as a field.
         */
        public String type;
        /**
         * Local selection mark of the contact list; the server does not send it.
         */
        private boolean ischecked;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getMoble() {
            return moble;
        }

        public void setMoble(String moble) {
            this.moble = moble;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public boolean getischecked() {
            return ischecked;
        }

        public void setischecked(boolean ischecked) {
            this.ischecked = ischecked;
        }

        /**
         * Orders contacts by pinyin, so that rows with the same first letter stand together.
         */
        @Override
        public int compareTo(ListBean other) {
            // String.compareTo compares UTF-16 code units, so case matters: "Zhang" sorts before
            // "li" because 'Z' is 90 and 'l' is 108, and a shorter prefix sorts first, so "li"
            // comes before "liu".
            return pinyin.compareTo(other.pinyin);
        }
    }
}
