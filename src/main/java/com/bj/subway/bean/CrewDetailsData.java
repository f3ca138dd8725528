/*
 * Shift swap detail reply: one DataBean with the requester as a nested ApplyUserBean and the swap
 * facts as flat fields. Names, swap time, reason and refusal reason are text, the request time is
 * a long and the two state values are ints. None of them can be changed after parsing, because no
 * setters exist.
 */
package com.bj.subway.bean;

/**
 * Reply of the detail of a shift swap request.
 */
public class CrewDetailsData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The request: who asked, who covers, when and why, and how far it has come (resultType and
     * result 1 or 2 pending, 3 passed, 4 refused). shenQinShiJian is in milliseconds.
     */
    public static class DataBean {

        /**
         * Null when never set, so callers check it before reading the requester's name, phone or
         * place.
         */
        private ApplyUserBean applyUser;
        private String faQiTiaoBanRenName;
        private String beiTiaoBanRenName;
        /**
         * The swap time is text while shenQinShiJian is a number, so the two need different
         * handling before display.
         */
        private String tiaoBanShiJian;
        private String tiaoBanYuanYin;
        private long shenQinShiJian;
        private String qingJiaLeiXing;
        /**
         * result and resultType are primitive ints and read 0 when absent, so a missing state
         * cannot be told apart from a sent 0.
         */
        private int result;
        private int resultType;
        private String refusedReason;
        /**
         * A second msg inside the payload, separate from the reply's own msg inherited from
         * BaseData.
         */
        private String msg;

        public ApplyUserBean getApplyUser() {
            return applyUser;
        }

        public String getFaQiTiaoBanRenName() {
            return faQiTiaoBanRenName;
        }

        public String getBeiTiaoBanRenName() {
            return beiTiaoBanRenName;
        }

        public String getTiaoBanShiJian() {
            return tiaoBanShiJian;
        }

        public String getTiaoBanYuanYin() {
            return tiaoBanYuanYin;
        }

        public long getShenQinShiJian() {
            return shenQinShiJian;
        }

        public String getQingJiaLeiXing() {
            return qingJiaLeiXing;
        }

        public int getResult() {
            return result;
        }

        public int getResultType() {
            return resultType;
        }

        public String getRefusedReason() {
            return refusedReason;
        }

        public String getMsg() {
            return msg;
        }

        /**
         * The person who asked.
         */
        public static class ApplyUserBean {

            /**
             * All text and read-only; any of them may be null, so callers guard each one before
             * display.
             */
            private String username;
            private String url;
            private String iphone;
            private String deptName;
            private String stationName;

            public String getUsername() {
                return username;
            }

            public String getUrl() {
                return url;
            }

            public String getIphone() {
                return iphone;
            }

            public String getDeptName() {
                return deptName;
            }

            public String getStationName() {
                return stationName;
            }
        }
    }
}
