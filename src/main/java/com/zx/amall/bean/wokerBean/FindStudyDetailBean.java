package com.zx.amall.bean.wokerBean;

/**
 * Answer of queryStudyDetail; no screen reads it.
 */
public class FindStudyDetailBean {
}
