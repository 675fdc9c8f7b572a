package com.zx.amall.bean;

import java.util.List;

/**
 * Answer of getQueryStudyTypeById: the sub-categories of a study category.
 */
public class StudyIndexTwo {
    private String status;
    private List<ListBean> list;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** A sub-category: the same fields as a top category. */
    public static class ListBean extends StudyIndex.ListBean {
    }
}
