/*
 * Splits one answer into three parts: a status text, a map of the user's own counts, and a list of
 * categories. Each part is set and read on its own, so any of them may be null. The list is stored
 * as given and is not copied, so changes through the returned list also change this object.
 */
package com.zx.amall.bean;

import java.util.List;

/**
 * Answer of getStudyIndex: the user's study counts and the study categories.
 */
public class StudyIndex {
    private String status;
    private MapBean map;
    private List<ListBean> list;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class MapBean {
        /**
         * All three counts are strings, so a caller that compares or adds them must first parse
         * them and handle null or non-numeric text.
         */
        private String myIntegral;
        private String myCollectNum;
        private String myReadNum;

        public String getMyIntegral() {
            return myIntegral;
        }

        public void setMyIntegral(String myIntegral) {
            this.myIntegral = myIntegral;
        }

        public String getMyCollectNum() {
            return myCollectNum;
        }

        public void setMyCollectNum(String myCollectNum) {
            this.myCollectNum = myCollectNum;
        }

        public String getMyReadNum() {
            return myReadNum;
        }

        public void setMyReadNum(String myReadNum) {
            this.myReadNum = myReadNum;
        }
    }

    /**
     * StudyIndexTwo.ListBean extends this class, so adding or renaming a field here also changes
     * the sub-category entries.
     */
    public static class ListBean {
        private String id;
        private String name;
        private String image;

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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
