/*
 * Wraps one Serializable DataBean that holds several scalar values and a list of TiMuGouChengsBean
 * groups. Each group holds its own list of TisBean items, so the data forms a three-level tree.
 * Every accessor reads or replaces one field, with no checks or copies. The outer class, DataBean
 * and TiMuGouChengsBean implement Serializable. Writing the tree out also needs the runtime list
 * objects and every TisBean inside them to be serializable, or ObjectOutputStream throws
 * NotSerializableException.
 */
package com.bj.subway.bean.beannew;

import com.bj.subway.bean.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so Java derives one from each
 * class's shape. Adding, removing or retyping a member changes it, and older serialized copies
 * then fail to read back with InvalidClassException.
 */
public class KaishiDatiData extends BaseData implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{

        private String ctmbId;
        /**
         * currentPage, index and size are ints that read 0 until set; nothing here keeps index
         * within size or currentPage within any page count.
         */
        private int currentPage;
        /**
         * heGeFenShu and tmSum are Strings, so arithmetic needs parsing first.
         * Integer.parseInt("60") yields 60, while null or non-numeric text throws.
         */
        private String heGeFenShu;
        private int index;
        private String kaoShiShiJian;
        private String mbName;
        private String shiYongBuMen;
        private int size;
        private String tmSum;
        private List<TiMuGouChengsBean> tiMuGouChengs;

        public String getCtmbId() {
            return ctmbId;
        }

        public void setCtmbId(String ctmbId) {
            this.ctmbId = ctmbId;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public String getHeGeFenShu() {
            return heGeFenShu;
        }

        public void setHeGeFenShu(String heGeFenShu) {
            this.heGeFenShu = heGeFenShu;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getKaoShiShiJian() {
            return kaoShiShiJian;
        }

        public void setKaoShiShiJian(String kaoShiShiJian) {
            this.kaoShiShiJian = kaoShiShiJian;
        }

        public String getMbName() {
            return mbName;
        }

        public void setMbName(String mbName) {
            this.mbName = mbName;
        }

        public String getShiYongBuMen() {
            return shiYongBuMen;
        }

        public void setShiYongBuMen(String shiYongBuMen) {
            this.shiYongBuMen = shiYongBuMen;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public String getTmSum() {
            return tmSum;
        }

        public void setTmSum(String tmSum) {
            this.tmSum = tmSum;
        }

        public List<TiMuGouChengsBean> getTiMuGouChengs() {
            return tiMuGouChengs;
        }

        public void setTiMuGouChengs(List<TiMuGouChengsBean> tiMuGouChengs) {
            this.tiMuGouChengs = tiMuGouChengs;
        }

        public static class TiMuGouChengsBean implements Serializable{

            /**
             * Carries its own ctmbId alongside the one in DataBean; nothing checks that the two
             * match.
             */
            private String ctmbId;
            /**
             * requiredSum and sumMax are ints but sjSum and sum are Strings, so comparing them
             * means parsing first. For example, sum "5" can be checked against sumMax 5 only after
             * Integer.parseInt.
             */
            private int requiredSum;
            private String sjSum;
            private String sum;
            private int sumMax;
            private String tmgcId;
            private String type;
            private List<TisBean> tis;

            public String getCtmbId() {
                return ctmbId;
            }

            public void setCtmbId(String ctmbId) {
                this.ctmbId = ctmbId;
            }

            public int getRequiredSum() {
                return requiredSum;
            }

            public void setRequiredSum(int requiredSum) {
                this.requiredSum = requiredSum;
            }

            public String getSjSum() {
                return sjSum;
            }

            public void setSjSum(String sjSum) {
                this.sjSum = sjSum;
            }

            public String getSum() {
                return sum;
            }

            public void setSum(String sum) {
                this.sum = sum;
            }

            public int getSumMax() {
                return sumMax;
            }

            public void setSumMax(int sumMax) {
                this.sumMax = sumMax;
            }

            public String getTmgcId() {
                return tmgcId;
            }

            public void setTmgcId(String tmgcId) {
                this.tmgcId = tmgcId;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public List<TisBean> getTis() {
                return tis;
            }

            public void setTis(List<TisBean> tis) {
                this.tis = tis;
            }
        }
    }
}
