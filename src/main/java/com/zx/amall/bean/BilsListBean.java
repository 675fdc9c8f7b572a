package com.zx.amall.bean;

/**
 * Holder of ListBean, a form row type of SgdjActivity's lists.
 */
public class BilsListBean {

    public static class ListBean {
    }
}
