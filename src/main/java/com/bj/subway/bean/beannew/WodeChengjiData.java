/*
 * Holds one response as a data object wrapping a list of ListBean records, each with eight String
 * fields and plain getters and setters. WodeChengjiData extends BaseData and does not itself
 * implement Serializable. Reads go getData, getList, then each record, and any step can return
 * null because nothing is set by default.
 */
package com.bj.subway.bean.beannew;

import com.bj.subway.bean.BaseData;

import java.util.List;

/**
 * @描述 我的成绩
 */
public class WodeChengjiData extends BaseData {

    /**
     * Null until setData runs; check it before reading the list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            // Returns the stored list itself, so a caller that edits it edits this bean; null when
            // never set.
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Every field is String, so a numeric-looking value arrives as text and must be parsed by
         * the caller; nothing here checks format or range.
         */
        public static class ListBean {

            /**
             * Each field is set on its own; no method computes one from another, so related values
             * can disagree if filled inconsistently.
             */
            private String chengJi;
            private String cjdId;
            private String kaoShiShiJian;
            private String heGeOrNot;
            private String yongShi;
            private String daDui;
            private String ctmbId;
            private String daCuo;

            public String getChengJi() {
                return chengJi;
            }

            public void setChengJi(String chengJi) {
                this.chengJi = chengJi;
            }

            public String getCjdId() {
                return cjdId;
            }

            public void setCjdId(String cjdId) {
                this.cjdId = cjdId;
            }

            public String getCtmbId() {
                return ctmbId;
            }

            public void setCtmbId(String ctmbId) {
                this.ctmbId = ctmbId;
            }

            public String getDaCuo() {
                return daCuo;
            }

            public void setDaCuo(String daCuo) {
                this.daCuo = daCuo;
            }

            public String getDaDui() {
                return daDui;
            }

            public void setDaDui(String daDui) {
                this.daDui = daDui;
            }

            public String getHeGeOrNot() {
                return heGeOrNot;
            }

            public void setHeGeOrNot(String heGeOrNot) {
                this.heGeOrNot = heGeOrNot;
            }

            public String getKaoShiShiJian() {
                return kaoShiShiJian;
            }

            public void setKaoShiShiJian(String kaoShiShiJian) {
                this.kaoShiShiJian = kaoShiShiJian;
            }

            public String getYongShi() {
                return yongShi;
            }

            public void setYongShi(String yongShi) {
                this.yongShi = yongShi;
            }
        }
    }
}
