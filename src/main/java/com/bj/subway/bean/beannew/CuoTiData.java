/*
 * Holds the reply of wrongly answered questions: data wraps one list of TisBean, which resolves
 * from this same package because it is not imported.
 */
package com.bj.subway.bean.beannew;

import com.bj.subway.bean.BaseData;

import java.util.List;

/**
 * Reply of the caller's wrong answers.
 */
public class CuoTiData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The questions answered wrongly.
     */
    public static class DataBean {

        private List<TisBean> tis;

        public List<TisBean> getTis() {
            return tis;
        }
    }
}
