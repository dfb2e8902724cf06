// Stub server (stand-in for the app's backend): the older "my bus card" screen: the virtual card's balance and ride code.
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;

import static stubserver.Store.obj;
import static stubserver.ModuleBus.amount;
import static stubserver.Store.s;

/**
 * The older "my bus card" screen (module/find BusCardPrepaidActicity, asked again each minute) and the
 * 坐公交 screen (module ByBusActivity): the
 * user's virtual card (the card of their card account) with its balance, worked out from the card's account (cardAccount:
 * paid recharges and ride refunds add, rides and withdrawals take), and a fresh ride code when the
 * card can ride. The sign-in is checked: the form's key must be an open session of its userId.
 * generateStatus as the screen reads it: 1 ride code made, 2 sign-in not valid, 4 the city has no
 * virtual card, 5 balance too low. Also the card summary of the older 我的 tab.
 */
final class VirtualCardCode {
    private final Api api;
    private final Store db;

    VirtualCardCode(Api api, Store db) {
        this.api = api;
        this.db = db;
    }

    void register() {
        api.on("virtualCard/generateCode", Api.Wrap.RAW, this::generate);
        api.on("api/baseBusCardPersonalization/getUserCard/{userId}/{cityCode}", Api.Wrap.A, this::userCard);
        api.on("api/baseBusCardPersonalization/generateCode", Api.Wrap.RAW, this::rideCode);
    }

    /** The same card and code for the 坐公交 screen (module ByBusActivity), in its envelope: resultCode 1001, the card as model.account; 4007 when the sign-in is not valid. */
    private Object rideCode(Req r) {
        JsonObject o = ((JsonObject) generate(r)).getAsJsonObject("obj");
        if ("2".equals(s(o, "generateStatus"))) return obj("resultCode", 4007, "success", false, "errMsg", "登录超时，请重新登录");
        JsonObject model = obj("generateStatus", s(o, "generateStatus"), "virtualCardCode", s(o, "virtualCardCode"));
        if (o.has("virtualCardAccount")) model.add("account", o.get("virtualCardAccount"));
        JsonObject out = obj("resultCode", 1001, "success", true, "resultMsg", "操作成功");
        out.add("model", model);
        return out;
    }

    private Object generate(Req r) {
        String user = r.str("userId", ""), city = r.str("cityCode", ""), key = r.str("key", "");
        if (user.isEmpty() || !user.equals(db.sessions.get(key))) return answer("2", null, null);
        JsonObject c = db.find("cities", "cityCode", city);
        if (c == null || Store.i(c, "is_enable") != 1) return answer("4", null, null);
        JsonObject card = card(user);
        if (card == null) return answer("4", null, null);
        String cardNo = s(card, "cardNo");
        double balance = card.get("balance").getAsDouble();
        JsonObject account = obj("cardNo", cardNo, "balance", String.format("%.2f", balance), "cardIntroduction", "", "pics", "");
        if (balance <= 0) return answer("5", account, null);
        // the ride code: card, time and a check sum over both, new at each request
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        String code = cardNo + time + Store.md5(cardNo + time + user).substring(0, 8);
        db.insert("virtualCardCodes", obj("userId", user, "cardNo", cardNo, "code", code, "createTime", Store.now()));
        return answer("1", account, code);
    }

    /**
     * The user's card summary for the older 我的 tab (api/baseBusCardPersonalization/getUserCard/{userId}/{cityCode}):
     * the card of their account in the city and its balance; refused when the user has none there.
     */
    private Object userCard(Req r) {
        String user = r.str("userId", ""), city = r.str("cityCode", "");
        JsonObject u = db.find("users", "userId", user), c = db.find("cities", "cityCode", city), card = card(user);
        if (u == null) throw ApiError.fail("用户不存在");
        if (c == null || card == null) throw ApiError.fail("未开通公交卡");
        card.addProperty("cardName", s(c, "cityName") + "公交卡");
        card.addProperty("cardImg", r.abs("files/buscard.png"));
        card.addProperty("cityCode", city);
        card.addProperty("userName", s(u, "userName"));
        card.addProperty("userImg", s(u, "headImg"));
        return card;
    }

    /** The card of the user's card account and its balance (paid recharges and ride refunds add, rides and withdrawals take), or null. */
    private JsonObject card(String user) {
        List<JsonObject> mine = db.where("cardAccount", a -> user.equals(s(a, "userId")) && s(a, "cardNo") != null);
        if (mine.isEmpty()) return null;
        String cardNo = s(mine.get(0), "cardNo");
        double balance = 0;
        for (JsonObject a : mine) {
            if (!cardNo.equals(s(a, "cardNo"))) continue;
            switch (s(a, "optType")) {
                case "1" -> balance += "1".equals(s(a, "payStatus")) ? amount(a, "amount") : 0;
                case "2", "4" -> balance -= amount(a, "amount");
                case "3" -> balance += amount(a, "refundAmount");
                default -> { }
            }
        }
        return obj("cardNo", cardNo, "balance", Math.round(balance * 100) / 100.0);
    }

    private static JsonObject answer(String status, JsonObject account, String code) {
        JsonObject o = obj("generateStatus", status, "virtualCardCode", code == null ? "" : code);
        if (account != null) o.add("virtualCardAccount", account);
        JsonObject out = obj("success", true, "msg", "");
        out.add("obj", o);
        return out;
    }
}
