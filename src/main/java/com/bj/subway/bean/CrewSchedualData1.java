/*
 * Models one month of a crew member's schedule as a list of days, each a flat bean of text fields.
 * Nothing here parses or checks the values, so their formats are whatever the reply sends.
 */
package com.bj.subway.bean;

import java.util.List;

/**
 * Reply of a train crew member's schedule for a month.
 */
public class CrewSchedualData1 extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * One entry per day.
     */
    public static class DataBean {

        /**
         * Null when never set and returned as the same instance; days stay in the order the list
         * holds them.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * A day (yyyy.MM.dd): the crew shift, when and where it starts and ends, and the distance
         * run.
         */
        public static class ListBean {

            /**
             * The date and all times stay text, so sorting or matching a calendar day needs the
             * caller to parse them.
             */
            private String date;
            private String woDeBanZhi;
            private String chuQinShiJian;
            private String chuQingDidian;
            private String tuiQinShiJian;
            private String tuiQinDiDian;
            /**
             * gongLiShu is text too, so adding it up means parsing each value, which fails on
             * anything non-numeric.
             */
            private String gongLiShu;

            public String getDate() {
                return date;
            }

            public String getWoDeBanZhi() {
                return woDeBanZhi;
            }

            public String getChuQinShiJian() {
                return chuQinShiJian;
            }

            public String getChuQingDidian() {
                return chuQingDidian;
            }

            public String getTuiQinShiJian() {
                return tuiQinShiJian;
            }

            public String getTuiQinDiDian() {
                return tuiQinDiDian;
            }

            public String getGongLiShu() {
                return gongLiShu;
            }
        }
    }
}
