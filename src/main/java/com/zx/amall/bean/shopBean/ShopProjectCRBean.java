/*
 * Row model for a multi-type list that implements MultiItemEntity. itemType selects head, item or
 * footer (codes 1 to 3), itemsBean carries one ShopProjectSCBean.ListBean, and childHint is an int
 * beside them.
 */
package com.zx.amall.bean.shopBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ShopProjectCRBean implements MultiItemEntity {
    public static final int Recycle_Head = 1;
    public static final int Recycle_Item = 2;
    public static final int Recycle_FOOTER = 3;
    private int itemType;
    public ShopProjectSCBean.ListBean itemsBean;
    public int childHint;

    /**
     * A single data slot serves all three types. Nothing here rejects a null itemsBean for head or
     * footer rows.
     */
    public ShopProjectCRBean(int itemType,int childHint, ShopProjectSCBean.ListBean itemsBean) {
        this.itemType = itemType;
        this.childHint = childHint;
        this.itemsBean = itemsBean;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getChildHint() {
        return childHint;
    }

    public void setChildHint(int childHint) {
        this.childHint = childHint;
    }

    public ShopProjectSCBean.ListBean getItemsBean() {
        return itemsBean;
    }

    public void setItemsBean(ShopProjectSCBean.ListBean itemsBean) {
        this.itemsBean = itemsBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}
