/*
 * Model for one check-detail response: the inherited BaseData part plus a single DataBean under
 * data. It is read and written only through plain getters and setters, with no validation or
 * conversion.
 */
package com.bj.subway.bean;

import java.io.Serializable;

public class CheckDetailData extends BaseData {

    /**
     * Null until setData is called or a deserializer fills it, and getData passes that null on.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer CheckDetailData instance; it implements
     * Serializable, and every field is a primitive or a String, so the whole bean serializes with
     * it.
     */
    public static class DataBean implements Serializable {

        /**
         * Primitive ints default to 0, so an absent id, sex or resultType reads as 0, not null.
         */
        private int id;
        private String check_note;
        /**
         * Kept as a raw long; this class applies no unit or time zone to it.
         */
        private long applyTime;
        private String practiceType;
        private String iPhone;
        private String resultTypeDesc;
        private String no;
        private String deptName;
        /**
         * The r-prefixed fields rcardNo, rdeptName, rstationName and rno are stored apart from
         * cardNo, deptName, stationName and no, and nothing here copies one set into the other.
         */
        private String rcardNo;
        private String practice;
        private int sex;
        private String rdeptName;
        private String cardNo;
        private String rstationName;
        private String url;
        private String rno;
        private String stationName;
        /**
         * resultType and resultTypeDesc are independent, so setting one leaves the other
         * unchanged.
         */
        private int resultType;
        private String email;
        private String username;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * check_note keeps its underscore in both the field name and the accessor names.
         */
        public String getCheck_note() {
            return check_note;
        }

        public void setCheck_note(String check_note) {
            this.check_note = check_note;
        }

        public long getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(long applyTime) {
            this.applyTime = applyTime;
        }

        public String getPracticeType() {
            return practiceType;
        }

        public void setPracticeType(String practiceType) {
            this.practiceType = practiceType;
        }

        /**
         * The accessors are spelled getIPhone and setIPhone with a capital I, while the field
         * stays iPhone.
         */
        public String getIPhone() {
            return iPhone;
        }

        public void setIPhone(String iPhone) {
            this.iPhone = iPhone;
        }

        public String getResultTypeDesc() {
            return resultTypeDesc;
        }

        public void setResultTypeDesc(String resultTypeDesc) {
            this.resultTypeDesc = resultTypeDesc;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getRcardNo() {
            return rcardNo;
        }

        public void setRcardNo(String rcardNo) {
            this.rcardNo = rcardNo;
        }

        public String getPractice() {
            return practice;
        }

        public void setPractice(String practice) {
            this.practice = practice;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getRdeptName() {
            return rdeptName;
        }

        public void setRdeptName(String rdeptName) {
            this.rdeptName = rdeptName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getRstationName() {
            return rstationName;
        }

        public void setRstationName(String rstationName) {
            this.rstationName = rstationName;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getRno() {
            return rno;
        }

        public void setRno(String rno) {
            this.rno = rno;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public int getResultType() {
            return resultType;
        }

        public void setResultType(int resultType) {
            this.resultType = resultType;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
