/*
 * Feedback list reply: a list of flat DataBean entries, all text and read-only.
 */
package com.bj.subway.bean;

import java.util.List;

/**
 * Reply of the caller's feedback list.
 */
public class FeedbackListData extends BaseData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One piece of feedback: its id, text, kind, when it was made and whether it was answered.
     */
    public static class DataBean {

        /**
         * opinionId is text, not a number, so any numeric use needs parsing.
         */
        private String opinionId;
        private String text;
        private String typeName;
        /**
         * createTimeStr and revertStateName arrive ready to show; nothing here formats a time or
         * maps a state.
         */
        private String createTimeStr;
        private String revertStateName;

        public String getOpinionId() {
            return opinionId;
        }

        public String getText() {
            return text;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public String getRevertStateName() {
            return revertStateName;
        }
    }
}
