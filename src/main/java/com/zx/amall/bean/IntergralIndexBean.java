/*
 * Response holder that pairs a status string and a message with a nested MapBean holding three
 * integral values. A caller reads getMap() and then the individual MapBean getters.
 */
package com.zx.amall.bean;

public class IntergralIndexBean {

    private MapBean map;
    private String message;
    private String status;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Nested value type reached through getMap(). It stays null until setMap assigns one, so
     * callers check for null before reading its fields.
     */
    public static class MapBean {

        /**
         * All three values are kept as String, so any arithmetic needs the caller to parse them
         * first.
         */
        private String nowIntegral;
        private String signIntegral;
        private String studyIntegral;

        public String getNowIntegral() {
            return nowIntegral;
        }

        public void setNowIntegral(String nowIntegral) {
            this.nowIntegral = nowIntegral;
        }

        public String getSignIntegral() {
            return signIntegral;
        }

        public void setSignIntegral(String signIntegral) {
            this.signIntegral = signIntegral;
        }

        public String getStudyIntegral() {
            return studyIntegral;
        }

        public void setStudyIntegral(String studyIntegral) {
            this.studyIntegral = studyIntegral;
        }
    }
}
