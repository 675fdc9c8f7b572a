/*
 * Carries one page of shop orders: an object with the total page count, and a list of orders, each
 * of which nests its own list of goods. The nesting runs from the answer to each order to its
 * goods lines. Any level may be null until set, and lists are kept as given rather than copied.
 */
package com.zx.amall.bean.shopBean;

import java.util.List;

/**
 * Answer of the shop's tradeManage: one page of orders.
 */
public class ShopOrderBean {
    private ObjectBean object;
    private List<ListBean> list;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ObjectBean {
        /**
         * totalPage reads 0 when object is present but the value was never set, so a pager that
         * compares its page against it would stop at once.
         */
        private int totalPage;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }
    }

    public static class ListBean {
        private String tid;
        /**
         * buyaddress and address are two separate address texts. This class neither relates them
         * nor picks which one applies.
         */
        private String buypho;
        private String buyaddress;
        private String address;
        private String jdStatus;
        /**
         * isonline, like jdStatus, is a status code kept as text rather than a boolean, so checks
         * on it must compare strings and allow for null.
         */
        private String isonline;
        /**
         * createTime is a long and reads 0 when it was never set.
         */
        private long createTime;
        private String image;
        private String tradeName;
        /**
         * payMoney and context are public with no accessors, so code reads them as fields
         * directly. payMoney is text, so any sum needs a parse.
         */
        public String payMoney;
        public String context;
        /**
         * orderList may be null or empty, so code that takes the first goods line, for example to
         * show its image, must check the size first.
         */
        private List<OrderListBean> orderList;

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getBuypho() {
            return buypho;
        }

        public void setBuypho(String buypho) {
            this.buypho = buypho;
        }

        public String getBuyaddress() {
            return buyaddress;
        }

        public void setBuyaddress(String buyaddress) {
            this.buyaddress = buyaddress;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getJdStatus() {
            return jdStatus;
        }

        public void setJdStatus(String jdStatus) {
            this.jdStatus = jdStatus;
        }

        public String getIsonline() {
            return isonline;
        }

        public void setIsonline(String isonline) {
            this.isonline = isonline;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTradeName() {
            return tradeName;
        }

        public void setTradeName(String tradeName) {
            this.tradeName = tradeName;
        }

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<OrderListBean> orderList) {
            this.orderList = orderList;
        }

        /**
         * A goods line carries only its title and an attribute image, both as text.
         */
        public static class OrderListBean {
            private String goodsTitle;
            private String attrImg;

            public String getGoodsTitle() {
                return goodsTitle;
            }

            public void setGoodsTitle(String goodsTitle) {
                this.goodsTitle = goodsTitle;
            }

            public String getAttrImg() {
                return attrImg;
            }

            public void setAttrImg(String attrImg) {
                this.attrImg = attrImg;
            }
        }
    }
}
