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
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The regular-bus jobs from their screens against the stub server (user 13800138000, city 邯郸). */
@RunWith(RobolectricTestRunner.class)
public class RegularBusJobsTest {
    private StubServer server;

    @Before
    public void startServer() {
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

    @Test
    public void searchOneOpenTheLineSeeStopsAndABusThenCollectIt() {
        Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("1");
        View root = search.getWindow().getDecorView();
        waitFor(() -> texts(root).stream().anyMatch(t -> t.startsWith("1路")));
        // the result list ignores taps within its 1 s debounce of the clock's start (a device has been up longer)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        find(root, texts(root).stream().filter(t -> t.startsWith("1路")).findFirst().get()).performClick();
        LineActivity line = (LineActivity) follow(search, LineActivity.class);

        View lineRoot = line.getWindow().getDecorView();
        waitFor(() -> texts(lineRoot).containsAll(List.of("邯郸火车站", "丛台公园", "东柳大街")));
        // the coming bus: "<distance>预计<time>" under the chosen stop
        waitFor(() -> ((TextView) line.findViewById(R.id.tv_station_one_time)).getText().toString().contains("预计"));

        tapped(line.findViewById(R.id.iv_collect)).performClick(); // the star's tap lands on its clickable row
        waitFor(() -> Boolean.TRUE.equals(line.findViewById(R.id.iv_collect).getTag()));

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
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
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

    private static View tapped(View v) {
        while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        return v;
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
