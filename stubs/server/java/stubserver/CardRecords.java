// Stub server (stand-in for the app's backend): IC cards' records: order delivery, recent transactions and the buyer's documents for review.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.List;

import static stubserver.Store.obj;
import static stubserver.Store.s;

/**
 * Records of the IC cards: a sent card order's delivery (its tracking number third_no and the
 * courier's events kept in icLogistics by orderId, as the courier reports them) and a card's recent
 * transactions (card service, signed; the rides and debits kept in icTrans by cardId, newest first); the
 * documents a card buyer hands in for review (icChecks: text_msg rows {k0 name, k1 value, k2 required} and
 * pic_msg groups), kept under a verify id that the order carries; handed in again for a rejected order
 * (order_id), the order goes back to review (stat 1) with the new verify id.
 */
final class CardRecords {
    private final Api api;
    private final Store db;

    CardRecords(Api api, Store db) {
        this.api = api;
        this.db = db;
    }

    void register() {
        api.on("api/icOrder/logistics", Api.Wrap.ONE, this::logistics);
        api.on("IC/ICCard/QueryRecentTransactions", Api.Wrap.RAW, r -> api.signed(r, this::transactions));
        api.on("api/IcProduct/saveCheckMsg", Api.Wrap.ONE, this::saveCheck);
        api.on("api/IcProduct/viewCheckMsg", Api.Wrap.ONE, this::viewCheck);
    }

    private Object logistics(Req r) {
        String id = r.need("id");
        JsonObject o = db.find("icOrders", "id", id);
        JsonObject u = api.user(r, false);
        if (o == null || (u != null && !s(u, "userId").equals(s(o, "user_id")))) throw ApiError.fail("订单不存在");
        if (s(o, "third_no") == null) throw ApiError.fail("订单尚未发货");
        List<JsonObject> events = db.where("icLogistics", e -> id.equals(s(e, "orderId")));
        JsonArray mail = new JsonArray();
        for (JsonObject e : events) mail.add(obj("state", s(e, "state"), "stateStr", s(e, "stateStr"), "operation", s(e, "operation"), "time", s(e, "time")));
        JsonObject out = obj("third_no", s(o, "third_no"));
        out.add("list", events.isEmpty() ? JsonNull.INSTANCE : obj("logistics", obj("mailInfos", mail)));
        return out;
    }

    private Object transactions(Req r) {
        JsonObject data = r.obj("data");
        String cardId = data == null ? null : s(data, "cardId");
        JsonObject out = obj("code", 0, "msg", "成功");
        if (cardId == null || db.find("icCards", "cardId", cardId) == null) {
            out.addProperty("code", 1);
            out.addProperty("msg", "卡号不存在");
            return out;
        }
        List<JsonObject> rows = db.where("icTrans", t -> cardId.equals(s(t, "cardId")));
        rows.sort((a, b) -> s(b, "TransTime").compareTo(s(a, "TransTime")));
        JsonArray list = new JsonArray();
        for (JsonObject t : rows) list.add(t);
        out.add("data", list);
        return out;
    }

    private Object saveCheck(Req r) {
        JsonObject u = api.user(r, false);
        String id = db.nextId();
        JsonObject c = obj("id", Long.parseLong(id), "user_id", u == null ? null : s(u, "userId"), "create_time", Store.now(), "update_time", Store.now());
        c.add("text_msg", r.json.has("text_msg") ? r.json.get("text_msg") : new JsonArray());
        c.add("pic_msg", r.json.has("pic_msg") ? r.json.get("pic_msg") : new JsonArray());
        db.insert("icChecks", c);
        String orderId = r.str("order_id");
        JsonObject o = orderId == null ? null : db.find("icOrders", "id", orderId);
        if (o != null && "4".equals(s(o, "stat"))) {
            o.addProperty("stat", "1");
            o.addProperty("verify_id", id);
            o.addProperty("is_verify", "1");
            o.addProperty("update_time", Store.now());
        }
        return id;
    }

    private Object viewCheck(Req r) {
        JsonObject c = db.find("icChecks", "id", r.need("verify_id"));
        if (c == null) throw ApiError.fail("审核信息不存在");
        return c;
    }
}
