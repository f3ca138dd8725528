/*
 * Holds a custom training report under one DataBean: the period asked for, one pair of pass and
 * fail shares, and two per-department count lists. Unlike the other reports, the numbers arrive
 * typed as boxed Double and Integer rather than as text.
 */
package com.bj.subway.bean.beannew;

import com.bj.subway.bean.BaseData;

import java.util.List;

/**
 * Reply of the custom training report for a department, station and period.
 */
public class ChengjibaobiaoZiDingyiData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The period, the pass rate, and by department how many people used the app and how many
     * answers were given.
     */
    public static class DataBean {

        /**
         * The period's dates are text, returned as the reply states them.
         */
        private String startDate;
        private String endDate;
        private HeGeRateBean heGeRate;
        /**
         * The two lists are separate and nothing pairs them by index, so match their entries by
         * deptName.
         */
        private List<ShiYongCountsBean> shiYongCounts;
        private List<DaTiCountsBean> daTiCounts;

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public HeGeRateBean getHeGeRate() {
            return heGeRate;
        }

        public List<ShiYongCountsBean> getShiYongCounts() {
            return shiYongCounts;
        }

        public List<DaTiCountsBean> getDaTiCounts() {
            return daTiCounts;
        }

        /**
         * The shares that passed and failed.
         */
        public static class HeGeRateBean {

            /**
             * Boxed, so a missing value stays null, and unboxing it into a double throws
             * NullPointerException. The two shares are separate values, and nothing here checks
             * that they add up to 1.
             */
            private Double heGeRate;
            private Double unHeGeRate;

            public Double getHeGeRate() {
                return heGeRate;
            }

            public Double getUnHeGeRate() {
                return unHeGeRate;
            }
        }

        /**
         * How many people of a department used the app.
         */
        public static class ShiYongCountsBean {

            private String deptName;
            /**
             * Boxed Integer as well: null when missing, and unboxing that null throws.
             */
            private Integer count;

            public String getDeptName() {
                return deptName;
            }

            public Integer getCount() {
                return count;
            }
        }

        /**
         * How many answers a department gave.
         */
        public static class DaTiCountsBean {

            private String deptName;
            private Integer count;

            public String getDeptName() {
                return deptName;
            }

            public Integer getCount() {
                return count;
            }
        }
    }
}
