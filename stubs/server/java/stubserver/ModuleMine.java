// Stub server (stand-in for the app's backend): the older "mine" screens: ride records, evaluations, collected lines, help centre and feedback.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.Store.d;
import static stubserver.Store.i;
import static stubserver.Store.obj;
import static stubserver.Store.s;

/**
 * The older "mine" screens (module/mine, module/evaluate): ride records of the virtual card with
 * their details, ride evaluations (labels by star, create, the evaluation of a ride), general
 * evaluations with pictures, collected lines, the help centre (top questions, question types,
 * questions by type or keyword, one answer, the city's online service desk) and problem feedback
 * with pictures (kept in the "feedbacks" table the feedback records read). Seed data (tables
 * evaluationLabels, helpQuestionTypes, helpQuestions, serviceDesks, consumerRecords) comes from
 * stubserver/mine.json; a seeded ride is dated "daysAgo" days before the server started.
 */
final class ModuleMine {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int PAGE = 10;

    private final Api api;
    private final Store db;
    private final Map<String, byte[]> uploads;

    ModuleMine(Api api, Store db) {
        this.api = api;
        this.db = db;
        this.uploads = api.uploads;
        try (InputStream in = ModuleMine.class.getResourceAsStream("/stubserver/mine.json")) {
            if (in == null) return;
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                for (JsonElement row : e.getValue().getAsJsonArray()) db.insert(e.getKey(), row.getAsJsonObject().deepCopy());
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        LocalDate today = LocalDate.now(ZoneId.systemDefault());
        for (JsonObject rec : db.table("consumerRecords")) {
            if (rec.has("upSwipeTime")) continue;
            LocalDateTime up = LocalDateTime.of(today.minusDays(i(rec, "daysAgo")), LocalTime.parse(s(rec, "upTime")));
            rec.addProperty("upSwipeTime", up.format(TIME));
            rec.addProperty("downSwipeTime", up.plusMinutes(i(rec, "rideMinutes")).format(TIME));
        }
    }

    void register() {
        // ride records of the virtual card
        api.on("api/ltyVirtualCardExpenseHistory/queryConsumerRecords", Api.Wrap.A, this::consumerRecords);
        api.on("api/ltyVirtualCardExpenseHistory/getConsumerRecordDetail", Api.Wrap.A, this::consumerRecordDetail);
        // ride evaluations
        api.on("api/evaluation/getLables", Api.Wrap.A, this::labels);
        api.on("api/evaluation/create", Api.Wrap.A, this::evaluate);
        api.on("api/evaluation/getDetailByExpenseHistoryId", Api.Wrap.A, this::evaluationOfRide);
        api.on("evaluationGeneral/create", Api.Wrap.RAW, this::generalEvaluation);
        // the same five-star evaluation of a carpool trip (kind 1), from its trajectory
        api.on("carPool/setting/addition", Api.Wrap.RAW, this::generalEvaluation);
        // collected lines and transfer plans
        api.on("api/routeCollection/select", Api.Wrap.RAW, this::collections);
        api.on("api/routeCollection/insert", Api.Wrap.RAW, this::collect);
        api.on("api/routeCollection/delete", Api.Wrap.RAW, this::uncollect);
        // help centre and online service
        api.on("api/sobot/getTop5Questions", Api.Wrap.A, this::topQuestions);
        api.on("api/sobot/getQuestionTypeList", Api.Wrap.A, this::questionTypes);
        api.on("api/sobot/getQuestions", Api.Wrap.A, this::questions);
        api.on("api/sobot/getQuestionDetail", Api.Wrap.A, this::questionDetail);
        api.on("api/sobot/getChartCustomer", Api.Wrap.A, this::serviceDesk);
        // problem feedback
        api.on("api/baseFeedbackProblemTag/selectProblemTypeList", Api.Wrap.A, r -> tags(0));
        api.on("api/baseFeedbackProblemTag/selectByTagId", Api.Wrap.A, r -> tags(r.integer("id", -1)));
        api.on("api/userFeedbackProblem/insert", Api.Wrap.A, this::feedback);
        // custom-bus rides (the checked tickets of the custom bus) and one ride with its line
        api.on("ticketinfo/queryRecords", Api.Wrap.RAW, this::customRides);
        api.on("customize/index/scheduleDetail", Api.Wrap.RAW, this::customRide);
        // home and company addresses with the commute times (read back by api/addressMana/getHomeAndCompanyAddress)
        api.on("api/addressMana/addition", Api.Wrap.A, this::commute);
        // how a carpool order is getting on (the rider's position in the path is not needed for it)
        api.on("carpool/dynamic/user/{lon}/{lat}/{orderNo}", Api.Wrap.RAW, this::carpoolDynamic);
        // the user's orders ("我的订单": the tour orders, orderType 4)
        api.on("order/list", Api.Wrap.RAW, this::orders);
        // wallet bills
        api.on("myWallet/bills", Api.Wrap.RAW, this::bills);
        api.on("myWallet/recharge", Api.Wrap.RAW, this::recharge);
    }

    // ---- ride records ---------------------------------------------------------------------------

    private static String money(double yuan) {
        return yuan == Math.rint(yuan) ? String.valueOf((long) yuan) : String.valueOf(yuan);
    }

    private JsonObject line(JsonObject rec) {
        JsonObject line = db.find("lines", "routeId", s(rec, "routeId"));
        if (line == null) throw new IllegalStateException("ride " + s(rec, "id") + " names unknown line");
        return line;
    }

    private int stationNo(JsonObject rec, String stop) {
        for (JsonObject at : db.path(s(rec, "routeId"), i(rec, "direction"))) {
            if ((stop + "-" + i(rec, "direction")).equals(s(at, "stationId"))) return i(at, "stationNo");
        }
        return 0;
    }

    private String stopName(String stop) {
        JsonObject p = db.find("stops", "id", stop);
        return p == null ? "" : s(p, "name");
    }

    private boolean evaluated(JsonObject rec) {
        return !db.where("evaluations", e -> s(rec, "id").equals(s(e, "expenseHistoryId")) && s(rec, "userId").equals(s(e, "userId"))).isEmpty();
    }

    /** A ride as the record list and the record detail show it. */
    private JsonObject record(JsonObject rec) {
        JsonObject line = line(rec);
        JsonObject bus = db.find("buses", "busId", s(rec, "busId"));
        String plate = bus == null ? "" : s(bus, "plate");
        int dir = i(rec, "direction");
        LocalDateTime down = LocalDateTime.parse(s(rec, "downSwipeTime"), TIME);
        return obj("id", s(rec, "id"), "routeId", s(rec, "routeId"), "routeName", s(line, "routeName"), "direction", String.valueOf(dir),
                "vehicleId", plate.contains("·") ? plate.substring(plate.indexOf('·') + 1) : plate, "busSeq", plate,
                "chargeType", s(rec, "chargeType"), "amount", money(d(line, "price")), "ticketPrice", money(d(line, "price")),
                "upStationId", s(rec, "upStop") + "-" + dir, "upStationName", stopName(s(rec, "upStop")), "upStationNo", String.valueOf(stationNo(rec, s(rec, "upStop"))),
                "upSwipeUtcTime", s(rec, "upSwipeTime"), "upSwipeTime", s(rec, "upSwipeTime"), "gmtCreate", down.plusMinutes(1).format(TIME),
                "downStationId", s(rec, "downStop") + "-" + dir, "downStationName", stopName(s(rec, "downStop")), "downStationNo", String.valueOf(stationNo(rec, s(rec, "downStop"))),
                "downSwipeTime", s(rec, "downSwipeTime"), "finishTime", down.plusMinutes(1).format(TIME),
                "cardNo", s(rec, "cardNo"), "transactionId", s(rec, "transactionId"), "cityCode", s(rec, "cityCode"),
                "commentStatus", evaluated(rec) ? "1" : "0");
    }

    /** The user's rides of one month (year, month) in a city, newest first, ten a page (pageIndex). */
    private Object consumerRecords(Req r) {
        String uid = s(api.user(r, true), "userId");
        String city = r.str("cityCode", "");
        int year = r.integer("year", -1), month = r.integer("month", -1), page = Math.max(1, r.integer("pageIndex", 1));
        if (year < 0 || month < 1 || month > 12) throw new ApiError(ApiError.BAD_PARAM, "缺少参数: year/month");
        List<JsonObject> rows = new ArrayList<>(db.where("consumerRecords", c -> uid.equals(s(c, "userId"))
                && (city.isEmpty() || city.equals(s(c, "cityCode")))));
        rows.removeIf(c -> {
            LocalDateTime t = LocalDateTime.parse(s(c, "upSwipeTime"), TIME);
            return t.getYear() != year || t.getMonthValue() != month;
        });
        rows.sort(Comparator.comparing((JsonObject c) -> s(c, "upSwipeTime")).reversed());
        JsonArray records = new JsonArray();
        for (int k = (page - 1) * PAGE; k < Math.min(rows.size(), page * PAGE); k++) records.add(record(rows.get(k)));
        int pages = Math.max(1, (rows.size() + PAGE - 1) / PAGE);
        return obj("records", records, "current", page, "pages", pages, "size", PAGE, "total", rows.size());
    }

    /** One ride (recordId) with its line in the ride's direction. */
    private Object consumerRecordDetail(Req r) {
        JsonObject rec = db.find("consumerRecords", "id", r.need("recordId"));
        if (rec == null) throw ApiError.fail("乘车记录不存在");
        JsonObject line = line(rec);
        List<String> stops = new ArrayList<>();
        for (JsonElement e : line.getAsJsonArray("stops")) stops.add(e.getAsString());
        int dir = i(rec, "direction");
        String first = stops.get(dir == 0 ? 0 : stops.size() - 1), last = stops.get(dir == 0 ? stops.size() - 1 : 0);
        JsonObject route = obj("routeId", s(line, "routeId"), "routeName", s(line, "routeName"), "direction", String.valueOf(dir),
                "startStation", stopName(first), "endStation", stopName(last), "startTime", s(line, "firstTime"), "endTime", s(line, "lastTime"));
        return obj("record", record(rec), "route", route);
    }

    // ---- custom-bus rides ------------------------------------------------------------------------

    private JsonObject customOrder(JsonObject t) {
        JsonObject o = db.find("customOrders", "orderNo", s(t, "orderNo"));
        if (o == null) throw ApiError.fail("订单不存在");
        return o;
    }

    /** The custom route and trip of an order (route in [0], trip in [1]). */
    private JsonObject[] customTrip(JsonObject o) {
        for (JsonObject rt : db.table("customRoutes")) {
            for (JsonElement t : rt.getAsJsonArray("trips")) {
                if (i(t.getAsJsonObject(), "shiftId") == i(o, "shiftId")) return new JsonObject[]{rt, t.getAsJsonObject()};
            }
        }
        throw ApiError.fail("班次不存在");
    }

    private boolean customEvaluated(JsonObject t) {
        String id = String.valueOf(i(t, "id"));
        return !db.where("evaluations", e -> id.equals(s(e, "expenseHistoryId")) && "1".equals(s(e, "busType"))
                && s(t, "userId").equals(s(e, "userId"))).isEmpty();
    }

    /**
     * The user's custom-bus rides (checked tickets) of one month (year, month; an empty year is this
     * year), newest first, ten a page (page); "nextHaveDataTime" names the latest earlier month
     * (yyyyMM) holding rides.
     */
    private Object customRides(Req r) {
        String uid = s(api.user(r, true), "userId");
        String city = r.str("cityCode", "");
        LocalDate today = LocalDate.now(ZoneId.systemDefault());
        String year = r.str("year", "").isEmpty() ? String.valueOf(today.getYear()) : r.str("year");
        String month = r.str("month", "").isEmpty() ? String.format("%02d", today.getMonthValue()) : r.str("month");
        String ym = year + "-" + (month.length() == 1 ? "0" + month : month);
        int page = Math.max(1, r.integer("page", 1));
        List<JsonObject> rides = new ArrayList<>(db.where("customTickets", t -> uid.equals(s(t, "userId")) && i(t, "stat") == 3));
        rides.removeIf(t -> {
            JsonObject[] rt = customTrip(customOrder(t));
            return !city.isEmpty() && !city.equals(s(rt[0], "cityCode"));
        });
        String earlier = "";
        for (JsonObject t : rides) {
            String m = s(t, "checkTime").substring(0, 7);
            if (m.compareTo(ym) < 0 && m.compareTo(earlier) > 0) earlier = m;
        }
        rides.removeIf(t -> !s(t, "checkTime").startsWith(ym));
        rides.sort(Comparator.comparing((JsonObject t) -> s(t, "checkTime")).reversed());
        JsonArray records = new JsonArray();
        for (int k = (page - 1) * PAGE; k < Math.min(rides.size(), page * PAGE); k++) {
            JsonObject t = rides.get(k), o = customOrder(t);
            JsonObject[] rt = customTrip(o);
            JsonArray st = rt[0].getAsJsonArray("stations");
            JsonObject up = st.get(i(o, "up")).getAsJsonObject(), down = st.get(i(o, "down")).getAsJsonObject();
            records.add(obj("id", String.valueOf(i(t, "id")), "tripNo", s(rt[1], "tripId"), "routeName", s(rt[0], "routeName"),
                    "routeId", i(o, "shiftId"), "orderNo", s(o, "orderNo"), "ticketNo", "TK" + i(t, "id"), "type", 0,
                    "checkTime", s(t, "checkTime"), "userId", Integer.parseInt(uid), "createTime", s(o, "createTime"),
                    "price", d(o, "discountPrice"), "upStationName", s(up, "name"), "downStationName", s(down, "name"),
                    "upStationNo", i(o, "up") + 1, "downStationNo", i(o, "down") + 1, "status", 1,
                    "isEvaluation", customEvaluated(t) ? "1" : "0",
                    "upStationTime", s(t, "date") + " " + s(rt[1], "departTime") + ":00", "scheduleId", String.valueOf(i(o, "shiftId")),
                    "cityCode", s(rt[0], "cityCode")));
        }
        int pages = Math.max(1, (rides.size() + PAGE - 1) / PAGE);
        JsonObject list = obj("records", records, "total", rides.size(), "size", PAGE, "current", page, "pages", pages);
        return obj("stateCode", 0, "message", "success", "data", obj("list", list,
                "nextHaveDataTime", earlier.replace("-", ""), "isSixMonth", 0,
                "text", earlier.isEmpty() ? "" : "以上为" + ym + "的乘车记录，点击查看更早的记录"));
    }

    /** One custom-bus ticket (ticketInfoId), ridden (stat 3) or to come (stat 2), with its line: stations, the path, boarding and alighting. */
    private Object customRide(Req r) {
        JsonObject t = db.find("customTickets", "id", r.need("ticketInfoId"));
        if (t == null || (i(t, "stat") != 2 && i(t, "stat") != 3)) return obj("stateCode", 500, "message", "乘车记录不存在");
        boolean rode = i(t, "stat") == 3;
        JsonObject o = customOrder(t);
        JsonObject[] rt = customTrip(o);
        JsonArray st = rt[0].getAsJsonArray("stations"), stations = new JsonArray(), point = new JsonArray();
        for (int k = 0; k < st.size(); k++) {
            JsonObject c = st.get(k).getAsJsonObject();
            stations.add(obj("id", k + 1, "sequence", k + 1, "station_id", s(c, "name"), "latitude", d(c, "lat"), "longitude", d(c, "lng"),
                    "entrance_latitude", d(c, "lat"), "entrance_longitude", d(c, "lng"),
                    "arrive_time", LocalTime.parse(s(rt[1], "departTime")).plusMinutes(i(c, "minutes")).toString()));
            point.add(obj("lat", d(c, "lat"), "lng", d(c, "lng")));
        }
        String plate = s(rt[1], "plate");
        return obj("stateCode", 200, "message", "success", "data", obj("line_name", s(rt[0], "routeName"), "route_id", s(rt[0], "routeId"),
                "star_station", s(st.get(0).getAsJsonObject(), "name"), "end_station", s(st.get(st.size() - 1).getAsJsonObject(), "name"),
                "upStationNo", i(o, "up") + 1, "downStationNo", i(o, "down") + 1,
                "upStationName", s(st.get(i(o, "up")).getAsJsonObject(), "name"),
                "vehicleId", plate.contains("·") ? plate.substring(plate.indexOf('·') + 1) : plate, "vehicleName", plate,
                "driverId", "", "driverName", "", "price", money(d(o, "discountPrice")), "checkTime", s(t, "checkTime"),
                "startDate", s(t, "date"), "state", rode ? "3" : "ready", "stateName", rode ? "已乘车" : "待出发", "scheduleState", rode ? "3" : "1",
                "stations", stations, "point", point));
    }

    // ---- addresses and commute times -------------------------------------------------------------

    /**
     * Sets the user's (addressUserId) home and company in a city (kept as the commute addresses of
     * type 1 and 2) and the times to work and back (upTime, downTime, "HH:mm").
     */
    private Object commute(Req r) {
        JsonObject u = db.find("users", "userId", r.need("addressUserId"));
        if (u == null) throw ApiError.fail("用户不存在");
        String uid = s(u, "userId"), city = r.str("cityCode", "");
        for (String t : new String[]{r.str("upTime", ""), r.str("downTime", "")}) {
            if (!t.isEmpty() && !t.matches("([01]\\d|2[0-3]):[0-5]\\d")) throw new ApiError(ApiError.BAD_PARAM, "时间格式错误: " + t);
        }
        String[][] places = {{"1", "home"}, {"2", "firm"}};
        for (String[] p : places) {
            int type = Integer.parseInt(p[0]);
            String name = r.need(p[1] + "Name");
            double lat = Double.parseDouble(r.need(p[1] + "Latitude")), lng = Double.parseDouble(r.need(p[1] + "Longitude"));
            JsonObject a = db.where("commuteAddresses", x -> uid.equals(s(x, "userId")) && city.equals(s(x, "cityCode")) && i(x, "type") == type)
                    .stream().findFirst().orElse(null);
            if (a == null) a = db.insert("commuteAddresses", obj("id", db.nextId(), "userId", uid, "cityCode", city, "type", type, "createTime", Store.now()));
            a.addProperty("address", name);
            a.addProperty("locationName", name);
            a.addProperty("latitude", lat);
            a.addProperty("longitude", lng);
        }
        if (!r.str("upTime", "").isEmpty()) u.addProperty("upTime", r.str("upTime"));
        if (!r.str("downTime", "").isEmpty()) u.addProperty("downTime", r.str("downTime"));
        return true;
    }

    // ---- carpool dynamics ------------------------------------------------------------------------

    private static long millis(String time) {
        return LocalDateTime.parse(time, TIME).atZone(Store.ZONE).toInstant().toEpochMilli();
    }

    /**
     * A carpool order's progress: the other riders' orders it is matched with (same city, start and
     * end place, overlapping start times), their seats, the fare paid and what happened, in order.
     */
    private Object carpoolDynamic(Req r) {
        JsonObject o = db.find("carpoolOrders", "orderNum", r.str("orderNo", ""));
        if (o == null) return obj("success", false, "msg", "订单不存在");
        List<JsonObject> matched = db.where("carpoolOrders", x -> !s(o, "userId").equals(s(x, "userId"))
                && s(o, "cityCode").equals(s(x, "cityCode")) && s(o, "startPlace").equals(s(x, "startPlace"))
                && s(o, "endPlace").equals(s(x, "endPlace"))
                && s(x, "earliestStartTime").compareTo(s(o, "latestStartTime")) <= 0
                && s(x, "latestStartTime").compareTo(s(o, "earliestStartTime")) >= 0);
        matched.sort(Comparator.comparing((JsonObject x) -> s(x, "createTime")));
        JsonArray dynamics = new JsonArray();
        dynamics.add(obj("message", "订单已提交，正在为您匹配同行乘客", "time", String.valueOf(millis(s(o, "createTime")))));
        if (Store.b(o, "paid") && s(o, "paidTime") != null) dynamics.add(obj("message", "订单已支付", "time", String.valueOf(millis(s(o, "paidTime")))));
        int persons = 0;
        for (JsonObject x : matched) {
            persons += i(x, "seats");
            String later = s(x, "createTime").compareTo(s(o, "createTime")) > 0 ? s(x, "createTime") : s(o, "createTime");
            dynamics.add(obj("message", "已与" + i(x, "seats") + "位乘客拼车成功", "time", String.valueOf(millis(later))));
        }
        long waited = (System.currentTimeMillis() - millis(s(o, "createTime"))) / 1000;
        return obj("success", true, "msg", "查询成功", "obj", obj("matchCostTime", String.valueOf(Math.max(0, waited)),
                "matchedTimes", String.valueOf(matched.size()), "matchedPersons", String.valueOf(persons),
                "realPrice", money(d(o, "orderAmount")), "paidPrice", Store.b(o, "paid") ? money(d(o, "orderAmount")) : "",
                "startStation", s(o, "startPlace"), "endStation", s(o, "endPlace"), "dynamics", dynamics));
    }

    // ---- orders ----------------------------------------------------------------------------------

    /**
     * The user's tour orders in a city (cityCode), newest first, as order rows of orderType 4;
     * status as kept ("0" unpaid), an unpaid order past its hour to pay reads "4" (lapsed).
     */
    private Object orders(Req r) {
        String uid = r.str("userId", "");
        if (db.find("users", "userId", uid) == null) return obj("success", false, "msg", uid.isEmpty() ? "请先登录" : "用户不存在");
        String city = r.str("cityCode", "");
        List<JsonObject> rows = new ArrayList<>(db.where("travelOrders", o -> uid.equals(s(o, "userId"))
                && (city.isEmpty() || city.equals(s(o, "cityCode")))));
        rows.sort(Comparator.comparing((JsonObject o) -> Long.parseLong(s(o, "createTime"))).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject o : rows) {
            JsonObject tour = db.find("travelArounds", "id", s(o, "travelAroundId"));
            int num = Integer.parseInt(s(o, "ticketNum"));
            boolean lapsed = "0".equals(s(o, "status")) && System.currentTimeMillis() - Long.parseLong(s(o, "createTime")) > 3600_000L;
            out.add(obj("id", s(o, "orderNo"), "orderNo", s(o, "orderNo"), "orderType", "4", "status", lapsed ? "4" : s(o, "status"),
                    "userId", uid, "cityCode", s(o, "cityCode"), "title", s(o, "title"), "pics", s(o, "pics"), "location", s(o, "location"),
                    "ticketNum", String.valueOf(num), "amount", s(o, "amount"), "currentPrice", String.format("%.2f", Double.parseDouble(s(o, "amount")) / num),
                    "originalPrice", tour == null ? s(o, "amount") : String.format("%.2f", Double.parseDouble(s(tour, "originalPrice")) * num),
                    "payType", s(o, "payType"), "createTime", s(o, "createTime"), "departTime", s(o, "tripDate")));
        }
        return obj("success", true, "statusCode", "200", "msg", "查询成功", "obj", out);
    }

    // ---- wallet bills ------------------------------------------------------------------------------

    /** The wallet's paid top-ups and refunds of a user (userid), newest first. */
    private Object bills(Req r) {
        String uid = r.str("userid", r.str("userId", ""));
        if (db.find("users", "userId", uid) == null) return obj("success", false, "msg", uid.isEmpty() ? "请先登录" : "用户不存在");
        List<JsonObject> rows = new ArrayList<>(db.where("walletOrders", o -> uid.equals(s(o, "userId"))
                && ("1".equals(s(o, "state")) || "3".equals(s(o, "state")))));
        rows.sort(Comparator.comparing((JsonObject o) -> s(o, "createTime")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject o : rows) {
            boolean refunded = "3".equals(s(o, "state"));
            out.add(obj("title", refunded ? "充值(已退款)" : "充值", "amount", money(d(o, "amount")), "createTime", s(o, "createTime")));
        }
        return obj("success", true, "msg", "查询成功", "obj", out);
    }

    /**
     * A top-up order of the wallet (userid, amount in yuan with up to 2 decimals), kept unpaid
     * (state 0) in walletOrders until a payment notice, which none comes here; answers the Alipay
     * order string.
     */
    private Object recharge(Req r) {
        JsonObject u = db.find("users", "userId", r.str("userid", ""));
        if (u == null) return obj("success", false, "msg", "请先登录");
        String amount = r.str("amount", "");
        if (!amount.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(amount) <= 0) return obj("success", false, "msg", "充值金额错误");
        String orderNo = "R" + System.currentTimeMillis() + db.digits(3);
        db.insert("walletOrders", obj("orderNo", orderNo, "userId", s(u, "userId"), "walletId", s(u, "walletId"),
                "amount", Double.parseDouble(amount), "payType", r.str("payType", "1"), "state", "0", "createTime", Store.now()));
        return obj("success", true, "msg", "下单成功", "obj", obj("orderNo", orderNo,
                "paysign", "out_trade_no=" + orderNo + "&total_amount=" + amount + "&subject=钱包充值"));
    }

    // ---- ride evaluations -------------------------------------------------------------------------

    private static String starText(int star) {
        switch (star) {
            case 1: return "非常不满意，各方面都很差";
            case 2: return "不满意，比较差";
            case 3: return "一般，还需改善";
            case 4: return "比较满意，仍可改善";
            default: return "非常满意，无可挑剔";
        }
    }

    private static int star(Req r) {
        int star = r.integer("star", 0);
        if (star < 1 || star > 5) throw new ApiError(ApiError.BAD_PARAM, "评分应为1到5星");
        return star;
    }

    /** The labels a rating of "star" offers for a kind of bus (type: "0" bus, "1" custom bus). */
    private Object labels(Req r) {
        int star = star(r);
        String type = "1".equals(r.str("type")) ? "1" : "0";
        List<JsonObject> rows = db.where("evaluationLabels", l -> type.equals(s(l, "busType"))
                && i(l, "starStart") <= star && star <= i(l, "starEnd"));
        rows.sort(Comparator.comparingInt(l -> i(l, "sort")));
        JsonArray out = new JsonArray();
        for (JsonObject l : rows) {
            out.add(obj("id", s(l, "id"), "desciption", s(l, "desciption"), "categoryId", type, "pid", 0, "sort", i(l, "sort"),
                    "starEnd", i(l, "starEnd"), "tagObjId", 0, "isCheck", false));
        }
        return out;
    }

    /** Stores an evaluation; the labels must be ones its rating offers, a ride is evaluated once. */
    private Object evaluate(Req r) {
        JsonObject u = api.user(r, true);
        String uid = s(u, "userId");
        int star = star(r);
        String busType = "1".equals(r.str("busType")) ? "1" : "0";
        String ride = r.str("expenseHistoryId", "");
        if (!ride.isEmpty() && !db.where("evaluations", e -> ride.equals(s(e, "expenseHistoryId")) && uid.equals(s(e, "userId"))).isEmpty()) {
            throw ApiError.fail("该乘车记录已评价");
        }
        JsonArray labels = new JsonArray();
        for (String id : r.str("selectLabels", "").split(",")) {
            if (id.isBlank()) continue;
            JsonObject l = db.find("evaluationLabels", "id", id.trim());
            if (l == null || !busType.equals(s(l, "busType")) || star < i(l, "starStart") || star > i(l, "starEnd")) {
                throw ApiError.fail("评价标签不可用: " + id.trim());
            }
            labels.add(obj("selectLabelId", s(l, "id"), "selectLabelName", s(l, "desciption")));
        }
        String id = db.nextId();
        JsonObject e = obj("id", id, "userId", uid, "userName", r.str("userName", s(u, "userName")),
                "routeId", r.str("routeId", ""), "routeName", r.need("routeName"), "direction", r.str("direction", "0"),
                "endStation", r.str("endStation", ""), "driverId", r.str("driverId", ""), "driverName", r.str("driverName", ""),
                "vehicleId", r.str("vehicleId", ""), "busPlateNumber", r.str("busPlateNumber", ""),
                "mobileType", r.str("mobileType", ""), "mobileSystemVersion", r.str("mobileSystemVersion", ""), "appVersion", r.str("appVersion", ""),
                "cityCode", r.str("cityCode", s(u, "cityCode")), "cityName", r.str("cityName", ""), "star", star,
                "starContent", r.str("starContent", "综合评分：" + star + "分(" + starText(star) + ")"),
                "station", r.str("station", ""), "stationId", r.str("stationId", ""), "stationNo", r.str("stationNo", ""),
                "lon", r.str("lon", ""), "lat", r.str("lat", ""), "comment", r.str("comment", ""), "labels", labels,
                "expenseHistoryId", ride, "type", r.str("type", ""), "busType", busType,
                "evaluationTime", Store.now(), "responseState", 0, "readState", 0);
        db.insert("evaluations", e);
        return obj("id", id);
    }

    /** The user's evaluation of one ride (expenseHistoryId). */
    private Object evaluationOfRide(Req r) {
        String uid = s(api.user(r, true), "userId");
        String ride = r.need("expenseHistoryId");
        List<JsonObject> rows = db.where("evaluations", e -> ride.equals(s(e, "expenseHistoryId")) && uid.equals(s(e, "userId")));
        if (rows.isEmpty()) throw ApiError.fail("暂无评价");
        JsonObject e = rows.get(rows.size() - 1);
        JsonArray labels = new JsonArray();
        for (JsonElement l : e.getAsJsonArray("labels")) {
            JsonObject o = l.getAsJsonObject();
            labels.add(obj("id", 0, "evaluationId", Integer.parseInt(s(e, "id")), "selectLabelId", Integer.parseInt(s(o, "selectLabelId")),
                    "selectLabelName", s(o, "selectLabelName"), "selectLabelPid", 0, "tagObjId", 0, "tagObjName", null));
        }
        JsonObject out = e.deepCopy();
        out.remove("labels");
        out.addProperty("id", Integer.parseInt(s(e, "id")));
        out.addProperty("userId", Integer.parseInt(uid));
        out.addProperty("direction", number(s(e, "direction")));
        out.addProperty("routeId", number(s(e, "routeId")));
        out.addProperty("driverId", number(s(e, "driverId")));
        out.add("userEvaluationLabelList", labels);
        out.add("userEvaluationResponse", null);
        return out;
    }

    /** An id the app reads as a number (0 when none was sent). */
    static int number(String v) {
        try {
            return v == null || v.isEmpty() ? 0 : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The older five-star evaluation of a line, with up to two pictures (multipart "mFile"). */
    private Object generalEvaluation(Req r) {
        JsonObject u = api.user(r, true);
        String[] aspects = {"busArriveSpeedStar", "comfortInBusStar", "serviceForDriverStar", "stationFacilitiesStar", "ridingPlaceReasonableStar"};
        JsonObject e = obj("id", db.nextId(), "userId", s(u, "userId"), "userName", r.str("userName", s(u, "userName")),
                "routeName", r.need("routeName"), "direction", r.str("direction", ""), "busPlateNumber", r.str("busPlateNumber", ""),
                "driver", r.str("driver", ""), "kind", r.str("kind", "0"), "cityCode", r.str("cityCode", ""),
                "comment", r.str("comment", ""), "gmtCreate", Store.now());
        for (String a : aspects) {
            int v = r.integer(a, 0);
            if (v < 0 || v > 5) throw new ApiError(ApiError.BAD_PARAM, "评分应为0到5星: " + a);
            e.addProperty(a, v);
        }
        JsonArray pictures = new JsonArray();
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
            String name = "evaluation-" + db.nextId() + ".png";
            uploads.put(name, f.getValue());
            pictures.add(r.abs("uploads/" + name));
        }
        e.add("attachpaths", pictures);
        db.insert("generalEvaluations", e);
        return obj("success", true, "statusCode", "200", "msg", "评价成功", "obj", obj("id", s(e, "id")));
    }

    // ---- collections --------------------------------------------------------------------------------

    private static JsonObject answer(boolean ok, String msg, Object obj) {
        JsonObject o = Store.obj("resultCode", ok ? 200 : 500, "code", ok ? "200" : "500", "msg", msg, "errMsg", ok ? "" : msg, "success", ok);
        o.add("obj", Store.GSON.toJsonTree(obj));
        return o;
    }

    /** The user's collections in a city, newest first; asked with a line's routeId, whether that line is collected. */
    private Object collections(Req r) {
        String uid = s(api.user(r, true), "userId");
        String city = r.str("cityCode", ""), route = r.str("routeId", "");
        List<JsonObject> rows = new ArrayList<>(db.where("routeCollections", c -> uid.equals(s(c, "userId"))
                && (city.isEmpty() || city.equals(s(c, "cityCode"))) && (route.isEmpty() || route.equals(s(c, "routeId")))));
        if (!route.isEmpty()) return answer(true, "查询成功", !rows.isEmpty());
        rows.sort(Comparator.comparing((JsonObject c) -> s(c, "createOn")).thenComparing(c -> i(c, "id")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject c : rows) {
            JsonObject o = c.deepCopy();
            o.remove("routeId");
            out.add(o);
        }
        return answer(true, "查询成功", out);
    }

    /**
     * Collects a line (type "2": routeId, routeName, direction and its first/last stop and time) or a
     * transfer plan (type "3": the plan's fields as sent, kept as its details).
     */
    private Object collect(Req r) {
        String uid = s(api.user(r, true), "userId");
        String city = r.need("cityCode"), type = r.str("type", "2");
        JsonObject details;
        String routeId = "";
        if ("2".equals(type)) {
            routeId = r.need("routeId");
            String rid = routeId;
            if (!db.where("routeCollections", c -> uid.equals(s(c, "userId")) && rid.equals(s(c, "routeId"))).isEmpty()) {
                return answer(false, "该线路已收藏", null);
            }
            JsonObject line = db.find("lines", "routeId", routeId);
            JsonObject rc = obj("routeId", routeId, "routeName", r.str("routeName", line == null ? "" : s(line, "routeName")),
                    "direction", r.str("direction", "0"), "starStation", r.str("startStation", r.str("starStation", "")),
                    "endStation", r.str("endStation", ""), "starTime", r.str("startTime", r.str("starTime", line == null ? "" : s(line, "firstTime"))),
                    "endTime", r.str("endTime", line == null ? "" : s(line, "lastTime")), "cityCode", city);
            details = obj("transferRoute", obj("type", "2", "routeCollection", rc));
        } else {
            details = obj("transferRoute", transferPlan(r, type));
        }
        int id = Integer.parseInt(db.nextId());
        db.insert("routeCollections", obj("id", id, "userId", uid, "type", type, "cityCode", city, "routeId", routeId,
                "createOn", Store.now(), "collectionDetails", details.toString()));
        return answer(true, "收藏成功", obj("id", id));
    }

    /** A line of a plan: the line, its direction and its stop numbers from/to the given platforms. */
    private JsonObject planLeg(String routeId, String dir, String from, String to) {
        JsonObject line = db.find("lines", "routeId", routeId);
        if (line == null) throw ApiError.fail("线路不存在: " + routeId);
        int d = "1".equals(dir) ? 1 : 0, a = 0, b = 0;
        for (JsonObject at : db.path(routeId, d)) {
            if (s(at, "stationId").equals(from)) a = i(at, "stationNo");
            if (s(at, "stationId").equals(to)) b = i(at, "stationNo");
        }
        if (a == 0 || b <= a) throw ApiError.fail("换乘方案的站点不在线路上: " + routeId);
        return obj("routeId", routeId, "routeName", s(line, "routeName"), "direction", String.valueOf(d),
                "price", money(d(line, "price")), "cityCode", s(line, "cityCode"), "stations", String.valueOf(b - a));
    }

    private JsonObject planStop(String stationId) {
        JsonObject p = db.platform(stationId);
        if (p == null) throw ApiError.fail("站点不存在: " + stationId);
        return obj("stationId", stationId, "name", s(p, "name"), "lat", d(p, "lat"), "lng", d(p, "lng"));
    }

    /** A transfer plan (type 3) from its lines and platforms: board, transfer, alight. */
    private JsonObject transferPlan(Req r, String type) {
        JsonObject first = planLeg(r.need("firstRouteId"), r.str("firstDirection", "0"), r.need("firstStationId"), r.need("firstEndStationId"));
        JsonObject second = planLeg(r.need("secondRouteId"), r.str("secondDirection", "0"), r.need("secondStationId"), r.need("secondEndStationId"));
        JsonObject up = planStop(r.need("firstStationId")), change = planStop(r.need("firstEndStationId"));
        JsonObject change2 = planStop(r.need("secondStationId")), down = planStop(r.need("secondEndStationId"));
        JsonObject route = obj("type", type, "startName", r.str("startName", s(up, "name")), "endName", r.str("endName", s(down, "name")),
                "startLatitude", r.str("startLatitude", ""), "startLongitude", r.str("startLongitude", ""),
                "endLatitude", r.str("endLatitude", ""), "endLongitude", r.str("endLongitude", ""),
                "firstRoute", first, "secondRoute", second, "upStation", up, "downStation", down,
                "firstStation", change, "secondStation", change2,
                "firstStationName", s(up, "name"), "secondStationName", s(change2, "name"),
                "firstStations", s(first, "stations"), "secondStations", s(second, "stations"),
                "firstDistance", String.valueOf(Math.round(Store.meters(obj("lat", r.dbl("startLatitude", d(up, "lat")), "lng", r.dbl("startLongitude", d(up, "lng"))), up))),
                "secondDistance", String.valueOf(Math.round(Store.meters(change, change2))),
                "thirdDistance", String.valueOf(Math.round(Store.meters(down, obj("lat", r.dbl("endLatitude", d(down, "lat")), "lng", r.dbl("endLongitude", d(down, "lng")))))));
        return route;
    }

    /** Removes a collection: type "1"/"2" by the line's routeId, else by the collection id. */
    private Object uncollect(Req r) {
        String uid = s(api.user(r, true), "userId");
        String type = r.str("type", "3"), route = r.str("routeId", ""), id = r.str("id", "");
        List<JsonObject> gone = ("1".equals(type) || "2".equals(type)) && !route.isEmpty()
                ? db.where("routeCollections", c -> uid.equals(s(c, "userId")) && route.equals(s(c, "routeId")))
                : db.where("routeCollections", c -> uid.equals(s(c, "userId")) && id.equals(s(c, "id")));
        if (gone.isEmpty()) return answer(false, "收藏不存在", null);
        db.table("routeCollections").removeAll(gone);
        return answer(true, "取消收藏成功", null);
    }

    // ---- help centre --------------------------------------------------------------------------------

    private JsonObject questionRow(JsonObject q) {
        JsonObject t = db.find("helpQuestionTypes", "questionTypeId", s(q, "questionTypeId"));
        return obj("docId", s(q, "docId"), "questionId", s(q, "docId"), "title", s(q, "questionTitle"), "questionTitle", s(q, "questionTitle"),
                "questionTypeId", s(q, "questionTypeId"), "questionTypeName", t == null ? "" : s(t, "questionTypeName"));
    }

    /** The five most read questions. */
    private Object topQuestions(Req r) {
        List<JsonObject> rows = new ArrayList<>(db.table("helpQuestions"));
        rows.sort(Comparator.comparingInt((JsonObject q) -> i(q, "hits")).reversed());
        JsonArray items = new JsonArray();
        for (JsonObject q : rows.subList(0, Math.min(5, rows.size()))) items.add(questionRow(q));
        return obj("items", items, "pageNo", 1, "pageCount", 1, "total", items.size());
    }

    /** The question types under a parent type ("0" = the top level). */
    private Object questionTypes(Req r) {
        String parent = r.str("parentTypeId", "0");
        JsonArray out = new JsonArray();
        for (JsonObject t : db.where("helpQuestionTypes", t -> parent.equals(s(t, "parentTypeId")))) out.add(t.deepCopy());
        return out;
    }

    /** Questions of a type and/or whose title holds a keyword, ten a page (pageNo). */
    private Object questions(Req r) {
        String type = r.str("questionTypeId", ""), key = r.str("keyword", "").trim();
        int page = Math.max(1, r.integer("pageNo", 1));
        if (type.isEmpty() && key.isEmpty()) throw new ApiError(ApiError.BAD_PARAM, "缺少参数: questionTypeId 或 keyword");
        List<JsonObject> rows = db.where("helpQuestions", q -> (type.isEmpty() || type.equals(s(q, "questionTypeId")))
                && (key.isEmpty() || s(q, "questionTitle").contains(key)));
        JsonArray items = new JsonArray();
        for (int k = (page - 1) * PAGE; k < Math.min(rows.size(), page * PAGE); k++) items.add(questionRow(rows.get(k)));
        return obj("items", items, "pageNo", page, "pageCount", Math.max(1, (rows.size() + PAGE - 1) / PAGE), "total", rows.size());
    }

    /** One question with its answer and related questions; reading it counts towards the top five. */
    private Object questionDetail(Req r) {
        JsonObject q = db.find("helpQuestions", "docId", r.need("questionId"));
        if (q == null) throw ApiError.fail("问题不存在");
        q.addProperty("hits", i(q, "hits") + 1);
        JsonObject item = questionRow(q);
        item.addProperty("answerDesc", s(q, "answerDesc"));
        JsonArray links = new JsonArray();
        for (JsonElement l : q.getAsJsonArray("links")) {
            JsonObject o = db.find("helpQuestions", "docId", l.getAsString());
            if (o != null) links.add(obj("docId", s(o, "docId"), "title", s(o, "questionTitle")));
        }
        item.add("linkQuestionList", links);
        return obj("item", item);
    }

    /** The online service desk of a city. */
    private Object serviceDesk(Req r) {
        JsonObject desk = db.find("serviceDesks", "cityCode", r.need("cityCode"));
        if (desk == null) throw ApiError.fail("该城市暂未开通在线客服");
        return s(desk, "serviceId");
    }

    // ---- problem feedback ---------------------------------------------------------------------------

    /** Problem types (parent 0) or the tags under one type. */
    private Object tags(int parent) {
        JsonArray out = new JsonArray();
        for (JsonObject t : db.where("feedbackTags", t -> i(t, "pId") == parent)) {
            out.add(obj("id", i(t, "id"), "desciption", s(t, "name"), "isSelect", false));
        }
        return out;
    }

    /** A problem report with up to three pictures, kept with the app's other feedback. */
    private Object feedback(Req r) {
        JsonObject u = api.user(r, true);
        String comment = r.need("comment");
        JsonObject tag = db.find("feedbackTags", "id", r.str("tagId", ""));
        if (tag == null) throw ApiError.fail("请选择问题类型");
        // "problems" names the chosen tags of the type, joined by commas
        List<String> problems = new ArrayList<>();
        for (String p : r.str("problems", "").split(",")) {
            if (p.isBlank()) continue;
            boolean known = !db.where("feedbackTags", t -> i(t, "pId") == i(tag, "id") && p.trim().equals(s(t, "name"))).isEmpty();
            if (!known) throw ApiError.fail("问题标签不可用: " + p.trim());
            problems.add(p.trim());
        }
        if (r.files.size() > 3) throw ApiError.fail("最多上传3张图片");
        List<String> pictures = new ArrayList<>();
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
            String name = "feedback-" + db.nextId() + ".jpg";
            uploads.put(name, f.getValue());
            pictures.add(r.abs("uploads/" + name));
        }
        String id = db.nextId();
        db.insert("feedbacks", obj("id", Long.parseLong(id), "user_id", Integer.parseInt(s(u, "userId")), "phoneNo", r.str("phoneNo", s(u, "phoneNo")),
                "user_name", r.str("userName", s(u, "userName")), "content", comment, "problems", String.join(",", problems),
                "tag_id", i(tag, "id"), "tag_desciption", s(tag, "name"), "image_url", String.join(",", pictures),
                "mobile_type", r.str("mobileType", ""), "mobile_system_version", r.str("mobileSystemVersion", ""),
                "citycode", r.str("citycode", s(u, "cityCode")), "app_version", r.str("appVersion", ""),
                "create_time", Store.now(), "handle_state", 0));
        return obj("id", Long.parseLong(id));
    }
}
