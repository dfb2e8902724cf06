// Stub server (stand-in for the app's backend): the older tour screens: tours, travellers, tour orders and their pay requests.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.obj;
import static stubserver.Store.s;

/**
 * The older tour screens (module/find/swimaround, ".../ebus-custom//..." URLs, answers
 * {success, statusCode, msg, obj}): the city's tours (table travelArounds, seeded from find.json),
 * one tour, the user's travellers (kept, changed, deleted), a tour order (tickets held, unpaid
 * until a payment notice, which none comes here), its detail and state, its pay request, and the
 * wallet balance shown beside the balance pay way.
 */
final class FindTours {
    private final Api api;
    private final Store db;

    FindTours(Api api, Store db) {
        this.api = api;
        this.db = db;
    }

    void register() {
        api.on("travelAround/list", Api.Wrap.RAW, this::list);
        api.on("travelAround/detail", Api.Wrap.RAW, this::detail);
        api.on("neighbouringTour/find", Api.Wrap.RAW, this::travellers);
        api.on("neighbouringTour/additionOrRevision", Api.Wrap.RAW, this::saveTraveller);
        api.on("neighbouringTour/deletion", Api.Wrap.RAW, this::deleteTraveller);
        api.on("order/travel/create", Api.Wrap.RAW, this::createOrder);
        api.on("order/travel/detail", Api.Wrap.RAW, this::orderDetail);
        api.on("order/payOrder", Api.Wrap.RAW, this::payOrder);
        api.on("order/queryOrderStatus", Api.Wrap.RAW, this::orderStatus);
        api.on("wallet/balance", Api.Wrap.RAW, this::balance);
    }

    private static JsonObject ok(JsonElement o) {
        JsonObject out = obj("success", true, "statusCode", "200", "msg", "操作成功");
        out.add("obj", o);
        return out;
    }

    private static JsonObject fail(String msg) {
        return obj("success", false, "statusCode", "500", "msg", msg);
    }

    private JsonObject userOf(Req r, String field) {
        String id = r.str(field, "");
        return id.isEmpty() ? null : db.find("users", "userId", id);
    }

    private Object list(Req r) {
        String city = r.str("cityCode", "");
        JsonArray out = new JsonArray();
        for (JsonObject t : db.table("travelArounds")) if (city.equals(s(t, "cityCode"))) out.add(t.deepCopy());
        return ok(out);
    }

    private Object detail(Req r) {
        JsonObject t = db.find("travelArounds", "id", r.str("id", ""));
        if (t == null) return fail("活动不存在");
        JsonObject o = t.deepCopy();
        if (!o.has("travelAroundRouteList")) o.add("travelAroundRouteList", new JsonArray());
        return ok(o);
    }

    private Object travellers(Req r) {
        JsonObject u = userOf(r, "userid");
        if (u == null) return fail("请先登录");
        JsonArray out = new JsonArray();
        for (JsonObject t : db.where("travellers", t -> s(u, "userId").equals(s(t, "userId")))) out.add(t.deepCopy());
        return ok(out);
    }

    /** A new traveller (empty id) or a change to one of the user's own. */
    private Object saveTraveller(Req r) {
        JsonObject u = userOf(r, "userId");
        if (u == null) return fail("请先登录");
        String name = r.str("name", "").trim(), card = r.str("idcardNo", "").trim(), phone = r.str("phoneNo", "").trim();
        if (name.isEmpty() || card.isEmpty() || phone.isEmpty()) return fail("旅客信息不完整");
        String uid = s(u, "userId"), id = r.str("id", "");
        if (!db.where("travellers", t -> uid.equals(s(t, "userId")) && card.equalsIgnoreCase(s(t, "idcardNo")) && !id.equals(s(t, "id"))).isEmpty()) {
            return fail("该身份证号已添加");
        }
        JsonObject t;
        if (id.isEmpty()) {
            t = db.insert("travellers", obj("id", "P" + db.nextId(), "userId", uid, "cityCode", r.str("cityCode", "")));
        } else {
            t = db.find("travellers", "id", id);
            if (t == null || !uid.equals(s(t, "userId"))) return fail("旅客不存在");
        }
        t.addProperty("name", name);
        t.addProperty("idcardNo", card);
        t.addProperty("phoneNo", phone);
        return ok(t.deepCopy());
    }

    private Object deleteTraveller(Req r) {
        JsonObject t = db.find("travellers", "id", r.str("id", ""));
        if (t == null) return fail("旅客不存在");
        db.table("travellers").remove(t);
        return ok(obj("id", s(t, "id")));
    }

    private static long millis(JsonObject t, String f) {
        try {
            return Long.parseLong(s(t, f));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * An order of ticketNum tickets of a tour for a trip date within its validity (not past), one
     * of the user's own travellers a ticket; the tickets are held (taken from those left).
     */
    private Object createOrder(Req r) {
        JsonObject u = userOf(r, "userId");
        if (u == null) return fail("请先登录");
        JsonObject t = db.find("travelArounds", "id", r.str("travelAroundId", ""));
        if (t == null) return fail("活动不存在");
        int num;
        try {
            num = Integer.parseInt(r.str("ticketNum", "0"));
        } catch (NumberFormatException e) {
            num = 0;
        }
        if (num <= 0) return fail("购买数量错误");
        int left = Integer.parseInt(s(t, "ticketNum"));
        if (num > left) return fail("票数不足");
        LocalDate day;
        try {
            day = LocalDate.parse(r.str("tripDate", ""));
        } catch (RuntimeException e) {
            return fail("请选择出行日期");
        }
        ZoneId zone = Store.ZONE;
        long dayStart = day.atStartOfDay(zone).toInstant().toEpochMilli();
        if (day.isBefore(LocalDate.now(zone)) || dayStart < day(millis(t, "startValidPeriod")) || dayStart > millis(t, "endValidPeriod")) {
            return fail("出行日期不在活动有效期内");
        }
        String uid = s(u, "userId");
        List<JsonObject> people = new ArrayList<>();
        for (String id : r.str("travellerIds", "").split(",")) {
            JsonObject p = db.find("travellers", "id", id.trim());
            if (p == null || !uid.equals(s(p, "userId"))) return fail("出行人不存在");
            people.add(p);
        }
        if (people.size() != num) return fail("出行人数与购买数量不符");
        t.addProperty("ticketNum", String.valueOf(left - num));
        double price = Double.parseDouble(s(t, "currentPrice"));
        String orderNo = "TA" + System.currentTimeMillis() + db.digits(3);
        JsonArray tourists = new JsonArray();
        for (JsonObject p : people) tourists.add(obj("id", s(p, "id"), "name", s(p, "name"), "cardNo", s(p, "idcardNo"), "phoneNo", s(p, "phoneNo")));
        JsonObject order = obj("orderNo", orderNo, "userId", uid, "userName", s(u, "userName"), "travelAroundId", s(t, "id"),
                "title", s(t, "title"), "location", s(t, "location"), "pics", s(t, "pics"), "cityCode", s(t, "cityCode"),
                "singlePrice", String.format("%.2f", price), "amount", String.format("%.2f", price * num), "ticketNum", String.valueOf(num),
                "tripDate", day.toString(), "payType", r.str("payType", ""), "status", "0",
                "createTime", String.valueOf(System.currentTimeMillis()));
        order.add("touristSettingsList", tourists);
        db.insert("travelOrders", order);
        return ok(obj("orderNum", orderNo, "orderAmount", s(order, "amount"), "createTime", s(order, "createTime"), "isCreated", "1"));
    }

    private static long day(long ms) {
        return java.time.Instant.ofEpochMilli(ms).atZone(Store.ZONE).toLocalDate().atStartOfDay(Store.ZONE).toInstant().toEpochMilli();
    }

    private Object orderDetail(Req r) {
        JsonObject o = db.find("travelOrders", "orderNo", r.str("orderNo", ""));
        if (o == null) return fail("订单不存在");
        return ok(o.deepCopy());
    }

    /**
     * The pay request of an unpaid order (payType 1 Alipay: the order string; 2 WeChat: the
     * request under model.paysign); the order stays unpaid.
     */
    private Object payOrder(Req r) {
        JsonObject o = db.find("travelOrders", "orderNo", r.str("orderNo", ""));
        if (o == null) return fail("订单不存在");
        if (!"0".equals(s(o, "status"))) return fail("订单已支付");
        if (System.currentTimeMillis() - millis(o, "createTime") > 3600_000L) return fail("订单已失效");
        String payType = r.str("payType", "2"), orderNo = s(o, "orderNo");
        o.addProperty("payType", payType);
        if ("1".equals(payType)) {
            // In this stub the Alipay order string holds only out_trade_no, total_amount and
            // subject, unsigned, whereas a string built for the Alipay app SDK also carries the
            // app id, method, biz_content and a signature.
            return ok(obj("paysign", "out_trade_no=" + orderNo + "&total_amount=" + s(o, "amount") + "&subject=" + s(o, "title")));
        }
        String nonce = db.digits(10), ts = String.valueOf(System.currentTimeMillis() / 1000);
        // In this stub appid and partnerid are empty and sign is an MD5 of order number, nonce and
        // timestamp only, whereas a WeChat app pay request names the app and merchant and is
        // signed over its fields with the merchant key.
        JsonObject req = obj("appid", "", "partnerid", "", "prepayid", orderNo, "package", "Sign=WXPay",
                "noncestr", nonce, "timestamp", ts, "sign", Store.md5(orderNo + nonce + ts));
        JsonObject out = ok(obj("paysign", req.toString()));
        out.add("model", obj("paysign", req));
        return out;
    }

    private Object orderStatus(Req r) {
        JsonObject o = db.find("travelOrders", "orderNo", r.str("orderno", ""));
        if (o == null) return obj("success", "false", "msg", "订单不存在", "orderstatus", "");
        return obj("success", "true", "msg", "操作成功", "orderstatus", s(o, "status"));
    }

    private Object balance(Req r) {
        JsonObject u = userOf(r, "userId");
        if (u == null) return fail("请先登录");
        return ok(obj("balance", s(u, "totalBalance")));
    }
}
