/*
 * Models today's clock-in reply as a tree. The reply holds one DataBean, which pairs the shift
 * (start and end times, each with its own list of places) with the records made so far. Only the
 * record list can be replaced after parsing; every other value is read-only and stays null or zero
 * when the reply leaves it out. The place and record beans are Serializable, so they can be handed
 * on one by one, while DataBean and BaseDateBean are not.
 */
package com.bj.subway.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the clock-in and duty sign-in data of today, and of a clock-in or sign-in: the shift
 * times, the places where one may clock and the records made so far.
 */
public class ClockQianData extends BaseData {

    /**
     * Null until filled, and returned as the same instance, so callers check it before reading the
     * shift or the records.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Today's shift and records.
     */
    public static class DataBean {

        private BaseDateBean baseDate;
        /**
         * Returned and stored as the same list instance, so edits made through the getter change
         * what later readers see.
         */
        private List<ClockInInfoBean> clockInInfo;

        public BaseDateBean getBaseDate() {
            return baseDate;
        }

        public List<ClockInInfoBean> getClockInInfo() {
            return clockInInfo;
        }

        /**
         * The only setter below the reply; it lets a caller swap in another record list without
         * touching the shift.
         */
        public void setClockInInfo(List<ClockInInfoBean> clockInInfo) {
            this.clockInInfo = clockInInfo;
        }

        /**
         * The shift: start and end times (HH:mm) and the clock-in places for each.
         */
        public static class BaseDateBean {

            /**
             * Both times stay text, so any comparison against the clock needs the caller to parse
             * them first.
             */
            private String startTime;
            private String endTime;
            /**
             * Start and end places are separate lists of separate types, so one may be empty or
             * null while the other is not.
             */
            private List<StartDaKaDiZhisBean> startDaKaDiZhis;
            private List<EndDaKaDiZhisBean> endDaKaDiZhis;

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public List<StartDaKaDiZhisBean> getStartDaKaDiZhis() {
                return startDaKaDiZhis;
            }

            public List<EndDaKaDiZhisBean> getEndDaKaDiZhis() {
                return endDaKaDiZhis;
            }

            /**
             * A place to clock in at the start: its beacon id, its position and its radius in
             * metres.
             */
            public static class StartDaKaDiZhisBean implements Serializable {

                /**
                 * Every field is text except clockRange; jingDu and weiDu must be parsed before
                 * any distance is worked out, and clockRange reads 0 when absent.
                 */
                private String bluetoothIp;
                private String jingDu;
                private String weiDu;
                private int clockRange;
                private String dkdzName;

                public String getBluetoothIp() {
                    return bluetoothIp;
                }

                public String getJingDu() {
                    return jingDu;
                }

                public String getWeiDu() {
                    return weiDu;
                }

                public int getClockRange() {
                    return clockRange;
                }

                public String getDkdzName() {
                    return dkdzName;
                }
            }

            /**
             * A place to clock out at the end: its beacon id, its position and its radius in
             * metres.
             */
            public static class EndDaKaDiZhisBean implements Serializable {

                /**
                 * Same fields as StartDaKaDiZhisBean but a distinct type, so code that handles
                 * both kinds of place needs two paths or a conversion between them.
                 */
                private String bluetoothIp;
                private String jingDu;
                private String weiDu;
                private int clockRange;
                private String dkdzName;

                public String getBluetoothIp() {
                    return bluetoothIp;
                }

                public String getJingDu() {
                    return jingDu;
                }

                public String getWeiDu() {
                    return weiDu;
                }

                public int getClockRange() {
                    return clockRange;
                }

                public String getDkdzName() {
                    return dkdzName;
                }
            }
        }

        /**
         * One record: type "1" start or "2" end, its state ("0" normal), its time in milliseconds
         * and where it was made.
         */
        public static class ClockInInfoBean implements Serializable {

            /**
             * type and checkInState are strings, so they must be compared with equals rather than
             * ==; checkInTime is a primitive long and reads 0 when absent.
             */
            private String type;
            private String checkInState;
            private long checkInTime;
            private String checkInAddressName;

            public String getType() {
                return type;
            }

            public String getCheckInState() {
                return checkInState;
            }

            public long getCheckInTime() {
                return checkInTime;
            }

            public String getCheckInAddressName() {
                return checkInAddressName;
            }
        }
    }
}
