/*
 * A plain holder for a picker entry, built through its setters rather than parsed; deptName can be
 * set but has no getter here, so only the id is read back.
 */
package com.bj.subway.bean.beannew;

/**
 * A department offered in the report and ranking pickers: its id and name.
 */
public class StationData {

    private int departId;
    private String deptName;

    public int getDepartId() {
        return departId;
    }

    public void setDepartId(int departId) {
        this.departId = departId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
}
