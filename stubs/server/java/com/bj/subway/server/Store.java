/*
 * Part of a replacement of the app's backend for local runs and tests (see SubwayServer): the data
 * it keeps in memory, seeded from subway-server.json, and what the handlers compute from it.
 */
package com.bj.subway.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The server's state: seed data (what an administrator would enter) plus everything the app sends,
 * with the lookups and computations the handlers share. Callers hold its lock.
 */
final class Store {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final ZoneId ZONE = ZoneId.systemDefault();
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    final String url;
    final JsonObject seed;
    final List<JsonObject> users = new ArrayList<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final List<JsonObject> askFors = new ArrayList<>();
    final List<JsonObject> clockIns = new ArrayList<>();
    final List<JsonObject> messages = new ArrayList<>();
    final List<JsonObject> opinions = new ArrayList<>();
    final List<JsonObject> examResults = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
    final List<JsonObject> trainSigns = new ArrayList<>();
    final List<JsonObject> appraisals = new ArrayList<>();
    final Map<String, Set<String>> wrongQuestions = new HashMap<>();
    final Map<String, Set<String>> noticesRead = new HashMap<>();
    final Map<String, Map<String, Integer>> messageConf = new HashMap<>();
    final Map<String, Map<String, Double>> figures = new HashMap<>();
    final Map<String, String> shiftOverrides = new HashMap<>();
    final Map<String, String> faces = new HashMap<>();
    final Map<String, String> faceSigns = new HashMap<>();
    final Map<String, String> qrLogins = new HashMap<>();
    final Map<String, SubwayServer.Upload> files = new HashMap<>();
    final Map<String, JsonObject> depts = new LinkedHashMap<>();
    final Map<String, String> deptParent = new HashMap<>();
    final Map<String, JsonObject> stations = new HashMap<>();
    private int sequence = 1000;

    Store(String url) {
        this.url = url;
        seed = new JsonParser().parse(readSeed().replace("{server}", url)).getAsJsonObject();
        for (JsonElement u : seed.getAsJsonArray("users")) {
            users.add(u.getAsJsonObject().deepCopy());
        }
        indexDepts(seed.getAsJsonArray("departments"), null);
        for (Map.Entry<String, JsonElement> f : seed.getAsJsonObject("files").entrySet()) {
            String text = f.getValue().getAsString();
            byte[] bytes = text.startsWith("base64:") ? Base64.getDecoder().decode(text.substring(7))
                    : text.getBytes(StandardCharsets.UTF_8);
            files.put("seed/" + f.getKey(), new SubwayServer.Upload(f.getKey(), null, bytes));
        }
        for (JsonElement m : seed.getAsJsonArray("messages")) {
            for (JsonObject u : users) {
                if ("*".equals(s(m.getAsJsonObject(), "userId")) || s(u, "userId").equals(s(m.getAsJsonObject(), "userId"))) {
                    JsonObject msg = m.getAsJsonObject().deepCopy();
                    msg.addProperty("id", nextId());
                    msg.addProperty("userId", s(u, "userId"));
                    msg.addProperty("pushTime", msg.has("pushTime") ? millis(date(s(msg, "pushTime")), "") : now());
                    msg.addProperty("isRead", "0");
                    messages.add(msg);
                }
            }
        }
        for (JsonElement o : seed.getAsJsonArray("opinions")) {
            opinions.add(o.getAsJsonObject().deepCopy());
        }
    }

    private static String readSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/subway-server.json")) {
            if (in == null) {
                throw new IllegalStateException("subway-server.json is not on the class path");
            }
            return new String(SubwayServer.readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("subway-server.json not readable", e);
        }
    }

    private void indexDepts(JsonArray list, String parent) {
        if (list == null) {
            return;
        }
        for (JsonElement e : list) {
            JsonObject d = e.getAsJsonObject();
            String id = s(d, "departId");
            depts.put(id, d);
            if (parent != null) {
                deptParent.put(id, parent);
            }
            if (d.has("stationList")) {
                for (JsonElement st : d.getAsJsonArray("stationList")) {
                    JsonObject station = st.getAsJsonObject().deepCopy();
                    station.addProperty("deptId", id);
                    stations.put(s(station, "station_id"), station);
                }
            }
            indexDepts(d.getAsJsonArray("sonList"), id);
        }
    }

    // ---- JSON helpers ----

    /** A JSON object from key, value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], je(kv[i + 1]));
        }
        return o;
    }

    static JsonElement je(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof String) {
            return new JsonPrimitive((String) v);
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) {
                a.add(je(x));
            }
            return a;
        }
        return GSON.toJsonTree(v);
    }

    /** The value under key as text: "" when missing or null, objects and arrays as JSON. */
    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The first of the keys that holds text. */
    static String first(JsonObject o, String... keys) {
        for (String k : keys) {
            if (!s(o, k).isEmpty()) {
                return s(o, k);
            }
        }
        return "";
    }

    static int num(String text, int fallback) {
        try {
            return (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A list under key: a JSON array, or text holding one, or comma-separated text. */
    static List<String> list(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonPrimitive() && e.getAsString().trim().startsWith("[")) {
            e = new JsonParser().parse(e.getAsString());
        }
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
            }
        } else if (!s(o, key).isEmpty()) {
            for (String part : s(o, key).split(",")) {
                out.add(part.trim());
            }
        }
        return out;
    }

    static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e != null && e.isJsonPrimitive() && e.getAsString().trim().startsWith("[")) {
            e = new JsonParser().parse(e.getAsString());
        }
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** One page (1-based) of a list. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    int nextId() {
        return ++sequence;
    }

    // ---- time ----

    static long now() {
        return System.currentTimeMillis();
    }

    static LocalDate today() {
        return LocalDate.now(ZONE);
    }

    static String minute(long ms) {
        return MINUTE.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZONE));
    }

    static long millis(LocalDate d, String hhmm) {
        LocalTime t = hhmm.isEmpty() ? LocalTime.MIDNIGHT : LocalTime.parse(hhmm.length() == 4 ? "0" + hhmm : hhmm);
        return d.atTime(t).atZone(ZONE).toInstant().toEpochMilli();
    }

    static LocalDate dayOf(long ms) {
        return Instant.ofEpochMilli(ms).atZone(ZONE).toLocalDate();
    }

    private static final Pattern DATE = Pattern.compile("(\\d{4})\\D{1,3}(\\d{1,2})\\D{1,3}(\\d{1,2})");

    /** A date written as yyyy-MM-dd, yyyy.MM.dd, yyyy/MM/dd or yyyy年MM月dd日 (time after it ignored); null if none. */
    static LocalDate date(String text) {
        Matcher m = DATE.matcher(text);
        return m.find() ? LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))) : null;
    }

    // ---- users and departments ----

    JsonObject user(String userId) {
        for (JsonObject u : users) {
            if (s(u, "userId").equals(userId)) {
                return u;
            }
        }
        return null;
    }

    JsonObject userByPhone(String phone) {
        for (JsonObject u : users) {
            if (s(u, "iphone").equals(phone)) {
                return u;
            }
        }
        return null;
    }

    /** The user a login names: by phone number or by staff number (工号). */
    JsonObject userByAccount(String account) {
        for (JsonObject u : users) {
            if (s(u, "iphone").equals(account) || s(u, "no").equals(account)) {
                return u;
            }
        }
        return null;
    }

    JsonObject userByToken(String token) {
        return token == null || token.isEmpty() ? null : user(tokens.get(token));
    }

    /** A new token for the user; the user's earlier token stops working. */
    String issueToken(JsonObject user) {
        tokens.values().remove(s(user, "userId"));
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s(user, "userId"));
        return token;
    }

    /** Leaders and administrators (roleId other than "1") review requests. */
    static boolean isLeader(JsonObject u) {
        return !s(u, "roleId").isEmpty() && !"1".equals(s(u, "roleId"));
    }

    boolean joined(JsonObject u) {
        return "2".equals(s(u, "joinOrnot"));
    }

    String deptName(String id) {
        return s(depts.get(id), "deptName");
    }

    String deptFullName(String id) {
        String name = deptName(id);
        for (String p = deptParent.get(id); p != null; p = deptParent.get(p)) {
            name = deptName(p) + "/" + name;
        }
        return name;
    }

    /** The department and all below it. */
    Set<String> deptTree(String id) {
        Set<String> out = new LinkedHashSet<>();
        out.add(id);
        for (Map.Entry<String, String> e : deptParent.entrySet()) {
            if (e.getValue().equals(id)) {
                out.addAll(deptTree(e.getKey()));
            }
        }
        return out;
    }

    String stationName(String id) {
        return s(stations.get(id), "station_name");
    }

    /** Joined users of the department tree (all joined users when deptId is empty). */
    List<JsonObject> staff(String deptId) {
        Set<String> tree = deptId.isEmpty() ? depts.keySet() : deptTree(deptId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : users) {
            if (joined(u) && tree.contains(s(u, "deptId"))) {
                out.add(u);
            }
        }
        return out;
    }

    /** The short user view the lists show. */
    JsonObject person(JsonObject u) {
        return o("userId", s(u, "userId"), "username", s(u, "username"), "userName", s(u, "username"),
                "url", s(u, "url"), "iphone", s(u, "iphone"), "iPhone", s(u, "iphone"),
                "deptId", s(u, "deptId"), "deptName", deptName(s(u, "deptId")),
                "stationName", stationName(s(u, "stationId")), "no", s(u, "no"));
    }

    // ---- schedules ----

    JsonObject byId(String listKey, String idKey, String id) {
        for (JsonElement e : seed.getAsJsonArray(listKey)) {
            if (s(e.getAsJsonObject(), idKey).equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject rota(JsonObject u) {
        for (String d = s(u, "deptId"); d != null; d = deptParent.get(d)) {
            JsonObject r = byId("rota", "deptId", d);
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    private static boolean weekday(JsonObject rota, String key, LocalDate d) {
        for (JsonElement e : rota.getAsJsonArray(key)) {
            if (e.getAsInt() == d.getDayOfWeek().getValue()) {
                return true;
            }
        }
        return false;
    }

    /** The user's work shift on the day, or null on a rest day (approved shift swaps applied). */
    JsonObject shift(JsonObject u, LocalDate d) {
        String override = shiftOverrides.get(s(u, "userId") + "@" + d);
        if (override != null) {
            return "rest".equals(override) ? null : byId("shifts", "shiftId", override);
        }
        JsonObject r = rota(u);
        return r == null || weekday(r, "restWeekdays", d) ? null : byId("shifts", "shiftId", s(r, "shiftId"));
    }

    /** The user's duty (sign-in) shift on the day, or null. */
    JsonObject watch(JsonObject u, LocalDate d) {
        JsonObject r = rota(u);
        return r == null || !weekday(r, "watchWeekdays", d) ? null : byId("shifts", "shiftId", s(r, "watchShiftId"));
    }

    /** The clock points of a shift's start or end ("startPoints"/"endPoints"), in the app's point shape. */
    JsonArray points(JsonObject shift, String key) {
        JsonArray out = new JsonArray();
        if (shift != null) {
            for (JsonElement id : shift.getAsJsonArray(key)) {
                out.add(byId("clockPoints", "pointId", id.getAsString()));
            }
        }
        return out;
    }

    /** The clock point of a beacon id, with or without the colons of its MAC form. */
    JsonObject pointByBeacon(String bluetoothIp) {
        for (JsonElement e : seed.getAsJsonArray("clockPoints")) {
            if (s(e.getAsJsonObject(), "bluetoothIp").replace(":", "").equalsIgnoreCase(bluetoothIp.replace(":", ""))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- attendance ----

    /** The clock-in ("daKa") or sign-in ("qianDao") of type "1" (start) or "2" (end) on the day. */
    JsonObject clockIn(String userId, LocalDate d, String kind, String type) {
        for (JsonObject c : clockIns) {
            if (s(c, "userId").equals(userId) && s(c, "date").equals(d.toString()) && s(c, "kind").equals(kind)
                    && s(c, "type").equals(type)) {
                return c;
            }
        }
        return null;
    }

    /** The user's requests of one kind ("加入企业", "调班", "打卡", "请假"). */
    List<JsonObject> requests(String userId, String applyType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : askFors) {
            if (s(a, "applyUserId").equals(userId) && s(a, "applyType").equals(applyType)) {
                out.add(a);
            }
        }
        return out;
    }

    /** The card-fix request for that day and clock, if any. */
    JsonObject cardFix(String userId, LocalDate d, String source, String type) {
        JsonObject found = null;
        for (JsonObject a : requests(userId, "打卡")) {
            if (d.equals(date(s(a, "buKaTime"))) && s(a, "bukaSource").equals(source) && s(a, "bukaType").equals(type)) {
                found = a;
            }
        }
        return found;
    }

    /** The approved leave covering the day, if any. */
    JsonObject leaveOn(String userId, LocalDate d) {
        for (JsonObject a : requests(userId, "请假")) {
            LocalDate start = date(s(a, "startDate"));
            LocalDate end = date(s(a, "endDate"));
            if (s(a, "resultType").equals("3") && start != null && !d.isBefore(start) && !d.isAfter(end == null ? start : end)) {
                return a;
            }
        }
        return null;
    }

    String stateName(String state) {
        return s(seed.getAsJsonObject("clockStates"), state);
    }

    /**
     * The state of one clock on a past or current workday: the recorded state, "0" once a card fix
     * for it is approved, "5" (missing) when nothing was recorded on an earlier day, "" when still open.
     */
    String clockState(JsonObject u, LocalDate d, String type) {
        String userId = s(u, "userId");
        JsonObject fix = cardFix(userId, d, "0", type);
        if (fix != null && "3".equals(s(fix, "resultType"))) {
            return "0";
        }
        JsonObject c = clockIn(userId, d, "daKa", type);
        if (c != null) {
            return s(c, "checkInState");
        }
        return d.isBefore(today()) ? "5" : "";
    }

    /** What a day counts as in the statistics: [stateName, reason] pairs, empty for a rest or open day. */
    List<String[]> dayStates(JsonObject u, LocalDate d) {
        List<String[]> out = new ArrayList<>();
        if (d.isAfter(today()) || shift(u, d) == null) {
            return out;
        }
        JsonObject leave = leaveOn(s(u, "userId"), d);
        if (leave != null) {
            out.add(new String[]{"请假", s(leave, "typeName")});
            return out;
        }
        for (String type : new String[]{"1", "2"}) {
            String state = clockState(u, d, type);
            if (!state.isEmpty()) {
                out.add(new String[]{stateName(state), ("1".equals(type) ? "上班" : "下班") + stateName(state)});
            }
        }
        return out;
    }

    // ---- messages and files ----

    /** Adds a message to the user's list. */
    void message(String userId, String msgType, String title, String content, JsonObject extras) {
        extras.addProperty("msgType", msgType);
        extras.addProperty("message", content);
        messages.add(o("id", nextId(), "userId", userId, "msgType", msgType, "noticeTitle", title, "content", content,
                "headImageUrl", "", "pushTime", now(), "isRead", "0", "extras", extras));
    }

    /** Tells every leader (or the appointed one) about a new request. */
    void notifyReviewers(JsonObject askFor, String msgType, String content) {
        for (JsonObject u : users) {
            if (mayReview(u, askFor)) {
                message(s(u, "userId"), msgType, s(askFor, "applyTitle"), content, o("businessId", s(askFor, "askForId")));
            }
        }
    }

    /** Whether the user reviews this request: an appointed user (a comma-separated list), else any leader but the applicant. */
    boolean mayReview(JsonObject u, JsonObject askFor) {
        String appointed = s(askFor, "appointUserId");
        if (s(u, "userId").equals(s(askFor, "applyUserId"))) {
            return false;
        }
        return appointed.isEmpty() ? isLeader(u) : Arrays.asList(appointed.split(",")).contains(s(u, "userId"));
    }

    /** Keeps an uploaded file and returns its URL on this server. */
    String save(SubwayServer.Upload f) {
        String name = f.name.replaceAll("[^A-Za-z0-9._-]", "_");
        String key = nextId() + "/" + (name.isEmpty() ? "file" : name);
        files.put(key, f);
        return url + "/files/" + key;
    }
}
