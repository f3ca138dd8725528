/*
 * Part of a replacement of the app's backend for local runs and tests (see SubwayServer): exams,
 * wrong questions, rankings and reports, and offline training with its sign-ins and ratings.
 */
package com.bj.subway.server;

import static com.bj.subway.server.Store.o;
import static com.bj.subway.server.Store.s;
import static com.bj.subway.server.SubwayServer.fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The exam is the seed's first paper. A submitted paper is marked here against the seed's answers
 * (each question worth 100 / question count, passed at the paper's heGeFenShu); wrongly answered
 * questions join the user's wrong list until removed. Rankings take each user's best result.
 */
final class LearnApi {
    private LearnApi() {
    }

    static void register(SubwayServer server) {
        Store st = server.store;

        server.route("/subway/KaoShi/kaiShiKaoShi", r -> {
            JsonArray exams = st.seed.getAsJsonArray("exams");
            if (exams.size() == 0) {
                return fail(300, "暂无考试");
            }
            JsonObject paper = exams.get(0).getAsJsonObject().deepCopy();
            int count = 0;
            for (JsonElement part : paper.getAsJsonArray("tiMuGouChengs")) {
                for (JsonElement ti : part.getAsJsonObject().getAsJsonArray("tis")) {
                    fresh(ti.getAsJsonObject());
                    count++;
                }
            }
            paper.addProperty("tmSum", String.valueOf(count));
            paper.addProperty("currentPage", 1);
            paper.addProperty("index", 0);
            paper.addProperty("size", count);
            return r.ok(paper);
        });
        server.route("/subway/appTiKu/commitShiJuan", r -> {
            JsonObject paper = st.byId("exams", "ctmbId", r.s("ctmbId"));
            if (paper == null) {
                return fail(300, "没有这份试卷");
            }
            Map<String, JsonObject> questions = questions(paper);
            JsonArray answers = Store.array(r.p, "woDeShiJuanInfos");
            Set<String> wrong = wrongIn(questions, answers);
            int right = 0;
            for (JsonElement e : answers) {
                JsonObject ti = questions.get(s(e.getAsJsonObject(), "tiId"));
                right += ti != null && same(s(e.getAsJsonObject(), "wodeDaAn"), s(ti, "zhengQueDaAn")) ? 1 : 0;
            }
            st.wrongQuestions.computeIfAbsent(r.userId(), k -> new LinkedHashSet<>()).addAll(wrong);
            int score = right * (100 / Math.max(questions.size(), 1));
            st.examResults.add(o("cjdId", String.valueOf(st.nextId()), "userId", r.userId(), "ctmbId", r.s("ctmbId"),
                    "chengJi", String.valueOf(score), "daDui", String.valueOf(right),
                    "daCuo", String.valueOf(questions.size() - right), "yongShi", String.valueOf(Store.num(r.s("yongShi"), 0)),
                    "kaoShiShiJian", r.s("kaoShiShiJian").isEmpty() ? Store.minute(Store.now()) : r.s("kaoShiShiJian"),
                    "heGeOrNot", score >= Store.num(s(paper, "heGeFenShu"), 0) ? "0" : "1", "time", Store.now(),
                    "wrong", Store.je(wrong)));
            return r.ok();
        });
        server.route("/subway/appTiKu/getCuoTiList", r -> {
            Map<String, JsonObject> all = new LinkedHashMap<>();
            for (JsonElement paper : st.seed.getAsJsonArray("exams")) {
                all.putAll(questions(paper.getAsJsonObject()));
            }
            JsonArray tis = new JsonArray();
            for (String id : st.wrongQuestions.getOrDefault(r.userId(), Collections.emptySet())) {
                if (all.containsKey(id)) {
                    tis.add(fresh(all.get(id).deepCopy()));
                }
            }
            JsonObject reply = r.ok(o("tis", tis));
            if (tis.size() == 0) {
                reply.addProperty("msg", "暂无错题");
            }
            return reply;
        });
        server.route("/subway/appTiKu/removeCuoTi", r -> {
            st.wrongQuestions.getOrDefault(r.userId(), new HashSet<>()).remove(r.s("tiId"));
            return r.ok();
        });
        server.route("/subway/KaoShi/paiHangBang", r -> r.ok(o("list", ranking(st, ""))));
        server.route("/subway/KaoShi/chengjiPaiHang", r -> {
            List<JsonObject> list = ranking(st, r.s("deptId"));
            list.removeIf(x -> !r.s("stationId").isEmpty() && !r.s("stationId").equals(s(x, "stationId")));
            return r.ok(o("list", list));
        });
        server.route("/subway/KaoShi/selectWoDeChengJi", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject x : st.examResults) {
                if (s(x, "userId").equals(r.userId())) {
                    mine.add(x);
                }
            }
            Collections.reverse(mine);
            return r.ok(o("list", mine));
        });
        server.route("/subway/KaoShi/chengJiBaoBiao", r -> {
            JsonArray zones = new JsonArray();
            for (Map.Entry<String, JsonObject> d : st.depts.entrySet()) {
                String parent = st.deptParent.get(d.getKey());
                if (parent != null && !st.deptParent.containsKey(parent)) {
                    zones.add(o("name", st.deptName(d.getKey()), "value", passRate(results(st, d.getKey(), "", null, null))));
                }
            }
            JsonArray months = new JsonArray();
            int year = Store.today().getYear();
            for (int month = 1; month <= 12; month++) {
                YearMonth ym = YearMonth.of(year, month);
                months.add(o("name", ym.getMonthValue() + "月",
                        "value", passRate(results(st, "", "", ym.atDay(1), ym.atEndOfMonth()))));
            }
            Map<String, Integer> wrongByType = new LinkedHashMap<>();
            int wrongTotal = 0;
            Map<String, JsonObject> all = new LinkedHashMap<>();
            for (JsonElement paper : st.seed.getAsJsonArray("exams")) {
                all.putAll(questions(paper.getAsJsonObject()));
            }
            for (JsonObject x : st.examResults) {
                for (JsonElement id : x.getAsJsonArray("wrong")) {
                    wrongByType.merge(s(all.get(id.getAsString()), "tiType"), 1, Integer::sum);
                    wrongTotal++;
                }
            }
            JsonArray share = new JsonArray();
            for (Map.Entry<String, Integer> e : wrongByType.entrySet()) {
                share.add(o("name", e.getKey(), "value", String.valueOf((float) e.getValue() / wrongTotal)));
            }
            return r.ok(o("zhanQuHeGeLu", zones, "yueHeGeLuQuShi", months, "cuoTiBaiFenBi", share));
        });
        server.route("/subway/appTiKu/getPeiXunTongJi", r -> {
            LocalDate from = Store.date(r.s("startDate"));
            LocalDate to = Store.date(r.s("endDate"));
            List<JsonObject> results = results(st, r.s("deptId"), r.s("stationId"), from, to);
            Map<String, Integer> taken = new LinkedHashMap<>();
            Map<String, Integer> answered = new LinkedHashMap<>();
            for (JsonObject x : results) {
                String dept = st.deptName(s(st.user(s(x, "userId")), "deptId"));
                taken.merge(dept, 1, Integer::sum);
                answered.merge(dept, Store.num(s(x, "daDui"), 0) + Store.num(s(x, "daCuo"), 0), Integer::sum);
            }
            String rate = passRate(results);
            return r.ok(o("startDate", r.s("startDate"), "endDate", r.s("endDate"),
                    "heGeRate", o("heGeRate", rate, "unHeGeRate", String.valueOf(results.isEmpty() ? 0f : 1 - Float.parseFloat(rate))),
                    "shiYongCounts", counts(taken), "daTiCounts", counts(answered)));
        });

        server.route("/trainOffline/articipantUser/getStudentTrains", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : st.seed.getAsJsonArray("trains")) {
                JsonObject t = e.getAsJsonObject();
                if (member(t, r.userId()) || teaches(t, r.userId())) {
                    mine.add(o("trainId", s(t, "trainId"), "trainName", s(t, "trainName"),
                            "startTime", s(t, "startTime"), "endTime", s(t, "endTime"), "state", s(t, "state")));
                }
            }
            return r.ok(mine);
        });
        server.route("/trainOffline/articipantUser/listCourse", r -> {
            JsonObject t = st.byId("trains", "trainId", r.s("trainId"));
            if (t == null) {
                return fail(300, "没有这个培训");
            }
            JsonArray courses = new JsonArray();
            for (JsonElement e : t.getAsJsonArray("courses")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                String signs = signState(st, r.userId(), s(c, "courseId"));
                boolean rated = appraisal(st, r.userId(), s(c, "courseId")) != null;
                c.addProperty("trainId", s(t, "trainId"));
                c.addProperty("trainName", s(t, "trainName"));
                c.addProperty("userId", r.userId());
                c.addProperty("signStates", signs);
                c.addProperty("appraise", rated ? "2" : "未签到".equals(signs) ? "1" : "0");
                c.add("score", averageScore(st, s(c, "courseId")));
                courses.add(c);
            }
            return r.ok(o("isTrainTeacher", teaches(t, r.userId()), "courses", courses));
        });
        server.route("/trainOffline/appraise/getAppraiseByCourseId", r -> {
            JsonObject mine = appraisal(st, r.userId(), r.s("courseId"));
            JsonObject items = st.seed.getAsJsonObject("appraiseItems");
            return r.ok(o("courseAppraiseList", rated(items.getAsJsonArray("course"), mine, "course"),
                    "teacherAppraiseList", rated(items.getAsJsonArray("teacher"), mine, "teacher"),
                    "courseOther", mine == null ? new JsonArray() : Store.je(Arrays.asList(s(mine, "courseOther"))),
                    "teacherOther", mine == null ? new JsonArray() : Store.je(Arrays.asList(s(mine, "teacherOther")))));
        });
        server.route("/trainOffline/appraiseRecord/commitAppraiseRecord", r -> {
            if (course(st, r.s("courseId")) == null) {
                return fail(300, "没有这门课程");
            }
            if (appraisal(st, r.userId(), r.s("courseId")) != null) {
                return fail(300, "已经评价过");
            }
            JsonObject record = r.p.deepCopy();
            record.addProperty("userId", r.userId());
            st.appraisals.add(record);
            return r.ok();
        });
        server.route("/trainOffline/signRecord/trainSign", r -> {
            JsonObject c = course(st, r.s("courseId"));
            if (c == null) {
                return fail(300, "没有这门课程");
            }
            JsonObject record = r.p.deepCopy();
            record.addProperty("userId", r.userId());
            record.addProperty("time", Store.now());
            record.addProperty("type", r.s("type").isEmpty() ? "1" : r.s("type"));
            st.trainSigns.add(record);
            return r.ok();
        });
        server.route("/trainOffline/signRecord/trainSignPrepare", r -> {
            JsonObject c = course(st, r.s("courseId"));
            if (c == null) {
                return r.ok();
            }
            JsonObject data = c.deepCopy();
            String signs = signState(st, r.userId(), s(c, "courseId"));
            data.addProperty("signStates", signs);
            data.addProperty("type", "未签到".equals(signs) ? "1" : "2");
            return r.ok(data);
        });
    }

    private static JsonObject fresh(JsonObject ti) {
        ti.addProperty("isDo", false);
        ti.addProperty("woDeDaAn", "");
        ti.addProperty("jieGuo", "");
        return ti;
    }

    private static Map<String, JsonObject> questions(JsonObject paper) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonElement part : paper.getAsJsonArray("tiMuGouChengs")) {
            for (JsonElement ti : part.getAsJsonObject().getAsJsonArray("tis")) {
                out.put(s(ti.getAsJsonObject(), "tiId"), ti.getAsJsonObject());
            }
        }
        return out;
    }

    private static Set<String> letters(String answer) {
        Set<String> out = new HashSet<>();
        for (String part : answer.split(",")) {
            if (!part.trim().isEmpty()) {
                out.add(part.trim().toUpperCase());
            }
        }
        return out;
    }

    private static boolean same(String answer, String correct) {
        return !letters(answer).isEmpty() && letters(answer).equals(letters(correct));
    }

    private static Set<String> wrongIn(Map<String, JsonObject> questions, JsonArray answers) {
        Set<String> out = new LinkedHashSet<>();
        for (JsonElement e : answers) {
            JsonObject ti = questions.get(s(e.getAsJsonObject(), "tiId"));
            if (ti != null && !same(s(e.getAsJsonObject(), "wodeDaAn"), s(ti, "zhengQueDaAn"))) {
                out.add(s(ti, "tiId"));
            }
        }
        return out;
    }

    /** Results of users in the department tree and station, taken between the dates (each bound optional). */
    private static List<JsonObject> results(Store st, String deptId, String stationId, LocalDate from, LocalDate to) {
        Set<String> tree = deptId.isEmpty() ? st.depts.keySet() : st.deptTree(deptId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : st.examResults) {
            JsonObject u = st.user(s(x, "userId"));
            LocalDate day = Store.dayOf(x.get("time").getAsLong());
            if (tree.contains(s(u, "deptId")) && (stationId.isEmpty() || stationId.equals(s(u, "stationId")))
                    && (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to))) {
                out.add(x);
            }
        }
        return out;
    }

    private static String passRate(List<JsonObject> results) {
        int passed = 0;
        for (JsonObject x : results) {
            passed += "0".equals(s(x, "heGeOrNot")) ? 1 : 0;
        }
        return String.valueOf(results.isEmpty() ? 0f : (float) passed / results.size());
    }

    private static JsonArray counts(Map<String, Integer> byDept) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Integer> e : byDept.entrySet()) {
            out.add(o("deptName", e.getKey(), "count", e.getValue()));
        }
        return out;
    }

    /** Each user's best result (highest score, then shortest time), best first. */
    private static List<JsonObject> ranking(Store st, String deptId) {
        Map<String, JsonObject> best = new LinkedHashMap<>();
        for (JsonObject x : results(st, deptId, "", null, null)) {
            JsonObject b = best.get(s(x, "userId"));
            if (b == null || better(x, b)) {
                best.put(s(x, "userId"), x);
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject x : best.values()) {
            JsonObject u = st.user(s(x, "userId"));
            JsonObject item = st.person(u);
            item.addProperty("stationId", s(u, "stationId"));
            for (String key : new String[]{"chengJi", "yongShi", "kaoShiShiJian", "ctmbId"}) {
                item.addProperty(key, s(x, key));
            }
            list.add(item);
        }
        list.sort((a, b) -> better(a, b) ? -1 : better(b, a) ? 1 : 0);
        for (int i = 0; i < list.size(); i++) {
            list.get(i).addProperty("rank", i + 1);
        }
        return list;
    }

    private static boolean better(JsonObject a, JsonObject b) {
        int sa = Store.num(s(a, "chengJi"), 0);
        int sb = Store.num(s(b, "chengJi"), 0);
        return sa > sb || sa == sb && Store.num(s(a, "yongShi"), 0) < Store.num(s(b, "yongShi"), 0);
    }

    private static boolean member(JsonObject train, String userId) {
        for (JsonElement e : train.getAsJsonArray("students")) {
            if (e.getAsString().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    private static boolean teaches(JsonObject train, String userId) {
        for (JsonElement e : train.getAsJsonArray("courses")) {
            if (s(e.getAsJsonObject(), "teacherId").equals(userId)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject course(Store st, String courseId) {
        for (JsonElement t : st.seed.getAsJsonArray("trains")) {
            for (JsonElement c : t.getAsJsonObject().getAsJsonArray("courses")) {
                if (s(c.getAsJsonObject(), "courseId").equals(courseId)) {
                    return c.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static String signState(Store st, String userId, String courseId) {
        Set<String> types = new HashSet<>();
        for (JsonObject x : st.trainSigns) {
            if (s(x, "userId").equals(userId) && s(x, "courseId").equals(courseId)) {
                types.add(s(x, "type"));
            }
        }
        return types.contains("2") ? "已签退" : types.isEmpty() ? "未签到" : "已签到";
    }

    private static JsonObject appraisal(Store st, String userId, String courseId) {
        for (JsonObject x : st.appraisals) {
            if (s(x, "userId").equals(userId) && s(x, "courseId").equals(courseId)) {
                return x;
            }
        }
        return null;
    }

    /** The average of all scores given to the course, or null before the first rating. */
    private static JsonElement averageScore(Store st, String courseId) {
        double sum = 0;
        int n = 0;
        for (JsonObject x : st.appraisals) {
            if (s(x, "courseId").equals(courseId)) {
                for (String score : Store.list(x, "courseAppraiseScores")) {
                    sum += Double.parseDouble(score);
                    n++;
                }
            }
        }
        return n == 0 ? null : Store.je(String.valueOf(Math.round(sum / n * 10) / 10.0));
    }

    /** The rating items with the user's saved scores (null before rating). */
    private static JsonArray rated(JsonArray items, JsonObject mine, String side) {
        JsonArray out = new JsonArray();
        List<String> ids = mine == null ? new ArrayList<>() : Store.list(mine, side + "AppraiseIds");
        List<String> scores = mine == null ? new ArrayList<>() : Store.list(mine, side + "AppraiseScores");
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            int at = ids.indexOf(s(item, "appraiseId"));
            item.add("score", at >= 0 && at < scores.size() ? Store.je(scores.get(at)) : null);
            out.add(item);
        }
        return out;
    }
}
