/*
 * Holds the signed-in person's profile as one DataBean under the reply. DataBean is Serializable
 * so the whole profile can be put into an intent and read back on the other side, and every field
 * must stay serializable for that to keep working. Fields are set only when the reply is read, and
 * callers read them through getters.
 */
package com.bj.subway.bean;

import java.io.Serializable;

/**
 * Reply of the signed-in person's profile.
 */
public class UserData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The profile; travels in an intent. sex 0 is male; practice 0 is a trainee, whose practiceType
     * names the kind.
     */
    public static class DataBean implements Serializable {

        private String username;
        private String url;
        /**
         * Primitive int, so a missing sex reads as 0, the same value as male.
         */
        private int sex;
        /**
         * Its getter is getIPhone, keeping the capital I.
         */
        private String iPhone;
        private String email;
        private String cardNo;
        private String no;
        private String annualNo;
        private int deptId;
        private String deptName;
        private String deptFullName;
        private String stationName;
        /**
         * Primitive too: a missing value reads as 0, which marks a trainee.
         */
        private int practice;
        private String practiceType;
        private String xingZhengJiBie;
        private String deptType;
        /**
         * Read through getCrew rather than isCrew; a missing value reads as false.
         */
        private boolean crew;

        public String getUsername() {
            return username;
        }

        public String getUrl() {
            return url;
        }

        public int getSex() {
            return sex;
        }

        public String getIPhone() {
            return iPhone;
        }

        public String getEmail() {
            return email;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getNo() {
            return no;
        }

        public String getAnnualNo() {
            return annualNo;
        }

        public int getDeptId() {
            return deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getDeptFullName() {
            return deptFullName;
        }

        public String getStationName() {
            return stationName;
        }

        public int getPractice() {
            return practice;
        }

        public String getPracticeType() {
            return practiceType;
        }

        public String getXingZhengJiBie() {
            return xingZhengJiBie;
        }

        public String getDeptType() {
            return deptType;
        }

        public boolean getCrew() {
            return crew;
        }
    }
}
