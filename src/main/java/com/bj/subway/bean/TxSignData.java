/*
 * Wraps the one string of the reply, read through getData.
 */
package com.bj.subway.bean;

/**
 * Reply of the face cloud signature request; data is the authorization header value.
 */
public class TxSignData extends BaseData {

    private String data;

    public String getData() {
        return data;
    }
}
