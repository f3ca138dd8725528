/*
 * Holds a cloud reply's code and a comparison result, both read only through getters.
 */
package com.bj.subway.bean;

/**
 * Reply of the face cloud. It keeps its own code rather than extending BaseData, since the cloud's
 * codes are not the server's session codes. data tells whether the face matches the enrolled one.
 */
public class TxVerifyData {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The comparison: the confidence in percent and whether it counts as a match.
     */
    public static class DataBean {

        /**
         * A primitive double: a missing value reads as 0.0, and ismatch defaults to false, so an
         * incomplete reply looks like no match.
         */
        private double confidence;
        private boolean ismatch;

        public double getConfidence() {
            return confidence;
        }

        public boolean isIsmatch() {
            return ismatch;
        }
    }
}
