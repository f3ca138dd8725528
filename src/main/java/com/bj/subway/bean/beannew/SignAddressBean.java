/*
 * Holds the reply of a beacon place lookup: data wraps only the short name of the place, as a
 * string.
 */
package com.bj.subway.bean.beannew;

import com.bj.subway.bean.BaseData;

/**
 * Reply of the place lookup by beacon id.
 */
public class SignAddressBean extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The short name of the place.
     */
    public static class DataBean {

        private String dkdzJname;

        public String getDkdzJname() {
            return dkdzJname;
        }
    }
}
