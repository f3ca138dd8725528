/*
 * Login reply: one nested DataBean of read-only text fields with the session token, the user's ids
 * and names, and the join state.
 */
package com.bj.subway.bean;

/**
 * Reply of login and password reset: the session token and the account facts kept in the
 * preferences.
 */
public class LoginData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The signed-in account. joinOrnot tells how far the company join request has come ("0" not
     * asked, "1" waiting, "2" joined, other values refused).
     */
    public static class DataBean {

        private String userId;
        /**
         * Text as sent; nothing here checks it for null or emptiness before a caller stores it.
         */
        private String token;
        private String username;
        private String iphone;
        /**
         * Text, so compare it with equals, for example "2".equals(joinOrnot), rather than with ==,
         * which compares references.
         */
        private String joinOrnot;
        private String faceToken;
        /**
         * deptId is text here while ImproveInfoData's departId is an int, so matching the two
         * needs a conversion.
         */
        private String deptId;
        private String xingZhengJiBie;
        private String deptType;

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

        public String getDeptId() {
            return deptId;
        }

        public String getXingZhengJiBie() {
            return xingZhengJiBie;
        }

        public String getDeptType() {
            return deptType;
        }
    }
}
