/*
 * Part of a replacement of the app's backend for local runs and tests (see SubwayServer): requests
 * and their review: joining the company, card fixes, shift swaps and leave.
 */
package com.bj.subway.server;

import static com.bj.subway.server.Store.o;
import static com.bj.subway.server.Store.s;
import static com.bj.subway.server.SubwayServer.fail;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Every request has an askForId, an applyType ("加入企业", "打卡", "调班", "请假") and a status kept
 * under resultType: "1" pending, "3" passed, "4" rejected. The appointed user, else any leader
 * (roleId other than "1"), reviews it; reviewing twice answers 301. Reviews have their effects:
 * the applicant joins, a fixed clock counts as normal, approved leave counts in the statistics and
 * uses up annual leave, an approved swap moves the shift. Reviewers and applicants get messages.
 * askFoLeavePrepare counts working days for personal and annual leave (type "5", "6"), else all days.
 */
final class RequestApi {
    private RequestApi() {
    }

    static void register(SubwayServer server) {
        Store st = server.store;

        server.route("/subway/appAskFor/getAllAskForType", r -> r.ok(o("list", st.seed.get("askForTypes"))));
        server.route("/subway/appAskFor/getMyAskForLists", r -> {
            List<JsonObject> scope = new ArrayList<>();
            for (JsonObject a : st.askFors) {
                JsonObject applicant = st.user(s(a, "applyUserId"));
                if ((st.mayReview(r.user, a) || r.userId().equals(s(a, "checkUserId")))
                        && s(applicant, "username").contains(r.s("username"))) {
                    scope.add(a);
                }
            }
            return r.ok(list(st, r, scope));
        });
        server.route("/subway/appAskFor/getWoFaQiDeShenQinXinXi", r -> {
            List<JsonObject> scope = new ArrayList<>();
            for (JsonObject a : st.askFors) {
                if (r.userId().equals(s(a, "applyUserId"))) {
                    scope.add(a);
                }
            }
            return r.ok(list(st, r, scope));
        });
        server.route("/subway/appAskFor/selectUserApplyAskForByUserId", r -> {
            JsonObject a = find(st, r.s("askForId"));
            if (a == null) {
                List<JsonObject> joins = st.requests(r.s("applyUserId"), "加入企业");
                a = joins.isEmpty() ? null : joins.get(joins.size() - 1);
            }
            if (a == null) {
                return fail(300, "没有这个申请");
            }
            JsonObject u = st.user(s(a, "applyUserId"));
            String practice = "1".equals(s(a, "practice")) ? "转正" : "实习";
            return r.ok(o("id", a.get("askForId"), "askForId", a.get("askForId"), "applyUserId", s(a, "applyUserId"),
                    "check_note", s(a, "checkNote"), "applyTime", a.get("applyTime"), "practice", practice,
                    "practiceType", s(a, "practiceType"), "iPhone", s(u, "iphone"), "iphone", s(u, "iphone"),
                    "username", s(a, "username"), "sex", Store.num(s(a, "sex"), 0), "email", s(a, "email"),
                    "url", s(a, "url"), "cardNo", s(a, "cardNo"), "no", s(a, "no"),
                    "deptName", st.deptName(s(a, "deptId")), "stationName", st.stationName(s(a, "stationId")),
                    "rcardNo", s(a, "cardNo"), "rno", s(a, "no"), "rdeptName", st.deptName(s(a, "deptId")),
                    "rstationName", st.stationName(s(a, "stationId")),
                    // The join review screen reads 2 as pending.
                    "resultType", pending(a) ? 2 : Store.num(s(a, "resultType"), 1), "resultTypeDesc", statusName(s(a, "resultType"))));
        });
        server.route("/subway/appAskFor/doCheck", r -> review(st, r, r.s("resultType"), r.s("checkNote")));

        server.route("/subway/appAskFor/shenQingBuKa", r -> {
            String day = Store.first(r.p, "buKaTime", "time1");
            String type = Store.first(r.p, "bukaType", "type");
            String source = Store.first(r.p, "bukaSource").isEmpty() ? "0" : r.s("bukaSource");
            LocalDate d = Store.date(day);
            if (d == null || !("1".equals(type) || "2".equals(type))) {
                return fail(300, "请选择补卡日期和上下班");
            }
            JsonObject earlier = st.cardFix(r.userId(), d, source, type);
            if (earlier != null && !"4".equals(s(earlier, "resultType"))) {
                return fail(300, "已提交过这次补卡申请");
            }
            List<String> images = Store.list(r.p, "url");
            images.addAll(Store.list(r.p, "imageUrls"));
            JsonObject a = create(st, r.user, "打卡", s(r.user, "username") + "的补卡申请");
            a.add("buKaTime", Store.je(day));
            a.add("bukaType", Store.je(type));
            a.add("bukaSource", Store.je(source));
            a.add("shangBanShiJian", Store.je(Store.first(r.p, "shangBanShiJian", "time2")));
            a.add("timeAddress", Store.je(Store.first(r.p, "timeAddress", "address")));
            a.add("applyStatus", Store.je(r.s("applyStatus")));
            a.add("shenQingYuanYin", Store.je(Store.first(r.p, "shenQingYuanYin", "reason", "applyReason")));
            a.add("url", Store.je(String.join(",", images)));
            st.notifyReviewers(a, "501", s(r.user, "username") + "提交了补卡申请");
            return r.ok();
        });
        server.route("/subway/appAskFor/KanBukaXiangQin", r -> {
            JsonObject a = find(st, r.s("askForId"));
            if (a == null) {
                return fail(300, "没有这个申请");
            }
            JsonObject u = st.user(s(a, "applyUserId"));
            int status = Store.num(s(a, "resultType"), 1);
            return r.ok(o("askForId", a.get("askForId"), "applyUserId", s(a, "applyUserId"), "result_type", status,
                    "shenhezhuangtai", status, "bukaSource", s(a, "bukaSource"), "bukaType", Store.num(s(a, "bukaType"), 1),
                    "buKaTime", s(a, "buKaTime"), "shangBanShiJian", s(a, "shangBanShiJian"),
                    "timeAddress", s(a, "timeAddress"), "applyStatus", s(a, "applyStatus"),
                    "checkManName", s(st.user(s(a, "checkUserId")), "username"), "shenhejianyi", s(a, "checkNote"),
                    "shenQingYuanYin", s(a, "shenQingYuanYin"), "url", s(a, "url"), "tijiaoshijian", a.get("applyTime"),
                    "username", s(u, "username"), "userUrl", s(u, "url"), "iPhone", s(u, "iphone"),
                    "deptName", st.deptName(s(u, "deptId")), "stationName", st.stationName(s(u, "stationId"))));
        });

        server.route("/subway/appAskFor/faQiTiBanShenQin", r -> {
            JsonObject cover = null;
            for (JsonObject u : st.users) {
                if (st.joined(u) && s(u, "no").equals(r.s("beiTiaoBanRenNo"))
                        && (r.s("beiTiaoBanRenName").isEmpty() || s(u, "username").equals(r.s("beiTiaoBanRenName")))) {
                    cover = u;
                }
            }
            if (cover == null || cover == r.user) {
                return fail(300, "没有找到被调班人");
            }
            LocalDate day = Store.date(r.s("tiaoBanShiJian"));
            if (day == null || st.shift(r.user, day) == null) {
                return fail(300, "调班当天没有排班");
            }
            JsonObject a = create(st, r.user, "调班", s(r.user, "username") + "的调班申请");
            a.addProperty("tiaoBanShiJian", r.s("tiaoBanShiJian"));
            a.addProperty("coverUserId", s(cover, "userId"));
            a.addProperty("beiTiaoBanRenName", s(cover, "username"));
            a.addProperty("tiaoBanYuanYin", r.s("tiaoBanYuanYin"));
            st.notifyReviewers(a, "802", s(r.user, "username") + "提交了调班申请");
            return r.ok();
        });
        server.route("/subway/appAskFor/kanTiBanXiangXiXinXi", r -> {
            JsonObject a = find(st, r.s("askForId"));
            if (a == null) {
                return fail(300, "没有这个申请");
            }
            JsonObject u = st.user(s(a, "applyUserId"));
            int status = Store.num(s(a, "resultType"), 1);
            return r.ok(o("applyUser", st.person(u), "faQiTiaoBanRenName", s(u, "username"),
                    "beiTiaoBanRenName", s(a, "beiTiaoBanRenName"), "tiaoBanShiJian", s(a, "tiaoBanShiJian"),
                    "tiaoBanYuanYin", s(a, "tiaoBanYuanYin"), "shenQinShiJian", a.get("applyTime"),
                    "qingJiaLeiXing", "调班", "result", status, "resultType", status,
                    "refusedReason", s(a, "checkNote"), "msg", statusName(s(a, "resultType"))));
        });
        server.route("/subway/appAskFor/TiBanShenHe", r -> review(st, r, r.s("resultType"), r.s("refusedReason")));

        server.route("/subway/appAskFor/getLeaveMapList", r -> r.ok(st.seed.get("leaveTypes")));
        server.route("/subway/appLeaveInfo/askForMaternity1Preper", r -> "1".equals(s(r.user, "sex"))
                ? r.ok(o("endDate", Store.today().plusDays(st.seed.get("maternity1Days").getAsInt()).toString()))
                : fail(300, "未符合请假要求"));
        server.route("/subway/appLeaveInfo/askFoLeavePrepare", r -> {
            LocalDate start = Store.date(r.s("startDate"));
            LocalDate end = Store.date(r.s("endDate"));
            int number = Store.num(r.s("number"), 0);
            if (start == null) {
                return fail(300, "请选择开始日期");
            }
            boolean workDays = "5".equals(r.s("type")) || "6".equals(r.s("type"));
            int days = 0;
            LocalDate d = start;
            for (; end == null ? days < Math.max(number, 1) && d.isBefore(start.plusYears(1)) : !d.isAfter(end); d = d.plusDays(1)) {
                days += !workDays || st.shift(r.user, d) != null ? 1 : 0;
            }
            end = end == null ? d.minusDays(1) : end;
            if (end.isBefore(start)) {
                return fail(300, "结束日期早于开始日期");
            }
            return r.ok(o("userId", r.userId(), "type", r.s("type"), "startDate", start.toString(),
                    "endDate", end.toString(), "number", String.valueOf(days)));
        });
        server.route("/subway/appLeaveInfo/getCompanyLeaderList", r -> {
            List<JsonObject> leaders = new ArrayList<>();
            for (JsonObject u : st.users) {
                if (st.joined(u) && Store.isLeader(u) && u != r.user) {
                    leaders.add(st.person(u));
                }
            }
            return r.ok(leaders);
        });
        server.route("/subway/appLeaveInfo/uploadLeaveImage", r -> r.files.isEmpty()
                ? fail(300, "没有上传文件") : r.ok(st.save(r.files.values().iterator().next())));
        for (JsonElement e : st.seed.getAsJsonArray("leaveTypes")) {
            String typeName = s(e.getAsJsonObject(), "leaveType");
            String path = s(e.getAsJsonObject(), "path");
            if (!path.isEmpty()) {
                server.route("/subway/appLeaveInfo/" + path, r -> leave(st, r, typeName));
            }
        }
        server.route("/subway/appAskFor/askForLeave", r -> {
            JsonObject type = st.byId("leaveTypes", "leaveId", Store.first(r.p, "leaveId", "type"));
            return leave(st, r, type == null ? "事假" : s(type, "leaveType"));
        });
        server.route("/subway/appLeaveInfo/getLeavelDetail", r -> leaveDetail(st, r));
        server.route("/subway/appAskFor/getAskForLeaveDetail", r -> leaveDetail(st, r));
        server.route("/subway/appLeaveInfo/checkLeave", r -> review(st, r, "3", ""));
        server.route("/subway/appLeaveInfo/checkLeaveNoPass", r -> review(st, r, "4", r.s("refuseReason")));
        server.route("/subway/appAskFor/dealAskForLeave", r ->
                review(st, r, r.s("resultType"), Store.first(r.p, "refuseReason", "checkNote")));
    }

    static String statusName(String status) {
        return "3".equals(status) ? "审核通过" : "4".equals(status) ? "审核未通过" : "待审核";
    }

    private static boolean pending(JsonObject a) {
        return !"3".equals(s(a, "resultType")) && !"4".equals(s(a, "resultType"));
    }

    /** Records a new pending request of the user, keeping what the user submitted. */
    static JsonObject create(Store st, JsonObject u, String applyType, String title) {
        JsonObject a = u.deepCopy();
        for (String key : new String[]{"password", "roleId", "joinOrnot", "faceToken", "device", "resultTime", "checkNote"}) {
            a.remove(key);
        }
        a.addProperty("askForId", st.nextId());
        a.addProperty("applyType", applyType);
        a.addProperty("applyTitle", title);
        a.addProperty("applyUserId", s(u, "userId"));
        a.addProperty("applyTime", Store.now());
        a.addProperty("resultType", "1");
        st.askFors.add(a);
        return a;
    }

    static JsonObject find(Store st, String askForId) {
        for (JsonObject a : st.askFors) {
            if (s(a, "askForId").equals(askForId)) {
                return a;
            }
        }
        return null;
    }

    /** One page of requests with the counts by status (WaitCheckData, WaitCheckData1). */
    private static JsonObject list(Store st, SubwayServer.Req r, List<JsonObject> scope) {
        String status = r.s("resultType");
        int pendingCount = 0;
        int passed = 0;
        int rejected = 0;
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject a : scope) {
            if (!r.s("applyType").isEmpty() && !r.s("applyType").equals(s(a, "applyType"))) {
                continue;
            }
            boolean open = pending(a);
            pendingCount += open ? 1 : 0;
            passed += "3".equals(s(a, "resultType")) ? 1 : 0;
            rejected += "4".equals(s(a, "resultType")) ? 1 : 0;
            if (status.isEmpty() || ("1".equals(status) || "2".equals(status) ? open : status.equals(s(a, "resultType")))) {
                shown.add(item(st, a));
            }
        }
        Collections.reverse(shown);
        int size = Math.max(Store.num(r.s("rows"), 10), 1);
        return o("sumMap", o("tsum", passed, "bsum", rejected, "dsum", pendingCount), "totalRows", shown.size(),
                "rows", size, "list", Store.page(shown, Store.num(r.s("page"), 1), size));
    }

    private static JsonObject item(Store st, JsonObject a) {
        JsonObject u = st.user(s(a, "applyUserId"));
        JsonObject item = st.person(u);
        item.add("id", a.get("askForId"));
        item.add("askForId", a.get("askForId"));
        item.addProperty("applyUserId", s(a, "applyUserId"));
        item.addProperty("applyType", s(a, "applyType"));
        item.addProperty("applyTitle", s(a, "applyTitle"));
        item.addProperty("applyTime", Store.minute(a.get("applyTime").getAsLong()));
        item.addProperty("resultType", Store.num(s(a, "resultType"), 1));
        item.addProperty("resultTypeDesc", statusName(s(a, "resultType")));
        item.addProperty("check_note", s(a, "checkNote"));
        item.addProperty("station_id", Store.num(s(u, "stationId"), 0));
        for (String key : new String[]{"sex", "email", "cardNo", "practice"}) {
            item.addProperty(key, s(u, key));
        }
        item.addProperty("imageUrl", s(u, "url"));
        return item;
    }

    /** Passes ("3") or rejects ("4") the request named by askForId, with its effects. */
    private static JsonObject review(Store st, SubwayServer.Req r, String result, String note) {
        JsonObject a = find(st, r.s("askForId"));
        if (a == null) {
            return fail(300, "没有这个申请");
        }
        if (!"3".equals(result) && !"4".equals(result)) {
            return fail(300, "审批结果错误");
        }
        if (!st.mayReview(r.user, a)) {
            return fail(300, "无权审批");
        }
        if (!pending(a)) {
            return fail(301, "该申请已审批");
        }
        boolean pass = "3".equals(result);
        a.addProperty("resultType", result);
        a.addProperty("checkUserId", r.userId());
        a.addProperty("checkNote", note);
        a.addProperty("resultTime", Store.now());
        JsonObject applicant = st.user(s(a, "applyUserId"));
        String id = s(a, "askForId");
        String verdict = pass ? "已通过" : "未通过";
        switch (s(a, "applyType")) {
            case "加入企业":
                applicant.addProperty("joinOrnot", pass ? "2" : "3");
                applicant.addProperty("resultTime", Store.now());
                applicant.addProperty("checkNote", note);
                break;
            case "打卡":
                st.message(s(applicant, "userId"), pass ? "502" : "503", "补卡审批", "您的补卡申请" + verdict, o("businessId", id));
                break;
            case "请假":
                if (pass && "年假".equals(s(a, "typeName"))) {
                    int left = Store.num(s(applicant, "annualNo"), 0) - Store.num(s(a, "number"), 0);
                    applicant.addProperty("annualNo", String.valueOf(left));
                }
                st.message(s(applicant, "userId"), pass ? "702" : "703", "请假审批",
                        "您的" + s(a, "typeName") + "申请" + verdict, o("businessId", id));
                break;
            case "调班":
                LocalDate day = Store.date(s(a, "tiaoBanShiJian"));
                JsonObject shift = st.shift(applicant, day);
                if (pass && shift != null) {
                    st.shiftOverrides.put(s(applicant, "userId") + "@" + day, "rest");
                    st.shiftOverrides.put(s(a, "coverUserId") + "@" + day, s(shift, "shiftId"));
                }
                st.message(s(applicant, "userId"), "803", "调班审批", "您的调班申请" + verdict, o("businessId", id));
                break;
            default:
                break;
        }
        return r.ok();
    }

    /** Records a leave request of the type, with every field the form sent. */
    private static JsonObject leave(Store st, SubwayServer.Req r, String typeName) {
        LocalDate start = Store.date(r.s("startDate"));
        LocalDate end = Store.date(r.s("endDate"));
        if (start == null || end == null || end.isBefore(start)) {
            return fail(300, "请选择请假日期");
        }
        String number = r.s("number").isEmpty() ? String.valueOf(ChronoUnit.DAYS.between(start, end) + 1) : r.s("number");
        if ("年假".equals(typeName) && Store.num(number, 0) > Store.num(s(r.user, "annualNo"), 0)) {
            return fail(300, "年假余额不足");
        }
        JsonObject a = create(st, r.user, "请假", s(r.user, "username") + "的" + typeName + "申请");
        for (Map.Entry<String, JsonElement> e : r.p.entrySet()) {
            if (!a.has(e.getKey()) || "url".equals(e.getKey())) {
                a.add(e.getKey(), e.getValue());
            }
        }
        a.addProperty("typeName", typeName);
        a.addProperty("number", number);
        st.notifyReviewers(a, "701", s(r.user, "username") + "提交了" + typeName + "申请");
        return r.ok();
    }

    private static JsonObject leaveDetail(Store st, SubwayServer.Req r) {
        JsonObject a = find(st, r.s("askForId"));
        if (a == null || !"请假".equals(s(a, "applyType"))) {
            return fail(300, "没有这个申请");
        }
        JsonObject u = st.user(s(a, "applyUserId"));
        JsonObject d = a.deepCopy();
        JsonObject user = st.person(u);
        for (String key : new String[]{"annualNo", "birthdayStr", "cardNo", "sex"}) {
            user.addProperty(key, s(u, key));
        }
        d.add("user", user);
        d.addProperty("applyTime", Store.minute(a.get("applyTime").getAsLong()));
        d.addProperty("result", s(a, "resultType"));
        d.addProperty("resultType", pending(a) && st.mayReview(r.user, a) ? 1 : 0);
        d.addProperty("checkMan", s(st.user(s(a, "checkUserId")), "username"));
        d.addProperty("refuseReason", s(a, "checkNote"));
        return r.ok(d);
    }
}
