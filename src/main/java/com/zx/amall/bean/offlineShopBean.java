/*
 * Carries a status, a message and a list of shop entries for one city, each with an id and a
 * title.
 */
package com.zx.amall.bean;

import java.util.List;

/**
 * Answer of shopByCity: the shops of one city.
 */
public class offlineShopBean {
    private String status;
    private String message;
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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * id is an int here, while many other answer classes keep ids as text. It reads 0 when it
         * was never set, which cannot be told apart from a real id of 0.
         */
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
