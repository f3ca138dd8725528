/*
 * Carries four String fields of a push message through getters and setters. Unlike the other beans
 * here it extends nothing, so these four fields are its whole state.
 */
package com.bj.subway.bean;

public class PushData {

    private String msgType;
    private String businessId;
    private String menuUrlSb;
    private String opinionId;

    public String getOpinionId() {
        return opinionId;
    }

    public void setOpinionId(String opinionId) {
        this.opinionId = opinionId;
    }

    public String getMenuUrlSb() {
        return menuUrlSb;
    }

    public void setMenuUrlSb(String menuUrlSb) {
        this.menuUrlSb = menuUrlSb;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }
}
