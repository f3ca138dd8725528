/*
 * Holds the reply of a people search as a list of matches in reply order, each giving one person's
 * id and descriptive fields.
 */
package com.bj.subway.bean.beannew;

import com.bj.subway.bean.BaseData;

import java.util.List;

/**
 * Reply of the search for people whose statistics one may see.
 */
public class SearchUserInfoData extends BaseData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A person found.
     */
    public static class DataBean {

        /**
         * userId is the only identifying field; the name, picture address, department and station
         * are plain strings with no format fixed here.
         */
        private String userId;
        private String username;
        private String url;
        private String deptName;
        private String stationName;

        public String getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }

        public String getUrl() {
            return url;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getStationName() {
            return stationName;
        }
    }
}
