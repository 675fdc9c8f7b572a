/*
 * Holds the login reply: a status, a message, and a map with two tokens and the user's identity.
 * Every member is a plain getter and setter except manager, which is a public field with none. The
 * class only stores the values; it does not persist the tokens or check the status.
 */
package com.zx.amall.bean.wokerBean;

/**
 * Answer of loginUser (shop login): tokens and the user's identity in map.
 */
public class LoginUserBean {
    private String status;
    private String message;
    /**
     * getMap returns this as stored, so a reply without a map gives null.
     */
    private MapBean map;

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

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public static class MapBean {
        /**
         * appToken and rongToken are two separate tokens; neither is derived from the other.
         */
        private String appToken;
        private String rongToken;
        private String userType;
        private String userId;
        private String userName;
        private String headImg;
        /**
         * Public with no accessors, so it is read and written as a field.
         */
        public String manager;

        public String getAppToken() {
            return appToken;
        }

        public void setAppToken(String appToken) {
            this.appToken = appToken;
        }

        public String getRongToken() {
            return rongToken;
        }

        public void setRongToken(String rongToken) {
            this.rongToken = rongToken;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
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

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }
    }
}
