/*
 * Wraps a single ShopOrderBean.ListBean so it can be carried as the centerBean of a
 * ShopOrderNewDataBean. The reference is stored as given.
 */
package com.zx.amall.bean.shopBean;

public class ShopOrderCenterBean {
    private ShopOrderBean.ListBean tradeListBean;

    public ShopOrderCenterBean(ShopOrderBean.ListBean tradeListBean) {
        this.tradeListBean = tradeListBean;
    }

    public ShopOrderBean.ListBean getTradeListBean() {
        return tradeListBean;
    }

    public void setTradeListBean(ShopOrderBean.ListBean tradeListBean) {
        this.tradeListBean = tradeListBean;
    }

}
