/*
 * Holds only the cloud reply's integer code; a missing code reads as 0.
 */
package com.bj.subway.bean;

/**
 * Reply of the face cloud. It keeps its own code rather than extending BaseData, since the cloud's
 * codes are not the server's session codes. Only the code is read.
 */
public class TxDelPersonData {

    private int code;

    public int getCode() {
        return code;
    }
}
