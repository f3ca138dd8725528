/*
 * Part of a replacement of the app's backend for local runs and tests (see SubwayServer): meal
 * orders (/mealorder) and uniform sizes (/uniform).
 */
package com.bj.subway.server;

import static com.bj.subway.server.Store.o;
import static com.bj.subway.server.Store.s;
import static com.bj.subway.server.SubwayServer.fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Menus and delivery places come from the seed; orders are priced from the menu, kept per user,
 * and the last place ordered to becomes the user's default. Uniform sizes are the seed's figures
 * with the values each user saved.
 */
final class ServiceApi {
    private ServiceApi() {
    }

    static void register(SubwayServer server) {
        Store st = server.store;

        server.route("/mealorder/order/getMenuList", r -> {
            List<JsonObject> menu = new ArrayList<>();
            for (JsonElement e : st.seed.getAsJsonArray("menus")) {
                JsonObject m = e.getAsJsonObject();
                if (s(m, "mealType").equals(r.s("mealType"))
                        && (!m.has("dates") || Store.list(m, "dates").contains(String.valueOf(Store.date(r.s("date")))))) {
                    menu.add(o("menuId", s(m, "menuId"), "name", s(m, "name"), "price", s(m, "price"),
                            "imageUrl", s(m, "imageUrl"), "content", s(m, "content"), "num", 0));
                }
            }
            return r.ok(o("datas", Store.page(menu, Store.num(r.s("page"), 1), Math.max(Store.num(r.s("size"), 10), 1))));
        });
        server.route("/mealorder/menuAddr/getLevelAddrs", r -> {
            JsonArray top = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("mealAddresses")) {
                top.add(o("addrId", s(e.getAsJsonObject(), "addrId"), "addrName", s(e.getAsJsonObject(), "addrName")));
            }
            return r.ok(o("menuAddrs", top, "defultAddr", r.user.get("mealAddr")));
        });
        server.route("/mealorder/menuAddr/getChildAddrs", r -> {
            JsonObject place = place(st.seed.getAsJsonArray("mealAddresses"), r.s("addrId"));
            if (place == null) {
                return fail(300, "没有这个地点");
            }
            JsonArray children = new JsonArray();
            for (JsonElement e : place.has("children") ? place.getAsJsonArray("children") : new JsonArray()) {
                children.add(o("addrId", s(e.getAsJsonObject(), "addrId"), "addrName", s(e.getAsJsonObject(), "addrName")));
            }
            return r.ok(children);
        });
        server.route("/mealorder/order/addOrder", r -> {
            JsonArray meals = Store.array(r.p, "menuOrderes");
            if (r.s("locationId").isEmpty() || meals.size() == 0) {
                return fail(300, "请选择送餐地点和菜品");
            }
            List<JsonObject> placed = new ArrayList<>();
            for (JsonElement e : meals) {
                JsonObject meal = e.getAsJsonObject();
                JsonArray lines = new JsonArray();
                for (JsonElement d : Store.array(meal, "mealDetails")) {
                    JsonObject dish = st.byId("menus", "menuId", s(d.getAsJsonObject(), "menuId"));
                    int count = Store.num(s(d.getAsJsonObject(), "num"), 0);
                    if (dish == null || count <= 0) {
                        return fail(300, "菜品不存在或数量为零");
                    }
                    lines.add(o("menuName", s(dish, "name"), "menuNo", String.valueOf(count),
                            "orderPrice", new BigDecimal(s(dish, "price")).multiply(BigDecimal.valueOf(count)).toPlainString(),
                            "content", s(dish, "content"), "imageUrl", s(dish, "imageUrl"), "menuId", s(dish, "menuId")));
                }
                placed.add(o("orderId", st.nextId(), "userId", r.userId(), "mealTime", s(meal, "date"),
                        "mealType", s(meal, "mealTime"), "locationId", r.s("locationId"),
                        "locationName", r.s("locationName"), "menuOrderList", lines));
            }
            st.orders.addAll(placed);
            r.user.add("mealAddr", o("locationId", r.s("locationId"), "locationName", r.s("locationName")));
            return r.ok();
        });
        server.route("/mealorder/order/getPreviousMenuOrderList", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject x : st.orders) {
                if (s(x, "userId").equals(r.userId())) {
                    mine.add(x);
                }
            }
            Collections.reverse(mine);
            return r.ok(o("expandDatas", Store.page(mine, Store.num(r.s("page"), 1), Math.max(Store.num(r.s("size"), 10), 1))));
        });

        server.route("/uniform/userFigure/getUserFigures", r -> {
            Map<String, Double> mine = st.figures.getOrDefault(r.userId(), new HashMap<>());
            JsonArray out = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("uniformFigures")) {
                JsonObject f = e.getAsJsonObject().deepCopy();
                String id = s(f, "figureId");
                f.addProperty("userFigureId", mine.containsKey(id) ? r.userId() + "-" + id : "");
                if (mine.containsKey(id)) {
                    f.addProperty("baseValue", mine.get(id));
                }
                out.add(f);
            }
            return r.ok(out);
        });
        server.route("/uniform/userFigure/addUserFigures", r -> {
            Map<String, Double> values = new HashMap<>();
            for (JsonElement e : Store.array(r.p, "userFigures")) {
                String id = s(e.getAsJsonObject(), "figureId");
                if (st.byId("uniformFigures", "figureId", id) == null) {
                    return fail(300, "没有这个尺码项");
                }
                values.put(id, Double.parseDouble(s(e.getAsJsonObject(), "value")));
            }
            st.figures.computeIfAbsent(r.userId(), k -> new HashMap<>()).putAll(values);
            return r.ok();
        });
    }

    private static JsonObject place(JsonArray places, String addrId) {
        for (JsonElement e : places) {
            JsonObject p = e.getAsJsonObject();
            if (s(p, "addrId").equals(addrId)) {
                return p;
            }
            JsonObject inner = p.has("children") ? place(p.getAsJsonArray("children"), addrId) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
