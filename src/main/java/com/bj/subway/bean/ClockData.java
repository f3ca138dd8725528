/*
 * Models one response that carries a single DataBean. That DataBean nests five further beans: a
 * config bean, two beans with identical fields held in shang and xia, a three-part date-like bean
 * and a time bean. Values move in and out only through paired getters and setters, and no method
 * computes, validates or converts anything. Every rule about formats and value ranges therefore
 * lives in the code that fills or reads these objects. The nested types are static, so each can be
 * built on its own without an enclosing instance.
 */
package com.bj.subway.bean;

/**
 * Any fields beyond data come from BaseData; only the payload is declared here.
 */
public class ClockData extends BaseData {

    /**
     * Stays null until setData is called or a mapper fills it, so readers must null-check
     * getData() before going into DataBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every int field here reads 0 and every String or bean field reads null when never set, so a
     * 0 cannot be told apart from a value that was never sent.
     */
    public static class DataBean {

        private String kaoQiName;
        private String stationName;
        /**
         * A nested config object that is null when the payload omits it, so callers of
         * getDakapeizhi() need a null check before reading any of its fields.
         */
        private DakapeizhiBean dakapeizhi;
        private String username;
        /**
         * jingDu and weiDu are kept as text, which keeps the digits exactly as sent. Numeric use
         * needs parsing by the caller, and that parsing throws on null or non-numeric text.
         */
        private String jingDu;
        private String clockStateAm;
        /**
         * The start and end times are plain Strings with no format enforced here, so comparing
         * them as times means parsing them in whatever format the sender uses.
         */
        private String workStartTime;
        private String workEndTime;
        private String weiDu;
        private String clockStatePm;
        private String bzSsType;
        /**
         * Held as an int rather than a boolean, so any integer is accepted; code treating it as a
         * flag must decide how values other than 0 and 1 behave.
         */
        private int isWorkGroup;
        /**
         * shang and xia use separate types with the same fields and no shared supertype, so a
         * ShangBean cannot be passed where a XiaBean is expected and any helper must be written
         * once for each.
         */
        private ShangBean shang;
        /**
         * zhibanqiandao and havezhiban are ints that sit beside the String zhibanType; nothing in
         * this class keeps the three consistent with each other.
         */
        private int zhibanqiandao;
        private int havezhiban;
        private XiaBean xia;
        /**
         * Null when absent, like the other nested beans, so getMp().getNian() throws
         * NullPointerException in that case.
         */
        private MpBean mp;
        private int isRestDay;
        private String deptName;
        private String url;
        private FailureTimeBean failureTime;
        private String zhibanType;
        private String paiBan;
        private int quanxian;

        public String getZhibanType() {
            return zhibanType;
        }

        public void setZhibanType(String zhibanType) {
            this.zhibanType = zhibanType;
        }

        public int getHavezhiban() {
            return havezhiban;
        }

        public void setHavezhiban(int havezhiban) {
            this.havezhiban = havezhiban;
        }

        public int getZhibanqiandao() {
            return zhibanqiandao;
        }

        public void setZhibanqiandao(int zhibanqiandao) {
            this.zhibanqiandao = zhibanqiandao;
        }

        public String getPaiBan() {
            return paiBan;
        }

        public void setPaiBan(String paiBan) {
            this.paiBan = paiBan;
        }

        public int getQuanxian() {
            return quanxian;
        }

        public void setQuanxian(int quanxian) {
            this.quanxian = quanxian;
        }

        public MpBean getMp() {
            return mp;
        }

        public void setMp(MpBean mp) {
            this.mp = mp;
        }

        /**
         * Returns the raw int: the "is" inside the name does not make it a boolean property, so
         * JavaBeans tools list an int property named isRestDay.
         */
        public int getIsRestDay() {
            return isRestDay;
        }

        public void setIsRestDay(int isRestDay) {
            this.isRestDay = isRestDay;
        }

        public ShangBean getShang() {
            return shang;
        }

        public void setShang(ShangBean shang) {
            this.shang = shang;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public DakapeizhiBean getDakapeizhi() {
            return dakapeizhi;
        }

        public void setDakapeizhi(DakapeizhiBean dakapeizhi) {
            this.dakapeizhi = dakapeizhi;
        }

        public FailureTimeBean getFailureTime() {
            return failureTime;
        }

        public void setFailureTime(FailureTimeBean failureTime) {
            this.failureTime = failureTime;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getIsWorkGroup() {
            return isWorkGroup;
        }

        public void setIsWorkGroup(int isWorkGroup) {
            this.isWorkGroup = isWorkGroup;
        }

        public String getWeiDu() {
            return weiDu;
        }

        public void setWeiDu(String weiDu) {
            this.weiDu = weiDu;
        }

        public String getClockStateAm() {
            return clockStateAm;
        }

        public void setClockStateAm(String clockStateAm) {
            this.clockStateAm = clockStateAm;
        }

        public XiaBean getXia() {
            return xia;
        }

        public void setXia(XiaBean xia) {
            this.xia = xia;
        }

        public String getJingDu() {
            return jingDu;
        }

        public void setJingDu(String jingDu) {
            this.jingDu = jingDu;
        }

        public String getBzSsType() {
            return bzSsType;
        }

        public void setBzSsType(String bzSsType) {
            this.bzSsType = bzSsType;
        }

        public String getKaoQiName() {
            return kaoQiName;
        }

        public void setKaoQiName(String kaoQiName) {
            this.kaoQiName = kaoQiName;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public String getWorkEndTime() {
            return workEndTime;
        }

        public void setWorkEndTime(String workEndTime) {
            this.workEndTime = workEndTime;
        }

        public String getWorkStartTime() {
            return workStartTime;
        }

        public void setWorkStartTime(String workStartTime) {
            this.workStartTime = workStartTime;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getClockStatePm() {
            return clockStatePm;
        }

        public void setClockStatePm(String clockStatePm) {
            this.clockStatePm = clockStatePm;
        }

        /**
         * A config bean that mixes text and numbers: both "Latest" entries, kuangGong and
         * clockRange are Strings, while leveWorkFirstTime and the alert and flag fields are ints.
         * Because leveWorkFirstTime is an int but leveWorkLatestTime is a String, comparing the
         * two needs a conversion this class does not provide.
         */
        public static class DakapeizhiBean {

            private int faceClock;
            private int cId;
            private int allowLate;
            private String kuangGong;
            /**
             * clockRange is text, so any numeric range check must parse it first.
             */
            private String clockRange;
            private String startWorkLatestTime;
            private String leveWorkLatestTime;
            private int leaveWorkAlert;
            private int startWorkAlert;
            private int leveWorkFirstTime;

            public String getStartWorkLatestTime() {
                return startWorkLatestTime;
            }

            public void setStartWorkLatestTime(String startWorkLatestTime) {
                this.startWorkLatestTime = startWorkLatestTime;
            }

            public String getLeveWorkLatestTime() {
                return leveWorkLatestTime;
            }

            public void setLeveWorkLatestTime(String leveWorkLatestTime) {
                this.leveWorkLatestTime = leveWorkLatestTime;
            }

            public String getKuangGong() {
                return kuangGong;
            }

            public void setKuangGong(String kuangGong) {
                this.kuangGong = kuangGong;
            }

            public int getLeveWorkFirstTime() {
                return leveWorkFirstTime;
            }

            public void setLeveWorkFirstTime(int leveWorkFirstTime) {
                this.leveWorkFirstTime = leveWorkFirstTime;
            }

            public int getAllowLate() {
                return allowLate;
            }

            public void setAllowLate(int allowLate) {
                this.allowLate = allowLate;
            }

            public String getClockRange() {
                return clockRange;
            }

            public void setClockRange(String clockRange) {
                this.clockRange = clockRange;
            }

            public int getLeaveWorkAlert() {
                return leaveWorkAlert;
            }

            public void setLeaveWorkAlert(int leaveWorkAlert) {
                this.leaveWorkAlert = leaveWorkAlert;
            }

            public int getFaceClock() {
                return faceClock;
            }

            public void setFaceClock(int faceClock) {
                this.faceClock = faceClock;
            }

            /**
             * Under JavaBeans naming, getCId and setCId describe a property called CId, because
             * two leading capitals keep their case. A mapper working from accessors expects that
             * key, while one reading fields sees cId.
             */
            public int getCId() {
                return cId;
            }

            public void setCId(int cId) {
                this.cId = cId;
            }

            public int getStartWorkAlert() {
                return startWorkAlert;
            }

            public void setStartWorkAlert(int startWorkAlert) {
                this.startWorkAlert = startWorkAlert;
            }
        }

        /**
         * The fields and accessors here use snake_case, unlike the camelCase of DataBean, so a
         * mapper keyed on field names expects keys spelled exactly as declared, such as
         * check_in_time.
         */
        public static class ShangBean {

            private int id;
            /**
             * An int that reads 0 when unset, so a real zero and a missing value look the same.
             */
            private int chidao_or_zaotui_shijian;
            /**
             * A long, so it holds values past the int range, such as 3000000000, which exceeds
             * Integer.MAX_VALUE (2147483647). This class does not fix the unit.
             */
            private long check_in_time;
            private String check_in_state;
            private String check_in_address_name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public long getCheck_in_time() {
                return check_in_time;
            }

            public void setCheck_in_time(long check_in_time) {
                this.check_in_time = check_in_time;
            }

            public String getCheck_in_state() {
                return check_in_state;
            }

            public void setCheck_in_state(String check_in_state) {
                this.check_in_state = check_in_state;
            }

            public String getCheck_in_address_name() {
                return check_in_address_name;
            }

            public void setCheck_in_address_name(String check_in_address_name) {
                this.check_in_address_name = check_in_address_name;
            }

            public int getChidao_or_zaotui_shijian() {
                return chidao_or_zaotui_shijian;
            }

            public void setChidao_or_zaotui_shijian(int chidao_or_zaotui_shijian) {
                this.chidao_or_zaotui_shijian = chidao_or_zaotui_shijian;
            }
        }

        /**
         * Declares the same five fields as ShangBean separately, so a change to one class does not
         * carry over to the other.
         */
        public static class XiaBean {

            private int id;
            private int chidao_or_zaotui_shijian;
            private long check_in_time;
            private String check_in_state;
            private String check_in_address_name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public long getCheck_in_time() {
                return check_in_time;
            }

            public void setCheck_in_time(long check_in_time) {
                this.check_in_time = check_in_time;
            }

            public String getCheck_in_state() {
                return check_in_state;
            }

            public void setCheck_in_state(String check_in_state) {
                this.check_in_state = check_in_state;
            }

            public String getCheck_in_address_name() {
                return check_in_address_name;
            }

            public void setCheck_in_address_name(String check_in_address_name) {
                this.check_in_address_name = check_in_address_name;
            }

            public int getChidao_or_zaotui_shijian() {
                return chidao_or_zaotui_shijian;
            }

            public void setChidao_or_zaotui_shijian(int chidao_or_zaotui_shijian) {
                this.chidao_or_zaotui_shijian = chidao_or_zaotui_shijian;
            }
        }

        /**
         * The three ints are stored independently with no range check, so a minutes value of 75
         * stays 75 rather than carrying into hours. midTimeStr is not derived from them.
         */
        public static class FailureTimeBean {
            private int hours;
            private int minutes;
            private int seconds;
            private String midTimeStr;

            public String getMidTimeStr() {
                return midTimeStr;
            }

            public void setMidTimeStr(String midTimeStr) {
                this.midTimeStr = midTimeStr;
            }

            public int getHours() {
                return hours;
            }

            public void setHours(int hours) {
                this.hours = hours;
            }

            public int getMinutes() {
                return minutes;
            }

            public void setMinutes(int minutes) {
                this.minutes = minutes;
            }

            public int getSeconds() {
                return seconds;
            }

            public void setSeconds(int seconds) {
                this.seconds = seconds;
            }

        }

        /**
         * All three parts are Strings, so "05" stays "05" rather than becoming 5; arithmetic on
         * them needs Integer.parseInt first.
         */
        public static class MpBean {

            private String nian;
            private String yue;
            private String ri;

            public String getNian() {
                return nian;
            }

            public void setNian(String nian) {
                this.nian = nian;
            }

            public String getYue() {
                return yue;
            }

            public void setYue(String yue) {
                this.yue = yue;
            }

            public String getRi() {
                return ri;
            }

            public void setRi(String ri) {
                this.ri = ri;
            }
        }
    }
}
