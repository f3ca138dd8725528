/*
 * Models a list response: DataBean holds a SumMapBean of three int sums, two int counters and a
 * List of ListBean records with twenty-one fields each. ListBean is the only class here with
 * behaviour beyond accessors, since its toString prints every field. ListBean's fields are
 * declared in several groups between its methods, which has no effect on how they behave.
 */
package com.bj.subway.bean;

import java.util.List;

public class WaitCheckData extends BaseData {

    /**
     * Null until set, so getData().getList() throws NullPointerException when the response carried
     * no data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when absent, so reading the sums requires checking getSumMap() first.
         */
        private SumMapBean sumMap;
        /**
         * totalRows and rows are plain ints with no link to list: nothing here compares them with
         * list.size() or updates them when the list changes.
         */
        private int totalRows;

        public SumMapBean getSumMap() {
            return sumMap;
        }

        public void setSumMap(SumMapBean sumMap) {
            this.sumMap = sumMap;
        }

        public int getTotalRows() {
            return totalRows;
        }

        public void setTotalRows(int totalRows) {
            this.totalRows = totalRows;
        }

        private int rows;

        /**
         * May be null rather than empty when not set, so iterating it needs a null check.
         * getList() returns the same List object held here, so changes made through it affect this
         * DataBean.
         */
        private List<ListBean> list;

        public int getRows() {
            return rows;
        }

        public void setRows(int rows) {
            this.rows = rows;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Field names mix camelCase with snake_case (station_id, check_note), so a mapper keyed on
         * field names expects both spellings exactly as declared.
         */
        public static class ListBean {

            private int id;
            private String applyTime;
            /**
             * resultType (an int) and resultTypeDesc (a String) are stored separately, and setting
             * one does not update the other.
             */
            private int resultType;
            private String applyTitle;
            private String email;
            private String username;
            private int askForId;
            private String applyType;
            private String no;
            private String resultTypeDesc;
            private String deptName;
            private String practice;

            public int getAskForId() {
                return askForId;
            }

            public void setAskForId(int askForId) {
                this.askForId = askForId;
            }

            public String getApplyType() {
                return applyType;
            }

            public void setApplyType(String applyType) {
                this.applyType = applyType;
            }

            public String getNo() {
                return no;
            }

            public void setNo(String no) {
                this.no = no;
            }

            public String getResultTypeDesc() {
                return resultTypeDesc;
            }

            public void setResultTypeDesc(String resultTypeDesc) {
                this.resultTypeDesc = resultTypeDesc;
            }

            public String getDeptName() {
                return deptName;
            }

            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }

            public String getPractice() {
                return practice;
            }

            public void setPractice(String practice) {
                this.practice = practice;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public int getStation_id() {
                return station_id;
            }

            public void setStation_id(int station_id) {
                this.station_id = station_id;
            }

            public String getIphone() {
                return iphone;
            }

            public void setIphone(String iphone) {
                this.iphone = iphone;
            }

            public String getCardNo() {
                return cardNo;
            }

            public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
            }

            /**
             * These fields are declared after their accessors; Java allows this, and their
             * placement does not change behaviour.
             */
            private String sex;
            private int station_id;
            private String iphone;
            private String cardNo;
            private String url;
            private String applyUserId;

            public String getCheck_note() {
                return check_note;
            }

            public void setCheck_note(String check_note) {
                this.check_note = check_note;
            }

            private String check_note;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            private String imageUrl;
            private String stationName;//站点名称

            public String getStationName() {
                return stationName;
            }

            public void setStationName(String stationName) {
                this.stationName = stationName;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getApplyTime() {
                return applyTime;
            }

            public void setApplyTime(String applyTime) {
                this.applyTime = applyTime;
            }

            public int getResultType() {
                return resultType;
            }

            public void setResultType(int resultType) {
                this.resultType = resultType;
            }

            public String getApplyTitle() {
                return applyTitle;
            }

            public void setApplyTitle(String applyTitle) {
                this.applyTitle = applyTitle;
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

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getApplyUserId() {
                return applyUserId;
            }

            public void setApplyUserId(String applyUserId) {
                this.applyUserId = applyUserId;
            }

            /**
             * Builds the text by plain concatenation: Strings are wrapped in single quotes and
             * ints are printed bare. So applyType "A" and id 7 show as applyType='A' and id=7, and
             * a null String shows as 'null'. All 21 fields are listed, including email, iphone and
             * cardNo, in an order unlike their declaration, and any new field is left out until it
             * is added here.
             */
            @Override
            public String toString() {
                return "ListBean{" + "applyType='" + applyType + '\'' + ", no='" + no + '\'' + ", resultTypeDesc='" + resultTypeDesc + '\'' + ", deptName='" + deptName + '\'' + ", practice='" + practice + '\'' + ", sex='" + sex + '\'' + ", station_id=" + station_id + ", iphone='" + iphone + '\'' + ", cardNo='" + cardNo + '\'' + ", url='" + url + '\'' + ", applyUserId='" + applyUserId + '\'' + ", check_note='" + check_note + '\'' + ", imageUrl='" + imageUrl + '\'' + ", stationName='" + stationName + '\'' + ", id=" + id + ", applyTime='" + applyTime + '\'' + ", resultType=" + resultType + ", applyTitle='" + applyTitle + '\'' + ", email='" + email + '\'' + ", username='" + username + '\'' + ", askForId=" + askForId + '}';
            }
        }


        /**
         * The three int sums read 0 when absent, and nothing here checks them against each other
         * or against the list.
         */
        public static class SumMapBean {

            private int bsum;
            private int dsum;
            private int tsum;

            public int getTsum() {
                return tsum;
            }

            public void setTsum(int tsum) {
                this.tsum = tsum;
            }

            public int getBsum() {
                return bsum;
            }

            public void setBsum(int bsum) {
                this.bsum = bsum;
            }

            public int getDsum() {
                return dsum;
            }

            public void setDsum(int dsum) {
                this.dsum = dsum;
            }
        }
    }

}
