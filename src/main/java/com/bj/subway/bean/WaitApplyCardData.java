/*
 * Holds one record in a DataBean, and both classes implement Serializable so the whole object can
 * be written with Java serialization. Values pass only through accessors, with no logic. The
 * fields are a mix of Strings, ints and one long.
 */
package com.bj.subway.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * a field makes copies serialized before the change fail to read back. Fields inherited from
 * BaseData are serialized only if BaseData itself is Serializable.
 */
public class WaitApplyCardData extends BaseData implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean must stay Serializable: data refers to it, so writing the outer object would throw
     * NotSerializableException whenever data is non-null. It also has no declared
     * serialVersionUID, so the same rule about changing fields applies.
     */
    public static class DataBean implements Serializable {

        private String bukaSource;
        private String timeAddress;
        private String checkManName;
        private String applyStatus;
        /**
         * bukaType is an int and bukaSource is a String, so an unset one reads 0 and the other
         * null.
         */
        private int bukaType;
        /**
         * The accessors getIPhone/setIPhone describe a property called IPhone under JavaBeans
         * naming, while the field is iPhone. Accessor-based and field-based mappers therefore see
         * different keys.
         */
        private String iPhone;
        /**
         * result_type is snake_case among camelCase fields, so a field-based mapper expects the
         * key spelled exactly result_type.
         */
        private int result_type;
        private String deptName;
        /**
         * tijiaoshijian is a long, while buKaTime and shangBanShiJian below are Strings, so
         * comparing them needs a conversion done outside this class.
         */
        private long tijiaoshijian;
        /**
         * shenhezhuangtai and askForId are ints that read 0 when unset.
         */
        private int shenhezhuangtai;
        private int askForId;
        private String shenhejianyi;
        private String applyUserId;
        private String url;
        private String shenQingYuanYin;
        private String buKaTime;
        private String shangBanShiJian;
        private String stationName;
        private String userUrl;
        private String username;

        public String getBukaSource() {
            return bukaSource;
        }

        public void setBukaSource(String bukaSource) {
            this.bukaSource = bukaSource;
        }

        public String getTimeAddress() {
            return timeAddress;
        }

        public void setTimeAddress(String timeAddress) {
            this.timeAddress = timeAddress;
        }

        public String getCheckManName() {
            return checkManName;
        }

        public void setCheckManName(String checkManName) {
            this.checkManName = checkManName;
        }

        public String getApplyStatus() {
            return applyStatus;
        }

        public void setApplyStatus(String applyStatus) {
            this.applyStatus = applyStatus;
        }

        public int getBukaType() {
            return bukaType;
        }

        public void setBukaType(int bukaType) {
            this.bukaType = bukaType;
        }

        public String getIPhone() {
            return iPhone;
        }

        public void setIPhone(String iPhone) {
            this.iPhone = iPhone;
        }

        public int getResult_type() {
            return result_type;
        }

        public void setResult_type(int result_type) {
            this.result_type = result_type;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public long getTijiaoshijian() {
            return tijiaoshijian;
        }

        public void setTijiaoshijian(long tijiaoshijian) {
            this.tijiaoshijian = tijiaoshijian;
        }

        public int getShenhezhuangtai() {
            return shenhezhuangtai;
        }

        public void setShenhezhuangtai(int shenhezhuangtai) {
            this.shenhezhuangtai = shenhezhuangtai;
        }

        public int getAskForId() {
            return askForId;
        }

        public void setAskForId(int askForId) {
            this.askForId = askForId;
        }

        public String getShenhejianyi() {
            return shenhejianyi;
        }

        public void setShenhejianyi(String shenhejianyi) {
            this.shenhejianyi = shenhejianyi;
        }

        public String getApplyUserId() {
            return applyUserId;
        }

        public void setApplyUserId(String applyUserId) {
            this.applyUserId = applyUserId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getShenQingYuanYin() {
            return shenQingYuanYin;
        }

        public void setShenQingYuanYin(String shenQingYuanYin) {
            this.shenQingYuanYin = shenQingYuanYin;
        }

        public String getBuKaTime() {
            return buKaTime;
        }

        public void setBuKaTime(String buKaTime) {
            this.buKaTime = buKaTime;
        }

        public String getShangBanShiJian() {
            return shangBanShiJian;
        }

        public void setShangBanShiJian(String shangBanShiJian) {
            this.shangBanShiJian = shangBanShiJian;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public String getUserUrl() {
            return userUrl;
        }

        public void setUserUrl(String userUrl) {
            this.userUrl = userUrl;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
