/*
 * Carries one size entry, filled in full by the constructor. setName and getName read and write
 * figureName, and setBaseValue and getBaseValue read and write value, so those accessor names do
 * not match the fields they touch.
 */
package com.bj.subway.bean.uniform;

public class UniformSizeData {
    /**
     * 尺码Id
     */
    private String figureId;
    /**
     * 用户的尺码id
     */
    private String userFigureId;

    /**
     * 尺码的名称
     */
    private String figureName;

    /**
     * 尺码对应的值
     */
    private double value;

    public UniformSizeData(String figureId, String userFigureId, String figureName, double value) {
        this.figureId = figureId;
        this.userFigureId = userFigureId;
        this.figureName = figureName;
        this.value = value;
    }

    public void setUserFigureId(String userFigureId) {
        this.userFigureId = userFigureId;
    }

    public String getUserFigureId() {
        return userFigureId;
    }

    public void setName(String name) {
        this.figureName = name;
    }

    public String getName() {
        return figureName;
    }

    public void setBaseValue(double baseValue) {
        this.value = baseValue;
    }

    public double getBaseValue() {
        return value;
    }

    public void setFigureId(String type) {
        this.figureId = type;
    }

    public String getFigureId() {
        return figureId;
    }


    @Override
    public String toString() {
        // Joins the four values with commas in constructor order, for example "f1,u1,M,170.0". A
        // null id or name prints as "null", and the double uses Java's default form, so 170 prints
        // as 170.0.
        return getFigureId() + "," + getUserFigureId() + "," + getName() + "," + getBaseValue();
    }
}
