/*
 * Describes a project's current work record: a status text, and one object holding progress
 * states, a time, image strings and a list of forms. The nesting runs from the answer to object to
 * the bilsList entries. Every level may be null until it is set, and the list is kept as given
 * rather than copied.
 */
package com.zx.amall.bean;

import java.util.List;

/**
 * Answer of workContent: the current work record of a project.
 */
public class WorkContentBean {
    private String status;
    private ObjectBean object;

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

    public static class ObjectBean {
        private String id;
        /**
         * jdStatus and workStatus are two separate status codes kept as text. This class neither
         * interprets them nor checks that they agree.
         */
        private String jdStatus;
        private String workStatus;
        private String time;
        /**
         * images and imagesSource are single Strings, not lists, and this class does no splitting
         * or parsing of them.
         */
        private String images;
        private String imagesSource;
        /**
         * bilsList may be null or empty, so code must check it before iterating or indexing into
         * it.
         */
        private List<BilsListBean> bilsList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getJdStatus() {
            return jdStatus;
        }

        public void setJdStatus(String jdStatus) {
            this.jdStatus = jdStatus;
        }

        public String getWorkStatus() {
            return workStatus;
        }

        public void setWorkStatus(String workStatus) {
            this.workStatus = workStatus;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getImagesSource() {
            return imagesSource;
        }

        public void setImagesSource(String imagesSource) {
            this.imagesSource = imagesSource;
        }

        public List<BilsListBean> getBilsList() {
            return bilsList;
        }

        public void setBilsList(List<BilsListBean> bilsList) {
            this.bilsList = bilsList;
        }

        /**
         * One form entry of the record. Its id is separate from the record's own id, so the two
         * must not be mixed up.
         */
        public static class BilsListBean {
            private String id;
            private String bilsName;
            private String bilsNodes;
            /**
             * isRemove and allowOperation are flags kept as text rather than booleans. A test on
             * them must compare strings and allow for null.
             */
            private String isRemove;
            private String allowOperation;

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

            public String getIsRemove() {
                return isRemove;
            }

            public void setIsRemove(String isRemove) {
                this.isRemove = isRemove;
            }

            public String getAllowOperation() {
                return allowOperation;
            }

            public void setAllowOperation(String allowOperation) {
                this.allowOperation = allowOperation;
            }
        }
    }
}
