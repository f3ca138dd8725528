/*
 * Holds the caller's body sizes as one entry per size. Each entry has its ids, its name and unit,
 * and an editable value.
 */
package com.bj.subway.bean.uniform;

import com.bj.subway.bean.BaseData;

import java.util.List;

/**
 * Reply of the caller's body sizes for the uniform.
 */
public class UniformUserData extends BaseData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One size: its id, the id of the caller's value (null before the first save), its name, unit
     * and value.
     */
    public static class DataBean {

        private String figureId;
        /**
         * Null until the caller's first save, so it tells a size that has never been stored apart
         * from one that already has a value.
         */
        private String userFigureId;
        private String name;
        private String unit;
        private double baseValue;

        public String getFigureId() {
            return figureId;
        }

        public String getUserFigureId() {
            return userFigureId;
        }

        public String getName() {
            return name;
        }

        public String getUnit() {
            return unit;
        }

        public double getBaseValue() {
            return baseValue;
        }

        /**
         * The only setter, so edits change baseValue on the parsed entry itself while the ids,
         * name and unit stay as received.
         */
        public void setBaseValue(double baseValue) {
            this.baseValue = baseValue;
        }
    }
}
