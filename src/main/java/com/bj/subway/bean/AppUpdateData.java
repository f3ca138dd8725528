/*
 * Version-check reply: besides BaseData's code and message, it holds one nested object with the
 * newest version string and its download address, both read-only because no setters exist.
 */
package com.bj.subway.bean;

/**
 * Reply of the version check: the newest version number and the address of its APK.
 */
public class AppUpdateData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The newest released version.
     */
    public static class DataBean {

        private String url;
        private String versionNo;

        public String getUrl() {
            return url;
        }

        public String getVersionNo() {
            return versionNo;
        }
    }
}
