/*
 * Holds the user's exam result rows, each with a title, a score and a time, all as Strings.
 */
package com.zx.amall.bean.wokerBean;

import java.util.List;

/**
 * Answer of findExam: the user's exam results.
 */
public class FindExamBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String title;
        /**
         * The score is text, so comparing two scores needs a parse; as Strings, "9" sorts after
         * "10".
         */
        private String score;
        /**
         * Kept as a String here, unlike the long createTime of the shop beans, so no number
         * conversion happens in this class.
         */
        private String createTime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
