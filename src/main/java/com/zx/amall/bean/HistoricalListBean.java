/*
 * Page answer in three parts: a status string, an ObjectBean with the current and total page
 * numbers, and a list of ListBean records, each holding images, time, text and a list of forms.
 * All fields start null or 0 and are filled only through setters; nothing here computes or checks
 * paging.
 */
package com.zx.amall.bean;

import java.util.List;

/**
 * Answer of queryWorkingPage: one page of approved work records.
 */
public class HistoricalListBean {
    private String status;
    private ObjectBean object;
    private List<ListBean> list;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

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

    /**
     * Both page numbers are ints, so an unset one reads 0, and a totalPage of 0 looks the same
     * whether there are no pages or no value came.
     */
    public static class ObjectBean {
        private int currentPage;
        private int totalPage;

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }
    }

    /**
     * One work record; the type of bilsList is the nested BilsListBean below, which inside this
     * class hides the top-level com.zx.amall.bean.BilsListBean.
     */
    public static class ListBean {
        private String images;
        private String time;
        private String context;
        private List<BilsListBean> bilsList;

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public List<BilsListBean> getBilsList() {
            return bilsList;
        }

        public void setBilsList(List<BilsListBean> bilsList) {
            this.bilsList = bilsList;
        }

        /**
         * Form link of a record: id, bilsName and bilsNodes, all kept as strings with nothing
         * parsed.
         */
        public static class BilsListBean {
            private String id;
            private String bilsName;
            private String bilsNodes;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBilsName() {
                return bilsName;
            }

            public void setBilsName(String bilsName) {
                this.bilsName = bilsName;
            }

            public String getBilsNodes() {
                return bilsNodes;
            }

            public void setBilsNodes(String bilsNodes) {
                this.bilsNodes = bilsNodes;
            }
        }
    }
}
