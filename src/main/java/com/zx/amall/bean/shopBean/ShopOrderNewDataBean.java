/*
 * Row model for a multi-type list. Through the MultiItemEntity interface of the
 * BaseRecyclerViewAdapterHelper library, getItemType reports one of three types, which lets an
 * adapter pick a layout per row. Each row carries three slots, headBean, centerBean and
 * bottomBean, matching the head, item and bottom types. The constructor takes all three, and
 * nothing here ties the filled slot to the type.
 */
package com.zx.amall.bean.shopBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ShopOrderNewDataBean implements MultiItemEntity {
    /**
     * Type codes 1 to 3 are returned by getItemType. itemType is not checked against them, so any
     * int is stored as given.
     */
    public static final int Recycle_Head = 1;
    public static final int Recycle_Item = 2;
    public static final int Recycle_Bottom = 3;
    private int itemType;
    public ShopOrderHeadBean headBean;
    public ShopOrderCenterBean centerBean;
    public ShopOrderBottomBean bottomBean;
    /**
     * childHint is stored and returned unchanged, and nothing here gives it a meaning.
     */
    public int childHint;

    public ShopOrderNewDataBean(int itemType, int childHint, ShopOrderHeadBean headBean, ShopOrderCenterBean centerBean, ShopOrderBottomBean bottomBean) {
        this.itemType = itemType;
        this.childHint = childHint;
        this.headBean = headBean;
        this.centerBean = centerBean;
        this.bottomBean = bottomBean;
    }

    public int getChildHint() {
        return childHint;
    }

    public void setChildHint(int childHint) {
        this.childHint = childHint;
    }

    public ShopOrderHeadBean getHeadBean() {
        return headBean;
    }

    public void setHeadBean(ShopOrderHeadBean headBean) {
        this.headBean = headBean;
    }

    public ShopOrderCenterBean getCenterBean() {
        return centerBean;
    }

    public void setCenterBean(ShopOrderCenterBean centerBean) {
        this.centerBean = centerBean;
    }

    public ShopOrderBottomBean getBottomBean() {
        return bottomBean;
    }

    public void setBottomBean(ShopOrderBottomBean bottomBean) {
        this.bottomBean = bottomBean;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
