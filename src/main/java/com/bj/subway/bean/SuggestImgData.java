/*
 * Carries one string, the reply's data, read only through its getter.
 */
package com.bj.subway.bean;

/**
 * Reply of a feedback image upload; data is the address of the stored image.
 */
public class SuggestImgData extends BaseData {

    private String data;

    public String getData() {
        return data;
    }
}
