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
import com.landario.zuogongjiao.app.base.GetAppViewModelKt;
import com.landario.zuogongjiao.app.ui.main.MainActivity;
import com.landario.zuogongjiao.app.ui.citys.CityBean;
import com.landario.zuogongjiao.app.ui.line.activity.GaoLinePlanningActivity;
import com.landario.zuogongjiao.app.ui.line.activity.GaoLinePlanningDetailsActivity;
import com.landario.zuogongjiao.app.ui.line.activity.LineActivity;
import com.landario.zuogongjiao.app.ui.line.model.StationParam;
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
        CityBean city = new CityBean();
        city.setCityCode("130400");
        city.setCityName("邯郸市");
        city.setLatitude(36.6090);
        city.setLongitude(114.4700);
        MMKVUtil.INSTANCE.encodeSelectCity("SELECT_CITY", city);
        MMKVUtil.INSTANCE.encodeLocationCity("LOCATION_CITY", city);
        UserBean user = new UserBean();
        user.setUserId("10001");
        user.setPhoneNo("13800138000");
        user.setAccessToken(server.store.openSession("10001"));
        MMKVUtil.INSTANCE.encodeUser("user", user);
        MMKVUtil.INSTANCE.encode("accessToken", user.getAccessToken()); // as the login keeps it for the request headers
    }

    /** Search "1" and open 1路 from the results (the way a rider reaches a line). */
    private LineActivity openLineOne() {
        Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // the result list ignores taps within its 1 s debounce of the clock's start (a device has been up longer)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((EditText) search.findViewById(R.id.et_search)).setText("1");
        View root = search.getWindow().getDecorView();
        // the line results come first, the place tips after them: tap 1路 once it is listed
        View[] row = {null};
        waitFor(() -> texts(root).stream().filter(t -> t.startsWith("1路")).findFirst().map(t -> row[0] = find(root, t)).isPresent() && row[0] != null);
        row[0].performClick();
        return (LineActivity) follow(search, LineActivity.class);
    }

    @Test
    public void searchOneOpenTheLineSeeStopsAndABusThenCollectIt() {
        LineActivity line = openLineOne();
        View lineRoot = line.getWindow().getDecorView();
        waitFor(() -> texts(lineRoot).containsAll(List.of("邯郸火车站", "丛台公园", "东柳大街")));
        // the coming bus: "<distance>预计<time>" under the chosen stop
        waitFor(() -> ((TextView) line.findViewById(R.id.tv_station_one_time)).getText().toString().contains("预计"));

        tapped(line.findViewById(R.id.iv_collect)).performClick(); // the star's tap lands on its clickable row
        waitFor(() -> Boolean.TRUE.equals(line.findViewById(R.id.iv_collect).getTag()));
    }

    @Test
    public void homesCollectedLinesFollowCollectAndUncollect() {
        LineActivity line = openLineOne();
        waitFor(() -> texts(line.getWindow().getDecorView()).contains("丛台公园"));
        tapped(line.findViewById(R.id.iv_collect)).performClick();
        waitFor(() -> Boolean.TRUE.equals(line.findViewById(R.id.iv_collect).getTag()));

        // Home: the collected-lines tab lists it
        org.robolectric.android.controller.ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        View homeRoot = home.get().getWindow().getDecorView();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the tab's tap debounce
        homeRoot.findViewById(R.id.tv_home_line).performClick();
        waitFor(() -> lineNames(homeRoot).contains("1路"), () -> describe(homeRoot.findViewById(R.id.home_line_rv)) + children((View) homeRoot.findViewById(R.id.home_line_rv).getParent()));

        // un-collect on the line screen; back on Home the line is gone
        home.pause();
        tapped(line.findViewById(R.id.iv_collect)).performClick();
        // "是否取消收藏？": confirm (its button ignores taps within a second of the last one)
        idle();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        lastDialogWith(R.id.view_confirm).findViewById(R.id.view_confirm).performClick();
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

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp") // a phone: the plan pages sit under the from/to panel
    public void planARouteBetweenTwoStationsAndReadItsSteps() {
        // the app keeps the lines AMap may plan with (the splash asks for them at start)
        GetAppViewModelKt.getAppViewModel().getBusLineList();
        waitFor(() -> GetAppViewModelKt.getAppViewModel().getBusLineData().getValue() != null);
        StationParam end = new StationParam();
        end.setStationName("市政府");
        end.setLat(36.6096);
        end.setLng(114.4898);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GaoLinePlanningActivity.class).putExtra("poi", end);
        Activity plan = Robolectric.buildActivity(GaoLinePlanningActivity.class, intent).setup().get();
        View root = plan.getWindow().getDecorView();
        waitFor(() -> firstVisible(root, R.id.recycler_view) != null);
        RecyclerView plans = firstVisible(root, R.id.recycler_view);
        // a plan row naming its line (until then position 0 is the list's empty view)
        waitFor(() -> plans.findViewHolderForAdapterPosition(0) != null && texts(plans).stream().anyMatch(t -> t.contains("1路")),
                () -> describe(plans) + texts(plans));
        plans.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity details = follow(plan, GaoLinePlanningDetailsActivity.class);

        View detailRoot = details.getWindow().getDecorView();
        waitFor(() -> texts(detailRoot).stream().anyMatch(t -> t.startsWith("1路")));
        List<String> steps = texts(detailRoot);
        assertTrue(steps.toString(), steps.stream().anyMatch(t -> t.startsWith("步行")));
        assertTrue(steps.toString(), steps.stream().anyMatch(t -> t.startsWith("乘坐") && t.contains("站")));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void aStartStopPickedOnThePlanSearchScreenPlansFromThereToTheDestination() {
        GetAppViewModelKt.getAppViewModel().getBusLineList();
        waitFor(() -> GetAppViewModelKt.getAppViewModel().getBusLineData().getValue() != null);
        StationParam end = new StationParam();
        end.setStationName("市政府");
        end.setLat(36.6096);
        end.setLng(114.4898);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GaoLinePlanningActivity.class).putExtra("poi", end);
        org.robolectric.android.controller.ActivityController<GaoLinePlanningActivity> planning =
                Robolectric.buildActivity(GaoLinePlanningActivity.class, intent).setup();
        Activity plan = planning.get();
        // the start field opens the plan search screen, the destination already in it
        plan.findViewById(R.id.tv_user_station).performClick();
        idle();
        Intent asked = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) asked = next;
        assertTrue(String.valueOf(asked), asked != null && asked.getComponent().getClassName().endsWith("GaoLinePlanningSearchActivity"));
        Activity search = Robolectric.buildActivity(com.landario.zuogongjiao.app.ui.line.activity.GaoLinePlanningSearchActivity.class, asked).setup().get();
        assertTrue(((TextView) search.findViewById(R.id.tv_user_station_end)).getText().toString().equals("市政府"));
        ((EditText) search.findViewById(R.id.tv_user_station)).setText("人民路口");
        RecyclerView places = search.findViewById(R.id.rv);
        waitFor(() -> texts(places).stream().anyMatch(t -> t.startsWith("人民路口")), () -> describe(places) + texts(places));
        String picked = texts(places).stream().filter(t -> t.startsWith("人民路口")).findFirst().get();
        find(places, picked).performClick();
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
        plans.findViewHolderForAdapterPosition(0).itemView.performClick();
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
        waitFor(() -> texts(root).contains("07:00 至 19:00"));
        reminder.findViewById(R.id.tv_add_time).performClick();
        idle();
        View dialog = lastDialogWith(R.id.wv_one_hour);
        // the wheels open at the current time: turn them to 06 and 20 o'clock, one row a tap
        com.contrarywind.view.WheelView oneHour = dialog.findViewById(R.id.wv_one_hour);
        com.contrarywind.view.WheelView twoHour = dialog.findViewById(R.id.wv_two_hour);
        waitFor(() -> oneHour.getHeight() > 0);
        turnTo(oneHour, 6);
        turnTo(twoHour, 20);
        String minute = String.format("%02d", ((com.contrarywind.view.WheelView) dialog.findViewById(R.id.wv_one_minute)).getCurrentItem());
        find(dialog, "确定").performClick();
        // the new span is listed under the default one and kept on the server for the user
        RecyclerView spans = root.findViewById(R.id.rv_time);
        waitFor(() -> {
            spans.scrollToPosition(spans.getAdapter().getItemCount() - 1); // the list shows one row at a time: scroll to the last
            return texts(root).contains("06:" + minute + " 至 20:" + minute);
        }, () -> texts(root) + " " + describe(spans));
        waitFor(() -> server.store.table("remindSettings").stream()
                .anyMatch(n -> n.get("userId").getAsString().equals("10001") && n.getAsJsonArray("timeList").size() == 2));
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
        nearby.findViewHolderForAdapterPosition(stops.indexOf(stop)).itemView.performClick();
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
        home.performClick();
        idle();
        View dialog = lastDialogWith(R.id.et_search);
        ((EditText) dialog.findViewById(R.id.et_search)).setText("丛台");
        RecyclerView places = dialog.findViewById(R.id.rv);
        waitFor(() -> places.getChildCount() > 0 && texts(places).contains("丛台广场"), () -> describe(places) + texts(places));
        find(places, "丛台广场").performClick();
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
