// Stub server (stand-in for the app's backend): the older account, settings, feedback and message screens.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.d;
import static stubserver.Store.i;
import static stubserver.Store.obj;
import static stubserver.Store.s;

/**
 * The older Java account, settings, feedback and message screens (module/personalcenter,
 * module/message, module/customerservice). They share the users, SMS codes and sessions of
 * {@link Api}, and the feedback problems and comments that the current app's feedback keeps
 * (tables "feedbacks" and "feedbackComments").
 * <ul>
 * <li>api/baseUser/...: is a phone registered, register, set a password with an SMS code (signed
 *     in or with the picture code), change it with the old one, has the user a password, the push
 *     id of the device</li>
 * <li>api/userFeedbackProblem/...: the user's feedback problems with their newest answer, one
 *     problem with its comments (opening it reads the answers), a follow-up comment</li>
 * <li>api/notice/getNoticeDetailAndSetUserReadStat: marks a message read</li>
 * <li>api/evaluation/getMyEvaluationList, updateReadState: the user's ride evaluations (table
 *     "evaluations", stored by {@link ModuleMine}) page by page, each with the staff's reply (table
 *     "evaluationResponses": id, evaluationId, responder, responseTime, responseContent, written by
 *     the back office, which is not rebuilt); the reply's read state is kept on its evaluation</li>
 * <li>ebus-custom suggestion/..., news/getDetailSuggestion: suggestions ("意见反馈") with
 *     pictures, kept in the table "suggestions" (a topic is its first suggestion's id), listed
 *     per topic and as the user's chat by day; myWallet/balance; appUser/updateByUserId (sign).
 *     These answer {"success","msg","obj"}.</li>
 * </ul>
 */
final class ModulePersonal {
    private final Api api;
    private final Store db;

    ModulePersonal(Api api, Store db) {
        this.api = api;
        this.db = db;
        try (java.io.InputStream in = ModulePersonal.class.getResourceAsStream("/stubserver/personal.json")) {
            if (in == null) return;
            JsonObject seed = com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, com.google.gson.JsonElement> e : seed.entrySet()) {
                for (com.google.gson.JsonElement row : e.getValue().getAsJsonArray()) db.insert(e.getKey(), row.getAsJsonObject().deepCopy());
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds the routes to the api. */
    void register() {
        api.on("api/baseUser/isPhoneBinded", Api.Wrap.A, r -> db.find("users", "phoneNo", r.need("phoneNo")) != null);
        api.on("api/baseUser/registerLogin", Api.Wrap.A, this::registerLogin);
        api.on("api/baseUser/setPwd", Api.Wrap.A, this::setPwd);
        api.on("api/baseUser/smsSetPwd", Api.Wrap.A, this::smsSetPwd);
        api.on("api/baseUser/isSetPasssword", Api.Wrap.A, r -> {
            JsonObject u = api.user(r, true);
            String p = s(u, "passwordMd5");
            return p != null && !p.isEmpty();
        });
        api.on("api/baseUser/updatePasswordByOldPasswod", Api.Wrap.RAW, this::changePassword);
        api.on("api/baseUser/saveRegistrationId", Api.Wrap.A, this::saveRegistrationId);
        api.on("api/userFeedbackProblem/selectCommentListByUserId", Api.Wrap.A, this::problemList);
        api.on("api/userFeedbackProblem/selectCommentByProblemId", Api.Wrap.A, this::problem);
        api.on("api/userFeedbackProblem/insertComment", Api.Wrap.A, this::comment);
        api.on("api/notice/getNoticeDetailAndSetUserReadStat", Api.Wrap.A, this::readNotice);
        api.on("suggestion/addSuggest", Api.Wrap.RAW, r -> ebus(r, this::addSuggest));
        api.on("suggestion/getSuggestTopicByUserId", Api.Wrap.RAW, r -> ebus(r, this::suggestTopics));
        api.on("news/getDetailSuggestion", Api.Wrap.RAW, r -> ebus(r, this::suggestChat));
        api.on("myWallet/balance", Api.Wrap.RAW, r -> ebus(r, x -> obj("balance", s(userOf(x), "totalBalance"))));
        api.on("appUser/updateByUserId", Api.Wrap.RAW, r -> ebus(r, this::updateSign));
        api.on("api/notice/getAppNoticeList", Api.Wrap.A, this::notices);
        api.on("evaluationGeneral/more/{type}/{star}", Api.Wrap.RAW, r -> ebus(r, this::moreTags));
        api.on("evaluationGeneral/more/addition", Api.Wrap.RAW, r -> ebus(r, this::moreEvaluation));
        api.on("myTrail/getMyTrailByUserId/{userId}", Api.Wrap.RAW, r -> ebus(r, this::trails));
        api.on("api/evaluation/getMyEvaluationList", Api.Wrap.A, this::myEvaluations);
        api.on("api/evaluation/updateReadState", Api.Wrap.A, this::readEvaluationReply);
    }

    // ---- account ---------------------------------------------------------------------------------

    /** Registers a phone after its SMS code; answers the new user as the login does. */
    private Object registerLogin(Req r) {
        String phone = r.need("phoneNo"), pwd = r.need("password"), code = r.need("verifyCode");
        if (!phone.matches("1\\d{10}")) throw ApiError.fail("手机号格式不正确");
        if (db.find("users", "phoneNo", phone) != null) throw ApiError.fail("该手机号已注册");
        db.useSms(phone, code);
        String id = db.nextId();
        JsonObject u = obj("userId", id, "phoneNo", phone, "passwordMd5", pwd.toLowerCase(), "userName", "用户" + phone.substring(7),
                "nickName", "用户" + phone.substring(7), "cityCode", r.str("cityCode", "130400"), "sex", "", "birthday", "", "headImg", "",
                "createTime", Store.now(), "accountNo", "62000000" + id, "walletId", "W" + id, "totalBalance", "0.00", "thirdCodes", new JsonArray());
        db.insert("users", u);
        return bean(u, db.openSession(id));
    }

    /** Sets the signed-in user's password with an SMS code sent to the user's phone. */
    private Object setPwd(Req r) {
        JsonObject u = api.user(r, true);
        String pwd = r.need("pwd"), code = r.need("verifyCode");
        db.useSms(s(u, "phoneNo"), code);
        u.addProperty("passwordMd5", pwd.toLowerCase());
        return true;
    }

    /** Sets a password after an SMS login: the SMS code, or else the picture code of the device. */
    private Object smsSetPwd(Req r) {
        String phone = r.need("phoneNo"), pwd = r.need("pwd");
        JsonObject u = db.find("users", "phoneNo", phone);
        if (u == null) throw ApiError.fail("手机号码未注册");
        String sms = r.str("phoneVerifyCode", "");
        if (!sms.isEmpty()) db.useSms(phone, sms);
        else {
            db.checkCaptcha(r.str("phoneId", ""), r.need("imgVerifyCode"));
            db.dropCaptcha(r.str("phoneId", ""));
        }
        u.addProperty("passwordMd5", pwd.toLowerCase());
        return true;
    }

    /** Changes a password given the old one; the older screen reads resultCode "1001" as done. */
    private Object changePassword(Req r) {
        JsonObject out;
        try {
            JsonObject u = api.user(r, true);
            String old = r.need("oldPassword"), pwd = r.need("newPassword");
            if (!old.equalsIgnoreCase(s(u, "passwordMd5"))) throw ApiError.fail("原密码错误");
            u.addProperty("passwordMd5", pwd.toLowerCase());
            out = obj("resultCode", "1001", "resultMsg", "修改成功", "errMsg", "", "success", true);
        } catch (ApiError e) {
            out = obj("resultCode", String.valueOf(e.code), "resultMsg", e.getMessage(), "errMsg", e.getMessage(), "success", false);
        }
        return json(out);
    }

    private Object saveRegistrationId(Req r) {
        JsonObject u = db.find("users", "userId", r.need("userId"));
        if (u == null) throw ApiError.fail("用户不存在");
        u.addProperty("registrationId", r.str("registrationId", ""));
        return true;
    }

    // ---- feedback problems and messages -----------------------------------------------------------

    /** The user's feedback problems, newest first, each with its newest comment (unread answers: readState 1). */
    private Object problemList(Req r) {
        JsonObject u = api.user(r, true);
        String uid = s(u, "userId"), city = r.str("cityCode", "");
        int page = Math.max(1, r.integer("page", 1)), size = Math.max(1, r.integer("pageSize", 10));
        List<JsonObject> mine = new ArrayList<>(db.where("feedbacks", p -> uid.equals(s(p, "user_id"))
                && (city.isEmpty() || city.equals(s(p, "citycode")))));
        mine.sort(Comparator.comparing((JsonObject p) -> s(p, "create_time")).reversed());
        JsonArray records = new JsonArray();
        for (int k = (page - 1) * size; k < Math.min(mine.size(), page * size); k++) {
            JsonObject p = mine.get(k);
            JsonObject last = null;
            boolean unread = false;
            for (JsonObject c : comments(p)) {
                last = c;
                if (i(c, "type") == 2 && i(c, "read_state") == 1) unread = true;
            }
            records.add(obj("id", last == null ? (long) d(p, "id") : (long) d(last, "id"), "problemId", s(p, "id"),
                    "comment", last == null ? s(p, "content") : s(last, "comment"),
                    "commentPerson", last == null ? s(p, "user_name") : s(last, "comment_person"),
                    "createTime", last == null ? s(p, "create_time") : s(last, "create_time"),
                    "readState", unread ? "1" : "2", "type", last == null ? 1 : i(last, "type"), "userId", Integer.parseInt(uid),
                    "citycode", s(p, "citycode"), "cityName", cityName(s(p, "citycode"))));
        }
        int pages = (mine.size() + size - 1) / size;
        return obj("current", String.valueOf(page), "pages", String.valueOf(pages), "records", records, "size", size, "total", mine.size());
    }

    /** One problem with its comments; the staff's answers become read. */
    private Object problem(Req r) {
        JsonObject p = db.find("feedbacks", "id", r.need("problemId"));
        if (p == null) throw ApiError.fail("反馈不存在");
        JsonArray list = new JsonArray();
        for (JsonObject c : comments(p)) {
            if (i(c, "type") == 2) c.addProperty("read_state", 2);
            list.add(obj("id", (long) d(c, "id"), "comment", s(c, "comment"), "commentPerson", s(c, "comment_person"),
                    "createTime", s(c, "create_time"), "problemId", (long) d(p, "id"), "userId", i(p, "user_id"), "type", i(c, "type"),
                    "readState", i(c, "read_state"), "citycode", s(p, "citycode"), "cityName", cityName(s(p, "citycode"))));
        }
        JsonObject m = db.find("messages", "problemId", s(p, "id"));
        if (m != null && db.where("messageReads", x -> s(p, "user_id").equals(s(x, "userId")) && s(m, "id").equals(s(x, "id"))).isEmpty())
            db.insert("messageReads", obj("userId", s(p, "user_id"), "id", s(m, "id")));
        JsonObject o = obj("id", (long) d(p, "id"), "problemId", (long) d(p, "id"), "userId", i(p, "user_id"), "userName", s(p, "user_name"),
                "phoneNo", s(p, "phoneNo"), "problems", s(p, "content"), "comment", s(p, "content"), "imageUrl", s(p, "image_url"),
                "tagDesciption", s(p, "tag_desciption"), "handleState", i(p, "handle_state"), "createTime", s(p, "create_time"),
                "citycode", s(p, "citycode"), "cityName", cityName(s(p, "citycode")), "type", 1, "readState", 2);
        if (p.has("tag_id") && !p.get("tag_id").isJsonNull()) o.addProperty("tagId", i(p, "tag_id"));
        o.add("list", list);
        return o;
    }

    /** The user's follow-up on a problem. */
    private Object comment(Req r) {
        JsonObject p = db.find("feedbacks", "id", r.need("problemId"));
        if (p == null) throw ApiError.fail("反馈不存在");
        String text = r.need("comment");
        if (text.trim().isEmpty()) throw ApiError.fail("内容不能为空");
        if (!s(p, "user_id").equals(r.str("userId", s(p, "user_id")))) throw ApiError.fail("反馈不存在");
        api.shopGreen.answer(s(p, "id"), text, r.str("commentPerson", ""), 1);
        return true;
    }

    /** Marks a message (by id) read for the user. */
    private Object readNotice(Req r) {
        JsonObject m = db.find("messages", "id", r.need("id"));
        if (m == null) throw ApiError.fail("消息不存在");
        JsonObject u = api.user(r, false);
        if (u != null && db.where("messageReads", x -> s(u, "userId").equals(s(x, "userId")) && s(m, "id").equals(s(x, "id"))).isEmpty())
            db.insert("messageReads", obj("userId", s(u, "userId"), "id", s(m, "id")));
        return true;
    }

    /** A page of the user's evaluations, newest first, each with its reply (readState "0" while unread). */
    private Object myEvaluations(Req r) {
        String uid = s(api.user(r, true), "userId");
        int page = Math.max(1, r.integer("current", 1)), size = Math.max(1, r.integer("size", 10));
        List<JsonObject> mine = new ArrayList<>(db.where("evaluations", e -> uid.equals(s(e, "userId"))));
        mine.sort(Comparator.comparing((JsonObject e) -> s(e, "evaluationTime")).reversed());
        JsonArray list = new JsonArray();
        for (int k = (page - 1) * size; k < Math.min(mine.size(), page * size); k++) {
            JsonObject e = mine.get(k);
            JsonObject reply = db.find("evaluationResponses", "evaluationId", s(e, "id"));
            JsonArray labels = new JsonArray();
            if (e.has("labels")) for (com.google.gson.JsonElement l : e.getAsJsonArray("labels")) {
                JsonObject o = l.getAsJsonObject();
                labels.add(obj("id", 0, "evaluationId", i(e, "id"), "selectLabelId", i(o, "selectLabelId"), "selectLabelPid", 0,
                        "tagObjId", 0, "selectLabelName", s(o, "selectLabelName"), "tagObjName", null));
            }
            JsonObject o = obj("id", s(e, "id"), "userId", Integer.parseInt(uid), "userName", s(e, "userName"), "cityCode", s(e, "cityCode"),
                    "cityName", s(e, "cityName"), "routeId", ModuleMine.number(s(e, "routeId")), "routeName", s(e, "routeName"), "direction", ModuleMine.number(s(e, "direction")),
                    "endStation", s(e, "endStation"), "station", s(e, "station"), "stationId", s(e, "stationId"), "vehicleId", s(e, "vehicleId"),
                    "busPlateNumber", s(e, "busPlateNumber"), "star", i(e, "star"), "starContent", s(e, "starContent"), "comment", s(e, "comment"),
                    "evaluationTime", s(e, "evaluationTime"), "responseState", reply == null ? 0 : 1);
            o.add("userEvaluationResponse", reply == null ? null : obj("id", s(reply, "id"), "evaluationId", s(e, "id"),
                    "responder", s(reply, "responder"), "responseTime", s(reply, "responseTime"),
                    "responseContent", s(reply, "responseContent"), "readState", String.valueOf(i(e, "readState"))));
            o.add("userEvaluationLabelList", labels);
            list.add(o);
        }
        int pages = (mine.size() + size - 1) / size;
        JsonObject out = obj("current", String.valueOf(page), "pages", String.valueOf(pages), "size", size, "total", mine.size());
        out.add("evaluationList", list);
        return out;
    }

    /** Sets the read state ("1" read) of a reply (by its id) on its evaluation. */
    private Object readEvaluationReply(Req r) {
        JsonObject reply = db.find("evaluationResponses", "id", r.need("id"));
        JsonObject e = reply == null ? null : db.find("evaluations", "id", s(reply, "evaluationId"));
        if (e == null) throw ApiError.fail("回复不存在");
        e.addProperty("readState", r.integer("readState", 1));
        return true;
    }

    /** A page of the city's notices (level 1) the user sees, newest first; news_status "1" while unread. */
    private Object notices(Req r) {
        JsonObject u = api.user(r, false);
        String city = r.str("cityCode", "");
        int page = Math.max(1, r.integer("page", 1)), rows = Math.max(1, r.integer("rows", 10));
        List<JsonObject> all = new ArrayList<>(db.where("messages", m -> i(m, "level") == 1 && (city.isEmpty() || city.equals(s(m, "cityCode")))
                && (s(m, "userId") == null || (u != null && s(u, "userId").equals(s(m, "userId"))))));
        all.sort(Comparator.comparing((JsonObject m) -> s(m, "createTime")).reversed());
        JsonArray out = new JsonArray();
        for (int k = (page - 1) * rows; k < Math.min(all.size(), page * rows); k++) {
            JsonObject m = all.get(k);
            boolean read = u == null || !db.where("messageReads", x -> s(u, "userId").equals(s(x, "userId")) && s(m, "id").equals(s(x, "id"))).isEmpty();
            out.add(obj("id", String.valueOf((long) d(m, "id")), "title", s(m, "title"), "content", s(m, "content"), "contentText", s(m, "content"),
                    "cityCode", s(m, "cityCode"), "name", s(m, "title"), "publishTime", s(m, "createTime"), "url", s(m, "url"),
                    "photoUrl", s(m, "photoUrl"), "news_status", read ? "0" : "1"));
        }
        int pages = (all.size() + rows - 1) / rows;
        return obj("nowPage", String.valueOf(page), "totalPage", String.valueOf(pages), "total", String.valueOf(all.size()),
                "pageShow", String.valueOf(rows), "rows", out);
    }

    /** The tags ("id|name") a rating of a driver (type 1), vehicle (2) or station (3) offers. */
    private Object moreTags(Req r) {
        String type = r.str("type");
        int star = r.integer("star", 0);
        JsonArray out = new JsonArray();
        for (JsonObject t : db.where("moreEvaluationTags", t -> type.equals(s(t, "type")) && i(t, "starStart") <= star && star <= i(t, "starEnd")))
            out.add(s(t, "id") + "|" + s(t, "name"));
        return out;
    }

    /** Stores a driver / vehicle / station evaluation with its pictures; the tags must be ones its rating offers. */
    private Object moreEvaluation(Req r) {
        JsonObject u = userOf(r);
        String type = r.need("type");
        int star = r.integer("star", 0);
        if (star < 1 || star > 5) throw ApiError.fail("评分应为1到5星");
        JsonArray tags = new JsonArray();
        for (String name : r.str("tagSelected", "").split(",")) {
            if (name.isBlank()) continue;
            if (db.where("moreEvaluationTags", t -> type.equals(s(t, "type")) && name.trim().equals(s(t, "name"))
                    && i(t, "starStart") <= star && star <= i(t, "starEnd")).isEmpty()) throw ApiError.fail("评价标签不可用: " + name.trim());
            tags.add(name.trim());
        }
        JsonArray pics = new JsonArray();
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
            String name = "m" + db.nextId() + ".jpg";
            api.uploads.put(name, f.getValue());
            pics.add(r.abs("uploads/" + name));
        }
        String id = db.nextId();
        JsonObject e = obj("id", id, "type", type, "userId", s(u, "userId"), "userName", r.str("userName", s(u, "userName")),
                "routeName", r.str("routeName", ""), "direction", r.str("direction", ""), "busPlateNumber", r.str("busPlateNumber", ""),
                "driver", r.str("driver", ""), "vehicleId", r.str("vehicleId", ""), "stationName", r.str("stationName", ""),
                "cityCode", r.str("cityCode", ""), "star", star, "comment", r.str("comment", ""), "evaTime", r.str("evaTime", Store.now()));
        e.add("tags", tags);
        e.add("pictures", pics);
        db.insert("moreEvaluations", e);
        return id;
    }

    /** A city bus's CO2 per passenger-kilometre (kg), for the trips' "碳排放". */
    private static final double BUS_CO2_KG_PER_KM = 0.03;

    /**
     * The user's trips (their card rides, table consumerRecords), newest first, grouped by day:
     * line, boarding and alighting stops, time, minutes, kilometres along the line, evaluated or not.
     */
    private Object trails(Req r) {
        String uid = r.need("userId");
        if (db.find("users", "userId", uid) == null) throw ApiError.fail("用户不存在");
        List<JsonObject> rides = new ArrayList<>(db.where("consumerRecords", c -> uid.equals(s(c, "userId")) && c.has("upSwipeTime")));
        rides.sort(Comparator.comparing((JsonObject c) -> s(c, "upSwipeTime")).reversed());
        java.time.format.DateTimeFormatter at = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        String[] week = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
        Map<String, JsonArray> byDay = new LinkedHashMap<>();
        for (JsonObject c : rides) {
            java.time.LocalDateTime up = java.time.LocalDateTime.parse(s(c, "upSwipeTime"), at), down = java.time.LocalDateTime.parse(s(c, "downSwipeTime"), at);
            JsonObject line = db.find("lines", "routeId", s(c, "routeId"));
            double from = -1, to = -1;
            for (JsonObject p : db.path(s(c, "routeId"), i(c, "direction"))) {
                if ((s(c, "upStop") + "-" + i(c, "direction")).equals(s(p, "stationId"))) from = d(p, "m");
                if ((s(c, "downStop") + "-" + i(c, "direction")).equals(s(p, "stationId"))) to = d(p, "m");
            }
            double km = from < 0 || to < 0 ? 0 : Math.abs(to - from) / 1000;
            boolean evaluated = !db.where("evaluations", e -> s(c, "id").equals(s(e, "expenseHistoryId")) && uid.equals(s(e, "userId"))).isEmpty();
            JsonObject up1 = db.find("stops", "id", s(c, "upStop")), down1 = db.find("stops", "id", s(c, "downStop"));
            byDay.computeIfAbsent(up.toLocalDate().toString(), k -> new JsonArray()).add(obj("id", s(c, "id"), "userid", uid,
                    "routeId", s(c, "routeId"), "routeName", line == null ? "" : s(line, "routeName"), "vehicleId", s(c, "busId"),
                    "startStationId", s(c, "upStop"), "startStationName", up1 == null ? "" : s(up1, "name"),
                    "endStationId", s(c, "downStop"), "endStationName", down1 == null ? "" : s(down1, "name"),
                    "date", up.toLocalDate().toString(), "week", week[up.getDayOfWeek().getValue() - 1],
                    "startTimeVal", String.format("%02d:%02d", up.getHour(), up.getMinute()),
                    "timeUnit", String.valueOf(java.time.Duration.between(up, down).toMinutes()),
                    "trailDistance", String.format(java.util.Locale.ROOT, "%.1f", km),
                    "carbonEmission", String.format(java.util.Locale.ROOT, "%.2f", km * BUS_CO2_KG_PER_KM),
                    "evaluateStatus", evaluated ? "1" : "0"));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byDay.entrySet()) {
            JsonObject o = obj("scheduleTime", e.getKey());
            o.add("schedule", e.getValue());
            out.add(o);
        }
        return out;
    }

    private List<JsonObject> comments(JsonObject p) {
        List<JsonObject> out = new ArrayList<>(db.where("feedbackComments", c -> s(p, "id").equals(s(c, "problem_id"))));
        out.sort(Comparator.comparing((JsonObject c) -> s(c, "create_time")).thenComparing(c -> d(c, "id")));
        return out;
    }

    private String cityName(String code) {
        JsonObject c = code == null ? null : db.find("cities", "cityCode", code);
        return c == null ? "" : s(c, "cityName");
    }

    // ---- ebus-custom: suggestions, wallet, sign ----------------------------------------------------

    interface EbusHandler { Object handle(Req r); }

    /** {"success":true,"msg":"","obj":...}, or success false with the refusal as msg. */
    private Api.Raw ebus(Req r, EbusHandler h) {
        JsonObject out;
        try {
            out = obj("success", true, "msg", "操作成功");
            out.add("obj", Store.GSON.toJsonTree(h.handle(r)));
        } catch (ApiError e) {
            out = obj("success", false, "msg", e.getMessage());
        }
        return json(out);
    }

    private static Api.Raw json(JsonObject o) {
        return new Api.Raw(Store.GSON.toJson(o).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
    }

    private JsonObject userOf(Req r) {
        String id = r.str("userid", r.str("userId", ""));
        JsonObject u = id.isEmpty() ? null : db.find("users", "userId", id);
        if (u == null) throw ApiError.fail(id.isEmpty() ? "请先登录" : "用户不存在");
        return u;
    }

    /**
     * A suggestion with its pictures ("mFile" parts, kept with the uploads). A suggestion without
     * a topic starts one; text or a picture is needed.
     */
    private Object addSuggest(Req r) {
        JsonObject u = userOf(r);
        String content = r.str("content", "").trim();
        List<String> pics = new ArrayList<>();
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
            String name = "s" + db.nextId() + ".jpg";
            api.uploads.put(name, f.getValue());
            pics.add(r.abs("uploads/" + name));
        }
        if (content.isEmpty() && pics.isEmpty()) throw ApiError.fail("请填写反馈内容");
        String id = db.nextId(), topic = r.str("topicid", "");
        if (!topic.isEmpty() && db.find("suggestions", "id", topic) == null) throw ApiError.fail("反馈不存在");
        db.insert("suggestions", obj("id", id, "topicid", topic.isEmpty() ? id : topic, "userid", s(u, "userId"),
                "username", r.str("username", s(u, "userName")), "contactinfo", r.str("contactinfo", ""), "content", content,
                "feedback_type", r.str("feedback_type", ""), "citycode", r.str("citycode", ""), "attachpaths", String.join(",", pics),
                "createtime", System.currentTimeMillis(), "messagetype", 1));
        return id;
    }

    /** The user's topics (their first suggestion), newest first, with the newest answer. */
    private Object suggestTopics(Req r) {
        JsonObject u = userOf(r);
        String uid = s(u, "userId"), city = r.str("citycode", "");
        JsonArray out = new JsonArray();
        List<JsonObject> firsts = new ArrayList<>(db.where("suggestions", x -> uid.equals(s(x, "userid")) && s(x, "id").equals(s(x, "topicid"))
                && (city.isEmpty() || city.equals(s(x, "citycode")))));
        firsts.sort(Comparator.comparingDouble((JsonObject x) -> d(x, "createtime")).reversed());
        for (JsonObject t : firsts) {
            String reply = "";
            for (JsonObject x : db.where("suggestions", x -> s(t, "id").equals(s(x, "topicid")) && i(x, "messagetype") == 2)) reply = s(x, "content");
            out.add(obj("id", s(t, "id"), "topicid", s(t, "topicid"), "userid", Integer.parseInt(uid), "username", s(t, "username"),
                    "content", s(t, "content"), "contactinfo", s(t, "contactinfo"), "citycode", s(t, "citycode"),
                    "attachpaths", s(t, "attachpaths"), "createtime", (long) d(t, "createtime"), "messagetype", i(t, "messagetype"),
                    "sysLastReply", reply));
        }
        return out;
    }

    /** The user's suggestions and their answers in a city, oldest first, grouped by day. */
    private Object suggestChat(Req r) {
        JsonObject u = userOf(r);
        String uid = s(u, "userId"), city = r.str("cityCode", "");
        List<JsonObject> rows = new ArrayList<>(db.where("suggestions", x -> uid.equals(s(x, "userid")) && (city.isEmpty() || city.equals(s(x, "citycode")))));
        rows.sort(Comparator.comparingDouble(x -> d(x, "createtime")));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Map<String, JsonArray> byDay = new LinkedHashMap<>();
        for (JsonObject x : rows) {
            Date at = new Date((long) d(x, "createtime"));
            byDay.computeIfAbsent(day.format(at), k -> new JsonArray()).add(obj("id", s(x, "id"), "content", s(x, "content"),
                    "attachPaths", s(x, "attachpaths"), "createTime", String.valueOf((long) d(x, "createtime")),
                    "name", i(x, "messagetype") == 2 ? "客服" : s(x, "username"), "userid", i(x, "messagetype") == 2 ? "0" : s(x, "userid")));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byDay.entrySet()) {
            JsonObject o = obj("dateTime", e.getKey());
            o.add("data", e.getValue());
            out.add(o);
        }
        return out;
    }

    private Object updateSign(Req r) {
        JsonObject u = userOf(r);
        u.addProperty("sign", r.str("sign", ""));
        return s(u, "sign");
    }

    private static JsonObject bean(JsonObject u, String token) {
        return obj("userId", s(u, "userId"), "phoneNo", s(u, "phoneNo"), "userName", s(u, "userName"), "iconURL", s(u, "headImg"),
                "sex", s(u, "sex"), "cityName", s(u, "cityName"), "backURL", s(u, "backURL"), "sign", s(u, "sign"), "accessToken", token);
    }
}
