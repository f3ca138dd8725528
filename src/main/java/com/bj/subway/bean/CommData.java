/*
 * Holds one response whose DataBean carries two Strings and a long, passed through plain accessors
 * with no logic.
 */
package com.bj.subway.bean;

public class CommData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String checkNote;
        private String joinOrnot;

        /**
         * A long, so resultTime reads 0 when never set and can hold values beyond the int range.
         */
        private long resultTime;

        public long getResultTime() {
            return resultTime;
        }

        public void setResultTime(long resultTime) {
            this.resultTime = resultTime;
        }

        public String getCheckNote() {
            return checkNote;
        }

        public void setCheckNote(String checkNote) {
            this.checkNote = checkNote;
        }

        public String getJoinOrnot() {
            return joinOrnot;
        }

        public void setJoinOrnot(String joinOrnot) {
            this.joinOrnot = joinOrnot;
        }
    }
}
