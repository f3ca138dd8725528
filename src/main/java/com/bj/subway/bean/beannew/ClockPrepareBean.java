/*
 * Carries one nested DataBean of plain values under a BaseData subclass. DataBean in turn owns
 * lists of five nested record types and one single nested settings object. Nothing here computes,
 * validates or copies: each getter returns the stored field and each setter replaces it. Lists
 * handed out are therefore the same objects held inside, and changes made through them show up in
 * later reads. Reference fields start as null and primitive fields as 0 until set, so callers must
 * check for null before walking any list or nested object.
 */
package com.bj.subway.bean.beannew;

import com.bj.subway.bean.BaseData;

import java.util.List;

/**
 * Extends BaseData and adds only the data field; whatever BaseData declares is inherited as is.
 */
public class ClockPrepareBean extends BaseData {

    /**
     * Null until setData is called; callers reading getData().getX() must check this first, or the
     * chained call throws NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so instances can be created without an outer ClockPrepareBean and hold
     * no reference to one.
     */
    public static class DataBean {

        /**
         * QDtime, time, startTime, endTime and their Z variants are all Strings that this class
         * never parses, so format checks and time comparisons are left to callers.
         */
        private String QDtime;
        private DaKaPeiZhiBean daKaPeiZhi;
        private String deptName;
        /**
         * This list and the other three DaKaDiDianBean lists (endDaKaDiDiansZ, startDaKaDiDians,
         * startDaKaDiDiansZ) share one element type. Nothing links them, so one element object can
         * sit in several lists, and an edit made through one list is then seen through the others.
         */
        private List<DaKaDiDianBean> endDaKaDiDians;
        private List<DaKaDiDianBean> endDaKaDiDiansZ;
        private String endTime;
        /**
         * Each Z field is independent of its plain twin: setting endTime leaves endTimeZ
         * unchanged, and either can be null while the other is set.
         */
        private String endTimeZ;
        /**
         * lock and paiBanOrNot are Strings, not booleans, so a test on them is a text comparison;
         * calling lock.equals(...) on an unset field throws NullPointerException, while
         * "x".equals(lock) just returns false.
         */
        private String lock;
        private String paiBanOrNot;
        /**
         * qianDao and qianTui hold different element types with the same six fields, so elements
         * of one list cannot be added to the other.
         */
        private List<QianDaoBean> qianDao;
        private List<QianTuiBean> qianTui;
        /**
         * shangWu and xiaWu likewise hold two separate element types; XiaWuBean notes where their
         * fields differ.
         */
        private List<ShangWuBean> shangWu;
        private List<DaKaDiDianBean> startDaKaDiDians;
        private List<DaKaDiDianBean> startDaKaDiDiansZ;
        private String startTime;
        private String startTimeZ;
        private String stationName;
        private String time;
        private String userName;
        private String userUrl;
        private List<XiaWuBean> xiaWu;

        public String getEndTimeZ() {
            return endTimeZ;
        }

        public void setEndTimeZ(String endTimeZ) {
            this.endTimeZ = endTimeZ;
        }

        public String getStartTimeZ() {
            return startTimeZ;
        }

        public void setStartTimeZ(String startTimeZ) {
            this.startTimeZ = startTimeZ;
        }

        /**
         * Returns the held list itself, so adding to or clearing the result changes this bean's
         * state directly.
         */
        public List<DaKaDiDianBean> getStartDaKaDiDiansZ() {
            return startDaKaDiDiansZ;
        }

        /**
         * Stores the passed reference as is; passing null clears the list, and a later get returns
         * null rather than an empty list.
         */
        public void setStartDaKaDiDiansZ(List<DaKaDiDianBean> startDaKaDiDiansZ) {
            this.startDaKaDiDiansZ = startDaKaDiDiansZ;
        }

        public List<DaKaDiDianBean> getEndDaKaDiDiansZ() {
            return endDaKaDiDiansZ;
        }

        public void setEndDaKaDiDiansZ(List<DaKaDiDianBean> endDaKaDiDiansZ) {
            this.endDaKaDiDiansZ = endDaKaDiDiansZ;
        }

        public String getQDtime() {
            return QDtime;
        }

        public void setQDtime(String QDtime) {
            this.QDtime = QDtime;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getLock() {
            return lock;
        }

        public void setLock(String lock) {
            this.lock = lock;
        }

        public String getPaiBanOrNot() {
            return paiBanOrNot;
        }

        public void setPaiBanOrNot(String paiBanOrNot) {
            this.paiBanOrNot = paiBanOrNot;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserUrl() {
            return userUrl;
        }

        public void setUserUrl(String userUrl) {
            this.userUrl = userUrl;
        }

        public List<DaKaDiDianBean> getStartDaKaDiDians() {
            return startDaKaDiDians;
        }

        public void setStartDaKaDiDians(List<DaKaDiDianBean> startDaKaDiDians) {
            this.startDaKaDiDians = startDaKaDiDians;
        }

        public List<DaKaDiDianBean> getEndDaKaDiDians() {
            return endDaKaDiDians;
        }

        public void setEndDaKaDiDians(List<DaKaDiDianBean> endDaKaDiDians) {
            this.endDaKaDiDians = endDaKaDiDians;
        }

        public DaKaPeiZhiBean getDaKaPeiZhi() {
            return daKaPeiZhi;
        }

        public void setDaKaPeiZhi(DaKaPeiZhiBean daKaPeiZhi) {
            this.daKaPeiZhi = daKaPeiZhi;
        }

        public List<QianDaoBean> getQianDao() {
            return qianDao;
        }

        public void setQianDao(List<QianDaoBean> qianDao) {
            this.qianDao = qianDao;
        }

        public List<QianTuiBean> getQianTui() {
            return qianTui;
        }

        public void setQianTui(List<QianTuiBean> qianTui) {
            this.qianTui = qianTui;
        }

        public List<ShangWuBean> getShangWu() {
            return shangWu;
        }

        public void setShangWu(List<ShangWuBean> shangWu) {
            this.shangWu = shangWu;
        }

        public List<XiaWuBean> getXiaWu() {
            return xiaWu;
        }

        public void setXiaWu(List<XiaWuBean> xiaWu) {
            this.xiaWu = xiaWu;
        }

        /**
         * Mirrors ShangWuBean field for field, except that checkInState is a String here and an
         * int there. Code handling both types therefore cannot treat that value the same way.
         */
        public static class XiaWuBean {
            private String checkInAddress;
            private String checkInAddressName;
            private String checkInState;
            /**
             * A long that reads 0 when unset, so an unset time cannot be told apart from an
             * explicit 0.
             */
            private long checkInTime;
            /**
             * An int that reads 0 when unset; a source value beyond the int range cannot be held
             * here.
             */
            private int chidaoOrZaotuiShijian;
            private String typeValue;

            public String getCheckInAddress() {
                return checkInAddress;
            }

            public void setCheckInAddress(String checkInAddress) {
                this.checkInAddress = checkInAddress;
            }

            public String getCheckInAddressName() {
                return checkInAddressName;
            }

            public void setCheckInAddressName(String checkInAddressName) {
                this.checkInAddressName = checkInAddressName;
            }

            public String getCheckInState() {
                return checkInState;
            }

            public void setCheckInState(String checkInState) {
                this.checkInState = checkInState;
            }

            public long getCheckInTime() {
                return checkInTime;
            }

            public void setCheckInTime(long checkInTime) {
                this.checkInTime = checkInTime;
            }

            public int getChidaoOrZaotuiShijian() {
                return chidaoOrZaotuiShijian;
            }

            public void setChidaoOrZaotuiShijian(int chidaoOrZaotuiShijian) {
                this.chidaoOrZaotuiShijian = chidaoOrZaotuiShijian;
            }

            public String getTypeValue() {
                return typeValue;
            }

            public void setTypeValue(String typeValue) {
                this.typeValue = typeValue;
            }
        }

        public static class ShangWuBean {
            private String checkInAddress;
            private String checkInAddressName;
            /**
             * An int state, unlike the String state in XiaWuBean, QianDaoBean and QianTuiBean.
             * Tests on it compare numbers with ==, for example getCheckInState() == 1, and an
             * unset value reads as 0.
             */
            private int checkInState;
            private long checkInTime;
            private int chidaoOrZaotuiShijian;
            private String typeValue;

            public String getCheckInAddress() {
                return checkInAddress;
            }

            public void setCheckInAddress(String checkInAddress) {
                this.checkInAddress = checkInAddress;
            }

            public String getCheckInAddressName() {
                return checkInAddressName;
            }

            public void setCheckInAddressName(String checkInAddressName) {
                this.checkInAddressName = checkInAddressName;
            }

            public int getCheckInState() {
                return checkInState;
            }

            public void setCheckInState(int checkInState) {
                this.checkInState = checkInState;
            }

            public long getCheckInTime() {
                return checkInTime;
            }

            public void setCheckInTime(long checkInTime) {
                this.checkInTime = checkInTime;
            }

            public int getChidaoOrZaotuiShijian() {
                return chidaoOrZaotuiShijian;
            }

            public void setChidaoOrZaotuiShijian(int chidaoOrZaotuiShijian) {
                this.chidaoOrZaotuiShijian = chidaoOrZaotuiShijian;
            }

            public String getTypeValue() {
                return typeValue;
            }

            public void setTypeValue(String typeValue) {
                this.typeValue = typeValue;
            }
        }

        /**
         * Has the same six fields and types as QianDaoBean but is a distinct type. A QianTuiBean
         * therefore cannot go into the qianDao list, or be passed where a QianDaoBean is wanted,
         * without copying its fields across.
         */
        public static class QianTuiBean {
            private String checkInState;
            private String qianDaoDiZhi;
            /**
             * qianDaoJingWeiDu is a single String, unlike DaKaDiDianBean, which keeps jingDu and
             * weiDu apart; no splitting or parsing happens here.
             */
            private String qianDaoJingWeiDu;
            /**
             * A long, so an unset time reads 0, never null; callers that treat 0 as missing rely
             * on that default.
             */
            private long qianDaoTime;
            /**
             * waiQin and zuiZao are Strings, not booleans, so any test on them is a text
             * comparison, and an unset value is null.
             */
            private String waiQin;
            private String zuiZao;

            public String getQianDaoJingWeiDu() {
                return qianDaoJingWeiDu;
            }

            public void setQianDaoJingWeiDu(String qianDaoJingWeiDu) {
                this.qianDaoJingWeiDu = qianDaoJingWeiDu;
            }

            public String getCheckInState() {
                return checkInState;
            }

            public void setCheckInState(String checkInState) {
                this.checkInState = checkInState;
            }

            public String getZuiZao() {
                return zuiZao;
            }

            public void setZuiZao(String zuiZao) {
                this.zuiZao = zuiZao;
            }

            public String getWaiQin() {
                return waiQin;
            }

            public void setWaiQin(String waiQin) {
                this.waiQin = waiQin;
            }

            public String getQianDaoDiZhi() {
                return qianDaoDiZhi;
            }

            public void setQianDaoDiZhi(String qianDaoDiZhi) {
                this.qianDaoDiZhi = qianDaoDiZhi;
            }

            public long getQianDaoTime() {
                return qianDaoTime;
            }

            public void setQianDaoTime(long qianDaoTime) {
                this.qianDaoTime = qianDaoTime;
            }
        }

        /**
         * Same fields and types as QianTuiBean, declared in a different order; accessor behaviour
         * is identical.
         */
        public static class QianDaoBean {
            private String checkInState;
            private String qianDaoDiZhi;
            private String qianDaoJingWeiDu;
            private long qianDaoTime;
            private String waiQin;
            private String zuiZao;

            public String getCheckInState() {
                return checkInState;
            }

            public void setCheckInState(String checkInState) {
                this.checkInState = checkInState;
            }

            public String getQianDaoJingWeiDu() {
                return qianDaoJingWeiDu;
            }

            public void setQianDaoJingWeiDu(String qianDaoJingWeiDu) {
                this.qianDaoJingWeiDu = qianDaoJingWeiDu;
            }

            public String getWaiQin() {
                return waiQin;
            }

            public void setWaiQin(String waiQin) {
                this.waiQin = waiQin;
            }

            public String getZuiZao() {
                return zuiZao;
            }

            public void setZuiZao(String zuiZao) {
                this.zuiZao = zuiZao;
            }

            public String getQianDaoDiZhi() {
                return qianDaoDiZhi;
            }

            public void setQianDaoDiZhi(String qianDaoDiZhi) {
                this.qianDaoDiZhi = qianDaoDiZhi;
            }

            public long getQianDaoTime() {
                return qianDaoTime;
            }

            public void setQianDaoTime(long qianDaoTime) {
                this.qianDaoTime = qianDaoTime;
            }
        }

        /**
         * Holds eight int settings. Each reads 0 until set, so code cannot tell a missing setting
         * from an explicit 0, and no range is enforced on any of them.
         */
        public static class DaKaPeiZhiBean {
            private int allowLate;
            /**
             * The field is cId while its accessors are getCId and setCId; the capital C appears
             * only in the method names.
             */
            private int cId;
            private int deptId;
            private int faceClock;
            private int kuangGong;
            private int leaveWorkAlert;
            private int leaveWorkFirstTime;
            private int startWorkAlert;

            public int getAllowLate() {
                return allowLate;
            }

            public void setAllowLate(int allowLate) {
                this.allowLate = allowLate;
            }

            public int getCId() {
                return cId;
            }

            public void setCId(int cId) {
                this.cId = cId;
            }

            public int getDeptId() {
                return deptId;
            }

            public void setDeptId(int deptId) {
                this.deptId = deptId;
            }

            public int getFaceClock() {
                return faceClock;
            }

            public void setFaceClock(int faceClock) {
                this.faceClock = faceClock;
            }

            public int getKuangGong() {
                return kuangGong;
            }

            public void setKuangGong(int kuangGong) {
                this.kuangGong = kuangGong;
            }

            public int getLeaveWorkAlert() {
                return leaveWorkAlert;
            }

            public void setLeaveWorkAlert(int leaveWorkAlert) {
                this.leaveWorkAlert = leaveWorkAlert;
            }

            public int getLeaveWorkFirstTime() {
                return leaveWorkFirstTime;
            }

            public void setLeaveWorkFirstTime(int leaveWorkFirstTime) {
                this.leaveWorkFirstTime = leaveWorkFirstTime;
            }

            public int getStartWorkAlert() {
                return startWorkAlert;
            }

            public void setStartWorkAlert(int startWorkAlert) {
                this.startWorkAlert = startWorkAlert;
            }
        }

        /**
         * Describes one entry in any of DataBean's four place lists; nothing here computes a
         * distance or checks a position against clockRange.
         */
        public static class DaKaDiDianBean {
            /**
             * bluetoothIp is stored as given, with no format check.
             */
            private String bluetoothIp;
            /**
             * An int whose unit this class does not fix; 0 is also what an unset value reads as.
             */
            private int clockRange;
            private String dkdzName;
            /**
             * jingDu and weiDu are Strings, so any numeric use needs parsing first.
             * Double.parseDouble("12.5") gives 12.5, while null throws NullPointerException and
             * non-numeric text throws NumberFormatException.
             */
            private String jingDu;
            private String weiDu;

            public String getBluetoothIp() {
                return bluetoothIp;
            }

            public void setBluetoothIp(String bluetoothIp) {
                this.bluetoothIp = bluetoothIp;
            }

            public int getClockRange() {
                return clockRange;
            }

            public void setClockRange(int clockRange) {
                this.clockRange = clockRange;
            }

            public String getDkdzName() {
                return dkdzName;
            }

            public void setDkdzName(String dkdzName) {
                this.dkdzName = dkdzName;
            }

            public String getJingDu() {
                return jingDu;
            }

            public void setJingDu(String jingDu) {
                this.jingDu = jingDu;
            }

            public String getWeiDu() {
                return weiDu;
            }

            public void setWeiDu(String weiDu) {
                this.weiDu = weiDu;
            }
        }
    }
}
