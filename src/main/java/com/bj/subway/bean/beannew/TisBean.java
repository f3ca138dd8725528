/*
 * Holds one record made of string fields, a nullable Boolean flag and a list of TiXuanXiangsBean
 * entries, where each entry is itself a small record of five strings. Both classes implement
 * Serializable and expose their fields only through plain getters and setters with no validation
 * or conversion. Accessor names match their fields except for getDaTiXiang and setDaTiXiang, which
 * read and write woDeDaAn. The list is held by reference, so the outer record and whoever built
 * the entry list share the same entries.
 */
package com.bj.subway.bean.beannew;

import java.io.Serializable;
import java.util.List;

//题bean
public class TisBean implements Serializable{

    private String jieGuo;
    /**
     * Boxed Boolean, so it has three states: true, false, and null before setIsDo runs; unboxing
     * it directly, as in if (getIsDo()), throws NullPointerException while it is null.
     */
    private Boolean isDo;
    private String biZuoRoNot;
    private String shiYongBuMen;
    private String shiYongGanWei;
    private String woDeDaAn;
    private String tiGan;
    private String tiId;
    private String tiType;
    private String type;
    private String wenDaTiDaAn;
    private String zhengQueDaAn;
    private List<TiXuanXiangsBean> tiXuanXiangs;

    public String getJieGuo() {
        return jieGuo;
    }

    public void setJieGuo(String jieGuo) {
        this.jieGuo = jieGuo;
    }

    /**
     * Returns the boxed value unchanged; compare with Boolean.TRUE.equals(getIsDo()) to treat null
     * as false without risking an unboxing error.
     */
    public Boolean getIsDo() {
        return isDo;
    }

    public void setIsDo(Boolean isDo) {
        this.isDo = isDo;
    }

    /**
     * Reads the field woDeDaAn under the accessor name daTiXiang; tools that map by accessor name
     * see a property called daTiXiang, while tools that map by field see woDeDaAn, so the two
     * views name the same value differently.
     */
    public String getDaTiXiang() {
        return woDeDaAn;
    }

    /**
     * Writes woDeDaAn; the parameter keeps the field's name, not the accessor's, so renaming
     * either side must keep this pairing intact.
     */
    public void setDaTiXiang(String woDeDaAn) {
        this.woDeDaAn = woDeDaAn;
    }

    public String getBiZuoRoNot() {
        return biZuoRoNot;
    }

    public void setBiZuoRoNot(String biZuoRoNot) {
        this.biZuoRoNot = biZuoRoNot;
    }

    public String getShiYongBuMen() {
        return shiYongBuMen;
    }

    public void setShiYongBuMen(String shiYongBuMen) {
        this.shiYongBuMen = shiYongBuMen;
    }

    public String getShiYongGanWei() {
        return shiYongGanWei;
    }

    public void setShiYongGanWei(String shiYongGanWei) {
        this.shiYongGanWei = shiYongGanWei;
    }

    public String getTiGan() {
        return tiGan;
    }

    public void setTiGan(String tiGan) {
        this.tiGan = tiGan;
    }

    public String getTiId() {
        return tiId;
    }

    public void setTiId(String tiId) {
        this.tiId = tiId;
    }

    public String getTiType() {
        return tiType;
    }

    public void setTiType(String tiType) {
        this.tiType = tiType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWenDaTiDaAn() {
        return wenDaTiDaAn;
    }

    public void setWenDaTiDaAn(String wenDaTiDaAn) {
        this.wenDaTiDaAn = wenDaTiDaAn;
    }

    public String getZhengQueDaAn() {
        return zhengQueDaAn;
    }

    public void setZhengQueDaAn(String zhengQueDaAn) {
        this.zhengQueDaAn = zhengQueDaAn;
    }

    /**
     * Returns the stored list reference, so changes made through it show up in this bean; null
     * until setTiXuanXiangs runs.
     */
    public List<TiXuanXiangsBean> getTiXuanXiangs() {
        return tiXuanXiangs;
    }

    public void setTiXuanXiangs(List<TiXuanXiangsBean> tiXuanXiangs) {
        this.tiXuanXiangs = tiXuanXiangs;
    }

    /**
     * One entry of tiXuanXiangs; it implements Serializable like the outer class.
     */
    public static class TiXuanXiangsBean implements Serializable{

        private String id;
        /**
         * Kept apart from the outer TisBean tiId; nothing here copies or checks one against the
         * other, so whoever fills the entries decides whether they match.
         */
        private String tiId;
        private String xxC; //选项内容
        private String xxHao; //选项号
        private String xxId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTiId() {
            return tiId;
        }

        public void setTiId(String tiId) {
            this.tiId = tiId;
        }

        public String getXxC() {
            return xxC;
        }

        public void setXxC(String xxC) {
            this.xxC = xxC;
        }

        public String getXxHao() {
            return xxHao;
        }

        public void setXxHao(String xxHao) {
            this.xxHao = xxHao;
        }

        public String getXxId() {
            return xxId;
        }

        public void setXxId(String xxId) {
            this.xxId = xxId;
        }
    }
}
