/*
 * Wraps one Serializable DataBean of four String values under a BaseData subclass; accessors read
 * or replace fields directly, with no parsing of publish_time or menuUrl.
 */
package com.bj.subway.bean.beannew;

import com.bj.subway.bean.BaseData;

import java.io.Serializable;

public class GongGaoData extends BaseData implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * With no declared serialVersionUID, Java derives one from the class shape, so changing its
     * members makes previously serialized copies unreadable.
     */
    public static class DataBean implements Serializable{

        private String fileName;
        private String menuUrl;
        /**
         * The underscore in publish_time carries into getPublish_time and setPublish_time.
         */
        private String publish_time;
        private String title;

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFileName() {
            return fileName;
        }

        public void setMenuUrl(String menuUrl) {
            this.menuUrl = menuUrl;
        }

        public String getMenuUrl() {
            return menuUrl;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }
}
