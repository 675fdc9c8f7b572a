/*
 * Holds one page of review rows together with the page count, in two parts: object carries only
 * totalPage and list carries the rows. Unlike some sibling replies it has no status or message
 * field. Every member is a plain getter and setter pair with no checks.
 */
package com.zx.amall.bean.shopBean;

import java.util.List;

/**
 * Answer of queryProjectPJ: one page of project reviews.
 */
public class ShopProjectCommitBean {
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
         * A primitive int, so a reply without it reads as 0 pages.
         */
        private int totalPage;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }
    }

    public static class ListBean {
        private String image;
        /**
         * Kept as a long, unlike the string fields around it; left unset it stays 0.
         */
        private long createTime;
        private String projectName;
        private String tid;
        private String buyaddress;
        private String context;
        /**
         * The rating is stored as text, not as a number, so any arithmetic on it needs a parse
         * first.
         */
        private String star;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getBuyaddress() {
            return buyaddress;
        }

        public void setBuyaddress(String buyaddress) {
            this.buyaddress = buyaddress;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }
    }
}
