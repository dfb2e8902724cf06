package com.landario.zuogongjiao.app.activity;

import static com.landario.zuogongjiao.app.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.module.personalcenter.setting.LoginActivity;
import com.landario.zuogongjiao.app.Screens;
import com.landario.zuogongjiao.app.activity.collection.DialogActivity;
import com.landario.zuogongjiao.app.activity.discovery.packbus.PackBusApplyActivity;
import com.landario.zuogongjiao.app.activity.discovery.packbus.PackBusInfoActivity;
import com.landario.zuogongjiao.app.activity.discovery.packbus.PackBusMyOrderActivity;
import com.landario.zuogongjiao.app.activity.mine.PersonalDataActivity;
import com.landario.zuogongjiao.app.activity.mine.SexActivity;
import com.landario.zuogongjiao.app.activity.mine.UserNameActivity;
import com.landario.zuogongjiao.app.activity.travel.transfer.BusRouteInfoActivity;
import com.landario.zuogongjiao.app.activity.travel.transfer.SearchActivity;
import com.landario.zuogongjiao.app.module.find.NewsDetialActivity;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.conf.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The oldest screens (activity/, fragment/), each job started by intent as the host would, against
 * the stub server (conf.Config's ?jsonStr= URLs) or the local database. These screens serve 宝鸡:
 * the device position (AMap location stand-in) is set next to its stop 中山东路.
 */
@RunWith(RobolectricTestRunner.class)
public class OldestJobsTest {
    private static final String HERE = "34.3642,107.2338,610300,宝鸡市";
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        com.bumptech.glide.Glide.tearDown(); // Glide keeps the previous test's application otherwise
        // Each test is a new start of the app: ButterKnife's click debounce (process-wide) may still be
        // down from an earlier test's last click, whose re-enabling was queued on that test's looper.
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        // ... and the oldest main screen's fragment factory keeps one fragment a tab for the process.
        java.lang.reflect.Field tabs = com.landario.zuogongjiao.app.fragment.FragmentsFactory.class.getDeclaredField("mCacheFragmentMap");
        tabs.setAccessible(true);
        ((java.util.Map<?, ?>) tabs.get(null)).clear();
        server = StubServer.start(0);
        System.setProperty("zgj.server.url", server.url());
        System.setProperty("zgj.location", HERE);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        System.clearProperty("zgj.location");
        configPrefs().edit().clear().commit();
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** conf.Config reads the sign-in through the context it took when first loaded. */
    private static android.content.SharedPreferences configPrefs() throws Exception {
        java.lang.reflect.Field f = Config.class.getDeclaredField("context");
        f.setAccessible(true);
        Context c = f.get(null) != null ? (Context) f.get(null) : RuntimeEnvironment.getApplication();
        return c.getSharedPreferences("user_login", Context.MODE_PRIVATE);
    }

    private static void await(String what, BooleanSupplier ok) {
        Screens.waitFor(ok, () -> "waiting for " + what);
    }

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // ---- jobs ---------------------------------------------------------------------------------

    /** The older main screen: travel tab with the nearest station's lines and the stops around, then the mine tab. */
    @Test
    public void mainScreenShowsTheNearestStationItsLinesAndTheStopsAroundThenTheMineTab() throws Exception {
        MainActivity main = main();
        ListView nearby = main.findViewById(R.id.lv_nearby);
        waitFor(main, () -> rows(nearby).size() == 7);
        visible(row(nearby, "金台观"));
        assertNotNull(find(root(main), "中山东路"));
        assertNotNull(find(root(main), "3路"));
        assertNotNull(find(root(main), "K15路"));

        tap(main.findViewById(R.id.foot_bar_mine));
        visible(find(root(main), "登录/注册"));
        assertEquals("宝鸡市", text(main, R.id.mine_tv_city));
    }

    /** 我的: a login (a wrong password first) turns the tab's 登录/注册 row into the signed-in one. */
    @Test
    public void aLoginFromTheMineTabShowsTheSignedInRow() {
        org.robolectric.android.controller.ActivityController<MainActivity> control = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = control.get();
        tap(main.findViewById(R.id.foot_bar_mine));
        tap(find(root(main), "登录/注册"));
        Activity login = follow(main, LoginActivity.class);
        waitFor(() -> server.store.lastCaptcha("") != null);
        type(login, R.id.et_phone_number, "13800138000");
        type(login, R.id.password_et, "wrong999");
        type(login, R.id.et_code, server.store.lastCaptcha(""));
        tap(login.findViewById(R.id.login_rules));
        tap(login.findViewById(R.id.tv_login));
        waitFor(() -> "密码错误".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        type(login, R.id.password_et, "123456");
        tap(login.findViewById(R.id.tv_login));
        waitFor(login::isFinishing);
        control.pause().resume();
        waitFor(main, () -> find(root(main), "登录/注册") == null);
        visible(main.findViewById(R.id.rl_login_true));
    }

    /** Line search from the travel tab's box: the lines found show as rows, a line opens and stays in the history. */
    @Test
    public void aLineFoundBySearchOpensAndStaysInTheSearchHistory() {
        MainActivity main = main();
        tap(find(root(main), "搜索线路、站点"));
        SearchActivity search = follow(main, SearchActivity.class);
        type(search, R.id.et_search, "K15");
        waitFor(search, () -> find(root(search), "公交线路(2)") != null);
        ListView found = search.findViewById(R.id.search_line_list);
        View toWenli = row(found, "开往文理学院");
        assertNotNull(toWenli);
        tapRow(toWenli);
        Activity route = follow(search, BusRouteInfoActivity.class);
        assertEquals("K15路", text(route, R.id.tv_bus_title));

        type(search, R.id.et_search, "");
        ListView history = search.findViewById(R.id.search_histore_line_list);
        waitFor(search, () -> rows(history).size() == 1);
        assertNotNull(row(history, "开往文理学院"));
    }

    /** Collections: a line stop collected under a tag shows in the collection tab, opens its line and is swiped away. */
    @Test
    public void collectedLineShowsUnderItsTagInTheCollectionTabOpensAndIsSwipedAway() throws Exception {
        Intent start = new Intent().putExtra("stationName", "中山东路").putExtra("routeId", "6103")
                .putExtra("routeName", "3路").putExtra("direction", "0").putExtra("endStation", "石鼓山")
                .putExtra("stationId", "BJ03-0").putExtra("selectedStation", 3);
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, start).setup().get();
        ListView tags = dialog.findViewById(R.id.id_myList);
        tapRow(row(tags, "回家"));
        tap(dialog.findViewById(R.id.btn_submit));
        assertTrue(dialog.isFinishing());

        MainActivity main = main();
        tap(main.findViewById(R.id.foot_bar_collection));
        ExpandableListView list = main.findViewById(R.id.celv_collection);
        waitFor(main, () -> row(list, "中山东路") != null);
        assertNotNull(row(list, "回家"));
        View line = row(list, "中山东路");
        tap(find(line, "3路"));
        assertEquals("BJ03-0", nextStarted(BusRouteInfoActivity.class).getStringExtra("stationId"));

        // a swipe to the left pulls out the trash
        View trash = line.findViewById(R.id.trash);
        assertFalse(trash.getGlobalVisibleRect(new android.graphics.Rect()));
        swipeLeft(line);
        tap(trash);
        waitFor(main, () -> row(list, "中山东路") == null);
        assertTrue(com.landario.zuogongjiao.app.db.LiteOrmManager.getInstance()
                .getQueryAll(com.landario.zuogongjiao.app.bean.collection.CollectionLineBean.class).isEmpty());
    }

    /** Collections: a tag of one's own, typed in the collect dialog, files the line under it. */
    @Test
    public void aLineCollectedUnderAnOwnTagShowsUnderIt() {
        Intent start = new Intent().putExtra("stationName", "金台观").putExtra("routeId", "6103")
                .putExtra("routeName", "3路").putExtra("direction", "0").putExtra("endStation", "石鼓山")
                .putExtra("stationId", "BJ04-0").putExtra("selectedStation", 4);
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, start).setup().get();
        EditText own = dialog.findViewById(R.id.id_input);
        tap(own);
        own.requestFocus();   // the tap puts the cursor in the field
        type(own, "上学");
        tap(dialog.findViewById(R.id.btn_submit));
        assertTrue(dialog.isFinishing());

        MainActivity main = main();
        tap(main.findViewById(R.id.foot_bar_collection));
        ExpandableListView list = main.findViewById(R.id.celv_collection);
        waitFor(main, () -> row(list, "金台观") != null);
        assertNotNull(row(list, "上学"));
    }

    private static void swipeLeft(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f, from = v.getWidth() - 20;
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, from, y, 0));
        for (int k = 1; k <= 5; k++) {
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10 * k, android.view.MotionEvent.ACTION_MOVE, from - k * 100, y, 0));
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 60, android.view.MotionEvent.ACTION_UP, from - 500, y, 0));
        idle();
    }

    /** 发现: the news list under its banner; a news row opens its page on the server, titled. */
    @Test
    public void aNewsRowOpensItsPage() {
        MainActivity main = main();
        tap(main.findViewById(R.id.foot_bar_discover));
        ListView news = main.findViewById(R.id.lv_news_list);
        waitFor(main, () -> row(news, "公交线路临时调整通知") != null);
        visible(news.findViewById(R.id.viewpager));
        tapRow(row(news, "公交线路临时调整通知"));
        Intent page = nextStarted(NewsDetialActivity.class);
        assertEquals("公交线路临时调整通知", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").startsWith(server.url()));
        NewsDetialActivity detail = Robolectric.buildActivity(NewsDetialActivity.class, page).setup().get();
        assertEquals(page.getStringExtra("url"), shadowOf((android.webkit.WebView) detail.findViewById(R.id.wb_content)).getLastLoadedUrl());
    }

    private ActivityController<PersonalDataActivity> signedInPersonalData() {
        JsonObject u = server.store.find("users", "userId", "10001");
        JsonArray codes = new JsonArray();
        codes.add("1:wx-openid-10001");
        u.add("thirdCodes", codes);
        // signed in as module/personalcenter's LoginActivity leaves it (isLogin_1, userId_1)
        RuntimeEnvironment.getApplication().getSharedPreferences("user_login", Context.MODE_PRIVATE).edit()
                .putString("isLogin_1", "true").putString("userId_1", "10001").putString("type", "1").putString("userCode", "wx-openid-10001")
                .putString("screen_name", "公交达人").putString("sex", "1").putString("profile_image_url", "")
                .putString("city", "宝鸡").commit();
        MainActivity main = main();
        tap(main.findViewById(R.id.foot_bar_mine));
        assertNull(find(root(main), "登录/注册"));
        assertNotNull(find(root(main), "公交达人"));
        tap(main.findViewById(R.id.rl_login_true));
        return Robolectric.buildActivity(PersonalDataActivity.class, nextStarted(PersonalDataActivity.class)).setup();
    }

    /** Personal data: the nickname changed on its screen reaches the server and the profile. */
    @Test
    public void personalDataNameIsChanged() throws Exception {
        ActivityController<PersonalDataActivity> c = signedInPersonalData();
        PersonalDataActivity data = c.get();
        assertEquals("公交达人", text(data, R.id.tv_user_name));
        tap(data.findViewById(R.id.rl_user_name));
        UserNameActivity name = next(data, UserNameActivity.class);
        type(name, R.id.et_user_name, "宝鸡老王");
        tap(name.findViewById(R.id.back_btn));
        assertTrue(name.isFinishing());
        JsonObject u = server.store.find("users", "userId", "10001");
        await("the server's user name", () -> "宝鸡老王".equals(u.get("userName").getAsString()));
        c.pause().resume();
        assertEquals("宝鸡老王", text(data, R.id.tv_user_name));
    }

    /** Personal data: the sex picked on its screen reaches the server and the profile. */
    @Test
    public void personalDataSexIsChanged() throws Exception {
        ActivityController<PersonalDataActivity> c = signedInPersonalData();
        PersonalDataActivity data = c.get();
        assertEquals("男", text(data, R.id.tv_user_sex));
        tap(data.findViewById(R.id.rl_user_sex));
        SexActivity sex = next(data, SexActivity.class);
        tap(sex.findViewById(R.id.rl_woman));
        visible(sex.findViewById(R.id.rb_woman));
        tap(sex.findViewById(R.id.back_btn));
        JsonObject u = server.store.find("users", "userId", "10001");
        await("the server's sex", () -> "0".equals(u.get("sex").getAsString()));
        c.pause().resume();
        assertEquals("女", text(data, R.id.tv_user_sex));
    }

    /** Charter bus: the apply form's round-trip panel, the trip details, then the orders from the server. */
    @Test
    public void charterBusApplyLeadsToTheOrderList() throws Exception {
        PackBusApplyActivity apply = Robolectric.buildActivity(PackBusApplyActivity.class).setup().get();
        visible(apply.findViewById(R.id.apply_single));
        tap(apply.findViewById(R.id.apply_rb_2));
        visible(apply.findViewById(R.id.apply_double));
        assertFalse(seen(apply.findViewById(R.id.apply_single)));
        tap(apply.findViewById(R.id.discover_order_tv_next));
        PackBusInfoActivity info = next(apply, PackBusInfoActivity.class);
        tap(info.findViewById(R.id.discover_order_tv_sure));
        PackBusMyOrderActivity orders = next(info, PackBusMyOrderActivity.class);
        ListView list = orders.findViewById(R.id.discover_order_list);
        waitFor(orders, () -> rows(list).size() == 2);
        // newest first
        assertNotNull(find(rows(list).get(0), "文理学院 → 太白山"));
    }

    /** The guide: swiped to its last page, its button opens the main screen and marks the guide seen. */
    @Test
    public void guideLastPageOpensTheMainScreen() {
        SPUtils.putBoolean("isGuide", true);
        GuideActivity g = Robolectric.buildActivity(GuideActivity.class).setup().get();
        androidx.viewpager.widget.ViewPager pager = g.findViewById(R.id.vp_guid_setpages);
        View go = g.findViewById(R.id.bt_guid_expr);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        idle();
        tap(go);
        assertTrue(g.isFinishing());
        assertFalse(SPUtils.getBoolean("isGuide", true));
        assertEquals(MainActivity.class.getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());
    }
}
