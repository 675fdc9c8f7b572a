/*
 * Declares an empty class with only the implicit no-argument constructor and the members inherited
 * from Object.
 */
package com.zx.amall.bean;

public class IntergralDetailBean {
}
