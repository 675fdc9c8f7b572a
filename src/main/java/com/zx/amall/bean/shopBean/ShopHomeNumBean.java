/*
 * Carries a status and an object of home-screen counts. Four of the counts are ints, and one,
 * repairs, is text.
 */
package com.zx.amall.bean.shopBean;

/**
 * Answer of reminderNumber: the counts shown on the home screens.
 */
public class ShopHomeNumBean {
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

    public static class ObjectBean {
        /**
         * The four wait counts are primitive ints, so a count the answer leaves out reads 0, the
         * same as a real zero.
         */
        private int waitJinCang;
        private int waitShiGong;
        private int waitMatter;
        private int waitPaiGong;
        /**
         * repairs is public with no getter or setter and is text rather than an int. Using it as a
         * count needs a null check and a parse.
         */
        public String repairs;

        public int getWaitJinCang() {
            return waitJinCang;
        }

        public void setWaitJinCang(int waitJinCang) {
            this.waitJinCang = waitJinCang;
        }

        public int getWaitShiGong() {
            return waitShiGong;
        }

        public void setWaitShiGong(int waitShiGong) {
            this.waitShiGong = waitShiGong;
        }

        public int getWaitMatter() {
            return waitMatter;
        }

        public void setWaitMatter(int waitMatter) {
            this.waitMatter = waitMatter;
        }

        public int getWaitPaiGong() {
            return waitPaiGong;
        }

        public void setWaitPaiGong(int waitPaiGong) {
            this.waitPaiGong = waitPaiGong;
        }
    }
}
