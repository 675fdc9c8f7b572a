/*
 * A status string, an ObjectBean with totalPage and a list of article rows. The same shape is used
 * for several lists, so a reader depends only on these fields and gets null for any that were not
 * set.
 */
package com.zx.amall.bean;

import java.util.List;

/**
 * Answer of getQueryStudyByType and the collection and record lists: one page of study articles.
 */
public class QueryStudyByType {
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
     * totalPage is an int and reads 0 if never set.
     */
    public static class ObjectBean {
        private int totalPage;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }
    }

    /**
     * One article: id, image, title and createTime, all strings kept exactly as set, with no date
     * or address parsed here.
     */
    public static class ListBean {
        private String id;
        private String image;
        private String title;
        private String createTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
