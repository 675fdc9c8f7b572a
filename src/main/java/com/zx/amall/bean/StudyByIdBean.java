/*
 * Carries one study article inside a nested object field. Values are kept exactly as set and
 * nothing is parsed or checked, so object stays null until it is set.
 */
package com.zx.amall.bean;

/**
 * Answer of getStudyById: one study article.
 */
public class StudyByIdBean {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {
        private String createTime;
        private String title;
        /**
         * integral is kept as text rather than as a number, so the caller must parse it before
         * doing any arithmetic with it.
         */
        private String integral;
        private String content;
        private boolean isCollect;
        /**
         * readTime is a primitive int, so it reads 0 when it was never set, while the String
         * fields read null.
         */
        private int readTime;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * The getter is named isIsCollect because the field is named isCollect. As a primitive
         * boolean, the value is false when it was never set.
         */
        public boolean isIsCollect() {
            return isCollect;
        }

        public void setIsCollect(boolean isCollect) {
            this.isCollect = isCollect;
        }

        public int getReadTime() {
            return readTime;
        }

        public void setReadTime(int readTime) {
            this.readTime = readTime;
        }
    }
}
