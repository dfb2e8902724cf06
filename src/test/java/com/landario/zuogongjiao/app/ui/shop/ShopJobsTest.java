/*
 * End-to-end Robolectric tests that drive the app's shop, points, feedback, message, chat, service
 * and city-skin screens against an in-process stub server, whose JSON store is both the app's
 * backend data and the place the tests read results back from. Each test starts its own server and
 * signs in seeded user 10001 by opening a session and writing the user and token to MMKV. It then
 * builds screens, taps and types, and follows the screens they start. Some tests reach a state
 * faster by changing store rows directly or by calling server routes through post(). The nested
 * Gallery provider answers the gallery picker's media queries with one file.
 */
package com.landario.zuogongjiao.app.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.landario.zuogongjiao.app.Screens.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import androidx.recyclerview.widget.RecyclerView;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.login.model.UserBean;
import com.landario.zuogongjiao.app.ui.message.activity.AnnouncementDetailsActivity;
import com.landario.zuogongjiao.app.ui.mine.activity.OpinionFeedbackActivity;
import com.landario.zuogongjiao.app.ui.shop.activity.MineOrderActivity;
import com.landario.zuogongjiao.app.ui.shop.activity.ProductDetailsActivity;
import com.landario.zuogongjiao.app.ui.shop.activity.ProductPayActivity;
import com.landario.zuogongjiao.app.ui.shop.activity.ProductWaitPayActivity;
import com.landario.zuogongjiao.app.ui.shop.activity.ShopPointsActivity;
import com.landario.zuogongjiao.app.ui.main.ChatActivity;
import com.landario.zuogongjiao.app.util.MMKVUtil;
import com.landario.zuogongjiao.app.ui.citys.CityBean;
import com.landario.zuogongjiao.app.ui.main.MainActivity;
import com.landario.zuogongjiao.app.ui.message.activity.FeedbackDetailsActivity;
import com.landario.zuogongjiao.app.ui.mine.activity.CustomerServiceActivity;
import com.landario.zuogongjiao.app.ui.mine.activity.OnlineServiceActivity;
import com.landario.zuogongjiao.app.ui.shop.activity.ApplyRefundActivity;
import com.landario.zuogongjiao.app.ui.shop.activity.EvaluateListActivity;
import com.landario.zuogongjiao.app.ui.shop.activity.LinkActivity;
import com.landario.zuogongjiao.app.ui.shop.activity.OrderDetailsActivity;
import com.landario.zuogongjiao.app.ui.shop.activity.OrderEvaluateActivity;
import com.landario.zuogongjiao.app.ui.shop.activity.OrderEvaluateDetailsActivity;
import com.landario.zuogongjiao.app.ui.shop.activity.ShopPointRuleActivity;
import com.landario.zuogongjiao.app.ui.shop.activity.ShopPointsRecordsActivity;
import com.landario.zuogongjiao.app.ui.shop.activity.ShopPublicityActivity;
import com.landario.zuogongjiao.app.ui.shop.activity.ShopRefundProgressActivity;
import com.landario.zuogongjiao.app.ui.shop.activity.SignCenterActivity;
import com.landario.zuogongjiao.app.ui.splash.viewmodel.SplashViewModel;
import android.webkit.WebView;
import org.robolectric.shadows.ShadowLog;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

/**
 * One test a job:
 * buy a product with points (points drop, order listed), send feedback (found in the records),
 * open an announcement (read on the server), ask the chat assistant (its stored answer shows).
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
    /**
     * A new stub per test, created in start and stopped in stop, so every test begins from the
     * same seeded store.
     */
    private StubServer server;
    /**
     * Session token opened for user 10001; it is written to MMKV for the app and also sent by
     * post(), so the app and the test's own HTTP calls act as the same signed-in user.
     */
    private String token;

    @Before
    public void start() {
        com.bumptech.glide.Glide.tearDown(); // Glide keeps the previous test's application otherwise
        // The server is started before its URL property is set and before the session is opened,
        // because both of those steps need the running instance.
        server = StubServer.start(0);
        // Set before any test body builds a screen, so every screen built later sees this server's
        // address.
        System.setProperty("zgj.server.url", server.url());
        // the signed-in user of the seed (13800138000), as the login screen stores it
        JsonObject u = server.store.find("users", "userId", "10001");
        // The session is opened on the store directly rather than through the login screen; the
        // returned token is what both stored values below carry.
        token = server.store.openSession("10001");
        MMKVUtil.INSTANCE.encodeUser("user", new UserBean("10001", u.get("userName").getAsString(), "13800138000", "", token));
        MMKVUtil.INSTANCE.encode("accessToken", token);
        inHandan();
    }

    @After
    public void stop() {
        // Stopping the server after each test discards its store, which is why seeded figures such
        // as the 1300-point balance hold at the start of every test.
        server.stop();
    }

    @Test
    public void buyAProductWithPointsSpendsThePointsAndListsTheOrder() {
        // The seeded balance is 1300; the product costs 500 points, so the check further down
        // expects 1300 - 500 = 800.
        Activity shop = Robolectric.buildActivity(ShopPointsActivity.class).setup().get();
        waitFor(() -> text(shop, R.id.tv_points_num).equals("1300"));
        waitFor(() -> find(shop.getWindow().getDecorView(), "乘车券礼包") != null);
        tap(find(shop.getWindow().getDecorView(), "乘车券礼包"));
        Activity details = next(shop, ProductDetailsActivity.class);
        waitFor(() -> find(details.getWindow().getDecorView(), "乘车券礼包") != null);
        tap(details.findViewById(R.id.tv_submit));
        Activity pay = next(details, ProductPayActivity.class);
        tap(pay.findViewById(R.id.tv_submit));
        Activity waitPay = next(pay, ProductWaitPayActivity.class);
        // confirm with points in the pay dialog
        waitFor(() -> find(waitPay.getWindow().getDecorView(), "乘车券礼包") != null);
        tap(waitPay.findViewById(R.id.tvPay));
        // the pay dialog (XPopup) is a window of its own
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(dialogRoot(), "确认支付") != null);
        tap(dialogRoot().findViewById(R.id.tvConfirm));
        // Completion is judged on the server rather than on screen: exactly one order reaches stat
        // "2". The store is fresh, so no other order can match.
        waitFor(() -> server.store.where("shopOrders", o -> "2".equals(o.get("stat").getAsString())).size() == 1);

        // A newly built points screen fetches the balance again; the old instance would still show
        // 1300.
        Activity again = Robolectric.buildActivity(ShopPointsActivity.class).setup().get();
        waitFor(() -> text(again, R.id.tv_points_num).equals("800"));
        Activity orders = orders();
        waitFor(() -> find(orders.getWindow().getDecorView(), "乘车券礼包") != null);
        // The bought order must be listed with the 待使用 status as well as its product name.
        assertTrue(find(orders.getWindow().getDecorView(), "待使用") != null);
    }

    @Test
    public void sentFeedbackIsStoredAndListedAmongTheUsersMessages() {
        // Seeded feedback rows already exist, so the test checks for growth by exactly one rather
        // than for an absolute count.
        int before = server.store.table("feedbacks").size();
        Activity a = Robolectric.buildActivity(OpinionFeedbackActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        waitFor(() -> find(root, "车辆问题") != null);
        tap(find(root, "车辆问题"));
        waitFor(() -> find(root, "空调温度") != null);
        tap(find(root, "空调温度"));
        type(a, R.id.et_feedback_content, "2路公交车内空调太热了");
        tap(a.findViewById(R.id.tv_submit));
        waitFor(() -> server.store.table("feedbacks").size() == before + 1);
        // The row is looked up by its unique content. Its problems field must hold the sub-type
        // name that was tapped, not the category name.
        JsonObject f = server.store.find("feedbacks", "content", "2路公交车内空调太热了");
        assertEquals("空调温度", f.get("problems").getAsString());
        // the feedback is the user's level-2 message, whose details the message tab opens
        assertEquals("10001", server.store.find("messages", "problemId", f.get("id").getAsString()).get("userId").getAsString());
    }

    @Test
    public void openingAnAnnouncementShowsItAndMarksItRead() {
        Intent i = new Intent().putExtra("id", "1").putExtra("type", "1");
        Activity a = Robolectric.buildActivity(AnnouncementDetailsActivity.class, i).setup().get();
        // the screen's title bar says 公告详情; the announcement's own title shows below it
        waitFor(() -> find(a.getWindow().getDecorView(), "平台公告") != null);
        // Exactly one read row for announcement 1 and user 10001, so opening the screen records
        // the read once.
        assertEquals(1, server.store.where("messageReads", r -> r.get("id").getAsString().equals("1")
                && r.get("userId").getAsString().equals("10001")).size());
    }

    @Test
    public void theChatAssistantAnswersFromItsStoredAnswers() {
        Activity main = main();
        // The entry view may not exist until the main screen has laid out its tab, so the test
        // waits for it before tapping.
        waitFor(() -> main.findViewById(R.id.ll) != null);
        tap(main.findViewById(R.id.ll));
        Activity a = follow(main, ChatActivity.class);
        // its greeting first: an answer that comes after a question takes that question's place
        waitFor(a, "您好，我是坐公交小助手，可以为您解答乘车、公交卡、积分商城等问题。");
        // asked in the user's own words, then a question it has no answer for
        type(a, R.id.et, "签到一次能得多少积分");
        tap(a.findViewById(R.id.iv_send));
        // The question is not worded like the stored answer's topic, yet the stored answer about
        // sign-in points must come back.
        waitFor(a, "每日签到可得10积分，绿色步行和骑行可得绿色积分，积分可在积分商城兑换商品。");
        type(a, R.id.et, "明天会下雨吗");
        tap(a.findViewById(R.id.iv_send));
        // For a question with no stored answer, the fixed fallback reply must show.
        waitFor(a, "抱歉，这个问题我还不会回答，您可以换个问法，或拨打客服热线0310-12345。");
    }

    @Test
    public void aPaidOrderIsRefundedFromItsDetailsAndTheRefundsProgressShows() {
        // The order is made through the server's createOrder route; paid then marks it paid,
        // because money orders never become paid on their own here.
        String no = order("P1"); // the memorial card, 20 yuan
        paid(no);
        Activity orders = orders();
        tapOnScreen(orders, "邯郸纪念版公交卡");
        Activity details = next(orders, OrderDetailsActivity.class);
        // The status field is filled only after the details request answers, so the refund button
        // is tapped only once 待使用 shows.
        waitFor(() -> text(details, R.id.tv_user).equals("待使用"));
        tap(details.findViewById(R.id.tv_submit));
        Activity apply = next(details, ApplyRefundActivity.class);
        assertEquals("邯郸纪念版公交卡", text(apply, R.id.iv_shop_name));
        tap(apply.findViewById(R.id.tv_submit));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogRoot().findViewById(R.id.view_confirm) != null);
        tap(dialogRoot().findViewById(R.id.view_confirm));
        waitFor(apply::isFinishing);
        // After the refund dialog is confirmed and the apply screen closes, the order's stat in
        // the store must be "6".
        assertEquals("6", server.store.find("shopOrders", "orderNo", no).get("stat").getAsString());

        Activity again = orders();
        tapOnScreen(again, "退款详情");
        Activity progress = next(again, ShopRefundProgressActivity.class);
        waitFor(() -> text(progress, R.id.tv_state).equals("退款成功"));
        assertEquals(no, text(progress, R.id.tv_order_num));
        // The screen must show the refund number the server assigned when it refunded the order,
        // read back from the same store row.
        assertEquals(server.store.find("shopOrders", "orderNo", no).get("refundNo").getAsString(), text(progress, R.id.tv_num_content));
    }

    @Test
    public void aGreenPointsOrderAndItsRefundShowWhatTheOrderHolds() {
        String no = order("P3"); // the badge: 100 green points and 5 yuan
        paid(no);
        // This overwrites the payType "1" that paid just set, so the details and refund screens
        // see the mixed payment type "5".
        server.store.find("shopOrders", "orderNo", no).addProperty("payType", "5"); // Alipay and the points
        Activity orders = Robolectric.buildActivity(MineOrderActivity.class).setup().get();
        waitFor(() -> find(root(orders), "绿色出行纪念徽章") != null);
        tap(find(root(orders), "绿色出行纪念徽章"));
        // The controller is kept, not just the activity, so the lifecycle can be driven to destroy
        // later. It is built from the intent the orders screen started.
        ActivityController<OrderDetailsActivity> screen = Robolectric.buildActivity(OrderDetailsActivity.class, nextStarted(OrderDetailsActivity.class)).setup();
        Activity details = screen.get();
        // The total combines the order's 100 green points with its 5 yuan. The money part appears
        // as 5.0, a decimal rendering of the price.
        waitFor(details, () -> text(details, R.id.tv_total_money).equals("100绿色积分+5.0元"));
        tap(details.findViewById(R.id.tv_submit));
        Activity apply = next(details, ApplyRefundActivity.class);
        tap(apply.findViewById(R.id.tv_submit));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogRoot().findViewById(R.id.view_confirm) != null);
        tap(dialogRoot().findViewById(R.id.view_confirm));
        waitFor(apply::isFinishing);
        // The details screen is destroyed before the orders list is opened again.
        screen.pause().stop().destroy(); // the user leaves the order (its screen closes its websocket)
        Activity again = Robolectric.buildActivity(MineOrderActivity.class).setup().get();
        waitFor(() -> find(root(again), "退款详情") != null);
        tap(find(root(again), "退款详情"));
        Activity progress = next(again, ShopRefundProgressActivity.class);
        // The refund tip must name Alipay, which follows from the payType "5" set above, not from
        // the "1" that paid wrote.
        waitFor(progress, () -> text(progress, R.id.tv_tip).equals("已将钱款退回至支付宝"));
    }

    @Test
    public void aUsedOrderIsEvaluatedAndTheEvaluationReadBack() {
        String no = order("P2");
        // The pointsPay route pays a points product outright, so paid() is not needed here.
        post("zgj-shopping-mall/api/order/pointsPay", "{\"shoppingOrderNo\":\"" + no + "\"}");
        // The merchant side marks the order used, which is what makes the order offer 去评价.
        server.api.shopGreen.verify(no, "店员");
        Activity orders = orders();
        tapOnScreen(orders, "去评价");
        Activity evaluate = next(orders, OrderEvaluateActivity.class);
        // The fourth star is tapped, which the stored comment must reflect as starLevel 4.
        tap(evaluate.findViewById(R.id.iv_start_four));
        type(evaluate, R.id.et_feedback_content, "兑换很方便，服务热情");
        tap(evaluate.findViewById(R.id.tv_submit));
        waitFor(evaluate::isFinishing);
        JsonObject c = server.store.find("comments", "orderNo", no);
        assertEquals(4, c.get("starLevel").getAsInt());

        Activity again = orders();
        tapOnScreen(again, "查看详情");
        Activity read = next(again, OrderEvaluateDetailsActivity.class);
        assertEquals("兑换很方便，服务热情", text(read, R.id.tv_content));

        // the product's evaluations list it too
        Activity product = Robolectric.buildActivity(ProductDetailsActivity.class, new Intent().putExtra("id", "P2")).setup().get();
        waitFor(() -> find(root(product), "乘车券礼包") != null);
        tap(product.findViewById(R.id.tv_all));
        Activity list = next(product, EvaluateListActivity.class);
        // The second argument supplies a failure message built from the list screen's texts, shown
        // if the evaluation never appears.
        waitFor(() -> find(root(list), "兑换很方便，服务热情") != null, () -> texts(root(list)));
    }

    @Test
    public void theMerchantsCheckReachesTheOpenOrderOverItsWebsocket() {
        String no = order("P2");
        post("zgj-shopping-mall/api/order/pointsPay", "{\"shoppingOrderNo\":\"" + no + "\"}");
        Activity orders = orders();
        tapOnScreen(orders, "乘车券礼包");
        Activity details = next(orders, OrderDetailsActivity.class);
        waitFor(() -> text(details, R.id.tv_user).equals("待使用"));
        // The merchant's verification is sent only after the details screen logs that its
        // verification socket is connected; sent earlier, the push would have no open listener to
        // reach.
        waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg != null && l.msg.contains("verificationListener 连接成功")));
        server.api.shopGreen.verify(no, "店员");
        // On timeout, the message lists the shown dialogs and every websocket log line, to show
        // how far the push got.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(dialogRoot(), "使用成功") != null,
                () -> ShadowDialog.getShownDialogs() + " " + ShadowLog.getLogs().stream().filter(l -> l.msg != null && l.msg.contains("Websocket")).map(l -> l.msg).toList());
        tap(dialogRoot().findViewById(R.id.tv_submit));
        // Confirming the 使用成功 dialog must close the details screen.
        waitFor(details::isFinishing);
    }

    @Test
    public void signingInFromThePointsShopAddsItsPointsToTheSignCenter() {
        Activity shop = Robolectric.buildActivity(ShopPointsActivity.class).setup().get();
        // Nobody has signed in today in a fresh store, so the sign card starts as 今日未签到.
        waitFor(() -> text(shop, R.id.tv_sign_state).equals("今日未签到"));
        tap(shop.findViewById(R.id.cl_sign));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(dialogRoot(), "+10") != null);
        tap(dialogRoot().findViewById(R.id.ok));
        Activity center = next(shop, SignCenterActivity.class);
        waitFor(() -> find(root(center), "签到") != null && find(root(center), "+10") != null);
        // Exactly one sign row exists, so the tap and the dialog together record a single sign-in.
        assertEquals(1, server.store.table("signs").size());
        Activity again = Robolectric.buildActivity(ShopPointsActivity.class).setup().get();
        // A new points screen must show 1300 + 10 = 1310 and the signed state together.
        waitFor(() -> text(again, R.id.tv_points_num).equals("1310") && text(again, R.id.tv_sign_state).equals("签到成功"));
    }

    @Test
    public void thePointsRecordsListTheSpendingAndTheRulesOpen() {
        String no = order("P2");
        // Paying the points product leaves one 购买 record of -500 and a balance of 1300 - 500 =
        // 800.
        post("zgj-shopping-mall/api/order/pointsPay", "{\"shoppingOrderNo\":\"" + no + "\"}");
        Activity shop = Robolectric.buildActivity(ShopPointsActivity.class).setup().get();
        tap(shop.findViewById(R.id.tv_records));
        Activity records = next(shop, ShopPointsRecordsActivity.class);
        waitFor(() -> find(root(records), "购买") != null && find(root(records), "-500") != null, () -> texts(root(records)));
        waitFor(() -> text(records, R.id.tv_points_num).equals("800"));
        // After tv_obtain is tapped, the -500 spending row must no longer be listed.
        tap(records.findViewById(R.id.tv_obtain));
        waitFor(() -> find(root(records), "-500") == null);
        // The rule link is tapped on the points screen, which is still alive beneath the records
        // screen.
        tap(shop.findViewById(R.id.tv_rule));
        Activity rule = next(shop, ShopPointRuleActivity.class);
        String url = shadowOf((WebView) rule.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The rule page's URL must point at the stub server; the URL is also the failure message.
        assertTrue(url, url.startsWith(server.url()));
    }

    @Test
    public void anAnsweredFeedbackOpensFromTheMessagesWithItsAnswerAndTheUserReplies() {
        // The feedback is sent through the report route for city 130400, so it exists before the
        // app opens. Its id is then read back by its unique content.
        post("zgj-web-api/api/msg/report", "{\"content\":\"2路车内太热了\",\"problems\":\"空调温度\",\"tag_id\":\"1\",\"citycode\":\"130400\"}");
        String problem = server.store.find("feedbacks", "content", "2路车内太热了").get("id").getAsString();
        // The merchant side answers the feedback with a reply text, a role label and state 2,
        // which the details screen must show as 处理中.
        server.api.shopGreen.answer(problem, "已通知车队调低空调温度", "客服", 2);
        Activity main = main();
        tap(main.findViewById(R.id.view_message));
        // the platform tab's notices first (their answer arriving after the service tab's would replace its rows)
        JsonObject notice = server.store.where("messages",
                m -> m.get("msgType").getAsInt() == 1 && "130400".equals(m.get("cityCode").getAsString())).get(0);
        waitFor(() -> texts(root(main)).stream().anyMatch(t -> t.contains(notice.get("content").getAsString())));
        tap(find(root(main), "服务通知"));
        waitFor(() -> find(root(main), "2路车内太热了") != null);
        tap(find(root(main), "2路车内太热了"));
        Activity details = next(main, FeedbackDetailsActivity.class);
        waitFor(() -> find(root(details), "已通知车队调低空调温度") != null, () -> texts(root(details)));
        assertTrue(find(root(details), "平台回复") != null);
        assertEquals("处理中", text(details, R.id.tv_feed_state));
        // 下一步: the user's reply, sent from the keyboard, joins the conversation
        tap(find(root(details), "下一步"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogRoot().findViewById(R.id.et_search) != null);
        EditText reply = dialogRoot().findViewById(R.id.et_search);
        type(reply, "现在好多了，谢谢");
        // An enter key-down on the dialog's field sends the reply; no send button is tapped.
        reply.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(details, () -> find(root(details), "现在好多了，谢谢") != null);
        // Exactly one feedbackComments row of type 1 with the reply text, so the reply was stored
        // once.
        assertEquals(1, server.store.where("feedbackComments", c -> c.get("type").getAsInt() == 1
                && "现在好多了，谢谢".equals(c.get("comment").getAsString())).size());
    }

    @Test
    public void theSeedsFeedbackNoticeOpensItsFeedback() {
        Activity main = main();
        tap(main.findViewById(R.id.view_message));
        // the platform tab's notices first (as above: a later answer would replace the service tab's rows)
        waitFor(main, "1路公交自下周一起首班车时间调整为06:00。");
        tap(find(root(main), "服务通知"));
        waitFor(main, "1路车内空调太冷，已反馈给公交公司。");
        tap(find(root(main), "1路车内空调太冷，已反馈给公交公司。"));
        Activity details = next(main, FeedbackDetailsActivity.class);
        // The description is asserted with its label prefix, since the screen joins label and
        // content in one text.
        waitFor(details, "问题描述:1路车内空调太冷，已反馈给公交公司。");
        assertEquals("问题类型:车辆问题", text(details, R.id.tv_feed_type));
    }

    @Test
    public void readAllOnTheMessageTabMarksEveryMessageRead() {
        Activity main = main();
        tap(main.findViewById(R.id.view_message));
        // The test first waits until at least one list row shows an unread marker, so the later
        // check that none remain is not met trivially.
        waitFor(main, () -> rows(main.findViewById(R.id.rv)).stream().anyMatch(r -> r.findViewById(R.id.view_read) != null && seen(r.findViewById(R.id.view_read))));
        tap(find(root(main), "全部已读"));
        waitFor(main, () -> "已将所有消息已读".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(main, () -> rows(main.findViewById(R.id.rv)).stream().noneMatch(r -> r.findViewById(R.id.view_read) != null && seen(r.findViewById(R.id.view_read))));
        // No message addressed to user 10001 may lack a messageReads row with its id. Messages
        // without a userId count as not the user's: has() guards the get, and "10001".equals(null)
        // is false.
        assertEquals(0, server.store.where("messages", m -> "10001".equals(m.has("userId") ? m.get("userId").getAsString() : null)
                && server.store.where("messageReads", x -> x.get("id").getAsString().equals(m.get("id").getAsString())).isEmpty()).size());
    }

    @Test
    public void theServiceCentreOpensTheOnlineServicePage() {
        // The splash view model's request stores the service page's address under SERVER_URL in
        // MMKV; the wait below lets it land before the main screen is built.
        new SplashViewModel().getDefaultH5Url(); // the splash screen keeps the service page's address
        waitFor(() -> !MMKVUtil.INSTANCE.decodeString("SERVER_URL").isEmpty());
        Activity main = main();
        tap(main.findViewById(R.id.view_mine));
        tap(main.findViewById(R.id.view_service));
        Activity service = next(main, CustomerServiceActivity.class);
        tap(find(root(service), "在线客服"));
        Activity online = next(service, OnlineServiceActivity.class);
        String url = shadowOf((WebView) online.findViewById(R.id.wb_content)).getLastLoadedUrl();
        // The online service page must load exactly the server's h5/service.html.
        assertEquals(server.url() + "h5/service.html", url);
    }

    @Test
    public void aLinkColumnOfTheLiveTabOpensItsPage() {
        Activity main = main();
        tap(main.findViewById(R.id.view_living));
        waitFor(() -> find(root(main), "城市公告") != null);
        tap(find(root(main), "城市公告"));
        Activity link = next(main, LinkActivity.class);
        assertEquals("城市公告", text(link, R.id.tv_title));
        // The column opens its own URL from the server, checked through the WebView shadow's last
        // loaded URL.
        assertEquals(server.url() + "h5/news.html", shadowOf((WebView) link.findViewById(R.id.web_view)).getLastLoadedUrl());
        // opening the column earned its points once
        waitFor(() -> server.store.where("pointRecords", p -> "11".equals(p.get("integralType").getAsString())).size() == 1);
    }

    @Test
    public void aPublicityColumnOpensTheMerchantWithItsProducts() {
        Activity main = main();
        tap(main.findViewById(R.id.view_living));
        waitFor(() -> find(root(main), "公交服务中心") != null);
        tap(find(root(main), "公交服务中心"));
        Activity shop = next(main, ShopPublicityActivity.class);
        // The merchant's full name must replace the column's short title once the publicity
        // request answers.
        waitFor(() -> text(shop, R.id.tv_publicity_name).equals("邯郸公交服务中心"), () -> texts(root(shop)));
        waitFor(() -> find(root(shop), "邯郸纪念版公交卡") != null);
    }

    @Test
    public void aShopCouponTakesItsAmountOffTheProductsPayPrice() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main looper is advanced one second after setup, as main() does, so delayed startup
        // work runs before the tab is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(main.findViewById(R.id.view_living));
        waitFor(() -> find(root(main), "纪念版公交卡") != null);
        tap(find(root(main), "纪念版公交卡"));
        Activity details = next(main, ProductDetailsActivity.class);
        waitFor(() -> find(root(details), "邯郸纪念版公交卡") != null);
        tap(details.findViewById(R.id.tv_submit));
        Activity pay = next(details, ProductPayActivity.class);
        // of the user's coupons only the shop's 满10减3 for this card fits a 20-yuan order
        waitFor(pay, () -> text(pay, R.id.tvCoupon).equals("有1张可用优惠券"));
        tap(pay.findViewById(R.id.llCoupon));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(dialogRoot(), "商城满10减3") != null && find(dialogRoot(), "使用") != null);
        tap(find(dialogRoot(), "商城满10减3"));
        // Picking the coupon must lower 20.0 to 20 - 3 = 17.0 and show the discount as -¥3.0.
        waitFor(pay, () -> text(pay, R.id.tv_pay_detail).equals("¥17.0") && text(pay, R.id.tvCoupon).equals("-¥3.0"));
        // the order is made at that price, and the coupon is spent
        tap(pay.findViewById(R.id.tv_submit));
        waitFor(() -> !server.store.table("shopOrders").isEmpty());
        // The store starts with no shop orders, so the first row is this order; its price must be
        // the discounted 17.0, within 0.001.
        assertEquals(17.0, server.store.table("shopOrders").get(0).get("price").getAsDouble(), 0.001);
    }

    @Test
    public void aProductNeedingIdsForFourUnitsIsOrderedAfterCollapsingItsList() {
        // a points product that asks each unit's holder for a name and an ID card
        server.store.table("products").add(JsonParser.parseString("{\"id\":\"P9\",\"name\":\"景区年卡\",\"cityCode\":\"130400\","
                + "\"price\":0.0,\"points\":100,\"stock\":20,\"pic\":\"files/product-ticket.png\",\"detail\":\"凭身份证入园\",\"isCheck\":1,"
                + "\"baseMsgList\":[{\"check_name\":\"姓名\",\"input_notify\":\"请输入姓名\",\"input_digit\":\"0\",\"is_required\":0},"
                + "{\"check_name\":\"身份证\",\"input_notify\":\"请输入身份证号\",\"input_digit\":\"18\",\"is_required\":0}]}").getAsJsonObject());
        Activity details = Robolectric.buildActivity(ProductDetailsActivity.class, new Intent().putExtra("id", "P9")).setup().get();
        waitFor(() -> find(root(details), "景区年卡") != null);
        tap(details.findViewById(R.id.tv_submit));
        Activity pay = next(details, ProductPayActivity.class);
        // Two taps on the add button take the count from 1 to 3 units, one check row per unit.
        tap(pay.findViewById(R.id.ivProductAdd));
        tap(pay.findViewById(R.id.ivProductAdd));
        waitFor(pay, "数量3");
        tap(find(root(pay), "收起全部"));
        // Collapsing hides the unit rows: 展开全部 appears and the third unit's row is gone.
        waitFor(pay, () -> find(root(pay), "展开全部") != null && find(root(pay), "数量3") == null);
        // a fourth unit while the list is collapsed: the whole list shows again
        tap(pay.findViewById(R.id.ivProductAdd));
        waitFor(pay, () -> text(pay, R.id.tvProductCount).equals("4") && find(root(pay), "数量3") != null && find(root(pay), "数量4") != null);
        // the fourth holder's ID card, typed in its unit's edit popup, shows on the screen
        tap(row(pay.findViewById(R.id.rvCheck), "数量4").findViewById(R.id.ivEdit));
        waitFor(() -> find(dialogRoot(), "保存") != null);
        // The popup lists one row per field; the field labelled 身份证 gets the value.
        type((EditText) row(dialogRoot().findViewById(R.id.rv), "身份证").findViewById(R.id.etValue), "130402199001011234");
        tap(find(dialogRoot(), "保存"));
        waitFor(pay, "130402199001011234");
        // ordered with the list collapsed again: the order still carries every unit's check info
        tap(find(root(pay), "收起全部"));
        waitFor(pay, "展开全部");
        tap(pay.findViewById(R.id.tv_submit));
        waitFor(() -> server.store.find("shopOrders", "productId", "P9") != null);
        // checkMsg holds one array per unit, so four entries, even though the list was collapsed
        // when the order was sent.
        JsonArray sent = server.store.find("shopOrders", "productId", "P9").getAsJsonArray("checkMsg");
        assertEquals(4, sent.size());
        // Index 3 is the fourth unit and index 1 its second field (身份证, in baseMsgList order),
        // whose v must be the typed value.
        assertEquals("130402199001011234", sent.get(3).getAsJsonArray().get(1).getAsJsonObject().get("v").getAsString());
    }

    @Test
    public void theCommentsOfAProductLoadTheirSecondPageAtTheEnd() {
        // eleven evaluations of the ticket pack, newest first: the eleventh is on the second page of ten
        for (int k = 1; k <= 11; k++) {
            server.store.insert("comments", Store.obj("id", "C" + k, "productId", "P2", "starLevel", 5, "phoneNo", "13800138000",
                    "content", "第" + k + "条评价", "createTime", String.format("2024-06-%02d 10:00:00", 20 - k)));
        }
        Activity product = Robolectric.buildActivity(ProductDetailsActivity.class, new Intent().putExtra("id", "P2")).setup().get();
        // The product screen must count all eleven inserted comments.
        waitFor(() -> find(root(product), "评价(11条)") != null);
        tap(product.findViewById(R.id.tv_all));
        Activity list = next(product, EvaluateListActivity.class);
        waitFor(list, "第1条评价");
        // the user scrolls to the end of the list
        RecyclerView rv = list.findViewById(R.id.rv);
        // Scrolling to the last item of the first page is what the list needs to request its next
        // page; idle() then lets that load finish.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        idle();
        waitFor(list, () -> find(root(list), "第11条评价") != null);
    }

    @Test
    public void feedbackWithAPictureFromTheGalleryUploadsThePicture() throws Exception {
        // The seeded feedback count, compared later for growth by exactly one.
        int before = server.store.table("feedbacks").size();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Media and storage permissions are granted up front so the gallery opens without a
        // permission prompt.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the phone's gallery: one photo in the media store
        java.io.File photo = new java.io.File(app.getExternalFilesDir(null), "bus.jpg");
        // A 2048-byte file whose first three bytes are set and the rest zero serves as the one
        // gallery photo.
        byte[] bytes = new byte[2048];
        bytes[0] = (byte) 0xFF; bytes[1] = (byte) 0xD8; bytes[2] = (byte) 0xFF;
        java.nio.file.Files.write(photo.toPath(), bytes);
        // The static field must be set before the provider is registered, because the provider's
        // query and openFile read it.
        Gallery.photo = photo;
        // The provider is registered under the "media" authority, which is where MediaStore
        // content URIs point, so the gallery's queries reach it.
        Robolectric.setupContentProvider(Gallery.class, "media");

        Activity a = Robolectric.buildActivity(OpinionFeedbackActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        waitFor(() -> find(root, "车辆问题") != null);
        tap(find(root, "车辆问题"));
        waitFor(() -> find(root, "车内卫生") != null);
        tap(find(root, "车内卫生"));
        type(a, R.id.et_feedback_content, "3路车厢地面有垃圾，见照片");
        ViewGroup photos = a.findViewById(R.id.rv_photo);
        // The photo list starts with one child; after a photo is picked it must have two.
        waitFor(() -> photos.getChildCount() == 1);
        // the gallery ignores a tap within 600 ms of the clock's start (its double-tap guard)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(photos.getChildAt(0));
        Activity gallery = next(a, com.luck.picture.lib.basic.PictureSelectorSupporterActivity.class);
        waitFor(() -> gallery.findViewById(com.luck.picture.lib.R.id.tvCheck) != null, () -> texts(root(gallery)));
        // Checking the one item and then tapping complete returns the selection to the feedback
        // screen.
        tap(gallery.findViewById(com.luck.picture.lib.R.id.btnCheck));
        tap(gallery.findViewById(com.luck.picture.lib.R.id.ps_complete_select));
        waitFor(() -> photos.getChildCount() == 2, () -> texts(root(gallery)));
        tap(a.findViewById(R.id.tv_submit));
        waitFor(() -> server.store.table("feedbacks").size() == before + 1);
        JsonObject f = server.store.find("feedbacks", "content", "3路车厢地面有垃圾，见照片");
        String url = f.get("image_url").getAsString();
        // The stored image_url must point into the server's uploads path.
        assertTrue(url, url.startsWith(server.url() + "uploads/"));
        // Exactly one upload row, so the picture is uploaded once.
        assertEquals(1, server.store.table("uploads").size());
    }

    /** The media store of the test's phone: the one photo, with the columns the gallery asks for. */
    public static class Gallery extends android.content.ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; it must be set before
         * the provider is registered.
         */
        static java.io.File photo;

        /**
         * Returning true lets the provider be used as soon as it is registered; it holds no state
         * of its own.
         */
        @Override public boolean onCreate() { return true; }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // With a null projection the cursor offers only the three core columns; otherwise it
            // echoes whatever columns were asked for.
            String[] cols = projection != null ? projection : new String[] {"_id", "_data", "mime_type"};
            android.database.MatrixCursor c = new android.database.MatrixCursor(cols);
            Object[] row = new Object[cols.length];
            // Every query, whatever its URI, selection or order, returns the same single row.
            // Columns not named below are null.
            for (int k = 0; k < cols.length; k++) {
                switch (cols[k]) {
                    case "_id", "bucket_id" -> row[k] = 1L;
                    case "_data" -> row[k] = photo.getAbsolutePath();
                    case "mime_type" -> row[k] = "image/jpeg";
                    case "width", "height" -> row[k] = 100;
                    case "_size" -> row[k] = photo.length();
                    case "duration", "orientation" -> row[k] = 0;
                    case "bucket_display_name" -> row[k] = "Camera";
                    case "_display_name" -> row[k] = photo.getName();
                    // File times are in milliseconds and MediaStore's date columns are in seconds,
                    // hence the division by 1000.
                    case "date_added", "date_modified" -> row[k] = photo.lastModified() / 1000;
                    case "count" -> row[k] = 1;
                    default -> row[k] = null;
                }
            }
            c.addRow(row);
            return c;
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, String mode) throws java.io.FileNotFoundException {
            // The requested mode is ignored; the photo is always opened read-only.
            return android.os.ParcelFileDescriptor.open(photo, android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public String getType(android.net.Uri uri) { return "image/jpeg"; }
        /**
         * Writes are unsupported: insert returns no URI, and delete and update report zero rows.
         */
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues v) { return null; }
        @Override public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    // ---- helpers ----

    /** The main screen as the app opens it for the signed-in user. */
    private Activity main() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One second of main-looper time runs delayed startup work, such as tab setup and first
        // requests, before callers tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }

    /** The shop's orders as a user opens them: the main screen's 我的 tab, its 商城订单 column. */
    private Activity orders() {
        Activity main = main();
        tap(main.findViewById(R.id.view_mine));
        // The 我的 tab's 商城订单 entry appears only after the tab loads, so the test waits for it
        // before tapping.
        waitFor(main, "商城订单");
        tap(find(root(main), "商城订单"));
        return follow(main, MineOrderActivity.class);
    }

    /** Taps the text once it is on the screen (the orders list's later answer replaces its first rows). */
    private static void tapOnScreen(Activity a, String text) {
        // The text must be both present and visible on screen, so a row that has been laid out but
        // is off screen or not yet drawn is not tapped.
        waitFor(a, () -> find(root(a), text) != null && find(root(a), text).getGlobalVisibleRect(new android.graphics.Rect()));
        tap(find(root(a), text));
    }

    /** A new order of the signed-in user through the server's own route (as the pay screen makes it). */
    private String order(String productId) {
        // A buy count of 1 is sent, and the signed-in token makes the order the user's.
        String body = post("zgj-shopping-mall/api/order/createOrder", "{\"productId\":\"" + productId + "\",\"productBuyNum\":1}");
        // The whole body is replaced by the captured group. For example, {"data":{"orderNo":"A7"}}
        // becomes A7. Because the leading .* is greedy, the last orderNo wins. If there is no
        // match, the body comes back unchanged.
        return body.replaceAll("(?s).*\"orderNo\":\"([^\"]+)\".*", "$1");
    }

    /** The test's own payment of an order that costs money (no payment provider answers paid). */
    private void paid(String no) {
        JsonObject o = server.store.find("shopOrders", "orderNo", no);
        // Stat "2" is the paid state the other tests wait for; payType "1" and a payTime copied
        // from createTime complete the paid row.
        o.addProperty("stat", "2");
        o.addProperty("payType", "1");
        o.addProperty("payTime", o.get("createTime").getAsString());
    }

    /**
     * A plain JDK client posts JSON with the same accessToken header the app sends, so the server
     * treats these calls as the signed-in user's.
     */
    private String post(String path, String json) {
        try {
            java.net.http.HttpClient c = java.net.http.HttpClient.newHttpClient();
            return c.send(java.net.http.HttpRequest.newBuilder(java.net.URI.create(server.url() + path))
                    .header("Content-Type", "application/json").header("accessToken", token)
                    .POST(java.net.http.HttpRequest.BodyPublishers.ofString(json)).build(),
                    java.net.http.HttpResponse.BodyHandlers.ofString()).body();
        } catch (Exception e) {
            // Any I/O or interruption fails the test immediately instead of being returned as a
            // body.
            throw new AssertionError(e);
        }
    }

    @Test
    public void theCitysSkinPackageIsDownloadedThroughAriaAndKept() throws Exception {
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        JsonObject theme = new JsonObject();
        theme.addProperty("id", "1");
        theme.addProperty("city_code", "130400");
        theme.addProperty("theme_name", "春节皮肤");
        theme.addProperty("theme_package_android", "files/skin-130400.skin");
        // The theme's window runs from a day before now to a day after, so it is active whenever
        // the test runs.
        theme.addProperty("start_time", java.time.LocalDateTime.now().minusDays(1).format(f));
        theme.addProperty("end_time", java.time.LocalDateTime.now().plusDays(1).format(f));
        server.store.table("themes").add(theme);
        // the device has room for the package (Aria checks the free space first; Robolectric's disks report none)
        org.robolectric.shadows.ShadowStatFs.registerStats(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), 1024, 512, 512);
        org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The package is expected under this name in the app's files directory once the download
        // finishes.
        java.io.File skin = new java.io.File(main.get().getFilesDir(), "130400-national.skin");
        long end = System.currentTimeMillis() + LIMIT.toMillis();
        int round = 0;
        // The download runs off the main looper, so each round advances the looper 200 ms and also
        // sleeps 50 ms of real time. Every 20th round pauses and resumes the screen. The loop ends
        // once the file appears or LIMIT runs out.
        while (!skin.isFile() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
            if (++round % 20 == 0) { main.pause().resume(); }
        }
        // The file's existence alone does not mean it is complete, so its size and bytes are
        // compared with the served package below.
        assertTrue(skin.isFile());
        byte[] served = java.net.http.HttpClient.newHttpClient().send(java.net.http.HttpRequest.newBuilder(
                java.net.URI.create(server.url() + "files/skin-130400.skin")).build(), java.net.http.HttpResponse.BodyHandlers.ofByteArray()).body();
        // The file may still be growing when it first appears, so the test waits for its length to
        // match before comparing bytes.
        waitFor(() -> skin.length() == served.length, () -> "skin " + skin.length() + " bytes, served " + served.length);
        assertTrue(java.util.Arrays.equals(served, java.nio.file.Files.readAllBytes(skin.toPath())));
        // back on the screen, the kept package matches the server's MD5 and stays as it is
        long kept = skin.lastModified();
        main.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(skin.isFile());
        // An unchanged modification time after resuming and two seconds of idling shows the kept
        // package was left as it was.
        assertEquals(kept, skin.lastModified());
    }
}
