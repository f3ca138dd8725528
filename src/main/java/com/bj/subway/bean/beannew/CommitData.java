/*
 * Holds three String values through plain accessors; it neither extends another class nor
 * implements Serializable, and nothing here validates or relates the values.
 */
package com.bj.subway.bean.beannew;

public class CommitData {
    private String wodeDaAn;
    private String tiId;
    private String jieGuo;

    public String getWodeDaAn() {
        return wodeDaAn;
    }

    public void setWodeDaAn(String wodeDaAn) {
        this.wodeDaAn = wodeDaAn;
    }

    public String getTiId() {
        return tiId;
    }

    public void setTiId(String tiId) {
        this.tiId = tiId;
    }

    public String getJieGuo() {
        return jieGuo;
    }

    public void setJieGuo(String jieGuo) {
        this.jieGuo = jieGuo;
    }
}
