// Stub server (stand-in for the app's backend): custom-bus routes, seats, ticket orders and their states.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static stubserver.Store.d;
import static stubserver.Store.i;
import static stubserver.Store.md5;
import static stubserver.Store.now;
import static stubserver.Store.obj;
import static stubserver.Store.s;

/**
 * Custom bus (ui/bus): routes of seed "customRoutes" with their trips (a trip = a shift, sold per
 * day), seats left per trip and day, orders and their tickets (table "customOrders", one ticket a
 * day in "customTickets"), cancel, refunds, ride codes and their check on the bus.
 * Order stat: 1 unpaid (held {@link #PAY_SECONDS}, then cancelled), 2 paid, 7 cancelled.
 * Ticket stat: 1 held by an unpaid order, 2 unused, 3 used (checked), 5 refunded, 7 cancelled,
 * 8 expired (its day passed unused). Held, unused, used and expired tickets take a seat.
 * A row's dateType is 1 for a ticket of today (its ride code can be shown), 2 for a later day (it can be
 * refunded); its shiftStatus is the trip's own, else its route's state (3 running).
 */
public final class CustomBus {
    static final int PAY_SECONDS = 15 * 60;
    /** Days and departure times as the app's own clock reads them (the same machine). */
    private static final java.time.ZoneId DAY = java.time.ZoneId.systemDefault();
    /** Status the app's createOrder reads as "an unpaid order is waiting" (PrePayDialog). */
    static final int HAS_UNPAID = 1015;

    private final Store db;
    private final Api api;

    CustomBus(Api api, Store db) {
        this.api = api;
        this.db = db;
    }

    // ---- routes, stations, trips, days -------------------------------------------------------

    /** Routes with their trips; routeStat -1 = all, else that state (3 open, 1 presale). */
    Object list(Req r) {
        int stat = r.integer("routeStat", -1);
        JsonArray out = new JsonArray();
        for (JsonObject rt : db.table("customRoutes")) {
            int rs = routeStat(rt);
            if (stat != -1 && rs != stat) continue;
            List<JsonObject> st = stations(rt);
            JsonArray times = new JsonArray();
            for (JsonElement t : rt.getAsJsonArray("trips")) {
                JsonObject trip = t.getAsJsonObject();
                times.add(obj("id", i(trip, "shiftId"), "startTime", s(trip, "departTime"), "stat", rs,
                        "enabled", true, "vehicleCode", s(trip, "plate")));
            }
            JsonObject o = obj("routeManageId", s(rt, "routeId"), "routeName", s(rt, "routeName"),
                    "startStationName", s(st.get(0), "name"), "endStationName", s(st.get(st.size() - 1), "name"),
                    "originPrice", d(rt, "price"), "discountPrice", price(rt), "discount", discount(rt),
                    "type", 1, "routeStat", rs);
            o.add("timeArr", times);
            out.add(o);
        }
        return out;
    }

    Object stationList(Req r) {
        JsonObject rt = route(r.need("routeManageId"));
        JsonArray out = new JsonArray();
        List<JsonObject> st = stations(rt);
        for (int k = 0; k < st.size(); k++) {
            JsonObject c = st.get(k);
            out.add(obj("direction", 0, "latitude", d(c, "lat"), "longitude", d(c, "lng"), "name", s(c, "name"),
                    "stationFlag", i(c, "type"), "stationId", stationId(c), "stationNo", k + 1, "stationStatus", 1));
        }
        return out;
    }

    /** The path the route drives: its stops in order. */
    Object routePath(Req r) {
        JsonArray path = new JsonArray();
        for (JsonObject c : stations(route(r.need("routeManageId"))))
            path.add(obj("latitude", d(c, "lat"), "longitude", d(c, "lng")));
        JsonObject o = new JsonObject();
        o.add("pathList", path);
        return o;
    }

    /** Each day of startMonth ("yyyy-MM-01") with its seats left; days from today on, within saleDays. */
    Object routeDate(Req r) {
        JsonObject[] rt = new JsonObject[1];
        JsonObject trip = trip(r.integer("scheduledShiftId", 0), rt);
        LocalDate first = LocalDate.parse(r.need("startMonth").substring(0, 7) + "-01");
        LocalDate today = LocalDate.now(DAY), last = today.plusDays(saleDays(rt[0]) - 1);
        JsonArray days = new JsonArray();
        for (LocalDate day = first; day.getMonth() == first.getMonth(); day = day.plusDays(1)) {
            days.add(obj("dateTime", day.toString(), "enabled", onSale(trip, day, today, last),
                    "surplusTicket", seatsLeft(rt[0], trip, day.toString())));
        }
        JsonObject o = obj("startTime", today.toString(), "endTime", last.toString());
        o.add("list", days);
        return o;
    }

    // ---- orders ------------------------------------------------------------------------------

    /** One ticket a chosen day on the trip; each day must be on sale with a seat left. */
    Object createOrder(Req r) {
        JsonObject u = api.user(r, true);
        String uid = s(u, "userId");
        expire();
        if (!db.where("customOrders", o -> uid.equals(s(o, "userId")) && i(o, "stat") == 1).isEmpty())
            throw new ApiError(HAS_UNPAID, "您有未支付的订单，请先处理");
        JsonObject[] rt = new JsonObject[1];
        JsonObject trip = trip(r.integer("scheduledShiftId", 0), rt);
        List<String> days = new ArrayList<>();
        for (String day : r.need("startDate").split(",")) if (!day.isBlank() && !days.contains(day.trim())) days.add(day.trim());
        if (days.isEmpty()) throw new ApiError(ApiError.BAD_PARAM, "请选择乘车日期");
        List<JsonObject> st = stations(rt[0]);
        int up = stationIndex(st, r.integer("startStationId", 0)), down = stationIndex(st, r.integer("endStationId", 0));
        if (up < 0 || down < 0 || down <= up) throw ApiError.fail("下车站点应该大于上车站点");
        LocalDate today = LocalDate.now(DAY), last = today.plusDays(saleDays(rt[0]) - 1);
        for (String day : days) {
            if (!onSale(trip, LocalDate.parse(day), today, last)) throw ApiError.fail(day + " 该班次不可购买");
            if (seatsLeft(rt[0], trip, day) < 1) throw ApiError.fail(day + " 余票不足");
        }
        double unit = price(rt[0]), origin = d(rt[0], "price");
        int id = Integer.parseInt(db.nextId());
        String orderNo = "CB" + LocalDateTime.now(DAY).format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id;
        JsonObject o = obj("orderId", id, "orderNo", orderNo, "userId", uid, "routeId", s(rt[0], "routeId"),
                "shiftId", i(trip, "shiftId"), "up", up, "down", down, "num", days.size(),
                "originPrice", origin, "discountPrice", unit, "discount", discount(rt[0]),
                "totalPrice", round(unit * days.size()), "savePrice", round((origin - unit) * days.size()),
                "createTime", now(), "deadline", System.currentTimeMillis() + PAY_SECONDS * 1000L,
                "stat", 1, "state", "open", "payType", -1, "platform", r.integer("platform", 1));
        o.add("startDate", Store.GSON.toJsonTree(days));
        db.insert("customOrders", o);
        for (String day : days)
            db.insert("customTickets", obj("id", Integer.parseInt(db.nextId()), "orderId", id, "orderNo", orderNo,
                    "userId", uid, "shiftId", i(trip, "shiftId"), "date", day, "stat", 1, "checkTime", "",
                    "returnTicketTime", "", "returnTicketNo", "", "qr", ""));
        JsonObject b = obj("orderId", id, "orderNo", orderNo, "num", days.size(), "discount", discount(rt[0]),
                "discountPrice", unit, "originPrice", origin, "savePrice", d(o, "savePrice"), "totalPrice", d(o, "totalPrice"),
                "startTime", s(trip, "departTime"), "stat", 1, "surplusTime", PAY_SECONDS);
        b.add("startDate", Store.GSON.toJsonTree(days));
        return b;
    }

    /** Orders (type 1, one row an order) or tickets (2 unused, 3 used, 4 refunds) of the user. */
    Object orderList(Req r) {
        String uid = s(api.user(r, true), "userId");
        expire();
        int type = r.integer("type", 1);
        JsonArray out = new JsonArray();
        if (type == 1) {
            for (JsonObject o : db.where("customOrders", o -> uid.equals(s(o, "userId")) && i(o, "stat") == 1))
                out.add(row(o, null));
            return out;
        }
        List<Integer> stats = type == 2 ? List.of(2, 8) : type == 3 ? List.of(3) : List.of(4, 5, 6);
        for (JsonObject t : db.where("customTickets", t -> uid.equals(s(t, "userId")) && stats.contains(i(t, "stat"))))
            out.add(row(order(s(t, "orderNo")), t));
        return out;
    }

    /** Before paying: "" when every day of the unpaid order still runs, else what no longer does. */
    Object orderCheck(Req r) {
        expire();
        int id = r.integer("orderId", 0);
        JsonObject o = db.where("customOrders", x -> i(x, "orderId") == id).stream().findFirst()
                .orElseThrow(() -> ApiError.fail("订单不存在"));
        if (i(o, "stat") != 1) return "订单已失效，请重新购票";
        JsonObject[] rt = new JsonObject[1];
        JsonObject trip = trip(i(o, "shiftId"), rt);
        LocalDate today = LocalDate.now(DAY), last = today.plusDays(saleDays(rt[0]) - 1);
        List<String> gone = new ArrayList<>();
        for (JsonElement day : o.getAsJsonArray("startDate"))
            if (!onSale(trip, LocalDate.parse(day.getAsString()), today, last)) gone.add(day.getAsString());
        return gone.isEmpty() ? "" : String.join("、", gone) + " " + s(trip, "departTime") + " 的班次已停售，请重新购票";
    }

    /** Cancels the user's unpaid order: its seats come back. */
    Object cancelOrder(Req r) {
        String uid = s(api.user(r, true), "userId");
        JsonObject o = order(r.need("orderNo"));
        if (!uid.equals(s(o, "userId"))) throw ApiError.fail("订单不存在");
        if (i(o, "stat") != 1) throw ApiError.fail("订单无法取消");
        close(o);
        return true;
    }

    /** Refunds the order's unused tickets (the seats come back). */
    Object returnTicket(Req r) {
        String uid = s(api.user(r, true), "userId");
        expire();
        JsonObject o = order(r.need("orderNo"));
        if (!uid.equals(s(o, "userId"))) throw ApiError.fail("订单不存在");
        List<JsonObject> unused = db.where("customTickets", t -> s(o, "orderNo").equals(s(t, "orderNo")) && i(t, "stat") == 2);
        if (unused.isEmpty()) throw ApiError.fail("没有可退的车票");
        for (JsonObject t : unused) {
            t.addProperty("stat", 5);
            t.addProperty("returnTicketTime", now());
            t.addProperty("returnTicketNo", "RT" + t.get("id").getAsInt());
        }
        if (db.where("customTickets", t -> s(o, "orderNo").equals(s(t, "orderNo")) && i(t, "stat") == 2).isEmpty())
            o.addProperty("state", "finished");
        return true;
    }

    /** WeChat prepay data for the unpaid order (nothing pays without the WeChat app). */
    Object wxPay(Req r) {
        JsonObject o = unpaid(r.need("orderNo"));
        String nonce = db.newToken().substring(0, 16), ts = String.valueOf(System.currentTimeMillis() / 1000);
        String prepay = "wx" + md5(s(o, "orderNo") + nonce).substring(0, 24);
        return obj("appid", "YOUR_WECHAT_APP_ID", "partnerid", "1900000109", "prepayid", prepay, "noncestr", nonce,
                "timestamp", ts, "trade_type", "APP", "sign", md5("prepayid=" + prepay + "&noncestr=" + nonce + "&timestamp=" + ts).toUpperCase());
    }

    /** Alipay order string for the unpaid order. */
    Object aliPay(Req r) {
        JsonObject o = unpaid(r.need("orderNo"));
        String biz = "{\"out_trade_no\":\"" + s(o, "orderNo") + "\",\"total_amount\":\"" + d(o, "totalPrice")
                + "\",\"subject\":\"定制公交车票\"}";
        String info = "app_id=YOUR_ALIPAY_APP_ID&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay&timestamp=" + now();
        return info + "&sign=" + md5(info);
    }

    /**
     * The payment provider's notice that an order was paid: no provider comes here, so only a
     * test's own call makes an order paid. Its tickets become unused ride tickets.
     */
    public static void payNotice(Store db, String orderNo, int payType) {
        synchronized (db) {
            JsonObject o = db.find("customOrders", "orderNo", orderNo);
            if (o == null || i(o, "stat") != 1) throw ApiError.fail("订单不可支付");
            o.addProperty("stat", 2);
            o.addProperty("payType", payType);
            for (JsonObject t : db.where("customTickets", t -> orderNo.equals(s(t, "orderNo")))) t.addProperty("stat", 2);
        }
    }

    // ---- ride tickets and codes --------------------------------------------------------------

    /** Unused tickets: type 1 today's, 0 later days'. */
    Object ticketList(Req r) {
        String uid = s(api.user(r, true), "userId");
        expire();
        String today = LocalDate.now(DAY).toString();
        boolean todays = r.integer("type", 1) == 1;
        JsonArray out = new JsonArray();
        for (JsonObject t : db.where("customTickets", t -> uid.equals(s(t, "userId")) && i(t, "stat") == 2
                && (todays ? s(t, "date").equals(today) : s(t, "date").compareTo(today) > 0))) {
            JsonObject row = row(order(s(t, "orderNo")), t);
            out.add(obj("id", i(t, "id"), "orderNo", s(t, "orderNo"), "startDate", s(t, "date"), "startTime", s(row, "startTime"),
                    "startStationName", s(row, "firstStationName"), "endStationName", s(row, "lastStationName"),
                    "upStationName", s(row, "upStationName"), "downStationName", s(row, "downStationName"),
                    "routeName", s(row, "routeName"), "routeStat", i(row, "routeStat")));
        }
        return out;
    }

    /** A fresh ride code for today's unused ticket; the last one made is the one the bus accepts. */
    Object qrCode(Req r) {
        int id = r.integer("id", 0);
        JsonObject t = db.where("customTickets", x -> i(x, "id") == id).stream().findFirst()
                .orElseThrow(() -> ApiError.fail("车票不存在"));
        if (i(t, "stat") != 2 || !s(t, "date").equals(LocalDate.now(DAY).toString()))
            throw ApiError.fail("该车票今日不可使用");
        String code = "ZGJCB:" + id + ":" + db.newToken().substring(0, 12);
        t.addProperty("qr", code);
        return code;
    }

    /** The bus's code reader: checks a ride code, marks the ticket used and tells the rider (websocket). */
    Object checkTicket(Req r) {
        String code = r.need("qrCode");
        JsonObject t = db.find("customTickets", "qr", code);
        if (t == null || i(t, "stat") != 2 || !s(t, "date").equals(LocalDate.now(DAY).toString()))
            throw ApiError.fail("无效乘车码");
        t.addProperty("stat", 3);
        t.addProperty("checkTime", now());
        t.addProperty("qr", "");
        JsonObject o = order(s(t, "orderNo"));
        if (db.where("customTickets", x -> s(o, "orderNo").equals(s(x, "orderNo")) && i(x, "stat") == 2).isEmpty())
            o.addProperty("state", "finished");
        JsonObject u = db.find("users", "userId", s(t, "userId"));
        String msg = Store.GSON.toJson(obj("code", 200, "msg", "验票成功", "cityCode", s(u, "cityCode"), "userId", s(t, "userId")));
        WsFront.push(db, s(t, "userId"), msg);
        return true;
    }

    // ---- helpers -----------------------------------------------------------------------------

    /** Unpaid orders past their time are cancelled; unused tickets of past days expire. */
    void expire() {
        long nowMs = System.currentTimeMillis();
        for (JsonObject o : db.where("customOrders", o -> i(o, "stat") == 1 && (long) d(o, "deadline") <= nowMs)) close(o);
        String today = LocalDate.now(DAY).toString();
        for (JsonObject t : db.where("customTickets", t -> i(t, "stat") == 2 && s(t, "date").compareTo(today) < 0))
            t.addProperty("stat", 8);
    }

    void close(JsonObject o) {
        o.addProperty("stat", 7);
        o.addProperty("state", "finished");
        for (JsonObject t : db.where("customTickets", t -> s(o, "orderNo").equals(s(t, "orderNo")))) t.addProperty("stat", 7);
    }

    /** A list row (GetOrderListBean) for an order, or for one of its tickets. */
    private JsonObject row(JsonObject o, JsonObject ticket) {
        JsonObject[] rt = new JsonObject[1];
        JsonObject trip = trip(i(o, "shiftId"), rt);
        List<JsonObject> st = stations(rt[0]);
        JsonObject up = st.get(i(o, "up")), down = st.get(i(o, "down"));
        long left = Math.max(0, ((long) d(o, "deadline") - System.currentTimeMillis()) / 1000);
        List<String> days = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("startDate")) days.add(e.getAsString());
        boolean one = ticket != null;
        return obj("id", one ? i(ticket, "id") : i(o, "orderId"), "orderId", i(o, "orderId"), "orderNo", s(o, "orderNo"),
                "userId", s(o, "userId"), "scheduledShiftId", i(o, "shiftId"), "num", one ? 1 : i(o, "num"),
                "stat", one ? i(ticket, "stat") : i(o, "stat"), "totalPrice", one ? d(o, "discountPrice") : d(o, "totalPrice"),
                "startStationId", String.valueOf(stationId(up)), "startStationName", s(up, "name"),
                "endStationId", String.valueOf(stationId(down)), "endStationName", s(down, "name"),
                "upStationName", s(up, "name"), "downStationName", s(down, "name"),
                "firstStationName", s(st.get(0), "name"), "lastStationName", s(st.get(st.size() - 1), "name"),
                "startTime", s(trip, "departTime"), "startDate", one ? s(ticket, "date") : String.join(",", days),
                "createTime", s(o, "createTime"), "updateTime", s(o, "createTime"), "platform", i(o, "platform"),
                "surplusTime", one ? 0 : left, "discountPrice", d(o, "discountPrice"), "originPrice", d(o, "originPrice"),
                "discount", d(o, "discount"), "savePrice", one ? round(d(o, "originPrice") - d(o, "discountPrice")) : d(o, "savePrice"),
                "payType", i(o, "payType"), "priceType", 1, "vehicleCode", s(trip, "plate"), "plateNum", s(trip, "plate"),
                "checkTime", one ? s(ticket, "checkTime") : "", "returnTicketTime", one ? s(ticket, "returnTicketTime") : "",
                "returnTicketNo", one ? s(ticket, "returnTicketNo") : "", "routeId", s(rt[0], "routeId"),
                "routeName", s(rt[0], "routeName"), "routeStat", routeStat(rt[0]),
                "shiftStatus", trip.has("shiftStatus") ? i(trip, "shiftStatus") : routeStat(rt[0]),
                "dateType", (one ? s(ticket, "date") : days.get(0)).equals(LocalDate.now(DAY).toString()) ? 1 : 2);
    }

    boolean onSale(JsonObject trip, LocalDate day, LocalDate today, LocalDate last) {
        if (day.isBefore(today) || day.isAfter(last)) return false;
        return !day.equals(today) || LocalTime.now(DAY).isBefore(LocalTime.parse(s(trip, "departTime")));
    }

    int seatsLeft(JsonObject rt, JsonObject trip, String day) {
        int shift = i(trip, "shiftId");
        long taken = db.where("customTickets", t -> i(t, "shiftId") == shift && day.equals(s(t, "date"))
                && Arrays.asList(1, 2, 3, 8).contains(i(t, "stat"))).size();
        return (int) Math.max(0, i(rt, "seats") - taken);
    }

    private JsonObject route(String id) {
        JsonObject rt = db.find("customRoutes", "routeId", id);
        if (rt == null) throw ApiError.fail("线路不存在");
        return rt;
    }

    /** The trip with this shift id; its route goes into routeOut[0]. */
    private JsonObject trip(int shiftId, JsonObject[] routeOut) {
        for (JsonObject rt : db.table("customRoutes"))
            for (JsonElement t : rt.getAsJsonArray("trips"))
                if (i(t.getAsJsonObject(), "shiftId") == shiftId) {
                    routeOut[0] = rt;
                    return t.getAsJsonObject();
                }
        throw ApiError.fail("班次不存在");
    }

    private JsonObject order(String orderNo) {
        JsonObject o = db.find("customOrders", "orderNo", orderNo);
        if (o == null) throw ApiError.fail("订单不存在");
        return o;
    }

    private JsonObject unpaid(String orderNo) {
        expire();
        JsonObject o = order(orderNo);
        if (i(o, "stat") != 1) throw ApiError.fail("订单已失效");
        return o;
    }

    private static List<JsonObject> stations(JsonObject rt) {
        List<JsonObject> st = new ArrayList<>();
        for (JsonElement e : rt.getAsJsonArray("stations")) st.add(e.getAsJsonObject());
        return st;
    }

    /** The numeric station id the app keeps (digits of the seed id: "CS2" -> 2). */
    private static int stationId(JsonObject c) {
        return Integer.parseInt(s(c, "stationId").replaceAll("\\D", ""));
    }

    private static int stationIndex(List<JsonObject> st, int id) {
        for (int k = 0; k < st.size(); k++) if (stationId(st.get(k)) == id) return k;
        return -1;
    }

    private static int routeStat(JsonObject rt) {
        return rt.has("routeStat") ? i(rt, "routeStat") : 3;
    }

    private static double discount(JsonObject rt) {
        return rt.has("discount") ? d(rt, "discount") : 10.0;
    }

    private static double price(JsonObject rt) {
        return round(d(rt, "price") * discount(rt) / 10.0);
    }

    private static int saleDays(JsonObject rt) {
        return rt.has("saleDays") ? i(rt, "saleDays") : 30;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
