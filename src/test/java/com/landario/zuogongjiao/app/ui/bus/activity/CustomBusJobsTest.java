package com.landario.zuogongjiao.app.ui.bus.activity;

import static com.landario.zuogongjiao.app.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.citys.CityBean;
import com.landario.zuogongjiao.app.ui.login.model.UserBean;
import com.landario.zuogongjiao.app.ui.main.MainActivity;
import com.landario.zuogongjiao.app.util.MMKVUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.List;

import stubserver.CustomBus;
import stubserver.StubServer;

/**
 * Custom bus jobs from the main screen against the stub server: book two days of a trip with the stops
 * chosen on the trips screen and see the order stay unpaid; the wait-pay tab lists it, cancelling gives the
 * seats back; the ride code shows and a check on the bus reaches the screen over the websocket; a paid
 * ticket of a later day is refunded.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomBusJobsTest {
    private StubServer server;

    @Before
    public void setUp() {
        com.bumptech.glide.Glide.tearDown(); // Glide keeps the previous test's application otherwise
        server = StubServer.start(0);
        System.setProperty("zgj.server.url", server.url());
        System.setProperty("zgj.location", "36.6090,114.4700,130400,邯郸市"); // at 邯郸火车站
        inHandan();
        UserBean user = new UserBean();
        user.setUserId("10001");
        user.setPhoneNo("13800138000");
        user.setAccessToken(server.store.openSession("10001"));
        MMKVUtil.INSTANCE.encodeUser("user", user);
        MMKVUtil.INSTANCE.encode("accessToken", user.getAccessToken());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Home's 定制公交 column: the custom lines. */
    private Activity customBus() {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the columns' tap debounce
        waitFor(home, "定制公交");
        tap(find(root(home), "定制公交"));
        return follow(home, CustomizeBusActivity.class);
    }

    /** 我的车票 on the custom lines: the ride-code screen. */
    private Activity myTickets() {
        Activity list = customBus();
        tap(list.findViewById(R.id.tv_my_ticket));
        return follow(list, CodeActivity.class);
    }

    @Test
    public void bookTwoDaysOfATripAndTheOrderStaysUnpaid() {
        Activity list = customBus();
        waitFor(list, () -> inWindow(root(list), "定制1号线 火车站-东柳大街") != null);
        tap(inWindow(root(list), "定制1号线 火车站-东柳大街")); // the tabs' pages each list it: the one in sight
        Activity map = follow(list, BuyTicketMapActivity.class);
        waitFor(map, () -> "东柳大街".contentEquals(((TextView) map.findViewById(R.id.tv_end_name)).getText()));
        tap(find(root(map), "07:30"));
        // alight at 市政府: the alighting tab, then the stop in its list
        tap(map.findViewById(R.id.ll_end));
        tap(find(map.findViewById(R.id.rv_station), "市政府"));
        waitFor(map, () -> "市政府".contentEquals(((TextView) map.findViewById(R.id.tv_end_name)).getText()));
        tap(map.findViewById(R.id.tv_buy_ticket));
        Activity buy = follow(map, BuyTicketActivity.class);

        tap(buy.findViewById(R.id.tv_select_date));
        String d1 = LocalDate.now().plusDays(1).toString(), d2 = LocalDate.now().plusDays(2).toString();
        waitFor(() -> seatsText(buy, d1) != null);
        clickDay(buy, d1);
        clickDay(buy, d2);
        tap(findOnScreen(buy, "已选2天"));
        assertEquals("x2张", ((TextView) buy.findViewById(R.id.tv_count)).getText().toString());
        tap(buy.findViewById(R.id.tv_pay));

        Activity pay = follow(buy, WaitPayActivity.class);
        assertEquals("2张", ((TextView) pay.findViewById(R.id.tvTicketCount)).getText().toString());
        assertEquals("￥8", ((TextView) pay.findViewById(R.id.tv_total_price)).getText().toString());
        assertEquals(29, seatsLeft(1, d1));
        // no payment provider answers: the order is still waiting for payment, to the chosen stop
        assertEquals(1, unpaidOrders());
        assertEquals(1, server.store.table("customOrders").get(0).get("down").getAsInt());
        // the rules the rider accepts
        tap(pay.findViewById(R.id.tvNotice));
        follow(pay, PassengerNoticeActivity.class);
    }

    @Test
    public void theUnpaidOrderIsInTheWaitPayTabAndCancellingGivesTheSeatsBack() {
        String d1 = LocalDate.now().plusDays(1).toString();
        String orderNo = order(1, d1 + "," + LocalDate.now().plusDays(2));
        assertEquals(29, seatsLeft(1, d1));

        // the Mine tab's 我的定制订单 column
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the tabs' tap debounce
        tap(main.findViewById(R.id.view_mine));
        waitFor(main, "我的定制订单");
        tap(find(root(main), "我的定制订单"));
        Activity orders = follow(main, CustomizeBusMyOrderActivity.class);
        waitFor(orders, "x2");
        tap(find(root(orders), "x2"));
        Activity pay = follow(orders, WaitPayActivity.class);
        assertEquals(orderNo, ((TextView) pay.findViewById(R.id.tv_order_no)).getText().toString());

        tap(pay.findViewById(R.id.tv_cancel));
        waitFor(() -> findOnScreen(pay, "确定") != null);
        tap(findOnScreen(pay, "确定"));
        waitFor(() -> "订单已取消".contentEquals(((TextView) pay.findViewById(R.id.tv_state_name)).getText()));
        assertEquals(30, seatsLeft(1, d1));
        assertEquals(0, unpaidOrders());
    }

    @Test
    public void anOrderOfThreeTicketsForTenShowsItsUnitPriceInTheWaitPayTab() {
        // three days of the 07:30 trip, sold together for 10 (of 15 at the full price)
        LocalDate today = LocalDate.now();
        String orderNo = order(1, today.plusDays(1) + "," + today.plusDays(2) + "," + today.plusDays(3));
        JsonObject o = server.store.find("customOrders", "orderNo", orderNo);
        o.addProperty("totalPrice", 10.0);
        o.addProperty("savePrice", 5.0);

        // the Mine tab's 我的定制订单 column: the 待支付 tab
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the tabs' tap debounce
        tap(main.findViewById(R.id.view_mine));
        waitFor(main, "我的定制订单");
        tap(find(root(main), "我的定制订单"));
        Activity orders = follow(main, CustomizeBusMyOrderActivity.class);
        waitFor(orders, "x3");
        View row = find(root(orders), "x3");
        while (row.getId() != R.id.llRoot) row = (View) row.getParent();
        assertTrue(texts(row).contains("￥10.0"));
        String remark = ((TextView) row.findViewById(R.id.tv_remark)).getText().toString();
        assertTrue(remark, remark.contains("单价:￥3.33"));
    }

    @Test
    public void theRideCodeShowsAndTheCheckOnTheBusReachesTheScreen() {
        // a trip that still leaves today (the last second of the day at the latest)
        LocalTime now = LocalTime.now();
        String later = now.isBefore(LocalTime.of(23, 59)) ? now.plusMinutes(1).truncatedTo(ChronoUnit.MINUTES).toString() : "23:59:59";
        server.store.table("customRoutes").get(0).getAsJsonArray("trips").get(1).getAsJsonObject().addProperty("departTime", later);
        String orderNo = order(2, LocalDate.now().toString());
        CustomBus.payNotice(server.store, orderNo, 0);

        Activity code = myTickets();
        ImageView iv = code.findViewById(R.id.iv_code);
        waitFor(() -> iv.getDrawable() instanceof BitmapDrawable && code.findViewById(R.id.tv_code_tip).getVisibility() != View.VISIBLE);
        assertTrue("a code big enough to scan: " + iv.getWidth(), visible(iv).getWidth() >= 600);
        String ride = server.store.table("customTickets").get(0).get("qr").getAsString();
        assertTrue(ride.startsWith("ZGJCB:"));

        waitFor(() -> server.websocketOpen("/custom-bus/ws/10001/130400")); // the screen listens for the check
        post("zgj-custom-bus/api/custom/order/checkTicket", "{\"qrCode\":\"" + ride + "\"}");
        waitFor(() -> code.findViewById(R.id.ll_code_empty).getVisibility() == View.VISIBLE);
        assertEquals(3, server.store.table("customTickets").get(0).get("stat").getAsInt());
    }

    @Test
    public void aPaidTicketOfALaterDayIsRefunded() {
        String orderNo = order(1, LocalDate.now().plusDays(3).toString());
        CustomBus.payNotice(server.store, orderNo, 0);

        Activity code = myTickets();
        // today's answer first (none: the code block goes), else it may land on the other tab's list
        waitFor(code, () -> code.findViewById(R.id.ll_code).getVisibility() == View.GONE);
        tap(code.findViewById(R.id.tv_other)); // 其他车票: the later days'
        waitFor(code, () -> rows(code.findViewById(R.id.rv)).size() == 1);
        tap(code.findViewById(R.id.tv_all));
        Activity orders = follow(code, CustomizeBusMyOrderActivity.class);
        waitFor(orders, "定制1号线 火车站-东柳大街");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(find(root(orders), "定制1号线 火车站-东柳大街"));
        Activity detail = follow(orders, OrderDetailActivity.class);
        // not today's: no ride code, it can be cancelled for a refund
        waitFor(detail, "取消订单");
        tap(detail.findViewById(R.id.tv_code));
        waitFor(() -> findOnScreen(detail, "确定") != null);
        tap(findOnScreen(detail, "确定"));
        waitFor(() -> server.store.table("customTickets").get(0).get("stat").getAsInt() == 5);
        waitFor(detail::isFinishing);
    }

    // ---- helpers ------------------------------------------------------------------------------

    private String order(int shift, String days) {
        String body = post("zgj-custom-bus/api/custom/order/createOrder", "{\"userId\":\"10001\",\"scheduledShiftId\":" + shift
                + ",\"startStationId\":1,\"endStationId\":3,\"startDate\":\"" + days + "\",\"platform\":1}");
        return body.replaceAll(".*\"orderNo\":\"([^\"]+)\".*", "$1");
    }

    private int seatsLeft(int shift, String day) {
        String body = post("zgj-custom-bus/api/custom/routeDate", "{\"scheduledShiftId\":" + shift + ",\"startMonth\":\"" + day.substring(0, 7) + "-01\"}");
        String at = body.substring(body.indexOf("\"dateTime\":\"" + day + "\""));
        return Integer.parseInt(at.replaceAll("(?s)^.*?\"surplusTicket\":(\\d+).*", "$1"));
    }

    private long unpaidOrders() {
        return server.store.table("customOrders").stream().filter(o -> o.get("stat").getAsInt() == 1).count();
    }

    private String post(String path, String json) {
        try {
            java.net.http.HttpClient c = java.net.http.HttpClient.newHttpClient();
            return c.send(java.net.http.HttpRequest.newBuilder(java.net.URI.create(server.url() + path))
                    .header("Content-Type", "application/json").POST(java.net.http.HttpRequest.BodyPublishers.ofString(json)).build(),
                    java.net.http.HttpResponse.BodyHandlers.ofString()).body();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The calendar cell of a day (its number), once the day's seats are shown. */
    private TextView seatsText(Activity a, String day) {
        View cell = findOnScreen(a, String.valueOf(Integer.parseInt(day.substring(8))));
        return cell instanceof TextView ? (TextView) cell : null;
    }

    private void clickDay(Activity a, String day) {
        tap(seatsText(a, day));
    }

    /** The TextView showing the text inside the window (not on a page beside it), or null. */
    private static View inWindow(View v, String text) {
        if (v instanceof TextView t && seen(t) && text.contentEquals(t.getText()) && t.getGlobalVisibleRect(new android.graphics.Rect())) return v;
        if (v instanceof android.view.ViewGroup g) for (int k = 0; k < g.getChildCount(); k++) {
            View hit = inWindow(g.getChildAt(k), text);
            if (hit != null) return hit;
        }
        return null;
    }

    /** A text in the newest showing dialog (popups open in their own window) or else in the activity. */
    private static View findOnScreen(Activity a, String text) {
        List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int k = shown.size() - 1; k >= 0; k--) {
            if (!shown.get(k).isShowing()) continue;
            View hit = find(shown.get(k).getWindow().getDecorView(), text);
            if (hit != null) return hit;
        }
        return find(a.getWindow().getDecorView(), text);
    }
}
