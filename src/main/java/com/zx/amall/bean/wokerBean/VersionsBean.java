/*
 * Carries the parsed answer of the version request: a top-level message beside a map with flag,
 * version, update notes and forceUpdate. All five values are Strings, and nothing here parses or
 * compares them.
 */
package com.zx.amall.bean.wokerBean;

/**
 * Answer of appVersion: the latest version, its notes and whether the update is forced.
 */
public class VersionsBean {
    private String message;
    private MapBean map;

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
        private String flag;
        private String updateContent;
        private String version;
        /**
         * A String rather than a boolean, so callers decide whether to force the update by
         * comparing its text; it is null when the key is absent.
         */
        private String forceUpdate;

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        public void setUpdateContent(String updateContent) {
            this.updateContent = updateContent;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getForceUpdate() {
            return forceUpdate;
        }

        public void setForceUpdate(String forceUpdate) {
            this.forceUpdate = forceUpdate;
        }
    }
}
