/*
 * Serializable so that a selection can be put into an Intent as an extra. The name and price are
 * fixed at construction, while num and size have setters so they can change after the item is
 * built. The price is a whole number of points per piece.
 */
package com.bj.subway.bean.clothesbean;

import java.io.Serializable;

/**
 * A uniform item shown on the order screens: its name, the pieces picked, its price in points and
 * its size; travels in an intent.
 */
public class ClothesSelectData implements Serializable {

    private String name;
    private int num;
    private int price;
    private String size;

    public ClothesSelectData(String name, int num, int price, String size) {
        this.name = name;
        this.num = num;
        this.price = price;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getPrice() {
        return price;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
