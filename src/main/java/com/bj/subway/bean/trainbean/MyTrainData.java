/*
 * Holds the list of offline trainings the caller takes part in, in reply order. Each entry has an
 * id, a name, the bounds of its period and a state.
 */
package com.bj.subway.bean.trainbean;

import com.bj.subway.bean.BaseData;

import java.util.List;

/**
 * Reply of the offline trainings the caller takes part in.
 */
public class MyTrainData extends BaseData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One training: its id, name, period and state.
     */
    public static class DataBean {

        private String trainId;
        private String trainName;
        /**
         * The period bounds and the state are strings as sent; no date format or state codes are
         * fixed here, so callers must parse or compare them by content.
         */
        private String startTime;
        private String endTime;
        private String state;

        public String getTrainId() {
            return trainId;
        }

        public String getTrainName() {
            return trainName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getState() {
            return state;
        }
    }
}
