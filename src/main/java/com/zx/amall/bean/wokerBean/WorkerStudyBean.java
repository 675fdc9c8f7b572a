/*
 * Carries one parsed page of courses: object holds totalPage, and map holds pdList, the courses of
 * this page, each with id, image and title. The count and the rows sit under different keys, so
 * either can be null on its own when the answer lacks it.
 */
package com.zx.amall.bean.wokerBean;

import java.util.List;

/**
 * Answer of queryStudy: one page of courses.
 */
public class WorkerStudyBean {
    private ObjectBean object;
    private MapBean map;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public static class ObjectBean {
        /**
         * Left at 0 when the answer has no totalPage key.
         */
        private int totalPage;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }
    }

    public static class MapBean {
        /**
         * Null rather than empty when the answer lacks pdList, so check it before iterating.
         */
        private List<PdListBean> pdList;

        public List<PdListBean> getPdList() {
            return pdList;
        }

        public void setPdList(List<PdListBean> pdList) {
            this.pdList = pdList;
        }

        public static class PdListBean {
            /**
             * Kept as text, exactly as the server sent it.
             */
            private String id;
            private String image;
            private String title;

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
        }
    }
}
