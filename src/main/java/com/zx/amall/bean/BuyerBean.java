/*
 * Pairs an outer status with an ObjectBean holding the account's id, name, account and sex. The
 * object field stays null until setObject runs, so it must be checked before any nested field is
 * read.
 */
package com.zx.amall.bean;

/**
 * Answer of queryUserBybuypho: the owner account with a phone number.
 */
public class BuyerBean {
    private String status;
    private ObjectBean object;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Account details; every field is a String, sex included, so whatever coding the answer uses
     * is kept as text and nothing here maps it.
     */
    public static class ObjectBean {
        private String id;
        private String name;
        private String account;
        private String sex;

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

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }
}
