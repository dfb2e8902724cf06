/*
 * Drives the find-tab screens, the bus card screens, the tour order, voice search, first start and
 * the real-time bus pages end to end, each test against a fresh stub server whose tables the tests
 * read back. Each test builds its activities one by one with Robolectric and takes the intent the
 * previous screen started as the next one's start. It waits on the texts a user would see, then
 * checks the rows the server stored. Every test runs with 邯郸 stored as the selected city, unless
 * it changes that, and with no signed-in user unless it calls signIn. The helpers at the end find,
 * tap and collect views by their shown text.
 */
package com.landario.zuogongjiao.app.module.find;

import static com.landario.zuogongjiao.app.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.utils.LoginSpUtils;
import com.landario.zuogongjiao.app.module.find.swimaround.activity.AddTravellerActivity;
import com.landario.zuogongjiao.app.module.find.swimaround.activity.TourAroundDetailActivity;
import com.landario.zuogongjiao.app.module.find.swimaround.activity.TourAroundListActivity;
import com.landario.zuogongjiao.app.module.find.swimaround.activity.TourAroundTravelOrderActivity;
import com.landario.zuogongjiao.app.module.find.swimaround.activity.TravellerInfoActivity;
import com.landario.zuogongjiao.app.module.find.swimaround.activity.WaitPaymentActivity;
import com.landario.zuogongjiao.app.common.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The older find-tab jobs, one test each, against the stub server: news list and
 * detail, lost property, the bus card's records, recharge (unpaid), school sign-up, and the tour
 * order (unpaid).
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleFindJobsTest {
    /**
     * The server of the running test, made anew in start and stopped in stop; tests read its store
     * tables directly to check what the screens sent.
     */
    private StubServer server;

    @Before
    public void start() {
        com.bumptech.glide.Glide.tearDown(); // Glide keeps the previous test's application otherwise
        // The server's url is put in the system property before any activity is built, so every
        // screen built later in the test gets this test's address.
        server = StubServer.start(0);
        System.setProperty("zgj.server.url", server.url());
        // The stored city code and name pick which city's rows the screens ask for; the tests rely
        // on it when they assert that another city's news, notices, schools and tours are not
        // listed.
        SPUtils.putString("CityCode", "130400");
        SPUtils.putString("SelectCityName", "邯郸");
    }

    @After
    public void stop() {
        // The login preferences are cleared after each test so the next one starts signed out; the
        // city preferences are not cleared here, and start writes them again.
        server.stop();
        LoginSpUtils.clear();
    }

    /**
     * Stores the user id under "userId_1" and a key the server's store issued for that same id, so
     * requests from the screens carry a session the server knows; call it before building the
     * screen that reads them, as the later call in the first-start test shows.
     */
    private void signIn() {
        LoginSpUtils.putString("userId_1", "10001");
        LoginSpUtils.putString("key", server.store.openSession("10001"));
    }

    @Test
    public void newsListShowsTheCitysNewsAndOpensOne() throws Exception {
        Activity find = findTab();
        waitFor(find, "公交资讯");
        tapRow(visible(find(root(find), "公交资讯")));
        // The intent the row tap started is passed on, so the list gets the same extras it would
        // on a device.
        Activity list = Robolectric.buildActivity(InformationActivity.class, nextStarted(InformationActivity.class)).setup().get();
        waitFor(list, "冬季运营时间调整");
        assertNotNull(find(root(list), "公交线路临时调整通知"));
        // another city's news is not listed
        assertTrue(find(root(list), "石家庄新开通快速公交线") == null);
        tapRow(find(root(list), "冬季运营时间调整"));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(NewsDetialActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets a url, not the text, so the check is on the url's end and then on
        // the page itself fetched by load.
        assertTrue(detail.getStringExtra("url").endsWith("pages/news/n2"));
        Activity page = Robolectric.buildActivity(NewsDetialActivity.class, detail).setup().get();
        waitFor(page, "公交动态");
        // The page is fetched over HTTP here because the web view's content cannot be read as
        // views; the heading proves the url serves the tapped item.
        assertTrue(load(detail.getStringExtra("url")).contains("<h1>冬季运营时间调整</h1>"));
    }

    @Test
    public void lostPropertyListsTheCitysNoticesAndOpensOne() throws Exception {
        Activity find = findTab();
        waitFor(find, "失物招领");
        tapRow(visible(find(root(find), "失物招领")));
        Activity a = Robolectric.buildActivity(LostPropertyActivity.class, nextStarted(LostPropertyActivity.class)).setup().get();
        waitFor(a, "1路车上拾到黑色钱包");
        assertNotNull(find(root(a), "2路车上拾到雨伞一把"));
        // another city's notice is left out
        assertNull(find(root(a), "BRT 1号线拾到手机一部"));
        tapRow(visible(find(root(a), "1路车上拾到黑色钱包")));
        // Unlike the news test, this one takes the started intent through nextStarted, which also
        // checks its class.
        Intent detail = nextStarted(NewsDetialActivity.class);
        assertTrue(load(detail.getStringExtra("url")).contains("<h1>1路车上拾到黑色钱包</h1>"));
    }

    @Test
    public void drivingSchoolsTakingSignUpsInTheCityAreListed() {
        Activity find = findTab();
        waitFor(find, "驾校报名");
        tapRow(visible(find(root(find), "驾校报名")));
        Activity a = Robolectric.buildActivity(com.landario.zuogongjiao.app.module.bus.regularbus.activity.DrivingSchoolOnlineActivity.class,
                nextStarted(com.landario.zuogongjiao.app.module.bus.regularbus.activity.DrivingSchoolOnlineActivity.class)).setup().get();
        waitFor(a, "邯郸安达驾校");
        visible(find(root(a), "邯郸通达驾校"));
        assertNotNull(find(root(a), "驾照类型：A1,B2,C1"));
        // 邯郸老城驾校 is in the shown city yet left out, matching the test's name: only schools taking
        // sign-ups are listed.
        assertNull(find(root(a), "邯郸老城驾校"));
        assertNull(find(root(a), "石家庄平安驾校"));
    }

    @Test
    public void myBusCardShowsTheBalanceOfItsAccountAndARideCode() {
        signIn();
        // The controller is kept so the activity can be taken through pause, stop and destroy at
        // the end.
        org.robolectric.android.controller.ActivityController<BusCardPrepaidActicity> c = Robolectric.buildActivity(BusCardPrepaidActicity.class).setup();
        Activity a = c.get();
        // the account: recharge 20.00, ride 2.00, its refund 1.00
        waitFor(a, () -> "￥19.00".contentEquals(text(a, R.id.bus_card_balance)));
        assertEquals("1304000010001", text(a, R.id.bus_card_cardno));
        assertEquals("￥19.00", text(a, R.id.bus_card_user_balance));
        waitFor(a, () -> ((android.widget.ImageView) a.findViewById(R.id.buscard_user_qrcode)).getDrawable() != null);
        // Showing the ride code made exactly one row in the server's ride-code table.
        assertEquals(1, server.store.table("virtualCardCodes").size());
        c.pause().stop().destroy(); // its timer asks again each minute
    }

    @Test
    public void theRideCodePageTakesTheCardAgainWhenItsViewIsMadeAgain() {
        signIn();
        // The "isTwoPage" extra opens the screen on its ride-code page, which holds the balance
        // view used below.
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BusCardPrepaidActicity.class).putExtra("isTwoPage", true);
        org.robolectric.android.controller.ActivityController<BusCardPrepaidActicity> c = Robolectric.buildActivity(BusCardPrepaidActicity.class, open).setup();
        BusCardPrepaidActicity a = c.get();
        waitFor(a, () -> "￥19.00".contentEquals(text(a, R.id.bus_card_user_balance)));
        androidx.fragment.app.Fragment page = null;
        // Keeps the last BuscardUserFragment found; if there were none, page stays null and the
        // detach below would fail.
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof BuscardUserFragment) page = f;
        // the page's view is taken down and made again while the page itself stays (as when its host's view is)
        a.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        a.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        // Tapping refresh on the remade view must fill the balance again, which it can only do if
        // the page took the new views.
        tap(a.findViewById(R.id.bus_card_user_fresh));
        waitFor(a, () -> "￥19.00".contentEquals(text(a, R.id.bus_card_user_balance)));
        c.pause().stop().destroy(); // its timer asks again each minute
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
        // The record screen shows the ride's trip, its direction, the title and a stop, all loaded
        // for the tapped entry.
        waitFor(record, "T1002");
        assertNotNull(find(root(record), "开往东柳大街"));
        assertNotNull(find(root(record), "消费明细"));
        assertNotNull(find(root(record), "火车站"));
    }

    @Test
    public void busCardRecordsShowTheTypePickedInTheTitlesDropDown() {
        signIn();
        Activity a = Robolectric.buildActivity(BusCardDetailActity.class).setup().get();
        waitFor(a, "+1.00");
        // The title's map area opens the type drop-down as a separate window, so its rows are
        // found under popupRoot and not under the activity's root.
        tap(a.findViewById(R.id.rl_title_map));
        // the drop-down offers the other types by name; 充值 lists the recharge alone
        tap(find(popupRoot(), "充值"));
        // The picked type's name replaces the title's right-hand text, and the list reloads with
        // only the 20.00 recharge.
        assertEquals("充值", text(a, R.id.title_tv_right));
        waitFor(a, "+20.00");
        assertNull(find(root(a), "2.00"));
        assertNull(find(root(a), "+1.00"));
    }

    /** The newest window shown: a drop-down over the screen. */
    private static View popupRoot() {
        // Takes the last of WindowManagerGlobal's view root names as the newest window; with no
        // windows at all, names.length − 1 is −1 and the lookup throws.
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        return windows.getRootView(names[names.length - 1]);
    }

    @Test
    public void rechargeOfTheCardMakesAnUnpaidOrderAndTheCashierIsLeftUnpaid() {
        signIn();
        // The card number is passed in the start intent as the card screen would pass it; the
        // payment screen is expected to show it back.
        Intent start = new Intent().putExtra("cardNo", "1304000010001");
        Activity pick = Robolectric.buildActivity(SelectRechargeMoneyActivity.class, start).setup().get();
        waitFor(pick, "20元");
        tapRow(find(root(pick), "20元"));
        waitFor(pick, "充值20元");
        tap(pick.findViewById(com.landario.zuogongjiao.app.R.id.recharge_tv_money));
        Intent next = shadowOf(pick).getNextStartedActivity();
        assertEquals(BusCardPaymentActivity.class.getName(), next.getComponent().getClassName());
        // The payment screen is built from the intent the recharge button started, so the amount
        // and card reach it as on a device.
        Activity pay = Robolectric.buildActivity(BusCardPaymentActivity.class, next).setup().get();
        waitFor(pay, "卡号：1304000010001");
        tap(pay.findViewById(com.landario.zuogongjiao.app.R.id.payment_ll_alipay));
        shadowOf(Looper.getMainLooper()).idle();   // the bound clicks take one tap at a time
        tap(pay.findViewById(com.landario.zuogongjiao.app.R.id.payment_tv_commit));
        // The cancel toast is the sign that the payment attempt ended without paying; only then
        // are the stored rows checked.
        waitFor(() -> "支付取消".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        java.util.List<com.google.gson.JsonObject> orders = server.store.table("cardRecharges");
        assertEquals(1, orders.size());
        // One order row, for 20, in state "0" (unpaid) and for the same card number the screen was
        // given.
        assertEquals(20, orders.get(0).get("amount").getAsInt());
        assertEquals("0", orders.get(0).get("state").getAsString());
        assertEquals("1304000010001", orders.get(0).get("cardNo").getAsString());
        // an unpaid recharge adds nothing to the card's account
        assertEquals(3, server.store.where("cardAccount", a -> "10001".equals(a.get("userId").getAsString())).size());
    }

    @Test
    public void schoolSignUpOffersTheLicenceTypesToPickOne() {
        // No sign-in is needed here; the form opens and its licence picker is served without a
        // session.
        Activity a = Robolectric.buildActivity(SchoolAppointmentSignUpActivity.class).setup().get();
        waitFor(a, "预约报名");
        tap(a.findViewById(com.landario.zuogongjiao.app.R.id.appointment_re_select));
        // The dialog may exist before its list is filled, so both are waited on before a type is
        // tapped.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(dialogRoot(), "C1 小型汽车") != null);
        tap(find(dialogRoot(), "B2 大型货车"));
        tap(find(dialogRoot(), "确定"));
        // Once the confirm closes the dialog, the form's own views are searched for the picked
        // type.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // the form shows the picked type
        visible(find(root(a), "B2 大型货车"));
    }

    @Test
    public void tourIsOrderedForANewTravellerAndItsPaymentIsLeftUnpaid() {
        signIn();
        Activity list = Robolectric.buildActivity(TourAroundListActivity.class).setup().get();
        waitFor(list, "丛台公园一日游");
        // another city's tour is not listed
        assertTrue(find(root(list), "石家庄正定古城游") == null);
        tapRow(find(root(list), "丛台公园一日游"));
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        assertEquals(TourAroundDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(TourAroundDetailActivity.class, toDetail).setup().get();
        // The price and address on the detail screen come from the tapped tour, which the order
        // screen then gets through the join button's intent.
        waitFor(detail, "￥58.00");
        assertNotNull(find(root(detail), "邯郸市丛台区中华大街"));
        tap(detail.findViewById(R.id.activity_tour_around_detail_join_btn));
        Intent toOrder = shadowOf(detail).getNextStartedActivity();
        assertEquals(TourAroundTravelOrderActivity.class.getName(), toOrder.getComponent().getClassName());
        Activity order = Robolectric.buildActivity(TourAroundTravelOrderActivity.class, toOrder).setup().get();
        waitFor(order, "余额￥20.00");

        // travel date: today, from the date picker
        tap(order.findViewById(R.id.around_select_data));
        // The date picker's positive button accepts the date it opened on; the looper is idled so
        // the pick reaches the order screen before the next tap.
        tap(((android.app.DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();

        // the traveller: added on the traveller screen, then ticked there
        tap(order.findViewById(R.id.around_traveler_info));
        Intent toTravellers = shadowOf(order).getNextStartedActivity();
        Activity travellers = Robolectric.buildActivity(TravellerInfoActivity.class, toTravellers).setup().get();
        tap(travellers.findViewById(R.id.activity_traveller_info_add_traveller_rl));
        Intent toAdd = shadowOf(travellers).getNextStartedActivity();
        assertEquals(AddTravellerActivity.class.getName(), toAdd.getComponent().getClassName());
        Activity add = Robolectric.buildActivity(AddTravellerActivity.class, toAdd).setup().get();
        // A name, an ID card number and a phone number are typed so the save is accepted and one
        // traveller row is stored.
        type((EditText) add.findViewById(R.id.activity_add_traveller_name_text), "李四");
        type((EditText) add.findViewById(R.id.activity_add_traveller_id_card_text), "11010519491231002X");
        type((EditText) add.findViewById(R.id.activity_add_traveller_tel_text), "13900139000");
        tapRow(find(root(add), "保存"));
        waitFor(add::isFinishing);
        assertEquals(1, server.store.table("travellers").size());
        // Result code 0 is Activity.RESULT_CANCELED with no data, so the traveller list has to
        // show the new traveller from its own reload, not from a returned intent.
        shadowOf(travellers).receiveResult(toAdd, 0, null);
        waitFor(travellers, "李四");
        // The name's parent's parent is taken as the traveller row, inside which the row's own
        // check box is found; this depends on the row layout nesting the name two levels down.
        tap(((View) find(root(travellers), "李四").getParent().getParent()).findViewById(R.id.traveller_info_check));
        tapRow(find(root(travellers), "确定"));
        assertTrue(travellers.isFinishing());
        // The traveller screen's result code and intent are handed to the order screen as the
        // system would, so the order shows the ticked traveller.
        shadowOf(order).receiveResult(toTravellers, shadowOf(travellers).getResultCode(), shadowOf(travellers).getResultIntent());
        waitFor(order, "李四");

        // Alipay, the notice agreed, submit: the order is made and waits for payment
        // (the bound clicks take one tap at a time)
        for (int id : new int[]{R.id.activity_tour_around_travel_order_alipay_selector_btn,
                R.id.activity_tour_around_travel_order_agree_btn, R.id.activity_tour_around_travel_order_join_btn}) {
            // Each tap is followed by an idle so one click's handling ends before the next click
            // is delivered.
            tap(order.findViewById(id));
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Submitting talks to the server first, so the test polls until the order screen has
        // started its next screen.
        waitFor(order, () -> shadowOf(order).peekNextStartedActivity() != null);
        Intent toPay = shadowOf(order).getNextStartedActivity();
        assertEquals(WaitPaymentActivity.class.getName(), toPay.getComponent().getClassName());
        java.util.List<com.google.gson.JsonObject> orders = server.store.table("travelOrders");
        assertEquals(1, orders.size());
        assertEquals("0", orders.get(0).get("status").getAsString());
        assertEquals("58.00", orders.get(0).get("amount").getAsString());
        // the ticket is held
        assertEquals("19", server.store.find("travelArounds", "id", "ta1").get("ticketNum").getAsString());

        Activity pay = Robolectric.buildActivity(WaitPaymentActivity.class, toPay).setup().get();
        waitFor(pay, "立即支付");
        // The payment screen shows the order number the server stored for the new order.
        assertNotNull(find(root(pay), orders.get(0).get("orderNo").getAsString()));
        for (int id : new int[]{R.id.payment_re_zhifubao, R.id.payment_iv_rules_isagree, R.id.payment_tv_pay}) {
            tap(pay.findViewById(id));
            shadowOf(Looper.getMainLooper()).idle();
        }
        waitFor(() -> "支付取消".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("0", orders.get(0).get("status").getAsString());
        // The payment screen is finished so nothing of it is left running at the end of the test.
        pay.finish();
    }

    @Test
    public void voiceSearchRecognisesTheSpokenStopAndSearchesIt() {
        // what the microphone hears (the iFlytek stand-in answers it as the recognised text)
        com.iflytek.cloud.SpeechUnderstander.hear("丛台公园。");
        // The phrase is set before the voice screen is built, so the first listen gets it as the
        // recognised text.
        Activity voice = Robolectric.buildActivity(com.landario.zuogongjiao.app.module.voice.VoiceActivity.class).setup().get();
        View mic = voice.findViewById(R.id.voive_iv_voice);
        // Only a press is sent; a press on the microphone is enough for the screen to start
        // listening and, on the result, to open the search.
        mic.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        waitFor(voice, () -> shadowOf(voice).peekNextStartedActivity() != null);
        assertEquals("丛台公园。", ((TextView) voice.findViewById(R.id.voice_text)).getText().toString());
        Intent toSearch = shadowOf(voice).getNextStartedActivity();
        assertEquals(com.landario.zuogongjiao.app.module.bus.regularbus.activity.SearchActivity.class.getName(), toSearch.getComponent().getClassName());
        Activity search = Robolectric.buildActivity(com.landario.zuogongjiao.app.module.bus.regularbus.activity.SearchActivity.class, toSearch).setup().get();
        java.util.List<String> names = new java.util.ArrayList<>();
        // The list is cleared on every poll so texts from an earlier, partial layout are not
        // counted twice.
        waitFor(search, () -> { // the stops come first, the places after them
            names.clear();
            collect(root(search), R.id.name, names);
            return find(root(search), "车站") != null && names.size() >= 2;
        });
        // The full shown text of the search screen is the failure message, so a wrong result shows
        // what was on screen.
        assertEquals(texts(root(search)), java.util.List.of("丛台公园", "丛台公园(公交站)"), names);
    }

    @Test
    public void olderStartGoesFromSplashThroughGuideAndCityToMain() {
        // Empty city preferences make this a start with no city chosen, the case in which splash
        // is expected to lead to the guide.
        SPUtils.putString("CityCode", "");
        SPUtils.putString("SelectCityName", "");
        Activity splash = Robolectric.buildActivity(com.landario.zuogongjiao.app.module.firstinto.SplashActivity.class).setup().get();
        // the privacy notice first: agreed
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The dialog's stv_update button agrees to the privacy notice, after which splash starts
        // the guide screen.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.stv_update));
        waitFor(splash, () -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent toGuide = shadowOf(splash).getNextStartedActivity();
        assertEquals(com.landario.zuogongjiao.app.module.firstinto.GuideActivity.class.getName(), toGuide.getComponent().getClassName());

        Activity guide = Robolectric.buildActivity(com.landario.zuogongjiao.app.module.firstinto.GuideActivity.class, toGuide).setup().get();
        androidx.viewpager.widget.ViewPager pages = guide.findViewById(R.id.vp_guid_setpages);
        // The pager is moved to its last page (count − 1) and the looper idled so the page change
        // is done before its button is tapped.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        tap(guide.findViewById(R.id.bt_guid_expr));
        // nextScreen skips started intents that have no component, so the screen after the guide
        // is found even if a permission request came first.
        Intent toLocation = nextScreen(guide);
        assertEquals(com.landario.zuogongjiao.app.module.firstinto.LocationActivity.class.getName(), toLocation.getComponent().getClassName());

        Activity location = Robolectric.buildActivity(com.landario.zuogongjiao.app.module.firstinto.LocationActivity.class, toLocation).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the other-city choice opens the city list rather than using a located city.
        tap(find(root(location), "选择其他城市"));
        Intent toCity = nextScreen(location);
        assertEquals(com.landario.zuogongjiao.app.module.firstinto.FirstSelectCityActivity.class.getName(), toCity.getComponent().getClassName());

        Activity city = Robolectric.buildActivity(com.landario.zuogongjiao.app.module.firstinto.FirstSelectCityActivity.class, toCity).setup().get();
        waitFor(city, "石家庄市");
        // a city not open is not offered
        assertTrue(find(root(city), "邢台市") == null);
        tapRow(find(root(city), "石家庄市"));
        shadowOf(Looper.getMainLooper()).idle();
        tap(find(root(city), "进入"));
        Intent toMain = nextScreen(city);
        assertNotNull("no main screen: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), toMain);
        assertEquals(com.landario.zuogongjiao.app.module.firstinto.MainActivity.class.getName(), toMain.getComponent().getClassName());
        // The stored city becomes 石家庄 (130100), replacing the 邯郸 values start wrote.
        assertEquals("130100", SPUtils.getString("CityCode", ""));
        assertEquals("石家庄市", SPUtils.getString("SelectCityName", ""));
        // a custom line and a service of 石家庄 on the server (the seed's run in 邯郸, whose start opens the other home screen)
        server.store.insert("customRoutes", com.google.gson.JsonParser.parseString("{'routeId':'C201','routeName':'定制2号线','cityCode':'130100',"
                + "'price':6.0,'seats':30,'stations':[{'stationId':'CS21','name':'石家庄站','lat':38.04,'lng':114.48,'minutes':0,'type':1},"
                + "{'stationId':'CS22','name':'长安公园','lat':38.0408,'lng':114.508,'minutes':20,'type':2}],"
                + "'trips':[{'tripId':'T21','shiftId':21,'plate':'冀A·C2011','departTime':'08:00','days':7}]}").getAsJsonObject());
        // Gson's JsonParser.parseString is lenient, so these single-quoted JSON texts parse; the
        // rows go in before main is built so its first requests already find them.
        server.store.insert("navigation", com.google.gson.JsonParser.parseString("{'id':'s21','cityCode':'130100','group':'出行服务',"
                + "'navigationName':'失物招领','navigationLogo':'images/lost.png','navigationUrl':'lostProperty','navigationType':'1','sort':'1'}").getAsJsonObject());
        // a newer version than the app's on the server: the main screen offers it
        server.store.insert("appVersions", com.google.gson.JsonParser.parseString("{'id':'V3','cityCode':'','versionId':'3.7.0',"
                + "'forceToUpdate':false,'contentdescList':[{'content':'新增换乘方案'}]}").getAsJsonObject());
        Activity main = Robolectric.buildActivity(com.landario.zuogongjiao.app.module.firstinto.MainActivity.class, toMain).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the main screen with its own tabs (公交 定制 发现 我的), not the current screen's bar
        assertNotNull(texts(root(main)), find(root(main), "公交"));
        assertNotNull(find(root(main), "定制"));
        assertNull(find(root(main), "首页"));
        // The update dialog must name the inserted version; it is dismissed so later taps reach
        // the main screen and not the dialog.
        waitFor(main, () -> ShadowDialog.getLatestDialog() != null && find(dialogRoot(), "发现新版本 V3.7.0") != null);
        ShadowDialog.getLatestDialog().dismiss();
        // the bus tab's page is laid out (not squeezed to nothing by the views beside the pager)
        View busPage = ((com.landario.zuogongjiao.app.module.firstinto.MainActivity) main).mFragmentList.get(0).getView();
        assertTrue("bus page height " + busPage.getHeight(), busPage.getHeight() > 0);
        // 定制: the city's custom line is listed (邯郸's is not)
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tablayout)).getChildAt(0);
        tap(tabs.getChildAt(1));
        waitFor(main, "定制2号线  石家庄站 — 长安公园");
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.home_view_pager)).getCurrentItem());
        // The pager has to finish scrolling to page 1 before the fare row is looked for, or the
        // row may still be off screen.
        settle(main, R.id.home_view_pager);
        assertNotNull(find(root(main), "票价：¥6.0"));
        assertNull(find(root(main), "定制1号线 火车站-东柳大街  邯郸火车站 — 东柳大街"));
        // 查价, signed in: the line's fares are set, so its trip's purchase opens
        signIn();
        // The sign-in above comes after the pages loaded signed out; 查价 reads it when tapped and
        // goes on to the ticket purchase.
        tap(find(root(main), "查价"));
        // A one-item array lets the polling lambda keep the intent it found, since a local
        // variable it used could not be assigned.
        Intent[] toBuy = new Intent[1];
        waitFor(main, () -> (toBuy[0] = nextScreen(main)) != null);
        assertEquals(com.landario.zuogongjiao.app.module.bus.custombus.BuyTicketActivity.class.getName(), toBuy[0].getComponent().getClassName());
        // The purchase screen gets the trip of the inserted line, T21.
        assertEquals("T21", toBuy[0].getStringExtra("tripNo"));
        // 发现: the city's services, without the empty note beside them
        tap(tabs.getChildAt(2));
        waitFor(main, "失物招领");
        // The shown texts are the failure message; the services list must not be shown together
        // with the no-data note.
        assertNull(texts(root(main)), find(root(main), "暂无数据"));
    }

    @Test
    public void realTimeBusOfALineShowsTheComingBusAndTheLineIsCollected() {
        signIn();
        // the user stands at 市政府 (stop 4 of 1路 towards 东柳大街)
        SPUtils.putString("CurrentLatitude", "36.6096");
        SPUtils.putString("CurrentLongitude", "114.4898");
        Intent start = new Intent().putExtra("routeid", "1301").putExtra("direction", "0");
        Activity bus = Robolectric.buildActivity(com.landario.zuogongjiao.app.module.home.RealTimeBusActivity.class, start).setup().get();
        waitFor(bus, "1路");
        assertNotNull(find(root(bus), "邯郸火车站"));
        assertNotNull(find(root(bus), "东柳大街"));
        // the nearest bus still coming to 市政府, as the server's buses run now
        waitFor(bus, () -> find(root(bus), "冀D·10101") != null || find(root(bus), "冀D·10102") != null);
        // The server works out which bus comes next to stop 4 of route 1301 in direction 0, and
        // that bus's plate must be on the screen.
        com.google.gson.JsonObject coming = server.store.arrival("1301", 0, 4);
        assertTrue(texts(root(bus)), find(root(bus), coming.get("plate").getAsString()) != null);

        // line collection: the star stores the line for the user
        tap(bus.findViewById(R.id.ll_collection));
        waitFor(() -> "收藏成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        java.util.List<com.google.gson.JsonObject> kept = server.store.table("routeCollections");
        // One collection row, tying user 10001 to route 1301, is what the star tap stored.
        assertEquals(1, kept.size());
        assertEquals("10001", kept.get(0).get("userId").getAsString());
        assertEquals("1301", kept.get(0).get("routeId").getAsString());
        bus.finish();
        // The same start intent opens the line again; the collection label's colour #FF9433 shows
        // that the line reads as collected.
        Activity again = Robolectric.buildActivity(com.landario.zuogongjiao.app.module.home.RealTimeBusActivity.class, start).setup().get();
        waitFor(() -> ((TextView) again.findViewById(R.id.tv_collection)).getCurrentTextColor() == android.graphics.Color.parseColor("#FF9433"));
        again.finish();
    }

    @Test
    public void routeRecommendationOffersAChangeBetweenTwoLines() {
        // from 邯郸火车站 to 南湖公园: no line runs both, 1路 and 2路 meet at 丛台公园
        SPUtils.putString("CurrentLatitude", "36.609");
        SPUtils.putString("CurrentLongitude", "114.47");
        SPUtils.putString("CurrentPosition", "邯郸火车站");
        Intent start = new Intent().putExtra("address", "南湖公园").putExtra("lat", "36.596").putExtra("lng", "114.483");
        Activity plans = Robolectric.buildActivity(com.landario.zuogongjiao.app.module.home.RecommendationSchemeActivity.class, start).setup().get();
        waitFor(plans, "邯郸火车站上车");
        java.util.List<String> first = new java.util.ArrayList<>(), second = new java.util.ArrayList<>(), stops = new java.util.ArrayList<>();
        collect(root(plans), R.id.scheme_route_one, first);
        collect(root(plans), R.id.scheme_route_two, second);
        collect(root(plans), R.id.scheme_stations, stops);
        assertEquals(texts(root(plans)), java.util.List.of("1路"), first);
        assertEquals(java.util.List.of("2路"), second);
        // 邯郸火车站 → 丛台公园 two stops on 1路, 丛台公园 → 南湖公园 two on 2路
        assertEquals(java.util.List.of("4站"), stops);
    }

    @Test
    public void realTimeBusOfAStationListsItsLinesAndOpensOne() throws Exception {
        // The station's position uses the extra key "log", not "lng", as the map screen is started
        // with it.
        Intent start = new Intent().putExtra("lat", "36.6094").putExtra("log", "114.4832").putExtra("name", "丛台公园");
        Activity map = Robolectric.buildActivity(com.landario.zuogongjiao.app.module.home.SiteElectronicMapActivity.class, start).setup().get();
        com.amap.api.maps.MapView view = map.findViewById(R.id.map);
        waitFor(map, () -> markerTitled(view, "丛台公园") != null);
        // a tap on the station's point
        java.lang.reflect.Method toScreen = com.amap.api.maps.MapView.class.getDeclaredMethod("toScreen", com.amap.api.maps.model.LatLng.class);
        toScreen.setAccessible(true);
        float[] p = (float[]) toScreen.invoke(view, markerTitled(view, "丛台公园").getPosition());
        // A press and a release 10 ms later at the same point form the tap on the station's
        // marker.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, p[0], p[1], 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, p[0], p[1], 0));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(dialogRoot(), "丛台公园") != null && find(dialogRoot(), "北湖公园") != null);
        // 1路 both ways and 2路 both ways stop here
        java.util.List<String> lines = new java.util.ArrayList<>();
        collect(dialogRoot(), R.id.station_name, lines);
        // Sorted, because the dialog's order of lines is not fixed: 1路 both ways and 2路 both ways
        // give 1, 1, 2, 2.
        assertEquals(java.util.List.of("1", "1", "2", "2"), lines.stream().sorted().toList());
        tapRow(find(dialogRoot(), "北湖公园"));
        Intent toBus = nextScreen(map);
        assertEquals(com.landario.zuogongjiao.app.module.home.RealTimeBusActivity.class.getName(), toBus.getComponent().getClassName());
        // The row towards 北湖公园 opens the real-time bus of route 1302.
        assertEquals("1302", toBus.getStringExtra("routeid"));
    }

    private static com.amap.api.maps.model.Marker markerTitled(com.amap.api.maps.MapView view, String title) {
        // The first marker whose title matches is returned, or null while the map has none yet,
        // which lets callers poll with it; title.equals also copes with markers that have no
        // title.
        for (com.amap.api.maps.model.Marker m : view.getMap().getMapScreenMarkers()) if (title.equals(m.getTitle())) return m;
        return null;
    }

    // ---- helpers ----

    /** The older main screen's 发现 tab (module.find.FindFragment), as module.firstinto.MainActivity hosts it. */
    private static Activity findTab() {
        // A bare FragmentActivity hosts the find fragment in android.R.id.content; commitNow and
        // idle let its view be made and its first posted work run before the caller looks for
        // texts.
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FindFragment()).commitNow();
        idle();
        return host;
    }

    /** Lets the pager's page change run to its end, as the device's frames draw it (the test host draws none). */
    private static void settle(Activity a, int pagerId) {
        androidx.viewpager.widget.ViewPager p = a.findViewById(pagerId);
        // Each poll draws the window into a 1×1 bitmap, which lets the pager's scroll step on; it
        // is done once scrollX equals currentItem × width, for example 1 × 480 = 480.
        waitFor(() -> {
            a.getWindow().getDecorView().draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)));
            return p.getScrollX() == p.getCurrentItem() * p.getWidth();
        });
    }

    /** The page at the url, as a web view would load it. */
    private static String load(String url) throws Exception {
        // A new HttpClient sends a plain GET; the url is the failure message if the status is not
        // 200.
        java.net.http.HttpResponse<String> page = java.net.http.HttpClient.newHttpClient().send(
                java.net.http.HttpRequest.newBuilder(java.net.URI.create(url)).build(), java.net.http.HttpResponse.BodyHandlers.ofString());
        assertEquals(url, 200, page.statusCode());
        return page.body();
    }

    /** A tap on a text a user sees: the nearest clickable view holding it, else (a plain list row) an item click. */
    static void tapRow(View v) {
        // From the view holding the text, the walk goes up the parents: the first clickable view
        // is clicked; a list found above it gets an item click at the child's position and id;
        // with neither, the text view itself is clicked.
        View child = visible(v);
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
        // Depth first, each shown TextView with text adds "[text]"; hidden and empty ones add
        // nothing.
        if (v instanceof TextView t && v.isShown() && t.getText().length() > 0) b.append('[').append(t.getText()).append(']');
        if (v instanceof ViewGroup g) for (int k = 0; k < g.getChildCount(); k++) b.append(texts(g.getChildAt(k)));
        return b.toString();
    }

    /** The next screen the activity started (the system's permission requests aside). */
    static Intent nextScreen(Activity a) {
        // Started intents are taken off the queue until one names a component; those without one
        // are dropped, and null means nothing is left.
        for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
            if (i.getComponent() != null) return i;
        }
        return null;
    }

    /** The shown texts of the views with the id under v. */
    static void collect(View v, int id, java.util.List<String> out) {
        // Depth first, appending to out in view order; it never clears out, so callers clear it
        // between passes.
        if (v.getId() == id && v instanceof TextView t && v.isShown()) out.add(t.getText().toString());
        if (v instanceof ViewGroup g) for (int k = 0; k < g.getChildCount(); k++) collect(g.getChildAt(k), id, out);
    }
}
