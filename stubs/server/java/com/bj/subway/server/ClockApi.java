/*
 * Part of a replacement of the app's backend for local runs and tests (see SubwayServer):
 * clock-in and duty sign-in, the attendance calendar, attendance statistics and schedules.
 */
package com.bj.subway.server;

import static com.bj.subway.server.Store.o;
import static com.bj.subway.server.Store.s;
import static com.bj.subway.server.SubwayServer.fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Clock-ins ("daKa", against the day's work shift) and sign-ins ("qianDao", against the day's duty
 * shift, or as sent on a day without one) are kept with their state and time: a start after the
 * shift's start is late ("1"), an end before its end is early ("2"), unless the app sends a state of
 * its own. The first start and the
 * last end of a day count. Statistics are computed from these, approved card fixes and leave.
 */
final class ClockApi {
    private ClockApi() {
    }

    static void register(SubwayServer server) {
        Store st = server.store;

        server.route("/subway/appClockIn/daKaQian", r -> r.ok(clockData(st, r.user, "daKa")));
        server.route("/subway/appClockIn/qianDaoQian", r -> r.ok(clockData(st, r.user, "qianDao")));
        server.route("/subway/appClockIn/daKa", r -> clock(st, r, "daKa"));
        server.route("/subway/appClockIn/qianDao", r -> clock(st, r, "qianDao"));
        server.route("/subway/appClockIn/addClockInPrepare", r -> r.ok(prepare(st, r.user)));
        server.route("/subway/appClockIn/getAddressByBluetoothIp", r -> {
            String beacon = Store.first(r.p, "bluetoothIp", "ip");
            if (beacon.isEmpty()) {
                return fail(300, "缺少蓝牙标识");
            }
            JsonObject point = st.pointByBeacon(beacon);
            return r.ok(point == null ? null : o("dkdzJname", s(point, "dkdzName"), "bluetoothIp", s(point, "bluetoothIp")));
        });
        server.route("/subway/appAttence/getAttence", r -> {
            LocalDate first = LocalDate.of(Store.num(r.s("year"), 0), Store.num(r.s("month"), 1), 1);
            int day = Store.num(r.s("day"), YearMonth.from(first).equals(YearMonth.from(Store.today())) ? Store.today().getDayOfMonth() : 1);
            return r.ok(attendance(st, r.user, first.withDayOfMonth(Math.min(day, first.lengthOfMonth()))));
        });

        server.route("/subway/appClockInStatistics/getUseInfo", r -> r.ok(o("roleId", s(r.user, "roleId"))));
        server.route("/subway/appClockInStatistics/getMyClockInStatistic", r -> r.ok(personal(st, r.user, month(r))));
        server.route("/subway/appClockInStatistics/getOtherClockInStatistic", r -> {
            JsonObject other = st.user(r.s("userId"));
            if (other == null) {
                return fail(300, "没有这个用户");
            }
            return Store.isLeader(r.user) || other == r.user ? r.ok(personal(st, other, month(r))) : fail(300, "无权查看");
        });
        server.route("/subway/appClockInStatistics/searchOtherClockInStatistic", r -> {
            String key = Store.first(r.p, "username", "userName", "name", "key", "keyword", "searchKey", "content");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject u : st.staff("")) {
                if (s(u, "username").contains(key) || s(u, "iphone").equals(key) || s(u, "no").equals(key)) {
                    found.add(st.person(u));
                }
            }
            return r.ok(found);
        });
        server.route("/subway/appClockInStatistics/getClockingInDayStatistics", r -> {
            LocalDate d = LocalDate.of(Store.num(r.s("year"), 0), Store.num(r.s("month"), 1), Store.num(r.s("day"), 1));
            List<JsonObject> staff = st.staff(r.s("deptId"));
            Map<String, List<JsonObject>> byState = new LinkedHashMap<>();
            for (JsonObject u : staff) {
                Set<String> names = new LinkedHashSet<>();
                for (String[] state : st.dayStates(u, d)) {
                    names.add(state[0]);
                }
                for (String name : names) {
                    byState.computeIfAbsent(name, k -> new ArrayList<>()).add(st.person(u));
                }
            }
            JsonArray exs = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> e : byState.entrySet()) {
                exs.add(o("name", e.getKey(), "count", e.getValue().size(), "users", e.getValue()));
            }
            return r.ok(o("peopleNumber", staff.size(), "statisticsExs", exs));
        });
        server.route("/subway/appClockInStatistics/getClockingInMonthStatistics", r -> {
            YearMonth ym = month(r);
            List<JsonObject> staff = st.staff(r.s("deptId"));
            Map<String, List<JsonObject>> byState = new LinkedHashMap<>();
            for (JsonObject u : staff) {
                Map<String, JsonArray> details = new LinkedHashMap<>();
                for (int day = 1; day <= ym.lengthOfMonth(); day++) {
                    for (String[] state : st.dayStates(u, ym.atDay(day))) {
                        details.computeIfAbsent(state[0], k -> new JsonArray())
                                .add(o("date", ym.atDay(day).toString(), "reason", state[1]));
                    }
                }
                for (Map.Entry<String, JsonArray> e : details.entrySet()) {
                    JsonObject person = st.person(u);
                    person.addProperty("count", e.getValue().size());
                    person.add("userDetils", e.getValue());
                    byState.computeIfAbsent(e.getKey(), k -> new ArrayList<>()).add(person);
                }
            }
            JsonArray exs = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> e : byState.entrySet()) {
                exs.add(o("name", e.getKey(), "count", e.getValue().size(), "userExs", e.getValue()));
            }
            return r.ok(o("peopleNumber", staff.size(), "statisticsExs", exs));
        });

        server.route("/subway/appUser/getMyArrangeClassByMonth", r -> r.p.has("arrangeYear")
                ? r.ok(monthSchedule(st, r.user, YearMonth.of(Store.num(r.s("arrangeYear"), 0), Store.num(r.s("arrangeMonth"), 1))))
                : r.ok(oldSchedule(st, r.user, r)));
        server.route("/subway/appUser/getWoDePaiBanLunCheng", r -> {
            YearMonth ym = YearMonth.of(Store.num(r.s("nian"), 0), Store.num(r.s("yue"), 1));
            JsonArray list = new JsonArray();
            for (int day = 1; day <= ym.lengthOfMonth(); day++) {
                JsonObject shift = st.shift(r.user, ym.atDay(day));
                JsonObject start = first(st.points(shift, "startPoints"));
                JsonObject end = first(st.points(shift, "endPoints"));
                list.add(o("date", ym.atDay(day).toString(), "woDeBanZhi", shift == null ? "休" : s(shift, "shiftName"),
                        "chuQinShiJian", s(shift, "startTime"), "chuQingDidian", s(start, "dkdzName"),
                        "tuiQinShiJian", s(shift, "endTime"), "tuiQinDiDian", s(end, "dkdzName"),
                        "gongLiShu", s(shift, "kilometres")));
            }
            return r.ok(o("list", list));
        });
    }

    private static YearMonth month(SubwayServer.Req r) {
        return YearMonth.of(Store.num(r.s("year"), Store.today().getYear()), Store.num(r.s("month"), Store.today().getMonthValue()));
    }

    private static JsonObject first(JsonArray points) {
        return points.size() == 0 ? null : points.get(0).getAsJsonObject();
    }

    private static JsonObject record(JsonObject c) {
        return c == null ? null : o("type", s(c, "type"), "checkInState", s(c, "checkInState"),
                "checkInTime", c.get("checkInTime"), "checkInAddressName", s(c, "checkInAddressName"),
                "checkInAddress", s(c, "checkInAddress"));
    }

    /** Today's shift (or duty) with its clock points, and what was clocked today (ClockQianData). */
    static JsonObject clockData(Store st, JsonObject u, String kind) {
        LocalDate d = Store.today();
        JsonObject shift = "daKa".equals(kind) ? st.shift(u, d) : st.watch(u, d);
        JsonArray info = new JsonArray();
        for (String type : new String[]{"1", "2"}) {
            JsonObject c = st.clockIn(s(u, "userId"), d, kind, type);
            if (c != null) {
                info.add(record(c));
            }
        }
        JsonObject base = shift == null ? null : o("shiftName", s(shift, "shiftName"),
                "startTime", s(shift, "startTime"), "endTime", s(shift, "endTime"),
                "startDaKaDiZhis", st.points(shift, "startPoints"), "endDaKaDiZhis", st.points(shift, "endPoints"));
        return o("baseDate", base, "clockInInfo", info);
    }

    private static JsonObject clock(Store st, SubwayServer.Req r, String kind) {
        LocalDate d = Store.today();
        JsonObject shift = "daKa".equals(kind) ? st.shift(r.user, d) : st.watch(r.user, d);
        String type = r.s("type");
        if (shift == null && "daKa".equals(kind)) {
            return fail(300, "今天没有排班");
        }
        if (!"1".equals(type) && !"2".equals(type)) {
            return fail(300, "打卡类型错误");
        }
        long now = Store.now();
        String state = r.s("checkInState");
        if (shift == null) {
            state = state.isEmpty() ? "0" : state;
        } else if (state.isEmpty() || "0".equals(state)) {
            state = "1".equals(type) ? (now > Store.millis(d, s(shift, "startTime")) ? "1" : "0")
                    : (now < Store.millis(d, s(shift, "endTime")) ? "2" : "0");
        }
        JsonObject c = st.clockIn(r.userId(), d, kind, type);
        if (c == null || "2".equals(type)) {
            st.clockIns.remove(c);
            st.clockIns.add(o("userId", r.userId(), "date", d.toString(), "kind", kind, "type", type,
                    "checkInState", state, "checkInTime", now, "checkInAddressName", r.s("checkInAddressName"),
                    "checkInAddress", r.s("checkInAddress"), "bluetoothIp", r.s("bluetoothIp"), "os", r.s("os")));
        }
        return r.ok(clockData(st, r.user, kind));
    }

    /** Everything the clock screen shows before a clock-in (ClockPrepareBean). */
    private static JsonObject prepare(Store st, JsonObject u) {
        LocalDate d = Store.today();
        JsonObject shift = st.shift(u, d);
        JsonObject watch = st.watch(u, d);
        JsonObject config = st.seed.getAsJsonObject("clockConfig").deepCopy();
        config.addProperty("deptId", Store.num(s(u, "deptId"), 0));
        JsonArray[] clocks = {new JsonArray(), new JsonArray(), new JsonArray(), new JsonArray()};
        for (int i = 0; i < 4; i++) {
            JsonObject c = st.clockIn(s(u, "userId"), d, i < 2 ? "daKa" : "qianDao", i % 2 == 0 ? "1" : "2");
            if (c == null) {
                continue;
            }
            long time = c.get("checkInTime").getAsLong();
            JsonObject limit = i < 2 ? shift : watch;
            long planned = Store.millis(d, s(limit, i % 2 == 0 ? "startTime" : "endTime"));
            clocks[i].add(i < 2
                    ? o("checkInAddress", s(c, "checkInAddress"), "checkInAddressName", s(c, "checkInAddressName"),
                    "checkInState", s(c, "checkInState"), "checkInTime", time,
                    "chidaoOrZaotuiShijian", Math.max(0, (i == 0 ? time - planned : planned - time) / 60000),
                    "typeValue", st.stateName(s(c, "checkInState")))
                    : o("checkInState", s(c, "checkInState"), "qianDaoDiZhi", s(c, "checkInAddressName"),
                    "qianDaoJingWeiDu", s(c, "checkInAddress"), "qianDaoTime", time,
                    "waiQin", "3".equals(s(c, "checkInState")) ? "1" : "0", "zuiZao", "1"));
        }
        return o("QDtime", watch == null ? "" : s(watch, "startTime") + "-" + s(watch, "endTime"),
                "daKaPeiZhi", config, "deptName", st.deptName(s(u, "deptId")),
                "stationName", st.stationName(s(u, "stationId")), "userName", s(u, "username"), "userUrl", s(u, "url"),
                "startDaKaDiDians", st.points(shift, "startPoints"), "endDaKaDiDians", st.points(shift, "endPoints"),
                "startDaKaDiDiansZ", st.points(watch, "startPoints"), "endDaKaDiDiansZ", st.points(watch, "endPoints"),
                "startTime", s(shift, "startTime"), "endTime", s(shift, "endTime"),
                "startTimeZ", s(watch, "startTime"), "endTimeZ", s(watch, "endTime"),
                "lock", "0", "paiBanOrNot", shift == null ? "0" : "1", "time", String.valueOf(Store.now()),
                "shangWu", clocks[0], "xiaWu", clocks[1], "qianDao", clocks[2], "qianTui", clocks[3]);
    }

    /**
     * One clock of a day on the calendar: the record with its card fix; a clock missing on an
     * earlier workday is null (the calendar offers the card fix), or only its card fix once asked for.
     */
    private static JsonObject work(Store st, JsonObject u, LocalDate d, String kind, String type, JsonObject shift) {
        if (shift == null) {
            return null;
        }
        JsonObject w = record(st.clockIn(s(u, "userId"), d, kind, type));
        if (w != null && ("3".equals(s(w, "checkInState")) || "6".equals(s(w, "checkInState")))) {
            // the calendar's codes swap these two: 3 迟到超时, 6 考勤范围外
            w.addProperty("checkInState", "3".equals(s(w, "checkInState")) ? "6" : "3");
        }
        JsonObject fix = st.cardFix(s(u, "userId"), d, "daKa".equals(kind) ? "0" : "1", type);
        if (w == null) {
            if (!d.isBefore(Store.today()) || fix == null) {
                return null;
            }
            w = o("type", type, "checkInState", null, "checkInTime", null, "checkInAddressName", null);
        }
        w.addProperty("askForCheckStatus", fix == null ? "" : RequestApi.statusName(s(fix, "resultType")));
        return w;
    }

    /** The attendance calendar of a day and its month (ClockCalanderNewData). */
    private static JsonObject attendance(Store st, JsonObject u, LocalDate d) {
        JsonObject shift = st.shift(u, d);
        JsonObject watch = st.watch(u, d);
        JsonArray month = null;
        if (st.rota(u) != null) {
            month = new JsonArray();
            for (int day = 1; day <= d.lengthOfMonth(); day++) {
                LocalDate x = d.withDayOfMonth(day);
                boolean workDay = st.shift(u, x) != null;
                List<String[]> states = st.dayStates(u, x);
                boolean normal = true;
                for (String[] state : states) {
                    normal &= st.stateName("0").equals(state[0]);
                }
                month.add(o("day", day, "date", Store.millis(x, ""), "workDay", workDay, "watchDay", st.watch(u, x) != null,
                        "amState", workDay && !x.isAfter(Store.today()) ? st.clockState(u, x, "1") : "",
                        "pmState", workDay && !x.isAfter(Store.today()) ? st.clockState(u, x, "2") : "",
                        "leave", st.leaveOn(s(u, "userId"), x) != null,
                        "checkInState", states.isEmpty() ? null : normal ? "0" : "1"));
            }
        }
        return o("user", st.person(u),
                "workTime", shift == null ? null : o("startTime", s(shift, "startTime"), "endTime", s(shift, "endTime")),
                "qianDaoWorkTime", watch == null ? null : o("startTime", s(watch, "startTime"), "endTime", s(watch, "endTime")),
                "amWork", work(st, u, d, "daKa", "1", shift), "pmWork", work(st, u, d, "daKa", "2", shift),
                "qianDaoAmWork", work(st, u, d, "qianDao", "1", watch), "qianDaoPmWork", work(st, u, d, "qianDao", "2", watch),
                "monthCalendar", month);
    }

    /** A user's month by attendance state (MyCountData). */
    private static JsonObject personal(Store st, JsonObject u, YearMonth ym) {
        Map<String, JsonArray> byState = new LinkedHashMap<>();
        for (int day = 1; day <= ym.lengthOfMonth(); day++) {
            for (String[] state : st.dayStates(u, ym.atDay(day))) {
                byState.computeIfAbsent(state[0], k -> new JsonArray()).add(o("day", ym.atDay(day) + " " + state[1]));
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byState.entrySet()) {
            list.add(o("clockInStateName", e.getKey(), "countNo", e.getValue().size(), "dayList", e.getValue()));
        }
        JsonObject data = st.person(u);
        data.add("clockInStatistic", list);
        return data;
    }

    /** One entry per day of the month (MySchedualData1). */
    private static JsonArray monthSchedule(Store st, JsonObject u, YearMonth ym) {
        JsonArray days = new JsonArray();
        for (int day = 1; day <= ym.lengthOfMonth(); day++) {
            LocalDate d = ym.atDay(day);
            JsonObject shift = st.shift(u, d);
            JsonObject watch = st.watch(u, d);
            JsonObject e = o("date", Store.millis(d, ""), "shiftId", s(shift, "shiftId"), "shiftName", s(shift, "shiftName"),
                    "dutyTime", shift == null ? "" : s(shift, "startTime") + "-" + s(shift, "endTime"),
                    "watchClassName", s(watch, "shiftName"),
                    "watchDutyTime", watch == null ? "" : s(watch, "startTime") + "-" + s(watch, "endTime"));
            place(e, "arrangeClassStart", "Latitude", "Longitude", first(st.points(shift, "startPoints")));
            place(e, "arrangeClassEnd", "Latitude", "Longitude", first(st.points(shift, "endPoints")));
            place(e, "watchStart", "ClassLatitude", "ClassLongitude", first(st.points(watch, "startPoints")));
            place(e, "watchEnd", "", "", first(st.points(watch, "endPoints")));
            e.addProperty("watchClassEndLatitude", s(first(st.points(watch, "endPoints")), "weiDu"));
            e.addProperty("watchClassEndLongitude", s(first(st.points(watch, "endPoints")), "jingDu"));
            days.add(e);
        }
        return days;
    }

    private static void place(JsonObject e, String prefix, String lat, String lng, JsonObject point) {
        e.addProperty(prefix + "AddressId", s(point, "pointId"));
        e.addProperty(prefix + "AddressName", s(point, "dkdzName"));
        if (!lat.isEmpty()) {
            e.addProperty(prefix + lat, s(point, "weiDu"));
            e.addProperty(prefix + lng, s(point, "jingDu"));
        }
    }

    /** The older schedule screen's shape (MySchedualData): the day's shift and the month's days. */
    private static JsonObject oldSchedule(Store st, JsonObject u, SubwayServer.Req r) {
        YearMonth ym = YearMonth.of(Store.num(r.s("nian"), Store.today().getYear()), Store.num(r.s("yue"), 1));
        LocalDate d = ym.atDay(Math.min(Store.num(r.s("day"), 1), ym.lengthOfMonth()));
        LocalDate start = Store.date(s(st.seed, "rotaStart"));
        YearMonth last = YearMonth.from(Store.today()).plusMonths(1);
        JsonObject shift = st.shift(u, d);
        JsonArray days = new JsonArray();
        for (int day = 1; day <= ym.lengthOfMonth(); day++) {
            JsonObject x = st.shift(u, ym.atDay(day));
            days.add(o("ri", String.valueOf(day), "bzJname", x == null ? "休" : s(x, "shiftName"),
                    "zhiBanType", st.watch(u, ym.atDay(day)) == null ? "" : "1"));
        }
        return o("zuizao", o("nian", String.valueOf(start.getYear()), "yue", String.valueOf(start.getMonthValue()),
                        "ri", String.valueOf(start.getDayOfMonth())),
                "zuiwan", o("nian", String.valueOf(last.getYear()), "yue", String.valueOf(last.getMonthValue())),
                "banzhi", o("bzJname", shift == null ? "休" : s(shift, "shiftName"),
                        "workStartTime", s(shift, "startTime"), "workEndTime", s(shift, "endTime")),
                "zhiban", o("zhiBanType", st.watch(u, d) == null ? "" : "1"), "yueLiList", days);
    }
}
