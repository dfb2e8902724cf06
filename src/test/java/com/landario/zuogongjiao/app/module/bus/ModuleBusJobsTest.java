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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.Screens;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.CustomBus;
import stubserver.ModuleBusTickets;
import stubserver.StubServer;

/**
 * The older bus screens (module/bus, module/home), started from the older main screen's tab the
 * user uses (module.firstinto.MainActivity) or from the screen whose intent opens them, against
 * the stub server: custom lines and a line's detail; 我要定制 and joining a recruiting line; a
 * charter application; a carpool subscription; refunds; a custom ticket ordered, paid again (继续支付),
 * checked on the bus, refunded, and the next trip's line; a line collection with places searched;
 * notices; a line's real-time buses, its map and a plan's legs; the ride code.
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
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("CityCode", "130400").putString("SelectCityName", "邯郸").commit();
    }

    @After
    public void tearDown() {
        if (customLinePage != null) customLinePage.pause().stop().destroy(); // its timer asks for the buses every 5 s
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
        rows.performItemClick(visible(rows.getChildAt(0)), 0, 0);
        Intent detail = next(CustomBusLineDetailsActivity.class);
        assertEquals("C101", detail.getStringExtra("customLineId"));
        assertEquals("邯郸火车站", detail.getStringExtra("sourcelocation"));
    }

    @Test
    public void aCustomLineWithNoBusListYetShowsItsStops() {
        Activity page = customLineDetail(null, route("S2", ""), new String[]{NO_BUSES}, new CopyOnWriteArrayList<>());
        View none = page.findViewById(R.id.line_null);
        waitFor(page, () -> none.getVisibility() == View.GONE || text(page, R.id.null_tv_info).length() > 0);
        assertEquals(View.GONE, none.getVisibility());
        assertNotNull(((RecyclerView) page.findViewById(R.id.rv_bus_info)).getAdapter());
    }

    @Test
    public void aSecondBusWaitingToLeaveShowsOnlyAsWaiting() {
        // the user's stop is the line's 3rd (东柳大街): one bus is a stop away, the next waits at the start
        String buses = "{\"success\":true,\"msg\":\"\",\"obj\":[" + bus("1", "冀D12345") + "," + bus("0", "冀D67890") + "]}";
        Activity page = customLineDetail(null, route("S3", CARS), new String[]{buses}, new CopyOnWriteArrayList<>());
        View two = page.findViewById(R.id.line_ll_two), twoWaiting = page.findViewById(R.id.line_ll_two_dengdai);
        waitFor(page, () -> twoWaiting.getVisibility() == View.VISIBLE);
        assertEquals("冀D12345", text(page, R.id.line_tv_one_station_license));
        assertEquals(View.GONE, two.getVisibility());
    }

    @Test
    public void aWaitingBusThatSetsOffLeavesNoWaitingRowBehind() {
        // first one bus is a stop away and the next waits at the start; then the first has passed and the next is a stop away
        String[] buses = {"{\"success\":true,\"msg\":\"\",\"obj\":[" + bus("1", "冀D12345") + "," + bus("0", "冀D67890") + "]}"};
        Activity page = customLineDetail(null, route("S3", CARS), buses, new CopyOnWriteArrayList<>());
        View twoWaiting = page.findViewById(R.id.line_ll_two_dengdai);
        waitFor(page, () -> twoWaiting.getVisibility() == View.VISIBLE);
        buses[0] = "{\"success\":true,\"msg\":\"\",\"obj\":[" + bus("-1", "冀D12345") + "," + bus("1", "冀D67890") + "]}";
        tap(page.findViewById(R.id.ll_refresh));
        waitFor(page, () -> "冀D67890".equals(text(page, R.id.line_tv_one_station_license)));
        assertEquals(View.GONE, twoWaiting.getVisibility());
    }

    @Test
    public void aCustomLineOpenedAtAStopAsksForTheBusesOfThatStop() {
        List<Map<String, String>> asked = new CopyOnWriteArrayList<>();
        customLineDetail("S3", route("S2", CARS), new String[]{NO_BUSES}, asked);
        waitFor(() -> !asked.isEmpty());
        assertEquals("S3", asked.get(0).get("stationid"));
        assertEquals("3", asked.get(0).get("userstationno"));
    }

    @Test
    public void aRefreshAnsweredWithNoBusesLeavesNoLoadingDialog() {
        String[] buses = {NO_BUSES};
        List<Map<String, String>> asked = new CopyOnWriteArrayList<>();
        Activity page = customLineDetail(null, route("S2", CARS), buses, asked);
        waitFor(page, () -> !asked.isEmpty() && page.findViewById(R.id.line_ll_dengdai).getVisibility() == View.VISIBLE);
        buses[0] = "{\"success\":false,\"msg\":\"暂无车辆信息\"}";
        tap(page.findViewById(R.id.ll_refresh));
        waitFor(page, () -> "暂无车辆信息".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
    }

    @Test
    public void joiningARecruitingLineCountsTheSignUp() {
        // 定制 → 我要定制: the lines being recruited
        Activity main = mainTab(1);
        waitFor(() -> find(main, "我要定制", R.id.ll_in_custom) != null);
        tap(find(main, "我要定制", R.id.ll_in_custom));
        Activity list = follow(main, LineRecruitActivity.class);
        waitFor(() -> find(list, "北湖公园 — 东柳大街", 0) != null);
        assertNotNull(find(list, "线路招募", 0));
        View row = (View) find(list, "北湖公园 — 东柳大街", 0).getParent();
        tap(row.findViewById(R.id.line_recruit));
        Activity detail = Robolectric.buildActivity(RecruitLineDetailsActivity.class, next(RecruitLineDetailsActivity.class)).setup().get();
        TextView info = detail.findViewById(R.id.info);
        waitFor(() -> info.getText().toString().contains("已报名：0人"));

        tap(detail.findViewById(R.id.commit));
        waitFor(() -> info.getText().toString().contains("已报名：1人"));
        assertEquals("已加入", ((TextView) detail.findViewById(R.id.commit)).getText().toString());
        assertEquals(1, server.store.table("recruitSignups").size());
        assertEquals("RS1", server.store.table("recruitSignups").get(0).get("stationId").getAsString());
    }

    @Test
    public void aCharterApplicationIsQuotedAndListed() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PackBusInfoActivity.class)
                .putExtra("sourcelocation", "邯郸火车站").putExtra("targetlocation", "丛台广场")
                .putExtra("bookbustype", 2).putExtra("passengernum", "25")
                .putExtra("starttime", "2026-12-20 08:00").putExtra("backtime", "2026-12-20 17:00");
        Activity apply = Robolectric.buildActivity(PackBusInfoActivity.class, in).setup().get();
        // the start picked again on the place search: 邯郸学院
        tap(apply.findViewById(R.id.start_location));
        Intent open = next(com.landario.zuogongjiao.app.module.bus.regularbus.activity.SelectCityActivity.class);
        Activity pick = Robolectric.buildActivity(com.landario.zuogongjiao.app.module.bus.regularbus.activity.SelectCityActivity.class, open).setup().get();
        type(pick, R.id.et_search, "学院");
        waitFor(() -> find(pick, "邯郸学院", 0) != null, () -> Screens.texts(root(pick)));
        AdapterView<?> places = pick.findViewById(R.id.search_site_list);
        places.performItemClick(visible(places.getChildAt(0)), 0, 0);
        shadowOf(apply).receiveResult(open, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("邯郸学院", ((TextView) apply.findViewById(R.id.travel_tv_mylocation)).getText().toString());
        type(apply, R.id.packbus_info_tv_username, "张三");
        type(apply, R.id.packbus_info_tv_phonenum, "13800138000");
        tap(apply.findViewById(R.id.discover_order_img_agree));
        tap(apply.findViewById(R.id.discover_order_tv_sure));
        Activity orders = Robolectric.buildActivity(PackBusMyOrderActivity.class, next(PackBusMyOrderActivity.class)).setup().get();

        JsonObject order = server.store.table("packBusOrders").get(0);
        assertEquals("邯郸学院", order.get("sourceLocation").getAsString());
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

        tap(subscribe.findViewById(R.id.subscribe_re_firsttime));
        Intent pick = next(SetTimeActivity.class);
        Activity time = Robolectric.buildActivity(SetTimeActivity.class, pick).setup().get();
        tap(time.findViewById(R.id.settime_rb_temporary));
        tap(time.findViewById(R.id.settime_tv_sure));
        shadowOf(subscribe).receiveResult(pick, shadowOf(time).getResultCode(), shadowOf(time).getResultIntent());
        assertEquals("临时", ((TextView) subscribe.findViewById(R.id.subscribe_tv_tag)).getText().toString());

        assertEquals("立即拼车", ((TextView) subscribe.findViewById(R.id.subscribe_tv_Immediately)).getText().toString());
        tap(subscribe.findViewById(R.id.subscribe_tv_Immediately));
        Intent pay = next("com.landario.zuogongjiao.app.module.customerservice.activity.PaymentActivity");
        assertEquals("3.5", pay.getStringExtra("orderAmount"));
        JsonObject order = server.store.table("carpoolOrders").get(0);
        assertEquals(pay.getStringExtra("orderNum"), order.get("orderNum").getAsString());
        assertEquals("500", order.get("maxWalkDistance").getAsString());
        // no payment provider answers: the order stays unpaid
        assertTrue(!order.get("paid").getAsBoolean());
    }

    @Test
    public void aLatestTimePickedAt23h34StartsTomorrowAt00h10() {
        // the phone's clock reads 23:34: three ten-minute slots on is past midnight
        java.util.TimeZone was = java.util.TimeZone.getDefault();
        int off = (int) ((23 * 60 + 34 - System.currentTimeMillis() / 60000 % 1440 + 1440 + 720) % 1440) - 720;
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(
                String.format("GMT%s%02d:%02d", off < 0 ? "-" : "+", Math.abs(off) / 60, Math.abs(off) % 60)));
        try {
            LocalDate tomorrow = LocalDate.now().plusDays(1);
            Activity subscribe = Robolectric.buildActivity(SubscribeActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), SubscribeActivity.class).putExtra("busDistance", 3540)).setup().get();
            tap(subscribe.findViewById(R.id.subscribe_re_lasttime));
            Intent pick = next(SetTimeActivity.class);
            Activity time = Robolectric.buildActivity(SetTimeActivity.class, pick).setup().get();
            tap(time.findViewById(R.id.settime_rb_temporary));
            com.landario.zuogongjiao.app.common.view.witget.WheelView day = time.findViewById(R.id.data),
                    hour = time.findViewById(R.id.hour), mins = time.findViewById(R.id.mins);
            // the wheels' middle rows: tomorrow, 00点 and slot 1; again after a look at the next day and its 01点
            for (int look = 0; look < 2; look++) {
                assertEquals(String.format("%02d月%02d日", tomorrow.getMonthValue(), tomorrow.getDayOfMonth()), ((TextView) day.getChildAt(2)).getText().toString());
                assertEquals("00点", ((TextView) hour.getChildAt(2)).getText().toString());
                assertEquals("10分", ((TextView) mins.getChildAt(2)).getText().toString());
                day.setCurrentItem(1);
                hour.setCurrentItem(1);
                hour.setCurrentItem(0);
                day.setCurrentItem(0);
            }
            tap(time.findViewById(R.id.settime_tv_sure));
            shadowOf(subscribe).receiveResult(pick, shadowOf(time).getResultCode(), shadowOf(time).getResultIntent());
            assertEquals(tomorrow.getMonthValue() + "-" + tomorrow.getDayOfMonth() + "日", text(subscribe, R.id.subscribe_tv_last_data));
            assertEquals("00:10", text(subscribe, R.id.subscribe_tv_last_hour));
        } finally {
            java.util.TimeZone.setDefault(was);
        }
    }

    @Test
    public void aRefundApplicationForTheVirtualCardIsKept() {
        Activity a = Robolectric.buildActivity(ReturnTicketApplicationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReturnTicketApplicationActivity.class)
                        .putExtra("cardNo", "6200000010001")).setup().get();
        assertEquals("6200000010001", ((TextView) a.findViewById(R.id.tvCardNo)).getText().toString());
        type(a, R.id.etPhone, "13800138000");
        tap(a.findViewById(R.id.tvSubmit));
        waitFor(() -> server.store.table("virtualRefunds").size() == 1);
        assertEquals("13800138000", server.store.table("virtualRefunds").get(0).get("contactNumber").getAsString());
        // a second application for the same card is refused while the first is open
        tap(a.findViewById(R.id.tvSubmit));
        for (int k = 0; k < 10; k++) idle();
        assertEquals(1, server.store.table("virtualRefunds").size());
    }

    @Test
    public void aCustomBusTicketForTomorrowIsOrderedAndStaysUnpaid() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), BuyTicketActivity.class)
                .putExtra("tripNo", "T1").putExtra("routeId", "C101").putExtra("lineName", "定制1号线 火车站-东柳大街");
        Activity buy = Robolectric.buildActivity(BuyTicketActivity.class, in).setup().get();
        TextView commit = buy.findViewById(R.id.custom_tv_commit);
        // 5 yuan at 8/10: one ticket 4.0
        waitFor(() -> commit.getText().toString().equals("4.0元 立即支付"));
        assertEquals("邯郸火车站", ((TextView) buy.findViewById(R.id.tv_on_station)).getText().toString());
        assertEquals("东柳大街", ((TextView) buy.findViewById(R.id.tv_under_station)).getText().toString());
        for (int k = 0; k < 10; k++) idle();

        // the calendar opens on this month: a day of the next one is picked after a swipe to it
        YearMonth[] shown = {YearMonth.now()};
        tapDay(buy.findViewById(R.id.calendarView), LocalDate.now().plusDays(1), shown);
        tapDay(buy.findViewById(R.id.calendarView), LocalDate.now().plusDays(2), shown);
        assertEquals("8.0元 立即支付", commit.getText().toString());
        tap(commit);
        waitFor(() -> find(buy, "确认支付8.0元", 0) != null);
        android.app.Dialog pay = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        tap(pay.findViewById(R.id.alipay));
        tap(pay.findViewById(R.id.custom_tv_commit));

        // the Alipay cashier answers unpaid: the ticket list opens with the order waiting for payment
        Activity tickets = Robolectric.buildActivity(CustomTicketActivity.class, next(CustomTicketActivity.class)).setup().get();
        JsonObject order = server.store.table("customOrders").get(0);
        assertEquals(1, order.get("stat").getAsInt());
        assertEquals(8.0, order.get("totalPrice").getAsDouble(), 0.001);
        assertEquals(2, server.store.table("customTickets").size());
        waitFor(() -> find(tickets, "未付款", R.id.status) != null);
        assertNotNull(find(tickets, "定制1号线 火车站-东柳大街  " + LocalDate.now(), R.id.date));

        // 继续支付: the order's pay request goes to the cashier again, which answers unpaid
        // the row's pay countdown re-binds it each second: tap again if it was re-bound under the finger
        waitFor(() -> {
            try {
                tap(find(tickets, "未付款", R.id.status));
                return true;
            } catch (AssertionError | NullPointerException e) {
                return false;
            }
        });
        Activity unpaid = follow(tickets, com.landario.zuogongjiao.app.module.bus.custombus.TicketToPaidActivity.class);
        waitFor(() -> ((TextView) unpaid.findViewById(R.id.info)).getText().toString().contains("金额：￥8.0"));
        tap(unpaid.findViewById(R.id.tv_pay_ticket));
        waitFor(() -> "支付取消".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store.table("customOrders").get(0).get("stat").getAsInt());
    }

    @Test
    public void aPaidTicketOfTodayIsCheckedOnTheBus() {
        int ticketId = paidTicketOfToday();
        // 定制 → 定制车票
        Activity tickets = unusedTickets();
        Intent open = next(CompleteTicketDetailsActivity.class);
        assertEquals(String.valueOf(ticketId), open.getStringExtra("ticketInfoId"));
        Activity detail = Robolectric.buildActivity(CompleteTicketDetailsActivity.class, open).setup().get();
        waitFor(() -> find(detail, "验票上车", 0) != null && find(detail, "未使用", 0) != null);

        tap(detail.findViewById(R.id.ll_inspect_ticket));
        Activity check = Robolectric.buildActivity(CheckInOnBusActivity.class, next(CheckInOnBusActivity.class)).setup().get();
        visible(check.findViewById(R.id.by_bus_qrcode));
        // the bus's reader takes the code
        assertTrue(ModuleBusTickets.board(server.store, ticketId));
        waitFor(() -> find(check, "验票成功", 0) != null);
        assertEquals(3, server.store.table("customTickets").get(0).get("stat").getAsInt());
    }

    @Test
    public void theNextTripOpensItsLineDetail() {
        paidTicketOfToday();
        // 定制: the latest-trip row is the paid ticket still to ride
        Activity main = mainTab(1);
        waitFor(() -> find(main, "定制1号线 火车站-东柳大街", 0) != null);
        tap(find(main, "定制1号线 火车站-东柳大街", 0));
        Activity line = follow(main, com.landario.zuogongjiao.app.module.bus.custombus.CustomLineDetailsActivity.class);
        waitFor(() -> find(line, "待出发", 0) != null);
        assertNotNull(find(line, "车牌号：冀D·C1012", 0));
    }

    @Test
    public void aLaterTicketIsRefunded() {
        // a paid ticket of tomorrow's morning trip
        long schedule = 100000 + LocalDate.now().plusDays(1).toEpochDay();
        String made = post("order/buyTicket", "{\"userId\":\"10001\",\"routeId\":\"C101\",\"tripId\":\"T1\",\"payWay\":1,"
                + "\"upStationNo\":\"1\",\"downStationNo\":\"3\",\"payPrice\":4.0,\"scheduleIds\":\"" + schedule + "\"}");
        assertTrue(made, made.contains("\"stateCode\":200"));
        CustomBus.payNotice(server.store, server.store.table("customOrders").get(0).get("orderNo").getAsString(), 1);
        // 定制 → 定制车票 → the ticket → 退票
        Activity tickets = unusedTickets();
        Activity detail = follow(tickets, CompleteTicketDetailsActivity.class);
        waitFor(() -> find(detail, "退票", R.id.custom_tv_commit) != null);
        tap(find(detail, "退票", R.id.custom_tv_commit));
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        waitFor(() -> "退票成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(5, server.store.table("customTickets").get(0).get("stat").getAsInt());
    }

    @Test
    public void theRideCodeShowsWithTheCardAndItsBalance() {
        // the virtual card (recharge 20.00, ride 2.00, its refund 1.00) and a ride code
        Activity code = byBus();
        waitFor(() -> find(code, "余额：￥19.00", 0) != null, () -> Screens.texts(root(code)));
        assertNotNull(find(code, "1304000010001", R.id.by_bus_card_num));
        waitFor(() -> ((android.widget.ImageView) code.findViewById(R.id.by_bus_qrcode)).getDrawable() != null);
        visible(code.findViewById(R.id.by_bus_qrcode));
        assertEquals(1, server.store.table("virtualCardCodes").size());
        code.finish();
    }

    @Test
    public void aRefundApplicationForTheShownCardIsKept() {
        // 退票 → the rules' 《退款申请单》: the form for the card the ride code shows
        Activity code = byBus();
        waitFor(() -> find(code, "1304000010001", R.id.by_bus_card_num) != null, () -> Screens.texts(root(code)));
        tap(find(code, "退票", 0));
        waitFor(() -> find(code, "确定", R.id.tvOK) != null);
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvContent));
        Activity form = follow(code, ReturnTicketApplicationActivity.class);
        assertEquals("1304000010001", text(form, R.id.tvCardNo));
        type(form, R.id.etPhone, "13900139000");
        tap(find(form, "提交", R.id.tvSubmit));
        // kept for that card; the app's confirmation shows and its 确定 closes the form
        waitFor(() -> find(form, "确定", R.id.tvOK) != null);
        JsonObject kept = server.store.table("virtualRefunds").get(0);
        assertEquals("1304000010001", kept.get("cardNo").getAsString());
        assertEquals("13900139000", kept.get("contactNumber").getAsString());
        tap(find(form, "确定", R.id.tvOK));
        assertTrue(form.isFinishing());
        code.finish();
    }

    @Test
    public void customTripsAreFoundForADestination() {
        // 定制: from 我的位置 (picked: 邯郸火车站) to 你要去哪儿 (东柳大街)
        Activity main = mainTab(1);
        waitFor(() -> find(main, "你要去哪儿", 0) != null || find(main, "我要定制", R.id.ll_in_custom) != null);
        pickStop(main, R.id.start_location, "火车站", "邯郸火车站");
        pickStop(main, R.id.end_location, "东柳", "东柳大街");
        Activity found = follow(main, com.landario.zuogongjiao.app.module.bus.custombus.LineRecommendActivity.class);
        waitFor(() -> find(found, "定制1号线 火车站-东柳大街 邯郸火车站 — 东柳大街", 0) != null, () -> Screens.texts(root(found)));
        // the line's trips: the morning and the evening one
        tap(find(found, "定制1号线 火车站-东柳大街 邯郸火车站 — 东柳大街", 0));
        // the evening trip's detail: the line from its first to its last station, leaving 邯郸火车站 at 17:40
        Activity detail = tripDetail(follow(found, com.landario.zuogongjiao.app.module.bus.custombus.FlightLineActivity.class), "17:40");
        assertTrue(Screens.texts(root(detail)).contains("定制1号线 火车站-东柳大街 邯郸火车站123东柳大街"));
    }

    @Test
    public void leavingTheStartSearchWithCancelKeepsThePickedStart() {
        com.landario.zuogongjiao.app.common.utils.SPUtils.putString("CurrentLatitude", "36.6098");
        com.landario.zuogongjiao.app.common.utils.SPUtils.putString("CurrentLongitude", "114.4964");
        com.landario.zuogongjiao.app.common.utils.SPUtils.putString("CurrentPosition", "新世纪广场");
        Activity main = mainTab(1);
        waitFor(() -> find(main, "你要去哪儿", 0) != null || find(main, "我要定制", R.id.ll_in_custom) != null);
        pickStop(main, R.id.start_location, "火车站", "邯郸火车站");
        // the start row again, its search left with 取消 and nothing cleared
        tap(shown(main, R.id.start_location));
        Intent open = next(SearchActivity.class);
        Activity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        tap(search.findViewById(R.id.search_tv_cancle));
        shadowOf(main).receiveResult(open, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        idle();
        assertNotNull(find(main, "邯郸火车站", R.id.travel_tv_mylocation));
        org.junit.Assert.assertNull(find(main, "新世纪广场", R.id.travel_tv_mylocation));
    }

    @Test
    public void aCustomLineOfTheCityOpensItsTrips() {
        // 定制 → 推荐专线: the city's custom lines, a row a trip
        Activity main = mainTab(1);
        String title = "定制1号线 火车站-东柳大街  邯郸火车站 — 东柳大街";
        waitFor(() -> find(main, title, R.id.custom_line_title) != null, () -> Screens.texts(root(main)));
        tap(find(main, title, R.id.custom_line_title));
        // the line's trips, and the morning trip's detail: its stations from 邯郸火车站 at 07:30
        tripDetail(follow(main, com.landario.zuogongjiao.app.module.bus.custombus.FlightLineActivity.class), "07:30");
    }

    /** A custom line's trips screen lists the morning and the evening trip; the one at the time opens its detail, a row a station. */
    private Activity tripDetail(Activity trips, String time) {
        waitFor(() -> find(trips, "07:30", R.id.custom_line_start_time) != null, () -> Screens.texts(root(trips)));
        assertNotNull(find(trips, "17:40", R.id.custom_line_start_time));
        tap(find(trips, time, R.id.custom_line_start_time));
        Activity detail = follow(trips, com.landario.zuogongjiao.app.module.bus.custombus.RouteTripsDetailsActivity.class);
        waitFor(() -> find(detail, time, 0) != null, () -> Screens.texts(root(detail)));
        // 起 邯郸火车站, 市政府, 终 东柳大街
        ViewGroup stations = detail.findViewById(R.id.custom_line_details_list);
        assertEquals(Screens.texts(stations).toString(), 3, rows(stations).size());
        for (String name : new String[] {"邯郸火车站", "市政府", "东柳大街"}) assertNotNull(name, row(stations, name));
        return detail;
    }

    /** Signed in, 发现 → 坐公交: the ride code screen. */
    private Activity byBus() {
        com.landario.zuogongjiao.app.common.utils.LoginSpUtils.putString("key", server.store.openSession("10001"));
        Activity main = mainTab(2);
        tap(main.findViewById(R.id.title_bybus1));
        return follow(main, com.landario.zuogongjiao.app.module.bus.regularbus.activity.ByBusActivity.class);
    }

    /** A stop picked on the search screen the row opens (type 5), by a word of its name. */
    private void pickStop(Activity main, int row, String word, String stop) {
        tap(shown(main, row)); // the bus tab's page has views of the same ids
        Intent open = next(SearchActivity.class);
        Activity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        type(search, R.id.et_search, word);
        waitFor(() -> find(search, stop, 0) != null, () -> Screens.texts(root(search)));
        tap(find(search, stop, 0));
        shadowOf(main).receiveResult(open, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        idle();
    }

    /** A ticket of today's evening trip, which leaves now, bought and paid for (its sale closes at departure: it is bought before). */
    private int paidTicketOfToday() {
        JsonObject trip = server.store.table("customRoutes").get(0).getAsJsonArray("trips").get(1).getAsJsonObject();
        trip.addProperty("departTime", "23:59:59");
        long schedule = 2 * 100000 + LocalDate.now().toEpochDay();
        String made = post("order/buyTicket", "{\"userId\":\"10001\",\"routeId\":\"C101\",\"tripId\":\"T2\",\"payWay\":1,"
                + "\"upStationNo\":\"1\",\"downStationNo\":\"3\",\"payPrice\":4.0,\"scheduleIds\":\"" + schedule + "\"}");
        assertTrue(made, made.contains("\"stateCode\":200"));
        CustomBus.payNotice(server.store, server.store.table("customOrders").get(0).get("orderNo").getAsString(), 1);
        trip.addProperty("departTime", LocalTime.now().withSecond(0).withNano(0).toString());
        return server.store.table("customTickets").get(0).get("id").getAsInt();
    }

    @Test
    public void aLineCollectionBetweenHomeAndWorkIsKept() {
        Activity a = Robolectric.buildActivity(LaunchLineCollectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LaunchLineCollectActivity.class)).setup().get();
        // home and work: places found by name on the search screen; the stations near them come from the server
        pickPlace(a, "居住小区位置", "丛台公", "丛台公园(公交站)");
        pickPlace(a, "办公位置", "东柳", "东柳大街(公交站)");
        for (int k = 0; k < 10; k++) idle();

        tap(find(a, "小区位置公交站", 0));
        waitFor(() -> find(a, "请选择公交站点", 0) != null);
        tap(find(a, "确定", R.id.sure));
        tap(find(a, "办公位置公交站点", 0));
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        tap(find(a, "确定", R.id.sure));
        assertEquals("丛台公园", ((TextView) a.findViewById(R.id.act_launch_line_collect_live_loc_bus)).getText().toString());
        tap(find(a, "出行方式", 0));
        tap(find(a, "确定", R.id.sure));
        type(a, R.id.act_launch_line_collect_live_name, "张三");
        tap(a.findViewById(R.id.commit_line_collect));

        waitFor(a::isFinishing);
        JsonObject kept = server.store.table("lineCollections").get(0);
        assertEquals("丛台公园", kept.get("homeStation").getAsString());
        assertEquals("东柳大街", kept.get("workStation").getAsString());
        // to work at 09:00 (up), home at 18:00 (down), as the commute addresses name them
        assertEquals("09:00", kept.get("upTime").getAsString());
        assertEquals("18:00", kept.get("downTime").getAsString());
        assertEquals(0, kept.get("tripType").getAsInt());
    }

    /** A tap on the place row, then a place picked on the search screen it opens by a word of its name. */
    private void pickPlace(Activity a, String row, String word, String place) {
        tap(find(a, row, 0));
        Intent open = next(SearchActivity.class);
        assertEquals(6, open.getIntExtra("type", 0));
        Activity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        type(search, R.id.et_search, word);
        waitFor(() -> find(search, place, 0) != null, () -> Screens.texts(root(search)));
        tap(find(search, place, 0));
        assertTrue(search.isFinishing());
        shadowOf(a).receiveResult(open, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        idle();
    }

    @Test
    public void theCityCustomBusNoticesListNewestFirstAndOpen() {
        // 定制: the notices icon; the server tells the city has notices the user hasn't listed
        Activity main = mainTab(1);
        waitFor(() -> com.landario.zuogongjiao.app.common.utils.SPUtils.getBoolean("custonmessage", false));
        tap(main.findViewById(R.id.iv_message));
        Activity a = follow(main, CustomMessageActivity.class);
        waitFor(() -> find(a, "降雪提醒", R.id.message_tv_content) != null);
        View first = (View) find(a, "降雪提醒", R.id.message_tv_content).getParent();
        androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) first.getParent();
        // newest first; the other city's notice is not the user's
        assertEquals(0, rows.getChildAdapterPosition(first));
        assertEquals(2, rows.getAdapter().getItemCount());
        tap(first);

        Activity detail = Robolectric.buildActivity(CustomMessageDetailActivity.class, next(CustomMessageDetailActivity.class)).setup().get();
        waitFor(() -> find(detail, "降雪提醒", R.id.tv_title) != null);
        assertEquals("2026-12-12 17:30:00", ((TextView) detail.findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void aLineFoundByItsNameOpensItsRealTimeBusesInTheWayChosen() {
        Activity a = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("type", 1)).setup().get();
        type(a, R.id.et_search, "2路");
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
        tap(row);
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

        tap(a.findViewById(R.id.tvSubmit));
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

    @Test
    public void theRealTimeBusChangesWayAndOpensTheLineMap() {
        // the user stands at 市政府 (stop 4 of 1路 towards 东柳大街)
        com.landario.zuogongjiao.app.common.utils.SPUtils.putString("CurrentLatitude", "36.6096");
        com.landario.zuogongjiao.app.common.utils.SPUtils.putString("CurrentLongitude", "114.4898");
        Activity bus = Robolectric.buildActivity(com.landario.zuogongjiao.app.module.home.RealTimeBusActivity.class,
                new Intent().putExtra("routeid", "1301").putExtra("direction", "0")).setup().get();
        waitFor(() -> find(bus, "冀D·10101", 0) != null || find(bus, "冀D·10102", 0) != null);
        // 换向: towards 邯郸火车站 only 冀D·10103 runs; the other way's buses are gone from the screen
        tap(bus.findViewById(R.id.ll_commutation));
        waitFor(() -> find(bus, "冀D·10103", 0) != null || find(bus, "待发车", 0) != null);
        assertTrue(Screens.texts(root(bus)).toString(), find(bus, "冀D·10101", 0) == null && find(bus, "冀D·10102", 0) == null);

        // the map: the line's seven stops with its start and end
        tap(bus.findViewById(R.id.my_service_map));
        Activity map = follow(bus, com.landario.zuogongjiao.app.module.home.RealTimeBusMapActivity.class);
        com.amap.api.maps.MapView view = map.findViewById(R.id.map);
        visible(view);
        waitFor(() -> view.getMap().getMapScreenMarkers().size() >= 9);
    }

    @Test
    public void refreshingTheRealTimeBusesClosesTheWaitOnceTheComingBusesAreIn() {
        // at 市政府 (stop 4 of 1路 towards 东柳大街), where 冀D·10101 and 冀D·10102 are coming
        com.landario.zuogongjiao.app.common.utils.SPUtils.putString("CurrentLatitude", "36.6096");
        com.landario.zuogongjiao.app.common.utils.SPUtils.putString("CurrentLongitude", "114.4898");
        Activity bus = Robolectric.buildActivity(com.landario.zuogongjiao.app.module.home.RealTimeBusActivity.class,
                new Intent().putExtra("routeid", "1301").putExtra("direction", "0")).setup().get();
        waitFor(() -> find(bus, "冀D·10101", 0) != null || find(bus, "冀D·10102", 0) != null);
        tap(bus.findViewById(R.id.ll_refresh));
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing(), () -> Screens.texts(root(bus)));
        assertTrue(find(bus, "冀D·10101", 0) != null || find(bus, "冀D·10102", 0) != null);
    }

    @Test
    public void refreshingTheLineMapDrawsItsBusesAndClosesTheWait() {
        // the screen's own 10 s poll would bring the buses too: its clock stands still here
        io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler(s -> new io.reactivex.schedulers.TestScheduler());
        try {
            Activity map = Robolectric.buildActivity(com.landario.zuogongjiao.app.module.home.RealTimeBusMapActivity.class,
                    new Intent().putExtra("routeID", "1301").putExtra("direction", "0").putExtra("firstStationId", "HD01")).setup().get();
            com.amap.api.maps.MapView view = map.findViewById(R.id.map);
            visible(view);
            // the seven stops with the start and the end
            waitFor(() -> view.getMap().getMapScreenMarkers().size() >= 9);
            tap(map.findViewById(R.id.iv_refresh));
            android.app.Dialog wait = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertNotNull(wait);
            // 冀D·10101 and 冀D·10102 on the line
            waitFor(() -> !wait.isShowing());
            assertTrue(view.getMap().getMapScreenMarkers().size() > 9);
        } finally {
            io.reactivex.plugins.RxJavaPlugins.reset();
        }
    }

    @Test
    public void theLineMapsLocateMeCentresTheMapOnTheUser() {
        System.setProperty("zgj.location", "36.6096,114.4898");
        try {
            Activity map = Robolectric.buildActivity(com.landario.zuogongjiao.app.module.home.RealTimeBusMapActivity.class,
                    new Intent().putExtra("routeID", "1301").putExtra("direction", "0").putExtra("firstStationId", "HD01")).setup().get();
            com.amap.api.maps.AMap shown = ((com.amap.api.maps.MapView) map.findViewById(R.id.map)).getMap();
            waitFor(() -> shown.getMapScreenMarkers().size() >= 9);
            tap(map.findViewById(R.id.iv_location));
            waitFor(() -> shown.getCameraPosition().zoom == 14);
            assertEquals(36.6096, shown.getCameraPosition().target.latitude, 1e-6);
            assertEquals(114.4898, shown.getCameraPosition().target.longitude, 1e-6);
        } finally {
            System.clearProperty("zgj.location");
        }
    }

    @Test
    public void theLinesNearMeAreListed() {
        // at 邯郸火车站: the lines and ways stopping within walking, nearest first
        com.landario.zuogongjiao.app.common.utils.SPUtils.putString("CurrentLatitude", "36.609");
        com.landario.zuogongjiao.app.common.utils.SPUtils.putString("CurrentLongitude", "114.47");
        Activity main = mainTab(0);
        waitFor(() -> find(main, "1路", R.id.route_name) != null, () -> Screens.texts(root(main)));
        // 1路 both ways: from its first stop there, and into its last stop
        List<View> rows = rows((ViewGroup) find(main, "1路", R.id.route_name).getParent().getParent());
        assertEquals(2, rows.size());
        assertEquals(List.of("1路", "邯郸火车站", "东柳大街"), Screens.texts(rows.get(0)).subList(0, 3));
        assertEquals(List.of("1路", "东柳大街", "邯郸火车站"), Screens.texts(rows.get(1)).subList(0, 3));
    }

    @Test
    public void aPlanWithAChangeShowsItsLegs() {
        // from 邯郸火车站 to 南湖公园: 1路 to 丛台公园, then 2路
        com.landario.zuogongjiao.app.common.utils.SPUtils.putString("CurrentLatitude", "36.609");
        com.landario.zuogongjiao.app.common.utils.SPUtils.putString("CurrentLongitude", "114.47");
        com.landario.zuogongjiao.app.common.utils.SPUtils.putString("CurrentPosition", "邯郸火车站");
        // 公交 → 搜索线路、站点 → 南湖 → the stop 南湖公园: its plans
        Activity main = mainTab(0);
        tap(shown(main, R.id.travel_search));
        Activity search = follow(main, SearchActivity.class);
        type(search, R.id.et_search, "南湖");
        waitFor(() -> find(search, "南湖公园", 0) != null, () -> Screens.texts(root(search)));
        tap(find(search, "南湖公园", 0));
        Activity plans = follow(search, com.landario.zuogongjiao.app.module.home.RecommendationSchemeActivity.class);
        waitFor(() -> find(plans, "邯郸火车站上车", 0) != null);
        tap(find(plans, "邯郸火车站上车", 0));
        Activity detail = follow(plans, com.landario.zuogongjiao.app.module.bus.regularbus.activity.TransferDetailActivity.class);
        // the legs, scrolled to one by one: 1路 towards 东柳大街, the change at 丛台公园, 2路, the destination
        androidx.recyclerview.widget.RecyclerView legs = (androidx.recyclerview.widget.RecyclerView) shown(detail, R.id.recycler_view);
        int[] rows = {3, 4, 5, 8};
        int[] ids = {R.id.to_station, R.id.change_station_name, R.id.to_station, R.id.end_point};
        String[] leg = {"开往东柳大街方向", "丛台公园", "开往南湖公园方向", "南湖公园"};
        for (int k = 0; k < rows.length; k++) {
            int row = rows[k], id = ids[k];
            String text = leg[k];
            waitFor(() -> { // the change's rows come with the plan's detail, after the first legs
                legs.scrollToPosition(row);
                return find(detail, text, id) != null;
            }, () -> Screens.texts(root(detail)));
        }
        // the system makes the screen again from its saved state (a turn of the phone, or the app's process ended behind)
        Activity again = Robolectric.buildActivity(com.landario.zuogongjiao.app.module.bus.regularbus.activity.TransferDetailActivity.class,
                detail.getIntent()).setup().recreate().get();
        androidx.recyclerview.widget.RecyclerView againLegs = (androidx.recyclerview.widget.RecyclerView) shown(again, R.id.recycler_view);
        waitFor(() -> {
            againLegs.scrollToPosition(3);
            return find(again, "开往东柳大街方向", R.id.to_station) != null;
        }, () -> Screens.texts(root(again)));
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** A tap on a day of the month grid (the calendar's second child; the first is the week-day bar), swiping to its month first. */
    private static void tapDay(View calendar, LocalDate day, YearMonth[] shown) {
        visible(calendar);
        if (YearMonth.from(day).isAfter(shown[0])) {
            float y = calendar.getHeight() / 2f, from = calendar.getWidth() * 0.9f, to = calendar.getWidth() * 0.1f;
            long t = android.os.SystemClock.uptimeMillis();
            calendar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, from, y, 0));
            calendar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, to, y, 0));
            calendar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, to, y, 0));
            shown[0] = shown[0].plusMonths(1);
            idle();
        }
        View grid = ((ViewGroup) calendar).getChildAt(1);
        int index = day.getDayOfMonth() - 1 + day.withDayOfMonth(1).getDayOfWeek().getValue() % 7;
        float w = grid.getWidth() / 7f, h = grid.getHeight() / 6f;
        float x = (index % 7) * w + w / 2, y = (index / 7) * h + h / 2;
        long t = android.os.SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The older main screen (module.firstinto.MainActivity) on a tab the user picks: 0 公交, 1 定制, 2 发现, 3 我的. */
    private static Activity mainTab(int tab) {
        Activity main = Robolectric.buildActivity(com.landario.zuogongjiao.app.module.firstinto.MainActivity.class).setup().get();
        idle();
        tap(((ViewGroup) ((ViewGroup) main.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(tab));
        androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.home_view_pager);
        // the pager slides to the page as frames are drawn
        waitFor(() -> {
            pager.computeScroll();
            return pager.getScrollX() == tab * (pager.getWidth() + pager.getPageMargin());
        });
        return main;
    }

    /** The view of the id that a user sees (a pager keeps its other pages' views too). */
    private static View shown(Activity a, int id) {
        java.util.ArrayDeque<View> todo = new java.util.ArrayDeque<>(List.of(root(a)));
        while (!todo.isEmpty()) {
            View v = todo.poll();
            if (v.getId() == id && seen(v) && v.getGlobalVisibleRect(new android.graphics.Rect())) return v;
            if (v instanceof ViewGroup g) for (int k = 0; k < g.getChildCount(); k++) todo.add(g.getChildAt(k));
        }
        throw new AssertionError("no view of the id shown");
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

    private static final String NO_BUSES = "{\"success\":true,\"msg\":\"\",\"obj\":[]}";
    private static final String CARS = ",\"carList\":[]";

    /** Custom line C101's route from 邯郸火车站 to 北湖公园 with the server's current stop and the given carList part. */
    private static String route(String current, String carList) {
        return "{\"success\":true,\"msg\":\"\",\"obj\":{\"station\":[{\"name\":\"邯郸火车站\",\"stationid\":\"S1\"},"
                + "{\"name\":\"丛台广场\",\"stationid\":\"S2\"},{\"name\":\"东柳大街\",\"stationid\":\"S3\"},{\"name\":\"北湖公园\",\"stationid\":\"S4\"}],"
                + "\"route\":{\"startstation\":\"邯郸火车站\",\"endstation\":\"北湖公园\",\"starttime\":\"07:30\",\"endtime\":\"08:30\",\"price\":\"5\"},"
                + "\"currentStation\":{\"stationid\":\"" + current + "\",\"stationno\":\"" + current.substring(1) + "\"}" + carList + "}}";
    }

    /** A coming bus (type 0) the given number of stops from the user's stop. */
    private static String bus(String stops, String plate) {
        return "{\"desc\":{\"type\":\"0\",\"stationnumber\":\"" + stops + "\",\"distance\":\"800\",\"time\":\"120\"},\"bus\":{\"bustype\":\"1\",\"busplatenumber\":\"" + plate + "\"}}";
    }

    /** The custom-bus line page of C101 (opened at the passed stop, if any), its route and buses answered as given; the buses' requests are kept in asked. */
    private Activity customLineDetail(String stationId, String route, String[] buses, List<Map<String, String>> asked) {
        server.api.on("travel/routeDetail", stubserver.Api.Wrap.RAW, r -> com.google.gson.JsonParser.parseString(route));
        server.api.on("travel/realTime", stubserver.Api.Wrap.RAW, r -> {
            asked.add(new java.util.HashMap<>(r.params));
            return com.google.gson.JsonParser.parseString(buses[0]);
        });
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CustomBusLineDetailsActivity.class)
                .putExtra("customLineId", "C101").putExtra("stationId", stationId);
        customLinePage = Robolectric.buildActivity(CustomBusLineDetailsActivity.class, in).setup();
        return customLinePage.get();
    }

    private org.robolectric.android.controller.ActivityController<CustomBusLineDetailsActivity> customLinePage;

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

    /** A text a user sees (in the newest dialog or the activity), optionally only in views of an id. */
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
        if (view instanceof TextView && seen(view) && (id == 0 || view.getId() == id) && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup g) {
            for (int k = 0; k < g.getChildCount(); k++) {
                View hit = find(g.getChildAt(k), text, id);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** 定制 → 定制车票, the 未使用 tab chosen. */
    private Activity unusedTickets() {
        Activity main = mainTab(1);
        waitFor(() -> find(main, "定制车票", R.id.custom_ticket) != null);
        tap(find(main, "定制车票", R.id.custom_ticket));
        Activity tickets = follow(main, CustomTicketActivity.class);
        waitFor(() -> find(tickets, "未使用", R.id.status) != null);
        tap(find(tickets, "未使用", R.id.status));
        return tickets;
    }
}
