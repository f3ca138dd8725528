/*
 * Models one day's department statistics: a head count plus a list of states, each with its count
 * and its people. The state and person beans are Serializable, so one state can be passed on
 * together with its people. The outer DataBean is not Serializable.
 */
package com.bj.subway.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of a department's attendance statistics for one day.
 */
public class DayCountData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * How many people are counted and, for each attendance state, who is in it.
     */
    public static class DataBean {

        /**
         * Kept apart from the per-state counts; nothing here makes those counts add up to it.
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
         * One attendance state and the people in it; travels in an intent.
         */
        public static class StatisticsExsBean implements Serializable {

            private String name;
            /**
             * Sent by the reply and not derived from users, so the two can differ; a count of 3
             * with two users is stored as it is.
             */
            private int count;
            private List<UsersBean> users;

            public String getName() {
                return name;
            }

            public int getCount() {
                return count;
            }

            /**
             * Returned as the same list, so changes made through it are shared; null when never
             * set.
             */
            public List<UsersBean> getUsers() {
                return users;
            }

            /**
             * A person in the state.
             */
            public static class UsersBean implements Serializable {

                private String username;
                private String url;
                private String deptName;
                private String stationName;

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
            }
        }
    }
}
