/*
 * Holds a wallet snapshot under a map field, with one money value and one integral value.
 */
package com.zx.amall.bean;

/**
 * Answer of zxjlWallet: balance and integral.
 */
public class ZxjlWallet {
    private MapBean map;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public static class MapBean {
        /**
         * Both values are text, so a caller doing arithmetic must parse them and handle null
         * first.
         */
        private String money;
        private String integral;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }
    }
}
