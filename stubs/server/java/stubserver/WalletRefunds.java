// Stub server (stand-in for the app's backend): the wallet's refund requests and records.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.obj;
import static stubserver.Store.s;

/**
 * The ride-code wallet's refunds (SanLian, signed): the paid recharge orders of a wallet that can
 * still be refunded (newest first, each up to what is left of the wallet's balance), a refund of
 * them all (orders marked refund-asked, state 3; the balance taken out; one record in
 * walletRefunds, refundState 0 = refunding, refundType 1 = automatic), and the user's records.
 * Before a refund the bus card asks whether the user has an offline application (virtualRefunds)
 * still open, and whether the wallet's balance is "adjusted": more than its paid recharges can give
 * back online, so that only the offline form can refund it.
 */
final class WalletRefunds {
    private final Api api;
    private final Store db;

    WalletRefunds(Api api, Store db) {
        this.api = api;
        this.db = db;
    }

    void register() {
        api.on("wallet/query/availableRechargeOrderList", Api.Wrap.ONE, r -> api.signed(r, this::available));
        api.on("wallet/tran/appRefund", Api.Wrap.ONE, r -> api.signed(r, this::refund));
        api.on("account/queryRefundOrderList", Api.Wrap.ONE, r -> api.signed(r, this::records));
        api.on("account/queryBeingCorpRefundState", Api.Wrap.ONE, r -> api.signed(r, this::offlineOpen));
        api.on("wallet/balance/query/AdjustState", Api.Wrap.ONE, r -> api.signed(r, this::adjusted));
    }

    private Object offlineOpen(Req r) {
        JsonObject data = r.obj("data");
        String id = data == null ? null : s(data, "userId");
        if (id == null || id.isEmpty()) throw new ApiError(ApiError.BAD_PARAM, "缺少参数: data.userId");
        return !db.where("virtualRefunds", v -> id.equals(s(v, "userId")) && "0".equals(s(v, "status"))).isEmpty();
    }

    private Object adjusted(Req r) {
        JsonObject u = wallet(r);
        BigDecimal online = BigDecimal.ZERO;
        for (JsonObject o : refundable(u)) online = online.add(new BigDecimal(s(o, "canRefundAmount")));
        return balance(u).compareTo(online) > 0;
    }

    private JsonObject wallet(Req r) {
        JsonObject data = r.obj("data");
        String w = data == null ? null : s(data, "walletId");
        if (w == null || w.isEmpty()) throw new ApiError(ApiError.BAD_PARAM, "缺少参数: data.walletId");
        JsonObject u = db.find("users", "walletId", w);
        if (u == null) throw ApiError.fail("钱包不存在");
        return u;
    }

    private static BigDecimal balance(JsonObject u) {
        String b = s(u, "totalBalance");
        return b == null || b.isEmpty() ? BigDecimal.ZERO : new BigDecimal(b);
    }

    /** Paid orders of the wallet, newest first, with what each may give back. */
    private List<JsonObject> refundable(JsonObject u) {
        List<JsonObject> paid = new ArrayList<>(db.where("walletOrders",
                o -> s(u, "walletId").equals(s(o, "walletId")) && "1".equals(s(o, "state"))));
        paid.sort((a, b) -> s(b, "createTime").compareTo(s(a, "createTime")));
        BigDecimal left = balance(u);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : paid) {
            if (left.signum() <= 0) break;
            BigDecimal amount = new BigDecimal(s(o, "amount"));
            BigDecimal can = amount.min(left);
            left = left.subtract(can);
            out.add(obj("orderNo", s(o, "orderNo"), "rechargeTime", s(o, "createTime"), "rechargeAmount", amount.toPlainString(),
                    "canRefundAmount", can.setScale(2).toPlainString(), "currentBalance", balance(u).setScale(2).toPlainString()));
        }
        return out;
    }

    private Object available(Req r) {
        List<JsonObject> list = refundable(wallet(r));
        BigDecimal total = BigDecimal.ZERO;
        JsonArray rows = new JsonArray();
        for (JsonObject o : list) {
            total = total.add(new BigDecimal(s(o, "canRefundAmount")));
            rows.add(o);
        }
        JsonObject out = obj("totalCount", String.valueOf(list.size()), "totalAmount", total.setScale(2).toPlainString());
        out.add("orderList", rows);
        return out;
    }

    private Object refund(Req r) {
        JsonObject u = wallet(r);
        List<JsonObject> list = refundable(u);
        if (list.isEmpty()) throw ApiError.fail("暂无可退款的充值订单");
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject o : list) {
            total = total.add(new BigDecimal(s(o, "canRefundAmount")));
            db.find("walletOrders", "orderNo", s(o, "orderNo")).addProperty("state", "3");
        }
        u.addProperty("totalBalance", balance(u).subtract(total).setScale(2).toPlainString());
        db.insert("walletRefunds", obj("userId", s(u, "userId"), "walletId", s(u, "walletId"), "applyTime", Store.now(),
                "refundTime", "", "refundState", "0", "refundType", "1", "refundAmount", total.setScale(2).toPlainString(),
                "mobilePhone", s(u, "phoneNo"), "accountNo", s(u, "accountNo")));
        return true;
    }

    private Object records(Req r) {
        JsonObject data = r.obj("data");
        String id = data == null ? null : s(data, "userId");
        if (id == null || id.isEmpty()) throw new ApiError(ApiError.BAD_PARAM, "缺少参数: data.userId");
        List<JsonObject> rows = new ArrayList<>(db.where("walletRefunds", x -> id.equals(s(x, "userId"))));
        rows.sort((a, b) -> s(b, "applyTime").compareTo(s(a, "applyTime")));
        return rows;
    }
}
