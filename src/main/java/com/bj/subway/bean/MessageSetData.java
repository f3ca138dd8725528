/*
 * Push settings reply: a list of switches, each with two int ids and two text values, all
 * read-only.
 */
package com.bj.subway.bean;

import java.util.List;

/**
 * Reply of the push settings: one switch per message type.
 */
public class MessageSetData extends BaseData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One switch; state is "1" when on and "0" when off.
     */
    public static class DataBean {

        private int configId;
        /**
         * msgType is an int here but text in CommMessageListData, so linking a switch to a message
         * needs a conversion.
         */
        private int msgType;
        /**
         * Text, so compare it with equals against "1" or "0".
         */
        private String state;
        private String type_value;

        public int getConfigId() {
            return configId;
        }

        public int getMsgType() {
            return msgType;
        }

        public String getState() {
            return state;
        }

        public String getType_value() {
            return type_value;
        }
    }
}
