/*
 * Models a page of messages as a list of DataBean, each with its own nested ExtrasBean from the
 * push. All values are read-only; the id is an int and the rest is text. Nothing here is
 * Serializable, unlike the record beans in ClockQianData.
 */
package com.bj.subway.bean;

import java.util.List;

/**
 * Reply of a page of pushed messages or notices; an empty page means there are no more.
 */
public class CommMessageListData extends BaseData {

    /**
     * Null when never set and returned as the same instance, so callers must tell null apart from
     * an empty list themselves.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One message. isRead is "0" until the message is opened; extras carries what the push carried,
     * so a tap can open the matching screen.
     */
    public static class DataBean {

        /**
         * Primitive int, so a missing id reads as 0 rather than null.
         */
        private int id;
        /**
         * Distinct from the msgType inside extras; the two are separate fields and nothing here
         * keeps them equal.
         */
        private String msgType;
        private String noticeTitle;
        private String content;
        private String headImageUrl;
        private String pushTime;
        private String publishTime;
        private String noticeUrl;
        /**
         * Text, so a check such as whether isRead is "0" must use equals rather than ==.
         */
        private String isRead;
        /**
         * May be null when the message carried no extras, so callers check it before reaching
         * businessId, menuId or opinionId.
         */
        private ExtrasBean extras;

        public int getId() {
            return id;
        }

        public String getMsgType() {
            return msgType;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public String getContent() {
            return content;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public String getPushTime() {
            return pushTime;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getNoticeUrl() {
            return noticeUrl;
        }

        public String getIsRead() {
            return isRead;
        }

        public ExtrasBean getExtras() {
            return extras;
        }

        /**
         * The push payload: the business record, notice or opinion the message is about.
         */
        public static class ExtrasBean {

            /**
             * Every id here is text, businessId and opinionId included, so any numeric use needs
             * parsing.
             */
            private String businessId;
            private String menuId;
            private String message;
            private String msgType;
            private String opinionId;

            public String getBusinessId() {
                return businessId;
            }

            public String getMenuId() {
                return menuId;
            }

            public String getMessage() {
                return message;
            }

            public String getMsgType() {
                return msgType;
            }

            public String getOpinionId() {
                return opinionId;
            }
        }
    }
}
