// Stub server (stand-in for the app's backend): the Code tab's riding notice and its recharge of the virtual card.
package stubserver;

import com.google.gson.JsonObject;

import static stubserver.Store.i;
import static stubserver.Store.obj;
import static stubserver.Store.s;

/**
 * The Code tab's own zgj routes: its riding notice (the newest platform notice, msgType 1, of the
 * city asked for) and its recharge of the virtual card with a recharge package (an order of the
 * user's wallet, kept unpaid in walletOrders until a payment notice, which none sends here).
 */
final class RideCode {
    private final Api api;
    private final Store db;

    RideCode(Api api, Store db) {
        this.api = api;
        this.db = db;
    }

    void register() {
        api.on("api/msg/getRideingNotice", Api.Wrap.ONE, this::ridingNotice);
        api.on("zgj-vcard-api/api/virtualCard/account/recharge", Api.Wrap.A, this::recharge);
    }

    private Object ridingNotice(Req r) {
        String city = r.need("cityCode");
        JsonObject best = null;
        for (JsonObject m : db.where("messages", m -> city.equals(s(m, "cityCode")) && s(m, "userId") == null && i(m, "msgType") == 1)) {
            if (best == null || s(m, "createTime").compareTo(s(best, "createTime")) > 0) best = m;
        }
        if (best == null) throw ApiError.fail("暂无公告");
        JsonObject c = db.find("cities", "cityCode", city);
        return obj("id", s(best, "id"), "cityCode", city, "cityName", s(c, "cityName"), "content", s(best, "content"),
                "create_time", s(best, "createTime"), "url", s(best, "url"));
    }

    private Object recharge(Req r) {
        JsonObject u = api.user(r, true);
        JsonObject p = db.find("rechargePackages", "packageId", r.need("packageId"));
        if (p == null) throw new ApiError(ApiError.BAD_PARAM, "充值套餐不存在");
        String orderNo = "R" + System.currentTimeMillis() + db.digits(3);
        String uid = s(u, "userId");
        boolean first = db.where("walletOrders", o -> uid.equals(s(o, "userId"))).isEmpty();
        int amount = i(p, "rechargeAmount");
        db.insert("walletOrders", obj("orderNo", orderNo, "userId", uid, "walletId", s(u, "walletId"), "amount", amount,
                "packageId", s(p, "packageId"), "payType", r.str("payType", ""), "state", "0", "createTime", Store.now()));
        String nonce = db.digits(10);
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        return obj("appId", "", "nonceStr", nonce, "packages", "Sign=WXPay", "timeStamp", ts, "paySign", Store.md5(orderNo + nonce + ts),
                "prepayId", orderNo, "partnerid", "", "orderStr", "out_trade_no=" + orderNo + "&total_amount=" + amount, "appFirstRecharge", first);
    }
}
