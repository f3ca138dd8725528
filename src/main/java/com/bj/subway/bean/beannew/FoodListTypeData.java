/*
 * Holds one page of notices from the reply as a list in reply order. Each entry gives the text to
 * show and the file name and address used to open it.
 */
package com.bj.subway.bean.beannew;

import com.bj.subway.bean.BaseData;

import java.util.List;

/**
 * Reply of a page of company notices, each with a file to open.
 */
public class FoodListTypeData extends BaseData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One notice: its id, title, file name and address, when it was published and whether it was
     * read.
     */
    public static class DataBean {

        /**
         * The menuId is the only id field; the title and fileName are plain text, and menuUrl is
         * the address the file is opened from.
         */
        private String menuId;
        private String title;
        private String fileName;
        private String menuUrl;
        /**
         * publishTime and readOrNot are kept as strings as sent; no date format or flag values are
         * fixed here, so compare them by content.
         */
        private String publishTime;
        private String readOrNot;

        public String getMenuId() {
            return menuId;
        }

        public String getTitle() {
            return title;
        }

        public String getFileName() {
            return fileName;
        }

        public String getMenuUrl() {
            return menuUrl;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getReadOrNot() {
            return readOrNot;
        }
    }
}
