/*
 * Carries one page of news items as a list only. No page count or status is held, so this answer
 * alone cannot tell the caller whether more pages exist.
 */
package com.zx.amall.bean;

import java.util.List;

/**
 * Answer of queryZxjlMessage: one page of general news.
 */
public class ZxjlMesBean {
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
         * isflag is a text flag, not a boolean, and this class gives its values no meaning.
         */
        private String isflag;
        private String createTime;
        /**
         * Each item carries both a url and a context text, and either may be null. createTime is
         * text, not a number.
         */
        private String url;
        private String context;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIsflag() {
            return isflag;
        }

        public void setIsflag(String isflag) {
            this.isflag = isflag;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }
    }
}
