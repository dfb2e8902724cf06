// Stub server (stand-in for the app's backend): the older find-tab screens' news, lost-property notices, service navigation and virtual card account.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.obj;
import static stubserver.Store.s;

/**
 * The older find-tab screens (module/find etc): news pages and the news banner, lost-property
 * notices and the pages of both, the city's service navigation, its driving schools, a virtual bus card's account
 * history and one entry of it. Their data (tables busNews, navigation, driverSchools, cardAccount) comes from
 * stubserver/find.json.
 */
final class FindScreens {
    private final Api api;
    private final Store db;

    FindScreens(Api api, Store db) {
        this.api = api;
        this.db = db;
        try (InputStream in = FindScreens.class.getResourceAsStream("/stubserver/find.json")) {
            if (in == null) return;
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                for (JsonElement row : e.getValue().getAsJsonArray()) db.insert(e.getKey(), row.getAsJsonObject().deepCopy());
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int positive(Req r, String name, int def) {
        try {
            int v = Integer.parseInt(r.str(name, String.valueOf(def)));
            return v > 0 ? v : def;
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_PARAM, "参数格式错误: " + name);
        }
    }

    private List<JsonObject> notices(Req r, String kind) {
        String city = r.str("cityCode");
        if (city == null || city.isEmpty()) throw new ApiError(ApiError.BAD_PARAM, "缺少参数: cityCode");
        List<JsonObject> rows = db.where("busNews", n -> kind.equals(s(n, "kind")) && city.equals(s(n, "cityCode")));
        rows.sort(Comparator.comparing((JsonObject n) -> s(n, "createtime")).reversed());
        return rows;
    }

    private static JsonArray page(Req r, List<JsonObject> rows, int page, int size) {
        JsonArray out = new JsonArray();
        for (int k = (page - 1) * size; k < Math.min(rows.size(), page * size); k++) out.add(notice(r, rows.get(k)));
        return out;
    }

    /** A notice as the lists read it; its page (content_url) as an address on this server, which the app opens as is. */
    private static JsonObject notice(Req r, JsonObject n) {
        return obj("id", s(n, "id"), "title", s(n, "title"), "briefText", s(n, "briefText"),
                "createtime", s(n, "createtime"), "iconUrls", n.get("iconUrls"), "content_url", r.abs(s(n, "content_url")));
    }

    /** The page of a news item or lost-property notice (pages/news/{id}, pages/lost/{id}): its title, time and text. */
    Object noticePage(Req r) {
        JsonObject n = db.find("busNews", "id", r.str("id", ""));
        if (n == null || !r.path.contains("/pages/" + s(n, "kind") + "/")) throw ApiError.fail("页面不存在");
        String html = "<html><head><meta charset=\"utf-8\"><title>" + s(n, "title") + "</title></head><body><h1>" + s(n, "title")
                + "</h1><p>" + s(n, "createtime") + "</p><p>" + s(n, "briefText") + "</p></body></html>";
        return new Api.Raw(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    /**
     * Driving schools of a city by page (page, limit), those taking sign-ups (state) and whose name holds driverSchoolName:
     * records, current, pages, size, total.
     */
    Object drivingSchools(Req r) {
        String city = r.str("cityCode", ""), name = r.str("driverSchoolName", ""), state = r.str("state", "");
        if (city.isEmpty()) throw new ApiError(ApiError.BAD_PARAM, "缺少参数: cityCode");
        List<JsonObject> rows = db.where("driverSchools", d -> city.equals(s(d, "cityCode")) && s(d, "driverSchoolName").contains(name)
                && (state.isEmpty() || state.equals(s(d, "state"))));
        int current = positive(r, "page", 1), size = positive(r, "limit", 10);
        JsonArray records = new JsonArray();
        for (int k = (current - 1) * size; k < Math.min(rows.size(), current * size); k++) records.add(rows.get(k).deepCopy());
        return obj("records", records, "current", current, "pages", Math.max(1, (rows.size() + size - 1) / size), "size", size, "total", rows.size());
    }

    /** News of a city, newest first, by page (current, size): records, current, pages, total. */
    Object newsPage(Req r) {
        List<JsonObject> rows = notices(r, "news");
        int current = positive(r, "current", 1), size = positive(r, "size", 10);
        int pages = Math.max(1, (rows.size() + size - 1) / size);
        return obj("records", page(r, rows, current, size), "current", current, "pages", pages, "total", rows.size());
    }

    /** The news banner: the city's news marked big. */
    Object newsBanner(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject n : notices(r, "news")) if (Store.b(n, "big")) out.add(notice(r, n));
        return out;
    }

    /** Lost-property notices of a city by page (page, rows): rows, nowPage, totalPage. */
    Object lostProperty(Req r) {
        List<JsonObject> rows = notices(r, "lost");
        int page = positive(r, "page", 1), size = positive(r, "rows", 10);
        int total = Math.max(1, (rows.size() + size - 1) / size);
        return obj("rows", page(r, rows, page, size), "nowPage", page, "totalPage", total, "total", rows.size());
    }

    /** The city's service navigation, grouped by title, each group's services by sort. */
    Object navigation(Req r) {
        String city = r.str("cityCode");
        if (city == null || city.isEmpty()) throw new ApiError(ApiError.BAD_PARAM, "缺少参数: cityCode");
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        List<JsonObject> rows = db.where("navigation", n -> city.equals(s(n, "cityCode")));
        rows.sort(Comparator.comparing((JsonObject n) -> s(n, "group")).thenComparing(n -> s(n, "sort")));
        for (JsonObject n : rows) {
            JsonObject item = n.deepCopy();
            item.remove("group");
            groups.computeIfAbsent(s(n, "group"), g -> new JsonArray()).add(item);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) out.add(obj("type", "1", "title", g.getKey(), "serviceList", g.getValue()));
        return out;
    }

    /** The user's card account, newest first: everything and each kind (optType 1-4) on its own. */
    Object cardHistory(Req r) {
        JsonObject u = api.user(r, true);
        String uid = s(u, "userId");
        List<JsonObject> rows = new ArrayList<>(db.where("cardAccount", a -> uid.equals(s(a, "userId"))));
        rows.sort(Comparator.comparing((JsonObject a) -> time(a)).reversed());
        JsonObject model = obj("accountHistoryStatus", "1");
        String[] kinds = {null, "accountDepositHistory", "accountConsumeHistory", "accountRefundHistory", "accountCashHistory"};
        JsonArray all = new JsonArray();
        for (String k : kinds) if (k != null) model.add(k, new JsonArray());
        for (JsonObject a : rows) {
            all.add(a.deepCopy());
            int t = Integer.parseInt(s(a, "optType"));
            if (t >= 1 && t <= 4) model.getAsJsonArray(kinds[t]).add(a.deepCopy());
        }
        model.add("accountHistory", all);
        return model;
    }

    private static String time(JsonObject a) {
        for (String f : new String[]{"payTime", "refundTime", "cashTime"}) if (s(a, f) != null) return s(a, f);
        return "";
    }

    /** One account entry (a ride with its line's end station); a refund also names the ride it refunds (cardExpenseParam). */
    Object cardEntry(Req r) {
        String id = r.str("transactionId");
        if (id == null || id.isEmpty()) throw new ApiError(ApiError.BAD_PARAM, "缺少参数: transactionId");
        JsonObject a = db.find("cardAccount", "transactionId", id);
        if (a == null) throw ApiError.fail("记录不存在");
        JsonObject model = obj("accountDetail", a.deepCopy());
        if (s(a, "endStation") != null) model.addProperty("endstation", s(a, "endStation"));   // a ride: where its bus went
        JsonObject ride = db.find("cardAccount", "transactionId", s(a, "refundOf"));
        if (ride != null) model.add("cardExpenseParam", obj("transactionId", s(ride, "transactionId"), "type", s(ride, "type")));
        return model;
    }

    /**
     * A bus-card recharge order (older recharge sheet, form userId, cardNo, money, payType 1
     * Alipay / 2 WeChat): the user's own card, a positive amount; kept unpaid (state 0) until a
     * payment notice (none comes here). Answers the order and its pay request.
     */
    Object cardRecharge(Req r) {
        JsonObject u = api.user(r, true);
        String uid = s(u, "userId"), cardNo = r.str("cardNo", "");
        boolean own = !db.where("cardAccount", a -> uid.equals(s(a, "userId")) && cardNo.equals(s(a, "cardNo"))).isEmpty()
                || cardNo.equals(s(u, "accountNo"));
        if (!own) return obj("success", false, "msg", "卡号不属于当前用户");
        int money;
        try {
            money = Integer.parseInt(r.str("money", "0"));
        } catch (NumberFormatException e) {
            money = 0;
        }
        if (money <= 0) return obj("success", false, "msg", "充值金额错误");
        String payType = r.str("payType", "2");
        String orderNo = "C" + System.currentTimeMillis() + db.digits(3);
        db.insert("cardRecharges", obj("orderNo", orderNo, "userId", uid, "cardNo", cardNo, "amount", money,
                "payType", payType, "state", "0", "createTime", Store.now()));
        String nonce = db.digits(10), ts = String.valueOf(System.currentTimeMillis() / 1000);
        JsonObject order = obj("orderNo", orderNo);
        if ("1".equals(payType)) {
            order.addProperty("paysign", "out_trade_no=" + orderNo + "&total_amount=" + money + "&subject=公交卡充值");
        } else {
            order.add("paysign", obj("appid", "", "partnerid", "", "prepayid", orderNo, "package", "Sign=WXPay",
                    "noncestr", nonce, "timestamp", ts, "sign", Store.md5(orderNo + nonce + ts)));
        }
        return obj("success", true, "msg", "下单成功", "obj", order);
    }
}
