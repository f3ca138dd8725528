/*
 * Feedback detail reply with one DataBean of three read-only text fields: the feedback, its answer
 * and an image address.
 */
package com.bj.subway.bean;

/**
 * Reply of one piece of feedback with its answer.
 */
public class FeedbackDetailsData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The text, the answer and the address of the attached image, if any.
     */
    public static class DataBean {

        private String text;
        private String revertText;
        /**
         * Null when never set, so callers check it before loading an image.
         */
        private String opinionImage;

        public String getText() {
            return text;
        }

        public String getRevertText() {
            return revertText;
        }

        public String getOpinionImage() {
            return opinionImage;
        }
    }
}
