/*
 * Holds the parsed reply listing leave kinds. The base reply fields come from BaseData, and data
 * holds one entry per kind, each pairing an int id with its display name.
 */
package com.bj.subway.bean.beannew;

import com.bj.subway.bean.BaseData;

import java.util.List;

/**
 * Reply of the leave kinds one may ask for.
 */
public class ChuQinTypeData extends BaseData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One leave kind: its id and its name.
     */
    public static class DataBean {

        private int leaveId;
        private String leaveType;

        public int getLeaveId() {
            return leaveId;
        }

        public String getLeaveType() {
            return leaveType;
        }
    }
}
