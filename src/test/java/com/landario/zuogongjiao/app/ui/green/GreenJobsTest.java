/*
 * Drives the app's green-travel screens end to end under Robolectric against an in-process stub
 * server. Each test seeds the server's store or the device (brand, permissions, a step provider, a
 * location property), taps through the activities, and checks both the screens and the rows the
 * app wrote back to the store. start() sets up what every test shares: a new server whose address
 * the app reads from a system property, and a signed-in session kept in MMKV. Robolectric records
 * started services without running them, so nextService picks the intent out of the shadow
 * application and the test builds and starts the service itself.
 */
package com.landario.zuogongjiao.app.ui.green;

import static com.landario.zuogongjiao.app.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.service.RideTraceService;
import com.landario.zuogongjiao.app.service.StepService;
import com.landario.zuogongjiao.app.ui.green.activity.CouponListActivity;
import com.landario.zuogongjiao.app.ui.green.activity.CouponListHistoryActivity;
import com.landario.zuogongjiao.app.ui.green.activity.GreenRideActivity;
import com.landario.zuogongjiao.app.ui.green.activity.GreenRideTraceActivity;
import com.landario.zuogongjiao.app.ui.green.activity.GreenTravelActivity;
import com.landario.zuogongjiao.app.ui.green.activity.GreenWalkActivity;
import com.landario.zuogongjiao.app.ui.green.activity.RideRecordListActivity;
import com.landario.zuogongjiao.app.ui.green.activity.WalkRecordListActivity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;

import stubserver.StubServer;

/**
 * Green travel, one test a job, against the stub server: walk (the step service uploads the
 * phone's steps, the walk records list them), ride (a ride with its track, listed and replayed),
 * coupons (usable ones, then the history).
 */
@RunWith(RobolectricTestRunner.class)
public class GreenJobsTest {
    /**
     * A new server for each test, made in start() and stopped in stop(), so no rows carry over
     * between tests.
     */
    private StubServer server;
    /**
     * The Robolectric application; its shadow is where permissions are granted and where
     * started-service intents are read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() {
        com.bumptech.glide.Glide.tearDown(); // Glide keeps the previous test's application otherwise
        server = StubServer.start(0);
        // The app reads this property for its server address, so it has to be set before any
        // screen is built and sends a request.
        System.setProperty("zgj.server.url", server.url());
        // the signed-in user of the seed (13800138000), as the login screen stores it
        JsonObject u = server.store.find("users", "userId", "10001");
        // The session token is opened on the server first, then stored both inside the user and
        // under accessToken, so the app's requests carry a token the server accepts.
        String token = server.store.openSession("10001");
        MMKVUtil.INSTANCE.encodeUser("user", new UserBean("10001", u.get("userName").getAsString(), "13800138000", "", token));
        MMKVUtil.INSTANCE.encode("accessToken", token);
        // the city the user picked (the main screen's columns are the city's)
        inHandan();
    }

    @After
    public void stop() {
        server.stop();
        // System properties outlive a test, so this stops one ride test's position from leaking
        // into the next test.
        System.clearProperty("zgj.location");
    }

    @Test
    public void walkingTheStepServiceUploadsThePhonesStepsAndTheWalkRecordsListThem() {
        // a Xiaomi phone, whose system step provider holds this morning's walk (3200 steps)
        ShadowBuild.setBrand("Xiaomi");
        // Local midnight as epoch milliseconds; adding 8 × 3,600,000 ms = 28,800,000 ms puts the
        // walk row at 08:00 to 09:00 today.
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // The provider must be set up before add(), because add() writes through the static
        // database that onCreate creates; calling it earlier would hit a null db.
        Robolectric.setupContentProvider(MiuiSteps.class, "com.miui.providers.steps");
        MiuiSteps.add(today + 8 * 3600_000L, today + 9 * 3600_000L, 2, 3200);

        Activity travel = greenHome();
        // the notice: read to its end (once its text is in), then agree; the app asks for activity recognition
        waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogRoot().findViewById(R.id.smartScrollView) != null);
        ScrollView notice = dialogRoot().findViewById(R.id.smartScrollView);
        // The notice's text counts as loaded once the scroll view's child grows taller than the
        // view itself. Scrolling by the child's full height then reaches the end before
        // confirming.
        waitFor(() -> notice.getChildAt(0).getHeight() > notice.getHeight());
        notice.scrollTo(0, notice.getChildAt(0).getHeight());
        idle();
        tap(dialogRoot().findViewById(R.id.tvConfirm));
        // getLastRequestedPermission is null until the activity asks, so the null check comes
        // before the first entry of requestedPermissions is read.
        waitFor(() -> Manifest.permission.ACTIVITY_RECOGNITION.equals(shadowOf(travel).getLastRequestedPermission() == null
                ? null : shadowOf(travel).getLastRequestedPermission().requestedPermissions[0]));
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        // Robolectric records the request but shows no system prompt, so the test grants the
        // permission in the shadow app and then delivers a granted result to the activity itself.
        travel.onRequestPermissionsResult(101, new String[]{Manifest.permission.ACTIVITY_RECOGNITION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // the first walk time is kept by the server, and the step service started
        waitFor(() -> !server.store.table("firstWalks").isEmpty());
        Intent stepIntent = nextService(StepService.class);
        // startCommand(0, 1) passes no flags and start id 1, which runs onStartCommand the way the
        // system would.
        ServiceController<StepService> steps = Robolectric.buildService(StepService.class, stepIntent).create().startCommand(0, 1);
        // its upload: today's 3200 steps stored for the user
        String day = LocalDate.now().toString();
        // walkTime is matched against LocalDate.toString, which is yyyy-MM-dd. The count must be
        // exactly 1, so a second upload for the same day fails the wait.
        waitFor(() -> server.store.where("walks", w -> day.equals(w.get("walkTime").getAsString())
                && w.get("walkNum").getAsInt() == 3200).size() == 1);
        // The service is destroyed once its upload is seen, before the screens that list the steps
        // are opened.
        steps.destroy();

        // the walk task → the walk screen shows today's steps → its records list today with them
        waitFor(() -> find(travel.getWindow().getDecorView(), "绿色步行") != null);
        tap(find(travel.getWindow().getDecorView(), "绿色步行"));
        Activity walk = next(travel, GreenWalkActivity.class);
        waitFor(() -> "3200".equals(((TextView) walk.findViewById(R.id.tvWalkCount)).getText().toString()));
        tap(walk.findViewById(R.id.tvRecord));
        Activity records = next(walk, WalkRecordListActivity.class);
        waitFor(() -> find(records.getWindow().getDecorView(), "今日") != null
                && find(records.getWindow().getDecorView(), "3200") != null);
    }

    @Test
    public void theUploadedStepsEarnGreenPointsOnTheGreenTravelScreen() {
        ShadowBuild.setBrand("Xiaomi");
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        Robolectric.setupContentProvider(MiuiSteps.class, "com.miui.providers.steps");
        MiuiSteps.add(today + 8 * 3600_000L, today + 9 * 3600_000L, 2, 3200);
        // A firstWalks row dated yesterday at 08:00, inserted before the screen opens so its first
        // load reads it.
        JsonObject first = new JsonObject(); // the user took up green walking yesterday
        first.addProperty("userId", "10001");
        first.addProperty("time", LocalDate.now().minusDays(1) + " 08:00:00");
        server.store.insert("firstWalks", first);
        ActivityController<GreenTravelActivity> travel = Robolectric.buildActivity(GreenTravelActivity.class).setup();
        // Before any upload the screen shows 0 day points and 300 green points; these are the
        // baseline for the later check.
        waitFor(travel.get(), () -> text(travel.get(), R.id.tvDayCount).equals("0") && text(travel.get(), R.id.tvGreenCount).equals("300"));
        // the step service the screen started uploads today's 3200 steps: 3 green points
        ServiceController<StepService> steps = Robolectric.buildService(StepService.class, nextService(StepService.class)).create().startCommand(0, 1);
        waitFor(() -> !server.store.table("walks").isEmpty());
        steps.destroy();
        // Pausing and resuming makes the screen load again, which is how the 3 points from 3200
        // steps show: 300 + 3 = 303.
        travel.pause().resume();
        waitFor(travel.get(), () -> text(travel.get(), R.id.tvDayCount).equals("3") && text(travel.get(), R.id.tvGreenCount).equals("303"));
    }

    @Test
    public void theGreenHomesTasksShowOnItsFirstScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        Activity travel = greenHome();
        waitFor(() -> find(travel.getWindow().getDecorView(), "绿色骑行") != null);
        // the tasks start on the first screen: 绿色骑行 ends within its 1920 px, unscrolled
        int[] at = new int[2];
        View ride = find(travel.getWindow().getDecorView(), "绿色骑行");
        // getLocationOnScreen writes x into at[0] and y into at[1]; the task's bottom edge, y plus
        // height, must not pass 1920 without scrolling.
        ride.getLocationOnScreen(at);
        assertTrue("绿色骑行 at " + at[1], at[1] + ride.getHeight() <= 1920);
    }

    @Test
    public void aRideIsTracedStoredAndItsTraceShownFromTheRecords() {
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The app reads its position from this property as "latitude,longitude"; the loop below
        // changes it to move the rider.
        System.setProperty("zgj.location", "36.6000,114.4800");

        Activity travel = greenHome();
        waitFor(() -> find(travel.getWindow().getDecorView(), "绿色骑行") != null);
        tap(find(travel.getWindow().getDecorView(), "绿色骑行"));
        Activity ride = next(travel, GreenRideActivity.class);
        // the phone's GPS is on
        shadowOf((LocationManager) ride.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        TextView start = ride.findViewById(R.id.tvStart);
        assertEquals("开始骑行", start.getText().toString());
        tap(start);
        waitFor(() -> "结束骑行".equals(start.getText().toString()));
        // Starting the ride stores one greenRides row at once, before any track point exists.
        assertEquals(1, server.store.table("greenRides").size());

        // the trace service follows the phone's position (every 5 s) while the rider moves north
        ServiceController<RideTraceService> trace = Robolectric.buildService(RideTraceService.class, nextService(RideTraceService.class))
                .create().startCommand(0, 1);
        idle();
        for (String at : new String[]{"36.6010,114.4800", "36.6020,114.4800"}) {
            System.setProperty("zgj.location", at);
            // Each step moves the rider 0.001° north, then advances the main looper by 5 s so the
            // service's periodic read fires. Two steps give 0.002° × about 111 km per degree ≈ 222
            // m, shown as 0.22 km.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        // about 222 m ridden shows in today's total
        waitFor(() -> "0.22".equals(((TextView) ride.findViewById(R.id.tvTodayTotalMeter)).getText().toString()));

        // The same view that started the ride now reads 结束骑行, and tapping it again ends the ride.
        tap(start);
        trace.destroy();
        waitFor(() -> server.store.table("greenRides").get(0).has("endTime"));
        JsonObject stored = server.store.table("greenRides").get(0);
        assertTrue(stored.get("meter").getAsInt() > 200);
        // Three track points: the start position plus the two moves in the loop.
        assertEquals(3, stored.getAsJsonArray("track").size());

        // the records: today's ride → its trace
        tap(ride.findViewById(R.id.tvRecords));
        Activity records = next(ride, RideRecordListActivity.class);
        waitFor(() -> find(records.getWindow().getDecorView(), "今日") != null);
        tap(find(records.getWindow().getDecorView(), "今日"));
        Activity traceScreen = next(records, GreenRideTraceActivity.class);
        // the ride's row: its start and end time of day, its distance
        String row = "开始时间:" + stored.get("startTime").getAsString().substring(11, 16)
                + " 结束时间:" + stored.get("endTime").getAsString().substring(11, 16);
        // The second supplier gives the screen's shown texts as the failure message if the row
        // never appears.
        waitFor(() -> find(traceScreen.getWindow().getDecorView(), row) != null, () -> texts(traceScreen.getWindow().getDecorView()));
        assertTrue(texts(traceScreen.getWindow().getDecorView()).contains("0.22"));
    }

    @Test
    public void aRideByCodeTodayCountsInTheRideTask() {
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        Activity travel = Robolectric.buildActivity(GreenTravelActivity.class).setup().get();
        // The ride task reads (0/1) before any ride exists.
        waitFor(travel, () -> find(root(travel), "(0/1)") != null);
        // the bus's reader takes the rider's code this morning
        JsonObject ride = new JsonObject();
        ride.addProperty("userId", "10001");
        ride.addProperty("lineNo", "1路");
        ride.addProperty("rideTime", LocalDate.now() + " 07:30:00");
        ride.addProperty("amount", 1.0);
        server.store.insert("rides", ride);
        // A new activity is built rather than the old one resumed, so the screen fetches the task
        // count again after the ride row is inserted.
        Activity again = Robolectric.buildActivity(GreenTravelActivity.class).setup().get();
        waitFor(again, () -> find(root(again), "(1/1)") != null);
    }

    @Test
    public void usableCouponsAreListedAndUsedOnesInTheHistory() {
        // the rider's 乘车满2减1 was spent on a ride
        JsonObject used = server.store.find("coupons", "id", "CP1");
        // status 1 with a usedTime marks the coupon spent. The test then expects it missing from
        // the usable list and present in the history as 已使用.
        used.addProperty("status", 1);
        used.addProperty("usedTime", "2024-06-01 08:10:00");

        // the main screen's 优惠券 column
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> find(main.getWindow().getDecorView(), "优惠券") != null);
        tap(find(main.getWindow().getDecorView(), "优惠券"));
        Activity coupons = follow(main, CouponListActivity.class);
        waitFor(() -> find(coupons.getWindow().getDecorView(), "新用户首乘免费") != null);
        assertTrue(find(coupons.getWindow().getDecorView(), "乘车满2减1") == null);
        // The top-right view opens a dialog; its history entry leads to the history screen.
        tap(coupons.findViewById(R.id.tvRight));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogRoot().findViewById(R.id.tvHistory) != null);
        tap(dialogRoot().findViewById(R.id.tvHistory));
        Activity history = next(coupons, CouponListHistoryActivity.class);
        waitFor(() -> find(history.getWindow().getDecorView(), "乘车满2减1") != null);
        assertTrue(find(history.getWindow().getDecorView(), "已使用") != null);
    }

    /** The phone's step records as MIUI's step provider keeps them (the device's side). */
    public static class MiuiSteps extends ContentProvider {
        /**
         * Static, so add() can reach the database that the provider instance creates. Each
         * setupContentProvider call runs onCreate and replaces it with an empty one.
         */
        private static SQLiteDatabase db;

        /**
         * Inserts straight into the table, not through the provider, whose insert() does nothing.
         */
        static void add(long begin, long end, int mode, int steps) {
            ContentValues v = new ContentValues();
            v.put("_begin_time", begin);
            v.put("_end_time", end);
            v.put("_mode", mode);
            v.put("_steps", steps);
            db.insert("item", null, v);
        }

        @Override public boolean onCreate() {
            // A null path gives an in-memory database that disappears with the test.
            db = SQLiteDatabase.create(null);
            db.execSQL("create table item (_id integer primary key, _begin_time integer, _end_time integer, _mode integer, _steps integer)");
            return true;
        }

        /**
         * The uri is ignored and every query reads the one item table. The caller's projection,
         * selection, arguments and order are passed through, so the app's own filters still apply.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return db.query("item", projection, selection, args, null, null, order);
        }

        /**
         * The remaining operations do nothing and return null or 0; the app is only expected to
         * query this provider.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    // ---- helpers ----

    /** The green home as a user opens it: the main screen's 我的 tab, its 积分商城 column. */
    private Activity greenHome() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advances the main looper clock by a second before the first tab tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(main.findViewById(R.id.view_mine));
        waitFor(() -> find(main.getWindow().getDecorView(), "积分商城") != null);
        tap(find(main.getWindow().getDecorView(), "积分商城"));
        return follow(main, GreenTravelActivity.class);
    }

    /**
     * getNextStartedService consumes one intent per call, so each poll drops an intent for another
     * service until one for the asked type arrives. The one-slot array lets the lambda hand that
     * intent back.
     */
    private Intent nextService(Class<?> type) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedService()) != null
                && type.getName().equals(started[0].getComponent().getClassName()));
        return started[0];
    }

    /** The shown texts in one string (for a check that a text holds a part). */
    private static String texts(View v) {
        StringBuilder b = new StringBuilder();
        // Each shown TextView adds its text and a newline, children in order, so a caller can
        // check for a part with contains.
        if (v instanceof TextView t && v.isShown()) b.append(t.getText()).append('\n');
        if (v instanceof ViewGroup g) for (int k = 0; k < g.getChildCount(); k++) b.append(texts(g.getChildAt(k)));
        return b.toString();
    }
}
