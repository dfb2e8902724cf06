package com.landario.zuogongjiao.app.ui.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.annual.activity.AnnualReviewRecordActivity;
import com.landario.zuogongjiao.app.ui.annual.activity.SubmitAnnualReviewActivity;
import com.landario.zuogongjiao.app.ui.buycard.activity.AddAddressActivity;
import com.landario.zuogongjiao.app.ui.buycard.activity.ICCardPrepareOrderActivity;
import com.landario.zuogongjiao.app.ui.card.activity.BindICCardActivity;
import com.landario.zuogongjiao.app.ui.card.activity.ICCardListActivity;
import com.landario.zuogongjiao.app.ui.card.activity.IcCardRechargeActivity;
import com.landario.zuogongjiao.app.ui.login.model.UserBean;
import com.landario.zuogongjiao.app.util.MMKVUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * PARKED (src/test/pending/cards): the card jobs, one short walk each, against the stub server.
 * Runs once the data-binding mapper is in the build (JOBS.md); not run yet. The seed's user is
 * 13800138000 (userId 10001); its card 3104000100012345 belongs to 张三 / 130402199001011234.
 */
@RunWith(RobolectricTestRunner.class)
public class CardJobsTest {
    private static StubServer server;
    private static final String CARD = "3104000100012345";

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(0);
        System.setProperty("zgj.server.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void logIn() {
        // the user as the login screen keeps it (UserBean under "user"), with a live session
        String token = server.store.openSession("10001");
        JsonObject u = obj("userId", "10001", "phoneNo", "13800138000", "accessToken", token);
        MMKVUtil.INSTANCE.encodeUser("user", new Gson().fromJson(u, UserBean.class));
    }

    @Test
    public void bindACardNumberAndSeeItListed() {
        Activity bind = Robolectric.buildActivity(BindICCardActivity.class).setup().get();
        type(bind, R.id.etName, "张三");
        type(bind, R.id.etCardNo, CARD);
        type(bind, R.id.etIdNo, "130402199001011234");
        bind.findViewById(R.id.tvSubmit).performClick();
        waitFor(() -> !server.store.where("icBindings", b -> CARD.equals(b.get("cardNo").getAsString())).isEmpty());

        Activity list = Robolectric.buildActivity(ICCardListActivity.class).setup().get();
        waitFor(() -> texts(list.getWindow().getDecorView()).contains(CARD));
    }

    @Test
    public void startARechargeAndSeeItStayUnpaid() {
        server.store.insert("icBindings", obj("id", "9", "userId", "10001", "cardNo", CARD, "idNo", "130402199001011234"));
        Activity recharge = Robolectric.buildActivity(IcCardRechargeActivity.class).setup().get();
        waitFor(() -> texts(recharge.getWindow().getDecorView()).contains(CARD));
        recharge.findViewById(R.id.tvSubmit).performClick();
        // the confirm dialog, then Alipay: the stand-in answers 6001 (not paid)
        waitFor(() -> click(recharge.getWindow().getDecorView(), "确认支付"));
        waitFor(() -> !server.store.table("icRecharges").isEmpty());
        assertEquals("0", server.store.table("icRecharges").get(0).get("stat").getAsString());
        assertTrue(!texts(recharge.getWindow().getDecorView()).contains("充值成功"));
    }

    @Test
    public void addAnAddressAndPlaceACardOrder() {
        Activity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        type(add, R.id.etName, "张三");
        type(add, R.id.etPhone, "13800138000");
        type(add, R.id.etAddress, "人民路1号");
        // the region: first of each level in the picker
        add.findViewById(R.id.llArea).performClick();
        for (int level = 0; level < 3; level++) {
            waitFor(() -> clickFirstRegion(add));
        }
        add.findViewById(R.id.tvSave).performClick();
        waitFor(() -> !server.store.table("addresses").isEmpty());

        Intent order = new Intent().putExtra("id", server.store.table("icProducts").get(0).get("id").getAsString());
        Activity prepare = Robolectric.buildActivity(ICCardPrepareOrderActivity.class, order).setup().get();
        waitFor(() -> texts(prepare.getWindow().getDecorView()).contains("人民路1号")
                || texts(prepare.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("人民路1号")));
        prepare.findViewById(R.id.tvPay).performClick();
        waitFor(() -> !server.store.table("icOrders").isEmpty());
        assertEquals("0", server.store.table("icOrders").get(0).get("stat").getAsString());
    }

    @Test
    public void submitAnAnnualReviewAndFindItInTheRecords() {
        server.store.find("icCards", "cardId", CARD).addProperty("faceVerified", "now");
        Intent in = new Intent().putExtra("cardNo", CARD).putExtra("cardType", 1);
        Activity submit = Robolectric.buildActivity(SubmitAnnualReviewActivity.class, in).setup().get();
        waitFor(() -> submit.findViewById(R.id.tvNext).isEnabled());
        submit.findViewById(R.id.tvNext).performClick();
        waitFor(() -> !server.store.table("inspections").isEmpty());

        Activity records = Robolectric.buildActivity(AnnualReviewRecordActivity.class).setup().get();
        waitFor(() -> texts(records.getWindow().getDecorView()).contains("IC卡号：" + CARD));
    }

    // ---- helpers ----------------------------------------------------------------------------

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) o.addProperty((String) kv[k], String.valueOf(kv[k + 1]));
        return o;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static boolean clickFirstRegion(Activity a) {
        View name = a.getWindow().getDecorView().findViewById(R.id.tvName);
        if (name == null || !name.isShown()) return false;
        ((View) name.getParent()).performClick();
        return true;
    }

    private static boolean click(View root, String text) {
        View v = find(root, text);
        if (v == null) return false;
        v.performClick();
        return true;
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView t && t.isShown()) out.add(t.getText().toString());
        if (view instanceof ViewGroup g) for (int k = 0; k < g.getChildCount(); k++) collect(g.getChildAt(k), out);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView t && t.isShown() && text.contentEquals(t.getText())) return view;
        if (view instanceof ViewGroup g) {
            for (int k = 0; k < g.getChildCount(); k++) {
                View f = find(g.getChildAt(k), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
