/*
 * Holds the exam report as three independent lists under one DataBean, each a series for a chart:
 * named pass rates, an unnamed sequence of monthly pass rates, and named shares of wrong answers.
 * Values stay text, so a reader must parse them and multiply by 100 to show a percent; for example
 * "0.85" becomes 85%.
 */
package com.bj.subway.bean.beannew;

import com.bj.subway.bean.BaseData;

import java.util.List;

/**
 * Reply of the exam report: pass rates by area, by month, and the share of wrong answers by
 * subject.
 */
public class ChengjiBaobiaoData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The three series; values are fractions of 1 written as text.
     */
    public static class DataBean {

        private List<ZhanQuHeGeLuBean> zhanQuHeGeLu;
        private List<YueHeGeLuQuShiBean> yueHeGeLuQuShi;
        private List<CuoTiBaiFenBiBean> cuoTiBaiFenBi;

        public List<ZhanQuHeGeLuBean> getZhanQuHeGeLu() {
            return zhanQuHeGeLu;
        }

        public List<YueHeGeLuQuShiBean> getYueHeGeLuQuShi() {
            return yueHeGeLuQuShi;
        }

        public List<CuoTiBaiFenBiBean> getCuoTiBaiFenBi() {
            return cuoTiBaiFenBi;
        }

        /**
         * The pass rate of one area.
         */
        public static class ZhanQuHeGeLuBean {

            private String name;
            /**
             * Parsing a null or non-numeric value throws, so check the value before converting it.
             */
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }

        /**
         * The pass rate of one month.
         */
        public static class YueHeGeLuQuShiBean {

            /**
             * There is no name or month here; the month is known only from the entry's position in
             * the list, so the list's order must be kept.
             */
            private String value;

            public String getValue() {
                return value;
            }
        }

        /**
         * The share of wrong answers of one subject.
         */
        public static class CuoTiBaiFenBiBean {

            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
