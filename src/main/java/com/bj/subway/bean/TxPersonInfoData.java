/*
 * Holds a cloud reply's code and the enrolled person's id, each read only through a getter.
 */
package com.bj.subway.bean;

/**
 * Reply of the face cloud. It keeps its own code rather than extending BaseData, since the cloud's
 * codes are not the server's session codes. data holds the id of the enrolled person.
 */
public class TxPersonInfoData {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The enrolled person.
     */
    public static class DataBean {

        /**
         * The field name follows the reply's key person_id, and its getter keeps the underscore.
         */
        private String person_id;

        public String getPerson_id() {
            return person_id;
        }
    }
}
