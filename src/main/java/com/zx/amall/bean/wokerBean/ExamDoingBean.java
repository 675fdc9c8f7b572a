/*
 * Holds the exam's question rows, each with three strings; nothing here compares ANSWER with
 * ANSWERCONTENT or scores an answer.
 */
package com.zx.amall.bean.wokerBean;

import java.util.List;

/**
 * Answer of queryExamList: the questions of an exam; the upper-case names follow the server's keys.
 */
public class ExamDoingBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Field and accessor names keep their upper case exactly, as in getANSWER and setANSWER,
         * so renaming them changes the bean's property names.
         */
        private String ANSWER;
        private String CONTENT;
        private String ANSWERCONTENT;

        public String getANSWER() {
            return ANSWER;
        }

        public void setANSWER(String ANSWER) {
            this.ANSWER = ANSWER;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public void setCONTENT(String CONTENT) {
            this.CONTENT = CONTENT;
        }

        public String getANSWERCONTENT() {
            return ANSWERCONTENT;
        }

        public void setANSWERCONTENT(String ANSWERCONTENT) {
            this.ANSWERCONTENT = ANSWERCONTENT;
        }
    }
}
