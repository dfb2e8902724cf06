package com.landario.zuogongjiao.app.ui.line;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.citys.CityBean;
import com.landario.zuogongjiao.app.ui.line.activity.GaoLinePlanningActivity;
import com.landario.zuogongjiao.app.ui.line.activity.GaoLinePlanningDetailsActivity;
import com.landario.zuogongjiao.app.ui.line.activity.LineActivity;
import com.landario.zuogongjiao.app.ui.line.model.StationParam;
import com.landario.zuogongjiao.app.ui.login.model.UserBean;
import com.landario.zuogongjiao.app.ui.main.MainActivity;
import com.landario.zuogongjiao.app.ui.mine.activity.OnboardReminderActivity;
import com.landario.zuogongjiao.app.ui.search.activity.SearchActivity;
import com.landario.zuogongjiao.app.util.MMKVUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The regular-bus jobs from their screens against the stub server (user 13800138000, city 邯郸). */
@RunWith(RobolectricTestRunner.class)
public class RegularBusJobsTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(0);
        System.setProperty("zgj.server.url", server.url());
        System.setProperty("zgj.location", "36.6090,114.4700,130400,邯郸市"); // at 邯郸火车站
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signedInInHandan() {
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
    }

    @Test
    public void searchOneOpenTheLineSeeStopsAndABusThenCollectItAndSeeItOnHome() {
        Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("1");
        View root = search.getWindow().getDecorView();
        waitFor(() -> texts(root).stream().anyMatch(t -> t.startsWith("1路")));
        find(root, texts(root).stream().filter(t -> t.startsWith("1路")).findFirst().get()).performClick();
        LineActivity line = (LineActivity) follow(search, LineActivity.class);

        View lineRoot = line.getWindow().getDecorView();
        waitFor(() -> texts(lineRoot).containsAll(List.of("邯郸火车站", "丛台公园", "东柳大街")));
        // the coming bus: "<distance>预计<time>" under the chosen stop
        waitFor(() -> ((TextView) line.findViewById(R.id.tv_station_one_time)).getText().toString().contains("预计"));

        line.findViewById(R.id.iv_collect).performClick();
        waitFor(() -> Boolean.TRUE.equals(line.findViewById(R.id.iv_collect).getTag()));

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mainRoot = main.getWindow().getDecorView();
        waitFor(() -> texts(mainRoot).contains("1路"));
    }

    @Test
    public void planARouteBetweenTwoStationsAndReadItsSteps() {
        StationParam end = new StationParam();
        end.setStationName("市政府");
        end.setLat(36.6096);
        end.setLng(114.4898);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GaoLinePlanningActivity.class).putExtra("poi", end);
        Activity plan = Robolectric.buildActivity(GaoLinePlanningActivity.class, intent).setup().get();
        View root = plan.getWindow().getDecorView();
        waitFor(() -> firstVisible(root, R.id.recycler_view) != null);
        RecyclerView plans = firstVisible(root, R.id.recycler_view);
        waitFor(() -> plans.findViewHolderForAdapterPosition(0) != null);
        plans.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity details = follow(plan, GaoLinePlanningDetailsActivity.class);

        View detailRoot = details.getWindow().getDecorView();
        waitFor(() -> texts(detailRoot).stream().anyMatch(t -> t.startsWith("1路")));
        List<String> steps = texts(detailRoot);
        assertTrue(steps.toString(), steps.stream().anyMatch(t -> t.startsWith("步行")));
        assertTrue(steps.toString(), steps.stream().anyMatch(t -> t.startsWith("乘坐") && t.contains("站")));
    }

    @Test
    public void aBoardingReminderTimeIsSavedAndListed() {
        Activity reminder = Robolectric.buildActivity(OnboardReminderActivity.class).setup().get();
        View root = reminder.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("07:00 至 19:00"));
        reminder.findViewById(R.id.tv_add_time).performClick();
        idle();
        View dialog = lastDialogRoot();
        // start an hour earlier, end an hour later: tap above / below the wheels' centre rows
        tap(dialog.findViewById(R.id.wv_one_hour), false);
        tap(dialog.findViewById(R.id.wv_two_hour), true);
        find(dialog, "确定").performClick();
        // the new span is listed under the default one and kept on the server for the user
        waitFor(() -> texts(root).stream().filter(t -> t.contains(" 至 ")).count() == 2);
        waitFor(() -> server.store.table("remindSettings").stream()
                .anyMatch(n -> n.get("userId").getAsString().equals("10001") && n.getAsJsonArray("timeList").size() == 2));
    }

    // ---- helpers ----

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    private static Activity follow(Activity from, Class<? extends Activity> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && type.getName().equals(next[0].getComponent().getClassName()));
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.nanoTime() + Duration.ofSeconds(5).toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) throw new AssertionError("timed out");
            idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    private static void tap(View wheel, boolean below) {
        float y = below ? wheel.getHeight() - 1 : 1;
        long t = android.os.SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, y, 0));
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 5, y, 0));
    }

    private static View lastDialogRoot() {
        List<android.app.Dialog> dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        return dialogs.get(dialogs.size() - 1).getWindow().getDecorView();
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

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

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
