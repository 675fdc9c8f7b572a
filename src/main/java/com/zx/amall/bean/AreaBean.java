/*
 * Holds a status, a message and a list of regions, each a code and a name. The class only stores
 * and returns them.
 */
package com.zx.amall.bean;

import java.util.List;

/**
 * Answer of getRegion: the regions under one code.
 */
public class AreaBean {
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
         * Kept as text, so it is passed back exactly as received, leading zeros included.
         */
        private String code;
        private String regionName;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }
    }
}
