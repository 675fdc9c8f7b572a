package com.zx.amall.bean;

/**
 * Event posted under "checkPayMoney"; it carries nothing.
 */
public class CheckPayMoney {
}
