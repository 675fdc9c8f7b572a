/*
 * Holds one work case under an object field whose only value is the case content.
 */
package com.zx.amall.bean;

/**
 * Answer of getWorksInfoById: the html content of one work case.
 */
public class WorkerCaseDetail {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {
        /**
         * The underscore in content_case carries over into the accessor names getContent_case and
         * setContent_case.
         */
        private String content_case;

        public String getContent_case() {
            return content_case;
        }

        public void setContent_case(String content_case) {
            this.content_case = content_case;
        }
    }
}
