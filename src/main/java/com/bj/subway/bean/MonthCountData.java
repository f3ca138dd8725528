/*
 * Models a month of department statistics in four levels: a head count, the states, the people per
 * state with their own counts, and the date and reason of each occurrence. Every bean below
 * DataBean is Serializable, so a state can be passed on with its whole subtree, as long as the
 * lists themselves are serializable.
 */
package com.bj.subway.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of a department's attendance statistics for a month.
 */
public class MonthCountData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * How many people are counted and, for each attendance state, who had it and when.
     */
    public static class DataBean {

        /**
         * Stands apart from the state counts; nothing here keeps the two consistent.
         */
        private int peopleNumber;
        private List<StatisticsExsBean> statisticsExs;

        public int getPeopleNumber() {
            return peopleNumber;
        }

        public List<StatisticsExsBean> getStatisticsExs() {
            return statisticsExs;
        }

        /**
         * One attendance state and the people who had it; travels in an intent.
         */
        public static class StatisticsExsBean implements Serializable {

            private String name;
            /**
             * Sent by the reply and not derived from userExs, so it can differ from the size of
             * that list.
             */
            private int count;
            private List<UserExsBean> userExs;

            public String getName() {
                return name;
            }

            public int getCount() {
                return count;
            }

            public List<UserExsBean> getUserExs() {
                return userExs;
            }

            /**
             * A person, how often the state happened to them and the details.
             */
            public static class UserExsBean implements Serializable {

                private String username;
                private String url;
                private String deptName;
                private String stationName;
                /**
                 * The person's count comes from the reply and is not tied to userDetils; a count
                 * of 2 with three details is kept as it is.
                 */
                private int count;
                /**
                 * Null when never set and returned as the same instance.
                 */
                private List<UserDetilsBean> userDetils;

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

                public int getCount() {
                    return count;
                }

                public List<UserDetilsBean> getUserDetils() {
                    return userDetils;
                }

                /**
                 * One time the state happened: the date and the reason.
                 */
                public static class UserDetilsBean implements Serializable {

                    /**
                     * date and reason stay text; nothing parses or checks the form of the date.
                     */
                    private String date;
                    private String reason;

                    public String getDate() {
                        return date;
                    }

                    public String getReason() {
                        return reason;
                    }
                }
            }
        }
    }
}
