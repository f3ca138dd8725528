/*
 * Part of a replacement of the app's backend for local runs and tests (see SubwayServer):
 * messages with their read flags and keeping time, push settings and company notices.
 */
package com.bj.subway.server;

import static com.bj.subway.server.Store.o;
import static com.bj.subway.server.Store.s;
import static com.bj.subway.server.SubwayServer.fail;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * appMessageList lists all of the user's messages (the requests' reviews and the seed's notices),
 * newest first, within the keeping time ("0" one month, "1" two, "2" three, "3" six, "4" always);
 * appSysNotice lists the notices (msgType 1xx) alone. Company notices are the seed's, read per user.
 */
final class MessageApi {
    private static final int[] KEEP_MONTHS = {1, 2, 3, 6};

    private MessageApi() {
    }

    static void register(SubwayServer server) {
        Store st = server.store;

        server.route("/subway/appMessageList/appMessageList", r -> r.ok(messages(st, r, "")));
        server.route("/subway/appMessageList/appSysNotice", r -> r.ok(messages(st, r, "1")));
        server.route("/subway/appMessageList/appIsRead", r -> {
            for (JsonObject m : st.messages) {
                if (s(m, "id").equals(r.s("id")) && s(m, "userId").equals(r.userId())) {
                    m.addProperty("isRead", "1");
                }
            }
            JsonObject notice = st.byId("notices", "menuId", r.s("menuId"));
            if (notice == null) {
                return r.ok();
            }
            st.noticesRead.computeIfAbsent(r.userId(), k -> new HashSet<>()).add(r.s("menuId"));
            return r.ok(o("title", s(notice, "title"), "fileName", s(notice, "fileName"),
                    "menuUrl", s(notice, "menuUrl"), "publish_time", s(notice, "publishTime")));
        });
        server.route("/subway/appMessageList/clearMessage", r -> {
            st.messages.removeIf(m -> s(m, "userId").equals(r.userId()));
            return r.ok();
        });
        server.route("/subway/appMessageList/saveMessageTime", r -> {
            if (Store.num(r.s("saveTime"), -1) < 0 || Store.num(r.s("saveTime"), -1) > 4) {
                return fail(300, "保存时间错误");
            }
            r.user.addProperty("saveTime", r.s("saveTime"));
            return r.ok();
        });
        server.route("/subway/appUser/getMyJPushMsgConf", r -> {
            Map<String, Integer> mine = st.messageConf.getOrDefault(r.userId(), new HashMap<>());
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : st.seed.getAsJsonArray("messageConfigs")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("state", mine.getOrDefault(s(c, "configId"), 1));
                out.add(c);
            }
            return r.ok(out);
        });
        server.route("/subway/appUser/setMyJPushMsgConf", r -> {
            String id = Store.first(r.p, "configId", "config_id");
            if (st.byId("messageConfigs", "configId", id) == null) {
                return fail(300, "没有这项设置");
            }
            st.messageConf.computeIfAbsent(r.userId(), k -> new HashMap<>()).put(id, Store.num(r.s("state"), 1) == 0 ? 0 : 1);
            return r.ok();
        });

        server.route("/subway/CMSSysCompanyNotice/getNewNotice", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : st.seed.getAsJsonArray("notices")) {
                JsonObject n = e.getAsJsonObject().deepCopy();
                boolean read = st.noticesRead.getOrDefault(r.userId(), Collections.emptySet()).contains(s(n, "menuId"));
                n.addProperty("readOrNot", read ? "1" : "0");
                if (r.s("readOrNot").isEmpty() || r.s("readOrNot").equals(s(n, "readOrNot"))) {
                    out.add(n);
                }
            }
            return r.ok(Store.page(out, Store.num(r.s("currentPage"), 1), Math.max(Store.num(r.s("size"), 10), 1)));
        });
        server.route("/subway/CMSSysCompanyNotice/updateNoticeReaded", r -> {
            if (st.byId("notices", "menuId", r.s("menuId")) == null) {
                return fail(300, "没有这条公告");
            }
            st.noticesRead.computeIfAbsent(r.userId(), k -> new HashSet<>()).add(r.s("menuId"));
            return r.ok();
        });
    }

    /** One page of the user's messages, newest first (CommMessageListData). */
    private static List<JsonObject> messages(Store st, SubwayServer.Req r, String typePrefix) {
        int index = Store.num(s(r.user, "saveTime"), 4);
        long since = index >= 0 && index < KEEP_MONTHS.length
                ? Store.millis(LocalDate.now(Store.ZONE).minusMonths(KEEP_MONTHS[index]), "") : Long.MIN_VALUE;
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject m : st.messages) {
            long pushed = m.get("pushTime").getAsLong();
            if (s(m, "userId").equals(r.userId()) && s(m, "msgType").startsWith(typePrefix) && pushed >= since) {
                JsonObject item = m.deepCopy();
                item.addProperty("pushTime", Store.minute(pushed));
                item.addProperty("publishTime", Store.minute(pushed));
                mine.add(item);
            }
        }
        Collections.reverse(mine);
        return Store.page(mine, Store.num(r.s("page"), 1), Math.max(Store.num(r.s("rows"), 10), 1));
    }
}
