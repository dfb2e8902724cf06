package com.landario.zuogongjiao.app.module.bus;

import static com.landario.zuogongjiao.app.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.module.bus.custombus.BuyTicketActivity;
import com.landario.zuogongjiao.app.module.bus.custombus.CheckInOnBusActivity;
import com.landario.zuogongjiao.app.module.bus.custombus.CompleteTicketDetailsActivity;
import com.landario.zuogongjiao.app.module.bus.custombus.CustomBusLineDetailsActivity;
import com.landario.zuogongjiao.app.module.bus.custombus.CustomBusLineListActivity;
import com.landario.zuogongjiao.app.module.bus.custombus.CustomMessageActivity;
import com.landario.zuogongjiao.app.module.bus.custombus.CustomMessageDetailActivity;
import com.landario.zuogongjiao.app.module.bus.custombus.CustomTicketActivity;
import com.landario.zuogongjiao.app.module.bus.custombus.LaunchLineCollectActivity;
import com.landario.zuogongjiao.app.module.bus.custombus.LineRecruitActivity;
import com.landario.zuogongjiao.app.module.bus.custombus.RecruitLineDetailsActivity;
import com.landario.zuogongjiao.app.module.bus.packbus.PackBusInfoActivity;
import com.landario.zuogongjiao.app.module.bus.packbus.PackBusMyOrderActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.ReturnTicketApplicationActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.ReturnTicketListActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.SearchActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.SetTimeActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.SubscribeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.List;

import stubserver.CustomBus;
import stubserver.ModuleBusTickets;
import stubserver.StubServer;

/**
 * The older bus screens (module/bus), each started by intent as the host would, against the stub
 * server: custom lines between two places and a line's detail; joining a recruiting line;
 * a charter application and its quote; a carpool subscription (time and seats picked) left
 * unpaid; a virtual card's refund application.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleBusJobsTest {
    private StubServer server;

    @Before
    public void setUp() {
        com.bumptech.glide.Glide.tearDown(); // Glide keeps the previous test's application otherwise
        server = StubServer.start(0);
        System.setProperty("zgj.server.url", server.url());
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("user_login", Context.MODE_PRIVATE).edit()
                .putString("userId_1", "10001").putString("userID", "10001")
                .putString("screen_name", "公交达人").putString("phoneNo", "13800138000").commit();
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("CityCode", "130400").commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void customLinesBetweenTwoPlacesOpenTheLineDetail() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CustomBusLineListActivity.class)
                .putExtra("StartLat", "36.6091").putExtra("StartLng", "114.4702").putExtra("StartAddress", "邯郸火车站")
                .putExtra("EndLat", "36.6101").putExtra("EndLng", "114.5094").putExtra("EndAddress", "东柳大街");
        Activity list = Robolectric.buildActivity(CustomBusLineListActivity.class, in).setup().get();
        waitFor(() -> find(list, "邯郸火车站", R.id.item_busline_start_station) != null);
        assertNotNull(find(list, "东柳大街", R.id.item_busline_end_station));
        assertNotNull(find(list, "07:30", R.id.item_busline_time));

        AdapterView<?> rows = list.findViewById(R.id.custom_list);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent detail = next(CustomBusLineDetailsActivity.class);
        assertEquals("C101", detail.getStringExtra("customLineId"));
        assertEquals("邯郸火车站", detail.getStringExtra("sourcelocation"));
    }

    @Test
    public void joiningARecruitingLineCountsTheSignUp() {
        Activity list = Robolectric.buildActivity(LineRecruitActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LineRecruitActivity.class).putExtra("type", "1")).setup().get();
        waitFor(() -> find(list, "北湖公园 — 东柳大街", 0) != null);
        View row = (View) find(list, "北湖公园 — 东柳大街", 0).getParent();
        row.findViewById(R.id.line_recruit).performClick();
        ShadowLooper.idleMainLooper();
        Activity detail = Robolectric.buildActivity(RecruitLineDetailsActivity.class, next(RecruitLineDetailsActivity.class)).setup().get();
        TextView info = detail.findViewById(R.id.info);
        waitFor(() -> info.getText().toString().contains("已报名：0人"));

        detail.findViewById(R.id.commit).performClick();
        waitFor(() -> info.getText().toString().contains("已报名：1人"));
        assertEquals("已加入", ((TextView) detail.findViewById(R.id.commit)).getText().toString());
        assertEquals(1, server.store.table("recruitSignups").size());
        assertEquals("RS1", server.store.table("recruitSignups").get(0).get("stationId").getAsString());
    }

    @Test
    public void aCharterApplicationIsQuotedAndListed() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PackBusInfoActivity.class)
                .putExtra("sourcelocation", "邯郸学院").putExtra("targetlocation", "丛台广场")
                .putExtra("bookbustype", 2).putExtra("passengernum", "25")
                .putExtra("starttime", "2026-12-20 08:00").putExtra("backtime", "2026-12-20 17:00");
        Activity apply = Robolectric.buildActivity(PackBusInfoActivity.class, in).setup().get();
        ((EditText) apply.findViewById(R.id.packbus_info_tv_username)).setText("张三");
        ((EditText) apply.findViewById(R.id.packbus_info_tv_phonenum)).setText("13800138000");
        apply.findViewById(R.id.discover_order_img_agree).performClick();
        apply.findViewById(R.id.discover_order_tv_sure).performClick();
        Activity orders = Robolectric.buildActivity(PackBusMyOrderActivity.class, next(PackBusMyOrderActivity.class)).setup().get();

        JsonObject order = server.store.table("packBusOrders").get(0);
        assertEquals(1, order.get("status").getAsInt());
        // 25 riders take the 39-seat bus: 12 yuan a km, twice for a return trip, 500 at least
        assertEquals(500.0, order.get("orderPrice").getAsDouble(), 0.01);
        waitFor(() -> find(orders, "待付款：500.0元", 0) != null);
        assertNotNull(find(orders, "往返", 0));
    }

    @Test
    public void aCarpoolSubscriptionWithItsTimeAndSeatsStaysUnpaid() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), SubscribeActivity.class)
                .putExtra("busDistance", 3540)
                .putExtra("initialStartLat", "36.609").putExtra("initialStartLon", "114.47").putExtra("initialStartPlace", "邯郸火车站")
                .putExtra("initialEndLat", "36.6102").putExtra("initialEndLon", "114.5096").putExtra("initialEndPlace", "东柳大街")
                .putExtra("maxWalkDistance", "500");
        Activity subscribe = Robolectric.buildActivity(SubscribeActivity.class, in).setup().get();
        TextView money = subscribe.findViewById(R.id.subscribe_tv_money);
        // 3 yuan for the first 3 km, 0.5 a km after, to 0.5 yuan; the order prices the same 3.54 km
        waitFor(() -> money.getText().toString().startsWith("3.5"));

        subscribe.findViewById(R.id.subscribe_re_firsttime).performClick();
        Intent pick = next(SetTimeActivity.class);
        Activity time = Robolectric.buildActivity(SetTimeActivity.class, pick).setup().get();
        time.findViewById(R.id.settime_rb_temporary).performClick();
        idle();
        time.findViewById(R.id.settime_tv_sure).performClick();
        idle();
        shadowOf(subscribe).receiveResult(pick, shadowOf(time).getResultCode(), shadowOf(time).getResultIntent());
        assertEquals("临时", ((TextView) subscribe.findViewById(R.id.subscribe_tv_tag)).getText().toString());

        assertEquals("立即拼车", ((TextView) subscribe.findViewById(R.id.subscribe_tv_Immediately)).getText().toString());
        subscribe.findViewById(R.id.subscribe_tv_Immediately).performClick();
        Intent pay = next("com.landario.zuogongjiao.app.module.customerservice.activity.PaymentActivity");
        assertEquals("3.5", pay.getStringExtra("orderAmount"));
        JsonObject order = server.store.table("carpoolOrders").get(0);
        assertEquals(pay.getStringExtra("orderNum"), order.get("orderNum").getAsString());
        assertEquals("500", order.get("maxWalkDistance").getAsString());
        // no payment provider answers: the order stays unpaid
        assertTrue(!order.get("paid").getAsBoolean());
    }

    @Test
    public void aRefundApplicationForTheVirtualCardIsKept() {
        Activity a = Robolectric.buildActivity(ReturnTicketApplicationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReturnTicketApplicationActivity.class)
                        .putExtra("cardNo", "6200000010001")).setup().get();
        assertEquals("6200000010001", ((TextView) a.findViewById(R.id.tvCardNo)).getText().toString());
        ((EditText) a.findViewById(R.id.etPhone)).setText("13800138000");
        a.findViewById(R.id.tvSubmit).performClick();
        waitFor(() -> server.store.table("virtualRefunds").size() == 1);
        assertEquals("13800138000", server.store.table("virtualRefunds").get(0).get("contactNumber").getAsString());
        // a second application for the same card is refused while the first is open
        a.findViewById(R.id.tvSubmit).performClick();
        for (int k = 0; k < 10; k++) idle();
        assertEquals(1, server.store.table("virtualRefunds").size());
    }

    @Test
    public void aCustomBusTicketForTomorrowIsOrderedAndStaysUnpaid() {
        // the calendar opens on this month: the two days must be in it
        if (LocalDate.now().plusDays(2).getMonthValue() != LocalDate.now().getMonthValue()) return;
        Intent in = new Intent(RuntimeEnvironment.getApplication(), BuyTicketActivity.class)
                .putExtra("tripNo", "T1").putExtra("routeId", "C101").putExtra("lineName", "定制1号线 火车站-东柳大街");
        Activity buy = Robolectric.buildActivity(BuyTicketActivity.class, in).setup().get();
        TextView commit = buy.findViewById(R.id.custom_tv_commit);
        // 5 yuan at 8/10: one ticket 4.0
        waitFor(() -> commit.getText().toString().equals("4.0元 立即支付"));
        assertEquals("邯郸火车站", ((TextView) buy.findViewById(R.id.tv_on_station)).getText().toString());
        assertEquals("东柳大街", ((TextView) buy.findViewById(R.id.tv_under_station)).getText().toString());
        for (int k = 0; k < 10; k++) idle();

        tapDay(buy.findViewById(R.id.calendarView), LocalDate.now().plusDays(1));
        tapDay(buy.findViewById(R.id.calendarView), LocalDate.now().plusDays(2));
        assertEquals("8.0元 立即支付", commit.getText().toString());
        commit.performClick();
        waitFor(() -> find(buy, "确认支付8.0元", 0) != null);
        android.app.Dialog pay = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.alipay).performClick();
        pay.findViewById(R.id.custom_tv_commit).performClick();

        // the Alipay cashier answers unpaid: the ticket list opens with the order waiting for payment
        Activity tickets = Robolectric.buildActivity(CustomTicketActivity.class, next(CustomTicketActivity.class)).setup().get();
        JsonObject order = server.store.table("customOrders").get(0);
        assertEquals(1, order.get("stat").getAsInt());
        assertEquals(8.0, order.get("totalPrice").getAsDouble(), 0.001);
        assertEquals(2, server.store.table("customTickets").size());
        waitFor(() -> find(tickets, "未付款", R.id.status) != null);
        assertNotNull(find(tickets, "定制1号线 火车站-东柳大街  " + LocalDate.now(), R.id.date));
    }

    @Test
    public void aPaidTicketOfTodayIsCheckedOnTheBus() {
        // the evening trip leaves in 20 minutes today
        LocalTime soon = LocalTime.now().plusMinutes(20).withSecond(0).withNano(0);
        if (soon.isBefore(LocalTime.now())) return; // too close to midnight
        server.store.table("customRoutes").get(0).getAsJsonArray("trips").get(1).getAsJsonObject().addProperty("departTime", soon.toString());
        long schedule = 2 * 100000 + LocalDate.now().toEpochDay();
        String made = post("order/buyTicket", "{\"userId\":\"10001\",\"routeId\":\"C101\",\"tripId\":\"T2\",\"payWay\":1,"
                + "\"upStationNo\":\"1\",\"downStationNo\":\"3\",\"payPrice\":4.0,\"scheduleIds\":\"" + schedule + "\"}");
        assertTrue(made, made.contains("\"stateCode\":200"));
        CustomBus.payNotice(server.store, server.store.table("customOrders").get(0).get("orderNo").getAsString(), 1);
        int ticketId = server.store.table("customTickets").get(0).get("id").getAsInt();

        Activity tickets = Robolectric.buildActivity(CustomTicketActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomTicketActivity.class)).setup().get();
        waitFor(() -> find(tickets, "未使用", R.id.status) != null);
        androidx.recyclerview.widget.RecyclerView rows = tickets.findViewById(R.id.swipe_target);
        rows.getChildAt(0).findViewById(R.id.item).performClick();
        Intent open = next(CompleteTicketDetailsActivity.class);
        assertEquals(String.valueOf(ticketId), open.getStringExtra("ticketInfoId"));
        Activity detail = Robolectric.buildActivity(CompleteTicketDetailsActivity.class, open).setup().get();
        waitFor(() -> find(detail, "验票上车", 0) != null && find(detail, "未使用", 0) != null);

        detail.findViewById(R.id.ll_inspect_ticket).performClick();
        Activity check = Robolectric.buildActivity(CheckInOnBusActivity.class, next(CheckInOnBusActivity.class)).setup().get();
        assertEquals(View.VISIBLE, check.findViewById(R.id.ll_code_success).getVisibility());
        // the bus's reader takes the code
        assertTrue(ModuleBusTickets.board(server.store, ticketId));
        waitFor(() -> check.findViewById(R.id.ll_inspect_ticket_success).getVisibility() == View.VISIBLE);
        assertEquals(3, server.store.table("customTickets").get(0).get("stat").getAsInt());
    }

    @Test
    public void aLineCollectionBetweenHomeAndWorkIsKept() {
        Activity a = Robolectric.buildActivity(LaunchLineCollectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LaunchLineCollectActivity.class)).setup().get();
        // home: the place picked on the search screen; the stations near it come from the server
        a.findViewById(R.id.act_launch_line_collect_live_loc_lay).performClick();
        Intent home = next(SearchActivity.class);
        assertEquals(6, home.getIntExtra("type", 0));
        shadowOf(a).receiveResult(home, Activity.RESULT_CANCELED, new Intent()
                .putExtra("name", "丛台公园").putExtra("lat", "36.6094").putExtra("lng", "114.4832"));
        idle();
        a.findViewById(R.id.act_launch_line_collect_live_loc_work_lay).performClick();
        Intent work = next(SearchActivity.class);
        shadowOf(a).receiveResult(work, Activity.RESULT_CANCELED, new Intent()
                .putExtra("name", "东柳大街").putExtra("lat", "36.6102").putExtra("lng", "114.5096"));
        for (int k = 0; k < 10; k++) idle();

        a.findViewById(R.id.act_launch_line_collect_live_loc_bus_lay).performClick();
        waitFor(() -> find(a, "请选择公交站点", 0) != null);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        idle();
        a.findViewById(R.id.act_launch_line_collect_live_loc_work_bus_lay).performClick();
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        idle();
        assertEquals("丛台公园", ((TextView) a.findViewById(R.id.act_launch_line_collect_live_loc_bus)).getText().toString());
        a.findViewById(R.id.act_launch_line_collect_live_travel_lay).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        idle();
        ((EditText) a.findViewById(R.id.act_launch_line_collect_live_name)).setText("张三");
        a.findViewById(R.id.commit_line_collect).performClick();

        waitFor(a::isFinishing);
        JsonObject kept = server.store.table("lineCollections").get(0);
        assertEquals("丛台公园", kept.get("homeStation").getAsString());
        assertEquals("东柳大街", kept.get("workStation").getAsString());
        assertEquals("18:00", kept.get("upTime").getAsString());
        assertEquals(0, kept.get("tripType").getAsInt());
    }

    @Test
    public void theCityCustomBusNoticesListNewestFirstAndOpen() {
        Activity a = Robolectric.buildActivity(CustomMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomMessageActivity.class)).setup().get();
        waitFor(() -> find(a, "降雪提醒", R.id.message_tv_content) != null);
        View first = (View) find(a, "降雪提醒", R.id.message_tv_content).getParent();
        androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) first.getParent();
        // newest first; the other city's notice is not the user's
        assertEquals(0, rows.getChildAdapterPosition(first));
        assertEquals(2, rows.getAdapter().getItemCount());
        first.performClick();

        Activity detail = Robolectric.buildActivity(CustomMessageDetailActivity.class, next(CustomMessageDetailActivity.class)).setup().get();
        waitFor(() -> find(detail, "降雪提醒", R.id.tv_title) != null);
        assertEquals("2026-12-12 17:30:00", ((TextView) detail.findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void aLineFoundByItsNameOpensItsRealTimeBusesInTheWayChosen() {
        Activity a = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("type", 1)).setup().get();
        ((EditText) a.findViewById(R.id.et_search)).setText("2路");
        androidx.recyclerview.widget.RecyclerView rows = a.findViewById(R.id.recyclerView);
        waitFor(() -> find(a, "公交线路", R.id.search_title) != null);
        // the two ways of 2路, each heading for its last stop (the user scrolls down to them)
        assertEquals(3, rows.getAdapter().getItemCount());
        rows.scrollToPosition(2);
        waitFor(() -> find(a, "开往北湖公园", R.id.search_line_goto) != null);
        rows.scrollToPosition(1);
        waitFor(() -> find(a, "开往南湖公园", R.id.search_line_goto) != null);

        View row = find(a, "开往南湖公园", R.id.search_line_goto);
        while (row.getParent() != rows) row = (View) row.getParent();
        row.performClick();
        Intent live = next("com.landario.zuogongjiao.app.module.home.RealTimeBusActivity");
        assertEquals("1302", live.getStringExtra("routeid"));
        assertEquals("0", live.getStringExtra("direction"));
    }

    @Test
    public void whatIsLeftOfTheCardRechargesIsRefunded() {
        Activity a = Robolectric.buildActivity(ReturnTicketListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReturnTicketListActivity.class).putExtra("cardNo", "1304000010001")).setup().get();
        // the 20 yuan recharge, less a 2 yuan ride of which 1 yuan came back
        waitFor(() -> find(a, "¥19.00", R.id.tvCanBackAmount) != null);
        assertNotNull(find(a, "¥20.00", R.id.tvRechargeAmount));
        assertEquals("19.00", ((TextView) a.findViewById(R.id.tvAmount)).getText().toString());

        a.findViewById(R.id.tvSubmit).performClick();
        waitFor(() -> server.store.where("cardAccount", e -> "4".equals(e.get("optType").getAsString())).size() == 1);
        assertEquals("19.00", server.store.where("cardAccount", e -> "4".equals(e.get("optType").getAsString())).get(0).get("amount").getAsString());
        assertEquals("1.00", server.store.find("users", "userId", "10001").get("totalBalance").getAsString());
        // the success popup
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvOK) != null);
    }

    @Test
    public void theWalkFromTheAlightingStopToThePlaceIsDrawnWithItsDistance() {
        // as a transfer plan's last leg opens it: from the alighting stop to the destination
        Intent in = new Intent(RuntimeEnvironment.getApplication(),
                com.landario.zuogongjiao.app.module.bus.regularbus.activity.WolkNavigationActivity.class)
                .putExtra("startLat", "36.6098").putExtra("startLng", "114.4964").putExtra("startName", "新世纪广场")
                .putExtra("endLat", "36.6105").putExtra("endLng", "114.497").putExtra("endName", "新世纪商业广场")
                .putExtra("wolkStatus", 2);
        Activity walk = Robolectric.buildActivity(com.landario.zuogongjiao.app.module.bus.regularbus.activity.WolkNavigationActivity.class, in)
                .setup().get();
        assertEquals("步行导航", ((TextView) walk.findViewById(R.id.tv_bus_title)).getText().toString());
        com.amap.api.maps.MapView map = walk.findViewById(R.id.map);
        // the stop, the destination, then the walk's distance half way once the walk route is in
        waitFor(() -> map.getMap().getMapScreenMarkers().stream().anyMatch(m -> Math.abs(m.getPosition().latitude - 36.61015) < 1e-6
                && Math.abs(m.getPosition().longitude - 114.4967) < 1e-6));
        assertEquals(3, map.getMap().getMapScreenMarkers().size());
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** A tap on a day of the month grid (the calendar's second child; the first is the week-day bar). */
    private static void tapDay(View calendar, LocalDate day) {
        View grid = ((ViewGroup) calendar).getChildAt(1);
        int index = day.getDayOfMonth() - 1 + day.withDayOfMonth(1).getDayOfWeek().getValue() % 7;
        float w = grid.getWidth() / 7f, h = grid.getHeight() / 6f;
        float x = (index % 7) * w + w / 2, y = (index / 7) * h + h / 2;
        long t = android.os.SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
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

    /** The next activity the app started, once it is of the given type. */
    private static Intent next(Class<? extends Activity> type) {
        return next(type.getName());
    }

    private static Intent next(String className) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(className));
        return next[0];
    }

    private static void idle() {
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** A shown text (in the newest dialog or the activity), optionally only in views of an id. */
    private static View find(Activity a, String text, int id) {
        List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int k = shown.size() - 1; k >= 0; k--) {
            if (!shown.get(k).isShowing()) continue;
            View hit = find(shown.get(k).getWindow().getDecorView(), text, id);
            if (hit != null) return hit;
        }
        return find(a.getWindow().getDecorView(), text, id);
    }

    private static View find(View view, String text, int id) {
        if (view instanceof TextView && (id == 0 || view.getId() == id) && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup g) {
            for (int k = 0; k < g.getChildCount(); k++) {
                View hit = find(g.getChildAt(k), text, id);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
