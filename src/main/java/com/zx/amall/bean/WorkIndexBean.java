/*
 * Carries one page of work cases: an object that holds the page count, and a list of case
 * summaries. The two parts are set separately, so totalPage is known only when object is present.
 */
package com.zx.amall.bean;

import java.util.List;

/**
 * Answer of getWorksIndex: one page of work cases.
 */
public class WorkIndexBean {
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
         * totalPage is a primitive int, so it reads 0 when it was never set. A pager that loads
         * while its page is below totalPage would then load nothing more.
         */
        private int totalPage;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }
    }

    /**
     * One case summary. All four fields are text and are null until set.
     */
    public static class ListBean {
        private String id;
        private String image;
        private String address;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
