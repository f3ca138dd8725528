/*
 * Holds a cloud reply's code and the nested liveness data, both read through getters.
 */
package com.bj.subway.bean;

/**
 * Reply of the face cloud. It keeps its own code rather than extending BaseData, since the cloud's
 * codes are not the server's session codes. data holds the liveness score.
 */
public class TxLivingData {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The liveness check.
     */
    public static class DataBean {

        /**
         * Primitive int, so a reply without a score reads as 0 rather than null.
         */
        private int score;

        public int getScore() {
            return score;
        }
    }
}
