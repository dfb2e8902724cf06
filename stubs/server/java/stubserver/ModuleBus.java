// Stub server (stand-in for the app's backend): the older bus screens: custom lines, line recruitment, charter applications and card refunds.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Store.d;
import static stubserver.Store.i;
import static stubserver.Store.obj;
import static stubserver.Store.s;

/**
 * The older bus screens (module/bus): custom lines between two places (from the custom routes),
 * line recruitment (recruiting lines with their sign-ups, personal and company applications),
 * charter-bus applications with their quote, and refund applications of a virtual card. Each
 * answers in the shape its screen reads: {success,msg,obj} (ebus-custom) or
 * {stateCode,message,data} (recruit, refunds). Seed: stubserver/modulebus.json
 * (recruitLines, charterRates, carpoolFares, customNotices).
 */
final class ModuleBus {
    /** How far (metres) a place may be from a route's station to board or leave there. */
    private static final double NEAR = 1500;

    private final Api api;
    private final Store db;

    ModuleBus(Api api, Store db) {
        this.api = api;
        this.db = db;
        try (InputStream in = ModuleBus.class.getResourceAsStream("/stubserver/modulebus.json")) {
            if (in == null) return;
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                for (JsonElement row : e.getValue().getAsJsonArray()) db.insert(e.getKey(), row.getAsJsonObject().deepCopy());
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    void register() {
        api.on("customLine/findCustomLineByStartAndDistinctPlace", Api.Wrap.RAW, this::linesBetween);
        api.on("recruit/list", Api.Wrap.RAW, this::recruitList);
        api.on("recruit/detail", Api.Wrap.RAW, this::recruitDetail);
        api.on("recruit/addRecUser", Api.Wrap.RAW, this::recruitJoin);
        api.on("recruit/addRecStation", Api.Wrap.RAW, r -> apply(r, false));
        api.on("companyRecruitStation/add", Api.Wrap.RAW, r -> apply(r, true));
        api.on("companyRecruitStation/addList", Api.Wrap.RAW, this::companyApplications);
        api.on("ebus-custom/order/applyCustomBus", Api.Wrap.RAW, this::charterApply);
        api.on("ebus-custom/order/selectBookBusOrder", Api.Wrap.RAW, this::charterOrders);
        api.on("virtualRefundRecord/addRefund", Api.Wrap.RAW, this::refundApply);
        api.on("virtualRefundRecord/rechargeRecord", Api.Wrap.RAW, r -> state(200, "success", refundable(r.str("userId", ""))));
        api.on("virtualRefundRecord/executeRefund", Api.Wrap.RAW, this::refundExecute);
        api.on("ebus-custom/carPool/calculateSingleTicketPrice", Api.Wrap.RAW, this::carpoolPrice);
        api.on("ebus-custom/carPool/order", Api.Wrap.RAW, this::carpoolOrder);
        api.on("recruit/addLineRecStation", Api.Wrap.RAW, this::lineCollect);
        api.on("weatherNotice/noticesByPage", Api.Wrap.RAW, this::notices);
        // whether the user's city has notices pushed since the user last listed them
        api.on("weatherNotice/countNoticeByUserId", Api.Wrap.RAW, r -> {
            JsonObject u = db.find("users", "userId", r.str("userId", ""));
            if (u == null) return state(4007, "请先登录", null);
            String seen = u.has("noticesSeen") ? s(u, "noticesSeen") : "";
            return state(200, "success", !db.where("customNotices", n -> s(u, "cityCode").equals(s(n, "cityCode"))
                    && s(n, "pushTime").compareTo(seen) > 0).isEmpty());
        });
        api.on("weatherNotice/noticeById", Api.Wrap.RAW, r -> {
            JsonObject n = db.find("customNotices", "id", r.str("id", ""));
            return n == null ? state(500, "消息不存在", null) : state(200, "success", n.deepCopy());
        });
        new ModuleBusTickets(api, db).register();
    }

    private static JsonObject ok(Object obj) {
        JsonObject o = Store.obj("success", true, "msg", "操作成功");
        o.add("obj", Store.GSON.toJsonTree(obj));
        return o;
    }

    private static JsonObject fail(String msg) {
        return Store.obj("success", false, "msg", msg);
    }

    private static JsonObject state(int code, String message, Object data) {
        JsonObject o = Store.obj("stateCode", code, "message", message);
        o.add("data", data == null ? JsonNull.INSTANCE : Store.GSON.toJsonTree(data));
        return o;
    }

    // ---- custom lines between two places ------------------------------------------------------

    /**
     * Custom routes of the city with a station near the start and a later one near the end: the
     * boarding and leaving stations, the first trip's time, distance and minutes between them.
     * Open routes (routeStat 3) are status 4 (通车); others are still gathering riders.
     */
    private Object linesBetween(Req r) {
        double sLat = r.dbl("startlatitude", Double.NaN), sLng = r.dbl("startlongitude", Double.NaN);
        double eLat = r.dbl("endlatitude", Double.NaN), eLng = r.dbl("endlongitude", Double.NaN);
        if (Double.isNaN(sLat) || Double.isNaN(sLng) || Double.isNaN(eLat) || Double.isNaN(eLng)) return fail("请选择起点和终点");
        String city = r.str("citycode", "");
        JsonArray out = new JsonArray();
        for (JsonObject rt : db.table("customRoutes")) {
            if (!city.isEmpty() && !city.equals(s(rt, "cityCode"))) continue;
            List<JsonObject> st = new ArrayList<>();
            for (JsonElement e : rt.getAsJsonArray("stations")) st.add(e.getAsJsonObject());
            int up = nearest(st, sLat, sLng, 0), down = up < 0 ? -1 : nearest(st, eLat, eLng, up + 1);
            if (up < 0 || down < 0) continue;
            JsonObject a = st.get(up), b = st.get(down);
            JsonObject trip = rt.getAsJsonArray("trips").get(0).getAsJsonObject();
            int booked = db.where("customTickets", t -> s(rt, "routeId").equals(s(t, "routeId"))).size();
            JsonObject row = obj("id", s(rt, "routeId"), "routeid", s(rt, "routeId"), "routename", s(rt, "routeName"),
                    "routeno", s(rt, "routeId"), "shortname", s(rt, "routeName"), "citycode", s(rt, "cityCode"),
                    "status", i(rt, "routeStat") == 3 ? 4 : 1, "startstation", s(a, "name"), "endstation", s(b, "name"),
                    "startlatitude", String.valueOf(d(a, "lat")), "startlongitude", String.valueOf(d(a, "lng")),
                    "endlatitude", String.valueOf(d(b, "lat")), "endlongitude", String.valueOf(d(b, "lng")),
                    "startworktime", s(trip, "departTime"), "price", d(rt, "price"),
                    "distance", String.format("%.1f", Store.meters(d(a, "lat"), d(a, "lng"), d(b, "lat"), d(b, "lng")) / 1000),
                    "budgettime", String.valueOf(i(b, "minutes") - i(a, "minutes")),
                    "count", String.valueOf(i(rt, "seats")), "currentcount", String.valueOf(booked), "isPartIn", false);
            out.add(row);
        }
        return ok(out);
    }

    /** Index of the station from {@code from} on nearest to the place, if within reach; else -1. */
    private static int nearest(List<JsonObject> st, double lat, double lng, int from) {
        int best = -1;
        double bestM = NEAR;
        for (int k = from; k < st.size(); k++) {
            double m = Store.meters(lat, lng, d(st.get(k), "lat"), d(st.get(k), "lng"));
            if (m <= bestM) {
                bestM = m;
                best = k;
            }
        }
        return best;
    }

    // ---- line recruitment ---------------------------------------------------------------------

    private JsonObject recruitLine(String routeId) {
        return routeId == null ? null : db.find("recruitLines", "routeId", routeId);
    }

    private List<JsonObject> signups(String routeId) {
        return db.where("recruitSignups", u -> routeId.equals(s(u, "routeId")));
    }

    /** Recruiting lines of the city, 10 a page, with their sign-up counts. */
    private Object recruitList(Req r) {
        String city = r.str("cityCode", "");
        int page = Math.max(1, r.integer("page", 1)), size = 10;
        List<JsonObject> lines = db.where("recruitLines", l -> city.isEmpty() || city.equals(s(l, "cityCode")));
        JsonArray records = new JsonArray();
        for (int k = (page - 1) * size; k < Math.min(lines.size(), page * size); k++) {
            JsonObject l = lines.get(k);
            JsonArray stations = l.getAsJsonArray("stations");
            records.add(obj("routeId", s(l, "routeId"), "routeName", s(l, "routeName"),
                    "stationName", s(stations.get(0).getAsJsonObject(), "stationName"),
                    "endName", s(stations.get(stations.size() - 1).getAsJsonObject(), "stationName"),
                    "stationType", s(l, "stationType"), "price", d(l, "price"), "mileage", s(l, "mileage"),
                    "count", signups(s(l, "routeId")).size(), "cityCode", s(l, "cityCode")));
        }
        JsonObject data = obj("current", page, "size", size, "total", lines.size(), "pages", (lines.size() + size - 1) / size);
        data.add("records", records);
        return state(200, "success", data);
    }

    /** A recruiting line: its first and last station with their times, sign-ups, and whether the user is in. */
    private Object recruitDetail(Req r) {
        JsonObject l = recruitLine(r.str("routeId"));
        if (l == null) return state(500, "线路不存在", null);
        String user = r.str("userId", "");
        JsonArray stations = l.getAsJsonArray("stations");
        JsonObject up = stations.get(0).getAsJsonObject(), down = stations.get(stations.size() - 1).getAsJsonObject();
        List<JsonObject> in = signups(s(l, "routeId"));
        boolean joined = !user.isEmpty() && in.stream().anyMatch(u -> user.equals(s(u, "userId")));
        JsonObject data = obj("routeId", s(l, "routeId"), "routeName", s(l, "routeName"),
                "upStationId", s(up, "stationId"), "upName", s(up, "stationName"), "upTime", s(up, "planTime"),
                "downName", s(down, "stationName"), "downTime", s(down, "planTime"),
                "count", in.size(), "openCount", i(l, "openCount"), "joined", joined);
        data.add("stations", stations.deepCopy());
        return state(200, "success", data);
    }

    /** Signs a user up at one of the line's stations; once a line. */
    private Object recruitJoin(Req r) {
        JsonObject l = recruitLine(r.str("routeId"));
        if (l == null) return state(500, "线路不存在", null);
        String user = r.str("userId", "");
        if (user.isEmpty() || db.find("users", "userId", user) == null) return state(4007, "请先登录", null);
        String stationId = r.str("stationId", "");
        boolean known = false;
        for (JsonElement e : l.getAsJsonArray("stations")) known |= stationId.equals(s(e.getAsJsonObject(), "stationId"));
        if (!known) return state(500, "请选择线路上的站点", null);
        if (signups(s(l, "routeId")).stream().anyMatch(u -> user.equals(s(u, "userId")))) return state(500, "您已报名该线路", null);
        db.insert("recruitSignups", obj("routeId", s(l, "routeId"), "userId", user, "stationId", stationId,
                "stationName", r.str("stationName", ""), "startTime", r.str("startTime", ""),
                "phoneNo", r.str("phoneNo", ""), "nickName", r.str("nickName", ""), "createTime", Store.now()));
        return state(200, "报名成功", null);
    }

    /** A personal (stationType as sent) or company recruitment application, kept for the user. */
    private Object apply(Req r, boolean company) {
        String user = r.str("userId", "");
        if (user.isEmpty() || db.find("users", "userId", user) == null) return state(4007, "请先登录", null);
        String upName = r.str("upName", ""), downName = r.str("downName", "");
        if (upName.isEmpty() || downName.isEmpty()) return state(500, "请选择上下车地点", null);
        if (r.str("upTime", "").isEmpty() && r.str("downTime", "").isEmpty()) return state(500, "请选择上下班时间", null);
        JsonObject a = obj("id", db.nextId(), "userId", user, "cityCode", r.str("cityCode", ""), "company", company,
                "upName", upName, "downName", downName, "upTime", r.str("upTime", ""), "downTime", r.str("downTime", ""),
                "upLatitude", r.str("upLatitude", ""), "upLongitude", r.str("upLongitude", ""),
                "downLatitude", r.str("downLatitude", ""), "downLongitude", r.str("downLongitude", ""),
                "stationType", r.str("stationType", ""), "createTime", Store.now(), "status", 0);
        if (company) {
            int people;
            try {
                people = Integer.parseInt(r.str("peopleNumber", ""));
            } catch (NumberFormatException e) {
                return state(500, "请填写乘车人数", null);
            }
            if (people <= 0 || r.str("companyName", "").isEmpty() || r.str("phoneNumber", "").length() != 11)
                return state(500, "请填写人数、公司名称和联系电话", null);
            a.addProperty("peopleNumber", people);
            a.addProperty("companyName", r.str("companyName"));
            a.addProperty("phoneNumber", r.str("phoneNumber"));
        }
        db.insert("recruitApplications", a);
        return state(200, "提交成功", null);
    }

    /**
     * A line collection (线路征集): home and work place with the stations near them, work times,
     * the rider's name and present way to travel (0 bus, 1 bike, 2 walk); kept for the user.
     */
    private Object lineCollect(Req r) {
        String user = r.str("userId", "");
        if (user.isEmpty() || db.find("users", "userId", user) == null) return state(4007, "请先登录", null);
        for (String f : new String[]{"homePosition", "homeStation", "workPosition", "workStation", "name"})
            if (r.str(f, "").isBlank()) return state(500, "请填写完整的征集信息", null);
        if (r.str("homeStation").equals(r.str("workStation"))) return state(500, "上下车站点不能相同", null);
        int trip = r.integer("tripType", -1);
        if (trip < 0 || trip > 2) return state(500, "请选择当前出行方式", null);
        JsonObject c = obj("id", db.nextId(), "userId", user, "cityCode", r.str("cityCode", ""), "name", r.str("name"),
                "tripType", trip, "upTime", r.str("upTime", ""), "downTime", r.str("downTime", ""), "createTime", Store.now());
        for (String f : new String[]{"homePosition", "homeStation", "workPosition", "workStation"}) {
            c.addProperty(f, r.str(f));
            c.addProperty(f + "Latitude", r.str(f + "Latitude", ""));
            c.addProperty(f + "Longitude", r.str(f + "Longitude", ""));
        }
        db.insert("lineCollections", c);
        return state(200, "提交成功", obj("code", "200"));
    }

    /** The custom-bus notices of the user's city, newest first, {@code size} a page ({@code current}). */
    private Object notices(Req r) {
        JsonObject u = db.find("users", "userId", r.str("userId", ""));
        if (u == null) return state(4007, "请先登录", null);
        List<JsonObject> rows = new ArrayList<>(db.where("customNotices", n -> s(u, "cityCode").equals(s(n, "cityCode"))));
        rows.sort((a, b) -> s(b, "pushTime").compareTo(s(a, "pushTime")));
        u.addProperty("noticesSeen", Store.now());
        int page = Math.max(1, r.integer("current", 1)), size = Math.max(1, r.integer("size", 10));
        JsonArray records = new JsonArray();
        for (int k = (page - 1) * size; k < Math.min(rows.size(), page * size); k++) {
            JsonObject n = rows.get(k).deepCopy();
            n.addProperty("read", 0);
            records.add(n);
        }
        JsonObject data = obj("current", page, "size", size, "total", rows.size(), "pages", (rows.size() + size - 1) / size);
        data.add("records", records);
        return state(200, "success", data);
    }

    /** The user's company applications in the city, newest first. */
    private Object companyApplications(Req r) {
        String user = r.str("userId", ""), city = r.str("cityCode", "");
        JsonArray out = new JsonArray();
        List<JsonObject> rows = db.where("recruitApplications", a -> Store.b(a, "company") && user.equals(s(a, "userId"))
                && (city.isEmpty() || city.equals(s(a, "cityCode"))));
        for (int k = rows.size() - 1; k >= 0; k--) out.add(rows.get(k).deepCopy());
        return state(200, "success", out);
    }

    // ---- charter bus --------------------------------------------------------------------------

    /** A charter application: trip type (1 one way, 2 return, 3 a day), times, riders, contact. */
    private Object charterApply(Req r) {
        String user = r.str("userid", "");
        if (db.find("users", "userId", user) == null) return fail("请先登录");
        String from = r.str("sourcelocation", ""), to = r.str("targetlocation", "");
        if (from.isEmpty() || to.isEmpty()) return fail("请选择出发地和目的地");
        int type = r.integer("bookbustype", 0), people = r.integer("passengernum", 0);
        if (type < 1 || type > 3) return fail("请选择用车类型");
        if (people <= 0) return fail("请填写乘车人数");
        if (r.str("starttime", "").isEmpty() || (type == 2 && r.str("backtime", "").isEmpty())) return fail("请选择用车时间");
        String phone = r.str("contactphone", "");
        if (r.str("contactname", "").isEmpty() || !phone.matches("1\\d{10}")) return fail("请填写联系人和正确的手机号码");
        JsonObject o = obj("orderNo", "BC" + db.nextId(), "userId", user, "cityCode", r.str("citycode", ""),
                "sourceLocation", from, "targetLocation", to, "bookBusType", type, "startTime", r.str("starttime"),
                "backTime", r.str("backtime", ""), "passengerNum", people, "contactName", r.str("contactname"),
                "contactPhone", phone, "remark", r.str("remark", ""), "status", 0, "createTime", Store.now());
        quote(o);
        db.insert("packBusOrders", o);
        return ok(o);
    }

    /**
     * The quote: the distance between the two places (names of the city's places and stops)
     * priced per km by the bus the riders need, times the trip type's factor. A place the
     * city does not know leaves the order waiting for a quote (status 0).
     */
    private void quote(JsonObject o) {
        JsonObject a = place(s(o, "sourceLocation")), b = place(s(o, "targetLocation"));
        if (a == null || b == null) return;
        double km = Store.meters(d(a, "lat"), d(a, "lng"), d(b, "lat"), d(b, "lng")) / 1000;
        JsonObject rate = null;
        for (JsonObject c : db.table("charterRates")) {
            if (i(o, "passengerNum") <= i(c, "seats") && (rate == null || i(c, "seats") < i(rate, "seats"))) rate = c;
        }
        if (rate == null) return;
        double factor = i(o, "bookBusType") == 2 ? 2 : i(o, "bookBusType") == 3 ? 3 : 1;
        double price = Math.max(d(rate, "minimum"), Math.round(km * d(rate, "perKm") * factor));
        o.addProperty("orderPrice", price);
        o.addProperty("amount", price);
        o.addProperty("quotedTime", System.currentTimeMillis());
        o.addProperty("status", 1);
    }

    private JsonObject place(String name) {
        for (String t : new String[]{"places", "stops"}) {
            for (JsonObject p : db.table(t)) if (name.equals(s(p, "name"))) return p;
        }
        return null;
    }

    private Object charterOrders(Req r) {
        String user = r.str("userId", "");
        if (db.find("users", "userId", user) == null) return fail("请先登录");
        JsonArray out = new JsonArray();
        List<JsonObject> rows = db.where("packBusOrders", o -> user.equals(s(o, "userId")));
        for (int k = rows.size() - 1; k >= 0; k--) out.add(rows.get(k).deepCopy());
        return ok(out);
    }

    // ---- virtual card refund ------------------------------------------------------------------

    /**
     * A refund application for a user's virtual card (their card account's card, or accountNo): one open application a card. The
     * older form sends cardNo/contactNumber and reads stateCode; the current app's refund form sends
     * busNum/phoneNum and reads the code/success envelope.
     */
    private Object refundApply(Req r) {
        boolean older = r.str("busNum", null) == null;
        java.util.function.BiFunction<Integer, String, Object> answer = (code, msg) -> older ? state(code, msg, null)
                : Api.envelope(Api.Wrap.ONE, code == 200, code, msg, null);
        String cardNo = r.str(older ? "cardNo" : "busNum", ""), phone = r.str(older ? "contactNumber" : "phoneNum", "");
        if (!phone.matches("1\\d{10}")) return answer.apply(500, "手机号码格式不对");
        JsonObject a = db.find("cardAccount", "cardNo", cardNo);   // the card of a card account, as generateCode and cardRecharge find it
        JsonObject u = cardNo.isEmpty() ? null : a != null ? db.find("users", "userId", s(a, "userId")) : db.find("users", "accountNo", cardNo);
        if (u == null) return answer.apply(500, "卡号不存在");
        if (!db.where("virtualRefunds", v -> cardNo.equals(s(v, "cardNo")) && i(v, "status") == 0).isEmpty())
            return answer.apply(500, "该卡已有退款申请在处理中");
        db.insert("virtualRefunds", obj("id", db.nextId(), "cardNo", cardNo, "userId", s(u, "userId"),
                "contactNumber", phone, "amount", s(u, "totalBalance"), "status", 0, "createTime", Store.now()));
        return answer.apply(200, "提交成功");
    }

    /** An amount field of a card account entry ("" counts 0). */
    static double amount(JsonObject a, String f) {
        String v = s(a, f);
        return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    /**
     * The user's paid card recharges (cardAccount optType 1) with what is left of each: rides
     * (2) spend the oldest recharge first, ride refunds (3) give back, withdrawals (4) take a
     * recharge's rest. What is left of a recharge can be refunded.
     */
    private JsonObject refundable(String user) {
        List<JsonObject> mine = new ArrayList<>(db.where("cardAccount", a -> user.equals(s(a, "userId"))));
        double spent = 0;
        for (JsonObject a : mine) {
            if ("2".equals(s(a, "optType"))) spent += amount(a, "amount");
            if ("3".equals(s(a, "optType"))) spent -= amount(a, "refundAmount");
        }
        JsonArray list = new JsonArray();
        double sum = 0;
        for (JsonObject a : mine) {
            if (!"1".equals(s(a, "optType")) || !"1".equals(s(a, "payStatus"))) continue;
            double paid = amount(a, "amount"), take = Math.min(paid, Math.max(0, spent));
            spent -= take;
            double left = paid - take;
            for (JsonObject w : mine) if ("4".equals(s(w, "optType")) && s(a, "transactionId").equals(s(w, "withdrawOf"))) left -= amount(w, "amount");
            if (left < 0.005) continue;
            list.add(obj("transactionId", s(a, "transactionId"), "rechargeAmount", String.format("%.2f", paid),
                    "residueBalance", String.format("%.2f", left), "canBackAmount", String.format("%.2f", left), "rechargeTime", s(a, "payTime")));
            sum += left;
        }
        JsonObject data = obj("total", String.valueOf(list.size()), "sumAmount", String.format("%.2f", sum), "isReplenish", 0);
        data.add("list", list);
        return data;
    }

    /** Refunds what is left of each recharge: a withdrawal entry each, the balance lowered. */
    private Object refundExecute(Req r) {
        String user = r.str("userId", "");
        JsonObject u = db.find("users", "userId", user);
        if (u == null) return state(4007, "请先登录", null);
        JsonArray list = refundable(user).getAsJsonArray("list");
        if (list.isEmpty()) return state(500, "没有可退款的充值记录", null);
        double total = 0;
        for (JsonElement e : list) {
            JsonObject rec = e.getAsJsonObject();
            JsonObject a = db.find("cardAccount", "transactionId", s(rec, "transactionId"));
            double back = Double.parseDouble(s(rec, "canBackAmount"));
            total += back;
            db.insert("cardAccount", obj("transactionId", "W" + db.nextId(), "userId", user, "cardNo", s(a, "cardNo"), "optType", "4",
                    "type", "4", "amount", String.format("%.2f", back), "withdrawOf", s(a, "transactionId"), "payStatus", "1",
                    "payTime", Store.now()));
        }
        double balance = u.has("totalBalance") ? amount(u, "totalBalance") : 0;
        u.addProperty("totalBalance", String.format("%.2f", Math.max(0, balance - total)));
        return state(200, "退款申请成功", null);
    }

    // ---- carpool ------------------------------------------------------------------------------

    /** One seat's fare for a ride of {@code metres}: the city's base fare, then a price per km beyond the base distance, to 0.5 yuan. */
    private double seatPrice(String city, double metres) {
        JsonObject f = db.find("carpoolFares", "cityCode", city);
        if (f == null) return -1;
        double km = metres / 1000, price = d(f, "base") + Math.max(0, km - d(f, "baseKm")) * d(f, "perKm");
        return Math.ceil(price * 2) / 2;
    }

    private Object carpoolPrice(Req r) {
        double price = seatPrice(r.str("cityCode", ""), r.dbl("distance", 0));
        if (price < 0) return fail("该城市暂未开通拼车");
        return ok(obj("singlePrice", String.valueOf(price)));
    }

    /**
     * A carpool order: the fare for the distance between start and end times the seats, kept
     * unpaid for payment; a temporary ride (isRegular 0) needs its earliest and latest start, a
     * regular one its start and return time.
     */
    private Object carpoolOrder(Req r) {
        String user = r.str("userId", "");
        if (db.find("users", "userId", user) == null) return fail("请先登录");
        double sLat = r.dbl("initialStartLat", Double.NaN), sLng = r.dbl("initialStartLon", Double.NaN);
        double eLat = r.dbl("initialEndLat", Double.NaN), eLng = r.dbl("initialEndLon", Double.NaN);
        if (Double.isNaN(sLat) || Double.isNaN(sLng) || Double.isNaN(eLat) || Double.isNaN(eLng)) return fail("请选择起点和终点");
        int seats = r.integer("seats", 0), regular = r.integer("isRegular", 0);
        if (seats < 1) return fail("请选择座位数");
        if (regular == 0 && (r.str("earliestStartTime", "").isEmpty() || r.str("latestStartTime", "").isEmpty()))
            return fail("请选择出发时间");
        if (regular == 1 && (r.str("arriveOrStartTime", "").isEmpty() || r.str("returnTime", "").isEmpty()))
            return fail("请选择出发和返回时间");
        if (regular == 0 && r.str("latestStartTime").compareTo(r.str("earliestStartTime")) <= 0) return fail("最晚时间要比最早时间晚");
        double price = seatPrice(r.str("cityCode", ""), Store.meters(sLat, sLng, eLat, eLng));
        if (price < 0) return fail("该城市暂未开通拼车");
        String orderNum = "CP" + db.nextId();
        double amount = price * seats;
        db.insert("carpoolOrders", obj("orderNum", orderNum, "userId", user, "cityCode", r.str("cityCode", ""),
                "startPlace", r.str("initialStartPlace", ""), "endPlace", r.str("initialEndPlace", ""),
                "isRegular", regular, "regularDetail", r.integer("regularDetail", 0),
                "earliestStartTime", r.str("earliestStartTime", ""), "latestStartTime", r.str("latestStartTime", ""),
                "arriveOrStartTime", r.str("arriveOrStartTime", ""), "returnTime", r.str("returnTime", ""),
                "maxWalkDistance", r.str("maxWalkDistance", ""), "seats", seats, "orderAmount", amount,
                "paid", false, "createTime", Store.now()));
        return ok(obj("isCreated", "1", "orderNum", orderNum, "orderAmount", String.valueOf(amount)));
    }
}
