package com.landario.zuogongjiao.app.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.login.model.UserBean;
import com.landario.zuogongjiao.app.ui.message.activity.AnnouncementDetailsActivity;
import com.landario.zuogongjiao.app.ui.mine.activity.OpinionFeedbackActivity;
import com.landario.zuogongjiao.app.ui.shop.activity.MineOrderActivity;
import com.landario.zuogongjiao.app.ui.shop.activity.ProductDetailsActivity;
import com.landario.zuogongjiao.app.ui.shop.activity.ProductPayActivity;
import com.landario.zuogongjiao.app.ui.shop.activity.ProductWaitPayActivity;
import com.landario.zuogongjiao.app.ui.shop.activity.ShopPointsActivity;
import com.landario.zuogongjiao.app.ui.main.ChatActivity;
import com.landario.zuogongjiao.app.util.MMKVUtil;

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
 * One test a job:
 * buy a product with points (points drop, order listed), send feedback (found in the records),
 * open an announcement (read on the server), ask the chat assistant (its stored answer shows).
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
    private StubServer server;

    @Before
    public void start() {
        server = StubServer.start(0);
        System.setProperty("zgj.server.url", server.url());
        // the signed-in user of the seed (13800138000), as the login screen stores it
        JsonObject u = server.store.find("users", "userId", "10001");
        String token = server.store.openSession("10001");
        MMKVUtil.INSTANCE.encodeUser("user", new UserBean("10001", u.get("userName").getAsString(), "13800138000", "", token));
        MMKVUtil.INSTANCE.encode("accessToken", token);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void buyAProductWithPointsSpendsThePointsAndListsTheOrder() {
        Activity shop = Robolectric.buildActivity(ShopPointsActivity.class).setup().get();
        waitFor(() -> text(shop, R.id.tv_points_num).equals("1300"));
        waitFor(() -> find(shop.getWindow().getDecorView(), "乘车券礼包") != null);
        tap(find(shop.getWindow().getDecorView(), "乘车券礼包"));
        Activity details = next(shop, ProductDetailsActivity.class);
        waitFor(() -> find(details.getWindow().getDecorView(), "乘车券礼包") != null);
        details.findViewById(R.id.tv_submit).performClick();
        Activity pay = next(details, ProductPayActivity.class);
        pay.findViewById(R.id.tv_submit).performClick();
        Activity waitPay = next(pay, ProductWaitPayActivity.class);
        // confirm with points in the pay dialog
        waitFor(() -> find(waitPay.getWindow().getDecorView(), "乘车券礼包") != null);
        waitPay.findViewById(R.id.tvPay).performClick();
        // the pay dialog (XPopup) is a window of its own
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(dialogRoot(), "确认支付") != null);
        dialogRoot().findViewById(R.id.tvConfirm).performClick();
        waitFor(() -> server.store.where("shopOrders", o -> "2".equals(o.get("stat").getAsString())).size() == 1);

        Activity again = Robolectric.buildActivity(ShopPointsActivity.class).setup().get();
        waitFor(() -> text(again, R.id.tv_points_num).equals("800"));
        Activity orders = Robolectric.buildActivity(MineOrderActivity.class).setup().get();
        waitFor(() -> find(orders.getWindow().getDecorView(), "乘车券礼包") != null);
        assertTrue(find(orders.getWindow().getDecorView(), "待使用") != null);
    }

    @Test
    public void sentFeedbackIsStoredAndListedAmongTheUsersMessages() {
        Activity a = Robolectric.buildActivity(OpinionFeedbackActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        waitFor(() -> find(root, "车辆问题") != null);
        tap(find(root, "车辆问题"));
        waitFor(() -> find(root, "空调温度") != null);
        tap(find(root, "空调温度"));
        ((EditText) a.findViewById(R.id.et_feedback_content)).setText("2路公交车内空调太热了");
        a.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> !server.store.table("feedbacks").isEmpty());
        JsonObject f = server.store.table("feedbacks").get(0);
        assertEquals("2路公交车内空调太热了", f.get("content").getAsString());
        assertEquals("空调温度", f.get("problems").getAsString());
        // the feedback is the user's level-2 message, whose details the message tab opens
        assertTrue(server.store.where("messages", m -> m.has("problemId") && m.get("userId").getAsString().equals("10001")).size() == 1);
    }

    @Test
    public void openingAnAnnouncementShowsItAndMarksItRead() {
        Intent i = new Intent().putExtra("id", "1").putExtra("type", "1");
        Activity a = Robolectric.buildActivity(AnnouncementDetailsActivity.class, i).setup().get();
        // the screen's title bar says 公告详情; the announcement's own title shows below it
        waitFor(() -> find(a.getWindow().getDecorView(), "平台公告") != null);
        assertEquals(1, server.store.where("messageReads", r -> r.get("id").getAsString().equals("1")
                && r.get("userId").getAsString().equals("10001")).size());
    }

    @Test
    public void theChatAssistantAnswersFromItsStoredAnswers() {
        Activity a = Robolectric.buildActivity(ChatActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        waitFor(() -> find(root, "积分怎么获得？") != null);
        tap(find(root, "积分怎么获得？"));
        waitFor(() -> find(root, "每日签到可得10积分，绿色步行和骑行可得绿色积分，积分可在积分商城兑换商品。") != null);
    }

    // ---- helpers ----

    private static String text(Activity a, int id) {
        TextView t = a.findViewById(id);
        return t == null ? "" : t.getText().toString();
    }

    private static Activity next(Activity from, Class<? extends Activity> type) {
        // the next screen opens once the server has answered (e.g. the order is created)
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** A tap on a text goes to the nearest clickable view holding it (e.g. a list item). */
    private static void tap(View v) {
        while (!v.isClickable() && v.getParent() instanceof View p) v = p;
        v.performClick();
    }

    private static View dialogRoot() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup g) for (int k = 0; k < g.getChildCount(); k++) {
            View f = find(g.getChildAt(k), text);
            if (f != null) return f;
        }
        return null;
    }

    private static void waitFor(BooleanSupplier ok) {
        long end = System.currentTimeMillis() + 5000;
        while (!ok.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }
}
