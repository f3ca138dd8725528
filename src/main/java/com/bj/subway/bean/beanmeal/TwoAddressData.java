/*
 * Holds the places under a first-level place as a plain list read from a reply, using the same
 * addrId and addrName keys as the first-level entries.
 */
package com.bj.subway.bean.beanmeal;

import com.bj.subway.bean.BaseData;

import java.util.List;

/**
 * Reply of the places under a first-level place.
 */
public class TwoAddressData extends BaseData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A place.
     */
    public static class DataBean {

        private String addrId;
        private String addrName;

        public String getAddrId() {
            return addrId;
        }

        public String getAddrName() {
            return addrName;
        }
    }
}
