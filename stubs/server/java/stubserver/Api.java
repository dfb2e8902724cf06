// Stub server (stand-in for the app's backend): the route table and the handlers of the routes not kept in a file of their own.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.b;
import static stubserver.Store.d;
import static stubserver.Store.i;
import static stubserver.Store.obj;
import static stubserver.Store.s;

/**
 * The route table and the handlers. A route is keyed by the END of the path ("api/msg/list",
 * "files/{name}") because the app names many hosts and prefixes; the longest matching key wins.
 * Each route names the envelope the app's Retrofit method reads:
 * <ul>
 * <li>{@link Wrap#A} = net/ApiResponse: resultCode, resultMsg, errMsg, success, model</li>
 * <li>{@link Wrap#ONE} = net/ApiResponseOne: code, status, msg, success, data (ApiResponseTwo
 *     reads the same msg/code/data)</li>
 * <li>{@link Wrap#RAW} = the handler's own body (bare beans, images, pages)</li>
 * </ul>
 * Both envelopes say success=true with code 200; a refused request is success=false with the
 * {@link ApiError} code and message (9999 makes the app's TokenOutInterceptor ask for login).
 */
public final class Api {
    public enum Wrap { A, ONE, RAW }

    public interface Handler { Object handle(Req r); }

    /** A body sent as is (RAW routes). */
    public record Raw(byte[] bytes, String contentType) {}

    static final class Result {
        int status = 200;
        JsonElement json;
        byte[] raw;
        String contentType;
        String note;
    }

    private record Route(String[] segs, Wrap wrap, Handler h) {}

    private final List<Route> routes = new ArrayList<>();
    private final Store db;
    /** Green travel, shop, messages' details, feedback and chat (see the block in the constructor). */
    public final ShopGreen shopGreen;

    public Api(Store db) {
        this.db = db;
        this.shopGreen = new ShopGreen(db);
        // start path: splash, app config, ads, cities
        on("api/sl/getToken", Wrap.ONE, r -> signed(r, this::sanlianToken));
        on("api/version/updateByChannel", Wrap.A, this::appUpdate);
        on("api/version/needUpdate", Wrap.A, this::needUpdate);
        on("api/customApp/customer/service", Wrap.A, r -> {
            JsonObject city = openCity(r.str("cityCode", ""));
            return city == null ? null : s(city, "tel");
        });
        on("api/sobot/getDefaultH5Url", Wrap.A, r -> r.abs(s(db.config, "defaultH5Url")));
        on("api/baseAdvertisement/getAdvertInfo", Wrap.ONE, this::advert);
        on("api/baseAdvertisement/pushReport", Wrap.ONE, this::advertReport);
        on("api/baseAdvertisement/getAdvertisementType", Wrap.A, this::advertUnits);
        on("api/ltyad/getAdListByAdPosition", Wrap.A, this::advertsAt);
        on("api/city/cityList", Wrap.ONE, this::cityList);
        on("api/city/getMatchCityCode", Wrap.ONE, r -> openCity(r.need("code")));
        on("api/city/swithover", Wrap.ONE, this::citySwitch);
        on("api/common/getThemePackageUrl", Wrap.ONE, this::theme);
        on("api/gd/getFilterList", Wrap.A, this::lineFilterList);
        on("api/common/userEvent", Wrap.A, this::userEvent);
        // tabs: columns, stations, collections, messages, reminders
        on("api/column/info/queryColumnList", Wrap.A, this::columns);
        on("api/query/findNearStationByCoordinate", Wrap.A, this::nearStations);
        on("api/userCollection/query", Wrap.A, this::collections);
        on("api/userCollection/add", Wrap.A, this::collectionAdd);
        on("api/userCollection/cancel", Wrap.A, this::collectionCancel);
        on("api/settingRemind/query", Wrap.A, this::remindQuery);
        on("api/settingRemind/save", Wrap.A, this::remindSave);
        on("api/settingRemind/onORoff", Wrap.A, this::remindSwitch);
        on("api/msg/list", Wrap.ONE, this::messages);
        on("api/msg/getNotice", Wrap.ONE, this::notices);
        on("api/msg/countUnRead", Wrap.ONE, this::unreadCount);
        on("api/msg/readAll", Wrap.ONE, this::readAll);
        // account
        on("api/common/sendSMS", Wrap.A, this::sendSms);
        on("api/common/pic", Wrap.A, this::picCode);
        on("api/baseUser/login", Wrap.A, this::login);
        on("api/baseUser/register", Wrap.A, this::register);
        on("api/common/getLoginStatus", Wrap.A, r -> r.header("accessToken") != null && db.sessions.containsKey(r.header("accessToken")));
        on("api/paySetting/cancelPriorityUse", Wrap.ONE, this::cancelPriorityUse);
        on("api/coupon/couponAlertMsg", Wrap.ONE, this::couponAlerts);
        on("api/ydyAgent/isEnable", Wrap.A, r -> obj("isEnable", b(db.config, "agentEnabled") ? "1" : "0"));
        on("account/getInfo", Wrap.ONE, r -> signed(r, this::accountInfo));
        // the Code tab asks for the wallet by walletId alone (no SanLian envelope); signed requests are checked
        on("wallet/query/getWalletInfo", Wrap.ONE, r -> r.json.has("signature") ? signed(r, this::walletInfo) : walletInfo(r));
        // ===== cards: ride-code wallet (signed SanLian requests), IC cards, card shop, annual review =====
        on("merchant/market/getRechargePackageList", Wrap.ONE, r -> signed(r, this::rechargePackages));
        on("wallet/pay/appPay", Wrap.ONE, r -> signed(r, this::walletPay));
        on("wallet/query/getTranList", Wrap.ONE, r -> signed(r, this::walletTrans));
        new WalletRefunds(this, db).register();
        new RideCode(this, db).register();
        new CardRecords(this, db).register();
        on("account/getRidingQRCode", Wrap.ONE, r -> signed(r, this::ridingQrCode));
        on("riding/query/getRecentRidingRecord", Wrap.ONE, r -> signed(r, this::recentRide));
        on("riding/query/getRidingRecordList", Wrap.ONE, r -> signed(r, this::rideRecords));
        on("IC/ICCard/Verification", Wrap.RAW, r -> signed(r, this::icVerify));
        on("IC/ICCard/QueryCardInfo", Wrap.RAW, r -> signed(r, this::icCardInfo));
        on("IC/ICCard/QueryBalance", Wrap.RAW, r -> signed(r, this::icBalance));
        on("IC/VerifyFace/verificationFace", Wrap.RAW, r -> signed(r, this::icFace));
        on("api/icBindCard/bindCard", Wrap.ONE, this::icBind);
        on("api/icBindCard/getList", Wrap.ONE, this::icBindList);
        on("api/icBindCard/cancelBindCard", Wrap.ONE, this::icUnbind);
        on("api/icRecharge/priceList", Wrap.ONE, r -> List.of(10f, 20f, 50f, 100f));
        on("api/icRecharge/aliPay", Wrap.ONE, r -> icRechargeOrder(r, "1"));
        on("api/icRecharge/list", Wrap.ONE, this::icRechargeList);
        on("api/address/getList", Wrap.ONE, this::addressList);
        on("api/address/add", Wrap.ONE, this::addressAdd);
        on("api/address/edit", Wrap.ONE, this::addressEdit);
        // one level of the region tree: the children of parentCode ("0000" = the provinces)
        on("api/common/getCityList", Wrap.ONE, r -> db.where("regions", g -> r.str("parentCode", "0000").equals(s(g, "parent"))));
        on("api/IcProduct/getList", Wrap.ONE, this::icProducts);
        on("api/IcProduct/detail", Wrap.ONE, r -> icProduct(r.need("id")));
        on("api/IcProduct/getTypeList", Wrap.RAW, this::icProductTypes);
        on("api/IcProduct/getCheckMsg", Wrap.ONE, r -> obj("baseMsgList", icChecks("icCheckBases", r.str("base_msg_id", "")),
                "picMsgList", icChecks("icCheckPics", r.str("pic_msg_id", ""))));
        // the app's delivery types: "0" express to an address (its fee by area), "1" pick-up at the product's self_address
        on("api/IcProduct/getDeliveryMsg", Wrap.ONE, r -> List.of(obj("delivery_type", "0", "name", "快递"), obj("delivery_type", "1", "name", "自提")));
        on("api/icOrder/getFeeByArea", Wrap.ONE, r -> carriage(r.str("area")));
        on("api/icOrder/createOrder", Wrap.ONE, this::icOrderCreate);
        on("api/icOrder/orderList", Wrap.ONE, this::icOrderList);
        on("api/icOrder/cancel", Wrap.ONE, r -> icOrderState(r, "0", "8"));
        on("api/icOrder/aliPay", Wrap.ONE, this::icOrderAliPay);
        on("api/inspect/typeList", Wrap.ONE, r -> db.table("icCardTypes"));
        on("api/inspect/createOrder", Wrap.ONE, this::inspectCreate);
        on("api/inspect/list", Wrap.ONE, this::inspectList);
        on("api/address/del", Wrap.ONE, this::addressDel);
        on("api/icOrder/confirm", Wrap.ONE, r -> icOrderState(r, "3,5", "7"));
        on("api/icOrder/refund", Wrap.ONE, this::icOrderRefund);
        on("api/icRecharge/refund", Wrap.ONE, this::icRechargeRefund);
        on("api/icLossReport/add", Wrap.ONE, this::lossAdd);
        on("api/icLossReport/list", Wrap.ONE, this::lossList);
        on("api/icLossReport/detail", Wrap.ONE, r -> ownLoss(r));
        on("api/icLossReport/cancel", Wrap.ONE, this::lossCancel);
        // ===== end cards =====
        // images and pages that the data links to
        on("files/{name}", Wrap.RAW, r -> new Raw(Images.solid(r.str("name")), "image/png"));
        on("h5/{name}", Wrap.RAW, r -> new Raw(("<html><head><meta charset=\"utf-8\"><title>" + r.str("name")
                + "</title></head><body><h1>" + r.str("name") + "</h1><p>城市公交服务页面</p></body></html>")
                .getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8"));
        // regular bus (regbus): keyword search, live line detail, station lines, line notices,
        // commute addresses, AMap search/route services
        new RegularBus(this, db).register();
        new OldestTravel(this, db).register();
        // green, shop, messages, chat: points and sign-in, products and stock, orders, refunds,
        // evaluations, coupons and pay settings, walks and rides, notices read, feedback stored
        // and answered, chat answers (handlers in ShopGreen)
        ShopGreen sg = shopGreen;
        on("api/IntegrationInfo/count", Wrap.A, r -> sg.pointsCount(this, r));
        on("api/IntegrationInfo/detail", Wrap.A, r -> sg.pointsRecords(this, r));
        on("api/UserSign/getStatus", Wrap.A, r -> sg.signStatus(this, r));
        on("api/UserSign/add", Wrap.A, r -> sg.sign(this, r));
        on("api/product/pointsProduct", Wrap.ONE, sg::products);
        on("api/product/detail", Wrap.ONE, sg::productDetail);
        on("api/product/getProductStat", Wrap.ONE, sg::productStat);
        on("api/product/getCommentList", Wrap.ONE, sg::commentList);
        on("api/product/getCanUseCouponNum", Wrap.ONE, r -> sg.couponNum(this, r));
        on("api/order/getProductCouponList", Wrap.ONE, r -> sg.orderCouponList(this, r));
        on("api/order/getSaveAndFinalPrice", Wrap.ONE, r -> sg.couponPrice(this, r));
        on("api/column/queryMerchantByParam", Wrap.A, sg::merchant);
        on("api/order/createOrder", Wrap.ONE, r -> sg.createOrder(this, r));
        on("api/order/pointsPay", Wrap.ONE, r -> sg.pointsPay(this, r));
        on("api/order/wxPay", Wrap.ONE, r -> sg.wxPay(this, r));
        on("api/order/aliPay", Wrap.ONE, r -> sg.aliPay(this, r));
        on("api/order/cancel", Wrap.ONE, r -> sg.cancel(this, r));
        on("api/order/getNotPayList", Wrap.ONE, r -> sg.unpaid(this, r));
        on("api/order/getNotPayOrCanelMsg", Wrap.ONE, r -> sg.unpaidDetail(this, r));
        on("api/order/getCheckMsg", Wrap.ONE, r -> sg.checkMsg(this, r));
        on("api/shoppingOrder/page", Wrap.A, r -> sg.orders(this, r));
        on("api/shoppingOrder/detail", Wrap.A, r -> sg.orderDetail(this, r));
        on("api/shoppingOrderRefund/execute", Wrap.ONE, r -> sg.refund(this, r));
        on("api/shoppingOrderRefund/detail", Wrap.A, r -> sg.refundDetail(this, r));
        on("api/shoppingOrder/comment/add", Wrap.A, r -> sg.evaluate(this, r));
        on("api/shoppingOrder/comment/query", Wrap.A, r -> sg.evaluation(this, r));
        on("api/coupon/getListNew", Wrap.ONE, r -> sg.coupons(this, r, false));
        on("api/coupon/getHistoryList", Wrap.ONE, r -> sg.coupons(this, r, true));
        on("api/paySetting/getCouponStat", Wrap.ONE, r -> sg.couponStat(this, r));
        on("api/paySetting/priorityUse", Wrap.ONE, r -> sg.priorityUse(this, r));
        on("api/paySetting/updateNowSetting", Wrap.ONE, r -> sg.nowSetting(this, r));
        on("api/paySetting/updateCouponStat", Wrap.ONE, r -> sg.couponStatUpdate(this, r));
        on("api/paySetting/payList", Wrap.ONE, r -> sg.payList(this, r));
        on("api/paySetting/updateSettingSort", Wrap.ONE, r -> sg.settingSort(this, r));
        on("api/IntegrationInfo/calculateGreenIntegral", Wrap.ONE, r -> sg.greenIntegral(this, r));
        on("api/IntegrationInfo/greenDailyTask", Wrap.ONE, r -> sg.dailyTasks(this, r));
        on("api/goingOut/getFirstWalkTime", Wrap.ONE, r -> sg.firstWalk(this, r));
        on("api/goingOut/saveFirstWalkTime", Wrap.ONE, r -> sg.saveFirstWalk(this, r));
        on("api/goingOut/getWalkRecord", Wrap.ONE, r -> sg.walkRecords(this, r));
        on("api/goingOut/pushMsg", Wrap.ONE, r -> sg.walkPush(this, r));
        on("api/riding/startOrEndRiding", Wrap.ONE, r -> sg.ride(this, r));
        on("api/riding/pushMsg", Wrap.ONE, r -> sg.ridePush(this, r));
        on("api/riding/getTotalMeterByDay", Wrap.ONE, r -> sg.rideMeterToday(this, r));
        on("api/riding/getRidingRecord", Wrap.ONE, r -> sg.rideRecords(this, r));
        on("api/riding/getRidingTrack", Wrap.ONE, r -> sg.rideTracks(this, r));
        on("api/msg/noticeDetail", Wrap.ONE, r -> sg.noticeDetail(this, r));
        on("api/msg/userNoticeDetail", Wrap.ONE, r -> sg.noticeDetail(this, r));
        on("api/msg/getTagList", Wrap.ONE, sg::feedbackTags);
        on("api/common/uploads", Wrap.ONE, r -> sg.uploads(r, uploads));
        on("api/msg/report", Wrap.ONE, r -> sg.report(this, r));
        on("api/msg/problemDetail", Wrap.ONE, r -> sg.problemDetail(this, r));
        on("api/msg/reply", Wrap.ONE, r -> sg.reply(this, r));
        on("api/ydyAgent/agentAnswerData", Wrap.A, sg::agentAnswer);
        on("api/ydyAgent/agentRecommendList", Wrap.A, sg::recommend);
        on("api/YdySse/sendMsg", Wrap.RAW, sg::sse);
        on("greenRule", Wrap.RAW, r -> sg.rulePage());
        on("api/column/addIntegrationInfoByColumn", Wrap.A, r -> sg.columnPoints(this, r));
        // ---- account: passwords, phone, profile, third-party binding, account deletion ----
        on("api/baseUser/editPwd", Wrap.A, this::editPwd);
        on("api/baseUser/findBackPwd", Wrap.A, this::findBackPwd);
        on("api/baseUser/updateUserPhoneNo", Wrap.A, this::updatePhone);
        on("api/baseUser/updateByUserId", Wrap.A, this::updateProfile);
        on("api/common/uploadFile", Wrap.A, this::uploadFile);
        on("uploads/{name}", Wrap.RAW, r -> {
            byte[] b = uploads.get(r.str("name"));
            if (b == null) throw ApiError.fail("文件不存在");
            return new Raw(b, "image/jpeg");
        });
        on("api/baseUser/thirdLoginCheck", Wrap.A, this::thirdLoginCheck);
        on("api/baseUser/bindPhoneNo", Wrap.A, this::bindPhone);
        on("api/baseUser/isBindThirdApp", Wrap.A, this::thirdAppState);
        on("api/baseUser/bindThirdApp", Wrap.A, this::bindThirdApp);
        on("api/baseUser/unBindThirdApp", Wrap.A, this::unbindThirdApp);
        on("api/userLogout/getConditions", Wrap.A, this::signOutConditions);
        on("api/userLogout/save", Wrap.A, this::signOut);
        // oldest generation (activity/, fragment/: conf.Config ".../ebus/..." URLs with ?jsonStr=):
        // nearest station with its lines, near stations, line details and real time, collected lines by tag,
        // third-party users' profile, charter orders
        OldestGeneration oldest = new OldestGeneration(db);
        on("ebus/query/nearestStation", Wrap.ONE, oldest::nearestStation);
        on("ebus/query/nearStationsFiveAndTen", Wrap.ONE, oldest::nearStationsFiveAndTen);
        on("ebus/query/stations", Wrap.ONE, oldest::lineStations);
        on("ebus/query/realTime", Wrap.ONE, oldest::realTime);
        on("ebus/user/update", Wrap.ONE, oldest::userUpdate);
        on("ebus/user/logout", Wrap.ONE, oldest::userLogout);
        on("charbus/get_list.html", Wrap.RAW, oldest::charterOrders);
        on("ebus/favorite/save", Wrap.ONE, oldest::favoriteSave);
        on("ebus/favorite/routes", Wrap.ONE, oldest::favoriteRoutes);
        on("ebus/favorite/deleteFavRoute", Wrap.ONE, oldest::favoriteDelete);
        on("ebus/favorite/tags", Wrap.ONE, oldest::favoriteTags);
        // ===== custom bus (custbus): routes, trips, seats left, orders, cancel, refunds, ride codes =====
        CustomBus cb = new CustomBus(this, db);
        on("api/custom/list", Wrap.ONE, cb::list);
        on("api/custom/stationList", Wrap.ONE, cb::stationList);
        on("api/custom/route", Wrap.ONE, cb::routePath);
        on("api/custom/routeDate", Wrap.ONE, cb::routeDate);
        on("api/custom/order/createOrder", Wrap.ONE, cb::createOrder);
        on("api/custom/order/list", Wrap.ONE, cb::orderList);
        on("api/custom/order/orderCheck", Wrap.ONE, cb::orderCheck);
        on("api/custom/order/cancelOrder", Wrap.ONE, cb::cancelOrder);
        on("api/custom/order/returnTicket", Wrap.ONE, cb::returnTicket);
        on("api/custom/order/wxPay", Wrap.ONE, cb::wxPay);
        on("api/custom/order/aliPay", Wrap.ONE, cb::aliPay);
        on("api/custom/order/ticketList", Wrap.ONE, cb::ticketList);
        on("api/custom/order/getQRCodeContent", Wrap.ONE, cb::qrCode);
        on("api/custom/order/checkTicket", Wrap.ONE, cb::checkTicket);
        // ===== end custom bus =====
        // module/personalcenter etc (older Java login, settings, mine, messages): the login notice, the
        // home and company addresses with commute times, whether a city has the virtual card
        on("api/baseNotice/getNotice", Wrap.A, this::loginNotice);
        on("api/addressMana/getHomeAndCompanyAddress", Wrap.A, this::homeAndCompany);
        on("api/virtualCard/authority", Wrap.A, this::virtualCardAuthority);
        on("api/baseUser/smsLogin", Wrap.A, this::smsLogin);
        new ModulePersonal(this, db).register();
        // ===== end module/personalcenter etc =====
        // ===== module/bus (older custom-bus and regular-bus screens): reverse geocoding for the AMap stand-in =====
        on("amap/regeocode", Wrap.RAW, this::regeocode);
        on("ticketGuide/getTicketGuide/{cityCode}/{type}", Wrap.RAW, this::ticketGuide);
        new ModuleBus(this, db).register();
        // ===== end module/bus =====
        // ===== module/find etc (older find tab): news and banner, lost property, service
        // navigation, virtual bus card account history and entries (handlers in FindScreens) =====
        FindScreens find = new FindScreens(this, db);
        on("api/busnews/small", Wrap.A, find::newsPage);
        on("api/busnews/big", Wrap.A, find::newsBanner);
        on("api/busnews/getLostProperty", Wrap.A, find::lostProperty);
        on("pages/news/{id}", Wrap.RAW, find::noticePage);
        on("pages/lost/{id}", Wrap.RAW, find::noticePage);
        on("api/baseDriversSchool/getDriverSchoolList", Wrap.A, find::drivingSchools);
        on("api/baseNavigationInfo/selectList", Wrap.A, find::navigation);
        on("api/virtualCard/account/history", Wrap.A, find::cardHistory);
        on("api/virtualCard/account/accoutDetail", Wrap.A, find::cardEntry);
        on("ebus-custom/api/virtualCard/account/recharge", Wrap.RAW, find::cardRecharge);
        new HomeScreens(this, db).register(); // older home screens, voice search: lines and stops by keyword
        new FindTours(this, db).register(); // tours: list, detail, travellers, orders (unpaid), wallet balance
        new VirtualCardCode(this, db).register(); // older "my bus card": the virtual card, its balance from its account, a ride code
        // ===== end module/find etc =====
        new ModuleMine(this, db).register(); // module/mine, module/evaluate: ride records, evaluations, collections, help centre, problem feedback
    }

    // ---- module/personalcenter etc ------------------------------------------------------------

    /** The newest platform notice (msgType 1) of the city asked for, or of any city. */
    private Object loginNotice(Req r) {
        List<JsonObject> rows = visible(null, r.str("cityCode", ""));
        for (JsonObject m : rows) if (i(m, "msgType") == 1) return obj("title", s(m, "title"), "content", s(m, "content"), "createTime", s(m, "createTime"));
        throw ApiError.fail("暂无公告");
    }

    /** The user's home (type 1) and company (type 2) commute addresses in a city, with the user's commute times. */
    private Object homeAndCompany(Req r) {
        // the older screens send the user as "userid"
        JsonObject u = r.header("accessToken") != null || r.str("userId") != null ? user(r, true) : db.find("users", "userId", r.str("userid", ""));
        if (u == null) throw ApiError.fail("用户不存在");
        String uid = s(u, "userId"), city = r.str("citycode", r.str("cityCode", ""));
        JsonObject home = null, firm = null;
        for (JsonObject a : db.where("commuteAddresses", a -> uid.equals(s(a, "userId")) && (city.isEmpty() || city.equals(s(a, "cityCode"))))) {
            if (i(a, "type") == 1) home = a;
            if (i(a, "type") == 2) firm = a;
        }
        return obj("homeName", home == null ? "" : s(home, "locationName"),
                "homeLatitude", home == null ? "" : String.valueOf(d(home, "latitude")),
                "homeLongitude", home == null ? "" : String.valueOf(d(home, "longitude")),
                "firmName", firm == null ? "" : s(firm, "locationName"),
                "firmLatitude", firm == null ? "" : String.valueOf(d(firm, "latitude")),
                "firmLongitude", firm == null ? "" : String.valueOf(d(firm, "longitude")),
                "upTime", s(u, "upTime") == null ? "" : s(u, "upTime"),
                "downTime", s(u, "downTime") == null ? "" : s(u, "downTime"));
    }

    /** SMS login: the code logs the phone in, opening an account (without password) for a new phone. */
    private Object smsLogin(Req r) {
        String phone = r.need("phoneNo"), code = r.need("verifyCode");
        if (!phone.matches("1\\d{10}")) throw ApiError.fail("手机号格式不正确");
        db.useSms(phone, code);
        JsonObject u = db.find("users", "phoneNo", phone);
        if (u == null) {
            String id = db.nextId();
            u = obj("userId", id, "phoneNo", phone, "userName", "用户" + phone.substring(7), "nickName", "用户" + phone.substring(7),
                    "cityCode", r.str("cityCode", "130400"), "sex", "", "birthday", "", "headImg", "", "createTime", Store.now(),
                    "accountNo", "62000000" + id, "walletId", "W" + id, "totalBalance", "0.00", "thirdCodes", new JsonArray());
            db.insert("users", u);
        }
        u.addProperty("lastLoginTime", Store.now());
        String pwd = s(u, "passwordMd5");
        return obj("user", userBean(u, db.openSession(s(u, "userId"))), "isPassword", pwd != null && !pwd.isEmpty());
    }

    /** A city offers the virtual card when it is open and cards of it are issued. */
    private Object virtualCardAuthority(Req r) {
        String city = r.str("cityCode", "");
        JsonObject c = db.find("cities", "cityCode", city);
        return c != null && i(c, "is_enable") == 1 && !db.where("cards", k -> city.equals(s(k, "cityCode"))).isEmpty();
    }

    // ---- module/bus -----------------------------------------------------------------------------

    /** The place or bus stop nearest "lng,lat" (within "radius" metres, else the nearest at all) as an address. */
    private Object regeocode(Req r) {
        String[] ll = r.str("location", "").split(",");
        if (ll.length < 2) throw ApiError.fail("location 应为 经度,纬度");
        double lng = Double.parseDouble(ll[0].trim()), lat = Double.parseDouble(ll[1].trim());
        JsonObject best = null;
        double bestM = Double.MAX_VALUE;
        boolean bestIsStop = false;
        for (String table : new String[]{"places", "stops"}) {
            for (JsonObject p : db.table(table)) {
                double m = metres(lat, lng, d(p, "lat"), d(p, "lng"));
                if (m < bestM) { bestM = m; best = p; bestIsStop = table.equals("stops"); }
            }
        }
        JsonObject o = obj("status", "1");
        if (best == null) { o.add("regeocode", JsonNull.INSTANCE); return o; }
        JsonObject city = db.find("cities", "cityCode", s(best, "cityCode"));
        String cityName = city == null ? "" : s(city, "cityName");
        String name = s(best, "name") + (bestIsStop ? "(公交站)" : "");
        o.add("regeocode", obj("formatted_address", cityName + name, "township", "", "building", name,
                "neighborhood", "", "district", cityName, "distance", Math.round(bestM)));
        return o;
    }

    /**
     * A city's custom-bus notes of one type (1 purchase notes, 2 refund notes), in the older
     * screens' envelope {stateCode, message, data}; a city without notes of that type gets data null.
     */
    private Object ticketGuide(Req r) {
        String city = r.str("cityCode", ""), type = r.str("type", "");
        JsonObject o = obj("stateCode", 200, "message", "success");
        for (JsonObject g : db.table("ticketGuides")) {
            if (city.equals(s(g, "cityCode")) && type.equals(s(g, "type"))) {
                o.add("data", obj("cityCode", city, "type", type, "content", s(g, "content")));
                return o;
            }
        }
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double rad = Math.PI / 180, dLat = (lat2 - lat1) * rad, dLng = (lng2 - lng1) * rad;
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1 * rad) * Math.cos(lat2 * rad) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    // ---- account ----------------------------------------------------------------------------

    /** Uploaded files by name (head images), served back under uploads/{name}. */
    final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();

    private Object editPwd(Req r) {
        JsonObject u = user(r, true);
        String old = r.need("oldPwd"), pwd = r.need("password");
        if (!old.equalsIgnoreCase(s(u, "passwordMd5"))) throw ApiError.fail("原密码错误");
        u.addProperty("passwordMd5", pwd.toLowerCase());
        return true;
    }

    private Object findBackPwd(Req r) {
        String phone = r.need("phoneNo"), pwd = r.need("password"), code = r.need("verifyCode");
        JsonObject u = db.find("users", "phoneNo", phone);
        if (u == null) throw ApiError.fail("手机号码未注册");
        db.useSms(phone, code);
        u.addProperty("passwordMd5", pwd.toLowerCase());
        // a new password ends the account's sessions
        db.sessions.values().removeIf(id -> id.equals(s(u, "userId")));
        return true;
    }

    private Object updatePhone(Req r) {
        JsonObject u = user(r, true);
        String phone = r.need("phoneNo"), code = r.need("verifyCode");
        if (!phone.matches("1\\d{10}")) throw ApiError.fail("手机号格式不正确");
        if (db.find("users", "phoneNo", phone) != null) throw ApiError.fail("该手机号已注册");
        db.useSms(phone, code);
        u.addProperty("phoneNo", phone);
        return userBean(u, r.header("accessToken"));
    }

    private Object updateProfile(Req r) {
        JsonObject u = user(r, true);
        for (String f : new String[]{"userName", "nickName", "sex", "birthday", "sign", "cityName", "backURL"}) {
            if (r.str(f) != null) u.addProperty(f, r.str(f));
        }
        if (r.str("iconURL") != null) u.addProperty("headImg", r.str("iconURL"));
        return userBean(u, r.header("accessToken"));
    }

    private Object uploadFile(Req r) {
        if (r.files.isEmpty()) throw new ApiError(ApiError.BAD_PARAM, "缺少参数: file");
        byte[] b = r.files.values().iterator().next();
        String name = "u" + db.nextId() + ".jpg";
        uploads.put(name, b);
        return r.abs("uploads/" + name);
    }

    private JsonObject thirdUser(String type, String openid) {
        String code = type + ":" + openid;
        return db.where("users", x -> x.has("thirdCodes") && x.getAsJsonArray("thirdCodes").toString().contains("\"" + code + "\""))
                .stream().findFirst().orElse(null);
    }

    /** The account bound to a WeChat (1) / QQ (2) openid, or null when none is. */
    private Object thirdLoginCheck(Req r) {
        JsonObject u = thirdUser(r.need("type"), r.need("userCode"));
        return u == null ? null : userBean(u, null);
    }

    /** Binds an openid to a phone (registering the phone if new) after its SMS code; logs in. */
    private Object bindPhone(Req r) {
        String phone = r.need("phoneNo"), code = r.need("verifyCode"), type = r.need("type"), openid = r.need("userCode");
        if (thirdUser(type, openid) != null) throw ApiError.fail("该账号已绑定手机号");
        db.useSms(phone, code);
        JsonObject u = db.find("users", "phoneNo", phone);
        if (u == null) {
            String id = db.nextId();
            u = db.insert("users", obj("userId", id, "phoneNo", phone, "passwordMd5", "", "userName", "用户" + phone.substring(7),
                    "nickName", "用户" + phone.substring(7), "cityCode", r.str("cityCode", "130400"), "sex", "", "birthday", "",
                    "headImg", r.str("iconURL", ""), "createTime", Store.now(), "accountNo", "62000000" + id, "walletId", "W" + id,
                    "totalBalance", "0.00", "thirdCodes", new JsonArray()));
        }
        if (!u.has("thirdCodes")) u.add("thirdCodes", new JsonArray());
        u.getAsJsonArray("thirdCodes").add(type + ":" + openid);
        return userBean(u, db.openSession(s(u, "userId")));
    }

    private Object thirdAppState(Req r) {
        JsonObject u = user(r, true);
        String codes = u.has("thirdCodes") ? u.getAsJsonArray("thirdCodes").toString() : "[]";
        String wx = "";
        for (var e : u.has("thirdCodes") ? u.getAsJsonArray("thirdCodes") : new JsonArray()) {
            if (e.getAsString().startsWith("1:")) wx = e.getAsString().substring(2);
        }
        return obj("wechat", codes.contains("\"1:"), "qq", codes.contains("\"2:"), "apple", false, "wechatOpenId", wx,
                "1", codes.contains("\"1:"), "2", codes.contains("\"2:"));   // the older settings screen reads them by app type
    }

    private Object bindThirdApp(Req r) {
        JsonObject u = user(r, true);
        String type = r.need("appType"), openid = r.need("appId");
        if (thirdUser(type, openid) != null) throw ApiError.fail("该账号已绑定其他手机号");
        if (!u.has("thirdCodes")) u.add("thirdCodes", new JsonArray());
        u.getAsJsonArray("thirdCodes").add(type + ":" + openid);
        return true;
    }

    private Object unbindThirdApp(Req r) {
        JsonObject u = user(r, true);
        String type = r.need("appType");
        JsonArray kept = new JsonArray();
        if (u.has("thirdCodes")) for (var e : u.getAsJsonArray("thirdCodes")) if (!e.getAsString().startsWith(type + ":")) kept.add(e);
        u.add("thirdCodes", kept);
        return true;
    }

    /** What stands in the way of deleting the account: balance, open shop orders, open custom-bus orders. */
    private Object signOutConditions(Req r) {
        JsonObject u = user(r, true);
        String uid = s(u, "userId");
        double balance = u.has("totalBalance") ? Double.parseDouble(s(u, "totalBalance")) : 0;
        boolean shopOpen = db.table("shopOrders").stream().anyMatch(o -> uid.equals(s(o, "userId")) && !"finished".equals(s(o, "state")));
        boolean busOpen = db.table("customOrders").stream().anyMatch(o -> uid.equals(s(o, "userId")) && !"finished".equals(s(o, "state")));
        return obj("balanceZero", balance == 0, "shoppingOrder", !shopOpen, "customOrder", !busOpen, "cardNo", s(u, "accountNo"));
    }

    /** Deletes the account once the conditions hold; its sessions end. */
    private Object signOut(Req r) {
        JsonObject u = user(r, true);
        JsonObject c = (JsonObject) signOutConditions(r);
        if (!c.get("balanceZero").getAsBoolean() || !c.get("shoppingOrder").getAsBoolean() || !c.get("customOrder").getAsBoolean())
            throw ApiError.fail("暂不满足注销条件");
        String uid = s(u, "userId");
        db.table("users").remove(u);
        db.sessions.values().removeIf(id -> id.equals(uid));
        // the app reads the answer's model as non-null (ApiResponse<Any>): the deleted account's id
        return obj("userId", uid);
    }

    /** Registers a handler for every path that ends in key; "{x}" segments match any segment. */
    public void on(String key, Wrap wrap, Handler h) {
        routes.add(new Route(key.split("/"), wrap, h));
    }

    Result handle(Req r) {
        String[] p = r.path.replaceAll("^/|/$", "").split("/");
        Route best = null;
        Map<String, String> bestVars = null;
        for (Route rt : routes) {
            if (rt.segs.length > p.length || (best != null && rt.segs.length <= best.segs.length)) continue;
            Map<String, String> vars = new LinkedHashMap<>();
            boolean ok = true;
            for (int k = 0; k < rt.segs.length && ok; k++) {
                String want = rt.segs[k], got = p[p.length - rt.segs.length + k];
                if (want.startsWith("{")) vars.put(want.substring(1, want.length() - 1), got);
                else ok = want.equals(got);
            }
            if (ok) { best = rt; bestVars = vars; }
        }
        Result res = new Result();
        if (best == null) {
            res.status = 404;
            res.note = "no route";
            res.json = envelope(Wrap.A, false, 404, "接口不存在: " + r.path, null);
            return res;
        }
        r.pathParams.putAll(bestVars);
        try {
            Object data = best.h.handle(r);
            if (data instanceof Raw raw) {
                res.raw = raw.bytes();
                res.contentType = raw.contentType();
            } else {
                // the older screens' own backend (at the root, "/api/...") answers success as resultCode 1001
                int ok = best.wrap == Wrap.A && r.path.matches("/+api/.*") ? 1001 : 200;
                res.json = best.wrap == Wrap.RAW ? Store.GSON.toJsonTree(data) : envelope(best.wrap, true, ok, "操作成功", data);
            }
        } catch (ApiError e) {
            res.note = e.code + " " + e.getMessage();
            res.json = envelope(best.wrap == Wrap.RAW ? Wrap.A : best.wrap, false, e.code, e.getMessage(), null);
        }
        return res;
    }

    static JsonObject envelope(Wrap w, boolean ok, int code, String msg, Object data) {
        JsonElement d = data == null ? JsonNull.INSTANCE : Store.GSON.toJsonTree(data);
        if (w == Wrap.ONE) {
            JsonObject o = obj("code", code, "status", code, "msg", msg, "success", ok);
            o.add("data", d);
            if (code == ApiError.TOKEN_EXPIRED) { o.addProperty("resultCode", code); o.addProperty("errMsg", msg); }
            return o;
        }
        JsonObject o = obj("resultCode", code, "resultMsg", msg, "errMsg", ok ? "" : msg, "success", ok);
        o.add("model", d);
        return o;
    }

    // ---- users ------------------------------------------------------------------------------

    /**
     * The calling user: by the accessToken header when one is sent (an unknown token is the
     * app's 9999 "token expired"), otherwise by the userId field.
     */
    JsonObject user(Req r, boolean required) {
        String token = r.header("accessToken");
        if (token != null) {
            String id = db.sessions.get(token);
            if (id == null) throw new ApiError(ApiError.TOKEN_EXPIRED, "登录已过期，请重新登录");
            return db.find("users", "userId", id);
        }
        String id = r.str("userId");
        if (id == null || id.isEmpty()) id = r.str("user_id");   // the zgj-web-api card/shop bodies name it user_id
        JsonObject u = id == null || id.isEmpty() ? null : db.find("users", "userId", id);
        if (u == null && required) {
            if (id == null || id.isEmpty()) throw new ApiError(ApiError.BAD_PARAM, "请先登录");
            throw ApiError.fail("用户不存在");
        }
        return u;
    }

    private static JsonObject userBean(JsonObject u, String token) {
        return obj("userId", s(u, "userId"), "phoneNo", s(u, "phoneNo"), "userName", s(u, "userName"),
                "nickName", s(u, "nickName"), "headImg", s(u, "headImg"), "iconURL", s(u, "headImg"), "sex", s(u, "sex"), "birthday", s(u, "birthday"),
                "cityCode", s(u, "cityCode"), "createTime", s(u, "createTime"), "accessToken", token,
                "cityName", s(u, "cityName"), "backURL", s(u, "backURL"), "sign", s(u, "sign"));
    }

    private Object sendSms(Req r) {
        String phone = r.need("phoneNo"), type = r.need("type"), sign = r.need("sign");
        if (!phone.matches("1\\d{10}")) throw ApiError.fail("手机号格式不正确");
        // the app signs md5("phoneNo=..&type=..&key=yyyyMMddHH") with its clock's hour
        boolean signed = false;
        for (int h = -1; h <= 1 && !signed; h++) {
            String hour = LocalDateTime.now().plusHours(h).format(DateTimeFormatter.ofPattern("yyyyMMddHH"));
            signed = Store.md5("phoneNo=" + phone + "&type=" + type + "&key=" + hour).equalsIgnoreCase(sign);
        }
        if (!signed) throw ApiError.fail("签名校验失败");
        boolean known = db.find("users", "phoneNo", phone) != null;
        // 1 logs in, or (the older screens send 1 for every code) registers or finds a password: checked where the code is used
        // 2 serves both finding a password (registered phone) and changing to a new phone, 4 binding
        // either: those are checked where the code is used
        if (type.equals("3") && known) throw ApiError.fail("该手机号已注册");
        db.sendSms(phone, type);
        // the app reads this answer as ApiResponse<UserBean> and its callbacks take the data as non-null
        return obj("phoneNo", phone);
    }

    private Object picCode(Req r) {
        String code = db.newCaptcha(r.str("phoneId", ""));
        String png = Base64.getEncoder().encodeToString(Images.captcha(code));
        // "obj": the same picture under the name the older login screen reads
        return obj("base64Str", png, "obj", png, "key", r.str("phoneId", ""));
    }

    private Object login(Req r) {
        int type = r.integer("type", -1);
        if (type < 0) r.need("type");
        JsonObject u;
        switch (type) {
            case 4 -> { // password, with the picture code as "key"
                String phone = r.need("phoneNo"), pwd = r.need("password"), key = r.need("key");
                db.checkCaptcha(r.str("phoneId", ""), key);
                u = db.find("users", "phoneNo", phone);
                if (u == null) throw ApiError.fail("手机号码未注册");
                if (!pwd.equalsIgnoreCase(s(u, "passwordMd5"))) throw ApiError.fail("密码错误");
                db.dropCaptcha(r.str("phoneId", ""));
            }
            case 0 -> { // SMS code
                String phone = r.need("phoneNo"), code = r.need("verifyCode");
                u = db.find("users", "phoneNo", phone);
                if (u == null) throw ApiError.fail("手机号码未注册");
                db.useSms(phone, code);
            }
            case 1, 2 -> { // WeChat / QQ openid bound to an account
                String code = type + ":" + r.need("userCode");
                u = db.where("users", x -> x.has("thirdCodes") && x.getAsJsonArray("thirdCodes").toString().contains("\"" + code + "\""))
                        .stream().findFirst().orElseThrow(() -> ApiError.fail("该账号未绑定手机号"));
            }
            default -> throw ApiError.fail("不支持的登录方式");
        }
        u.addProperty("lastLoginTime", Store.now());
        return userBean(u, db.openSession(s(u, "userId")));
    }

    private Object register(Req r) {
        String phone = r.need("phoneNo"), pwd = r.need("password"), code = r.need("verifyCode");
        if (!phone.matches("1\\d{10}")) throw ApiError.fail("手机号格式不正确");
        if (db.find("users", "phoneNo", phone) != null) throw ApiError.fail("该手机号已注册");
        db.useSms(phone, code);
        String id = db.nextId();
        JsonObject u = obj("userId", id, "phoneNo", phone, "passwordMd5", pwd.toLowerCase(), "userName", "用户" + phone.substring(7),
                "nickName", "用户" + phone.substring(7), "cityCode", r.str("cityCode", "130400"), "sex", "", "birthday", "", "headImg", "",
                "createTime", Store.now(), "accountNo", "62000000" + id, "walletId", "W" + id, "totalBalance", "0.00", "thirdCodes", new JsonArray());
        db.insert("users", u);
        return userBean(u, db.openSession(id));
    }

    private Object sanlianToken(Req r) {
        for (String f : new String[]{"appId", "nonce", "timeStamp", "signature"}) r.need(f);
        JsonObject data = r.obj("data");
        if (s(data, "merchantCode") == null) throw new ApiError(ApiError.BAD_PARAM, "缺少参数: data.merchantCode");
        String user = s(data, "username") == null ? "" : s(data, "username");
        if (!user.isEmpty() && db.find("users", "userId", user) == null) throw ApiError.fail("用户不存在");
        String token = db.newToken();
        db.sanlianTokens.put(token, user);
        return token;
    }

    /**
     * The user's wallet account: state 2 while a refund of the wallet is under way (else 1), open ten years from
     * the account's creation, unPayAmount the wallet's orders still unpaid.
     */
    private Object accountInfo(Req r) {
        String id = s(r.obj("data"), "userId");
        if (id == null || id.isEmpty()) throw new ApiError(ApiError.BAD_PARAM, "缺少参数: data.userId");
        JsonObject u = db.find("users", "userId", id);
        if (u == null) throw ApiError.fail("账户不存在");
        String wid = s(u, "walletId");
        boolean refunding = !db.where("walletRefunds", x -> wid.equals(s(x, "walletId")) && "0".equals(s(x, "refundState"))).isEmpty();
        double unpaid = db.where("walletOrders", o -> wid.equals(s(o, "walletId")) && "0".equals(s(o, "state"))).stream().mapToDouble(o -> d(o, "amount")).sum();
        String expires = LocalDateTime.parse(s(u, "createTime"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).plusYears(10)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        return obj("accountNo", s(u, "accountNo"), "accountState", refunding ? "2" : "1", "accountType", "1", "accountExpireTime", expires,
                "birthdate", s(u, "birthday"), "gender", s(u, "sex"), "mobilePhone", s(u, "phoneNo"), "nickName", s(u, "nickName"),
                "pointlifeUserId", id, "unPayAmount", String.format("%.2f", unpaid), "userAvatar", s(u, "headImg"), "userState", "1", "walletId", wid);
    }

    private Object walletInfo(Req r) {
        JsonObject u = db.find("users", "walletId", r.need("walletId"));
        if (u == null) throw ApiError.fail("钱包不存在");
        String bal = s(u, "totalBalance");
        return obj("walletId", s(u, "walletId"), "totalBalance", bal, "availableTotalBalance", bal, "paidBalance", bal,
                "availablePaidBalance", bal, "freeBalance", "0.00", "availableFreeBalance", "0.00", "freezeFreeBalance", "0.00",
                "freezePaidBalance", "0.00", "totalFreeze", "0.00", "merchantCode", "1304", "updateTime", Store.now(),
                "lastConsumptionAmount", s(u, "lastConsumptionAmount"), "lastConsumptionTime", s(u, "lastConsumptionTime"),
                "lastRechargeTime", s(u, "lastRechargeTime"), "certMac", null);
    }

    // ---- app config, ads, cities -----------------------------------------------------------

    private JsonObject latestVersion(String city) {
        return db.where("appVersions", v -> s(v, "cityCode").isEmpty() || s(v, "cityCode").equals(city)).stream()
                .max((a, b) -> compareVersions(s(a, "versionId"), s(b, "versionId"))).orElse(null);
    }

    private Object appUpdate(Req r) {
        String city = r.str("cityCode", ""), mine = r.str("versionId");
        JsonObject latest = latestVersion(city);
        if (latest == null) return null;
        JsonObject o = latest.deepCopy();
        o.addProperty("cityCode", city);
        o.addProperty("Isneedupdate", mine != null && compareVersions(s(latest, "versionId"), mine) > 0);
        return o;
    }

    /** The older screens' update check: the latest version of the city and whether the sender's is older. */
    private Object needUpdate(Req r) {
        JsonObject latest = latestVersion(r.str("citycode", ""));
        if (latest == null) return null;
        String mine = r.str("versionid", "");
        return Store.obj("isneedupdate", compareVersions(s(latest, "versionId"), mine) > 0,
                "forcetoupdate", latest.get("forceToUpdate").getAsBoolean(), "versionid", s(latest, "versionId"),
                "contentdescList", latest.get("contentdescList"));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int p = k < x.length && !x[k].isEmpty() ? Integer.parseInt(x[k]) : 0, q = k < y.length && !y[k].isEmpty() ? Integer.parseInt(y[k]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** The city's ads of one slot (switched off ones too), in their order. */
    private List<JsonObject> slotAds(String city, int slot) {
        List<JsonObject> ads = db.where("ads", a -> city.equals(s(a, "city_code")) && i(a, "location") == slot);
        ads.sort(Comparator.comparingInt(a -> i(a, "the_sorting")));
        return ads;
    }

    private Object advert(Req r) {
        String city = r.need("cityCode");
        int type = r.integer("type", -1);
        if (type < 0) r.need("type");
        List<JsonObject> ads = slotAds(city, type);
        JsonArray info = new JsonArray();
        for (JsonObject a : ads) {
            if (!b(a, "switch")) continue;
            info.add(obj("id", (long) d(a, "id"), "ad_name", s(a, "ad_name"), "ad_location_key", String.valueOf(type),
                    "ad_location_name", s(a, "ad_location_name"), "ad_owner", "运营平台", "ad_stat", 1, "city_code", city,
                    "create_time", "2024-05-01 08:00:00", "create_user", "admin", "create_userid", "1", "link_url", link(r, s(a, "link_url")),
                    "ad_picture", r.abs(s(a, "ad_picture")), "sequence", i(a, "the_sorting"), "the_sorting", i(a, "the_sorting")));
        }
        JsonObject o = obj("switch", info.size() > 0, "type", ads.isEmpty() ? 1 : i(ads.get(0), "type"));
        o.add("info", info);
        return o;
    }

    /**
     * The older screens' ad kinds of a slot (AdTypeBean): the third-party ad units to load (none
     * are kept: the ad SDKs are stand-ins answering no ad) and the picture of the slot's first
     * switched-on ad of the city, if any.
     */
    private Object advertUnits(Req r) {
        List<JsonObject> on = slotAds(r.str("cityCode", ""), r.integer("type", -1)).stream().filter(a -> b(a, "switch")).toList();
        JsonObject o = obj("image", on.isEmpty() ? null : r.abs(s(on.get(0), "ad_picture")));
        o.add("advertisementId", new JsonArray());
        return o;
    }

    /** The older screens' own ads at a position (`index`) of the city (AdvSearchBean rows), switched-on ones in order. */
    private Object advertsAt(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject a : slotAds(r.str("cityCode", ""), r.integer("index", -1))) {
            if (!b(a, "switch")) continue;
            out.add(obj("id", String.valueOf((long) d(a, "id")), "adName", s(a, "ad_name"),
                    "adPicture", r.abs(s(a, "ad_picture")), "linkUrl", link(r, s(a, "link_url"))));
        }
        return out;
    }

    private Object advertReport(Req r) {
        JsonObject ad = db.find("ads", "id", r.need("adId"));
        if (ad == null) throw ApiError.fail("广告不存在");
        String type = r.need("type");
        if (!type.equals("exposure") && !type.equals("click")) throw new ApiError(ApiError.BAD_PARAM, "参数格式错误: type");
        ad.addProperty(type, i(ad, type) + 1);
        return obj("adId", s(ad, "id"), "exposure", i(ad, "exposure"), "click", i(ad, "click"));
    }

    /** "link|h5/x.html" -> "link|http://<this server>/h5/x.html"; "route|..", "product|.." stay as they are. */
    private static String link(Req r, String v) {
        if (v == null || v.isEmpty()) return v;
        if (v.startsWith("link|")) return "link|" + r.abs(v.substring(5));
        return v.contains("|") ? v : r.abs(v);
    }

    /** An open city by its code, or by the city part of a district code (130402 -> 130400). */
    private JsonObject openCity(String code) {
        if (code == null || code.length() < 4) return null;
        for (JsonObject c : db.table("cities")) {
            String cc = s(c, "cityCode");
            if (i(c, "is_enable") == 1 && (cc.equals(code) || cc.equals(code.substring(0, 4) + "00"))) return c.deepCopy();
        }
        return null;
    }

    private Object cityList(Req r) {
        String key = r.str("key", "").toLowerCase();
        JsonArray out = new JsonArray();
        for (JsonObject c : db.table("cities")) {
            if (i(c, "is_enable") != 1) continue;
            if (key.isEmpty() || s(c, "cityName").contains(key) || s(c, "pinyin").startsWith(key) || s(c, "initial").equalsIgnoreCase(key)) out.add(c.deepCopy());
        }
        return out;
    }

    /** ySwitchs: the city to switch to (the located one, or the default when none); nSwitchs: the one kept. */
    private Object citySwitch(Req r) {
        String fresh = r.str("newCityCode", ""), old = r.str("oldCityCode", "");
        JsonObject y = fresh.isEmpty() ? db.table("cities").stream().filter(c -> i(c, "is_enable") == 1).findFirst().map(JsonObject::deepCopy).orElse(null) : openCity(fresh);
        JsonObject n = openCity(old);
        boolean differ = y != null && n != null && !s(y, "cityCode").equals(s(n, "cityCode"));
        JsonObject o = obj("type", differ ? 1 : 0);
        o.add("ySwitchs", y == null ? JsonNull.INSTANCE : y);
        o.add("nSwitchs", n == null ? JsonNull.INSTANCE : n);
        return o;
    }

    private Object theme(Req r) {
        JsonObject t = db.find("themes", "city_code", r.str("city_code", ""));
        // no package for the city: an entry without package or times (the app reads the entry as non-null)
        JsonObject o = t == null ? obj("city_code", r.str("city_code", "")) : t.deepCopy();
        // a package on this server: its address, and the MD5 of the bytes served there (the app keeps a matching download)
        String pkg = s(o, "theme_package_android");
        if (pkg != null && pkg.startsWith("files/")) {
            o.addProperty("theme_package_android", r.abs(pkg));
            try {
                byte[] d = java.security.MessageDigest.getInstance("MD5").digest(Images.solid(pkg.substring(6)));
                o.addProperty("android_file_md5", String.format("%032x", new java.math.BigInteger(1, d)));
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
        o.addProperty("current_time", Store.now());
        return o;
    }

    private Object lineFilterList(Req r) {
        String city = r.str("cityCode", "");
        JsonArray out = new JsonArray();
        for (JsonObject l : db.table("lines")) {
            if (!city.isEmpty() && !city.equals(s(l, "cityCode"))) continue;
            for (int dir = 0; dir < 2; dir++) out.add(obj("direction", dir, "gdLineCode", s(l, "routeName"), "lineCode", s(l, "routeId")));
        }
        return out;
    }

    private Object userEvent(Req r) {
        r.integer("eventType", 0);
        JsonObject e = obj("eventType", r.need("eventType"), "cityCode", r.str("cityCode", ""), "userId", r.str("userId", ""),
                "deviceName", r.str("deviceName", ""), "deviceType", r.str("deviceType", ""), "deviceVersion", r.str("deviceVersion", ""),
                "remark", r.str("remark", ""), "time", Store.now());
        db.insert("userEvents", e);
        return true;
    }

    // ---- columns, stations, collections ----------------------------------------------------

    private Object columns(Req r) {
        String city = r.str("city_code", ""), loc = r.need("column_location");
        List<JsonObject> rows = db.where("columns", c -> city.equals(s(c, "city_code")) && loc.equals(s(c, "column_location")) && "1".equals(s(c, "is_enable")));
        rows.sort(Comparator.comparingInt(c -> Integer.parseInt(s(c, "column_sort"))));
        JsonObject cityRow = db.find("cities", "cityCode", city);
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject c : rows) {
            JsonObject o = c.deepCopy();
            o.addProperty("file_url", r.abs(s(c, "file_url")));
            o.addProperty("appoint_param", link(r, s(c, "appoint_param")));
            o.addProperty("city_name", s(cityRow, "cityName"));
            o.addProperty("create_user", "admin");
            for (String f : new String[]{"merchant_name", "merchant_id"}) if (!o.has(f)) o.add(f, JsonNull.INSTANCE);
            groups.computeIfAbsent(s(c, "column_type"), k -> new JsonArray()).add(o);
        }
        JsonArray out = new JsonArray();
        groups.forEach((type, list) -> {
            JsonObject g = obj("column_type", type);
            g.add("column_list", list);
            out.add(g);
        });
        return out;
    }

    private Object nearStations(Req r) {
        double lat = Double.parseDouble(r.need("latitude")), lng = Double.parseDouble(r.need("longitude"));
        String city = r.str("cityCode", ""), reverse = r.str("reverseStationId", "");
        double radius = d(db.config, "nearbyRadiusMeters");
        List<JsonObject> found = db.where("platforms", p -> p.getAsJsonArray("routes").size() > 0
                && (city.isEmpty() || city.equals(s(p, "cityCode"))) && Store.meters(lat, lng, d(p, "lat"), d(p, "lng")) <= radius);
        found.sort(Comparator.comparingDouble(p -> Store.meters(lat, lng, d(p, "lat"), d(p, "lng"))));
        if (found.size() > i(db.config, "nearbyLimit")) found = new ArrayList<>(found.subList(0, i(db.config, "nearbyLimit")));
        if (!reverse.isEmpty()) { // "换向": the requested platform becomes the head station
            JsonObject head = db.platform(reverse);
            if (head == null) throw ApiError.fail("站点不存在");
            found.remove(head);
            found.add(0, head);
        }
        JsonArray out = new JsonArray();
        for (JsonObject p : found) out.add(stationBean(p, lat, lng));
        return out;
    }

    /** A platform as the app's StationsBean, with the arrivals of every line that stops there. */
    JsonObject stationBean(JsonObject p, double lat, double lng) {
        JsonObject o = obj("id", i(p, "id"), "stationId", s(p, "stationId"), "name", s(p, "name"), "cityCode", s(p, "cityCode"),
                "longitude", d(p, "lng"), "latitude", d(p, "lat"), "longitudeIn", d(p, "lng"), "latitudeIn", d(p, "lat"),
                "longitudeOut", d(p, "lng"), "latitudeOut", d(p, "lat"), "stationFlag", 0, "stationStatus", 1,
                "distance", (double) Math.round(Store.meters(lat, lng, d(p, "lat"), d(p, "lng"))), "similarNum", 0, "special", 0);
        JsonArray routes = new JsonArray(), names = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("routes")) {
            JsonObject ref = e.getAsJsonObject();
            JsonObject line = db.find("lines", "routeId", s(ref, "routeId"));
            int dir = i(ref, "direction"), no = i(ref, "stationNo");
            List<JsonObject> path = db.path(s(line, "routeId"), dir);
            JsonObject rl = obj("routeId", s(line, "routeId"), "routeName", s(line, "routeName"), "direction", dir, "stationNo", no,
                    "title", "开往 " + s(db.platform(s(path.get(path.size() - 1), "stationId")), "name"), "special", 0);
            if (no == path.size()) rl.addProperty("statusName", "终点站");
            else for (Map.Entry<String, JsonElement> a : db.arrival(s(line, "routeId"), dir, no).entrySet()) if (!a.getKey().equals("plate")) rl.add(a.getKey(), a.getValue());
            routes.add(rl);
            names.add(s(line, "routeName"));
            if (!o.has("stationNo")) { o.addProperty("stationNo", no); o.addProperty("direction", dir); }
        }
        o.add("routeList", routes);
        o.add("routeNameList", names);
        o.add("routes", JsonNull.INSTANCE);
        String sid = s(p, "stationId");
        JsonObject other = db.platform(sid.substring(0, sid.length() - 1) + (sid.endsWith("0") ? "1" : "0"));
        if (other != null && other.getAsJsonArray("routes").size() > 0) {
            JsonObject rev = obj("id", i(other, "id"), "stationId", s(other, "stationId"), "name", s(other, "name"), "cityCode", s(other, "cityCode"),
                    "latitude", d(other, "lat"), "longitude", d(other, "lng"), "latitudeIn", d(other, "lat"), "longitudeIn", d(other, "lng"),
                    "latitudeOut", d(other, "lat"), "longitudeOut", d(other, "lng"), "distance", (double) Math.round(Store.meters(lat, lng, d(other, "lat"), d(other, "lng"))),
                    "similarNum", 0, "stationFlag", 0, "stationNo", i(other.getAsJsonArray("routes").get(0).getAsJsonObject(), "stationNo"), "stationStatus", 1);
            o.add("reverseStation", rev);
        } else {
            o.add("reverseStation", JsonNull.INSTANCE);
        }
        return o;
    }

    private Object collections(Req r) {
        JsonObject u = user(r, true);
        String city = r.str("cityCode", "");
        JsonArray out = new JsonArray();
        for (JsonObject c : db.where("collections", c -> s(u, "userId").equals(s(c, "userId")) && (city.isEmpty() || city.equals(s(c, "cityCode"))))) {
            JsonObject o = c.deepCopy();
            List<JsonObject> path = db.path(s(c, "routeId"), i(c, "direction"));
            if (i(c, "stationNo") == path.size()) o.addProperty("statusName", "终点站");
            else for (Map.Entry<String, JsonElement> a : db.arrival(s(c, "routeId"), i(c, "direction"), i(c, "stationNo")).entrySet()) if (!a.getKey().equals("plate")) o.add(a.getKey(), a.getValue());
            o.addProperty("showIcon", Store.b(c, "busRemind")); // the bell on a collected stop whose arrival reminder is on
            out.add(o);
        }
        return out;
    }

    private Object collectionAdd(Req r) {
        JsonObject u = user(r, true);
        JsonObject line = db.find("lines", "routeId", r.need("routeId"));
        if (line == null) throw ApiError.fail("线路不存在");
        int dir = r.integer("direction", 0), no = r.integer("stationNo", -1);
        if (no < 0) r.need("stationNo");
        List<JsonObject> path = db.path(s(line, "routeId"), dir);
        if (no < 1 || no > path.size()) throw ApiError.fail("站点不存在");
        String uid = s(u, "userId");
        // the bell sends this with the reminder switch, which may have collected the stop already: it stays collected
        if (!db.where("collections", c -> uid.equals(s(c, "userId")) && s(line, "routeId").equals(s(c, "routeId"))
                && i(c, "direction") == dir && i(c, "stationNo") == no).isEmpty()) return true;
        String terminal = s(db.platform(s(path.get(path.size() - 1), "stationId")), "name");
        db.insert("collections", obj("id", db.nextId(), "userId", uid, "cityCode", r.str("cityCode", s(line, "cityCode")),
                "routeId", s(line, "routeId"), "routeName", s(line, "routeName"), "direction", dir, "stationNo", no,
                "stationName", s(db.platform(s(path.get(no - 1), "stationId")), "name"), "boundStation", r.str("boundStation", terminal),
                "createTime", Store.now(), "busRemind", false));
        return true;
    }

    private Object collectionCancel(Req r) {
        JsonObject c = db.find("collections", "id", r.need("id"));
        if (c == null) throw ApiError.fail("收藏不存在");
        JsonObject u = r.header("accessToken") != null ? user(r, true) : null;
        if (u != null && !s(u, "userId").equals(s(c, "userId"))) throw ApiError.fail("收藏不存在");
        db.table("collections").remove(c);
        return true;
    }

    private Object remindQuery(Req r) {
        JsonObject row = db.find("remindSettings", "userId", s(user(r, true), "userId"));
        return row == null ? null : row.deepCopy();
    }

    private Object remindSave(Req r) {
        String uid = s(user(r, true), "userId");
        JsonObject row = db.find("remindSettings", "userId", uid);
        if (row == null) row = db.insert("remindSettings", obj("id", Long.parseLong(db.nextId()), "userId", uid));
        row.addProperty("remindNo", r.integer("remindNo", 2));
        row.addProperty("remindDate", r.str("remindDate", ""));
        JsonElement times = r.json.get("timeList");
        row.add("timeList", times != null && times.isJsonArray() ? times : new JsonArray());
        for (String f : new String[]{"notify", "shake", "audio"}) row.addProperty(f, r.integer(f, 1));
        row.addProperty("cityCode", r.str("cityCode", ""));
        return true;
    }

    /**
     * type 1 turns on arrival reminders for a stop, type 2 turns them off. The app sends the collect request
     * alongside (either may come first): turning on a stop not collected yet collects it.
     */
    private Object remindSwitch(Req r) {
        String uid = s(user(r, true), "userId"), route = r.need("routeId");
        int no = r.integer("stationNo", -1), dir = r.integer("direction", -1), type = r.integer("type", -1);
        if (no < 0) r.need("stationNo");
        if (dir < 0) r.need("direction");
        if (type != 1 && type != 2) throw new ApiError(ApiError.BAD_PARAM, "参数格式错误: type");
        java.util.function.Predicate<JsonObject> stop = x -> uid.equals(s(x, "userId")) && route.equals(s(x, "routeId"))
                && i(x, "stationNo") == no && i(x, "direction") == dir;
        if (db.where("collections", stop).isEmpty()) {
            if (type == 2) return true;
            collectionAdd(r);
        }
        db.where("collections", stop).get(0).addProperty("busRemind", type == 1);
        return true;
    }

    // ---- messages ---------------------------------------------------------------------------

    /** Messages a user sees in a city: the city's broadcasts plus the ones addressed to the user. */
    private List<JsonObject> visible(JsonObject u, String city) {
        List<JsonObject> rows = db.where("messages", m -> (city.isEmpty() || city.equals(s(m, "cityCode")))
                && (s(m, "userId") == null || (u != null && s(u, "userId").equals(s(m, "userId")))));
        rows.sort(Comparator.comparing((JsonObject m) -> s(m, "createTime")).reversed());
        return rows;
    }

    private boolean read(JsonObject u, JsonObject m) {
        return u == null || !db.where("messageReads", x -> s(u, "userId").equals(s(x, "userId")) && s(m, "id").equals(s(x, "id"))).isEmpty();
    }

    private JsonObject messageBean(JsonObject m, JsonObject u) {
        return obj("id", (long) d(m, "id"), "msgType", i(m, "msgType"), "content", s(m, "content"), "createTime", s(m, "createTime"),
                "readState", read(u, m) ? 2 : 1, "tag_id", m.has("tag_id") ? i(m, "tag_id") : null,
                "tag_desciption", s(m, "tag_desciption"), "url", s(m, "url"));
    }

    private Object messages(Req r) {
        JsonObject u = user(r, false);
        String city = r.need("cityCode");
        int level = r.integer("level", -1);
        if (level < 0) r.need("level");
        JsonArray out = new JsonArray();
        for (JsonObject m : visible(u, city)) if (i(m, "level") == level) out.add(messageBean(m, u));
        return out;
    }

    private Object notices(Req r) {
        JsonObject u = user(r, false);
        JsonArray out = new JsonArray();
        for (JsonObject m : visible(null, r.need("cityCode"))) if (i(m, "msgType") == 1) out.add(messageBean(m, u));
        return out;
    }

    private Object unreadCount(Req r) {
        JsonObject u = user(r, true);
        return (int) visible(u, r.str("cityCode", "")).stream().filter(m -> !read(u, m)).count();
    }

    private Object readAll(Req r) {
        JsonObject u = user(r, true);
        for (JsonObject m : visible(u, "")) if (!read(u, m)) db.insert("messageReads", obj("userId", s(u, "userId"), "id", s(m, "id")));
        return true;
    }

    // ---- coupons' pay settings, coupon alerts ------------------------------------------------

    /** Takes back the user's "use coupons first" choice; false when there was nothing to take back. */
    private Object cancelPriorityUse(Req r) {
        JsonObject u = user(r, false);
        if (u == null) return false;
        JsonObject setting = db.find("paySettings", "userId", s(u, "userId"));
        if (setting == null || !b(setting, "priorityUse")) return false;
        setting.addProperty("priorityUse", false);
        return true;
    }

    /** The user's coupons still to use (unused, not expired) not yet announced, each announced once. */
    private Object couponAlerts(Req r) {
        JsonObject u = user(r, false);
        JsonArray out = new JsonArray();
        if (u == null) return out;
        String uid = s(u, "userId");
        for (JsonObject c : db.where("coupons", c -> uid.equals(s(c, "userId")) && i(c, "status") == 0 && s(c, "endTime").compareTo(Store.now()) >= 0)) {
            String id = s(c, "id");
            if (db.where("couponAlerts", a -> id.equals(s(a, "couponId"))).size() > 0) continue;
            db.insert("couponAlerts", obj("couponId", id, "userId", uid, "time", Store.now()));
            JsonObject config = obj("instructions", "满" + d(c, "minAmount") + "元可用", "frequency", "1",
                    "reduceAmount", String.valueOf(d(c, "amount")), "discount", "", "fullPrice", String.valueOf(d(c, "minAmount")), "mold", i(c, "mold"));
            JsonObject alert = obj("id", id, "userId", uid, "sendId", id, "sendCouponName", s(c, "name"), "sendGetType", 1,
                    "isAlreadyAlert", 0, "createTime", s(c, "startTime"), "sendNumEveryBody", 1);
            alert.add("couponConfigMsg", config);
            out.add(alert);
        }
        return out;
    }

    // ===== cards: handlers ======================================================================

    /** The SanLian app key that app.sanlian.SortUtils signs with. */
    static final String SANLIAN_APP_KEY = "YOUR_APP_KEY";

    /**
     * Checks a SanLian request's signature: appId, appType, data (its JSON), nonce, signType,
     * signVersion, timeStamp and url sorted by name, joined as name=value&..., "&key=" + app key,
     * MD5 in upper case. The data JSON is accepted as the app's Gson writes it with or without
     * HTML escaping.
     */
    Object signed(Req r, Handler h) {
        String sig = r.need("signature");
        JsonElement data = r.json.get("data");
        List<String> texts = new ArrayList<>();
        texts.add(new com.google.gson.Gson().toJson(data));
        texts.add(new com.google.gson.GsonBuilder().disableHtmlEscaping().create().toJson(data));
        for (String text : texts) {
            java.util.TreeMap<String, String> f = new java.util.TreeMap<>();
            f.put("appId", asSent(r, "appId"));
            f.put("appType", asSent(r, "appType"));
            f.put("data", text);
            f.put("nonce", asSent(r, "nonce"));
            f.put("signType", asSent(r, "signType"));
            f.put("signVersion", asSent(r, "signVersion"));
            f.put("timeStamp", asSent(r, "timeStamp"));
            f.put("url", asSent(r, "url"));
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> e : f.entrySet()) sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            sb.append("&key=").append(SANLIAN_APP_KEY);
            if (Store.md5(sb.toString()).equalsIgnoreCase(sig)) return h.handle(r);
        }
        throw new ApiError(ApiError.FAIL, "签名错误");
    }

    /** A top-level field exactly as the app sent it (Req.str turns "1.0" into "1"). */
    private static String asSent(Req r, String name) {
        JsonElement e = r.json.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String dataStr(Req r, String name) {
        String v = s(r.obj("data"), name);
        return v == null ? r.str(name) : v;
    }

    private JsonObject walletUser(Req r) {
        String id = dataStr(r, "userId");
        JsonObject u = id == null || id.isEmpty() ? null : db.find("users", "userId", id);
        if (u == null) {
            String w = dataStr(r, "walletId");
            u = w == null ? null : db.find("users", "walletId", w);
        }
        if (u == null) throw ApiError.fail("账户不存在");
        return u;
    }

    private Object rechargePackages(Req r) {
        return db.table("rechargePackages");
    }

    /** A recharge order of the wallet: kept unpaid until a payment notice (none comes here). */
    private Object walletPay(Req r) {
        JsonObject u = walletUser(r);
        String pkg = dataStr(r, "rechargePackageId");
        JsonObject p = pkg == null || pkg.isEmpty() ? null : db.find("rechargePackages", "packageId", pkg);
        int amount = p != null ? i(p, "rechargeAmount") : (int) Double.parseDouble(dataStr(r, "orderAmount") == null ? "0" : dataStr(r, "orderAmount"));
        if (amount <= 0) throw new ApiError(ApiError.BAD_PARAM, "充值金额错误");
        String orderNo = "R" + System.currentTimeMillis() + db.digits(3);
        boolean first = db.where("walletOrders", o -> s(u, "userId").equals(s(o, "userId"))).isEmpty();
        db.insert("walletOrders", obj("orderNo", orderNo, "userId", s(u, "userId"), "walletId", s(u, "walletId"), "amount", amount,
                "payType", dataStr(r, "payBusinessCode"), "state", "0", "createTime", Store.now()));
        String nonce = db.digits(10);
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        return obj("appId", "", "nonceStr", nonce, "packages", "Sign=WXPay", "timeStamp", ts, "paySign", Store.md5(orderNo + nonce + ts),
                "prepayId", orderNo, "partnerid", "", "orderStr", "out_trade_no=" + orderNo + "&total_amount=" + amount, "appFirstRecharge", first);
    }

    /**
     * The wallet's transactions, newest first: its paid recharges (walletTranType 1; state 1, or 3 once a refund was
     * asked), its refunds and the bus rides paid from it (2), each with the balance before and after it (counted back
     * from the wallet's balance now). data.walletTranType keeps one kind; data.page pages (pageIndex from 1, pageSize).
     */
    private Object walletTrans(Req r) {
        JsonObject u = walletUser(r);
        String wid = s(u, "walletId"), uid = s(u, "userId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : db.where("walletOrders", o -> wid.equals(s(o, "walletId")) && ("1".equals(s(o, "state")) || "3".equals(s(o, "state")))))
            rows.add(obj("walletTransOrderNo", s(o, "orderNo"), "tranAmount", new java.math.BigDecimal(s(o, "amount")), "transTime", s(o, "createTime"),
                    "walletTranType", 1, "walletTranTypeName", "充值", "walletTransCode", "31", "walletTransCodeName", "余额充值"));
        for (JsonObject x : db.where("walletRefunds", x -> wid.equals(s(x, "walletId"))))
            rows.add(obj("walletTransOrderNo", "", "tranAmount", new java.math.BigDecimal(s(x, "refundAmount")), "transTime", s(x, "applyTime"),
                    "walletTranType", 2, "walletTranTypeName", "支出", "walletTransCode", "41", "walletTransCodeName", "余额退款"));
        for (JsonObject x : db.where("rides", x -> uid.equals(s(x, "userId")) && s(x, "lineNo") != null && x.has("amount")))
            rows.add(obj("walletTransOrderNo", "", "tranAmount", new java.math.BigDecimal(s(x, "amount")), "transTime", s(x, "rideTime"),
                    "walletTranType", 2, "walletTranTypeName", "支出", "walletTransCode", "51", "walletTransCodeName", s(x, "lineNo") + "乘车"));
        rows.sort((x, y) -> s(y, "transTime").compareTo(s(x, "transTime")));
        java.math.BigDecimal balance = new java.math.BigDecimal(s(u, "totalBalance") == null ? "0" : s(u, "totalBalance"));
        for (JsonObject t : rows) {
            java.math.BigDecimal amount = t.get("tranAmount").getAsBigDecimal();
            java.math.BigDecimal before = i(t, "walletTranType") == 1 ? balance.subtract(amount) : balance.add(amount);
            t.addProperty("postBalance", balance.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
            t.addProperty("preBalance", before.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
            t.addProperty("tranAmount", amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
            t.addProperty("merchantCode", "1304");
            t.addProperty("businessCode", "5002");
            balance = before;
        }
        JsonObject data = r.obj("data");
        int type = data != null && data.has("walletTranType") ? i(data, "walletTranType") : 0;
        if (type != 0) rows.removeIf(t -> i(t, "walletTranType") != type);
        JsonObject page = data == null || !data.has("page") ? null : data.getAsJsonObject("page");
        int size = page != null && page.has("pageSize") ? i(page, "pageSize") : rows.size();
        int index = page != null && page.has("pageIndex") ? Math.max(1, i(page, "pageIndex")) : 1;
        JsonArray list = new JsonArray();
        for (int k = (index - 1) * size; k < Math.min(rows.size(), index * size); k++) list.add(rows.get(k));
        return obj("limit", size, "total", rows.size(), "list", list);
    }

    private Object ridingQrCode(Req r) {
        JsonObject u = walletUser(r);
        // the code's bytes as hex (the app decodes the hex and draws those bytes as the QR code)
        String code = "ZGJ" + s(u, "walletId") + ":" + System.currentTimeMillis() / 1000 + ":" + Store.md5(s(u, "walletId") + System.currentTimeMillis() / 30000).substring(0, 8);
        StringBuilder hex = new StringBuilder();
        for (byte b : code.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1)) hex.append(String.format("%02X", b));
        return hex.toString();
    }

    /** The user's bus rides (rows with a lineNo: the green-travel rides share the table). */
    private List<JsonObject> busRides(Req r) {
        return db.where("rides", x -> s(x, "userId").equals(dataStr(r, "userId")) && s(x, "lineNo") != null);
    }

    /** The ride under way: the line of the user's newest ride if it began within the last two hours (cities' zone), else none. */
    private Object recentRide(Req r) {
        String since = LocalDateTime.now(Store.ZONE).minusHours(2).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        JsonObject last = busRides(r).stream().max(Comparator.comparing((JsonObject x) -> s(x, "rideTime"))).orElse(null);
        return obj("lineNo", last != null && s(last, "rideTime").compareTo(since) >= 0 ? s(last, "lineNo") : null);
    }

    /** The user's rides between data.startDate and data.endDate (days), newest first, by data.page (pageIndex, pageSize). */
    private Object rideRecords(Req r) {
        JsonObject data = r.obj("data");
        String from = s(data, "startDate"), to = s(data, "endDate");
        List<JsonObject> rides = new ArrayList<>(busRides(r));
        rides.removeIf(x -> (from != null && s(x, "rideTime").compareTo(from) < 0) || (to != null && s(x, "rideTime").compareTo(to + " 23:59:59") > 0));
        rides.sort((a, b) -> s(b, "rideTime").compareTo(s(a, "rideTime")));
        JsonObject page = data != null && data.has("page") && data.get("page").isJsonObject() ? data.getAsJsonObject("page") : new JsonObject();
        int index = page.has("pageIndex") ? Math.max(1, page.get("pageIndex").getAsInt()) : 1;
        int size = page.has("pageSize") ? Math.max(1, page.get("pageSize").getAsInt()) : 10;
        JsonArray list = new JsonArray();
        for (JsonObject x : rides.subList(Math.min(rides.size(), (index - 1) * size), Math.min(rides.size(), index * size))) {
            String price = String.format("%.2f", Double.parseDouble(s(x, "amount")));
            list.add(obj("userId", s(x, "userId"), "lineNo", s(x, "lineNo"), "getOnTime", s(x, "rideTime"),
                    "getOnStationName", s(x, "stationName"), "tranPrice", price, "payAmount", price, "reduceAmount", "0",
                    "payTime", s(x, "rideTime"), "state", 1, "isRefund", 0, "ridingRecordType", 1,
                    "ridingRecordNo", Store.md5(s(x, "userId") + s(x, "rideTime") + s(x, "lineNo")).substring(0, 16)));
        }
        return obj("list", list, "page", index, "limit", size, "total", String.valueOf(rides.size()),
                "totalPage", (rides.size() + size - 1) / size);
    }

    private static JsonObject raw(int code, String msg, Object data) {
        JsonObject o = obj("code", code, "msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : Store.GSON.toJsonTree(data));
        return o;
    }

    private JsonObject icCard(String cardId) {
        JsonObject c = db.find("icCards", "cardId", cardId);
        if (c == null) throw ApiError.fail("卡号不存在");
        return c;
    }

    /** Card, holder name and ID number must match the issuer's record. */
    private Object icVerify(Req r) {
        JsonObject c = db.find("icCards", "cardId", dataStr(r, "cardId"));
        boolean ok = c != null && s(c, "name").equals(dataStr(r, "cardHolderName")) && s(c, "idNo").equalsIgnoreCase(String.valueOf(dataStr(r, "idNumber")));
        return raw(0, ok ? "成功" : "信息不匹配", obj("result", ok, "message", ok ? "认证成功" : "卡号、姓名或身份证号不匹配"));
    }

    private Object icCardInfo(Req r) {
        JsonObject c = db.find("icCards", "cardId", dataStr(r, "cardId"));
        if (c == null) return raw(1, "卡号不存在", null);
        return raw(0, "成功", icInfo(c));
    }

    private JsonObject icInfo(JsonObject c) {
        JsonObject t = db.find("icCardTypes", "id", s(c, "typeId"));
        return obj("cardAppTypeId", i(c, "typeId"), "cardState", i(c, "state"), "cardId", s(c, "cardId"),
                "cardAppTypeName", t == null ? "" : s(t, "name"), "name", s(c, "name"), "sex", s(c, "sex"),
                "idCardNo", s(c, "idNo"), "validityDate", s(c, "validityDate").replace("-", "")); // the card service's yyyyMMdd
    }

    private Object icBalance(Req r) {
        JsonObject c = db.find("icCards", "cardId", dataStr(r, "cardId"));
        if (c == null) return raw(1, "卡号不存在", null);
        return raw(0, "成功", obj("balance", d(c, "balance"), "tickets", i(c, "tickets")));
    }

    private Object icFace(Req r) {
        JsonObject c = db.find("icCards", "cardId", dataStr(r, "cardID"));
        if (c == null) return raw(1, "卡号不存在", null);
        String image = dataStr(r, "image");
        if (image == null || image.isEmpty()) return raw(1, "未检测到人脸", null);
        c.addProperty("faceVerified", Store.now());
        return raw(0, "人脸核验通过", "ok");
    }

    private Object icBind(Req r) {
        JsonObject u = user(r, true);
        String cardNo = r.need("cardNo");
        JsonObject c = icCard(cardNo);
        if (!s(c, "idNo").equalsIgnoreCase(r.need("idNo")) || !s(c, "name").equals(r.need("name"))) throw ApiError.fail("卡号与持卡人信息不符");
        String uid = s(u, "userId");
        if (!db.where("icBindings", b -> uid.equals(s(b, "userId")) && cardNo.equals(s(b, "cardNo"))).isEmpty()) throw ApiError.fail("该卡已绑定");
        db.insert("icBindings", obj("id", db.nextId(), "userId", uid, "cardNo", cardNo, "idNo", s(c, "idNo"), "createTime", Store.now(), "updateTime", Store.now()));
        return "绑定成功";
    }

    private Object icBindList(Req r) {
        String uid = s(user(r, true), "userId");
        return db.where("icBindings", b -> uid.equals(s(b, "userId")));
    }

    private Object icUnbind(Req r) {
        String uid = s(user(r, true), "userId");
        String cardNo = r.need("cardNo");
        if (!db.table("icBindings").removeIf(b -> uid.equals(s(b, "userId")) && cardNo.equals(s(b, "cardNo")))) throw ApiError.fail("未绑定该卡");
        return "解绑成功";
    }

    /** payType as the app numbers it: 1 Alipay, 2 WeChat, 3 balance. */
    private Object icRechargeOrder(Req r, String payType) {
        JsonObject u = user(r, true);
        String cardNo = r.need("cardNo");
        icCard(cardNo);
        String orderNo = "IC" + System.currentTimeMillis() + db.digits(3);
        db.insert("icRecharges", obj("id", db.nextId(), "order_no", orderNo, "user_id", s(u, "userId"), "card_no", cardNo, "amount", r.dbl("amount", r.dbl("price", 0)),
                "pay_type", payType, "stat", "0", "create_time", Store.now()));
        return "out_trade_no=" + orderNo;
    }

    /** The user's IC recharges, with the app's order_status (1 unpaid, 2 paid, 7 refunded) and paid time. */
    private Object icRechargeList(Req r) {
        String uid = s(user(r, true), "userId");
        JsonArray out = new JsonArray();
        for (JsonObject o : db.where("icRecharges", o -> uid.equals(s(o, "user_id")))) {
            JsonObject row = o.deepCopy();
            row.addProperty("order_status", switch (String.valueOf(s(o, "stat"))) { case "1" -> 2; case "3" -> 7; default -> 1; });
            row.addProperty("recharge_time", s(o, "pay_time") == null ? "" : s(o, "pay_time"));
            out.add(row);
        }
        return out;
    }

    private Object addressList(Req r) {
        String uid = s(user(r, true), "userId");
        JsonArray list = new JsonArray();
        for (JsonObject a : db.where("addresses", a -> uid.equals(s(a, "user_id")))) list.add(a);
        return obj("result", list);
    }

    private JsonObject addressFields(Req r, JsonObject a) {
        for (String f : new String[]{"receiver", "phone_no", "province", "city", "district"}) a.addProperty(f, r.need(f));
        a.addProperty("area", r.str("area", s(a, "district")));
        a.addProperty("get_address", r.need("get_address"));
        a.addProperty("is_default", r.integer("is_default", 0));
        a.addProperty("update_time", Store.now());
        return a;
    }

    private Object addressAdd(Req r) {
        JsonObject u = user(r, true);
        JsonObject a = addressFields(r, obj("id", db.nextId(), "user_id", i(u, "userId"), "create_time", Store.now()));
        db.insert("addresses", a);
        return s(a, "id");
    }

    private Object addressEdit(Req r) {
        String uid = s(user(r, true), "userId");
        JsonObject a = db.find("addresses", "id", r.need("id"));
        if (a == null || !uid.equals(s(a, "user_id"))) throw ApiError.fail("地址不存在");
        addressFields(r, a);
        return "修改成功";
    }

    private Object icProducts(Req r) {
        JsonArray list = new JsonArray();
        String type = r.str("product_type_id", "");
        for (JsonObject p : db.table("icProducts")) if (type.isEmpty() || type.equals(s(p, "product_type_id"))) list.add(icProduct(s(p, "id")));
        return obj("total", list.size(), "list", list);
    }

    /** The products' types, each once in product order (a bare bean: msg, status, success, data). */
    private Object icProductTypes(Req r) {
        JsonArray types = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonObject p : db.table("icProducts")) {
            if (seen.add(s(p, "product_type_id"))) types.add(obj("product_type_id", s(p, "product_type_id"), "product_type_name", s(p, "product_type_name")));
        }
        JsonObject out = obj("msg", "操作成功", "status", 200, "success", true);
        out.add("data", types);
        return out;
    }

    /** The document items of a table whose ids the product lists ("1,2"). */
    private JsonArray icChecks(String table, String ids) {
        JsonArray out = new JsonArray();
        for (String id : ids.split(",")) {
            JsonObject c = id.isBlank() ? null : db.find(table, "id", id.trim());
            if (c != null) out.add(c);
        }
        return out;
    }

    private JsonObject icProduct(String id) {
        JsonObject p = db.find("icProducts", "id", id);
        if (p == null) throw ApiError.fail("商品不存在");
        JsonObject o = p.deepCopy();
        o.addProperty("product_pic", s(p, "product_pic"));
        return o;
    }

    /** Express fee to an area (the picked province+city+district names): 8 within a known province, else 0. */
    private float carriage(String area) {
        if (area == null || area.isEmpty()) return 0f;
        for (JsonObject g : db.table("regions")) if (g.has("name") && area.startsWith(s(g, "name"))) return 8f;
        return 0f;
    }

    /** A card order: the product's price plus the card's amount the buyer picked (ic_card_price) and the delivery fee, unpaid (stat 0). */
    private Object icOrderCreate(Req r) {
        JsonObject u = user(r, true);
        JsonObject p = icProduct(r.need("product_id"));
        // delivery_type "1" is pick-up (no address); any other type is sent to the address fields the order carries
        int delivery = r.integer("delivery_type", 0);
        JsonObject addr = null;
        if (delivery != 1) {
            addr = obj("receiver", r.str("recipient", ""), "phone_no", r.str("recipient_phone", ""), "province", "", "city", "",
                    "district", r.str("area", ""), "get_address", r.str("get_address", ""));
            if (s(addr, "receiver").isEmpty() || s(addr, "phone_no").isEmpty() || s(addr, "get_address").isEmpty())
                throw ApiError.fail("请选择收货地址");
        }
        double carriage = addr == null ? 0 : carriage(s(addr, "district")), card = r.dbl("ic_card_price", 0), price = d(p, "product_price");
        // each order takes one card from the product's stock (product_num, which the product screen shows)
        JsonObject stock = db.find("icProducts", "id", s(p, "id"));
        if (stock.has("product_num")) {
            if (i(stock, "product_num") < 1) throw ApiError.fail("没有库存");
            stock.addProperty("product_num", String.valueOf(i(stock, "product_num") - 1));
        }
        String orderNo = "ICO" + System.currentTimeMillis() + db.digits(3);
        JsonObject o = obj("id", db.nextId(), "order_no", orderNo, "user_id", i(u, "userId"), "product_id", s(p, "id"),
                "product_name", s(p, "product_name"), "product_img_url", s(p, "product_pic"), "product_price", price,
                "ic_card_price", card, "carriage", carriage, "amount", price + card + carriage, "delivery_type", delivery,
                "get_address", addr == null ? null : s(addr, "get_address"), // the address book's get_address holds its area
                "recipient", addr == null ? null : s(addr, "receiver"), "recipient_phone", addr == null ? null : s(addr, "phone_no"),
                "phone_no", addr == null ? s(u, "phoneNo") : s(addr, "phone_no"), "area", addr == null ? "" : s(addr, "district"),
                "stat", "0", "is_verify", 0, "surplusTime", 900, "create_time", Store.now(), "update_time", Store.now());
        db.insert("icOrders", o);
        return o;
    }

    private Object icOrderList(Req r) {
        String uid = s(user(r, true), "userId");
        String stat = r.str("stat");
        List<JsonObject> out = db.where("icOrders", o -> uid.equals(s(o, "user_id")) && (stat == null || stat.isEmpty() || stat.equals(s(o, "stat"))));
        out.sort(Comparator.comparing((JsonObject o) -> s(o, "create_time")).reversed());
        return out;
    }

    private JsonObject ownOrder(Req r) {
        String uid = s(user(r, true), "userId");
        // by its number (order_no / orderNo) or, as the order list sends it, by its row id
        String no = r.str("order_no") != null ? r.str("order_no") : r.str("orderNo");
        JsonObject o = no != null ? db.find("icOrders", "order_no", no) : db.find("icOrders", "id", r.need("id"));
        if (o == null || !uid.equals(s(o, "user_id"))) throw ApiError.fail("订单不存在");
        return o;
    }

    private Object icOrderState(Req r, String from, String to) {
        JsonObject o = ownOrder(r);
        if (!List.of(from.split(",")).contains(s(o, "stat"))) throw ApiError.fail("订单状态不允许此操作");
        o.addProperty("stat", to);
        o.addProperty("update_time", Store.now());
        return s(o, "order_no");
    }

    private Object icOrderAliPay(Req r) {
        JsonObject o = ownOrder(r);
        if (!"0".equals(s(o, "stat"))) throw ApiError.fail("订单不是待支付状态");
        return "out_trade_no=" + s(o, "order_no") + "&total_amount=" + d(o, "amount");
    }

    /** An annual review of a card, once its holder's face was checked. */
    private Object inspectCreate(Req r) {
        JsonObject u = user(r, true);
        String cardNo = r.str("card_no") != null ? r.str("card_no") : r.need("cardNo");
        JsonObject c = icCard(cardNo);
        if (!c.has("faceVerified")) throw ApiError.fail("请先完成人脸识别");
        JsonObject o = obj("id", Long.parseLong(db.nextId()), "user_id", Long.parseLong(s(u, "userId")), "order_no", "NS" + System.currentTimeMillis(),
                "status", 0, "create_time", Store.now(), "card_no", cardNo, "name", s(c, "name"), "id_card", s(c, "idNo"),
                "expire_time", s(c, "validityDate"), "type_id", i(c, "typeId"));
        db.insert("inspections", o);
        return s(o, "order_no");
    }

    private Object inspectList(Req r) {
        String uid = s(user(r, true), "userId");
        return db.where("inspections", o -> uid.equals(s(o, "user_id")));
    }

    private Object addressDel(Req r) {
        String uid = s(user(r, true), "userId");
        String id = r.need("id");
        if (!db.table("addresses").removeIf(a -> id.equals(s(a, "id")) && uid.equals(s(a, "user_id")))) throw ApiError.fail("地址不存在");
        return "删除成功";
    }

    /** A paid card order (stat 1 under review, 2 waiting to be sent, 4 review rejected) is refunded: stat 6 (已退款). */
    private Object icOrderRefund(Req r) {
        JsonObject u = user(r, true);
        JsonObject o = db.find("icOrders", "id", r.need("id"));
        if (o == null || !s(u, "userId").equals(s(o, "user_id"))) throw ApiError.fail("订单不存在");
        if (!List.of("1", "2", "4").contains(s(o, "stat"))) throw ApiError.fail("订单状态不允许退款");
        o.addProperty("stat", "6");
        o.addProperty("refund_time", Store.now());
        o.addProperty("update_time", Store.now());
        return s(o, "order_no");
    }

    /** Only a paid IC recharge can be refunded; an unpaid one is refused. */
    private Object icRechargeRefund(Req r) {
        String uid = s(user(r, true), "userId");
        JsonObject o = r.str("order_no") != null ? db.find("icRecharges", "order_no", r.str("order_no")) : db.find("icRecharges", "id", r.need("id"));
        if (o == null || !uid.equals(s(o, "user_id"))) throw ApiError.fail("充值订单不存在");
        if (!"1".equals(s(o, "stat"))) throw ApiError.fail("订单未支付，无法退款");
        o.addProperty("stat", "3");
        return "退款申请已提交";
    }

    /** A loss report of the user's card: holder's name and ID number must match the card. */
    private Object lossAdd(Req r) {
        JsonObject u = user(r, true);
        String cardNo = r.need("ic_card_no");
        JsonObject c = icCard(cardNo);
        if (!s(c, "name").equals(r.need("user_name")) || !s(c, "idNo").equalsIgnoreCase(r.need("id_card"))) throw ApiError.fail("卡号与持卡人信息不符");
        String uid = s(u, "userId");
        if (!db.where("lossReports", x -> cardNo.equals(s(x, "ic_card_no")) && i(x, "status") == 1).isEmpty()) throw ApiError.fail("该卡已挂失，正在处理中");
        JsonObject o = obj("id", Long.parseLong(db.nextId()), "loss_no", "GS" + System.currentTimeMillis(), "user_id", uid,
                "ic_card_no", cardNo, "user_name", r.need("user_name"), "id_card", r.need("id_card"), "phone_no", r.need("phone_no"),
                "loss_time", r.str("loss_time", ""), "loss_addr", r.str("loss_addr", ""), "remark", r.str("remark", ""),
                "user_info", s(u, "phoneNo"), "status", 1, "create_time", Store.now(), "update_time", Store.now());
        db.insert("lossReports", o);
        return s(o, "id");
    }

    private Object lossList(Req r) {
        String uid = s(user(r, true), "userId");
        List<JsonObject> out = db.where("lossReports", x -> uid.equals(s(x, "user_id")));
        out.sort(Comparator.comparing((JsonObject x) -> s(x, "create_time")).reversed());
        return out;
    }

    private JsonObject ownLoss(Req r) {
        String uid = s(user(r, true), "userId");
        JsonObject o = db.find("lossReports", "id", r.need("id"));
        if (o == null || !uid.equals(s(o, "user_id"))) throw ApiError.fail("挂失记录不存在");
        return o;
    }

    /** A loss report still being handled (status 1) can be taken back: status 3. */
    private Object lossCancel(Req r) {
        JsonObject o = ownLoss(r);
        if (i(o, "status") != 1) throw ApiError.fail("该挂失已处理，无法取消");
        o.addProperty("status", 3);
        o.addProperty("update_time", Store.now());
        return "取消成功";
    }
    // ===== end cards ============================================================================
}
