/*
 * Carries one page of balance records: status and message, an object with the current and total
 * page numbers, and a list of records. The paging state and the records are set separately.
 * Callers compare currentPage with totalPage to tell whether more pages remain.
 */
package com.zx.amall.bean;

import java.util.List;

/**
 * Answer of getYuEDetailsData and recordDetail: one page of balance records.
 */
public class YuEDetailsBean {
    private String status;
    private String message;
    private ObjectBean object;
    private List<ListBean> list;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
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

    public static class ObjectBean {
        /**
         * Both page numbers are primitive ints and read 0 when never set. For example, currentPage
         * 2 with totalPage 5 leaves three more pages, while 0 and 0 leaves none.
         */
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

    public static class ListBean {
        private String id;
        private String name;
        /**
         * changeValue and targetValue are kept as text, so any sum or sign check on them needs a
         * parse first, with a guard against null.
         */
        private String changeValue;
        private String targetValue;
        /**
         * createTime is a long rather than text, so it reads 0 when it was never set and must be
         * formatted before it is shown.
         */
        private long createTime;
        private String transaction;
        /**
         * disposeContent is public and has no accessor, so code reads and writes it as a field
         * directly.
         */
        public String disposeContent;
        private String typeId;
        /**
         * beiz and bankImg are extra text values that are never checked, and either may be null.
         */
        private String beiz;
        private String bankImg;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getChangeValue() {
            return changeValue;
        }

        public void setChangeValue(String changeValue) {
            this.changeValue = changeValue;
        }

        public String getTargetValue() {
            return targetValue;
        }

        public void setTargetValue(String targetValue) {
            this.targetValue = targetValue;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getTransaction() {
            return transaction;
        }

        public void setTransaction(String transaction) {
            this.transaction = transaction;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getBeiz() {
            return beiz;
        }

        public void setBeiz(String beiz) {
            this.beiz = beiz;
        }

        public String getBankImg() {
            return bankImg;
        }

        public void setBankImg(String bankImg) {
            this.bankImg = bankImg;
        }
    }
}
