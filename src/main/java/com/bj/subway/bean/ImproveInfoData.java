/*
 * Models the join form reply as a fixed three-level department tree. Top-level DeptStaModeBean
 * entries hold stations and SonListBean children; those hold stations and SonListBeanTwo children,
 * which hold only stations. The caller's phone sits beside the tree in UserInfoBean. Each level
 * declares its own StationListBean with the same two fields, so station lists at different levels
 * are different types. Department and station beans are Serializable; DataBean, TreeBean and
 * UserInfoBean are not.
 */
package com.bj.subway.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the join form data: the caller's phone and the tree of departments with their stations.
 */
public class ImproveInfoData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Holds the tree.
     */
    public static class DataBean {

        /**
         * Null when never set, so callers check it before reaching the departments or the phone.
         */
        private TreeBean tree;

        public TreeBean getTree() {
            return tree;
        }

        /**
         * Top-level departments and the caller's own facts.
         */
        public static class TreeBean {

            /**
             * Top-level entries; null when never set and returned as the same instance.
             */
            private List<DeptStaModeBean> deptStaMode;
            private UserInfoBean userInfo;

            public List<DeptStaModeBean> getDeptStaMode() {
                return deptStaMode;
            }

            public UserInfoBean getUserInfo() {
                return userInfo;
            }

            /**
             * A top-level department, its stations and its sub-departments.
             */
            public static class DeptStaModeBean implements Serializable {

                /**
                 * departId is a primitive int and reads 0 when absent, while the station ids below
                 * are boxed Integer values and can be null.
                 */
                private int departId;
                private String deptName;
                /**
                 * Resolves to DeptStaModeBean.StationListBean, the type declared at the end of
                 * this class.
                 */
                private List<StationListBean> stationList;
                /**
                 * Second-level children; each of them holds at most one more level, so the tree
                 * never goes deeper than three.
                 */
                private List<SonListBean> sonList;

                public int getDepartId() {
                    return departId;
                }

                public String getDeptName() {
                    return deptName;
                }

                public List<StationListBean> getStationList() {
                    return stationList;
                }

                public List<SonListBean> getSonList() {
                    return sonList;
                }

                /**
                 * A second-level department, its stations and its sub-departments.
                 */
                public static class SonListBean implements Serializable {

                    private int departId;
                    private String deptName;
                    /**
                     * This name resolves to SonListBean.StationListBean, because the member type
                     * declared in this class hides the outer type of the same name.
                     */
                    private List<StationListBean> stationList;
                    /**
                     * Third-level children; SonListBeanTwo has no sonList, so any deeper
                     * departments in a reply have nowhere to go.
                     */
                    private List<SonListBeanTwo> sonList;

                    public int getDepartId() {
                        return departId;
                    }

                    public String getDeptName() {
                        return deptName;
                    }

                    public List<StationListBean> getStationList() {
                        return stationList;
                    }

                    public List<SonListBeanTwo> getSonList() {
                        return sonList;
                    }

                    /**
                     * A third-level department and its stations.
                     */
                    public static class SonListBeanTwo implements Serializable {

                        private int departId;
                        private String deptName;
                        /**
                         * Resolves to SonListBeanTwo.StationListBean, a third type with the same
                         * fields as the other two.
                         */
                        private List<StationListBean> stationList;

                        public int getDepartId() {
                            return departId;
                        }

                        public String getDeptName() {
                            return deptName;
                        }

                        public List<StationListBean> getStationList() {
                            return stationList;
                        }

                        /**
                         * A station of a third-level department.
                         */
                        public static class StationListBean implements Serializable {

                            /**
                             * Boxed Integer, so it may be null, and unboxing a null into an int
                             * throws NullPointerException.
                             */
                            private Integer station_id;
                            private String station_name;

                            public Integer getStation_id() {
                                return station_id;
                            }

                            /**
                             * Station beans are the only ones in the tree with setters, so station
                             * entries can be built or edited by hand while departments stay
                             * read-only.
                             */
                            public void setStation_id(Integer station_id) {
                                this.station_id = station_id;
                            }

                            public String getStation_name() {
                                return station_name;
                            }

                            public void setStation_name(String station_name) {
                                this.station_name = station_name;
                            }
                        }
                    }

                    /**
                     * A station of a second-level department.
                     */
                    public static class StationListBean implements Serializable {

                        /**
                         * Same fields and rules as the third-level station but a distinct type, so
                         * a list of one cannot be assigned to a list of the other.
                         */
                        private Integer station_id;
                        private String station_name;

                        public Integer getStation_id() {
                            return station_id;
                        }

                        public void setStation_id(Integer station_id) {
                            this.station_id = station_id;
                        }

                        public String getStation_name() {
                            return station_name;
                        }

                        public void setStation_name(String station_name) {
                            this.station_name = station_name;
                        }
                    }
                }

                /**
                 * A station of a top-level department.
                 */
                public static class StationListBean implements Serializable {

                    /**
                     * Top-level station type, again distinct; moving a station between levels
                     * means copying station_id and station_name into a new bean.
                     */
                    private Integer station_id;
                    private String station_name;

                    public Integer getStation_id() {
                        return station_id;
                    }

                    public void setStation_id(Integer station_id) {
                        this.station_id = station_id;
                    }

                    public String getStation_name() {
                        return station_name;
                    }

                    public void setStation_name(String station_name) {
                        this.station_name = station_name;
                    }
                }
            }

            /**
             * The caller's own facts.
             */
            public static class UserInfoBean {

                /**
                 * iphone is text and is the only fact about the caller kept here.
                 */
                private String iphone;

                public String getIphone() {
                    return iphone;
                }
            }
        }
    }
}
