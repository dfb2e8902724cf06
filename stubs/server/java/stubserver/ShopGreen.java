// Stub server (stand-in for the app's backend): green travel, points shop, coupons, messages' details, feedback and chat.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.Store.d;
import static stubserver.Store.i;
import static stubserver.Store.obj;
import static stubserver.Store.s;

/**
 * Green travel, points shop, messages' details, feedback and the chat assistant (routes in
 * {@link Api}'s "green, shop, messages, chat" block). Points are the sum of the user's
 * "pointRecords" (integralModel 1 = 积分, 2 = 绿色积分); an order made with points takes its
 * product's stock and, once paid, spends the points; a refund gives both back. Walks and rides
 * are stored per user and day; feedback is stored as a problem with its comment thread and shows
 * in the user's level-2 messages; chat answers come from the stored "agentAnswers", matched on
 * the words of the question.
 */
public final class ShopGreen {
    /** Points for one day's sign-in. */
    static final int SIGN_POINTS = 10;
    static final String AGENT_FALLBACK = "抱歉，这个问题我还不会回答，您可以换个问法，或拨打客服热线0310-12345。";

    private final Store db;

    ShopGreen(Store db) {
        this.db = db;
    }

    // ---- points -------------------------------------------------------------------------------

    private String uid(Api api, Req r) {
        return s(api.user(r, true), "userId");
    }

    int points(String userId, int model) {
        int sum = 0;
        for (JsonObject p : db.where("pointRecords", x -> userId.equals(s(x, "userId")) && i(x, "integralModel") == model)) {
            sum += "2".equals(s(p, "optType")) ? -i(p, "integral") : i(p, "integral");
        }
        return sum;
    }

    /** Adds (optType 1) or spends (optType 2) points, as one record of the user's history (integralType: the app's code, 1 签到, 6 购买). */
    JsonObject addPoints(JsonObject u, int model, int amount, String optType, String what) {
        String userId = s(u, "userId");
        int now = points(userId, model) + ("2".equals(optType) ? -amount : amount);
        return db.insert("pointRecords", obj("id", db.nextId(), "userId", userId, "phoneNo", s(u, "phoneNo"), "userName", s(u, "userName"),
                "cityCode", s(u, "cityCode"), "integral", amount, "optType", optType, "integralType", what, "integralModel", model,
                "integralStatus", "1", "currentIntegral", String.valueOf(now), "integralTime", Store.now(), "gmtCreate", Store.now()));
    }

    Object pointsCount(Api api, Req r) {
        String id = uid(api, r);
        int zgj = points(id, 1), green = points(id, 2);
        return obj("integralTotal", String.valueOf(zgj + green), "zgjIntegral", String.valueOf(zgj), "greenIntegral", String.valueOf(green));
    }

    Object pointsRecords(Api api, Req r) {
        String id = uid(api, r);
        int opt = r.integer("optType", 3), model = r.integer("integralModel", 1);
        List<JsonObject> rows = db.where("pointRecords", x -> id.equals(s(x, "userId")) && i(x, "integralModel") == model
                && (opt == 3 || String.valueOf(opt).equals(s(x, "optType"))));
        rows.sort(Comparator.comparing((JsonObject x) -> s(x, "integralTime")).thenComparing(x -> Long.parseLong(s(x, "id"))).reversed());
        List<JsonObject> out = new ArrayList<>();
        // spent points are listed as negative amounts
        for (JsonObject x : rows) {
            JsonObject c = x.deepCopy();
            if ("2".equals(s(x, "optType"))) c.addProperty("integral", -i(x, "integral"));
            out.add(c);
        }
        return page(out, r.integer("page", 1), r.integer("pageSize", 10));
    }

    private static JsonObject page(List<JsonObject> rows, int page, int size) {
        JsonArray out = new JsonArray();
        for (int k = (page - 1) * size; k < Math.min(rows.size(), page * size); k++) out.add(rows.get(k).deepCopy());
        JsonObject o = obj("current", String.valueOf(page), "size", String.valueOf(size), "total", String.valueOf(rows.size()),
                "pages", String.valueOf((rows.size() + size - 1) / size), "searchCount", true);
        o.add("orders", new JsonArray());
        o.add("records", out);
        return o;
    }

    Object signStatus(Api api, Req r) {
        String id = uid(api, r), today = LocalDate.now(Store.ZONE).toString();
        return obj("status", !db.where("signs", x -> id.equals(s(x, "userId")) && today.equals(s(x, "day"))).isEmpty());
    }

    /** Signs the user in for today once, worth the configured points; answers the points won. */
    Object sign(Api api, Req r) {
        JsonObject u = api.user(r, true);
        String today = LocalDate.now(Store.ZONE).toString();
        if (!db.where("signs", x -> s(u, "userId").equals(s(x, "userId")) && today.equals(s(x, "day"))).isEmpty()) throw ApiError.fail("今日已签到");
        int won = SIGN_POINTS;
        db.insert("signs", obj("userId", s(u, "userId"), "day", today));
        addPoints(u, 1, won, "1", "1");
        return won;
    }

    /** The points rules page (积分规则) the points screens open: the rules this server applies. */
    Object rulePage() {
        String html = "<html><head><meta charset=\"utf-8\"><title>积分规则</title></head><body><h3>积分规则</h3>"
                + "<p>每日签到一次，得" + SIGN_POINTS + "积分。</p>"
                + "<p>积分可在积分商城兑换商品；订单退款后积分退回。</p></body></html>";
        return new Api.Raw(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    /** Opening a column earns config columnPoints once a day per column (integralType 11 栏目点击). */
    Object columnPoints(Api api, Req r) {
        JsonObject u = api.user(r, true);
        String column = r.need("columnId"), today = LocalDate.now(Store.ZONE).toString();
        int won = i(db.config, "columnPoints");
        if (won <= 0 || !db.where("columnClicks", x -> s(u, "userId").equals(s(x, "userId")) && column.equals(s(x, "columnId"))
                && today.equals(s(x, "day"))).isEmpty()) return false;
        db.insert("columnClicks", obj("userId", s(u, "userId"), "columnId", column, "day", today));
        addPoints(u, 1, won, "1", "11");
        return true;
    }

    // ---- products -----------------------------------------------------------------------------

    /**
     * A product with the shop's defaults filled in: a points product (getType "1" = 积分,
     * productType "2") unless it costs money only, sold by the first merchant, five at most.
     */
    private JsonObject product(String id) {
        JsonObject p = db.find("products", "id", id);
        if (p == null) throw ApiError.fail("商品不存在");
        return withDefaults(p);
    }

    private JsonObject withDefaults(JsonObject p) {
        boolean points = i(p, "points") > 0;
        if (!p.has("getType")) p.addProperty("getType", points ? "1" : "0");
        if (!p.has("productType")) p.addProperty("productType", points ? "2" : "1");
        if (!p.has("merchantId") && !db.table("merchants").isEmpty()) p.addProperty("merchantId", s(db.table("merchants").get(0), "id"));
        if (!p.has("limit")) p.addProperty("limit", 5);
        return p;
    }

    private JsonObject productBean(JsonObject p, Req r) {
        JsonObject m = db.find("merchants", "id", s(p, "merchantId"));
        JsonObject o = obj("id", s(p, "id"), "productName", s(p, "name"), "productPic", r.abs(s(p, "pic")), "picDetail", r.abs(s(p, "pic")),
                "productDetail", s(p, "detail"), "price", d(p, "price"), "points", i(p, "points"), "originPrice", String.valueOf(d(p, "price")),
                "productNum", String.valueOf(i(p, "stock")), "productStat", i(p, "stock") > 0 ? 0 : 1, "getType", s(p, "getType"),
                "productType", s(p, "productType"), "useType", "1", "limited", String.valueOf(i(p, "limit")), "frequency", "1",
                "buyNumOne", i(p, "limit"), "isCheck", i(p, "isCheck"), "canUseCouponNum", 0, "validateDay", 30, "remark", "",
                "merchantId", s(p, "merchantId"), "merchantName", s(m, "name"), "merchantAddress", s(m, "addr"), "merchantTime", s(m, "business_hours"),
                "longitude", m == null ? null : d(m, "longitude"), "latitude", m == null ? null : d(m, "latitude"),
                "createTime", "2024-05-01 08:00:00", "upTime", "2024-05-01 08:00:00");
        List<JsonObject> comments = db.where("comments", c -> s(p, "id").equals(s(c, "productId")));
        if (!comments.isEmpty()) {
            JsonObject c = comments.get(comments.size() - 1);
            o.add("commentMsg", obj("iconImg", "", "starLevel", i(c, "starLevel"), "content", s(c, "content"), "phoneNo", mask(s(c, "phoneNo")),
                    "commentCount", String.valueOf(comments.size())));
        }
        o.add("baseMsgList", p.has("baseMsgList") ? p.get("baseMsgList").deepCopy() : new JsonArray());
        return o;
    }

    private static String mask(String phone) {
        return phone == null || phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    Object products(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject p : db.table("products")) if (i(p, "points") > 0) out.add(productBean(withDefaults(p), r));
        JsonObject o = new JsonObject();
        o.add("result", out);
        return o;
    }

    Object productDetail(Req r) {
        return productBean(product(r.need("id")), r);
    }

    Object productStat(Req r) {
        JsonObject p = product(r.need("productId"));
        return i(p, "stock") > 0 ? 0 : 1;
    }

    Object commentList(Req r) {
        String id = r.need("product_id");
        List<JsonObject> rows = db.where("comments", c -> id.equals(s(c, "productId")));
        rows.sort(Comparator.comparing((JsonObject c) -> s(c, "createTime")).reversed());
        JsonArray out = new JsonArray();
        int page = r.integer("page", 1), size = r.integer("pageSize", 10);
        for (int k = (page - 1) * size; k < Math.min(rows.size(), page * size); k++) {
            JsonObject c = rows.get(k);
            out.add(obj("content", s(c, "content"), "createTime", s(c, "createTime"), "iconImg", "", "phoneNo", mask(s(c, "phoneNo")), "starLevel", i(c, "starLevel")));
        }
        JsonObject o = new JsonObject();
        o.add("list", out);
        return o;
    }

    Object merchant(Req r) {
        JsonObject m = db.find("merchants", "id", r.need("merchant"));
        if (m == null) throw ApiError.fail("商户不存在");
        JsonObject o = m.deepCopy();
        JsonArray list = new JsonArray();
        for (JsonObject p : db.table("products")) if (s(m, "id").equals(s(withDefaults(p), "merchantId"))) list.add(productBean(p, r));
        o.add("productList", list);
        o.add("baseMsgList", new JsonArray());
        o.addProperty("merchant_master_image", r.abs(s(m, "merchant_master_image")));
        return o;
    }

    // ---- orders -------------------------------------------------------------------------------

    private JsonObject order(String no) {
        JsonObject o = db.find("shopOrders", "orderNo", no);
        if (o == null) throw ApiError.fail("订单不存在");
        return o;
    }

    /** A new unpaid order for one product: takes the stock now, spends the points when paid. */
    Object createOrder(Api api, Req r) {
        JsonObject u = api.user(r, true);
        JsonObject p = product(r.need("productId"));
        int num = r.integer("productBuyNum", 1);
        if (num < 1) throw new ApiError(ApiError.BAD_PARAM, "参数格式错误: productBuyNum");
        String uid = s(u, "userId");
        JsonObject unpaid = db.where("shopOrders", o -> uid.equals(s(o, "userId")) && "1".equals(s(o, "stat"))).stream().findFirst().orElse(null);
        if (unpaid != null) {
            JsonObject b = createBean(unpaid, r);
            b.addProperty("having", true);
            return b;
        }
        if (i(p, "stock") < num) throw ApiError.fail("商品库存不足");
        int model = "1".equals(s(p, "getType")) ? 1 : 2;
        if (points(uid, model) < i(p, "points") * num) throw ApiError.fail("积分不足");
        String cid = r.str("couponId", "");
        JsonObject coupon = cid.isEmpty() ? null : orderCoupons(uid, p, num).stream().filter(x -> cid.equals(s(x, "id"))).findFirst()
                .orElseThrow(() -> ApiError.fail("优惠券不可用"));
        double save = coupon == null ? 0 : Math.min(d(p, "price") * num, d(coupon, "amount"));
        if (coupon != null) {
            coupon.addProperty("status", 1);
            coupon.addProperty("usedTime", Store.now());
        }
        p.addProperty("stock", i(p, "stock") - num);
        JsonObject m = db.find("merchants", "id", s(p, "merchantId"));
        String no = "SO" + System.currentTimeMillis() + db.digits(3);
        JsonElement checks = r.json.get("checkMsg");
        JsonObject o = db.insert("shopOrders", obj("id", db.nextId(), "orderNo", no, "userId", uid, "phoneNo", s(u, "phoneNo"),
                "productId", s(p, "id"), "productName", s(p, "name"), "productPic", s(p, "pic"), "productType", s(p, "productType"),
                "productDetail", s(p, "detail"), "getType", s(p, "getType"),
                "orderType", "1".equals(s(p, "productType")) ? "1" : "1".equals(s(p, "getType")) ? "2" : "3",
                "buyNum", num, "price", d(p, "price") * num - save, "couponId", cid, "savePrice", save, "integral", i(p, "points") * num, "integralByOne", i(p, "points"),
                "priceByOne", d(p, "price"), "integralModel", model, "merchantId", s(p, "merchantId"), "merchantName", s(m, "name"),
                "merchantPhone", s(m, "phone"), "addr", s(m, "addr"), "remark", r.str("remark", ""), "stat", "1", "payType", "",
                "createTime", Store.now(), "verifyCode", db.digits(8)));
        o.add("checkMsg", checks != null ? checks : new JsonArray());
        return createBean(o, r);
    }

    private JsonObject createBean(JsonObject o, Req r) {
        JsonObject b = obj("productName", s(o, "productName"), "merchantName", s(o, "merchantName"), "price", String.valueOf(d(o, "priceByOne")),
                "buyNum", i(o, "buyNum"), "having", false, "getType", s(o, "getType"), "remark", s(o, "remark"), "productPic", r.abs(s(o, "productPic")),
                "createTime", s(o, "createTime"), "points", String.valueOf(i(o, "integral")), "orderNo", s(o, "orderNo"),
                "totalPrice", String.valueOf(d(o, "price")));
        b.add("checkMsg", new JsonArray());
        return b;
    }

    private JsonObject ownOrder(Api api, Req r, String field) {
        JsonObject o = order(r.need(field));
        if (r.header("accessToken") != null && !s(api.user(r, true), "userId").equals(s(o, "userId"))) throw ApiError.fail("订单不存在");
        return o;
    }

    /** Pays an unpaid order with points: the order's points leave the user's balance. */
    Object pointsPay(Api api, Req r) {
        JsonObject o = ownOrder(api, r, "shoppingOrderNo");
        if (!"1".equals(s(o, "stat"))) throw ApiError.fail("订单状态已变更");
        if (d(o, "price") > 0) throw ApiError.fail("该订单需在线支付");
        JsonObject u = db.find("users", "userId", s(o, "userId"));
        int model = i(o, "integralModel");
        if (points(s(u, "userId"), model) < i(o, "integral")) throw ApiError.fail("积分不足");
        if (i(o, "integral") > 0) addPoints(u, model, i(o, "integral"), "2", "6");
        o.addProperty("stat", "2");
        o.addProperty("payType", i(o, "integral") > 0 ? "3" : "6");
        o.addProperty("payTime", Store.now());
        return true;
    }

    /** Online payment needs the payment SDKs, which answer unpaid: the order stays unpaid. */
    Object wxPay(Api api, Req r) {
        JsonObject o = ownOrder(api, r, "shoppingOrderNo");
        if (!"1".equals(s(o, "stat"))) throw ApiError.fail("订单状态已变更");
        // The answer only looks like WeChat Pay app parameters. The appid and partnerid are fixed,
        // the prepayid is built from the order number, and the sign is just the MD5 of the order
        // number. WeChat Pay's real parameters come from a prepay order and are signed over all
        // fields with the merchant key. So the SDK cannot pay with these, and the order stays
        // unpaid (stat "1").
        return obj("appid", "wx-stub", "partnerid", "1900000000", "prepayid", "prepay-" + s(o, "orderNo"), "package", "Sign=WXPay",
                "noncestr", db.digits(16), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", Store.md5(s(o, "orderNo")));
    }

    Object aliPay(Api api, Req r) {
        JsonObject o = ownOrder(api, r, "shoppingOrderNo");
        if (!"1".equals(s(o, "stat"))) throw ApiError.fail("订单状态已变更");
        // This order string carries only a stub app_id, the order number and the amount. An Alipay
        // app-payment order string also carries the method, biz_content and a signature. Without
        // them the Alipay SDK cannot pay it, so the order stays unpaid here too.
        return "app_id=stub&out_trade_no=" + s(o, "orderNo") + "&total_amount=" + d(o, "price");
    }

    /** Cancels an unpaid order and puts its stock back. */
    Object cancel(Api api, Req r) {
        JsonObject o = ownOrder(api, r, "shoppingOrderNo");
        if (!"1".equals(s(o, "stat"))) throw ApiError.fail("订单状态已变更");
        JsonObject p = db.find("products", "id", s(o, "productId"));
        if (p != null) p.addProperty("stock", i(p, "stock") + i(o, "buyNum"));
        o.addProperty("stat", "8");
        return true;
    }

    private JsonObject record(JsonObject o, Req r) {
        JsonObject p = db.find("products", "id", s(o, "productId"));
        return obj("id", s(o, "id"), "orderNo", s(o, "orderNo"), "shoppingOrder", s(o, "orderNo"), "createTime", s(o, "createTime"),
                "integral", i(o, "integral"), "merchantName", s(o, "merchantName"), "orderType", s(o, "orderType"), "phoneNo", s(o, "phoneNo"),
                "price", d(o, "price"), "productId", s(o, "productId"), "productName", s(o, "productName"), "productPic", r.abs(s(o, "productPic")),
                "productType", s(o, "productType"), "stat", s(o, "stat"), "userId", s(o, "userId"), "verifier", s(o, "verifier"),
                "getType", s(o, "getType"), "productStat", p != null && i(p, "stock") > 0 ? 0 : 1, "realPrice", String.valueOf(d(o, "price")), "savePrice", "0");
    }

    /** status 0 all, 1 to use, 2 used/evaluated, 3 refunded. */
    Object orders(Api api, Req r) {
        String uid = uid(api, r);
        int status = r.integer("status", 0);
        List<String> want = switch (status) {
            case 1 -> List.of("2", "3");
            case 2 -> List.of("4", "5");
            case 3 -> List.of("6");
            default -> List.of();
        };
        List<JsonObject> rows = db.where("shopOrders", o -> uid.equals(s(o, "userId")) && (want.isEmpty() || want.contains(s(o, "stat"))));
        rows.sort(Comparator.comparing((JsonObject o) -> s(o, "createTime")).thenComparing(o -> s(o, "orderNo")).reversed());
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject o : rows) beans.add(record(o, r));
        return page(beans, r.integer("page", 1), r.integer("pageSize", 10));
    }

    Object unpaid(Api api, Req r) {
        String uid = uid(api, r);
        JsonArray out = new JsonArray();
        for (JsonObject o : db.where("shopOrders", o -> uid.equals(s(o, "userId")) && "1".equals(s(o, "stat")))) out.add(record(o, r));
        return out;
    }

    Object unpaidDetail(Api api, Req r) {
        JsonObject o = ownOrder(api, r, "shoppingOrderNo");
        JsonObject m = db.find("merchants", "id", s(o, "merchantId"));
        JsonObject b = obj("id", s(o, "id"), "shoppingOrder", s(o, "orderNo"), "buyNum", String.valueOf(i(o, "buyNum")), "buyNumOne", "1",
                "buyTimes", "0", "buyTimesLimited", "0", "createTime", s(o, "createTime"), "distance", 0.0, "frequency", "1",
                "getType", s(o, "getType"), "integral", String.valueOf(i(o, "integral")), "isCheck", "0", "latitude", m == null ? null : d(m, "latitude"),
                "longitude", m == null ? null : d(m, "longitude"), "business_hours", s(m, "business_hours"), "limited", "0",
                "merchantAddress", s(m, "addr"), "merchantId", s(o, "merchantId"), "merchantName", s(o, "merchantName"), "merchantTime", s(m, "business_hours"),
                "payType", s(o, "payType"), "phoneNo", s(o, "phoneNo"), "merchantPhone", s(o, "merchantPhone"), "picDetail", r.abs(s(o, "productPic")),
                "points", i(o, "integral"), "price", d(o, "price"), "realPrice", String.valueOf(d(o, "price")), "productDetail", s(o, "productDetail"),
                "productName", s(o, "productName"), "productNum", "0", "productPic", r.abs(s(o, "productPic")), "productStat", "0",
                "productType", s(o, "productType"), "remark", s(o, "remark"), "orderRemark", s(o, "remark"), "seconds", String.valueOf(secondsLeft(o)),
                "stat", s(o, "stat"), "updateTime", s(o, "createTime"), "useType", "1", "validateDay", 30, "validateEndTime", "", "validateStartTime", "",
                "savePrice", "0", "realPriceByOne", String.valueOf(d(o, "priceByOne")), "integralByOne", String.valueOf(i(o, "integralByOne")));
        b.add("baseMsg", JsonNull.INSTANCE);
        b.add("baseMsgId", JsonNull.INSTANCE);
        b.add("commentMsg", JsonNull.INSTANCE);
        b.add("originPrice", JsonNull.INSTANCE);
        return b;
    }

    private static long secondsLeft(JsonObject o) {
        java.time.LocalDateTime made = java.time.LocalDateTime.parse(s(o, "createTime").replace(' ', 'T'));
        return Math.max(0, 15 * 60 - java.time.Duration.between(made, java.time.LocalDateTime.now(Store.ZONE)).getSeconds());
    }

    Object checkMsg(Api api, Req r) {
        JsonElement c = ownOrder(api, r, "shoppingOrderNo").get("checkMsg");
        return c == null ? new JsonArray() : c;
    }

    Object orderDetail(Api api, Req r) {
        JsonObject o = ownOrder(api, r, "orderNo");
        JsonObject m = db.find("merchants", "id", s(o, "merchantId"));
        JsonObject p = db.find("products", "id", s(o, "productId"));
        return obj("id", s(o, "id"), "orderNo", s(o, "orderNo"), "realPrice", String.valueOf(d(o, "price")), "addr", s(o, "addr"), "cardUseNum", 0,
                "createTime", s(o, "createTime"), "distance", "", "getType", s(o, "getType"), "integral", i(o, "integral"), "merchantId", s(o, "merchantId"),
                "merchantName", s(o, "merchantName"), "merchantPhone", s(o, "merchantPhone"), "orderType", s(o, "orderType"), "payType", s(o, "payType"),
                "phoneNo", s(o, "phoneNo"), "price", d(o, "price"), "productDetail", s(o, "productDetail"), "productId", s(o, "productId"),
                "productName", s(o, "productName"), "productPic", r.abs(s(o, "productPic")), "productType", s(o, "productType"), "stat", s(o, "stat"),
                "userId", s(o, "userId"), "verificationTime", s(o, "verificationTime"), "expires", "", "remark", s(o, "remark"), "verifier", s(o, "verifier"),
                "verifyCode", s(o, "verifyCode"), "frequency", 1, "payTime", s(o, "payTime"), "refundTime", s(o, "refundTime"), "validateDay", 30,
                "validateStartTime", s(o, "payTime"), "validateEndTime", "", "businessHours", s(m, "business_hours"),
                "longitude", m == null ? null : d(m, "longitude"), "latitude", m == null ? null : d(m, "latitude"),
                "productStat", p != null && i(p, "stock") > 0 ? 0 : 1, "orderRemark", s(o, "remark"), "buyNum", String.valueOf(i(o, "buyNum")),
                "savePrice", "0", "realPriceByOne", String.valueOf(d(o, "priceByOne")), "integralByOne", String.valueOf(i(o, "integralByOne")));
    }

    /** Refunds a paid, unused order: points and stock go back, the order becomes "已退款". */
    Object refund(Api api, Req r) {
        JsonObject o = ownOrder(api, r, "orderNo");
        if (!"2".equals(s(o, "stat"))) throw ApiError.fail("该订单不可退款");
        JsonObject u = db.find("users", "userId", s(o, "userId"));
        if (i(o, "integral") > 0) addPoints(u, i(o, "integralModel"), i(o, "integral"), "1", "退款" + s(o, "productName"));
        JsonObject p = db.find("products", "id", s(o, "productId"));
        if (p != null) p.addProperty("stock", i(p, "stock") + i(o, "buyNum"));
        o.addProperty("stat", "6");
        o.addProperty("refundTime", Store.now());
        o.addProperty("refundNo", "RF" + System.currentTimeMillis());
        return true;
    }

    /** refundType as the order was paid: 1 WeChat, 2 Alipay, 3 points only; status 2 once refunded. */
    Object refundDetail(Api api, Req r) {
        JsonObject o = ownOrder(api, r, "orderNo");
        if (s(o, "refundNo") == null) throw ApiError.fail("该订单没有退款");
        return obj("applyRefundTime", s(o, "refundTime"), "createTime", s(o, "createTime"), "getType", s(o, "getType"), "id", s(o, "id"),
                "integral", (double) i(o, "integral"), "orderNo", s(o, "orderNo"), "price", d(o, "price"), "productDetail", s(o, "productDetail"),
                "productId", s(o, "productId"), "productName", s(o, "productName"), "productPic", r.abs(s(o, "productPic")), "productType", s(o, "productType"),
                "refundAmount", String.valueOf(d(o, "price")), "refundNo", s(o, "refundNo"), "refundRemark", "", "refundTime", s(o, "refundTime"),
                "refundType", List.of("1", "4").contains(s(o, "payType")) ? "1" : List.of("2", "5").contains(s(o, "payType")) ? "2" : "3",
                "status", "6".equals(s(o, "stat")) ? "2" : "1", "updateTime", s(o, "refundTime"), "userId", s(o, "userId"));
    }

    /** Evaluates a used order once (stat 4 -> 5); the comment shows on the product. */
    Object evaluate(Api api, Req r) {
        JsonObject o = ownOrder(api, r, "orderNo");
        if (!"4".equals(s(o, "stat"))) throw ApiError.fail("该订单不可评价");
        int star = r.integer("starLevel", 0);
        if (star < 1 || star > 5) throw new ApiError(ApiError.BAD_PARAM, "参数格式错误: starLevel");
        db.insert("comments", obj("id", db.nextId(), "orderNo", s(o, "orderNo"), "orderId", s(o, "id"), "productId", s(o, "productId"),
                "userId", s(o, "userId"), "phoneNo", s(o, "phoneNo"), "content", r.need("content"), "starLevel", star, "createTime", Store.now()));
        o.addProperty("stat", "5");
        return true;
    }

    Object evaluation(Api api, Req r) {
        JsonObject o = ownOrder(api, r, "orderNo");
        JsonObject c = db.find("comments", "orderNo", s(o, "orderNo"));
        if (c == null) throw ApiError.fail("该订单还没有评价");
        return obj("id", s(c, "id"), "content", s(c, "content"), "createTime", s(c, "createTime"), "updateTime", s(c, "createTime"),
                "getType", s(o, "getType"), "orderId", s(o, "id"), "orderNo", s(o, "orderNo"), "phoneNo", s(o, "phoneNo"),
                "productName", s(o, "productName"), "productPic", r.abs(s(o, "productPic")), "starLevel", i(c, "starLevel"), "userId", s(o, "userId"));
    }

    /** The merchant checks the order's code: the order counts as used (the verifier's side). */
    public void verify(String orderNo, String verifier) {
        JsonObject o = order(orderNo);
        if (!"2".equals(s(o, "stat")) && !"3".equals(s(o, "stat"))) throw ApiError.fail("订单状态已变更");
        o.addProperty("stat", "4");
        o.addProperty("verifier", verifier);
        o.addProperty("verificationTime", Store.now());
        // the order screen of the user hears of it over its websocket
        WsFront.push(db, s(o, "userId"), Store.GSON.toJson(obj("code", 200, "msg", "核销成功", "orderNo", orderNo)));
    }

    // ---- coupons and pay settings -------------------------------------------------------------

    /**
     * The list's stat: 1 not yet valid, 2 usable; the history's: 1 used, 4 expired. mold 1 discount, 2 cash,
     * 3 ride ticket, 4 over a minimum; a shop coupon (type 2) applies to productType 2 its merchantId's or 3 its
     * productId's products.
     */
    private JsonObject couponBean(JsonObject c) {
        boolean used = i(c, "status") == 1, expired = s(c, "endTime").compareTo(Store.now()) < 0;
        boolean pending = s(c, "startTime").compareTo(Store.now()) > 0;
        return obj("id", s(c, "id"), "userId", s(c, "userId"), "sendCouponName", s(c, "name"), "couponConfigTitle", s(c, "name"),
                "couponConfigType", s(c, "type"), "updateTime", used ? s(c, "usedTime") : s(c, "startTime"),
                "couponConfigMold", i(c, "mold"), "couponConfigReduceAmount", (float) d(c, "amount"), "couponConfigProductFullPrice", String.valueOf(d(c, "minAmount")),
                "couponConfigInstructions", "满" + d(c, "minAmount") + "元减" + d(c, "amount") + "元", "sendInstructions", s(c, "instructions"),
                "sendGetMsg", s(c, "getMsg"), "startTime", s(c, "startTime"), "endTime", s(c, "endTime"), "createTime", s(c, "startTime"), "getTime", s(c, "startTime"),
                "couponNo", s(c, "id"), "couponConfigFrequency", 1, "couponConfigSurplusFrequency", used ? 0 : 1, "isGet", 1,
                "stat", used ? 1 : expired ? 4 : pending ? 1 : 2, "couponConfigApplyRouteType", i(c, "routeType"), "couponConfigApplyProductType", i(c, "productType"),
                "couponConfigApplyProductId", c.has("productId") ? s(c, "productId") : "", "couponConfigApplyMerchantId", c.has("merchantId") ? s(c, "merchantId") : "");
    }

    /** The user's shop coupons that num of the product may use: unused, in date, for it, the order reaching the minimum. */
    private List<JsonObject> orderCoupons(String uid, JsonObject p, int num) {
        String now = Store.now();
        return db.where("coupons", c -> uid.equals(s(c, "userId")) && i(c, "status") == 0 && "2".equals(s(c, "type"))
                && s(c, "startTime").compareTo(now) <= 0 && s(c, "endTime").compareTo(now) >= 0 && d(p, "price") * num >= d(c, "minAmount")
                && (i(c, "productType") == 3 ? List.of(s(c, "productId").split(",")).contains(s(p, "id"))
                : i(c, "productType") == 2 && List.of(s(c, "merchantId").split(",")).contains(s(p, "merchantId"))));
    }

    Object couponNum(Api api, Req r) {
        return orderCoupons(uid(api, r), product(r.need("productId")), r.integer("num", 1)).size();
    }

    Object orderCouponList(Api api, Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : orderCoupons(uid(api, r), product(r.need("productId")), r.integer("num", 1))) out.add(couponBean(c));
        return out;
    }

    /** The order's price with the coupon: finalPrice = price x num - the coupon's amount, savePrice = that amount. */
    Object couponPrice(Api api, Req r) {
        JsonObject p = product(r.need("productId"));
        int num = r.integer("num", 1);
        String id = r.need("id");
        JsonObject c = orderCoupons(uid(api, r), p, num).stream().filter(x -> id.equals(s(x, "id"))).findFirst()
                .orElseThrow(() -> ApiError.fail("优惠券不可用"));
        double total = d(p, "price") * num, save = Math.min(total, d(c, "amount"));
        return obj("finalPrice", String.valueOf(total - save), "savePrice", String.valueOf(save));
    }

    Object coupons(Api api, Req r, boolean history) {
        String uid = uid(api, r);
        JsonArray out = new JsonArray();
        for (JsonObject c : db.where("coupons", c -> uid.equals(s(c, "userId")))) {
            boolean used = i(c, "status") == 1, over = used || s(c, "endTime").compareTo(Store.now()) < 0;
            // the history asks for one kind: stat 1 used, 2 expired
            int kind = history ? r.integer("stat", 0) : 0;
            if (over == history && (kind == 0 || used == (kind == 1))) out.add(couponBean(c));
        }
        return out;
    }

    Object couponStat(Api api, Req r) {
        JsonObject row = db.find("paySettings", "userId", uid(api, r));
        return obj("isUseCoupon", row != null && Store.b(row, "priorityUse") ? "1" : "0");
    }

    Object priorityUse(Api api, Req r) {
        String uid = uid(api, r);
        JsonObject row = db.find("paySettings", "userId", uid);
        if (row == null) row = db.insert("paySettings", obj("userId", uid, "priorityUse", false));
        row.addProperty("priorityUse", true);
        return true;
    }

    Object nowSetting(Api api, Req r) {
        String uid = uid(api, r);
        JsonObject row = db.find("paySettings", "userId", uid);
        if (row == null) row = db.insert("paySettings", obj("userId", uid, "priorityUse", false));
        row.addProperty("nowSetting", r.need("nowSetting"));
        return true;
    }

    /** The 优先使用乘车券 switch (isUseCoupon 1/0), read back by couponStat. */
    Object couponStatUpdate(Api api, Req r) {
        String uid = uid(api, r);
        JsonObject row = db.find("paySettings", "userId", uid);
        if (row == null) row = db.insert("paySettings", obj("userId", uid, "priorityUse", false));
        row.addProperty("priorityUse", "1".equals(r.need("isUseCoupon")));
        return true;
    }

    /** The user's pay types in their order (settingSort, e.g. "2,1,3"; 1 coupon, 2 balance, 3 mall coupon) and the current one. */
    Object payList(Api api, Req r) {
        JsonObject row = db.find("paySettings", "userId", uid(api, r));
        String sort = row != null && row.has("settingSort") ? s(row, "settingSort") : "1,2,3";
        return obj("settingSort", sort, "nowSetting", row != null && row.has("nowSetting") ? s(row, "nowSetting") : sort.split(",")[0],
                "isUseCoupon", row != null && Store.b(row, "priorityUse") ? "1" : "0");
    }

    Object settingSort(Api api, Req r) {
        String sort = r.need("settingSort");
        if (!sort.matches("[123](,[123])*")) throw ApiError.fail("支付方式不存在");
        String uid = uid(api, r);
        JsonObject row = db.find("paySettings", "userId", uid);
        if (row == null) row = db.insert("paySettings", obj("userId", uid, "priorityUse", false));
        row.addProperty("settingSort", sort);
        return true;
    }

    // ---- green travel -------------------------------------------------------------------------

    private static String today() {
        return LocalDate.now(Store.ZONE).toString();
    }

    /** Stores the day's step count (one row per user and day, the larger count wins) and its green points. */
    Object walkPush(Api api, Req r) {
        JsonObject u = api.user(r, true);
        String uid = s(u, "userId");
        JsonElement data = r.json.get("data");
        JsonArray days = data != null && data.isJsonArray() ? data.getAsJsonArray() : new JsonArray();
        if (data != null && data.isJsonPrimitive()) days = JsonParser.parseString(data.getAsString()).getAsJsonArray();
        if (days.isEmpty() && r.str("walkNum") != null) days.add(obj("walkTime", r.str("walkTime", today()), "walkNum", r.integer("walkNum", 0)));
        for (JsonElement e : days) {
            JsonObject d = e.getAsJsonObject();
            String day = s(d, "walkTime") != null ? s(d, "walkTime") : today();
            int steps = i(d, "walkNum");
            JsonObject row = db.where("walks", x -> uid.equals(s(x, "userId")) && day.equals(s(x, "walkTime"))).stream().findFirst().orElse(null);
            if (row == null) db.insert("walks", obj("userId", uid, "walkTime", day, "walkNum", steps));
            else if (steps > i(row, "walkNum")) row.addProperty("walkNum", steps);
            greenPoints(u, day);
        }
        return true;
    }

    /** Turns the day's walks and rides into green points (13 步行: 1 a 1000 steps, 14 骑行: 1 a 1000 m), adding what the day has not had yet. */
    private void greenPoints(JsonObject u, String day) {
        String uid = s(u, "userId");
        int steps = db.where("walks", x -> uid.equals(s(x, "userId")) && day.equals(s(x, "walkTime"))).stream().mapToInt(x -> i(x, "walkNum")).sum();
        int meters = db.where("greenRides", x -> uid.equals(s(x, "userId")) && day.equals(s(x, "currentDay"))).stream().mapToInt(x -> i(x, "meter")).sum();
        for (String type : new String[]{"13", "14"}) {
            int had = db.where("pointRecords", x -> uid.equals(s(x, "userId")) && i(x, "integralModel") == 2 && type.equals(s(x, "integralType"))
                    && s(x, "integralTime").startsWith(day)).stream().mapToInt(x -> i(x, "integral")).sum();
            int due = ("13".equals(type) ? steps : meters) / 1000 - had;
            if (due <= 0) continue;
            JsonObject p = addPoints(u, 2, due, "1", type);
            if (!day.equals(today())) p.addProperty("integralTime", day + " 23:59:59");
        }
    }

    Object walkRecords(Api api, Req r) {
        String uid = uid(api, r);
        List<JsonObject> rows = db.where("walks", x -> uid.equals(s(x, "userId")));
        rows.sort(Comparator.comparing((JsonObject x) -> s(x, "walkTime")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject x : rows) out.add(obj("userId", Integer.parseInt(uid), "walkTime", s(x, "walkTime"), "walkNum", i(x, "walkNum")));
        return out;
    }

    Object firstWalk(Api api, Req r) {
        JsonObject row = db.find("firstWalks", "userId", uid(api, r));
        return obj("first_walk_time", row == null ? null : s(row, "time"));
    }

    Object saveFirstWalk(Api api, Req r) {
        String uid = uid(api, r);
        if (db.find("firstWalks", "userId", uid) == null) db.insert("firstWalks", obj("userId", uid, "time", Store.now()));
        return true;
    }

    /** type 1 starts a ride, type 2 ends the open one. */
    Object ride(Api api, Req r) {
        String uid = uid(api, r);
        int type = r.integer("type", -1);
        JsonObject open = db.where("greenRides", x -> uid.equals(s(x, "userId")) && s(x, "endTime") == null).stream().findFirst().orElse(null);
        if (type == 1) {
            if (open != null) return true;
            JsonObject ride = obj("id", db.nextId(), "userId", uid, "currentDay", today(), "startTime", Store.now(), "meter", 0);
            ride.add("track", new JsonArray());
            db.insert("greenRides", ride);
            return true;
        }
        if (type == 2) {
            if (open == null) throw ApiError.fail("没有进行中的骑行");
            open.addProperty("endTime", Store.now());
            return true;
        }
        throw new ApiError(ApiError.BAD_PARAM, "参数格式错误: type");
    }

    /** The open ride's distance so far and its track (each push carries the whole track so far). */
    Object ridePush(Api api, Req r) {
        String uid = uid(api, r);
        JsonObject open = db.where("greenRides", x -> uid.equals(s(x, "userId")) && s(x, "endTime") == null).stream().findFirst()
                .orElseThrow(() -> ApiError.fail("没有进行中的骑行"));
        open.addProperty("meter", Math.max(i(open, "meter"), r.integer("meter", 0)));
        JsonElement track = r.json.get("track");
        if (track != null && track.isJsonPrimitive()) track = JsonParser.parseString(track.getAsString());
        if (track != null && track.isJsonArray() && track.getAsJsonArray().size() >= open.getAsJsonArray("track").size()) open.add("track", track);
        greenPoints(api.user(r, true), s(open, "currentDay"));
        return true;
    }

    Object rideMeterToday(Api api, Req r) {
        String uid = uid(api, r), day = today();
        int sum = db.where("greenRides", x -> uid.equals(s(x, "userId")) && day.equals(s(x, "currentDay"))).stream().mapToInt(x -> i(x, "meter")).sum();
        return obj("totalMeter", sum);
    }

    Object rideRecords(Api api, Req r) {
        String uid = uid(api, r);
        Map<String, Integer> days = new java.util.TreeMap<>(Comparator.reverseOrder());
        for (JsonObject x : db.where("greenRides", x -> uid.equals(s(x, "userId")))) days.merge(s(x, "currentDay"), i(x, "meter"), Integer::sum);
        JsonArray out = new JsonArray();
        days.forEach((day, m) -> out.add(obj("userId", Integer.parseInt(uid), "currentDay", day, "totalMeter", m)));
        return out;
    }

    Object rideTracks(Api api, Req r) {
        String uid = uid(api, r), day = r.str("currentDay", today());
        JsonArray out = new JsonArray();
        for (JsonObject x : db.where("greenRides", x -> uid.equals(s(x, "userId")) && day.equals(s(x, "currentDay")))) {
            // the app reads each ride's times of day (HH:mm:ss); an open ride has no end
            JsonObject o = obj("startTime", s(x, "startTime").substring(11), "endTime", s(x, "endTime") == null ? null : s(x, "endTime").substring(11), "meter", i(x, "meter"));
            o.add("track", x.getAsJsonArray("track").deepCopy());
            out.add(o);
        }
        return out;
    }

    /** Green points earned (1 per 1000 steps and 1 per 1000 ride metres, per day: see greenPoints); rank among users this month. */
    Object greenIntegral(Api api, Req r) {
        String uid = uid(api, r);
        LocalDate now = LocalDate.now(Store.ZONE);
        String day = now.toString(), month = day.substring(0, 7);
        LocalDate monday = now.minusDays(now.getDayOfWeek().getValue() - 1L);
        int dayCount = 0, week = 0, monthCount = 0;
        for (JsonObject p : db.where("pointRecords", x -> uid.equals(s(x, "userId")) && i(x, "integralModel") == 2 && "1".equals(s(x, "optType")))) {
            String t = s(p, "integralTime").substring(0, 10);
            if (t.equals(day)) dayCount += i(p, "integral");
            if (!LocalDate.parse(t).isBefore(monday)) week += i(p, "integral");
            if (t.startsWith(month)) monthCount += i(p, "integral");
        }
        int mine = monthCount;
        long better = db.table("users").stream().filter(u -> !uid.equals(s(u, "userId"))).filter(u -> {
            int m = 0;
            for (JsonObject p : db.where("pointRecords", x -> s(u, "userId").equals(s(x, "userId")) && i(x, "integralModel") == 2 && "1".equals(s(x, "optType"))))
                if (s(p, "integralTime").startsWith(month)) m += i(p, "integral");
            return m > mine;
        }).count();
        return obj("dayCount", String.valueOf(dayCount), "weekCount", String.valueOf(week), "monthCount", String.valueOf(monthCount), "monthRank", String.valueOf(better + 1));
    }

    /** Today's tasks: ride the bus by code (9, today's bus rides), walk (10, 1000 steps), cycle (11, 1000 m). */
    Object dailyTasks(Api api, Req r) {
        String uid = uid(api, r), day = today();
        int steps = db.where("walks", x -> uid.equals(s(x, "userId")) && day.equals(s(x, "walkTime"))).stream().mapToInt(x -> i(x, "walkNum")).sum();
        int meters = db.where("greenRides", x -> uid.equals(s(x, "userId")) && day.equals(s(x, "currentDay"))).stream().mapToInt(x -> i(x, "meter")).sum();
        int rides = db.where("rides", x -> uid.equals(s(x, "userId")) && s(x, "lineNo") != null && s(x, "rideTime").startsWith(day)).size();
        JsonArray out = new JsonArray();
        out.add(task(9, rides, 1));
        out.add(task(10, steps, 1000));
        out.add(task(11, meters, 1000));
        return out;
    }

    private static JsonObject task(int type, int current, int total) {
        return obj("type", type, "current", Math.min(current, total), "total", total, "status", current >= total ? 3 : current > 0 ? 2 : 1);
    }

    // ---- messages: notices, feedback ----------------------------------------------------------

    private JsonObject message(String id) {
        JsonObject m = db.find("messages", "id", id);
        if (m == null) throw ApiError.fail("消息不存在");
        return m;
    }

    private void markRead(JsonObject u, JsonObject m) {
        if (u == null) return;
        if (db.where("messageReads", x -> s(u, "userId").equals(s(x, "userId")) && s(m, "id").equals(s(x, "id"))).isEmpty())
            db.insert("messageReads", obj("userId", s(u, "userId"), "id", s(m, "id")));
    }

    /** An announcement or a message addressed to the user; opening it marks it read. */
    Object noticeDetail(Api api, Req r) {
        JsonObject u = api.user(r, false);
        JsonObject m = message(r.need("id"));
        if (s(m, "userId") != null && (u == null || !s(u, "userId").equals(s(m, "userId")))) throw ApiError.fail("消息不存在");
        markRead(u, m);
        JsonObject city = db.find("cities", "cityCode", s(m, "cityCode"));
        return obj("id", (long) d(m, "id"), "title", s(m, "title"), "content", s(m, "content"), "createTime", s(m, "createTime"),
                "create_time", s(m, "createTime"), "cityCode", s(m, "cityCode"), "cityName", s(city, "cityName"), "type", 3, "state", 0,
                "noticeType", String.valueOf(i(m, "msgType")));
    }

    Object feedbackTags(Req r) {
        JsonArray out = new JsonArray();
        int parent = r.integer("pId", 0);
        for (JsonObject t : db.where("feedbackTags", t -> i(t, "pId") == parent)) out.add(obj("id", i(t, "id"), "name", s(t, "name")));
        return out;
    }

    /** Feedback pictures, kept with the account's uploads (served back under uploads/{name}). */
    Object uploads(Req r, Map<String, byte[]> store) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
            String name = "upload-" + db.nextId() + ".jpg";
            db.insert("uploads", obj("name", name, "size", f.getValue().length));
            store.put(name, f.getValue());
            out.add(obj("fileName", name, "filePath", r.abs("uploads/" + name), "suffix", "jpg"));
        }
        if (out.isEmpty()) throw new ApiError(ApiError.BAD_PARAM, "缺少参数: file");
        return out;
    }

    /** A feedback problem: stored, and listed in the user's level-2 messages. */
    Object report(Api api, Req r) {
        JsonObject u = api.user(r, false);
        String userId = u != null ? s(u, "userId") : r.need("user_id");
        String content = r.need("content");
        JsonObject tag = db.find("feedbackTags", "id", r.str("tag_id", ""));
        String id = db.nextId();
        db.insert("feedbacks", obj("id", Long.parseLong(id), "user_id", Integer.parseInt(userId), "phoneNo", s(u, "phoneNo"), "user_name", s(u, "userName"),
                "content", content, "problems", r.str("problems", ""), "tag_id", tag == null ? null : i(tag, "id"),
                "tag_desciption", tag != null ? s(tag, "name") : r.str("tag_desciption", ""), "image_url", r.str("image_url", ""),
                "mobile_type", r.str("mobile_type", ""), "mobile_system_version", r.str("mobile_system_version", ""),
                "citycode", r.str("citycode", ""), "app_version", r.str("app_version", ""), "create_time", Store.now(), "handle_state", 1));
        JsonObject m = obj("id", Long.parseLong(id), "msgType", 2, "level", 2, "cityCode", r.str("citycode", s(u, "cityCode")), "userId", userId,
                "title", "意见反馈", "content", content, "createTime", Store.now(), "url", "", "problemId", id,
                "tag_id", tag == null ? null : i(tag, "id"), "tag_desciption", tag != null ? s(tag, "name") : "");
        db.insert("messages", m);
        markRead(u, m);
        return true;
    }

    Object problemDetail(Api api, Req r) {
        JsonObject u = api.user(r, false);
        JsonObject p = db.find("feedbacks", "id", r.need("problem_id"));
        if (p == null || (u != null && !s(u, "userId").equals(s(p, "user_id")))) throw ApiError.fail("反馈不存在");
        JsonArray comments = new JsonArray();
        for (JsonObject c : db.where("feedbackComments", c -> s(p, "id").equals(s(c, "problem_id")))) {
            if (u != null && i(c, "type") == 2) c.addProperty("read_state", 2);
            comments.add(c.deepCopy());
        }
        JsonObject m = db.find("messages", "problemId", s(p, "id"));
        if (m != null) markRead(u, m);
        JsonObject o = new JsonObject();
        o.add("feedbackProblem", p.deepCopy());
        o.add("feedbackProblemComment", comments);
        o.add("feedbackProblemCommentList", comments);
        return o;
    }

    /** The user's follow-up (type 1) on a feedback. */
    Object reply(Api api, Req r) {
        JsonObject p = db.find("feedbacks", "id", r.need("problem_id"));
        if (p == null) throw ApiError.fail("反馈不存在");
        answer(s(p, "id"), r.need("comment"), r.str("comment_person", ""), 1);
        return true;
    }

    /** Adds a comment to a feedback: type 1 the user's, type 2 the service staff's answer (unread). */
    public void answer(String problemId, String text, String person, int type) {
        JsonObject p = db.find("feedbacks", "id", problemId);
        if (p == null) throw ApiError.fail("反馈不存在");
        db.insert("feedbackComments", obj("id", Long.parseLong(db.nextId()), "problem_id", (long) d(p, "id"), "comment", text,
                "comment_person", person, "create_time", Store.now(), "read_state", type == 2 ? 1 : 2, "type", type, "user_id", i(p, "user_id")));
        if (type == 2) {
            p.addProperty("handle_state", 2);
            JsonObject m = db.find("messages", "problemId", problemId);
            if (m != null) db.table("messageReads").removeIf(x -> s(m, "id").equals(s(x, "id")));
        }
    }

    // ---- chat assistant -----------------------------------------------------------------------

    /** The stored answer whose keywords share the most with the question; "开场白" greets. */
    String answerFor(String question) {
        JsonObject best = null;
        int bestScore = 0;
        for (JsonObject a : db.table("agentAnswers")) {
            int score = 0;
            for (JsonElement k : a.getAsJsonArray("keywords")) if (question.contains(k.getAsString())) score += k.getAsString().length();
            if (score > bestScore) { best = a; bestScore = score; }
        }
        return best != null ? s(best, "answer") : AGENT_FALLBACK;
    }

    Object agentAnswer(Req r) {
        if (!Store.b(db.config, "agentEnabled")) throw ApiError.fail("智能助手未开启");
        String q = r.need("question");
        String chatId = r.str("chatId", "chat-" + db.nextId());
        String answer = answerFor(q);
        db.insert("chatLog", obj("chatId", chatId, "question", q, "answer", answer, "time", Store.now()));
        return obj("agentId", "ydy", "chatId", chatId, "answer", answer, "usage", String.valueOf(answer.length()),
                "finishReason", "stop", "messageId", db.nextId(), "createdTime", Store.now());
    }

    Object recommend(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject a : db.table("agentAnswers")) if (Store.b(a, "recommend")) out.add(obj("val", s(a, "question")));
        JsonObject o = new JsonObject();
        o.add("recommendList", out);
        return o;
    }

    /** The answer as a server-sent event stream: a few characters per "data:" event, then [DONE]. */
    Object sse(Req r) {
        String answer = answerFor(r.need("question"));
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < answer.length(); k += 8) {
            b.append("data: ").append(Store.GSON.toJson(obj("content", answer.substring(k, Math.min(answer.length(), k + 8))))).append("\n\n");
        }
        b.append("data: [DONE]\n\n");
        return new Api.Raw(b.toString().getBytes(StandardCharsets.UTF_8), "text/event-stream; charset=utf-8");
    }
}
