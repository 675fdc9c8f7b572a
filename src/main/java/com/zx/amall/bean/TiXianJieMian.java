/*
 * Wraps the withdrawal data: a status and message pair, plus a map that holds two amounts. Nothing
 * is parsed here, and the amounts stay as the text they were set to.
 */
package com.zx.amall.bean;

/**
 * Answer of tiXianJieMian: the withdrawal limit and the user's money, both as decimal text.
 */
public class TiXianJieMian {
    private String status;
    private String message;
    private MapBean map;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public static class MapBean {
        /**
         * Both amounts are text, so comparing them needs a numeric parse. A plain string
         * comparison would rank "100.00" below "50" because '1' sorts before '5'.
         */
        private String money;
        private String userMoney;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getUserMoney() {
            return userMoney;
        }

        public void setUserMoney(String userMoney) {
            this.userMoney = userMoney;
        }
    }
}
