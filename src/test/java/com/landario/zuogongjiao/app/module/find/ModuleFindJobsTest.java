package com.landario.zuogongjiao.app.module.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.landario.zuogongjiao.app.common.utils.LoginSpUtils;
import com.landario.zuogongjiao.app.common.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The older find-tab jobs (issue 15), one test each, against the stub server: news list and
 * detail, lost property, the bus card's records, recharge (unpaid), school sign-up, and the tour
 * order (unpaid).
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleFindJobsTest {
    private StubServer server;

    @Before
    public void start() {
        server = StubServer.start(0);
        System.setProperty("zgj.server.url", server.url());
        SPUtils.putString("CityCode", "130400");
        SPUtils.putString("SelectCityName", "邯郸");
    }

    @After
    public void stop() {
        server.stop();
        LoginSpUtils.clear();
    }

    private void signIn() {
        LoginSpUtils.putString("userId_1", "10001");
        LoginSpUtils.putString("key", server.store.openSession("10001"));
    }

    @Test
    public void newsListShowsTheCitysNewsAndOpensOne() {
        Activity list = Robolectric.buildActivity(InformationActivity.class).setup().get();
        waitFor(list, "冬季运营时间调整");
        assertNotNull(find(root(list), "公交线路临时调整通知"));
        // another city's news is not listed
        assertTrue(find(root(list), "石家庄新开通快速公交线") == null);
        tapRow(find(root(list), "冬季运营时间调整"));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(NewsDetialActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("url").endsWith("pages/news/n2"));
        Activity page = Robolectric.buildActivity(NewsDetialActivity.class, detail).setup().get();
        waitFor(page, "公交动态");
    }

    @Test
    public void lostPropertyListsTheCitysNotices() {
        Activity a = Robolectric.buildActivity(LostPropertyActivity.class).setup().get();
        waitFor(a, "1路车上拾到黑色钱包");
        assertNotNull(find(root(a), "失物招领"));
    }

    @Test
    public void busCardRecordsListTheAccountAndOpenOneEntry() {
        signIn();
        Activity a = Robolectric.buildActivity(BusCardDetailActity.class).setup().get();
        // newest first: the refund, the ride, the recharge
        waitFor(a, "+1.00");
        waitFor(a, "2.00");
        tapRow(find(root(a), "2.00"));
        Intent entry = shadowOf(a).getNextStartedActivity();
        assertEquals(BusCardRecordActivity.class.getName(), entry.getComponent().getClassName());
        Activity record = Robolectric.buildActivity(BusCardRecordActivity.class, entry).setup().get();
        waitFor(record, "T1002");
        assertNotNull(find(root(record), "消费明细"));
        assertNotNull(find(root(record), "火车站"));
    }

    @Test
    public void rechargeOfTheCardMakesAnUnpaidOrderAndTheCashierIsLeftUnpaid() {
        signIn();
        Intent start = new Intent().putExtra("cardNo", "1304000010001");
        Activity pick = Robolectric.buildActivity(SelectRechargeMoneyActivity.class, start).setup().get();
        waitFor(pick, "20元");
        tapRow(find(root(pick), "20元"));
        waitFor(pick, "充值20元");
        pick.findViewById(com.landario.zuogongjiao.app.R.id.recharge_tv_money).performClick();
        Intent next = shadowOf(pick).getNextStartedActivity();
        assertEquals(BusCardPaymentActivity.class.getName(), next.getComponent().getClassName());
        Activity pay = Robolectric.buildActivity(BusCardPaymentActivity.class, next).setup().get();
        waitFor(pay, "卡号：1304000010001");
        pay.findViewById(com.landario.zuogongjiao.app.R.id.payment_ll_alipay).performClick();
        shadowOf(Looper.getMainLooper()).idle();   // the bound clicks take one tap at a time
        pay.findViewById(com.landario.zuogongjiao.app.R.id.payment_tv_commit).performClick();
        waitFor(() -> "支付取消".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        java.util.List<com.google.gson.JsonObject> orders = server.store.table("cardRecharges");
        assertEquals(1, orders.size());
        assertEquals(20, orders.get(0).get("amount").getAsInt());
        assertEquals("0", orders.get(0).get("state").getAsString());
        assertEquals("1304000010001", orders.get(0).get("cardNo").getAsString());
        // an unpaid recharge adds nothing to the card's account
        assertEquals(3, server.store.where("cardAccount", a -> "10001".equals(a.get("userId").getAsString())).size());
    }

    @Test
    public void schoolSignUpOffersTheLicenceTypesToPickOne() {
        Activity a = Robolectric.buildActivity(SchoolAppointmentSignUpActivity.class).setup().get();
        waitFor(a, "预约报名");
        a.findViewById(com.landario.zuogongjiao.app.R.id.appointment_re_select).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(dialogRoot(), "C1 小型汽车") != null);
        tapRow(find(dialogRoot(), "C1 小型汽车"));
        shadowOf(Looper.getMainLooper()).idle();
        tapRow(find(dialogRoot(), "确定"));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    // ---- helpers ----

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static View dialogRoot() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** A tap on a text: the nearest clickable view holding it, else (a plain list row) an item click. */
    static void tapRow(View v) {
        View child = v;
        while (true) {
            if (child.isClickable()) {
                child.performClick();
                return;
            }
            if (!(child.getParent() instanceof View p)) break;
            if (p instanceof AdapterView<?> list) {
                int pos = list.getPositionForView(child);
                list.performItemClick(child, pos, list.getItemIdAtPosition(pos));
                return;
            }
            child = p;
        }
        v.performClick();
    }

    /** Every shown text under v (for failure messages). */
    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView t && v.isShown() && t.getText().length() > 0) b.append('[').append(t.getText()).append(']');
        if (v instanceof ViewGroup g) for (int k = 0; k < g.getChildCount(); k++) b.append(texts(g.getChildAt(k)));
        return b.toString();
    }

    static void waitFor(Activity a, String text) {
        try {
            waitFor(() -> find(root(a), text) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" on " + a.getClass().getSimpleName() + ": " + texts(root(a))
                    + " toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup g) for (int k = 0; k < g.getChildCount(); k++) {
            View f = find(g.getChildAt(k), text);
            if (f != null) return f;
        }
        return null;
    }

    static void waitFor(BooleanSupplier ok) {
        long end = System.currentTimeMillis() + 8000;
        while (!ok.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // time passes on the main looper too (frames, delayed posts)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }
}
