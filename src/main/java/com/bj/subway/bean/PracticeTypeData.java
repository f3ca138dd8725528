/*
 * Holds the list of trainee kinds as read from a reply; fields have only getters and nothing is
 * computed.
 */
package com.bj.subway.bean;

import java.util.List;

/**
 * Reply of the list of trainee kinds offered on the join form.
 */
public class PracticeTypeData extends BaseData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One trainee kind: its dictionary id and its label.
     */
    public static class DataBean {

        /**
         * Primitive, so a missing id reads as 0.
         */
        private int dicId;
        private String typeValue;

        public int getDicId() {
            return dicId;
        }

        public String getTypeValue() {
            return typeValue;
        }
    }
}
