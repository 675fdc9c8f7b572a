/*
 * Holds one page of progress posts, each with its nested comment rows, plus the total page count.
 * The row class implements the adapter library's MultiItemEntity, so a multi-type list adapter can
 * ask each row for its view type through getItemType. Server fields and itemType live side by side
 * in the same object: the reply fills the former, while itemType must be set with setItemType
 * before the row reaches the adapter. Apart from that pairing, every member is a plain getter and
 * setter with no checks.
 */
package com.zx.amall.bean.shopBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Answer of queryShigongNR: one page of progress posts with their comments.
 */
public class ShopProjectSCBean {
    private ObjectBean object;
    private List<ListBean> list;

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

    public static class ObjectBean {
        /**
         * Primitive int, so a missing value reads as 0.
         */
        private int totalPage;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }
    }

    /**
     * A row has exactly one itemType, so showing one post as head, media and footer rows takes a
     * separate ListBean for each part.
     */
    public static class ListBean implements MultiItemEntity {
        /**
         * The row type ShopProjectSGAdapter registers layouts for: 1 head, 2 media, 3 footer.
         */
        private int itemType;
        private String id;
        private String userId;
        private String userImg;
        private String userName;
        private long createTime;
        /**
         * All of a post's images are kept in one String rather than a list, unlike pjList below.
         */
        private String images;
        private String video;
        private String context;
        /**
         * praise and isDz are both text; nothing here turns them into a count or a boolean.
         */
        private String praise;
        private String isDz;
        private String zjStatus;
        private String shareUrl;
        private String gainWriter;
        private String workStatus;
        /**
         * The post's comments as nested rows; null when the reply has none, since no empty list is
         * created here.
         */
        private List<PjListBean> pjList;

        /**
         * Implements MultiItemEntity by returning itemType unchanged, which is 0 until setItemType
         * runs, a value outside the 1 to 3 the adapter registers.
         */
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserImg() {
            return userImg;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getPraise() {
            return praise;
        }

        public void setPraise(String praise) {
            this.praise = praise;
        }

        public String getIsDz() {
            return isDz;
        }

        public void setIsDz(String isDz) {
            this.isDz = isDz;
        }

        public String getZjStatus() {
            return zjStatus;
        }

        public void setZjStatus(String zjStatus) {
            this.zjStatus = zjStatus;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getGainWriter() {
            return gainWriter;
        }

        public void setGainWriter(String gainWriter) {
            this.gainWriter = gainWriter;
        }

        public String getWorkStatus() {
            return workStatus;
        }

        public void setWorkStatus(String workStatus) {
            this.workStatus = workStatus;
        }

        public List<PjListBean> getPjList() {
            return pjList;
        }

        public void setPjList(List<PjListBean> pjList) {
            this.pjList = pjList;
        }

        /**
         * A comment row with its own id, author and text; it holds no link back to the post, so
         * its owning ListBean is known only through the pjList that contains it.
         */
        public static class PjListBean {
            private String id;
            private String userId;
            private String userName;
            private String context;
            /**
             * Primitive long, 0 when unset.
             */
            private long createTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }
        }
    }
}
