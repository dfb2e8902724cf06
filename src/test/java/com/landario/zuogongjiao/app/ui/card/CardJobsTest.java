package com.landario.zuogongjiao.app.ui.card;

import static com.landario.zuogongjiao.app.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.Screens;
import com.landario.zuogongjiao.app.ui.annual.activity.AnnualReviewInputCardNoActivity;
import com.landario.zuogongjiao.app.ui.annual.activity.AnnualReviewRecordActivity;
import com.landario.zuogongjiao.app.ui.annual.activity.FaceRecognizeActivity;
import com.landario.zuogongjiao.app.ui.annual.activity.SelectCardTypeActivity;
import com.landario.zuogongjiao.app.ui.annual.activity.SubmitAnnualReviewActivity;
import com.landario.zuogongjiao.app.ui.annual.model.QueryIcCardInfoBean;
import com.landario.zuogongjiao.app.ui.buycard.activity.AddAddressActivity;
import com.landario.zuogongjiao.app.ui.buycard.activity.ICCardPrepareOrderActivity;
import com.landario.zuogongjiao.app.ui.buycard.activity.MyICCardOrderActivity;
import com.landario.zuogongjiao.app.ui.buycard.activity.ICCardOrderStatusActivity;
import com.landario.zuogongjiao.app.ui.buycard.activity.LogisticsRecordActivity;
import com.landario.zuogongjiao.app.ui.buycard.activity.RefundDetailActivity;
import com.landario.zuogongjiao.app.ui.buycard.activity.RefundRecordActivity;
import com.landario.zuogongjiao.app.ui.buycard.activity.ViewCheckMessageActivity;
import com.landario.zuogongjiao.app.ui.card.activity.ConsumptionListActivity;
import com.landario.zuogongjiao.app.ui.code.activity.RechargeDetailsActivity;
import com.landario.zuogongjiao.app.ui.card.activity.BindICCardActivity;
import com.landario.zuogongjiao.app.ui.card.activity.ICCardListActivity;
import com.landario.zuogongjiao.app.ui.card.activity.IcCardRechargeActivity;
import com.landario.zuogongjiao.app.ui.card.activity.CardRechargeDetailActivity;
import com.landario.zuogongjiao.app.ui.card.activity.IcCardLossDetailActivity;
import com.landario.zuogongjiao.app.ui.card.activity.IcCardLossListActivity;
import com.landario.zuogongjiao.app.ui.card.activity.RechargeRecordActivity;
import com.landario.zuogongjiao.app.ui.card.activity.ReportIcCardLossActivity;
import com.landario.zuogongjiao.app.ui.citys.CityBean;
import com.landario.zuogongjiao.app.ui.code.activity.RefundApplyActivity;
import com.landario.zuogongjiao.app.ui.code.activity.RefundApplyRecordsActivity;
import com.landario.zuogongjiao.app.ui.code.activity.RefundApplyDetailsActivity;
import com.landario.zuogongjiao.app.ui.code.activity.TravelRecordActivity;
import com.landario.zuogongjiao.app.ui.card.bean.GetIcProductDetailBean;
import com.landario.zuogongjiao.app.ui.login.model.UserBean;
import com.landario.zuogongjiao.app.util.MMKVUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The card jobs, one short walk each, against the stub server (one per test). The seed's user is
 * 13800138000 (userId 10001); its card 3104000100012345 belongs to 张三 / 130402199001011234.
 */
@RunWith(RobolectricTestRunner.class)
public class CardJobsTest {
    private StubServer server;
    private static final String CARD = "3104000100012345";

    @After
    public void stopServer() {
        server.stop();
    }

    @Before
    public void logIn() {
        com.bumptech.glide.Glide.tearDown(); // Glide keeps the previous test's application otherwise
        server = StubServer.start(0);
        System.setProperty("zgj.server.url", server.url());
        // the user as the login screen keeps it (UserBean under "user"), with a live session
        String token = server.store.openSession("10001");
        JsonObject u = obj("userId", "10001", "phoneNo", "13800138000", "accessToken", token);
        MMKVUtil.INSTANCE.encodeUser("user", new Gson().fromJson(u, UserBean.class));
    }

    @Test
    public void bindACardNumberAndSeeItListed() {
        Activity bind = Robolectric.buildActivity(BindICCardActivity.class).setup().get();
        type(bind, R.id.etName, "张三");
        type(bind, R.id.etCardNo, CARD);
        type(bind, R.id.etIdNo, "130402199001011234");
        tap(bind.findViewById(R.id.tvSubmit));
        waitFor(() -> !server.store.where("icBindings", b -> CARD.equals(b.get("cardNo").getAsString())).isEmpty());

        Activity list = Robolectric.buildActivity(ICCardListActivity.class).setup().get();
        waitFor(() -> texts(list).contains(CARD));
    }

    @Test
    public void startARechargeAndSeeItStayUnpaid() {
        server.store.insert("icBindings", obj("id", "9", "userId", "10001", "cardNo", CARD, "idNo", "130402199001011234"));
        Activity recharge = Robolectric.buildActivity(IcCardRechargeActivity.class).setup().get();
        waitFor(() -> texts(recharge).contains(CARD));
        // the card's balance and state come from the card service (seed balance 35.5) before it can be charged
        waitFor(() -> texts(recharge).contains("35.5"));
        tap(recharge.findViewById(R.id.tvSubmit));
        // the confirm dialog, then Alipay: the stand-in answers 6001 (not paid)
        waitFor(() -> click(recharge, "确认支付"));
        // the pay-type sheet (WeChat hidden here, Alipay preselected): pay
        waitFor(() -> clickId(recharge, R.id.tv_ok));
        waitFor(() -> !server.store.table("icRecharges").isEmpty());
        // the stand-in's 6001 reaches the screen as a failed payment; the order stays unpaid
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", server.store.table("icRecharges").get(0).get("stat").getAsString());
        assertTrue(!texts(recharge).contains("充值成功"));
    }

    @Test
    public void addAnAddressAndPlaceACardOrder() {
        Activity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        type(add, R.id.etName, "张三");
        type(add, R.id.etPhone, "13800138000");
        type(add, R.id.etAddress, "人民路1号");
        // the region: first of each level in the picker
        tap(add.findViewById(R.id.llArea));
        Object[] shown = {null};
        for (int level = 0; level < 3; level++) {
            waitFor(() -> clickFirstRegion(shown));
        }
        waitFor(() -> ((TextView) add.findViewById(R.id.tvArea)).length() > 0);
        tap(add.findViewById(R.id.tvSave));
        waitFor(() -> !server.store.table("addresses").isEmpty());
        String address = server.store.table("addresses").get(0).get("get_address").getAsString();

        // the shop, from the Live tab's column: the 纪念卡 (¥30), no card amount picked; the default address; by express
        Activity product = shopProduct("纪念卡", "邯郸通纪念卡");
        tap(product.findViewById(R.id.tv_next));
        Activity prepare = follow(product, ICCardPrepareOrderActivity.class);
        waitFor(prepare, () -> texts(prepare).stream().anyMatch(t -> t.contains("人民路1号")));
        // the delivery sheet exists once the delivery types have come (a tap before that does nothing): tap until it shows
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                View express = d.isShowing() ? find(d.getWindow().getDecorView(), "快递") : null;
                if (express != null) { tap(express); return true; }
            }
            tap(prepare.findViewById(R.id.llDelivery));
            return false;
        });
        waitFor(prepare, () -> texts(prepare).contains("¥38"));
        tap(prepare.findViewById(R.id.tvPay));
        // the pay screen: the amounts the confirm screen showed, the address once
        Activity pay = follow(prepare, com.landario.zuogongjiao.app.ui.buycard.activity.ICCardWaitPayActivity.class);
        waitFor(pay, () -> texts(pay).contains("¥38"));
        assertTrue(texts(pay).contains("¥30"));
        assertTrue(texts(pay).contains("¥8"));
        assertTrue(texts(pay).contains(address));
        assertEquals("0", server.store.table("icOrders").get(0).get("stat").getAsString());
    }

    @Test
    public void aProductThatAsksForDocumentsShowsTheirForm() {
        Activity product = shopProduct("学生卡", "邯郸通学生卡");
        tap(product.findViewById(R.id.tv_next));
        waitFor(() -> clickId(product, R.id.tvConfirm));
        Activity form = follow(product, com.landario.zuogongjiao.app.ui.buycard.activity.InfoCheckActivity.class);
        waitFor(form, () -> texts(form).contains("身份证号"));
        assertTrue(texts(form).contains("持卡人姓名"));
        assertTrue(texts(form).contains("学生证照片"));
    }

    @Test
    public void submitAnAnnualReviewFromTheMineColumnAndFindItInTheRecords() {
        Activity main = mainScreen();
        tap(main.findViewById(R.id.view_mine));
        // the Mine columns show four a page: swipe to the next page
        waitFor(main, () -> find(root(main), "IC卡挂失") != null);
        View column = find(root(main), "IC卡挂失");
        while (!(column instanceof RecyclerView)) column = (View) column.getParent();
        column.scrollBy(column.getWidth(), 0);
        tapColumn(main, "IC卡年审");
        Activity types = follow(main, SelectCardTypeActivity.class);
        waitFor(types, () -> texts(types).contains("敬老卡"));
        tap(find(root(types), "敬老卡"));
        Activity cardNo = follow(types, AnnualReviewInputCardNoActivity.class);
        // a number the card service doesn't know: the screen says so
        type(cardNo, R.id.et, "3104000199999999");
        waitFor(cardNo, "卡号有误或与所选卡类型不符，请核对后重新输入");
        // the seed's card (敬老卡 of 张三, valid until 2025-06-30)
        type(cardNo, R.id.et, CARD);
        waitFor(cardNo, () -> !seen(cardNo.findViewById(R.id.tv_card_no_error)));
        tap(cardNo.findViewById(R.id.tv_submit));
        Activity submit = follow(cardNo, SubmitAnnualReviewActivity.class);
        waitFor(submit, "2025-06-30");
        assertTrue(texts(submit).contains("张*"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(submit.findViewById(R.id.tvNext));
        waitFor(() -> clickId(submit, R.id.tvConfirm));
        // the face check (camera) screen is started for a result; it passed: the card service marked the card and
        // the screen answers result=true
        waitFor(() -> { ShadowLooper.idleMainLooper(); return shadowOf(submit).peekNextStartedActivityForResult() != null; });
        Intent face = shadowOf(submit).getNextStartedActivityForResult().intent;
        assertEquals(FaceRecognizeActivity.class.getName(), face.getComponent().getClassName());
        assertEquals(CARD, face.getStringExtra("cardId"));
        server.store.find("icCards", "cardId", CARD).addProperty("faceVerified", "now");
        shadowOf(submit).receiveResult(face, Activity.RESULT_OK, new Intent().putExtra("result", true));
        waitFor(() -> !server.store.table("inspections").isEmpty());
        assertEquals("2025-06-30", server.store.table("inspections").get(0).get("expire_time").getAsString());

        tap(find(root(types), "年审记录"));
        Activity records = follow(types, AnnualReviewRecordActivity.class);
        waitFor(records, () -> texts(records).contains("IC卡号：" + CARD));
    }

    @Test
    public void askTheWalletsRefundFromTheBusCardAndFindItInTheRecords() {
        // a paid recharge of the ride-code wallet (W10001, balance 20.00): the whole balance can go back online
        server.store.insert("walletOrders", obj("orderNo", "R1001", "userId", "10001", "walletId", "W10001", "amount", "20",
                "state", "1", "createTime", "2024-05-01 10:00:00"));
        Activity main = codeTab();
        tap(find(root(main), "我的公交卡 >"));
        Activity card = follow(main, com.landario.zuogongjiao.app.ui.code.activity.BusCardActivity.class);
        waitFor(card, () -> texts(card).contains("6200000010001"));
        tap(find(root(card), "申请"));
        // no offline application open: the refund notice, agreed; the balance is all refundable online: the refund
        waitFor(() -> click(card, "同意并继续"));
        Activity apply = follow(card, RefundApplyActivity.class);
        waitFor(() -> texts(apply).contains("2024-05-01 10:00:00"));
        assertTrue(texts(apply).contains("可退20.00"));
        tap(apply.findViewById(R.id.tv_agree));
        waitFor(() -> !server.store.table("walletRefunds").isEmpty());
        assertEquals("0.00", server.store.find("users", "userId", "10001").get("totalBalance").getAsString());

        Activity records = Robolectric.buildActivity(RefundApplyRecordsActivity.class).setup().get();
        waitFor(() -> texts(records).contains("退款中"));
        assertTrue(texts(records).contains("20.00"));
        // the record's details
        click(records, "退款中");
        Intent opened = shadowOf(records).getNextStartedActivity();
        assertEquals(RefundApplyDetailsActivity.class.getName(), opened.getComponent().getClassName());
        Activity details = Robolectric.buildActivity(RefundApplyDetailsActivity.class, opened).setup().get();
        assertTrue(texts(details).contains("联系方式:13800138000"));
        assertTrue(texts(details).contains("公交卡号:6200000010001"));
        // the tip's link dials the chosen city's service telephone
        CityBean city = new CityBean();
        city.setCityCode("130400");
        MMKVUtil.INSTANCE.encodeSelectCity("SELECT_CITY", city);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TextView tip = details.findViewById(R.id.tv_tip);
        ((android.text.Spanned) tip.getText()).getSpans(0, tip.length(), android.text.style.ClickableSpan.class)[0].onClick(tip);
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        assertEquals("tel:0310-12345678", shadowOf(details).getNextStartedActivity().getDataString());
    }

    @Test
    public void askAnOfflineRefundOfAnAdjustedBalanceFromTheBusCard() {
        // no recharge of the wallet's 20.00 can go back online: the bus card leads to the offline form (WeChat bound)
        com.google.gson.JsonArray third = new com.google.gson.JsonArray();
        third.add("1:wx-openid-10001");
        server.store.find("users", "userId", "10001").add("thirdCodes", third);
        Activity main = codeTab();
        tap(find(root(main), "我的公交卡 >"));
        Activity card = follow(main, com.landario.zuogongjiao.app.ui.code.activity.BusCardActivity.class);
        waitFor(card, () -> texts(card).contains("6200000010001"));
        tap(find(root(card), "申请"));
        waitFor(() -> click(card, "同意并继续"));
        Dialog tip = waitForDialog(d -> d.findViewById(R.id.tv_content) != null && d.findViewById(R.id.tv_agree) != null
                && ((TextView) d.findViewById(R.id.tv_content)).getText() instanceof android.text.Spanned);
        TextView content = (TextView) visible(tip.findViewById(R.id.tv_content));
        ((android.text.Spanned) content.getText()).getSpans(0, content.length(), android.text.style.ClickableSpan.class)[0].onClick(content);
        Activity form = follow(card, com.landario.zuogongjiao.app.ui.code.activity.RefundRequestFormActivity.class);
        waitFor(form, () -> texts(form).contains("已绑定"));
        assertTrue(texts(form).contains("6200000010001"));
        type(form, R.id.et_phone_num, "13900139000");
        tap(form.findViewById(R.id.tv_agree));
        waitFor(() -> texts(form).contains("提交成功"));
        JsonObject asked = server.store.table("virtualRefunds").get(0);
        assertEquals("6200000010001", asked.get("cardNo").getAsString());
        assertEquals("13900139000", asked.get("contactNumber").getAsString());
        // asked again (the button's 500 ms guard reads the wall clock: wait that long): the open application is shown instead
        try { Thread.sleep(600); } catch (InterruptedException e) { throw new AssertionError(e); }
        tap(find(root(card), "申请"));
        waitFor(() -> texts(card).contains("您已有一笔退款申请正在处理中，请耐心等待。"));
    }

    @Test
    public void turnOnUsingRideCouponsFirstInThePaySettings() {
        Activity main = mainScreen();
        tapColumn(main, "优惠券");
        Activity coupons = follow(main, com.landario.zuogongjiao.app.ui.green.activity.CouponListActivity.class);
        tap(find(root(coupons), "更多"));
        waitFor(() -> click(coupons, "设置"));
        Activity settings = follow(coupons, com.landario.zuogongjiao.app.ui.code.activity.SelectPayTypeActivity.class);
        waitFor(settings, () -> texts(settings).contains("账户余额"));
        assertEquals(1, rows(settings.findViewById(R.id.rv)).size());
        // the switch shows the saved choice once the server answers (it may come after the screen): turn it on, and
        // again if that answer turned it back off
        android.widget.CompoundButton use = (android.widget.CompoundButton) find(root(settings), "优先使用乘车券");
        waitFor(() -> {
            JsonObject p = server.store.find("paySettings", "userId", "10001");
            if (use.isChecked() && p != null && p.get("priorityUse").getAsBoolean()) return true;
            if (!use.isChecked()) tap(use);
            return false;
        });
    }

    @Test
    public void seeAPaidCardRechargeInTheRecordsAndAskItsRefund() {
        server.store.insert("icRecharges", obj("id", "77", "order_no", "IC1001", "user_id", "10001", "card_no", CARD, "amount", "20",
                "pay_type", "1", "stat", "1", "create_time", "2024-05-03 09:00:00", "pay_time", "2024-05-03 09:01:00"));
        Activity list = Robolectric.buildActivity(RechargeRecordActivity.class).setup().get();
        waitFor(() -> texts(list).contains("支付成功"));
        assertTrue(texts(list).contains("IC卡号：" + CARD));
        click(list, "IC卡号：" + CARD);
        waitFor(() -> { ShadowLooper.idleMainLooper(); return shadowOf(list).peekNextStartedActivityForResult() != null; });
        Intent detail = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(CardRechargeDetailActivity.class.getName(), detail.getComponent().getClassName());

        Activity shown = Robolectric.buildActivity(CardRechargeDetailActivity.class, detail).setup().get();
        tap(shown.findViewById(R.id.tv_submit));
        waitFor(() -> clickId(shown, R.id.tvConfirm));
        waitFor(() -> "3".equals(server.store.find("icRecharges", "order_no", "IC1001").get("stat").getAsString()));
    }

    @Test
    public void reportACardLostAndSeeTheReportListed() {
        Activity report = Robolectric.buildActivity(ReportIcCardLossActivity.class).setup().get();
        type(report, R.id.et_name, "张三");
        type(report, R.id.et_phone, "13800138000");
        type(report, R.id.et_id_no, "130402199001011234");
        type(report, R.id.et_ic_card_no, CARD);
        type(report, R.id.et_loss_address, "火车站");
        tap(report.findViewById(R.id.tv_submit));
        waitFor(() -> !server.store.table("lossReports").isEmpty());
        // the "reported" dialog; its confirm opens the report
        waitFor(() -> clickId(report, R.id.tvConfirm));
        Intent opened = shadowOf(report).getNextStartedActivity();
        assertEquals(IcCardLossDetailActivity.class.getName(), opened.getComponent().getClassName());

        Activity list = Robolectric.buildActivity(IcCardLossListActivity.class).setup().get();
        waitFor(() -> texts(list).contains("跟进中"));
        assertTrue(texts(list).contains("138****8000"));
    }

    @Test
    public void seeThisMonthsRidesInTheTripRecords() {
        // the rides come for the chosen city's user, this month's only
        CityBean city = new CityBean();
        city.setCityCode("130400");
        city.setCityName(server.store.find("cities", "cityCode", "130400").get("cityName").getAsString());
        MMKVUtil.INSTANCE.encodeSelectCity("SELECT_CITY", city);
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date());
        server.store.insert("rides", obj("userId", "10001", "lineNo", "9路", "rideTime", today + " 07:30:00", "amount", "1.0", "stationName", "人民广场"));
        Activity trips = Robolectric.buildActivity(TravelRecordActivity.class).setup().get();
        waitFor(() -> texts(trips).contains("9路"));
        // the seed's ride of May 2024 is not this month's
        assertTrue(!texts(trips).contains("1路"));
    }

    @Test
    public void cancelAnUnpaidCardOrderFromMyOrders() {
        // an unpaid card order, as createOrder keeps it
        JsonObject p = server.store.table("icProducts").get(0);
        server.store.insert("icOrders", obj("id", "501", "order_no", "ICO1001", "user_id", "10001", "product_id", p.get("id").getAsString(),
                "product_name", p.get("product_name").getAsString(), "product_price", "20", "ic_card_price", "30", "carriage", "8",
                "amount", "58", "delivery_type", "0", "get_address", "人民路1号", "recipient", "张三", "recipient_phone", "13800138000",
                "stat", "0", "is_verify", "0", "surplusTime", "900", "create_time", "2024-05-04 10:00:00", "update_time", "2024-05-04 10:00:00"));
        Activity orders = Robolectric.buildActivity(MyICCardOrderActivity.class).setup().get();
        waitFor(() -> texts(orders).contains("待支付"));
        assertTrue(texts(orders).contains(p.get("product_name").getAsString()));
        click(orders, "取消订单");
        waitFor(() -> clickId(orders, R.id.tvConfirm));
        waitFor(() -> "8".equals(server.store.find("icOrders", "order_no", "ICO1001").get("stat").getAsString()));
    }

    @Test
    public void theRideCodeShowsWithNearbyLinesAndARechargeGoesToAlipay() {
        Activity main = codeTab();
        // the Code tab: the wallet's balance (seed: 20.00), the nearby lines' page, the ride code big enough to scan
        waitFor(main, () -> texts(main).contains("1路") && texts(main).contains("开往"));
        ImageView code = main.findViewById(R.id.view_code);
        assertTrue(visible(code).getWidth() >= 600);
        for (String entry : new String[]{"我的公交卡 >", "充值明细", "乘车记录"}) visible(find(root(main), entry));
        // 刷新: a new code is fetched and drawn before the tab's own refresh, which comes a minute after the last
        waitFor(() -> code.getDrawable() instanceof BitmapDrawable && !seen(main.findViewById(R.id.tv_code_err_tip)));
        Bitmap drawn = ((BitmapDrawable) code.getDrawable()).getBitmap();
        long tapped = SystemClock.uptimeMillis();
        tap(find(root(main), "刷新"));
        waitFor(() -> {
            assertTrue("no new code 50 s after 刷新", SystemClock.uptimeMillis() - tapped < 50_000);
            return ((BitmapDrawable) code.getDrawable()).getBitmap() != drawn;
        });
        assertTrue(!seen(main.findViewById(R.id.tv_code_err_tip)));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tap(find(root(main), "充值"));
        // the amounts sheet: the first package (10元), then OK
        Dialog amounts = waitForDialog(d -> d.findViewById(R.id.rv) != null && d.findViewById(R.id.tv_ok) != null
                && !rows(d.findViewById(R.id.rv)).isEmpty());
        tap(rows(amounts.findViewById(R.id.rv)).get(0));
        tap(amounts.findViewById(R.id.tv_ok));
        // the pay-type sheet: Alipay, pay. The order is made, the Alipay stand-in answers unpaid and the user is told
        Dialog payType = waitForDialog(d -> d.findViewById(R.id.iv_alipay_select) != null);
        tap(payType.findViewById(R.id.view_alipay));
        assertEquals("支付10元", ((TextView) visible(payType.findViewById(R.id.tv_ok))).getText().toString());
        tap(payType.findViewById(R.id.tv_ok));
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = server.store.table("walletOrders").get(0);
        assertEquals("0", order.get("state").getAsString());
        assertEquals("PK10", order.get("packageId").getAsString());
        assertEquals("20.00", server.store.find("users", "userId", "10001").get("totalBalance").getAsString());
    }

    @Test
    public void followASentCardOrdersDeliveryAndConfirmItsReceipt() {
        JsonObject p = server.store.table("icProducts").get(0);
        server.store.insert("icOrders", paidOrder("502", "ICO1002", p, "3"));
        server.store.find("icOrders", "id", "502").addProperty("third_no", "SF1234567890");
        // the courier's events as it reports them
        server.store.insert("icLogistics", obj("orderId", "502", "state", "5", "stateStr", "已收寄", "operation", "邯郸市邮政已收件", "time", "2024-05-06 09:00:00"));
        server.store.insert("icLogistics", obj("orderId", "502", "state", "6", "stateStr", "运输中", "operation", "快件已到达邯郸转运中心", "time", "2024-05-06 18:00:00"));
        Activity status = openOrder(p);
        assertTrue(texts(status).contains("商家已发货"));
        click(status, "查看物流");
        Intent track = shadowOf(status).getNextStartedActivity();
        assertEquals(LogisticsRecordActivity.class.getName(), track.getComponent().getClassName());
        Activity logistics = Robolectric.buildActivity(LogisticsRecordActivity.class, track).setup().get();
        waitFor(() -> texts(logistics).contains("SF1234567890"));
        waitFor(() -> texts(logistics).contains("快件已到达邯郸转运中心"));
        assertTrue(texts(logistics).contains("运输中"));

        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // back on the order screen, a user's moment before the next tap
        assertTrue(click(status, "确认收货"));
        waitFor(() -> clickId(status, R.id.tvConfirm));
        waitFor(() -> "7".equals(server.store.find("icOrders", "id", "502").get("stat").getAsString()));
        waitFor(status::isFinishing);
    }

    @Test
    public void refundAPaidCardOrderAndSeeItsRefundRecord() {
        JsonObject p = server.store.table("icProducts").get(0);
        server.store.insert("icOrders", paidOrder("503", "ICO1003", p, "2"));
        Activity status = openOrder(p);
        assertTrue(texts(status).contains("买家已付款"));
        click(status, "申请退款");
        waitFor(() -> { ShadowLooper.idleMainLooper(); return shadowOf(status).peekNextStartedActivityForResult() != null; });
        Intent ask = shadowOf(status).getNextStartedActivityForResult().intent;
        assertEquals(RefundDetailActivity.class.getName(), ask.getComponent().getClassName());
        Activity refund = Robolectric.buildActivity(RefundDetailActivity.class, ask).setup().get();
        tap(refund.findViewById(R.id.tvSubmit));
        waitFor(() -> clickId(refund, R.id.tvConfirm));
        waitFor(() -> "6".equals(server.store.find("icOrders", "id", "503").get("stat").getAsString()));
        waitFor(refund::isFinishing);

        // the order is listed as refunded; its status screen leads to the refund record
        String refundTime = server.store.find("icOrders", "id", "503").get("refund_time").getAsString();
        Activity refunded = openOrder(p);
        assertTrue(texts(refunded).contains("已退款"));
        click(refunded, "退款记录");
        Intent record = shadowOf(refunded).getNextStartedActivity();
        Activity shown = Robolectric.buildActivity(RefundRecordActivity.class, record).setup().get();
        waitFor(() -> texts(shown).contains("退款成功"));
        assertTrue(texts(shown).contains(refundTime));
    }

    @Test
    public void seeTheDocumentsHandedInForAnOrderUnderReview() {
        // the buyer's documents as the info-check screen handed them in (saveCheckMsg), and the order that carries them
        JsonObject check = new Gson().fromJson("{\"id\": 7001, \"create_time\": \"2024-05-04 09:50:00\", \"update_time\": \"2024-05-04 09:50:00\","
                + "\"text_msg\": [{\"k0\": \"持卡人姓名\", \"k1\": \"张三\", \"k2\": 1}, {\"k0\": \"身份证号\", \"k1\": \"130402199001011234\", \"k2\": 1}],"
                + "\"pic_msg\": []}", JsonObject.class);
        server.store.insert("icChecks", check);
        JsonObject p = server.store.table("icProducts").get(0);
        JsonObject order = paidOrder("504", "ICO1004", p, "1");
        order.addProperty("is_verify", "1");
        order.addProperty("verify_id", "7001");
        server.store.insert("icOrders", order);
        Activity status = openOrder(p);
        assertTrue(texts(status).contains("待运营人员审核上传资料"));
        click(status, "查看审核信息");
        Intent opened = shadowOf(status).getNextStartedActivity();
        assertEquals(ViewCheckMessageActivity.class.getName(), opened.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(ViewCheckMessageActivity.class, opened).setup().get();
        waitFor(() -> texts(shown).contains("130402199001011234"));
        assertTrue(texts(shown).contains("持卡人姓名"));
    }

    @Test
    public void seeACardsRidesFromTheCardList() {
        server.store.insert("icBindings", obj("id", "9", "userId", "10001", "cardNo", CARD, "idNo", "130402199001011234"));
        cardRide();
        Activity list = Robolectric.buildActivity(ICCardListActivity.class).setup().get();
        waitFor(() -> texts(list).contains(CARD));
        click(list, "消费记录");
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(ConsumptionListActivity.class.getName(), opened.getComponent().getClassName());
        Activity rides = Robolectric.buildActivity(ConsumptionListActivity.class, opened).setup().get();
        waitFor(() -> texts(rides).contains("9路"));
        assertTrue(texts(rides).contains("扣款:¥2.0"));
        assertTrue(texts(rides).contains("¥33.5"));
    }

    @Test
    public void openACardsRidesFromItsPageOnTheRecharge() {
        server.store.insert("icBindings", obj("id", "9", "userId", "10001", "cardNo", CARD, "idNo", "130402199001011234"));
        cardRide();
        Activity main = mainScreen();
        tapColumn(main, "IC卡充值");
        Activity recharge = follow(main, IcCardRechargeActivity.class);
        waitFor(recharge, () -> texts(recharge).contains("35.5") && texts(recharge).contains("100元"));
        // the card's page, the amounts, the records and submit are all in sight; the page's 消费明细 shows whole
        for (String text : new String[]{"35.5", "10元", "100元", "充值记录", "提交"}) visible(find(root(recharge), text));
        TextView flow = (TextView) visible(find(root(recharge), "消费明细"));
        assertTrue(flow.getHeight() >= flow.getTotalPaddingTop() + flow.getLayout().getHeight() + flow.getTotalPaddingBottom());
        tap(flow);
        Activity rides = follow(recharge, ConsumptionListActivity.class);
        waitFor(rides, () -> texts(rides).contains("9路"));
        assertTrue(texts(rides).contains("扣款:¥2.0"));
    }

    @Test
    public void seeTheWalletsRechargesAndRidesInItsDetails() {
        // a paid recharge of the ride-code wallet (W10001, balance 20.00); the seed's ride of 2024-05-02 (1路, 1.0) came after it
        server.store.insert("walletOrders", obj("orderNo", "R1002", "userId", "10001", "walletId", "W10001", "amount", "10",
                "state", "1", "createTime", "2024-05-01 10:00:00"));
        Activity details = Robolectric.buildActivity(RechargeDetailsActivity.class, new Intent().putExtra("WalletId", "W10001")).setup().get();
        waitFor(() -> texts(details).contains("支出-1路乘车"));
        assertTrue(texts(details).contains("充值-余额充值"));
        assertTrue(texts(details).contains("余额20.00"));
        assertTrue(texts(details).contains("余额21.00"));
        // the recharges' tab
        tap(((com.google.android.material.tabs.TabLayout) details.findViewById(R.id.tabLayout)).getTabAt(1).view);
        waitFor(() -> !texts(details).contains("支出-1路乘车"));
        assertTrue(texts(details).contains("充值-余额充值"));
    }

    /** The card service's record of the card's rides: one, on 9路. */
    private void cardRide() {
        server.store.insert("icTrans", obj("cardId", CARD, "TransTime", "2024-05-06 07:30:00", "transTime", "2024-05-06 07:30:00",
                "lineName", "9路", "lineId", "9", "deptId", "1", "busId", "冀D12345", "cardType", 1, "transType", "钱包消费",
                "transAmount", 2.0, "transBalance", 33.5));
    }

    /** The main screen's Code tab, in the chosen city at 丛台公园 (stop HD03, on 1路 and 2路), once it shows the wallet. */
    private Activity codeTab() {
        Activity main = mainScreen();
        tap(main.findViewById(R.id.iv_scan_code));
        waitFor(main, () -> texts(main).contains("账户余额: 20.00"));
        return main;
    }

    /** The main screen, the user's city chosen: 邯郸市, at 丛台公园. */
    private Activity mainScreen() {
        CityBean city = new CityBean();
        city.setCityCode("130400");
        city.setCityName(server.store.find("cities", "cityCode", "130400").get("cityName").getAsString());
        city.setLatitude(36.6094);
        city.setLongitude(114.4832);
        MMKVUtil.INSTANCE.encodeSelectCity("SELECT_CITY", city);
        Activity main = Robolectric.buildActivity(com.landario.zuogongjiao.app.ui.main.MainActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the tabs' tap debounce
        return main;
    }

    /** The Live tab's 购买IC卡 column: the shop's type tabs, a type other than 普通卡, its product tapped: the product's screen. */
    private Activity shopProduct(String type, String name) {
        Activity main = mainScreen();
        tap(main.findViewById(R.id.view_living));
        tapColumn(main, "购买IC卡");
        Activity shop = follow(main, com.landario.zuogongjiao.app.ui.buycard.activity.IcCardShopActivity.class);
        // the whole list (its loading popup closes) and the tabs, whose first one is chosen as they come and asks for its
        // products: whichever of the two lists comes last stays, so a moment for both before another type is tapped
        waitFor(shop, () -> texts(shop).contains("邯郸通普通卡") && texts(shop).contains(type) && !ShadowDialog.getLatestDialog().isShowing());
        long settled = System.nanoTime() + java.time.Duration.ofSeconds(1).toNanos();
        waitFor(() -> System.nanoTime() > settled);
        tap(find(root(shop), type));
        waitFor(shop, () -> texts(shop).contains(name) && !texts(shop).contains("邯郸通普通卡"));
        tap(find(root(shop), name));
        Activity product = follow(shop, com.landario.zuogongjiao.app.ui.buycard.activity.IcCardShopTwoActivity.class);
        waitFor(product, () -> texts(product).contains(name));
        return product;
    }

    /** Taps a tab's column by its name; the columns are laid out again as the city's answers come: once it holds still. */
    private static void tapColumn(Activity main, String name) {
        waitFor(main, () -> {
            View column = find(root(main), name);
            try {
                if (column != null) tap(column);
                return column != null;
            } catch (AssertionError replaced) {
                return false;
            }
        });
    }

    /** A paid card order sent by express, as the order list keeps it. */
    private static JsonObject paidOrder(String id, String no, JsonObject p, String stat) {
        return obj("id", id, "order_no", no, "user_id", "10001", "product_id", p.get("id").getAsString(),
                "product_name", p.get("product_name").getAsString(), "product_price", "20", "ic_card_price", "30", "carriage", "8",
                "amount", "58", "delivery_type", "0", "get_address", "人民路1号", "recipient", "张三", "recipient_phone", "13800138000",
                "stat", stat, "is_verify", "0", "pay_type", "1", "pay_time", "2024-05-04 10:01:00", "surplusTime", "0",
                "create_time", "2024-05-04 10:00:00", "update_time", "2024-05-04 10:01:00");
    }

    /** My card orders: taps the product's order and opens the status screen it starts. */
    private Activity openOrder(JsonObject p) {
        Activity orders = Robolectric.buildActivity(MyICCardOrderActivity.class).setup().get();
        waitFor(() -> texts(orders).contains(p.get("product_name").getAsString()));
        click(orders, p.get("product_name").getAsString());
        waitFor(() -> { ShadowLooper.idleMainLooper(); return shadowOf(orders).peekNextStartedActivityForResult() != null; });
        Intent in = shadowOf(orders).getNextStartedActivityForResult().intent;
        assertEquals(ICCardOrderStatusActivity.class.getName(), in.getComponent().getClassName());
        return Robolectric.buildActivity(ICCardOrderStatusActivity.class, in).setup().get();
    }

    private static Dialog waitForDialog(java.util.function.Predicate<Dialog> what) {
        Dialog[] found = {null};
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && what.test(d)) found[0] = d;
            return found[0] != null;
        });
        return found[0];
    }

    // ---- helpers ----------------------------------------------------------------------------
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) o.addProperty((String) kv[k], String.valueOf(kv[k + 1]));
        return o;
    }

    /** Clicks the first row of the picker's list once it shows a level other than the last one clicked. */
    private static boolean clickFirstRegion(Object[] lastAdapter) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!d.isShowing()) continue;
            RecyclerView rv = d.getWindow().getDecorView().findViewById(R.id.rv);
            if (rv == null || rv.getAdapter() == lastAdapter[0] || rows(rv).isEmpty()) continue;
            lastAdapter[0] = rv.getAdapter();
            tap(rows(rv).get(0));
            return true;
        }
        return false;
    }

    /** The activity's window and the windows of the dialogs shown over it (the popups show in their own Dialog). */
    private static List<View> windows(Activity a) {
        List<View> out = new ArrayList<>();
        out.add(a.getWindow().getDecorView());
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) out.add(d.getWindow().getDecorView());
        return out;
    }

    private static boolean clickId(Activity a, int id) {
        for (View root : windows(a)) {
            View v = root.findViewById(id);
            if (v == null || !seen(v)) continue;
            tap(v);
            return true;
        }
        return false;
    }

    private static boolean click(Activity a, String text) {
        for (View root : windows(a)) {
            View v = find(root, text);
            if (v == null) continue;
            tap(v); // a list row for item texts
            return true;
        }
        return false;
    }

    /** The shown texts of the activity's window and of the dialogs over it. */
    private static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        for (View root : windows(a)) out.addAll(Screens.texts(root));
        return out;
    }
}
