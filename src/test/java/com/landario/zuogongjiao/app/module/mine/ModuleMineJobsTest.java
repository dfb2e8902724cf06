/*
 * End-to-end Robolectric tests that drive the older mine, evaluate, wallet, order, message and
 * custom-bus screens against a StubServer started fresh for each test, then check both what the
 * screens show and the rows the server's store holds afterwards. setUp starts the server on a free
 * port and points the app at it through a system property. It also writes the signed-in user and
 * the current city into the app's preference helpers before any activity is built. Each test
 * builds its first activity directly, follows the activities it starts, and polls with waitFor
 * until network answers land. The helpers at the end create screens, seed store rows and post
 * forms straight to the server.
 */
package com.landario.zuogongjiao.app.module.mine;

import static com.landario.zuogongjiao.app.Screens.*;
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.MesssageBean;
import com.landario.zuogongjiao.app.bean.OrderBean;
import com.landario.zuogongjiao.app.common.utils.LoginSpUtils;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.view.RatingBar;
import com.landario.zuogongjiao.app.common.view.witget.WheelView;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.SearchActivity;
import com.landario.zuogongjiao.app.module.customerservice.activity.CarpoolingDynamicActivity;
import com.landario.zuogongjiao.app.module.customerservice.activity.TripTrajectoryActivity;
import com.landario.zuogongjiao.app.module.customerservice.fragment.DirverEvaluateFragment;
import com.landario.zuogongjiao.app.module.evaluate.EvaluateActivity;
import com.landario.zuogongjiao.app.module.message.MessageRemindDetailActivity;
import com.landario.zuogongjiao.app.module.find.swimaround.activity.WaitPaymentActivity;
import com.landario.zuogongjiao.app.module.mine.activity.CollectionActivity;
import com.landario.zuogongjiao.app.module.mine.activity.DetailsproblemActivity;
import com.landario.zuogongjiao.app.module.mine.activity.MyServiceActivity;
import com.landario.zuogongjiao.app.module.mine.activity.NewEvaluateActivity;
import com.landario.zuogongjiao.app.module.mine.activity.NewEvaluateActivity1;
import com.landario.zuogongjiao.app.module.mine.activity.ProblemFeedbackActivity;
import com.landario.zuogongjiao.app.module.mine.activity.ProblemTypeListActivity;
import com.landario.zuogongjiao.app.module.find.MyCaptureActivity;
import com.landario.zuogongjiao.app.module.mine.activity.RidingDetailsActivity;
import com.landario.zuogongjiao.app.module.mine.activity.RidingInformationActivity;
import com.landario.zuogongjiao.app.module.mine.activity.RidingRecordActivity;
import com.landario.zuogongjiao.app.module.mine.fragment.CustomBusEvaluateActivity;
import com.landario.zuogongjiao.app.module.mine.fragment.MineFragment;
import com.landario.zuogongjiao.app.module.personalcenter.setting.CityChangeActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.AddressManageActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.AddressSetTimeActicty;
import com.landario.zuogongjiao.app.module.personalcenter.setting.MineBillActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.MineWalletActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.OrderActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.RechargeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import stubserver.StubServer;

import static stubserver.Store.obj;

/**
 * The older mine screens (module/mine, module/evaluate) from their first screen against the stub
 * server, signed in as the seeded user 10001 in 邯郸: the month's rides and one ride's details;
 * evaluating a ride and reading the evaluation back; the collected lines and removing one; the
 * help centre down to an answer; a problem report; the five-star line evaluation.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleMineJobsTest {
    /**
     * Recreated in setUp and stopped in tearDown, so every test sees the server's seeded store
     * with none of another test's writes.
     */
    private StubServer server;

    @Before
    public void setUp() {
        com.bumptech.glide.Glide.tearDown(); // Glide keeps the previous test's application otherwise
        // Port 0 lets the server take any free port; url() then gives the base the app and post()
        // both use.
        server = StubServer.start(0);
        // Set before any activity is built, so every request the screens make goes to this test's
        // server.
        System.setProperty("zgj.server.url", server.url());
        // The screens read the signed-in user and city from these preferences, so they must be
        // written before setup(); the city code 130400 is the one the posted forms below use.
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
        // setup() runs the activity through create, start and resume, which starts its first
        // request for the ride list.
        Activity records = Robolectric.buildActivity(RidingRecordActivity.class).setup().get();
        // The expected row text is the stored upSwipeTime of ride 5001, read through upTime, so
        // the test does not hard-code how the store formats it.
        String boarded = upTime("5001");
        // The list fills only once the answer arrives, so the test polls for the row instead of
        // checking at once.
        waitFor(() -> find(records.getWindow().getDecorView(), boarded) != null);
        // this month's two rides, the older one is not listed
        assertNotNull(find(records.getWindow().getDecorView(), upTime("5002")));
        // Ride 5003 is the older seeded ride; finding no view with its boarding time shows that
        // only this month's rides are listed.
        assertEquals(null, find(records.getWindow().getDecorView(), upTime("5003")));

        tap(find(records.getWindow().getDecorView(), boarded));
        // follow opens the activity the tapped row started, carrying the intent the list put
        // together for ride 5001.
        Activity details = follow(RidingDetailsActivity.class);
        // The details screen loads asynchronously; the line-and-direction label is polled first,
        // and the other fields are then read directly because they fill from the same answer.
        waitFor(() -> "1路  开往东柳大街".contentEquals(text(details, R.id.tv_bus_station)));
        assertEquals("邯郸火车站", text(details, R.id.tv_up_station));
        assertEquals("市政府", text(details, R.id.tv_down_station));
        assertEquals("-1元", text(details, R.id.tv_money));
        assertEquals("评价本次乘车体验", text(details, R.id.riding_evaluate));
    }

    @Test
    public void scanningARidingCodeWithTheCameraAllowedOpensTheScanner() {
        // The camera permission is granted beforehand, so tapping the scan entry goes straight to
        // the scanner instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Activity riding = Robolectric.buildActivity(RidingInformationActivity.class).setup().get();
        tap(find(root(riding), "扫码登记"));
        // nextStarted checks that the next started activity is the capture screen; its type extra
        // of 1 is what the riding screen passes.
        assertEquals("1", nextStarted(MyCaptureActivity.class).getStringExtra("type"));
    }

    @Test
    public void evaluateARideAndReadTheEvaluationBack() {
        // commentStatus 0 marks the ride as not yet evaluated, so the evaluate button leads to the
        // evaluation form and not to a stored evaluation.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RidingDetailsActivity.class)
                .putExtra("id", "5001").putExtra("commentStatus", "0");
        Activity details = Robolectric.buildActivity(RidingDetailsActivity.class, open).setup().get();
        waitFor(() -> "1路  开往东柳大街".contentEquals(text(details, R.id.tv_bus_station)));
        tap(details.findViewById(R.id.riding_evaluate));

        Activity evaluate = follow(NewEvaluateActivity.class);
        assertEquals("1路  开往东柳大街", text(evaluate, R.id.bus_go_to));
        RatingBar stars = evaluate.findViewById(R.id.star);
        // Child 4 is the fifth star of the custom RatingBar, so tapping it sets five stars, which
        // the stored star value of 5 confirms.
        tap(stars.getChildAt(4));
        // The tag list appears only after a star is chosen, so the test waits for the 准点到站 tag
        // before tapping it.
        waitFor(() -> find(evaluate.getWindow().getDecorView(), "准点到站") != null);
        tap(find(evaluate.getWindow().getDecorView(), "准点到站"));
        type((EditText) evaluate.findViewById(R.id.evaluata_et_content), "车很准时");
        tap(evaluate.findViewById(R.id.suggestion_tv_commit));
        // The submit goes out over the network; the form showing its already-evaluated block is
        // the sign the server answered.
        waitFor(() -> evaluate.findViewById(R.id.has_ll_evaluate).getVisibility() == View.VISIBLE);

        // Exactly one row is expected because the store starts with no evaluations in each test;
        // expenseHistoryId links it back to ride 5001.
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
        // The collection is created by posting the insert form straight to the server, so the list
        // screen finds one saved line when it first loads.
        post("api/routeCollection/insert", "cityCode=130400&userId=10001&type=2&routeId=1301&routeName=1路"
                + "&starStation=邯郸火车站&endStation=东柳大街&starTime=06:00&endTime=21:30&direction=0");
        Activity list = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        waitFor(() -> find(list.getWindow().getDecorView(), "1路") != null);
        // 首06:00 is the first-bus time built from the posted starTime of 06:00.
        assertNotNull(find(list.getWindow().getDecorView(), "首06:00"));

        tap(find(list.getWindow().getDecorView(), "删除"));
        // The delete is checked first in the store and then in the list, because the row
        // disappears only after the server answer comes back.
        waitFor(() -> server.store.table("routeCollections").isEmpty());
        waitFor(() -> find(list.getWindow().getDecorView(), "1路") == null);
    }

    @Test
    public void theHelpCentreLeadsFromAQuestionTypeToItsAnswer() {
        Activity service = Robolectric.buildActivity(MyServiceActivity.class).setup().get();
        // Both the common question and the 乘车码 type entry come from separate answers, so the wait
        // covers both before tapping the type.
        waitFor(() -> find(service.getWindow().getDecorView(), "乘车码扫码失败怎么办？") != null
                && find(service.getWindow().getDecorView(), "乘车码") != null);
        tap(find(service.getWindow().getDecorView(), "乘车码"));

        Activity type = follow(ProblemTypeListActivity.class);
        // The type list screen titles itself with the tapped type's name.
        assertEquals("乘车码", text(type, R.id.tv_title));
        waitFor(() -> find(type.getWindow().getDecorView(), "乘车码如何开通？") != null);
        tap(find(type.getWindow().getDecorView(), "乘车码如何开通？"));

        Activity answer = follow(DetailsproblemActivity.class);
        waitFor(() -> "乘车码如何开通？".contentEquals(text(answer, R.id.problem_title)));
        // The answer screen is expected to also list the other question, 乘车码扫码失败怎么办？, below the
        // opened answer.
        assertNotNull(find(answer.getWindow().getDecorView(), "乘车码扫码失败怎么办？"));
    }

    @Test
    public void aProblemReportIsStored() {
        // The count is taken first because the feedbacks table may already hold seeded rows; the
        // new report is then the last row.
        int before = server.store.table("feedbacks").size();
        Activity report = Robolectric.buildActivity(ProblemFeedbackActivity.class).setup().get();
        waitFor(() -> find(report.getWindow().getDecorView(), "车内卫生") != null);
        // The screen opens on the 车辆问题 type by default, and its tag list supplies 车内卫生.
        assertEquals("车辆问题", text(report, R.id.tv_problem_type));
        tap(find(report.getWindow().getDecorView(), "车内卫生"));
        type((EditText) report.findViewById(R.id.et_problem), "后排座位很脏");
        tap(report.findViewById(R.id.suggestion_tv_commit));
        // The screen finishes once the server accepts the report, so isFinishing marks the end of
        // the submit.
        waitFor(report::isFinishing);

        List<JsonObject> all = server.store.table("feedbacks");
        assertEquals(before + 1, all.size());
        JsonObject row = all.get(all.size() - 1);
        assertEquals("车内卫生", row.get("problems").getAsString());
        assertEquals("后排座位很脏", row.get("content").getAsString());
        // tag_id 1 is the id the screen sends for its default problem type.
        assertEquals(1, row.get("tag_id").getAsInt());
    }

    @Test
    public void aLineGetsItsFiveStarEvaluation() {
        // The extras stand in for the ones the real-time bus screen passes; the title is built
        // from endStation as 开往 plus the station name.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EvaluateActivity.class)
                .putExtra("routeName", "1路").putExtra("direction", "0").putExtra("busplatenumber", "冀D·10101")
                .putExtra("endStation", "东柳大街").putExtra("currentStationName", "人民路口").putExtra("vehicleid", "10101");
        Activity evaluate = Robolectric.buildActivity(EvaluateActivity.class, open).setup().get();
        assertEquals("开往东柳大街", text(evaluate, R.id.evaluata_towhere));
        int[] bars = {R.id.star_1, R.id.star_2, R.id.star_3, R.id.star_4, R.id.star_5};
        // Each of the five bars gets five stars except star_3, which gets child index 2, that is
        // three stars; with k from 0 to 4, only k == 2 picks 2.
        for (int k = 0; k < bars.length; k++) {
            tap(((RatingBar) evaluate.findViewById(bars[k])).getChildAt(k == 2 ? 2 : 4));
        }
        type((EditText) evaluate.findViewById(R.id.trajectory_edt), "司机开得稳");
        tap(evaluate.findViewById(R.id.evaluata_send));
        waitFor(evaluate::isFinishing);

        List<JsonObject> stored = server.store.table("generalEvaluations");
        assertEquals(1, stored.size());
        assertEquals("1路", stored.get(0).get("routeName").getAsString());
        // Only the third bar was given three stars, so a stored serviceForDriverStar of 3 ties
        // that field to star_3, while busArriveSpeedStar shows a five-star bar.
        assertEquals(3, stored.get(0).get("serviceForDriverStar").getAsInt());
        assertEquals(5, stored.get(0).get("busArriveSpeedStar").getAsInt());
        assertEquals("司机开得稳", stored.get(0).get("comment").getAsString());
    }

    @Test
    public void theWalletShowsTheBalanceAndTheBillListsThePaidTopUps() {
        // The wallet screen reads the user id from the user_login preferences (mode 0, private),
        // and commit writes it synchronously before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_login", 0).edit().putString("userID", "10001").commit();
        // Two top-ups are seeded: R2001 with state 1 and R2002 with state 0; the bill is expected
        // to list only the first.
        server.store.insert("walletOrders", obj("orderNo", "R2001", "userId", "10001", "walletId", "W10001", "amount", 10,
                "payType", "1", "state", "1", "createTime", "2026-01-05 08:00:00"));
        server.store.insert("walletOrders", obj("orderNo", "R2002", "userId", "10001", "walletId", "W10001", "amount", 30,
                "payType", "1", "state", "0", "createTime", "2026-01-06 08:00:00"));
        Activity wallet = Robolectric.buildActivity(MineWalletActivity.class).setup().get();
        // The balance stays at the seeded ￥20.00 even though the two top-ups were added, because
        // they are inserted only as order rows.
        waitFor(() -> "￥20.00".contentEquals(text(wallet, R.id.tv_balance)));

        tap(wallet.findViewById(R.id.rl_bill));
        Activity bill = follow(MineBillActivity.class);
        waitFor(() -> find(bill.getWindow().getDecorView(), "充值  10元") != null);
        assertNotNull(find(bill.getWindow().getDecorView(), "2026-01-05 08:00:00"));
        // The 30 yuan top-up has state 0, so it is expected to be left out of the bill.
        assertEquals(null, find(bill.getWindow().getDecorView(), "充值  30元"));
    }

    @Test
    public void homeCompanyAndCommuteTimesAreSaved() {
        Activity manage = Robolectric.buildActivity(AddressManageActivity.class).setup().get();
        // With no commute places yet, home shows 请设置 and the work time shows the default 09:00.
        assertEquals("请设置", text(manage, R.id.address_manage_tv_home));
        assertEquals("09:00", text(manage, R.id.address_manage_tv_worktime));

        tap(manage.findViewById(R.id.address_manage_home));
        // Each address tap starts the place search for a result; pickPlace completes it and
        // returns the chosen stop to this screen.
        pickPlace(manage, "火车站", "邯郸火车站");
        tap(manage.findViewById(R.id.address_manage_scholl));
        pickPlace(manage, "政府", "市政府");
        assertEquals("邯郸火车站", text(manage, R.id.address_manage_tv_home));

        // the time to work: 08:30
        tap(manage.findViewById(R.id.address_manage_worktime));
        // The time picker is started for a result; the test builds it from the same intent so the
        // picker gets the extras the manage screen sent.
        ShadowActivity.IntentForResult asked = shadowOf(manage).getNextStartedActivityForResult();
        Activity time = Robolectric.buildActivity(AddressSetTimeActicty.class, asked.intent).setup().get();
        assertEquals("上班时间", text(time, R.id.settime_tv_title));
        ((WheelView) time.findViewById(R.id.settime_hour)).setCurrentItem(8);
        ((WheelView) time.findViewById(R.id.settime_mins)).setCurrentItem(3);
        tap(time.findViewById(R.id.settime_tv_sure));
        assertTrue(time.isFinishing());
        // Robolectric does not pass results between activities on its own, so the picker's result
        // code and intent are handed back to the manage screen by hand.
        shadowOf(manage).receiveResult(asked.intent, shadowOf(time).getResultCode(), shadowOf(time).getResultIntent());
        assertEquals("08:30", text(manage, R.id.address_manage_tv_worktime));

        tap(manage.findViewById(R.id.save));
        // Save closes the screen at once; the server write happens after that, so the stored user
        // is polled for its upTime.
        assertTrue(manage.isFinishing());
        JsonObject user = server.store.find("users", "userId", "10001");
        waitFor(() -> user.has("upTime"));
        assertEquals("08:30", user.get("upTime").getAsString());
        // downTime keeps 18:00 because only the work time was changed.
        assertEquals("18:00", user.get("downTime").getAsString());
        // One row for home and one for the company are expected; type 1 marks the home row.
        List<JsonObject> places = server.store.where("commuteAddresses", a -> "10001".equals(a.get("userId").getAsString()));
        assertEquals(2, places.size());
        JsonObject home = places.stream().filter(a -> a.get("type").getAsInt() == 1).findFirst().get();
        assertEquals("邯郸火车站", home.get("locationName").getAsString());
        // The home latitude comes from the search result the stop row returned, not from anything
        // the test typed.
        assertEquals(36.609, home.get("latitude").getAsDouble(), 1e-6);
    }

    @Test
    public void carpoolDynamicsShowTheMatchedRiders() {
        // The carpool order is created through the server's own endpoint so its order number comes
        // back in obj.orderNum.
        String answer = post("ebus-custom/carPool/order", "userId=10001&cityCode=130400&seats=1&isRegular=0"
                + "&initialStartLat=36.6090&initialStartLon=114.4700&initialEndLat=36.6102&initialEndLon=114.5096"
                + "&initialStartPlace=邯郸火车站&initialEndPlace=东柳大街"
                + "&earliestStartTime=2026-12-20 07:30&latestStartTime=2026-12-20 08:00");
        String orderNo = com.google.gson.JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("obj").get("orderNum").getAsString();
        // another rider going the same way a little later, with two seats
        server.store.insert("carpoolOrders", obj("orderNum", "CP-OTHER", "userId", "10002", "cityCode", "130400",
                "startPlace", "邯郸火车站", "endPlace", "东柳大街", "isRegular", 0, "seats", 2, "orderAmount", 12.0, "paid", false,
                "earliestStartTime", "2026-12-20 07:50", "latestStartTime", "2026-12-20 08:20", "createTime", stubserver.Store.now()));
        // The current location is written to the preferences the dynamic screen reads, matching
        // the start point passed in the extras.
        SPUtils.putString("CurrentLatitude", "36.6090");
        SPUtils.putString("CurrentLongitude", "114.4700");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CarpoolingDynamicActivity.class).putExtra("orderNo", orderNo)
                .putExtra("realStartLat", "36.6090").putExtra("realStartLon", "114.4700")
                .putExtra("realEndLat", "36.6102").putExtra("realEndLon", "114.5096");
        Activity dynamic = Robolectric.buildActivity(CarpoolingDynamicActivity.class, open).setup().get();
        // The progress count, the carpool count and the success line each come from the server's
        // answer, so they are polled before being asserted.
        waitFor(() -> "2人".contentEquals(text(dynamic, R.id.order_details_progress_people)));
        assertEquals("1次", text(dynamic, R.id.order_details_carpool_num));
        waitFor(() -> find(dynamic.getWindow().getDecorView(), "已与2位乘客拼车成功") != null);
        assertNotNull(find(dynamic.getWindow().getDecorView(), "订单已提交，正在为您匹配同行乘客"));
    }

    @Test
    public void aReminderOpensWithItsTextAndIsMarkedRead() {
        // The reminder bean is filled from the stored message row so the screen's fields can be
        // compared with the store.
        JsonObject stored = server.store.find("messages", "id", "4");
        MesssageBean.Obj.Rows reminder = new MesssageBean.Obj.Rows();
        reminder.id = stored.get("id").getAsString();
        reminder.title = stored.get("title").getAsString();
        reminder.content = stored.get("content").getAsString();
        // The stored time has a space between date and time; the bean carries it with T instead,
        // and the screen is expected to show it back with a space.
        reminder.publishTime = stored.get("createTime").getAsString().replace(' ', 'T');
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MessageRemindDetailActivity.class).putExtra("data", reminder);
        Activity detail = Robolectric.buildActivity(MessageRemindDetailActivity.class, open).setup().get();
        assertEquals("消息提醒", text(detail, R.id.message_title));
        assertEquals("2024-06-10 07:45:00", text(detail, R.id.message_time));
        assertEquals("您关注的1路公交即将到达丛台公园。", text(detail, R.id.message_content));
        // Opening the detail is expected to mark message 4 as read for user 10001, which shows up
        // as a messageReads row.
        waitFor(() -> !server.store.where("messageReads", m -> "4".equals(m.get("id").getAsString())
                && "10001".equals(m.get("userId").getAsString())).isEmpty());
    }

    @Test
    public void aTripShowsItsTrajectoryAndTakesItsEvaluation() {
        // Obj is an inner class of OrderBean, so it needs an OrderBean instance to be created.
        OrderBean.Obj trip = new OrderBean().new Obj();
        trip.sourceLocation = "邯郸火车站";
        trip.targetLocation = "东柳大街";
        trip.distance = "3.6公里";
        trip.spendTime = "25分钟";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TripTrajectoryActivity.class).putExtra("data", trip);
        Activity trajectory = Robolectric.buildActivity(TripTrajectoryActivity.class, open).setup().get();
        assertEquals("乘车轨迹", text(trajectory, R.id.tv_bus_title));
        assertEquals("邯郸火车站", text(trajectory, R.id.trajectory_tv_start));
        assertEquals("东柳大街", text(trajectory, R.id.trajectory_tv_end));
        assertEquals("3.6公里", text(trajectory, R.id.trajectory_tv_distance));

        int[] bars = {R.id.star_1, R.id.star_2, R.id.star_3, R.id.star_4, R.id.star_5};
        // Every bar gets five stars except star_2, which gets child index 3, that is four stars;
        // so the stored comfortInBusStar of 4 ties that field to star_2.
        for (int k = 0; k < bars.length; k++) tap(((RatingBar) trajectory.findViewById(bars[k])).getChildAt(k == 1 ? 3 : 4));
        type((EditText) trajectory.findViewById(R.id.trajectory_edt), "拼车很顺利");
        tap(trajectory.findViewById(R.id.send));
        waitFor(trajectory::isFinishing);

        List<JsonObject> stored = server.store.table("generalEvaluations");
        assertEquals(1, stored.size());
        // kind 1 separates this trip evaluation from the bus-line one, which is stored in the same
        // generalEvaluations table.
        assertEquals("1", stored.get(0).get("kind").getAsString());
        assertEquals(4, stored.get(0).get("comfortInBusStar").getAsInt());
        assertEquals(5, stored.get(0).get("busArriveSpeedStar").getAsInt());
        assertEquals("拼车很顺利", stored.get(0).get("comment").getAsString());
    }

    @Test
    public void aTripsDriverIsRatedOnItsTrajectory() {
        OrderBean.Obj trip = new OrderBean().new Obj();
        trip.sourceLocation = "邯郸火车站";
        trip.targetLocation = "东柳大街";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TripTrajectoryActivity.class).putExtra("data", trip);
        Activity trajectory = Robolectric.buildActivity(TripTrajectoryActivity.class, open).setup().get();
        // 司机评价: the driver's page, four stars with a tag its rating offers
        tap(trajectory.findViewById(R.id.customer_rb_evaluate));
        settle(trajectory, R.id.trajectory_viewpager);
        View driver = null;
        // The driver page is found by fragment type among the ones the activity holds; page is a
        // separate local because the lambdas below need a variable that is assigned once.
        for (Fragment f : ((FragmentActivity) trajectory).getSupportFragmentManager().getFragments())
            if (f instanceof DirverEvaluateFragment) driver = f.getView();
        View page = driver;
        // Child 3 is the fourth star; the tag list, which includes 驾驶平稳, appears only after a
        // rating is chosen.
        tap(((RatingBar) page.findViewById(R.id.star)).getChildAt(3));
        waitFor(() -> find(page, "驾驶平稳") != null);
        tap(find(page, "驾驶平稳"));
        type((EditText) page.findViewById(R.id.trajectory_edt), "师傅很耐心");
        tap(page.findViewById(R.id.send));
        waitFor(trajectory::isFinishing);

        List<JsonObject> stored = server.store.table("moreEvaluations");
        assertEquals(1, stored.size());
        // The driver rating is stored in moreEvaluations with type 1, star 4 and the chosen tag as
        // a plain string.
        assertEquals("1", stored.get(0).get("type").getAsString());
        assertEquals(4, stored.get(0).get("star").getAsInt());
        assertEquals("驾驶平稳", stored.get(0).getAsJsonArray("tags").get(0).getAsString());
        assertEquals("师傅很耐心", stored.get(0).get("comment").getAsString());
    }

    @Test
    public void myOrdersListTheTwoTicketTourOrderAndItsPaymentGoesOn() {
        // Two travellers are created first so the order can list both ids; each answer's obj.id is
        // the traveller id.
        String traveller = com.google.gson.JsonParser.parseString(post("ebus-custom/neighbouringTour/additionOrRevision",
                "userId=10001&cityCode=130400&name=张三&idcardNo=130402199001011234&phoneNo=13800138000"))
                .getAsJsonObject().getAsJsonObject("obj").get("id").getAsString();
        String other = com.google.gson.JsonParser.parseString(post("ebus-custom/neighbouringTour/additionOrRevision",
                "userId=10001&cityCode=130400&name=李四&idcardNo=11010519491231002X&phoneNo=13900139000"))
                .getAsJsonObject().getAsJsonObject("obj").get("id").getAsString();
        // tripDate is tomorrow in the Asia/Shanghai zone, computed there so the date does not
        // depend on the zone the tests run in; ticketNum 2 matches the two travellers.
        post("ebus-custom/order/travel/create", "userId=10001&travelAroundId=ta1&ticketNum=2&travellerIds=" + traveller + "," + other
                + "&tripDate=" + java.time.LocalDate.now(java.time.ZoneId.of("Asia/Shanghai")).plusDays(1) + "&payType=2");
        Activity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        assertEquals("我的订单", text(orders, R.id.tv_bus_title));
        waitFor(() -> find(orders.getWindow().getDecorView(), "丛台公园一日游") != null);
        View row = find(orders.getWindow().getDecorView(), "丛台公园一日游");
        assertNotNull(find(orders.getWindow().getDecorView(), "周边游订单"));
        assertNotNull(find(orders.getWindow().getDecorView(), "待付款"));
        assertNotNull(find(orders.getWindow().getDecorView(), "x2"));
        // 58.00 is the price of one ticket; the payment screen below shows it times 2 and the
        // total 116.00.
        assertNotNull(find(orders.getWindow().getDecorView(), "58.00"));

        tap(find(orders.getWindow().getDecorView(), "继续支付"));
        Activity pay = follow(WaitPaymentActivity.class);
        // The order handed to the payment screen must be the one stored in travelOrders, matched
        // on orderNo.
        assertEquals(server.store.table("travelOrders").get(0).get("orderNo").getAsString(),
                ((OrderBean.Obj) pay.getIntent().getSerializableExtra("data")).orderNo);
        waitFor(pay, "58.00元x2份");
        assertNotNull(find(root(pay), "116.00元"));
        assertNotNull(row);
    }

    @Test
    public void aWalletTopUpMakesAnOrderThatStaysUnpaid() {
        // The top-up starts from the seeded balance of ￥20.00 shown on the wallet screen.
        Activity wallet = Robolectric.buildActivity(MineWalletActivity.class).setup().get();
        waitFor(() -> "￥20.00".contentEquals(text(wallet, R.id.tv_balance)));
        tap(wallet.findViewById(R.id.tv_top_up));
        Activity topUp = follow(RechargeActivity.class);
        // 15.5 is typed as a decimal amount and is expected to be stored as 15.5 in the new order.
        type((EditText) topUp.findViewById(R.id.et_recharge_money), "15.5");
        tap(topUp.findViewById(R.id.tv_recharge_pay));
        waitFor(() -> !server.store.table("walletOrders").isEmpty());
        JsonObject order = server.store.table("walletOrders").get(0);
        assertEquals("10001", order.get("userId").getAsString());
        assertEquals(15.5, order.get("amount").getAsDouble(), 1e-9);
        // the cashier is left unpaid: the order stays unpaid and the screen stays open
        waitFor(() -> "支付取消".equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertEquals("0", order.get("state").getAsString());
        assertTrue(!topUp.isFinishing());
        assertEquals("20.00", server.store.find("users", "userId", "10001").get("totalBalance").getAsString());
    }

    @Test
    public void theMineTabShowsTheCardSummaryOfTheSignedInUser() {
        // The flag makes the mine tab show the virtual-card summary instead of leaving it out.
        SPUtils.putBoolean("isCirtualCardExist", true);   // as the login leaves it in a city with the virtual card
        Activity main = mineTab();
        // the card account: recharge 20.00, ride 2.00, its refund 1.00
        waitFor(main, "余额：¥ 19.0");
        visible(find(root(main), "邯郸市公交卡"));
        assertNotNull(find(root(main), "张三"));
    }

    @Test
    public void theCityIsChangedFromTheMineTab() {
        // The mine tab shows the current city from the SelectCityName written in setUp; tapping it
        // opens the city list.
        tap(find(root(mineTab()), "当前城市：邯郸市"));
        Activity city = follow(CityChangeActivity.class);
        waitFor(city, "石家庄市");
        View row = visible(find(root(city), "石家庄市"));
        while (!(row.getParent() instanceof android.widget.ListView)) row = (View) row.getParent();
        android.widget.ListView list = (android.widget.ListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        // Picking a city restarts the main screen, and the new city code and name are saved in the
        // preferences.
        nextStarted(com.landario.zuogongjiao.app.module.firstinto.MainActivity.class);
        assertEquals("130100", SPUtils.getString("CityCode", ""));
        assertEquals("石家庄市", SPUtils.getString("SelectCityName", ""));
    }

    @Test
    public void theCustomBusRidesListTheCheckedTicketAndOpenItsLine() {
        // Seeds one custom-bus order and its checked ticket for today, and returns the ticket id.
        String ticket = customRide();
        Activity records = Robolectric.buildActivity(RidingRecordActivity.class).setup().get();
        tap(find(records.getWindow().getDecorView(), "定制公交"));
        // The 定制公交 tab moves the pager to page 1; settle then lets the page change finish so the
        // custom list loads and draws.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) records.findViewById(R.id.home_view_pager)).getCurrentItem());
        settle(records, R.id.home_view_pager);
        waitFor(() -> find(records.getWindow().getDecorView(), "定制1号线 火车站-东柳大街路") != null);
        View row = find(records.getWindow().getDecorView(), "定制1号线 火车站-东柳大街路");
        assertNotNull(find(records.getWindow().getDecorView(), "邯郸火车站"));
        assertNotNull(find(records.getWindow().getDecorView(), "评价"));

        tap(row);
        Activity detail = follow(CustomBusEvaluateActivity.class);
        assertEquals(ticket, detail.getIntent().getStringExtra("ticketId"));
        waitFor(() -> "定制1号线 火车站-东柳大街路".contentEquals(text(detail, R.id.item_bus_num)));
        // The leading spaces are part of the text the detail screen builds from the plate number
        // and the price of ¥4.
        assertEquals("   冀D·C1011  ¥4", text(detail, R.id.tv_line));
        // The detail time is compared with the stored checkTime, which customRide sets to today's
        // date.
        assertEquals(server.store.find("customTickets", "id", ticket).get("checkTime").getAsString(), text(detail, R.id.tv_time));
    }

    @Test
    public void aCustomBusRideIsEvaluatedFromItsDetail() {
        String ticket = customRide();
        // isEvaluation 0 opens the detail in its unevaluated form, where the star bar leads to the
        // evaluation form.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CustomBusEvaluateActivity.class)
                .putExtra("ticketId", ticket).putExtra("isEvaluation", "0").putExtra("ticketNo", "TK" + ticket);
        Activity detail = Robolectric.buildActivity(CustomBusEvaluateActivity.class, open).setup().get();
        waitFor(() -> "定制1号线 火车站-东柳大街路".contentEquals(text(detail, R.id.item_bus_num)));
        // Tapping the fifth star on the detail opens the evaluation form with that rating.
        tap(((RatingBar) detail.findViewById(R.id.star)).getChildAt(4));

        Activity evaluate = follow(NewEvaluateActivity.class);
        waitFor(() -> find(evaluate.getWindow().getDecorView(), "座位舒适") != null);
        tap(find(evaluate.getWindow().getDecorView(), "座位舒适"));
        tap(evaluate.findViewById(R.id.suggestion_tv_commit));
        waitFor(() -> !server.store.table("evaluations").isEmpty());
        JsonObject stored = server.store.table("evaluations").get(0);
        assertEquals(ticket, stored.get("expenseHistoryId").getAsString());
        // busType 1 marks the evaluation as a custom-bus one, with the ticket id as its
        // expenseHistoryId.
        assertEquals("1", stored.get("busType").getAsString());
        assertEquals(5, stored.get("star").getAsInt());
        assertEquals("座位舒适", stored.getAsJsonArray("labels").get(0).getAsJsonObject().get("selectLabelName").getAsString());

        // the detail turns to the evaluation it now has
        waitFor(() -> detail.findViewById(R.id.tv_evaluate_detail).getVisibility() == View.VISIBLE);
        // After the submit, the detail is expected to switch to the evaluation view and show the
        // five-point score text.
        assertEquals("综合评分：5分(非常满意，无可挑剔)", text(detail, R.id.tv_whether));
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** Lets the pager's page change run to its end, as the device's frames draw it (the test host draws none). */
    private static void settle(Activity a, int pagerId) {
        // Each poll draws the decor view onto a 1×1 bitmap, which lets ViewPager move its scroll a
        // step; it is settled when scrollX equals currentItem × width, for example 1 × 480 = 480.
        androidx.viewpager.widget.ViewPager p = a.findViewById(pagerId);
        waitFor(() -> {
            a.getWindow().getDecorView().draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)));
            return p.getScrollX() == p.getCurrentItem() * p.getWidth();
        });
    }

    /** The older main screen's 我的 tab (module.mine.fragment.MineFragment), as module.firstinto.MainActivity hosts it. */
    private static Activity mineTab() {
        // A plain FragmentActivity is enough as host; commitNow adds the fragment synchronously
        // and idle lets the work it posts run before the tab is read.
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        idle();
        return host;
    }

    /** Picks a stop in the place search the screen opened (typed key, tapped row) and hands its answer back. */
    private static void pickPlace(Activity asker, String key, String stop) {
        // The search must have been started for a result with type 4; the test then builds it with
        // that very intent, so it sees the extras the asker sent.
        ShadowActivity.IntentForResult asked = shadowOf(asker).getNextStartedActivityForResult();
        assertEquals(SearchActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(4, asked.intent.getIntExtra("type", 0));
        Activity search = Robolectric.buildActivity(SearchActivity.class, asked.intent).setup().get();
        type((EditText) search.findViewById(R.id.et_search), key);
        waitFor(() -> find(search.getWindow().getDecorView(), stop) != null);
        tap(find(search.getWindow().getDecorView(), stop));
        // Tapping the stop sets the result and finishes the search; receiveResult then passes that
        // result back to the asker by hand.
        assertTrue(search.isFinishing());
        shadowOf(asker).receiveResult(asked.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    /** A custom-bus ticket of the seeded user, bought and checked on the bus today (its id). */
    private String customRide() {
        // LocalDate.now() uses the host's default zone, so today and the check time match what the
        // screen compares against on the same host.
        String today = java.time.LocalDate.now().toString();
        // The order and the ticket share orderId 9001 and orderNo CB9001, which links them; ticket
        // stat 3 together with checkTime makes it a checked ride.
        server.store.insert("customOrders", obj("orderId", 9001, "orderNo", "CB9001", "userId", "10001", "routeId", "C101",
                "shiftId", 1, "up", 0, "down", 2, "num", 1, "originPrice", 5.0, "discountPrice", 4.0, "discount", 8.0,
                "totalPrice", 4.0, "savePrice", 1.0, "createTime", today + " 06:00:00", "deadline", 0, "stat", 2,
                "state", "finished", "payType", 0, "platform", 1, "startDate", new com.google.gson.JsonArray()));
        server.store.insert("customTickets", obj("id", 9002, "orderId", 9001, "orderNo", "CB9001", "userId", "10001",
                "shiftId", 1, "date", today, "stat", 3, "checkTime", today + " 07:31:05", "returnTicketTime", "",
                "returnTicketNo", "", "qr", ""));
        // The returned id is 9002 as a string, the same id inserted into customTickets just above.
        return "9002";
    }

    /** The boarding time of a seeded ride as the record list shows it. */
    private String upTime(String id) {
        // The lookup assumes the seeded ride exists; a missing id makes find return nothing and
        // this call fail.
        return server.store.find("consumerRecords", "id", id).get("upSwipeTime").getAsString();
    }

    private String post(String path, String form) {
        try {
            StringBuilder body = new StringBuilder();
            // Each pair is split on its first '=' only, so a value may itself contain '='; only
            // values are URL-encoded, for example 06:00 goes out as 06%3A00, and every pair needs
            // an '='.
            for (String kv : form.split("&")) {
                String[] p = kv.split("=", 2);
                if (body.length() > 0) body.append('&');
                body.append(p[0]).append('=').append(java.net.URLEncoder.encode(p[1], "UTF-8"));
            }
            // The request goes straight to the stub server, not through the app, so tests can seed
            // rows by the server's own rules.
            java.net.http.HttpClient c = java.net.http.HttpClient.newHttpClient();
            return c.send(java.net.http.HttpRequest.newBuilder(java.net.URI.create(server.url() + path))
                            .header("Content-Type", "application/x-www-form-urlencoded")
                            .POST(java.net.http.HttpRequest.BodyPublishers.ofString(body.toString())).build(),
                    java.net.http.HttpResponse.BodyHandlers.ofString()).body();
        } catch (Exception e) {
            // Any I/O or interrupt failure becomes an AssertionError, so the test fails where the
            // post was made.
            throw new AssertionError(e);
        }
    }

    private static String text(Activity a, int id) {
        // The view must exist and be a TextView; otherwise the cast or the call throws and the
        // test fails there.
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
