/*
 * Holds a list of DataBean records directly under a BaseData subclass, unlike the single-object
 * wrappers nearby. Each record pairs a long date with two parallel groups of String fields, an
 * arrangeClass group and a watch group. Each group gives a start and an end place as id, name,
 * latitude and longitude. Records also carry shiftName, shiftId, watchClassName and two duty time
 * Strings. Accessors only read or replace fields; no value is parsed, checked or copied, and the
 * class does not implement Serializable itself.
 */
package com.bj.subway.bean.beannew;

import com.bj.subway.bean.BaseData;

import java.util.List;

/**
 * Extends BaseData, so anything BaseData defines also applies to these objects; only the data list
 * is added here.
 */
public class MySchedualData1 extends BaseData {

    /**
     * Null until setData is called. getData returns the held list itself, so callers must check
     * for null, and any change to the returned list changes this object.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so records can be built and held without an outer MySchedualData1.
     */
    public static class DataBean {

        /**
         * A long that reads 0 when unset; nothing here fixes its unit or time zone, so turning it
         * into a calendar day is left to callers.
         */
        private long date;
        private String shiftName;
        /**
         * shiftId is a String, so ids compare with equals, not ==, and the text "7" never equals
         * the int 7.
         */
        private String shiftId;
        private String arrangeClassStartAddressId;
        private String arrangeClassStartAddressName;
        /**
         * Coordinates are held as text. Double.parseDouble("12.5") gives 12.5 for distance math,
         * while null or non-numeric text throws, so check before parsing.
         */
        private String arrangeClassStartLatitude;
        private String arrangeClassStartLongitude;
        /**
         * The end group mirrors the start group field for field, but the two are set
         * independently, so a record may carry a start place without an end place.
         */
        private String arrangeClassEndAddressId;
        private String arrangeClassEndAddressName;
        private String arrangeClassEndLatitude;
        /**
         * watchDutyTime and dutyTime are separate Strings, with no rule tying one to the other or
         * to date.
         */
        private String watchDutyTime;
        private String arrangeClassEndLongitude;
        private String watchClassName;
        /**
         * The watch group repeats the arrangeClass layout, but its coordinate names order words
         * differently (watchStartClassLatitude versus watchClassEndLatitude), so search for both
         * patterns when renaming or mapping fields.
         */
        private String watchStartAddressId;
        private String watchStartAddressName;
        private String watchStartClassLatitude;
        private String watchStartClassLongitude;
        private String watchEndAddressId;
        private String watchEndAddressName;
        private String watchClassEndLatitude;
        private String watchClassEndLongitude;
        private String dutyTime;

        /**
         * Returns the primitive by value, so changing the date needs setDate; unlike the list,
         * nothing outside can alter it through a returned value.
         */
        public long getDate() {
            return date;
        }

        public void setDate(long date) {
            this.date = date;
        }

        public String getShiftName() {
            return shiftName;
        }

        public void setShiftName(String shiftName) {
            this.shiftName = shiftName;
        }

        public String getShiftId() {
            return shiftId;
        }

        public void setShiftId(String shiftId) {
            this.shiftId = shiftId;
        }

        public String getArrangeClassStartAddressId() {
            return arrangeClassStartAddressId;
        }

        public void setArrangeClassStartAddressId(String arrangeClassStartAddressId) {
            this.arrangeClassStartAddressId = arrangeClassStartAddressId;
        }

        public String getArrangeClassStartAddressName() {
            return arrangeClassStartAddressName;
        }

        public void setArrangeClassStartAddressName(String arrangeClassStartAddressName) {
            this.arrangeClassStartAddressName = arrangeClassStartAddressName;
        }

        public String getArrangeClassStartLatitude() {
            return arrangeClassStartLatitude;
        }

        public void setArrangeClassStartLatitude(String arrangeClassStartLatitude) {
            this.arrangeClassStartLatitude = arrangeClassStartLatitude;
        }

        public String getArrangeClassStartLongitude() {
            return arrangeClassStartLongitude;
        }

        public void setArrangeClassStartLongitude(String arrangeClassStartLongitude) {
            this.arrangeClassStartLongitude = arrangeClassStartLongitude;
        }

        public String getArrangeClassEndAddressId() {
            return arrangeClassEndAddressId;
        }

        public void setArrangeClassEndAddressId(String arrangeClassEndAddressId) {
            this.arrangeClassEndAddressId = arrangeClassEndAddressId;
        }

        public String getArrangeClassEndAddressName() {
            return arrangeClassEndAddressName;
        }

        public void setArrangeClassEndAddressName(String arrangeClassEndAddressName) {
            this.arrangeClassEndAddressName = arrangeClassEndAddressName;
        }

        public String getArrangeClassEndLatitude() {
            return arrangeClassEndLatitude;
        }

        public void setArrangeClassEndLatitude(String arrangeClassEndLatitude) {
            this.arrangeClassEndLatitude = arrangeClassEndLatitude;
        }

        public String getWatchDutyTime() {
            return watchDutyTime;
        }

        public void setWatchDutyTime(String watchDutyTime) {
            this.watchDutyTime = watchDutyTime;
        }

        public String getArrangeClassEndLongitude() {
            return arrangeClassEndLongitude;
        }

        public void setArrangeClassEndLongitude(String arrangeClassEndLongitude) {
            this.arrangeClassEndLongitude = arrangeClassEndLongitude;
        }

        public String getWatchClassName() {
            return watchClassName;
        }

        public void setWatchClassName(String watchClassName) {
            this.watchClassName = watchClassName;
        }

        public String getWatchStartAddressId() {
            return watchStartAddressId;
        }

        public void setWatchStartAddressId(String watchStartAddressId) {
            this.watchStartAddressId = watchStartAddressId;
        }

        public String getWatchStartAddressName() {
            return watchStartAddressName;
        }

        public void setWatchStartAddressName(String watchStartAddressName) {
            this.watchStartAddressName = watchStartAddressName;
        }

        public String getWatchStartClassLatitude() {
            return watchStartClassLatitude;
        }

        public void setWatchStartClassLatitude(String watchStartClassLatitude) {
            this.watchStartClassLatitude = watchStartClassLatitude;
        }

        public String getWatchStartClassLongitude() {
            return watchStartClassLongitude;
        }

        public void setWatchStartClassLongitude(String watchStartClassLongitude) {
            this.watchStartClassLongitude = watchStartClassLongitude;
        }

        public String getWatchEndAddressId() {
            return watchEndAddressId;
        }

        public void setWatchEndAddressId(String watchEndAddressId) {
            this.watchEndAddressId = watchEndAddressId;
        }

        public String getWatchEndAddressName() {
            return watchEndAddressName;
        }

        public void setWatchEndAddressName(String watchEndAddressName) {
            this.watchEndAddressName = watchEndAddressName;
        }

        public String getWatchClassEndLatitude() {
            return watchClassEndLatitude;
        }

        public void setWatchClassEndLatitude(String watchClassEndLatitude) {
            this.watchClassEndLatitude = watchClassEndLatitude;
        }

        public String getWatchClassEndLongitude() {
            return watchClassEndLongitude;
        }

        public void setWatchClassEndLongitude(String watchClassEndLongitude) {
            this.watchClassEndLongitude = watchClassEndLongitude;
        }

        public void setDutyTime(String dutyTime) {
            this.dutyTime = dutyTime;
        }

        public String getDutyTime() {
            return dutyTime;
        }
    }


}
