/*
 * Holds an upload reply whose data is only the stored image's address, as a string.
 */
package com.bj.subway.bean.leavebean;

import com.bj.subway.bean.BaseData;

/**
 * Reply of a leave image upload; data is the address of the stored image.
 */
public class LeaveImgBean extends BaseData {

    private String data;

    public String getData() {
        return data;
    }
}
