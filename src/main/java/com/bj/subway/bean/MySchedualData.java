/*
 * Holds a month-schedule reply as a tree of plain holders: the outer object carries one DataBean,
 * which groups the span of scheduled months, the chosen day's shift and duty, and the list of
 * days. Nothing here computes or checks anything. Every field is private, has only a getter and is
 * never set by the code shown, so it keeps whatever value the reply was read into. A key absent
 * from the reply leaves a String or object field null and the long date 0, so readers must check
 * before use.
 */
package com.bj.subway.bean;

import java.util.List;

/**
 * Reply of the schedule of a month in its older form: the span of months that have a schedule, the
 * chosen day's shift and duty, and the month's days.
 */
public class MySchedualData extends BaseData {

    /**
     * Null when the reply has no data object; every getter chain below starts here, so check it
     * first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The span, the day and the month.
     */
    public static class DataBean {

        private ZuizaoBean zuizao;
        private ZuiwanBean zuiwan;
        private BanzhiBean banzhi;
        private ZhibanBean zhiban;
        /**
         * Order and length come from the reply, one entry per listed day; the list stays null if
         * the key is absent.
         */
        private List<YueLiListBean> yueLiList;

        public ZuizaoBean getZuizao() {
            return zuizao;
        }

        public ZuiwanBean getZuiwan() {
            return zuiwan;
        }

        public BanzhiBean getBanzhi() {
            return banzhi;
        }

        public ZhibanBean getZhiban() {
            return zhiban;
        }

        public List<YueLiListBean> getYueLiList() {
            return yueLiList;
        }

        /**
         * The earliest scheduled day.
         */
        public static class ZuizaoBean {

            private String nian;
            private String yue;
            private String ri;

            public String getNian() {
                return nian;
            }

            public String getYue() {
                return yue;
            }

            public String getRi() {
                return ri;
            }
        }

        /**
         * The latest scheduled month.
         */
        public static class ZuiwanBean {

            private String nian;
            private String yue;

            public String getNian() {
                return nian;
            }

            public String getYue() {
                return yue;
            }
        }

        /**
         * The chosen day's shift: its short name ("休" for a rest day) and its times.
         */
        public static class BanzhiBean {

            private String bzJname;
            /**
             * The times stay as text in the reply's own format; nothing here parses them.
             */
            private String workStartTime;
            private String workEndTime;

            public String getBzJname() {
                return bzJname;
            }

            public String getWorkStartTime() {
                return workStartTime;
            }

            public String getWorkEndTime() {
                return workEndTime;
            }
        }

        /**
         * The chosen day's duty; zhiBanType "1" is a duty day.
         */
        public static class ZhibanBean {

            /**
             * Held as a String, so compare it with equals against "1", not with ==.
             */
            private String zhiBanType;

            public String getZhiBanType() {
                return zhiBanType;
            }
        }

        /**
         * One day of the month: its date in milliseconds, its shift and its duty.
         */
        public static class YueLiListBean {

            /**
             * A primitive long, so a missing date reads as 0 rather than null and cannot be told
             * apart from the epoch.
             */
            private long date;
            private String shiftName;
            private String watchClassName;

            public long getDate() {
                return date;
            }

            public String getShiftName() {
                return shiftName;
            }

            public String getWatchClassName() {
                return watchClassName;
            }
        }
    }
}
