package com.zx.amall.bean;

/**
 * Element type of a list in WorkRecordsActivity; it carries nothing.
 */
public class BitmapBean {
}
