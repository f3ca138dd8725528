/*
 * Base that every reply type here extends, holding the status code and message; both have setters,
 * so a caller can also fill in a status by hand.
 */
package com.bj.subway.bean;

/**
 * Common head of every server reply: code is 0 (or 200 on some services) on success, and 1 to 99
 * end the session; msg is the text shown on failure.
 */
public class BaseData {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
