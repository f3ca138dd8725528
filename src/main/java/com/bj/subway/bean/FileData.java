/*
 * Upload reply holding one nested DataBean with the stored file's address as read-only text.
 */
package com.bj.subway.bean;

/**
 * Reply of an image upload: where the stored file can be fetched.
 */
public class FileData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The uploaded file.
     */
    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
