/*
 * Holds what one offline course needs for a sign: where the sign point is, how it is detected, and
 * which sign to make now. All values are read-only and come from parsing.
 */
package com.bj.subway.bean.trainbean;

import com.bj.subway.bean.BaseData;

/**
 * Reply of the offline sign-in preparation: where and how the caller signs in to one course.
 */
public class TrainSignPrepareData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The course's sign point (place, beacon address, position and range in metres), the sign
     * record id and the sign to make now: type "1" sign in, "2" sign out.
     */
    public static class DataBean {

        private String courseId;
        private String courseName;
        /**
         * The id of the sign record that the sign being made belongs to, kept as a string.
         */
        private String signId;
        private String addrName;
        private String bluetoothIp;
        /**
         * Latitude and longitude arrive as strings and must be parsed to numbers before any use
         * with clockRange.
         */
        private String latitude;
        private String longitude;
        /**
         * A range in metres per the class note, e.g. 100 covers positions up to 100 m from the
         * point.
         */
        private int clockRange;
        /**
         * A string code: compare it with equals to "1" for sign in and "2" for sign out.
         */
        private String type;

        public String getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getSignId() {
            return signId;
        }

        public String getAddrName() {
            return addrName;
        }

        public String getBluetoothIp() {
            return bluetoothIp;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public int getClockRange() {
            return clockRange;
        }

        public String getType() {
            return type;
        }
    }
}
