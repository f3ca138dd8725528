/*
 * Holds the registration reply's single account object; no field is changed after reading, and a
 * missing key leaves its field null.
 */
package com.bj.subway.bean;

/**
 * Reply of registration: the new account, already signed in.
 */
public class RegistData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The registered account; joinOrnot is "0" until a join request is sent.
     */
    public static class DataBean {

        private String userId;
        private String token;
        private String username;
        private String iphone;
        /**
         * Kept as text, so compare it with equals against "0"; an absent key gives null, which
         * matches neither state.
         */
        private String joinOrnot;
        private String faceToken;

        public String getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }

        public String getUsername() {
            return username;
        }

        public String getIphone() {
            return iphone;
        }

        public String getJoinOrnot() {
            return joinOrnot;
        }

        public String getFaceToken() {
            return faceToken;
        }
    }
}
