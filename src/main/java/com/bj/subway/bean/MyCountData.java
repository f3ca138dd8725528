/*
 * Models one person's monthly statistics: name, picture address, department, station and a list of
 * states, each with a count and its days. None of these beans is Serializable, unlike those in
 * MonthCountData, so Java serialization cannot pass them on whole.
 */
package com.bj.subway.bean;

import java.util.List;

/**
 * Reply of one person's attendance statistics for a month.
 */
public class MyCountData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The person and a count for each attendance state.
     */
    public static class DataBean {

        private String username;
        private String url;
        private String deptName;
        private String stationName;
        /**
         * Null when never set and returned as the same instance.
         */
        private List<ClockInStatisticBean> clockInStatistic;

        public String getUsername() {
            return username;
        }

        public String getUrl() {
            return url;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getStationName() {
            return stationName;
        }

        public List<ClockInStatisticBean> getClockInStatistic() {
            return clockInStatistic;
        }

        /**
         * One attendance state, how often it happened and on which days.
         */
        public static class ClockInStatisticBean {

            private String clockInStateName;
            /**
             * countNo is text, unlike the int counts in DayCountData and MonthCountData, so
             * arithmetic on it needs parsing first.
             */
            private String countNo;
            /**
             * Not derived from countNo, so the size of the list and the count can differ.
             */
            private List<DayListBean> dayList;

            public String getClockInStateName() {
                return clockInStateName;
            }

            public String getCountNo() {
                return countNo;
            }

            public List<DayListBean> getDayList() {
                return dayList;
            }

            /**
             * A day on which the state happened.
             */
            public static class DayListBean {

                /**
                 * Each day is text, in whatever form the reply uses.
                 */
                private String day;

                public String getDay() {
                    return day;
                }
            }
        }
    }
}
