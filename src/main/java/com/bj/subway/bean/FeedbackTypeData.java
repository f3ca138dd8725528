/*
 * Kinds of feedback as a list of id and name pairs, both text and read-only.
 */
package com.bj.subway.bean;

import java.util.List;

/**
 * Reply of the feedback kinds.
 */
public class FeedbackTypeData extends BaseData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One kind: its id and its name.
     */
    public static class DataBean {

        /**
         * typeId is text, so matching a chosen kind compares strings with equals.
         */
        private String typeId;
        private String typeName;

        public String getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
