/*
 * Holds one attendance calendar reply as read-only fields filled by parsing. It gives a state for
 * every day of the month and, for one chosen day, two schedules (shift and duty). Each schedule is
 * paired with a start record and an end record. All four record types have the same fields, so
 * shift clocks and duty signs are read the same way and differ only in which getter is called.
 * There are no setters anywhere, so every value comes from the parsed reply.
 */
package com.bj.subway.bean.beannew;

import com.bj.subway.bean.BaseData;

import java.util.List;

/**
 * Reply of the attendance calendar: the month's days, and for the chosen day the shift, the clock
 * records and the duty sign records.
 */
public class ClockCalanderNewData extends BaseData {

    /**
     * Has no setter, so it keeps the Java default of null unless the parsed reply fills it; check
     * it before reading anything below.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The month and the chosen day. Records that were not made are null.
     */
    public static class DataBean {

        private UserBean user;
        /**
         * One entry per day of the month, each with only a date and a state; the four records
         * below describe the chosen day alone, not each entry here.
         */
        private List<MonthCalendarBean> monthCalendar;
        /**
         * Shift hours pair with amWork and pmWork, while duty hours pair with qianDaoAmWork and
         * qianDaoPmWork; the two schedules are separate objects.
         */
        private WorkTimeBean workTime;
        private QianDaoWorkTimeBean qianDaoWorkTime;
        /**
         * Per the class note, any of these four records is null when it was not made, so
         * null-check each one before calling its getters.
         */
        private AmWorkBean amWork;
        private PmWorkBean pmWork;
        private QianDaoAmWorkBean qianDaoAmWork;
        private QianDaoPmWorkBean qianDaoPmWork;

        public UserBean getUser() {
            return user;
        }

        public List<MonthCalendarBean> getMonthCalendar() {
            return monthCalendar;
        }

        public WorkTimeBean getWorkTime() {
            return workTime;
        }

        public QianDaoWorkTimeBean getQianDaoWorkTime() {
            return qianDaoWorkTime;
        }

        public AmWorkBean getAmWork() {
            return amWork;
        }

        public PmWorkBean getPmWork() {
            return pmWork;
        }

        public QianDaoAmWorkBean getQianDaoAmWork() {
            return qianDaoAmWork;
        }

        public QianDaoPmWorkBean getQianDaoPmWork() {
            return qianDaoPmWork;
        }

        /**
         * The person the calendar belongs to.
         */
        public static class UserBean {

            private String username;
            private String url;
            private String deptName;
            private String stationName;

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

        /**
         * One day of the month: its date in milliseconds and its attendance state ("0" normal,
         * another code when something was wrong).
         */
        public static class MonthCalendarBean {

            /**
             * A primitive long, so a day the reply leaves out reads as 0 rather than null.
             */
            private long date;
            /**
             * A string code compared by content: "0" is a normal day and any other value marks a
             * problem, so use equals rather than ==.
             */
            private String checkInState;

            public long getDate() {
                return date;
            }

            public String getCheckInState() {
                return checkInState;
            }
        }

        /**
         * The shift's start and end times.
         */
        public static class WorkTimeBean {

            /**
             * Kept as the strings sent in the reply; nothing here parses or checks their format.
             */
            private String startTime;
            private String endTime;

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }
        }

        /**
         * The duty's start and end times.
         */
        public static class QianDaoWorkTimeBean {

            private String startTime;
            private String endTime;

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }
        }

        /**
         * The clock-in at the start of the shift; checkInTime is null when not made.
         */
        public static class AmWorkBean {

            /**
             * A boxed Long rather than a long, so a record never made reads as null instead of 0;
             * unboxing it into a long without a check throws NullPointerException.
             */
            private Long checkInTime;
            /**
             * Both this and askForCheckStatus are plain strings whose codes are not fixed here;
             * they are separate from the day-level state in MonthCalendarBean.
             */
            private String checkInState;
            private String checkInAddressName;
            private String askForCheckStatus;

            public Long getCheckInTime() {
                return checkInTime;
            }

            public String getCheckInState() {
                return checkInState;
            }

            public String getCheckInAddressName() {
                return checkInAddressName;
            }

            public String getAskForCheckStatus() {
                return askForCheckStatus;
            }
        }

        /**
         * The clock-out at the end of the shift; checkInTime is null when not made.
         */
        public static class PmWorkBean {

            /**
             * Same four fields and null rule as AmWorkBean. The four record types are separate
             * classes with identical fields, so a field added to one is not present on the others.
             */
            private Long checkInTime;
            private String checkInState;
            private String checkInAddressName;
            private String askForCheckStatus;

            public Long getCheckInTime() {
                return checkInTime;
            }

            public String getCheckInState() {
                return checkInState;
            }

            public String getCheckInAddressName() {
                return checkInAddressName;
            }

            public String getAskForCheckStatus() {
                return askForCheckStatus;
            }
        }

        /**
         * The sign-in at the start of the duty; checkInTime is null when not made.
         */
        public static class QianDaoAmWorkBean {

            /**
             * Same layout as the shift records but for duty signs; a null checkInTime again means
             * the sign was not made.
             */
            private Long checkInTime;
            private String checkInState;
            private String checkInAddressName;
            private String askForCheckStatus;

            public Long getCheckInTime() {
                return checkInTime;
            }

            public String getCheckInState() {
                return checkInState;
            }

            public String getCheckInAddressName() {
                return checkInAddressName;
            }

            public String getAskForCheckStatus() {
                return askForCheckStatus;
            }
        }

        /**
         * The sign-out at the end of the duty; checkInTime is null when not made.
         */
        public static class QianDaoPmWorkBean {

            /**
             * Mirrors QianDaoAmWorkBean for the end of the duty; keep the four record classes in
             * step when changing fields.
             */
            private Long checkInTime;
            private String checkInState;
            private String checkInAddressName;
            private String askForCheckStatus;

            public Long getCheckInTime() {
                return checkInTime;
            }

            public String getCheckInState() {
                return checkInState;
            }

            public String getCheckInAddressName() {
                return checkInAddressName;
            }

            public String getAskForCheckStatus() {
                return askForCheckStatus;
            }
        }
    }
}
