package com.landario.zuogongjiao.app.ui.bus.activity;

import static com.landario.zuogongjiao.app.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.login.model.UserBean;
import com.landario.zuogongjiao.app.util.MMKVUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.List;

import stubserver.CustomBus;
import stubserver.StubServer;

/**
 * Custom bus jobs from their screens against the stub server (parked in src/test/pending/custbus
 * until the data-binding mapper is in the build): book two days of a trip and see the order stay
 * unpaid; the wait-pay tab lists it, cancelling gives the seats back; the ride code shows and a
 * check on the bus reaches the screen over the websocket.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomBusJobsTest {
    private StubServer server;

    @Before
    public void setUp() {
        com.bumptech.glide.Glide.tearDown(); // Glide keeps the previous test's application otherwise
        server = StubServer.start(0);
        System.setProperty("zgj.server.url", server.url());
        UserBean user = new UserBean();
        user.setUserId("10001");
        MMKVUtil.INSTANCE.encodeUser("user", user);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void bookTwoDaysOfATripAndTheOrderStaysUnpaid() {
        Activity list = Robolectric.buildActivity(CustomizeBusActivity.class).setup().get();
        waitFor(() -> find(list.getWindow().getDecorView(), "定制1号线 火车站-东柳大街") != null);
        tap(find(list.getWindow().getDecorView(), "定制1号线 火车站-东柳大街"));
        Activity map = follow(BuyTicketMapActivity.class);
        waitFor(() -> "东柳大街".contentEquals(((TextView) map.findViewById(R.id.tv_end_name)).getText()));
        tap(find(map.getWindow().getDecorView(), "07:30"));
        map.findViewById(R.id.tv_buy_ticket).performClick();
        Activity buy = follow(BuyTicketActivity.class);

        buy.findViewById(R.id.tv_select_date).performClick();
        String d1 = LocalDate.now().plusDays(1).toString(), d2 = LocalDate.now().plusDays(2).toString();
        waitFor(() -> seatsText(buy, d1) != null);
        clickDay(buy, d1);
        clickDay(buy, d2);
        tap(findOnScreen(buy, "已选2天"));
        assertEquals("x2张", ((TextView) buy.findViewById(R.id.tv_count)).getText().toString());
        buy.findViewById(R.id.tv_pay).performClick();

        Activity pay = follow(WaitPayActivity.class);
        assertEquals("2张", ((TextView) pay.findViewById(R.id.tvTicketCount)).getText().toString());
        assertEquals("￥8", ((TextView) pay.findViewById(R.id.tv_total_price)).getText().toString());
        assertEquals(29, seatsLeft(1, d1));
        // no payment provider answers: the order is still waiting for payment
        assertEquals(1, unpaidOrders());
    }

    @Test
    public void theUnpaidOrderIsInTheWaitPayTabAndCancellingGivesTheSeatsBack() {
        String d1 = LocalDate.now().plusDays(1).toString();
        String orderNo = order(1, d1 + "," + LocalDate.now().plusDays(2));
        assertEquals(29, seatsLeft(1, d1));

        Activity orders = Robolectric.buildActivity(CustomizeBusMyOrderActivity.class).setup().get();
        waitFor(() -> find(orders.getWindow().getDecorView(), "x2") != null);
        tap(find(orders.getWindow().getDecorView(), "x2"));
        Activity pay = follow(WaitPayActivity.class);
        assertEquals(orderNo, ((TextView) pay.findViewById(R.id.tv_order_no)).getText().toString());

        pay.findViewById(R.id.tv_cancel).performClick();
        waitFor(() -> findOnScreen(pay, "确定") != null);
        tap(findOnScreen(pay, "确定"));
        waitFor(() -> "订单已取消".contentEquals(((TextView) pay.findViewById(R.id.tv_state_name)).getText()));
        assertEquals(30, seatsLeft(1, d1));
        assertEquals(0, unpaidOrders());
    }

    @Test
    public void theRideCodeShowsAndTheCheckOnTheBusReachesTheScreen() {
        // a trip that still leaves today
        String later = LocalTime.now().plusHours(1).withSecond(0).withNano(0).toString();
        if (later.compareTo(LocalTime.now().toString().substring(0, 5)) < 0) return; // too close to midnight
        server.store.table("customRoutes").get(0).getAsJsonArray("trips").get(1).getAsJsonObject().addProperty("departTime", later);
        String orderNo = order(2, LocalDate.now().toString());
        CustomBus.payNotice(server.store, orderNo, 0);

        Activity code = Robolectric.buildActivity(CodeActivity.class).setup().get();
        ImageView iv = code.findViewById(R.id.iv_code);
        waitFor(() -> iv.getDrawable() instanceof BitmapDrawable && code.findViewById(R.id.tv_code_tip).getVisibility() != View.VISIBLE);
        String ride = server.store.table("customTickets").get(0).get("qr").getAsString();
        assertTrue(ride.startsWith("ZGJCB:"));

        post("zgj-custom-bus/api/custom/order/checkTicket", "{\"qrCode\":\"" + ride + "\"}");
        waitFor(() -> code.findViewById(R.id.ll_code_empty).getVisibility() == View.VISIBLE);
        assertEquals(3, server.store.table("customTickets").get(0).get("stat").getAsInt());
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
