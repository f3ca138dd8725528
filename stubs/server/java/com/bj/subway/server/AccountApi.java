/*
 * Part of a replacement of the app's backend for local runs and tests (see SubwayServer): accounts,
 * joining the company, profile, uploads, the face cloud stand-in, pay stubs, feedback and QR login.
 */
package com.bj.subway.server;

import static com.bj.subway.server.Store.o;
import static com.bj.subway.server.Store.s;
import static com.bj.subway.server.SubwayServer.fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Registration and login compare the password digest the app sends with the one registration
 * stored. SMS codes are the seed's smsCode, valid once sendVerification was asked for that phone.
 * The face cloud keeps a SHA-256 digest of each enrolled picture; a later picture matches when its
 * digest is equal, and only signs from getTencentYunSign are accepted as its authorization.
 */
final class AccountApi {
    private AccountApi() {
    }

    static void register(SubwayServer server) {
        Store st = server.store;

        server.open("/subway/loginManage/sendVerification", r -> {
            String phone = r.s("iphone");
            boolean known = st.userByPhone(phone) != null;
            if (phone.isEmpty()) {
                return fail(300, "请输入手机号");
            }
            if ("SMS_REGIST".equals(r.s("smsType")) == known) {
                return fail(300, known ? "该手机号已注册" : "该手机号未注册");
            }
            st.smsCodes.put(phone, s(st.seed, "smsCode"));
            return r.ok();
        });
        server.open("/subway/loginManage/regist", r -> {
            String phone = r.s("iphone");
            if (!r.s("verification").equals(st.smsCodes.get(phone))) {
                return fail(300, "验证码错误");
            }
            if (st.userByPhone(phone) != null || r.s("password").isEmpty()) {
                return fail(300, "该手机号已注册");
            }
            JsonObject u = o("userId", String.valueOf(st.nextId()), "iphone", phone, "password", r.s("password"),
                    "username", "", "joinOrnot", "0", "roleId", "1", "device", r.s("device"));
            st.users.add(u);
            st.smsCodes.remove(phone);
            return r.ok(login(st, u));
        });
        server.open("/subway/loginManage/login", r -> {
            JsonObject u = st.userByAccount(r.s("iphone"));
            if (u == null) {
                return fail(300, "该手机号未注册");
            }
            if (!s(u, "password").equals(r.s("password"))) {
                return fail(300, "密码错误");
            }
            u.addProperty("device", r.s("device"));
            return r.ok(login(st, u));
        });
        server.open("/subway/loginManage/resetPassword", r -> {
            JsonObject u = st.userByPhone(r.s("iphone"));
            if (u == null || !r.s("verification").equals(st.smsCodes.get(r.s("iphone")))) {
                return fail(300, "验证码错误");
            }
            u.addProperty("password", r.s("password"));
            st.smsCodes.remove(r.s("iphone"));
            return r.ok(login(st, u));
        });
        server.route("/subway/appUser/logout", r -> {
            st.tokens.remove(r.headers.getFirst("token"));
            return r.ok();
        });
        server.open("/subway/appVersion/getVersionLast", r -> r.ok(st.seed.get("version")));
        server.route("/subway/appUser/setUserEmail", r -> {
            r.user.addProperty("email", r.s("email"));
            return r.ok();
        });
        server.route("/subway/appUser/checkDengLuRen", r ->
                s(r.user, "password").equals(r.s("passWord")) ? r.ok() : fail(300, "密码错误"));

        server.route("/subway/appUser/provideDataToImprovePersonalInformation", r -> r.ok(o("tree",
                o("userInfo", o("iphone", s(r.user, "iphone"), "username", s(r.user, "username")),
                        "deptStaMode", st.seed.get("departments")))));
        server.route("/subway/appDictionaries/getStudyList", r -> r.ok(st.seed.get("practiceTypes")));
        server.route("/subway/appFileUpload/uploadImage", r -> {
            SubwayServer.Upload f = file(r);
            return f == null ? fail(300, "没有上传文件") : r.ok(o("url", st.save(f)));
        });
        server.route("/subway/appUser/joinCompany", r -> {
            JsonObject u = r.user;
            if (st.joined(u)) {
                return fail(300, "已加入企业");
            }
            for (String key : new String[]{"username", "sex", "email", "cardNo", "url", "deptId", "xingZhengJiBie",
                    "practice", "practiceType", "stationId", "no"}) {
                if (r.p.has(key)) {
                    u.addProperty(key, r.s(key));
                }
            }
            u.addProperty("joinOrnot", "1");
            JsonObject a = RequestApi.create(st, u, "加入企业", s(u, "username") + "的加入企业申请");
            st.notifyReviewers(a, "401", s(u, "username") + "申请加入企业");
            return r.ok(o("joinOrnot", "1", "resultTime", 0, "checkNote", ""));
        });
        server.route("/subway/appUser/slectJoinOrNot", r -> r.ok(o("joinOrnot", s(r.user, "joinOrnot"),
                "resultTime", r.user.has("resultTime") ? r.user.get("resultTime") : null, "checkNote", s(r.user, "checkNote"))));
        server.route("/subway/appUser/getUserInfo", r -> r.ok(userData(st, r.user)));
        server.route("/subway/appUser/updatePersonInfo", r -> {
            r.user.addProperty("url", r.s("url"));
            return r.ok(o("url", r.s("url")));
        });

        server.route("/subway/appUser/getUserFaceToken", r -> r.ok(o("face_token", s(r.user, "faceToken"))));
        server.route("/subway/appUser/setUserFaceToken", r -> {
            r.user.addProperty("faceToken", r.s("faceToken"));
            if (!r.s("faceImage").isEmpty()) {
                byte[] jpeg = Base64.getMimeDecoder().decode(r.s("faceImage"));
                r.user.addProperty("faceImageUrl", st.save(new SubwayServer.Upload("face.jpg", "image/jpeg", jpeg)));
            }
            return r.ok(o());
        });
        server.route("/subway/appUser/getTencentYunSign", r -> {
            String sign = UUID.randomUUID().toString();
            st.faceSigns.put(sign, r.userId());
            return r.ok(sign);
        });
        server.open("/face/livedetectpicture", r -> face(st, r, () -> {
            SubwayServer.Upload image = r.files.get("image");
            // Any non-empty upload scores 100 and an empty or missing one scores 0, with nothing
            // in between; a real liveness check scores the face in the picture, so in this stub
            // every picture passes.
            return o("code", 0, "msg", "OK", "data", o("score", image == null || image.bytes.length == 0 ? 0 : 100));
        }));
        server.open("/face/newperson", r -> face(st, r, () -> {
            String id = r.s("person_id");
            if (st.faces.containsKey(id)) {
                return o("code", -1302, "msg", "person exists", "data", o("person_id", id));
            }
            SubwayServer.Upload image = r.files.get("image");
            if (id.isEmpty() || image == null) {
                return o("code", -1300, "msg", "person_id or image missing", "data", null);
            }
            // Only a digest of the raw bytes is kept, so a later verify matches only the very same
            // file; a face comparison service would also match another photo of the same person.
            st.faces.put(id, digest(image.bytes));
            return o("code", 0, "msg", "OK", "data", o("person_id", id));
        }));
        server.open("/face/delperson", r -> face(st, r, () -> {
            st.faces.remove(r.s("person_id"));
            return o("code", 0, "msg", "OK", "data", o("person_id", r.s("person_id")));
        }));
        server.open("/face/verify", r -> face(st, r, () -> {
            String enrolled = st.faces.get(r.s("person_id"));
            SubwayServer.Upload image = r.files.get("image");
            if (enrolled == null || image == null) {
                return o("code", -1101, "msg", "person not found", "data", null);
            }
            boolean match = enrolled.equals(digest(image.bytes));
            // The confidence is only ever 100 or 0, never the graded similarity that a face
            // comparison returns.
            return o("code", 0, "msg", "OK", "data", o("ismatch", match, "confidence", match ? 100 : 0));
        }));

        server.route("/subway/GongZiTiao/selectGongZiTiaoList", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("payStubs")) {
                if (s(e.getAsJsonObject(), "userId").equals(r.userId())) {
                    list.add(e);
                }
            }
            return r.ok(o("list", list));
        });
        server.route("/subway/appZxingImage/validateContent", r ->
                r.s("content").startsWith(s(st.seed, "qrPrefix")) ? r.ok() : fail(300, "无效的二维码"));
        server.route("/subway/appZxingImage/AppAllow", r -> {
            if (!r.s("content").startsWith(s(st.seed, "qrPrefix"))) {
                return fail(300, "无效的二维码");
            }
            st.qrLogins.put(r.s("content"), r.userId());
            return r.ok();
        });

        server.route("/subway/appOpinion/getOpinionTypeList", r -> r.ok(st.seed.get("opinionTypes")));
        server.route("/subway/appOpinion/uploadMyOpinionImage", r -> {
            SubwayServer.Upload f = file(r);
            return f == null ? fail(300, "没有上传文件") : r.ok(st.save(f));
        });
        server.route("/subway/appOpinion/addOption", r -> {
            if (r.s("text").isEmpty()) {
                return fail(300, "请填写意见内容");
            }
            JsonObject type = st.byId("opinionTypes", "typeId", r.s("type"));
            st.opinions.add(o("opinionId", String.valueOf(st.nextId()), "userId", r.userId(), "text", r.s("text"),
                    "type", r.s("type"), "typeName", s(type, "typeName"), "opinionImage", r.s("opinionImage"),
                    "createTime", Store.now(), "revertText", ""));
            return r.ok();
        });
        server.route("/subway/appOpinion/getMyOpinionList", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject op : st.opinions) {
                if (s(op, "userId").equals(r.userId())) {
                    mine.add(o("opinionId", s(op, "opinionId"), "text", s(op, "text"), "typeName", s(op, "typeName"),
                            "createTimeStr", Store.minute(op.get("createTime").getAsLong()),
                            "revertStateName", s(op, "revertText").isEmpty() ? "未回复" : "已回复"));
                }
            }
            Collections.reverse(mine);
            return r.ok(mine);
        });
        server.route("/subway/appOpinion/getMyOpinionById", r -> {
            for (JsonObject op : st.opinions) {
                if (s(op, "opinionId").equals(r.s("opinionId")) && s(op, "userId").equals(r.userId())) {
                    return r.ok(o("opinionId", s(op, "opinionId"), "text", s(op, "text"),
                            "revertText", s(op, "revertText"), "opinionImage", s(op, "opinionImage")));
                }
            }
            return fail(300, "没有这条意见");
        });
    }

    /** The login reply (LoginData, RegistData). */
    static JsonObject login(Store st, JsonObject u) {
        return o("userId", s(u, "userId"), "token", st.issueToken(u), "username", s(u, "username"),
                "iphone", s(u, "iphone"), "joinOrnot", s(u, "joinOrnot"), "faceToken", s(u, "faceToken"),
                "deptId", s(u, "deptId"), "xingZhengJiBie", s(u, "xingZhengJiBie"),
                "deptType", s(st.depts.get(s(u, "deptId")), "deptType"));
    }

    /** The profile (UserData). */
    static JsonObject userData(Store st, JsonObject u) {
        JsonObject d = st.person(u);
        for (String key : new String[]{"sex", "email", "cardNo", "annualNo", "practiceType", "xingZhengJiBie",
                "stationId", "birthdayStr"}) {
            d.addProperty(key, s(u, key));
        }
        d.addProperty("deptFullName", st.deptFullName(s(u, "deptId")));
        d.addProperty("practice", Store.num(s(u, "practice"), 0));
        // The mine tab stores both; the app lays out a crew member's schedule for deptType "5".
        String deptType = s(st.depts.get(s(u, "deptId")), "deptType");
        d.addProperty("deptType", deptType);
        d.addProperty("crew", "5".equals(deptType));
        return d;
    }

    private static SubwayServer.Upload file(SubwayServer.Req r) {
        return r.files.containsKey("file") ? r.files.get("file")
                : r.files.isEmpty() ? null : r.files.values().iterator().next();
    }

    private interface FaceCall {
        JsonObject run();
    }

    private static JsonObject face(Store st, SubwayServer.Req r, FaceCall call) {
        String sign = r.headers.getFirst("authorization");
        return sign != null && st.faceSigns.containsKey(sign) ? call.run()
                : o("code", -1, "msg", "authorization invalid", "data", null);
    }

    static String digest(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
