package com.landario.zuogongjiao.app.ui.line;

import static com.landario.zuogongjiao.app.Screens.*;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.Screens;
import com.landario.zuogongjiao.app.base.GetAppViewModelKt;
import com.landario.zuogongjiao.app.ui.main.MainActivity;
import com.landario.zuogongjiao.app.ui.citys.CityBean;
import com.landario.zuogongjiao.app.ui.line.activity.GaoLinePlanningActivity;
import com.landario.zuogongjiao.app.ui.line.activity.GaoLinePlanningDetailsActivity;
import com.landario.zuogongjiao.app.ui.line.activity.LineActivity;
import com.landario.zuogongjiao.app.ui.login.model.UserBean;
import com.landario.zuogongjiao.app.ui.mine.activity.OnboardReminderActivity;
import com.landario.zuogongjiao.app.ui.search.activity.SearchActivity;
import com.landario.zuogongjiao.app.util.MMKVUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The regular-bus jobs from their screens against the stub server (user 13800138000, city 邯郸). */
@RunWith(RobolectricTestRunner.class)
public class RegularBusJobsTest {
    private StubServer server;

    @Before
    public void startServer() {
        com.bumptech.glide.Glide.tearDown(); // Glide keeps the previous test's application otherwise
        server = StubServer.start(0);
        System.setProperty("zgj.server.url", server.url());
        System.setProperty("zgj.location", "36.6090,114.4700,130400,邯郸市"); // at 邯郸火车站
        signedInInHandan();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void signedInInHandan() {
        inHandan();
        UserBean user = new UserBean();
        user.setUserId("10001");
        user.setPhoneNo("13800138000");
        user.setAccessToken(server.store.openSession("10001"));
        MMKVUtil.INSTANCE.encodeUser("user", user);
        MMKVUtil.INSTANCE.encode("accessToken", user.getAccessToken()); // as the login keeps it for the request headers
    }

    /** The main screen, past its tabs' tap debounce (a device has been up longer than the clock's start). */
    private MainActivity mainScreen() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return home;
    }

    /** Home's search entry, the query typed, and the line named from the results (the way a rider reaches a line). */
    private LineActivity openLine(Activity home, String query, String name) {
        tap(home.findViewById(R.id.view_search));
        Activity search = follow(home, SearchActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the result list's tap debounce
        type(search, R.id.et_search, query);
        View root = search.getWindow().getDecorView();
        // the line results come first, the place tips after them: tap the line once it is listed
        waitFor(search, () -> texts(root).stream().anyMatch(t -> t.startsWith(name)));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the place tips come in after the lines
        waitFor(search, () -> texts(root).stream().anyMatch(t -> t.startsWith(name)));
        tap(Screens.find(root, texts(root).stream().filter(t -> t.startsWith(name)).findFirst().get()));
        return follow(search, LineActivity.class);
    }

    private LineActivity openLineOne() {
        return openLine(mainScreen(), "1", "1路");
    }

    /** The line screen's bell (the notices' marquee rows use the same id). */
    private static View bell(LineActivity line) {
        return line.findViewById(R.id.ll_notice_root).findViewById(R.id.iv_notice);
    }

    /** The bell on the line screen, confirmed in its dialog. */
    private void ringTheBell(LineActivity line) {
        tap(line.findViewById(R.id.ll_notice_root));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the confirm button's debounce
        tap(lastDialogWith(R.id.view_confirm).findViewById(R.id.view_confirm));
    }

    @Test
    public void aReminderSetOnAnUncollectedAndOnACollectedLineStaysOnAndHomeShowsTheBells() {
        MainActivity home = mainScreen();
        LineActivity one = openLine(home, "1", "1路");
        waitFor(one, () -> Boolean.FALSE.equals(bell(one).getTag()));
        ringTheBell(one); // not collected yet: collected and reminded at once
        waitFor(one, () -> Boolean.TRUE.equals(bell(one).getTag()) && Boolean.TRUE.equals(one.findViewById(R.id.iv_collect).getTag()));

        LineActivity two = openLine(home, "2", "2路");
        waitFor(two, () -> Boolean.FALSE.equals(two.findViewById(R.id.iv_collect).getTag()));
        tap(two.findViewById(R.id.iv_collect));
        waitFor(two, () -> Boolean.TRUE.equals(two.findViewById(R.id.iv_collect).getTag()));
        ringTheBell(two);
        waitFor(two, () -> Boolean.TRUE.equals(bell(two).getTag()));
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), !"收藏失败".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        Screens.idle();
        assertTrue(server.store.table("collections").stream().allMatch(c -> c.get("busRemind").getAsBoolean()));

        // Home's collected lines: each row with its bell
        View homeRoot = home.getWindow().getDecorView();
        tap(homeRoot.findViewById(R.id.tv_home_line));
        RecyclerView lines = homeRoot.findViewById(R.id.home_line_rv);
        waitFor(home, () -> rows(lines).size() == 2 && rows(lines).stream().allMatch(r -> seen(r.findViewById(R.id.iv_notice))));
    }

    @Test
    public void searchOneOpenTheLineSeeStopsAndABusThenCollectIt() {
        LineActivity line = openLineOne();
        View lineRoot = line.getWindow().getDecorView();
        waitFor(() -> texts(lineRoot).containsAll(List.of("邯郸火车站", "丛台公园", "东柳大街")));
        // the coming bus: "<distance>预计<time>" under the chosen stop
        waitFor(() -> ((TextView) line.findViewById(R.id.tv_station_one_time)).getText().toString().contains("预计"));

        tap(line.findViewById(R.id.iv_collect)); // the star's tap lands on its clickable row
        waitFor(() -> Boolean.TRUE.equals(line.findViewById(R.id.iv_collect).getTag()));
    }

    @Test
    public void homesCollectedLinesFollowCollectAndUncollect() {
        org.robolectric.android.controller.ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the tabs' tap debounce
        LineActivity line = openLine(home.get(), "1", "1路");
        waitFor(() -> texts(line.getWindow().getDecorView()).contains("丛台公园"));
        tap(line.findViewById(R.id.iv_collect));
        waitFor(() -> Boolean.TRUE.equals(line.findViewById(R.id.iv_collect).getTag()));

        // back on Home: the collected-lines tab lists it
        home.pause().resume();
        View homeRoot = home.get().getWindow().getDecorView();
        tap(homeRoot.findViewById(R.id.tv_home_line));
        waitFor(() -> lineNames(homeRoot).contains("1路"), () -> describe(homeRoot.findViewById(R.id.home_line_rv)) + children((View) homeRoot.findViewById(R.id.home_line_rv).getParent()));

        // un-collect on the line screen; back on Home the line is gone
        home.pause();
        tap(line.findViewById(R.id.iv_collect));
        // "是否取消收藏？": confirm (its button ignores taps within a second of the last one)
        idle();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(lastDialogWith(R.id.view_confirm).findViewById(R.id.view_confirm));
        waitFor(() -> Boolean.FALSE.equals(line.findViewById(R.id.iv_collect).getTag()));
        home.resume();
        waitFor(() -> !lineNames(homeRoot).contains("1路"));
    }

    /** The route names listed in Home's collected-lines list. */
    private static List<String> lineNames(View homeRoot) {
        List<String> out = new ArrayList<>();
        View rv = homeRoot.findViewById(R.id.home_line_rv);
        if (rv == null || !rv.isShown()) return out;
        collectIds(rv, R.id.tv_bus_num, out);
        return out;
    }

    private static void collectIds(View view, int id, List<String> out) {
        if (view.getId() == id && view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectIds(((ViewGroup) view).getChildAt(i), id, out);
        }
    }

    /** Home's search entry, a place typed and its row tapped: the route-planning screen to that place. */
    private Activity planTo(String place) {
        // the app keeps the lines AMap may plan with (the splash asks for them at start)
        GetAppViewModelKt.getAppViewModel().getBusLineList();
        waitFor(() -> GetAppViewModelKt.getAppViewModel().getBusLineData().getValue() != null);
        MainActivity home = mainScreen();
        tap(home.findViewById(R.id.view_search));
        Activity search = follow(home, SearchActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the result list's tap debounce
        type(search, R.id.et_search, place);
        RecyclerView results = search.findViewById(R.id.rv_search_result);
        waitFor(search, () -> row(results, place) != null);
        tap(row(results, place));
        return follow(search, GaoLinePlanningActivity.class);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp") // a phone: the plan pages sit under the from/to panel
    public void planARouteBetweenTwoStationsAndReadItsSteps() {
        Activity plan = planTo("邯郸市第一医院");
        View root = plan.getWindow().getDecorView();
        waitFor(() -> firstVisible(root, R.id.recycler_view) != null);
        RecyclerView plans = firstVisible(root, R.id.recycler_view);
        // a plan row naming its line (until then position 0 is the list's empty view)
        waitFor(() -> plans.findViewHolderForAdapterPosition(0) != null && texts(plans).stream().anyMatch(t -> t.contains("1路")),
                () -> describe(plans) + texts(plans));
        tap(plans.findViewHolderForAdapterPosition(0).itemView);
        Activity details = follow(plan, GaoLinePlanningDetailsActivity.class);

        View detailRoot = details.getWindow().getDecorView();
        waitFor(() -> texts(detailRoot).stream().anyMatch(t -> t.startsWith("1路")));
        List<String> steps = texts(detailRoot);
        assertTrue(steps.toString(), steps.stream().anyMatch(t -> t.startsWith("步行")));
        assertTrue(steps.toString(), steps.stream().anyMatch(t -> t.startsWith("乘坐") && t.contains("站")));
        // the system makes both screens again from their saved state (a turn of the phone, or the app's process ended behind)
        Activity detailsAgain = Robolectric.buildActivity(GaoLinePlanningDetailsActivity.class, details.getIntent()).setup().recreate().get();
        View againRoot = detailsAgain.getWindow().getDecorView();
        waitFor(() -> texts(againRoot).stream().anyMatch(t -> t.startsWith("全程")), () -> texts(againRoot));
        Activity planAgain = Robolectric.buildActivity(GaoLinePlanningActivity.class, plan.getIntent()).setup().recreate().get();
        assertTrue(((TextView) planAgain.findViewById(R.id.tv_user_station_end)).getText().toString().equals("邯郸市第一医院"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void aStartStopPickedOnThePlanSearchScreenPlansFromThereToTheDestination() {
        Activity plan = planTo("邯郸市第一医院");
        // the start field opens the plan search screen, the destination already in it
        tap(plan.findViewById(R.id.tv_user_station));
        idle();
        Intent asked = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) asked = next;
        assertTrue(String.valueOf(asked), asked != null && asked.getComponent().getClassName().endsWith("GaoLinePlanningSearchActivity"));
        Activity search = Robolectric.buildActivity(com.landario.zuogongjiao.app.ui.line.activity.GaoLinePlanningSearchActivity.class, asked).setup().get();
        assertTrue(((TextView) search.findViewById(R.id.tv_user_station_end)).getText().toString().equals("邯郸市第一医院"));
        type(search, R.id.tv_user_station, "人民路口");
        RecyclerView places = search.findViewById(R.id.rv);
        waitFor(() -> texts(places).stream().anyMatch(t -> t.startsWith("人民路口")), () -> describe(places) + texts(places));
        String picked = texts(places).stream().filter(t -> t.startsWith("人民路口")).findFirst().get();
        tap(find(places, picked));
        // both ends known: the search screen answers the planning screen and closes
        waitFor(search::isFinishing);
        shadowOf(plan).receiveResult(asked, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        idle();
        assertTrue(((TextView) plan.findViewById(R.id.tv_user_station)).getText().toString().equals(picked));

        View root = plan.getWindow().getDecorView();
        waitFor(() -> firstVisible(root, R.id.recycler_view) != null);
        RecyclerView plans = firstVisible(root, R.id.recycler_view);
        // the plans are made again from the picked stop: 1路 boarded there, two stops
        waitFor(() -> plans.findViewHolderForAdapterPosition(0) != null
                        && texts(plans.findViewHolderForAdapterPosition(0).itemView).stream().anyMatch(t -> t.startsWith("2站") && t.endsWith("人民路口上车")),
                () -> describe(plans) + texts(plans));
        tap(plans.findViewHolderForAdapterPosition(0).itemView);
        Activity details = follow(plan, GaoLinePlanningDetailsActivity.class);
        View detailRoot = details.getWindow().getDecorView();
        // the ride boards at the picked stop
        waitFor(() -> texts(detailRoot).stream().anyMatch(t -> t.startsWith("1路")));
        assertTrue(texts(detailRoot).toString(), texts(detailRoot).stream().anyMatch(t -> t.contains("人民路口")));
    }

    @Test
    public void aBoardingReminderTimeIsSavedAndListed() {
        Activity reminder = Robolectric.buildActivity(OnboardReminderActivity.class).setup().get();
        View root = reminder.getWindow().getDecorView();
        RecyclerView spans = root.findViewById(R.id.rv_time);
        // the spans kept on the phone (07:00 至 19:00 at first)
        waitFor(() -> spans.getAdapter() != null && texts(spans).stream().anyMatch(t -> t.contains(" 至 ")));
        int before = spans.getAdapter().getItemCount();
        tap(reminder.findViewById(R.id.tv_add_time));
        idle();
        View dialog = lastDialogWith(R.id.wv_one_hour);
        // the wheels open at the current time: turn them to 06 and 20 o'clock, one row a tap
        com.contrarywind.view.WheelView oneHour = dialog.findViewById(R.id.wv_one_hour);
        com.contrarywind.view.WheelView twoHour = dialog.findViewById(R.id.wv_two_hour);
        waitFor(() -> oneHour.getHeight() > 0);
        turnTo(oneHour, 6);
        turnTo(twoHour, 20);
        String minute = String.format("%02d", ((com.contrarywind.view.WheelView) dialog.findViewById(R.id.wv_one_minute)).getCurrentItem());
        tap(find(dialog, "确定"));
        // the new span is listed under the default one and kept on the server for the user
        waitFor(() -> {
            spans.scrollToPosition(spans.getAdapter().getItemCount() - 1); // the list shows one row at a time: scroll to the last
            return texts(root).contains("06:" + minute + " 至 20:" + minute);
        }, () -> texts(root) + " " + describe(spans));
        waitFor(() -> server.store.table("remindSettings").stream()
                .anyMatch(n -> n.get("userId").getAsString().equals("10001") && n.getAsJsonArray("timeList").size() == before + 1));
    }

    @Test
    public void aSearchWithoutMatchesSaysSo() {
        MainActivity home = mainScreen();
        tap(home.findViewById(R.id.view_search));
        Activity search = follow(home, SearchActivity.class);
        type(search, R.id.et_search, "无此线路");
        waitFor(search, "暂无搜索结果");
        visible(search.findViewById(R.id.tv_search_result));
    }

    /** Mine's 上车提醒: the reminder settings screen (it keeps the user's settings on the phone too). */
    private Activity reminderSettings(MainActivity home) {
        tap(home.findViewById(R.id.view_mine));
        waitFor(home, "上车提醒");
        tap(home.findViewById(R.id.view_notice)); // the row over the words
        Activity reminder = follow(home, OnboardReminderActivity.class);
        waitFor(reminder, () -> ((TextView) reminder.findViewById(R.id.tv_station_num)).length() > 0);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the sheets' confirm debounce
        return reminder;
    }

    @Test
    public void theReminderSheetsListTheirChoicesAndKeepThePickedOnes() {
        Activity reminder = reminderSettings(mainScreen());
        tap(reminder.findViewById(R.id.view_station_num));
        RecyclerView ahead = dialogRoot().findViewById(R.id.rv);
        waitFor(reminder, () -> rows(ahead).size() == 3);
        assertTrue(texts(ahead).toString(), texts(ahead).equals(List.of("提前2站", "提前1站", "即将到站")));
        tap(Screens.find(ahead, "提前1站"));
        tap(dialogRoot().findViewById(R.id.tv_ok));
        waitFor(reminder, () -> "提前1站".contentEquals(((TextView) reminder.findViewById(R.id.tv_station_num)).getText()));

        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(reminder.findViewById(R.id.view_station_time));
        RecyclerView days = dialogRoot().findViewById(R.id.rv);
        waitFor(reminder, () -> rows(days).size() == 7);
        tap(rows(days).get(6)); // 每周日 off
        tap(dialogRoot().findViewById(R.id.tv_ok));
        waitFor(reminder, () -> !((TextView) reminder.findViewById(R.id.tv_station_day)).getText().toString().contains("周日"));
        waitFor(() -> server.store.table("remindSettings").stream().anyMatch(n -> n.get("remindNo").getAsInt() == 1
                && !java.util.Arrays.asList(n.get("remindDate").getAsString().split(",")).contains("0")));
    }

    @Test
    public void aBusApproachingAStopWithItsReminderOnBringsTheNotice() {
        // the rider's settings kept on the server: every day, all day, two stops ahead
        server.store.table("remindSettings").add(com.google.gson.JsonParser.parseString("{\"id\":1,\"userId\":\"10001\",\"remindNo\":2,"
                + "\"remindDate\":\"1,2,3,4,5,6,0\",\"timeList\":[{\"startTime\":\"00:00\",\"endTime\":\"23:59\"}],"
                + "\"notify\":1,\"shake\":0,\"audio\":0,\"cityCode\":\"130400\"}").getAsJsonObject());
        MainActivity home = mainScreen();
        reminderSettings(home).finish();
        tap(home.findViewById(R.id.view_home));
        LineActivity line = openLine(home, "1", "1路");
        // 丛台公园, two stops on from where the first bus is
        waitFor(line, () -> Screens.find(line.findViewById(R.id.rv), "丛台公园") != null);
        tap(Screens.find(line.findViewById(R.id.rv), "丛台公园"));
        waitFor(line, () -> "丛台公园".contentEquals(((TextView) line.findViewById(R.id.tv_select_station)).getText()));
        ringTheBell(line);
        android.app.NotificationManager nm = (android.app.NotificationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        waitFor(line, () -> shadowOf(nm).getAllNotifications().stream().anyMatch(n -> "上车提醒".equals(String.valueOf(n.extras.getCharSequence("android.title")))
                && "1路即将到达丛台公园".equals(String.valueOf(n.extras.getCharSequence("android.text")))));
    }

    @Test
    public void homeListsTheNearbyStopsAndOneOpensWithItsLinesAndComingBuses() {
        org.robolectric.android.controller.ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        View homeRoot = home.get().getWindow().getDecorView();
        // the nearest stop heads the block, the others are listed under it
        waitFor(() -> "邯郸火车站".equals(((TextView) homeRoot.findViewById(R.id.tv_station_name)).getText().toString())
                && homeRoot.findViewById(R.id.tv_station_name).isShown());
        RecyclerView nearby = homeRoot.findViewById(R.id.home_station_rv);
        waitFor(() -> nearby.isShown() && nearby.getChildCount() > 0, () -> describe(nearby));
        List<String> stops = new ArrayList<>();
        collectIds(nearby, R.id.tv_station_name, stops);
        // each stop once a platform (one a direction), nearest first
        assertTrue(stops.toString(), stops.containsAll(List.of("人民路口", "丛台公园")));
        String stop = "丛台公园";

        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the list's tap debounce
        // the nearest stop's card opens that stop
        tap(homeRoot.findViewById(R.id.view_root));
        Activity nearest = follow(home.get(), com.landario.zuogongjiao.app.ui.line.activity.StationLinePlanningActivity.class);
        waitFor(nearest, "邯郸火车站");
        // 换向: the card turns to the stop's other platform, its line heading the other way
        List<String> heading = new ArrayList<>();
        collectIds(homeRoot.findViewById(R.id.homeHeadRv), R.id.tv_end_station, heading);
        tap(homeRoot.findViewById(R.id.view_inverting));
        waitFor(home.get(), () -> {
            List<String> now = new ArrayList<>();
            collectIds(homeRoot.findViewById(R.id.homeHeadRv), R.id.tv_end_station, now);
            return !now.isEmpty() && !now.equals(heading) && "邯郸火车站".contentEquals(((TextView) homeRoot.findViewById(R.id.tv_station_name)).getText());
        });
        tap(nearby.findViewHolderForAdapterPosition(stops.indexOf(stop)).itemView);
        Activity station = follow(home.get(), com.landario.zuogongjiao.app.ui.line.activity.StationLinePlanningActivity.class);
        View root = station.getWindow().getDecorView();
        assertTrue(texts(root).contains(stop));
        // the stop's lines, each with where its next bus is ("<distance>/预计<time>") or when it leaves
        RecyclerView lines = root.findViewById(R.id.home_head_rv);
        waitFor(() -> lines.getChildCount() > 0, () -> describe(lines));
        List<String> routes = new ArrayList<>(), times = new ArrayList<>();
        collectIds(lines, R.id.tv_bus_num, routes);
        collectIds(lines, R.id.tv_time, times);
        assertTrue(routes.toString(), routes.stream().allMatch(r -> r.endsWith("路")));
        assertTrue(times.toString(), times.stream().anyMatch(t -> t.contains("预计")));
    }

    @Test
    public void aHomeAddressIsSetFromAPlaceSearchAndShownAgainWhenTheScreenReopens() {
        Activity commute = Robolectric.buildActivity(com.landario.zuogongjiao.app.ui.mine.activity.CommuteSettingActivity.class).setup().get();
        TextView home = commute.findViewById(R.id.tv_home);
        waitFor(() -> home.getText().toString().equals(commute.getString(R.string.tv_add_home_address)));
        tap(home);
        idle();
        View dialog = lastDialogWith(R.id.et_search);
        type((EditText) dialog.findViewById(R.id.et_search), "丛台");
        RecyclerView places = dialog.findViewById(R.id.rv);
        waitFor(() -> places.getChildCount() > 0 && texts(places).contains("丛台广场"), () -> describe(places) + texts(places));
        tap(find(places, "丛台广场"));
        waitFor(() -> home.getText().toString().equals("丛台广场") && commute.findViewById(R.id.tv_home_tip).isShown());
        waitFor(() -> server.store.table("commuteAddresses").stream()
                .anyMatch(a -> a.get("userId").getAsString().equals("10001") && a.get("type").getAsInt() == 1));

        // a new visit reads it back from the server
        Activity again = Robolectric.buildActivity(com.landario.zuogongjiao.app.ui.mine.activity.CommuteSettingActivity.class).setup().get();
        waitFor(() -> ((TextView) again.findViewById(R.id.tv_home)).getText().toString().equals("丛台广场"));
        assertTrue(((TextView) again.findViewById(R.id.tv_company)).getText().toString().equals(again.getString(R.string.tv_add_company_address)));
    }

    private static String children(View v) {
        StringBuilder b = new StringBuilder(" children:");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View c = ((ViewGroup) v).getChildAt(i);
            if (c.getVisibility() != View.GONE) b.append(' ').append(c.getClass().getSimpleName()).append('#').append(c.getId() == View.NO_ID ? "-" : c.getResources().getResourceEntryName(c.getId())).append('/').append(c.getHeight());
        }
        return b.toString();
    }

    private static String describe(View v) {
        if (v == null) return "no view";
        String s = v.getClass().getSimpleName() + " shown=" + v.isShown() + " h=" + v.getHeight() + " parents:";
        for (android.view.ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) s += " " + ((View) p).getClass().getSimpleName() + "/" + ((View) p).getHeight();
        if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            s += " items=" + (rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount()) + " children=" + rv.getChildCount() + " lm=" + rv.getLayoutManager();
        }
        return s;
    }

    /** Taps a wheel one row above or below its centre until it shows the item. */
    private static void turnTo(com.contrarywind.view.WheelView wheel, int item) {
        List<Integer> seen = new ArrayList<>();
        for (int k = 0; k < 30 && wheel.getCurrentItem() != item; k++) {
            seen.add(wheel.getCurrentItem());
            // a row is at least a fifth of the height (five rows asked for, fewer fit in the dialog)
            float row = wheel.getHeight() / 5f;
            tapAt(wheel, wheel.getHeight() / 2f + (wheel.getCurrentItem() < item ? row : -row));
        }
        assertTrue("wheel at " + wheel.getCurrentItem() + " h=" + wheel.getHeight() + " went " + seen, wheel.getCurrentItem() == item);
    }

    // ---- helpers ----

    private static void tapAt(View wheel, float y) {
        long t = android.os.SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, y, 0));
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 5, y, 0));
    }

    /** The last shown dialog holding the view (Home's coupon alert may come up after the one asked for). */
    private static View lastDialogWith(int id) {
        List<android.app.Dialog> dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int k = dialogs.size() - 1; k >= 0; k--) {
            View root = dialogs.get(k).getWindow().getDecorView();
            if (root.findViewById(id) != null) return root;
        }
        throw new AssertionError("no dialog with " + id);
    }

    private static RecyclerView firstVisible(View root, int id) {
        if (root.getId() == id && root.isShown() && root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView r = firstVisible(((ViewGroup) root).getChildAt(i), id);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Unlike Screens.find: the view a tap on the text lands on (its clickable row), shown or not. */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View v = view;
            while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            return v;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
