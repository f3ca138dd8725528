/*
 * Holds the face token reply, where data wraps one string. Per the class note, an empty token
 * means no face is enrolled yet, so test it for emptiness as well as for null.
 */
package com.bj.subway.bean.beannew;

import com.bj.subway.bean.BaseData;

/**
 * Reply of the face token lookup; an empty token means no face was enrolled yet.
 */
public class FaceTokenData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The enrolled face.
     */
    public static class DataBean {

        private String face_token;

        public String getFace_token() {
            return face_token;
        }
    }
}
