package com.landario.zuogongjiao.app.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.utils.LoginSpUtils;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.view.RatingBar;
import com.landario.zuogongjiao.app.module.evaluate.EvaluateActivity;
import com.landario.zuogongjiao.app.module.mine.activity.CollectionActivity;
import com.landario.zuogongjiao.app.module.mine.activity.DetailsproblemActivity;
import com.landario.zuogongjiao.app.module.mine.activity.MyServiceActivity;
import com.landario.zuogongjiao.app.module.mine.activity.NewEvaluateActivity;
import com.landario.zuogongjiao.app.module.mine.activity.NewEvaluateActivity1;
import com.landario.zuogongjiao.app.module.mine.activity.ProblemFeedbackActivity;
import com.landario.zuogongjiao.app.module.mine.activity.ProblemTypeListActivity;
import com.landario.zuogongjiao.app.module.mine.activity.RidingDetailsActivity;
import com.landario.zuogongjiao.app.module.mine.activity.RidingRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The older mine screens (module/mine, module/evaluate) from their first screen against the stub
 * server, signed in as the seeded user 10001 in 邯郸: the month's rides and one ride's details;
 * evaluating a ride and reading the evaluation back; the collected lines and removing one; the
 * help centre down to an answer; a problem report; the five-star line evaluation.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleMineJobsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start(0);
        System.setProperty("zgj.server.url", server.url());
        LoginSpUtils.putString("userId_1", "10001");
        LoginSpUtils.putString("screen_name", "张三");
        SPUtils.putString("CityCode", "130400");
        SPUtils.putString("SelectCityName", "邯郸市");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void rideRecordsListTheMonthsRidesAndARideShowsItsDetails() {
        Activity records = Robolectric.buildActivity(RidingRecordActivity.class).setup().get();
        String boarded = upTime("5001");
        waitFor(() -> find(records.getWindow().getDecorView(), boarded) != null);
        // this month's two rides, the older one is not listed
        assertNotNull(find(records.getWindow().getDecorView(), upTime("5002")));
        assertEquals(null, find(records.getWindow().getDecorView(), upTime("5003")));

        tap(find(records.getWindow().getDecorView(), boarded));
        Activity details = follow(RidingDetailsActivity.class);
        waitFor(() -> "1路  开往东柳大街".contentEquals(text(details, R.id.tv_bus_station)));
        assertEquals("邯郸火车站", text(details, R.id.tv_up_station));
        assertEquals("市政府", text(details, R.id.tv_down_station));
        assertEquals("-1元", text(details, R.id.tv_money));
        assertEquals("评价本次乘车体验", text(details, R.id.riding_evaluate));
    }

    @Test
    public void evaluateARideAndReadTheEvaluationBack() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RidingDetailsActivity.class)
                .putExtra("id", "5001").putExtra("commentStatus", "0");
        Activity details = Robolectric.buildActivity(RidingDetailsActivity.class, open).setup().get();
        waitFor(() -> "1路  开往东柳大街".contentEquals(text(details, R.id.tv_bus_station)));
        tap(details.findViewById(R.id.riding_evaluate));

        Activity evaluate = follow(NewEvaluateActivity.class);
        assertEquals("1路  开往东柳大街", text(evaluate, R.id.bus_go_to));
        RatingBar stars = evaluate.findViewById(R.id.star);
        tap(stars.getChildAt(4));
        waitFor(() -> find(evaluate.getWindow().getDecorView(), "准点到站") != null);
        tap(find(evaluate.getWindow().getDecorView(), "准点到站"));
        ((EditText) evaluate.findViewById(R.id.evaluata_et_content)).setText("车很准时");
        tap(evaluate.findViewById(R.id.suggestion_tv_commit));
        waitFor(() -> evaluate.findViewById(R.id.has_ll_evaluate).getVisibility() == View.VISIBLE);

        List<JsonObject> stored = server.store.table("evaluations");
        assertEquals(1, stored.size());
        assertEquals(5, stored.get(0).get("star").getAsInt());
        assertEquals("5001", stored.get(0).get("expenseHistoryId").getAsString());
        assertEquals("准点到站", stored.get(0).getAsJsonArray("labels").get(0).getAsJsonObject().get("selectLabelName").getAsString());

        // the ride now opens its evaluation
        tap(details.findViewById(R.id.riding_evaluate));
        Activity read = follow(NewEvaluateActivity1.class);
        waitFor(() -> "车很准时".contentEquals(text(read, R.id.has_tv_evaluate)));
        assertNotNull(find(read.getWindow().getDecorView(), "准点到站"));
    }

    @Test
    public void theCollectedLineIsListedAndCanBeRemoved() {
        post("api/routeCollection/insert", "cityCode=130400&userId=10001&type=2&routeId=1301&routeName=1路"
                + "&starStation=邯郸火车站&endStation=东柳大街&starTime=06:00&endTime=21:30&direction=0");
        Activity list = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        waitFor(() -> find(list.getWindow().getDecorView(), "1路") != null);
        assertNotNull(find(list.getWindow().getDecorView(), "首06:00"));

        tap(list.findViewById(R.id.tv_delete));
        waitFor(() -> server.store.table("routeCollections").isEmpty());
        waitFor(() -> find(list.getWindow().getDecorView(), "1路") == null);
    }

    @Test
    public void theHelpCentreLeadsFromAQuestionTypeToItsAnswer() {
        Activity service = Robolectric.buildActivity(MyServiceActivity.class).setup().get();
        waitFor(() -> find(service.getWindow().getDecorView(), "乘车码扫码失败怎么办？") != null
                && find(service.getWindow().getDecorView(), "乘车码") != null);
        tap(find(service.getWindow().getDecorView(), "乘车码"));

        Activity type = follow(ProblemTypeListActivity.class);
        assertEquals("乘车码", text(type, R.id.tv_title));
        waitFor(() -> find(type.getWindow().getDecorView(), "乘车码如何开通？") != null);
        tap(find(type.getWindow().getDecorView(), "乘车码如何开通？"));

        Activity answer = follow(DetailsproblemActivity.class);
        waitFor(() -> "乘车码如何开通？".contentEquals(text(answer, R.id.problem_title)));
        assertNotNull(find(answer.getWindow().getDecorView(), "乘车码扫码失败怎么办？"));
    }

    @Test
    public void aProblemReportIsStored() {
        int before = server.store.table("feedbacks").size();
        Activity report = Robolectric.buildActivity(ProblemFeedbackActivity.class).setup().get();
        waitFor(() -> find(report.getWindow().getDecorView(), "车内卫生") != null);
        assertEquals("车辆问题", text(report, R.id.tv_problem_type));
        tap(find(report.getWindow().getDecorView(), "车内卫生"));
        ((EditText) report.findViewById(R.id.et_problem)).setText("后排座位很脏");
        tap(report.findViewById(R.id.suggestion_tv_commit));
        waitFor(report::isFinishing);

        List<JsonObject> all = server.store.table("feedbacks");
        assertEquals(before + 1, all.size());
        JsonObject row = all.get(all.size() - 1);
        assertEquals("车内卫生", row.get("problems").getAsString());
        assertEquals("后排座位很脏", row.get("content").getAsString());
        assertEquals(1, row.get("tag_id").getAsInt());
    }

    @Test
    public void aLineGetsItsFiveStarEvaluation() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EvaluateActivity.class)
                .putExtra("routeName", "1路").putExtra("direction", "0").putExtra("busplatenumber", "冀D·10101")
                .putExtra("endStation", "东柳大街").putExtra("currentStationName", "人民路口").putExtra("vehicleid", "10101");
        Activity evaluate = Robolectric.buildActivity(EvaluateActivity.class, open).setup().get();
        assertEquals("开往东柳大街", text(evaluate, R.id.evaluata_towhere));
        int[] bars = {R.id.star_1, R.id.star_2, R.id.star_3, R.id.star_4, R.id.star_5};
        for (int k = 0; k < bars.length; k++) {
            tap(((RatingBar) evaluate.findViewById(bars[k])).getChildAt(k == 2 ? 2 : 4));
        }
        ((EditText) evaluate.findViewById(R.id.trajectory_edt)).setText("司机开得稳");
        tap(evaluate.findViewById(R.id.evaluata_send));
        waitFor(evaluate::isFinishing);

        List<JsonObject> stored = server.store.table("generalEvaluations");
        assertEquals(1, stored.size());
        assertEquals("1路", stored.get(0).get("routeName").getAsString());
        assertEquals(3, stored.get(0).get("serviceForDriverStar").getAsInt());
        assertEquals(5, stored.get(0).get("busArriveSpeedStar").getAsInt());
        assertEquals("司机开得稳", stored.get(0).get("comment").getAsString());
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** The boarding time of a seeded ride as the record list shows it. */
    private String upTime(String id) {
        return server.store.find("consumerRecords", "id", id).get("upSwipeTime").getAsString();
    }

    private String post(String path, String form) {
        try {
            StringBuilder body = new StringBuilder();
            for (String kv : form.split("&")) {
                String[] p = kv.split("=", 2);
                if (body.length() > 0) body.append('&');
                body.append(p[0]).append('=').append(java.net.URLEncoder.encode(p[1], "UTF-8"));
            }
            java.net.http.HttpClient c = java.net.http.HttpClient.newHttpClient();
            return c.send(java.net.http.HttpRequest.newBuilder(java.net.URI.create(server.url() + path))
                            .header("Content-Type", "application/x-www-form-urlencoded")
                            .POST(java.net.http.HttpRequest.BodyPublishers.ofString(body.toString())).build(),
                    java.net.http.HttpResponse.BodyHandlers.ofString()).body();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A touch on a view lands on it or, when it takes no clicks, on the nearest ancestor that does (a list row). */
    private static void tap(View v) {
        while (v != null && !v.isClickable()) v = v.getParent() instanceof View p ? p : null;
        assertNotNull(v);
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static <T extends Activity> T follow(Class<T> type) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 8_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup g) {
            for (int k = 0; k < g.getChildCount(); k++) {
                View hit = find(g.getChildAt(k), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
