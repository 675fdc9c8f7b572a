/*
 * Holds a project screen's reply as a tree of plain objects: a top-level status string, a map with
 * the builder rows, and a trade record. Every class stores values only through getter and setter
 * pairs, except two public fields of the trade that have no accessors. Nothing here validates,
 * converts or copies a value. A key missing from the reply leaves its field null, or 0 for the one
 * long field.
 */
package com.zx.amall.bean.shopBean;

import com.zx.amall.bean.shopBean.shopbook.AllPersonBean;

import java.util.List;

/**
 * Answer of projectHome: the project and its builders.
 */
public class ShopProjectBean {
    private String status;
    private MapBean map;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public static class MapBean {
        /**
         * Reuses the contact row type of AllPersonBean, so each builder carries that class's
         * fields, including its local ischecked mark and its pinyin ordering.
         */
        private List<AllPersonBean.ListBean> bList;
        /**
         * Stays null when the reply carries no trade; getTrade returns it without a check.
         */
        private TradeBean trade;

        public List<AllPersonBean.ListBean> getBList() {
            return bList;
        }

        public void setBList(List<AllPersonBean.ListBean> bList) {
            this.bList = bList;
        }

        public TradeBean getTrade() {
            return trade;
        }

        public void setTrade(TradeBean trade) {
            this.trade = trade;
        }

        public static class TradeBean {
            private String zjUserId;
            private String projectName;
            private String jdStatus;
            private String workStatus;
            private String address;
            private String buyaddress;
            private String buypho;
            private String image;
            private String isonline;
            private String context;
            /**
             * The only numeric field of the trade; as a primitive long it reads 0 rather than null
             * when absent.
             */
            private long updateTime;
            /**
             * Public and without getter or setter, unlike the fields above, so it is read and
             * written directly; addressType below is the same.
             */
            public String isFirst;
            public String addressType;

            public String getZjUserId() {
                return zjUserId;
            }

            public void setZjUserId(String zjUserId) {
                this.zjUserId = zjUserId;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getJdStatus() {
                return jdStatus;
            }

            public void setJdStatus(String jdStatus) {
                this.jdStatus = jdStatus;
            }

            public String getWorkStatus() {
                return workStatus;
            }

            public void setWorkStatus(String workStatus) {
                this.workStatus = workStatus;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getBuyaddress() {
                return buyaddress;
            }

            public void setBuyaddress(String buyaddress) {
                this.buyaddress = buyaddress;
            }

            public String getBuypho() {
                return buypho;
            }

            public void setBuypho(String buypho) {
                this.buypho = buypho;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getIsonline() {
                return isonline;
            }

            public void setIsonline(String isonline) {
                this.isonline = isonline;
            }

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
