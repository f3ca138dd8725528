/*
 * Holds a ranking as one ordered list of people under DataBean; the order given by the reply is
 * the rank, because no field holds a rank number.
 */
package com.bj.subway.bean.beannew;

import com.bj.subway.bean.BaseData;

import java.util.List;

/**
 * Reply of the exam ranking of a department or station.
 */
public class ChengjiPaiHangData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The ranking, best first.
     */
    public static class DataBean {

        /**
         * Rank n is at index n - 1.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One person: name, picture, department, score and the time taken in seconds.
         */
        public static class ListBean {

            private String userName;
            private String url;
            private String deptName;
            /**
             * Score and time are text; parse yongShi before converting it, so that for example
             * "125" seconds becomes 2 minutes 5 seconds.
             */
            private String chengJi;
            private String yongShi;

            public String getUserName() {
                return userName;
            }

            public String getUrl() {
                return url;
            }

            public String getDeptName() {
                return deptName;
            }

            public String getChengJi() {
                return chengJi;
            }

            public String getYongShi() {
                return yongShi;
            }
        }
    }
}
