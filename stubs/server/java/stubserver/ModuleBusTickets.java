// Stub server (stand-in for the app's backend): the older custom-bus ticket screens: tickets, their payment and check-in.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static stubserver.Store.d;
import static stubserver.Store.i;
import static stubserver.Store.md5;
import static stubserver.Store.obj;
import static stubserver.Store.s;

/**
 * The older custom-bus ticket screens (module/bus/custombus: buy, my tickets, ticket detail,
 * check-in) on the same routes, trips, orders and tickets as {@link CustomBus} (tables
 * customRoutes, customOrders, customTickets, same states), in the older envelope
 * {stateCode,message,data}. A day's schedule id is shiftId * 100000 + the day's epoch day.
 * An order waits {@link #PAY_SECONDS} for payment (the screens count 3 minutes down); no payment
 * provider comes here, so only a test's own {@link CustomBus#payNotice} makes it paid, and only a
 * test's own {@link #board} plays the bus's ticket reader.
 */
public final class ModuleBusTickets {
    static final int PAY_SECONDS = 180;
    private static final ZoneId DAY = ZoneId.systemDefault();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Api api;
    private final Store db;
    private final CustomBus custom;   // the same routes, orders and tickets: their sale days, seats and expiry

    ModuleBusTickets(Api api, Store db) {
        this.api = api;
        this.db = db;
        this.custom = new CustomBus(api, db);
    }

    void register() {
        api.on("customize/index/list", Api.Wrap.RAW, this::cityLines);
        api.on("customize/index/search", Api.Wrap.RAW, this::linesBetween);
        api.on("customize/index/trips", Api.Wrap.RAW, this::routeTrips);
        api.on("customize/index/tripsDetail", Api.Wrap.RAW, this::tripDetail);
        api.on("customize/index/latelyTrip", Api.Wrap.RAW, this::latelyTrip);
        api.on("customize/index/ticketPriceCount", Api.Wrap.RAW, this::priceCount);
        api.on("customize/index/routeStation", Api.Wrap.RAW, this::routeStations);
        api.on("customize/index/Shifts", Api.Wrap.RAW, this::shifts);
        api.on("customize/index/routePrice", Api.Wrap.RAW, this::routePrice);
        api.on("busscheduleinfo/verification", Api.Wrap.RAW, this::verify);
        api.on("order/buyTicket", Api.Wrap.RAW, this::buy);
        api.on("order/myUnpaidOrder", Api.Wrap.RAW, this::myUnpaid);
        api.on("order/continuePayOrder", Api.Wrap.RAW, this::continuePay);
        api.on("order/cancelOrder", Api.Wrap.RAW, this::cancel);
        api.on("returnTicket/return", Api.Wrap.RAW, this::refund);
        api.on("ticketinfo/queryTicketStatus", Api.Wrap.RAW, r -> state(200, "success", STATES));
        api.on("ticketinfo/search", Api.Wrap.RAW, this::search);
        api.on("ticketinfo/queryTicketInfo", Api.Wrap.RAW, this::ticketInfo);
        api.on("ticketinfo/queryTicketState", Api.Wrap.RAW, this::ticketState);
    }

    /** The ticket states the list filters by ("" all): the app's 1 unused, 2 used, 3 refunded, 5 expired. */
    private static final JsonArray STATES = Store.GSON.toJsonTree(List.of(
            obj("statusName", "全部车票", "status", ""), obj("statusName", "未使用", "status", "1"),
            obj("statusName", "已使用", "status", "2"), obj("statusName", "已退票", "status", "3"),
            obj("statusName", "已过期", "status", "5"))).getAsJsonArray();

    private static JsonObject state(int code, String message, Object data) {
        JsonObject o = obj("stateCode", code, "message", message);
        o.add("data", data == null ? JsonNull.INSTANCE : Store.GSON.toJsonTree(data));
        return o;
    }

    // ---- routes, days, prices ----------------------------------------------------------------

    private JsonObject route(String routeId) {
        return routeId == null ? null : db.find("customRoutes", "routeId", routeId);
    }

    private static JsonObject trip(JsonObject rt, String tripId) {
        for (JsonElement t : rt.getAsJsonArray("trips")) if (s(t.getAsJsonObject(), "tripId").equals(tripId)) return t.getAsJsonObject();
        return null;
    }

    private static JsonObject trip(JsonObject rt, int shiftId) {
        for (JsonElement t : rt.getAsJsonArray("trips")) if (i(t.getAsJsonObject(), "shiftId") == shiftId) return t.getAsJsonObject();
        return null;
    }

    private static List<JsonObject> stations(JsonObject rt) {
        List<JsonObject> st = new ArrayList<>();
        for (JsonElement e : rt.getAsJsonArray("stations")) st.add(e.getAsJsonObject());
        return st;
    }

    /** A station's time on the trip: the departure plus the station's minutes. */
    private static String at(JsonObject trip, JsonObject station) {
        return LocalTime.parse(s(trip, "departTime")).plusMinutes(i(station, "minutes")).toString();
    }

    private static double price(JsonObject rt) {
        double discount = rt.has("discount") ? d(rt, "discount") : 10.0;
        return Math.round(d(rt, "price") * discount * 10) / 100.0;
    }

    /** The trip's stations (sequence from 1, the name as station_id, the time there) and one ticket's price. */
    private Object routeStations(Req r) {
        JsonObject rt = route(r.str("routeId"));
        JsonObject trip = rt == null ? null : trip(rt, r.str("tripsId", ""));
        if (trip == null) return state(500, "线路不存在", null);
        JsonArray out = new JsonArray();
        List<JsonObject> st = stations(rt);
        for (int k = 0; k < st.size(); k++)
            out.add(obj("sequence", String.valueOf(k + 1), "station_id", s(st.get(k), "name"), "arrive_time", at(trip, st.get(k))));
        JsonObject data = obj("defaultPrice", price(rt));
        data.add("stations", out);
        return state(200, "success", data);
    }

    private boolean onSale(JsonObject rt, JsonObject trip, LocalDate day) {
        LocalDate today = LocalDate.now(DAY);
        return custom.onSale(trip, day, today, today.plusDays((rt.has("saleDays") ? i(rt, "saleDays") : 30) - 1));
    }

    /** Each day of the sale window for the trip: on sale (1) or not (0), with the seats left. */
    private Object shifts(Req r) {
        JsonObject rt = route(r.str("routeId"));
        JsonObject trip = rt == null ? null : trip(rt, r.str("tripsId", ""));
        if (trip == null) return state(500, "线路不存在", null);
        List<JsonObject> st = stations(rt);
        JsonArray out = new JsonArray();
        LocalDate today = LocalDate.now(DAY);
        for (int k = 0; k < (rt.has("saleDays") ? i(rt, "saleDays") : 30); k++) {
            LocalDate day = today.plusDays(k);
            out.add(obj("id", i(trip, "shiftId") * 100000 + (int) day.toEpochDay(), "start_date", day.toString(),
                    "start_time", s(trip, "departTime"), "end_time", at(trip, st.get(st.size() - 1)),
                    "start_station", s(st.get(0), "name"), "end_station", s(st.get(st.size() - 1), "name"),
                    "rel_vehicle_license_plate", s(trip, "plate"), "status", onSale(rt, trip, day) ? 1 : 0,
                    "remainTickets", custom.seatsLeft(rt, trip, day.toString())));
        }
        return state(200, "success", out);
    }

    /** How many fares the city's route has set: one a pair of boarding and later alighting station while it has a price, else none. */
    private Object priceCount(Req r) {
        JsonObject rt = route(r.str("routeId"));
        if (rt == null || !r.str("cityCode", "").equals(s(rt, "cityCode"))) return state(500, "线路不存在", null);
        int n = stations(rt).size();
        return state(200, "success", obj("count", price(rt) > 0 ? n * (n - 1) / 2 : 0));
    }

    /** One ticket from the boarding to a later alighting station (sequence numbers). */
    private Object routePrice(Req r) {
        JsonObject rt = route(r.str("routeId"));
        if (rt == null) return state(500, "线路不存在", null);
        int up = r.integer("upStationNo", 0), down = r.integer("downStationNo", 0), n = stations(rt).size();
        if (up < 1 || down > n || down <= up) return state(500, "下车站点应该在上车站点之后", null);
        return state(200, "success", obj("price", price(rt)));
    }

    /** The trip and day of a schedule id, or null. */
    private Object[] schedule(String id) {
        int v;
        try {
            v = Integer.parseInt(id.trim());
        } catch (NumberFormatException e) {
            return null;
        }
        for (JsonObject rt : db.table("customRoutes"))
            for (JsonElement t : rt.getAsJsonArray("trips"))
                if (i(t.getAsJsonObject(), "shiftId") == v / 100000)
                    return new Object[]{rt, t.getAsJsonObject(), LocalDate.ofEpochDay(v % 100000)};
        return null;
    }

    /** Whether every chosen schedule is still on sale with a seat left. */
    private Object verify(Req r) {
        String ids = r.str("scheduleIds", "");
        if (ids.isBlank()) return state(500, "请选择乘车日期", null);
        for (String id : ids.split(",")) {
            Object[] sc = schedule(id);
            if (sc == null) return state(500, "班次不存在", null);
            JsonObject rt = (JsonObject) sc[0], trip = (JsonObject) sc[1];
            LocalDate day = (LocalDate) sc[2];
            if (!onSale(rt, trip, day)) return state(500, day + " 该班次已停售", null);
            if (custom.seatsLeft(rt, trip, day.toString()) < 1) return state(500, day + " 余票不足", null);
        }
        return state(200, "可以购买", null);
    }

    // ---- orders ------------------------------------------------------------------------------

    /**
     * An order for one ticket a chosen day (schedule ids) from the boarding to the alighting
     * station (sequences), priced here; answered with the pay request of the chosen way
     * (1 Alipay order string, 2 WeChat prepay data). Refused while the user has an unpaid order.
     */
    private Object buy(Req r) {
        String uid = r.str("userId", "");
        if (db.find("users", "userId", uid) == null) return state(4007, "请先登录", null);
        custom.expire();
        if (!db.where("customOrders", o -> uid.equals(s(o, "userId")) && i(o, "stat") == 1).isEmpty())
            return state(500, "您有未支付的订单，请先处理", null);
        JsonObject rt = route(r.str("routeId"));
        JsonObject trip = rt == null ? null : trip(rt, r.str("tripId", ""));
        if (trip == null) return state(500, "线路不存在", null);
        int n = stations(rt).size(), up = r.integer("upStationNo", 0) - 1, down = r.integer("downStationNo", 0) - 1;
        if (up < 0 || down >= n || down <= up) return state(500, "下车站点应该在上车站点之后", null);
        int payWay = r.integer("payWay", 0);
        if (payWay != 1 && payWay != 2) return state(500, "请选择支付方式", null);
        List<String> days = new ArrayList<>();
        for (String id : r.str("scheduleIds", "").split(",")) {
            if (id.isBlank()) continue;
            Object[] sc = schedule(id);
            if (sc == null || sc[1] != trip) return state(500, "班次不存在", null);
            LocalDate day = (LocalDate) sc[2];
            if (!onSale(rt, trip, day)) return state(500, day + " 该班次已停售", null);
            if (custom.seatsLeft(rt, trip, day.toString()) < 1) return state(500, day + " 余票不足", null);
            if (!days.contains(day.toString())) days.add(day.toString());
        }
        if (days.isEmpty()) return state(500, "请选择乘车日期", null);
        double unit = price(rt), total = Math.round(unit * days.size() * 100) / 100.0;
        if (Math.abs(total - r.dbl("payPrice", -1)) > 0.001) return state(500, "票价已变更，请重新选择", null);
        int id = Integer.parseInt(db.nextId());
        String orderNo = "CB" + LocalDateTime.now(DAY).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id;
        JsonObject o = obj("orderId", id, "orderNo", orderNo, "userId", uid, "routeId", s(rt, "routeId"),
                "shiftId", i(trip, "shiftId"), "up", up, "down", down, "num", days.size(),
                "originPrice", d(rt, "price"), "discountPrice", unit, "discount", rt.has("discount") ? d(rt, "discount") : 10.0,
                "totalPrice", total, "savePrice", Math.round((d(rt, "price") - unit) * days.size() * 100) / 100.0,
                "createTime", LocalDateTime.now(DAY).format(TIME), "deadline", System.currentTimeMillis() + PAY_SECONDS * 1000L,
                "stat", 1, "state", "open", "payType", payWay, "platform", 1, "phoneNo", r.str("phoneNo", ""));
        o.add("startDate", Store.GSON.toJsonTree(days));
        db.insert("customOrders", o);
        for (String day : days)
            db.insert("customTickets", obj("id", Integer.parseInt(db.nextId()), "orderId", id, "orderNo", orderNo,
                    "userId", uid, "shiftId", i(trip, "shiftId"), "date", day, "stat", 1, "checkTime", "",
                    "returnTicketTime", "", "returnTicketNo", "", "qr", ""));
        return state(200, "下单成功", payRequest(orderNo, total, payWay));
    }

    /** What the app hands to the payment SDK for an order: Alipay's signed order string (payWay 1), else WeChat's prepay request. */
    private JsonObject payRequest(String orderNo, double total, int payWay) {
        JsonObject data = obj("orderNo", orderNo);
        if (payWay == 1) {
            String biz = "{\"out_trade_no\":\"" + orderNo + "\",\"total_amount\":\"" + total + "\",\"subject\":\"定制公交车票\"}";
            String info = "app_id=YOUR_ALIPAY_APP_ID&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay&timestamp=" + Store.now();
            data.addProperty("data", info + "&sign=" + md5(info));
        } else {
            String nonce = db.newToken().substring(0, 16), ts = String.valueOf(System.currentTimeMillis() / 1000);
            String prepay = "wx" + md5(orderNo + nonce).substring(0, 24);
            data.add("data", obj("appid", "YOUR_WECHAT_APP_ID", "partnerid", "1900000109", "prepayid", prepay,
                    "package", "Sign=WXPay", "noncestr", nonce, "timestamp", ts,
                    "sign", md5("prepayid=" + prepay + "&noncestr=" + nonce + "&timestamp=" + ts).toUpperCase()));
        }
        return data;
    }

    /** 继续支付: a new pay request (payWay) for the user's order still waiting for payment. */
    private Object continuePay(Req r) {
        custom.expire();
        JsonObject o = db.find("customOrders", "orderNo", r.str("orderNo", ""));
        if (o == null || i(o, "stat") != 1) return state(500, "订单已失效", null);
        int payWay = r.integer("payWay", 0);
        if (payWay != 1 && payWay != 2) return state(500, "请选择支付方式", null);
        o.addProperty("payType", payWay);
        return state(200, "下单成功", payRequest(s(o, "orderNo"), d(o, "totalPrice"), payWay));
    }

    /** A list row (TicketInfoSearchBean) of an order, or of one of its tickets. */
    private JsonObject row(JsonObject o, JsonObject ticket) {
        JsonObject rt = route(s(o, "routeId"));
        JsonObject trip = trip(rt, i(o, "shiftId"));
        List<JsonObject> st = stations(rt);
        JsonObject up = st.get(i(o, "up")), down = st.get(i(o, "down"));
        int stat = ticket == null ? 0 : switch (i(ticket, "stat")) {
            case 2 -> 1;
            case 3 -> 2;
            case 5 -> 3;
            default -> 5;
        };
        return obj("id", ticket == null ? s(o, "orderNo") : String.valueOf(i(ticket, "id")), "orderNo", s(o, "orderNo"),
                "userId", s(o, "userId"), "routeName", s(rt, "routeName"), "lineName", s(rt, "routeName"),
                "upStationName", s(up, "name"), "upStationNo", String.valueOf(i(o, "up") + 1), "upStationTime", at(trip, up),
                "downStationName", s(down, "name"), "downStationNo", String.valueOf(i(o, "down") + 1), "downStationTime", at(trip, down),
                "starStationName", s(st.get(0), "name"), "endStationName", s(st.get(st.size() - 1), "name"),
                "number", String.valueOf(ticket == null ? i(o, "num") : 1), "payWay", i(o, "payType"),
                "payPrice", ticket == null ? d(o, "totalPrice") : d(o, "discountPrice"), "status", stat,
                "createTime", s(o, "createTime"), "createDate", s(o, "createTime"), "date", ticket == null ? "" : s(ticket, "date"),
                "cityCode", s(rt, "cityCode"), "payStatus", i(o, "stat") == 2 ? "1" : "0");
    }

    /** The user's unpaid order, if any. */
    private Object myUnpaid(Req r) {
        String uid = r.str("userId", "");
        custom.expire();
        JsonObject o = db.where("customOrders", x -> uid.equals(s(x, "userId")) && i(x, "stat") == 1).stream().findFirst().orElse(null);
        return o == null ? state(500, "没有未支付的订单", null) : state(200, "success", row(o, null));
    }

    private Object cancel(Req r) {
        JsonObject o = db.find("customOrders", "orderNo", r.str("orderNo", ""));
        if (o == null || i(o, "stat") != 1) return state(500, "订单无法取消", null);
        custom.close(o);
        return state(200, "取消成功", null);
    }

    /** 退票: the user's unused ticket (ticketId) whose bus has not left yet is refunded; its seat comes back. */
    private Object refund(Req r) {
        custom.expire();
        int id = r.integer("ticketId", -1);
        JsonObject t = db.where("customTickets", x -> i(x, "id") == id && r.str("userId", "").equals(s(x, "userId"))).stream().findFirst().orElse(null);
        if (t == null) return state(500, "车票不存在", null);
        if (i(t, "stat") != 2) return state(500, "该车票不能退票", null);
        JsonObject o = db.find("customOrders", "orderNo", s(t, "orderNo"));
        JsonObject trip = trip(route(s(o, "routeId")), i(t, "shiftId"));
        if (!LocalDate.parse(s(t, "date")).atTime(LocalTime.parse(s(trip, "departTime"))).isAfter(LocalDateTime.now(DAY)))
            return state(500, "车辆已发车，不能退票", null);
        t.addProperty("stat", 5);
        t.addProperty("returnTicketTime", LocalDateTime.now(DAY).format(TIME));
        t.addProperty("returnTicketNo", "RT" + id);
        if (db.where("customTickets", x -> s(o, "orderNo").equals(s(x, "orderNo")) && i(x, "stat") == 2).isEmpty())
            o.addProperty("state", "finished");
        return state(200, "退票成功", null);
    }

    /** The user's tickets of paid orders, newest first, 10 a page; status "" all, else the app's state. */
    private Object search(Req r) {
        String uid = r.str("userId", ""), status = r.str("status", "");
        custom.expire();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : db.where("customTickets", t -> uid.equals(s(t, "userId")) && Arrays.asList(2, 3, 5, 8).contains(i(t, "stat")))) {
            JsonObject row = row(db.find("customOrders", "orderNo", s(t, "orderNo")), t);
            if (status.isEmpty() || status.equals(s(row, "status"))) rows.add(0, row);
        }
        return state(200, "success", page(rows, r.integer("page", 1)));
    }

    /** One page of rows, 10 a page: current, size, total, pages, records. */
    private static JsonObject page(List<JsonObject> rows, int page) {
        page = Math.max(1, page);
        int size = 10;
        JsonArray records = new JsonArray();
        for (int k = (page - 1) * size; k < Math.min(rows.size(), page * size); k++) records.add(rows.get(k));
        JsonObject data = obj("current", page, "size", size, "total", rows.size(), "pages", (rows.size() + size - 1) / size);
        data.add("records", records);
        return data;
    }

    /**
     * The city's custom lines to book on the custom tab, one row a trip (CustomLineBean): id the
     * trip (the buy screen's tripNo), route_id / routeId, line_name, up_station and down_station
     * (first and last station), start_time, ticket_price (one ticket), mileage (km along the
     * stations); paged like the tickets (limit = size).
     */
    private Object cityLines(Req r) {
        String city = r.str("cityCode", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject rt : db.where("customRoutes", x -> city.equals(s(x, "cityCode")))) {
            List<JsonObject> st = stations(rt);
            double m = 0;
            for (int k = 1; k < st.size(); k++) m += Store.meters(st.get(k - 1), st.get(k));
            for (JsonElement e : rt.getAsJsonArray("trips")) {
                JsonObject trip = e.getAsJsonObject();
                rows.add(obj("id", s(trip, "tripId"), "route_id", s(rt, "routeId"), "routeId", s(rt, "routeId"),
                        "line_name", s(rt, "routeName"), "up_station", s(st.get(0), "name"),
                        "down_station", s(st.get(st.size() - 1), "name"), "start_time", s(trip, "departTime"),
                        "ticket_price", String.valueOf(price(rt)), "mileage", String.format("%.1f", m / 1000), "cityCode", city));
            }
        }
        JsonObject data = page(rows, r.integer("page", 1));
        data.addProperty("limit", i(data, "size"));
        return state(200, "success", data);
    }

    /** A custom route's trips (趟次), 10 a page: first and last station with their times, fare and length. */
    private Object routeTrips(Req r) {
        JsonObject rt = route(r.str("routeId", ""));
        if (rt == null) return state(500, "线路不存在", null);
        List<JsonObject> st = stations(rt), rows = new ArrayList<>();
        double m = 0;
        for (int k = 1; k < st.size(); k++) m += Store.meters(st.get(k - 1), st.get(k));
        for (JsonElement e : rt.getAsJsonArray("trips")) {
            JsonObject trip = e.getAsJsonObject();
            rows.add(obj("id", s(trip, "tripId"), "route_id", s(rt, "routeId"), "line_name", s(rt, "routeName"),
                    "start_station", s(st.get(0), "name"), "end_station", s(st.get(st.size() - 1), "name"),
                    "start_time", at(trip, st.get(0)), "end_time", at(trip, st.get(st.size() - 1)),
                    "ticket_price", String.valueOf(price(rt)), "mileage", String.format("%.1f", m / 1000), "cityCode", s(rt, "cityCode")));
        }
        return state(200, "success", page(rows, r.integer("page", 1)));
    }

    /** One trip (tripsId) of a route: its stations with the times the bus reaches them, and the path. */
    private Object tripDetail(Req r) {
        JsonObject rt = route(r.str("routeId", ""));
        JsonObject trip = rt == null ? null : trip(rt, r.str("tripsId", ""));
        if (trip == null) return state(500, "趟次不存在", null);
        JsonArray stations = new JsonArray(), point = new JsonArray();
        for (JsonObject c : stations(rt)) {
            stations.add(obj("station_id", s(c, "name"), "arrive_time", at(trip, c), "latitude", d(c, "lat"), "longitude", d(c, "lng")));
            point.add(obj("lat", d(c, "lat"), "lng", d(c, "lng")));
        }
        JsonObject data = obj("line_name", s(rt, "routeName"));
        data.add("stations", stations);
        data.add("point", point);
        return state(200, "success", data);
    }

    /** The city's custom trips boarding within 1 km of the start (startLat/startLon) and leaving at a later station within 1 km of the end. */
    private Object linesBetween(Req r) {
        String city = r.str("cityCode", "");
        double sLat = r.dbl("startLat", Double.NaN), sLng = r.dbl("startLon", Double.NaN), eLat = r.dbl("endLat", Double.NaN), eLng = r.dbl("endLon", Double.NaN);
        JsonArray rows = new JsonArray();
        for (JsonObject rt : db.where("customRoutes", x -> city.equals(s(x, "cityCode")))) {
            List<JsonObject> st = stations(rt);
            int up = -1, down = -1;
            for (int k = 0; k < st.size(); k++) {
                if (up < 0 && Store.meters(sLat, sLng, d(st.get(k), "lat"), d(st.get(k), "lng")) <= 1000) up = k;
                else if (up >= 0 && Store.meters(eLat, eLng, d(st.get(k), "lat"), d(st.get(k), "lng")) <= 1000) down = k;
            }
            if (up < 0 || down < 0) continue;
            double m = 0;
            for (int k = up + 1; k <= down; k++) m += Store.meters(st.get(k - 1), st.get(k));
            for (JsonElement e : rt.getAsJsonArray("trips")) {
                JsonObject trip = e.getAsJsonObject();
                JsonObject row = obj("id", s(trip, "tripId"), "route_id", s(rt, "routeId"), "routeId", s(rt, "routeId"),
                        "line_name", s(rt, "routeName"), "route_name", s(rt, "routeName"), "up_station", s(st.get(up), "name"),
                        "down_station", s(st.get(down), "name"), "start_time", at(trip, st.get(up)), "ticket_price", String.valueOf(price(rt)),
                        "mileage", String.format("%.1f", m / 1000), "cityCode", city);
                // the boarding (o) and alighting (d) stations with the walk to them from the start and to the end
                row.add("o", obj("id", s(st.get(up), "stationId"), "name", s(st.get(up), "name"), "lat", d(st.get(up), "lat"), "lon", d(st.get(up), "lng"),
                        "distance", Math.round(Store.meters(sLat, sLng, d(st.get(up), "lat"), d(st.get(up), "lng")))));
                row.add("d", obj("id", s(st.get(down), "stationId"), "name", s(st.get(down), "name"), "lat", d(st.get(down), "lat"), "lon", d(st.get(down), "lng"),
                        "distance", Math.round(Store.meters(eLat, eLng, d(st.get(down), "lat"), d(st.get(down), "lng")))));
                rows.add(row);
            }
        }
        return state(200, "success", rows);
    }

    /**
     * The user's latest trip in the city for the custom tab (IndexLatelyTicketBean.data): the
     * next unused ticket (status 1), else the last used one (status 2), as a ticket row with its
     * day and departure (startTime), route, trip and schedule; data null when there is none.
     */
    private Object latelyTrip(Req r) {
        String uid = r.str("userId", ""), city = r.str("cityCode", "");
        custom.expire();
        JsonObject next = null, last = null;
        String nextAt = null, lastAt = null;
        for (JsonObject t : db.where("customTickets", t -> uid.equals(s(t, "userId")) && (i(t, "stat") == 2 || i(t, "stat") == 3))) {
            JsonObject o = db.find("customOrders", "orderNo", s(t, "orderNo"));
            JsonObject rt = route(s(o, "routeId"));
            if (!city.equals(s(rt, "cityCode"))) continue;
            String at = s(t, "date") + " " + s(trip(rt, i(t, "shiftId")), "departTime");
            if (i(t, "stat") == 2 && (nextAt == null || at.compareTo(nextAt) < 0)) {
                next = t;
                nextAt = at;
            } else if (i(t, "stat") == 3 && (lastAt == null || at.compareTo(lastAt) > 0)) {
                last = t;
                lastAt = at;
            }
        }
        JsonObject t = next != null ? next : last;
        if (t == null) return state(200, "success", null);
        JsonObject o = db.find("customOrders", "orderNo", s(t, "orderNo")), row = row(o, t), rt = route(s(o, "routeId"));
        row.addProperty("startTime", next != null ? nextAt : lastAt);
        row.addProperty("startStationName", s(row, "starStationName"));
        row.addProperty("routeId", s(rt, "routeId"));
        row.addProperty("tripNo", s(trip(rt, i(t, "shiftId")), "tripId"));
        row.addProperty("busScheduleId", String.valueOf(i(t, "shiftId") * 100000L + LocalDate.parse(s(t, "date")).toEpochDay()));
        row.addProperty("price", d(o, "discountPrice"));
        return state(200, "success", row);
    }

    private JsonObject ticket(Req r) {
        int id = r.integer("ticketInfoId", -1);
        return db.where("customTickets", t -> i(t, "id") == id).stream().findFirst().orElse(null);
    }

    /** One ticket with its trip, order and payment. */
    private Object ticketInfo(Req r) {
        custom.expire();
        JsonObject t = ticket(r);
        if (t == null) return state(500, "车票不存在", null);
        JsonObject o = db.find("customOrders", "orderNo", s(t, "orderNo")), row = row(o, t), rt = route(s(o, "routeId"));
        JsonObject trip = trip(rt, i(t, "shiftId"));
        String depart = trip == null ? null : s(trip, "departTime");
        return state(200, "success", obj("id", String.valueOf(i(t, "id")), "orderNo", s(o, "orderNo"), "routeName", s(rt, "routeName"),
                "count", i(rt, "seats"), "upStationName", s(row, "upStationName"), "upStationTime", s(row, "upStationTime"),
                "downStationName", s(row, "downStationName"), "downStationTime", s(row, "downStationTime"),
                "startStation", s(row, "starStationName"), "endStation", s(row, "endStationName"),
                "startDate", s(t, "date"), "startTime", depart, "price", d(o, "discountPrice"), "status", i(row, "status"),
                "payWay", i(o, "payType"), "creatOrderTime", s(o, "createTime"), "payTime", s(o, "payTime"),
                "checkTime", s(t, "checkTime"), "refundNo", s(t, "returnTicketNo"), "returnTime", s(t, "returnTicketTime"),
                "cityCode", s(rt, "cityCode")));
    }

    /** Whether the ticket has been checked on the bus (200 with its check time), else 201. */
    private Object ticketState(Req r) {
        JsonObject t = ticket(r);
        if (t == null) return state(500, "车票不存在", null);
        if (i(t, "stat") != 3) return state(201, "未验票", null);
        return state(200, "验票成功", obj("status", 2, "checkTime", s(t, "checkTime")));
    }

    /**
     * The bus's ticket reader, played by a test's own call: today's unused ticket becomes used.
     * Answers false for any other ticket.
     */
    public static boolean board(Store db, int ticketId) {
        synchronized (db) {
            JsonObject t = db.where("customTickets", x -> i(x, "id") == ticketId).stream().findFirst().orElse(null);
            if (t == null || i(t, "stat") != 2 || !s(t, "date").equals(LocalDate.now(DAY).toString())) return false;
            t.addProperty("stat", 3);
            t.addProperty("checkTime", LocalDateTime.now(DAY).format(TIME));
            return true;
        }
    }
}
