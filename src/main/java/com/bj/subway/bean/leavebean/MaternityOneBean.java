/*
 * Holds the maternity check reply: data wraps one end date kept as yyyy-MM-dd text, so parse it
 * with that pattern before comparing days.
 */
package com.bj.subway.bean.leavebean;

import com.bj.subway.bean.BaseData;

/**
 * Reply of the check before the first maternity leave: the day the earlier leave ends.
 */
public class MaternityOneBean extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The end date (yyyy-MM-dd).
     */
    public static class DataBean {

        private String endDate;

        public String getEndDate() {
            return endDate;
        }
    }
}
