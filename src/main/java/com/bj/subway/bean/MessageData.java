/*
 * Declares no data field, so a reply read as MessageData keeps only BaseData's code and message;
 * DataBean stands alone as a category bean.
 */
package com.bj.subway.bean;

/**
 * The message categories of the older message tab; no reply fills them yet.
 */
public class MessageData extends BaseData {

    /**
     * One message category: its type code, name, how long its messages are kept, the menu page it
     * may link to and its unread count.
     */
    public static class DataBean {

        private String msgType;
        private String msgName;
        /**
         * saveTime and menuUrl are text as sent, so the caller must parse any duration.
         */
        private String saveTime;
        private String menuUrl;
        /**
         * Primitive int, so it reads 0 when absent.
         */
        private int count;

        public String getMsgType() {
            return msgType;
        }

        public String getMsgName() {
            return msgName;
        }

        public String getSaveTime() {
            return saveTime;
        }

        public String getMenuUrl() {
            return menuUrl;
        }

        public int getCount() {
            return count;
        }
    }
}
