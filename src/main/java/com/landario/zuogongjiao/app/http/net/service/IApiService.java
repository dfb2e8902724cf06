/*
 * Declares the app's server endpoints as a Retrofit interface: a proxy built by Retrofit.create
 * turns each method call into one HTTP request. The annotations on a method choose the verb, the
 * relative path and how each argument travels: form field, multipart part, query parameter, path
 * segment or raw body. Every method returns an RxJava Observable<String>, so the request is only
 * sent when something subscribes, and the response body reaches the subscriber as unparsed text.
 * The methods share no state and need no call order. The Retrofit instance must supply an
 * Observable call adapter and converters that turn String bodies and parts to and from HTTP
 * bodies.
 */
package com.landario.zuogongjiao.app.http.net.service;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 注解说明
 * <p>
 * 请求方法：@GET，@POST，@PUT，@DELETE
 * <p>
 * 标记类：@FormUrlEncoded，@Multipart，@Streaming
 * <p>
 * 标记函数参数的使用方式：@Headers，@Header，@Body，@Path，@Field，@FieldMap，@Part，@PartMap
 */

public interface IApiService {

    @FormUrlEncoded
    @POST("api/baseUser/registerLogin")
    Observable<String> regist(@Field("cityCode") String cityCode,
                              @Field("phoneNo") String phoneNo,
                              @Field("password") String password,
                              @Field("verifyCode") String verifyCode);

    /**
     * SMS login sends the phone number, the SMS code and registerId as three form pairs; a null
     * registerId is left out of the body rather than sent blank.
     */
    @FormUrlEncoded
    @POST("api/baseUser/smsLogin")
    Observable<String> messageLogin(@Field("phoneNo") String phoneNo,
                                    @Field("verifyCode") String verifyCode,
                                    @Field("registerId") String registerId);

    /**
     * The whole request body is this one String, so the caller builds the complete payload. The
     * outgoing content type comes from whichever converter handles String bodies, not from this
     * declaration.
     */
    @POST("api/baseUser/updatePasswordByOldPasswod")
    Observable<String> sendPassword(@Body String RequestBody);

    /**
     * page is a primitive int, so it is always sent (page 1 becomes page=1). The String fields
     * limit, cityCode, driverSchoolName and state vanish from the body when null, which lets a
     * caller skip the name or state filter.
     */
    @FormUrlEncoded
    @POST("api/baseDriversSchool/getDriverSchoolList")
    Observable<String> getDrivingSchoolList(@Field("page") int page,
                                            @Field("limit") String limit,
                                            @Field("cityCode") String cityCode,
                                            @Field("driverSchoolName") String driverSchoolName,
                                            @Field("state") String state);


    /**
     * Paging here uses the names current and size. Both are Strings, so the caller formats the
     * numbers, e.g. "1" and "10".
     */
    @FormUrlEncoded
    @POST("api/evaluation/getMyEvaluationList")
    Observable<String> getEvaluateList(@Field("userId") String userId,
                                       @Field("cityCode") String cityCode,
                                       @Field("current") String current,
                                       @Field("size") String size);

    /**
     * Both id and readState go as opaque Strings, so mapping a read flag to its wire value is up
     * to the caller.
     */
    @FormUrlEncoded
    @POST("api/evaluation/updateReadState")
    Observable<String> sendReadStatue(@Field("id") String id,
                                      @Field("readState") String readState);


    /**
     * Looks up one evaluation by expenseHistoryId, with userId and cityCode sent as form pairs
     * alongside it.
     */
    @FormUrlEncoded
    @POST("api/evaluation/getDetailByExpenseHistoryId")
    Observable<String> getDetailByExpenseHistoryId(@Field("userId") String userId,
                                                   @Field("cityCode") String cityCode,
                                                   @Field("expenseHistoryId") String expenseHistoryId);

    /**
     * Form names go out exactly as written, so this call sends the key citycode in lower case
     * while most form calls here send cityCode.
     */
    @FormUrlEncoded
    @POST("api/userFeedbackProblem/insertComment")
    Observable<String> sendFeedBack(@Field("problemId") String problemId,
                                    @Field("userId") String userId,
                                    @Field("comment") String comment,
                                    @Field("commentPerson") String commentPerson,
                                    @Field("citycode") String citycode);

    /**
     * The problemId travels as a form field, not as a path segment, so the path stays fixed for
     * every problem.
     */
    @FormUrlEncoded
    @POST("api/userFeedbackProblem/selectCommentByProblemId")
    Observable<String> getFeedBackDetails(@Field("problemId") String problemId);


    /**
     * Paging uses page and pageSize, unlike the current/size pair of getEvaluateList; all four
     * values are Strings formatted by the caller.
     */
    @FormUrlEncoded
    @POST("api/userFeedbackProblem/selectCommentListByUserId")
    Observable<String> getFeedBackList(@Field("page") String page,
                                       @Field("pageSize") String pageSize,
                                       @Field("userId") String userId,
                                       @Field("cityCode") String cityCode);


    @Multipart
    @POST("api/userFeedbackProblem/insert")
    Observable<String> sendProblemFeedback(@Part("tagId") String tagId,
                                           @Part("tagDesciption") String tagDesciption,
                                           @Part("userId") String userId,
                                           @Part("mobileType") String mobileType,
                                           @Part("mobileSystemVersion") String mobileSystemVersion,
                                           @Part("appVersion") String appVersion,
                                           @Part("userName") String userName,
                                           @Part("phoneNo") String phoneNo,
                                           @Part("problems") String problems,
                                           @Part("citycode") String citycode,
                                           @Part("comment") String comment);


    /**
     * Overload of the same endpoint that also carries files. Each MultipartBody.Part in the list
     * is added as given, with its own name and filename headers, ahead of the named text parts.
     * Retrofit parses each overload as a separate method, so both forms can coexist.
     */
    @Multipart
    @POST("api/userFeedbackProblem/insert")
    Observable<String> sendProblemFeedback(@Part() List<MultipartBody.Part> Partkyes,
                                           @Part("tagId") String tagId,
                                           @Part("tagDesciption") String tagDesciption,
                                           @Part("userId") String userId,
                                           @Part("mobileType") String mobileType,
                                           @Part("mobileSystemVersion") String mobileSystemVersion,
                                           @Part("appVersion") String appVersion,
                                           @Part("userName") String userName,
                                           @Part("phoneNo") String phoneNo,
                                           @Part("problems") String problems,
                                           @Part("citycode") String citycode,
                                           @Part("comment") String comment);

    /**
     * Fetches one consumption record by recordId, sent as a single form pair.
     */
    @FormUrlEncoded
    @POST("api/ltyVirtualCardExpenseHistory/getConsumerRecordDetail")
    Observable<String> getConsumerRecordDetail(@Field("recordId") String recordId);


    /**
     * year and month are separate String fields that pick the period, and pageIndex pages within
     * it. Any field passed as null is left out of the body.
     */
    @FormUrlEncoded
    @POST("api/ltyVirtualCardExpenseHistory/queryConsumerRecords")
    Observable<String> getQueryConsumerRecords(@Field("userId") String userId,
                                               @Field("cityCode") String cityCode,
                                               @Field("year") String year,
                                               @Field("month") String month,
                                               @Field("pageIndex") String pageIndex);


    /**
     * Asks whether one route is in the user's collection; the answer arrives inside the raw String
     * response for the caller to parse.
     */
    @FormUrlEncoded
    @POST("api/routeCollection/select")
    Observable<String> getCollectionStatue(@Field("cityCode") String cityCode,
                                           @Field("userId") String userId,
                                           @Field("routeId") String routeId);


    /**
     * Posts to the same api/routeCollection/insert path as addCollectionInsert but with
     * single-route fields. Null fields are omitted, so each request carries only the fields its
     * caller fills in.
     */
    @FormUrlEncoded
    @POST("api/routeCollection/insert")
    Observable<String> addCollectionStatue(@Field("cityCode") String cityCode,
                                           @Field("userId") String userId,
                                           @Field("type") String type,
                                           @Field("routeId") String routeId,
                                           @Field("routeName") String routeName,
                                           @Field("starStation") String starStation,
                                           @Field("endStation") String endStation,
                                           @Field("starTime") String starTime,
                                           @Field("endTime") String endTime,
                                           @Field("direction") String direction);

    /**
     * id is a primitive int and is always present, even when it is 0. routeId and type are dropped
     * from the body when null.
     */
    @FormUrlEncoded
    @POST("api/routeCollection/delete")
    Observable<String> cancelCollectionStatue(@Field("cityCode") String cityCode,
                                              @Field("userId") String userId,
                                              @Field("id") int id,
                                              @Field("routeId") String routeId,
                                              @Field("type") String type);


    /**
     * Collects a two-leg trip through the same insert path as addCollectionStatue. The
     * first/second pairs of route, station, end station and direction describe the two legs, and
     * they use the same names that findBusProgramDetail sends as query parameters.
     */
    @FormUrlEncoded
    @POST("api/routeCollection/insert")
    Observable<String> addCollectionInsert(@Field("cityCode") String cityCode,
                                           @Field("userId") String userId,
                                           @Field("startLongitude") String startLongitude,
                                           @Field("startLatitude") String startLatitude,
                                           @Field("endLongitude") String endLongitude,
                                           @Field("endLatitude") String endLatitude,
                                           @Field("firstStationId") String firstStationId,
                                           @Field("secondStationId") String secondStationId,
                                           @Field("firstRouteId") String firstRouteId,
                                           @Field("secondRouteId") String secondRouteId,
                                           @Field("firstEndStationId") String firstEndStationId,
                                           @Field("secondEndStationId") String secondEndStationId,
                                           @Field("firstDirection") String firstDirection,
                                           @Field("secondDirection") String secondDirection,
                                           @Field("startName") String startName,
                                           @Field("endName") String endName,
                                           @Field("type") String type);


    /**
     * The single form pair carries parentTypeId; a null value is left out of the body entirely.
     */
    @FormUrlEncoded
    @POST("api/sobot/getQuestionTypeList")
    Observable<String> getQuestionType(@Field("parentTypeId") String parentTypeId);

    /**
     * keyword and questionTypeId are both optional in practice, since a null String drops that
     * pair. pageNo is a String formatted by the caller.
     */
    @FormUrlEncoded
    @POST("api/sobot/getQuestions")
    Observable<String> getQuestions(@Field("questionTypeId") String questionTypeId,
                                    @Field("keyword") String keyword,
                                    @Field("pageNo") String pageNo);


    /**
     * No parameter is marked as a body, so Retrofit sends this POST with an empty request body.
     */
    @POST("api/sobot/getTop5Questions")
    Observable<String> getTop5Questions();


    /**
     * Looks up a single question by questionId, sent as one form pair.
     */
    @FormUrlEncoded
    @POST("api/sobot/getQuestionDetail")
    Observable<String> getQuestionDetail(@Field("questionId") String questionId);


    /**
     * Body-less POST like getTop5Questions; it takes no arguments, so every call produces the same
     * request.
     */
    @POST("api/baseFeedbackProblemTag/selectProblemTypeList")
    Observable<String> getSelectProblemTypeList();

    /**
     * Sends the tag id as a form pair named id.
     */
    @FormUrlEncoded
    @POST("api/baseFeedbackProblemTag/selectByTagId")
    Observable<String> getSelectByTagId(@Field("id") String id);


    /**
     * The only input is cityCode, sent as one form pair.
     */
    @FormUrlEncoded
    @POST("api/baseNavigationInfo/selectList")
    Observable<String> getSelectList(@Field("cityCode") String cityCode);


    /**
     * Raw String body, as with sendPassword: the caller supplies the complete payload for binding.
     */
    @POST("api/baseUser/bindThirdApp")
    Observable<String> bindThirdApp(@Body String RequestBody);

    /**
     * Same raw String body contract as bindThirdApp, posted to the unbind path.
     */
    @POST("api/baseUser/unBindThirdApp")
    Observable<String> unBindThirdApp(@Body String RequestBody);


    /**
     * Raw String body; the bind status comes back inside the String response.
     */
    @POST("api/baseUser/isBindThirdApp")
    Observable<String> isBindThirdApp(@Body String RequestBody);


    /**
     * This method and getIsSettingPassword post the same raw body to the same path, so either one
     * yields the identical request.
     */
    @POST("api/baseUser/isSetPasssword")
    Observable<String> isSetPasssword(@Body String RequestBody);


    /**
     * Duplicate route to api/baseUser/isSetPasssword under another method name.
     */
    @POST("api/baseUser/isSetPasssword")
    Observable<String> getIsSettingPassword(@Body String RequestBody);


    /**
     * The fixed Accept-Encoding header is sent exactly as written. Because the request already
     * carries that header, OkHttp's bridge layer does not add its own gzip value and does not
     * transparently decompress the reply. The body is an OkHttp RequestBody, so the caller also
     * picks its media type.
     */
    @Headers({"Accept-Encoding:a"})
    @POST("api/baseUser/thirdLoginCheck")
    Observable<String> thirdLoginCheck(@Body RequestBody requestBody);


    /**
     * Sends the new password together with phoneId and both verification codes, the picture code
     * and the SMS code. phoneId is the same key that getCode sends as a query parameter.
     */
    @FormUrlEncoded
    @POST("api/baseUser/smsSetPwd")
    Observable<String> smsSetPwd(@Field("phoneNo") String phoneNo,
                                 @Field("pwd") String pwd,
                                 @Field("phoneId") String phoneId,
                                 @Field("imgVerifyCode") String imgVerifyCode,
                                 @Field("phoneVerifyCode") String phoneVerifyCode,
                                 @Field("registerId") String registerId);


    /**
     * Each entry of params becomes one form pair, in the map's iteration order. Retrofit rejects a
     * null key or null value with IllegalArgumentException, so callers must leave absent entries
     * out rather than put null.
     */
    @FormUrlEncoded
    @POST("api/baseUser/findBackPwd")
    @Headers({"Accept-Encoding:a"})
    Observable<String> findBackPwd(@FieldMap Map<String, String> params);


    /**
     * Sends phoneNo as the only form pair; the answer is in the String response.
     */
    @FormUrlEncoded
    @POST("api/baseUser/isPhoneBinded")
    Observable<String> checkNumber(@Field("phoneNo") String phoneNo);

    /**
     * changePhone and bindPhone post to the same path with a raw String body, so they differ only
     * in the payload the caller builds.
     */
    @POST("api/baseUser/updateUserPhoneNo")
    Observable<String> changePhone(@Body String RequestBody);


    /**
     * Identical request shape to changePhone.
     */
    @POST("api/baseUser/updateUserPhoneNo")
    Observable<String> bindPhone(@Body String RequestBody);


    /**
     * Saves registrationId for userId, with lastLoginSysType sent alongside. All three are form
     * pairs and drop out when null.
     */
    @FormUrlEncoded
    @POST("api/baseUser/saveRegistrationId")
    Observable<String> sendJsuhId(@Field("userId") String userId,
                                  @Field("registrationId") String registrationId,
                                  @Field("lastLoginSysType") String lastLoginSysType);


    /**
     * POST whose only argument rides in the query string, e.g. phoneId "p1" gives
     * api/common/pic?phoneId=p1 with an empty body.
     */
    @POST("api/common/pic")
    Observable<String> getCode(@Query("phoneId") String phoneId);


    /**
     * Same fixed Accept-Encoding header as thirdLoginCheck, so OkHttp neither requests nor undoes
     * gzip for this call.
     */
    @Headers({"Accept-Encoding:a"})
    @POST("api/common/sendSMS")
    Observable<String> sendSMS(@Body RequestBody requestBody);


    /**
     * Takes no arguments and sends an empty POST body.
     */
    @POST("api/baseNotice/getNotice")
    Observable<String> getNotice();


    /**
     * The caller passes the full query payload as one raw String body.
     */
    @POST("api/querybus/querybus")
    Observable<String> getQueryBus(@Body String requestBody);


    /**
     * The leading slash makes Retrofit resolve this path from the host root and discard any path
     * in the base URL. getBusStatue uses the same path without the slash and keeps it. With a base
     * URL ending in svc/, these calls reach /appApi/onByBusStatus and /svc/appApi/onByBusStatus.
     */
    @Headers({"Accept-Encoding:a"})
    @POST("/appApi/onByBusStatus")
    Observable<String> getBusStatus(@Body String requestBody);

    /**
     * 首页数据请求
     */
    @GET("api/appHome/getHomeAuth")
    @Headers({"Accept-Encoding:a"})
    Observable<String> getHomeMenuData(@Query("cityCode") String cityCode);


    /**
     * Form POST with cityCode as the only field.
     */
    @FormUrlEncoded
    @POST("api/notice/getNewlyNotice")
    Observable<String> getHomeNoticeData(@Field("cityCode") String cityCode);


    /**
     * Both query values are appended in order, e.g. cityCode "c1" and locationKey "k1" give
     * api/ltyad/getAds?cityCode=c1&locationKey=k1. A null value leaves its parameter out.
     */
    @GET("api/ltyad/getAds")
    @Headers({"Accept-Encoding:a"})
    Observable<String> getHomeAvdData(@Query("cityCode") String cityCode, @Query("locationKey") String locationKey);

    /**
     * 首页广告点击 推送
     */
    @FormUrlEncoded
    @POST("api/ltyad/pushReport")
    Observable<String> pushReport(@Field("adId") String adId,
                                  @Field("type") String type);


    /**
     * The leading slash resolves this path from the host root, ignoring any path in the base URL.
     */
    @GET("/api/serviceIp/cities")
    Observable<String> getCityList();

    /**
     * Both values are URL-encoded into the path, e.g. "X1" and "2" give
     * ticketGuide/getTicketGuide/X1/2. A null value makes Retrofit throw IllegalArgumentException
     * rather than leave a gap.
     */
    @GET("ticketGuide/getTicketGuide/{cityCode}/{type}")
    @Headers({"Accept-Encoding:a"})
    Observable<String> getGuide(@Path("cityCode") String cityCode, @Path("type") String type);


    /**
     * Each map entry becomes one query parameter. Null keys or values are rejected with
     * IllegalArgumentException, so callers omit missing filters instead.
     */
    @GET("api/notice/getAppNoticeList")
    @Headers({"Accept-Encoding:a"})
    Observable<String> getAppNoticeList(
            @QueryMap Map<String, String> map);

    /**
     * Relative path without the leading slash, so it keeps the base URL's path, unlike
     * getBusStatus.
     */
    @POST("appApi/onByBusStatus")
    Observable<String> getBusStatue(@Body String ReqestBody);


    /**
     * Root-relative GET with no parameters.
     */
    @GET("/ticketinfo/queryTicketStatus")
    Observable<String> getClassification();


    /**
     * POST carrying orderNo in the query string, e.g. orderNo "A1" gives
     * /order/cancelOrder?orderNo=A1 with an empty body.
     */
    @POST("/order/cancelOrder")
    Observable<String> cancelOrder(@Query("orderNo") String orderNo);

    /**
     * payWay is a primitive int and is always sent; orderNo is dropped if null.
     */
    @POST("/order/continuePayOrder")
    Observable<String> afreshBuyTicket(@Query("orderNo") String orderNo,
                                       @Query("payWay") int payWay);


    /**
     * Both values ride in the query string of a body-less POST.
     */
    @POST("/order/myUnpaidOrder")
    Observable<String> myUnpaidOrder(@Query("userId") String userId,
                                     @Query("cityCode") String cityCode);


    /**
     * The Java parameter is named kfzxPhone, but its value goes out under the query name cityCode;
     * only the annotation decides the name on the wire.
     */
    @GET("/customize/index/scheduleDetail")
    @Headers({"Accept-Encoding:a"})
    Observable<String> getLineDetails(@Query("cityCode") String kfzxPhone,
                                      @Query("ticketInfoId") String ticketInfoId);


    /**
     * Body-less POST with ticketInfoId in the query string.
     */
    @POST("/ticketinfo/queryTicketState")
    Observable<String> queryTicketState(@Query("ticketInfoId") String ticketInfoId);


    /**
     * Same query shape as queryTicketState, sent to queryTicketInfo.
     */
    @POST("/ticketinfo/queryTicketInfo")
    Observable<String> queryTicketInfo(@Query("ticketInfoId") String ticketInfoId);


    /**
     * page is a boxed Integer, so a null page drops the parameter, while a value such as 2 is sent
     * as page=2.
     */
    @POST("/ticketinfo/search")
    Observable<String> ticketiInfoSearch(@Query("userId") String userId,
                                         @Query("page") Integer page,
                                         @Query("cityCode") String cityCode,
                                         @Query("status") String status);


    /**
     * Only the annotation decides the target: this method calls ticketinfo/updateEvaluation with
     * id in the query string. The ticketinfo/queryRecords form call is getQueryRecords.
     */
    @GET("ticketinfo/updateEvaluation")
    Observable<String> queryRecords(@Query("id") String id);

    /**
     * Form POST filtering by year and month with String paging, matching the shape of
     * getQueryConsumerRecords but under the ticketinfo path.
     */
    @FormUrlEncoded
    @POST("ticketinfo/queryRecords")
    Observable<String> getQueryRecords(@Field("userId") String userId,
                                       @Field("cityCode") String cityCode,
                                       @Field("year") String year,
                                       @Field("month") String month,
                                       @Field("page") String page);


    /**
     * star is a primitive int and is always sent, e.g. star 4 becomes star=4 next to the type
     * field.
     */
    @FormUrlEncoded
    @POST("api/evaluation/getLables")
    Observable<String> getMoreStar(@Field("type") String type,
                                   @Field("star") int star);


    @POST("api/evaluation/create")
    @FormUrlEncoded
    Observable<String> suggestionCommit(@Field("userId") String userId,
                                        @Field("userName") String userName,
                                        @Field("routeId") String routeId,
                                        @Field("routeName") String routeName,
                                        @Field("direction") String direction,
                                        @Field("endStation") String endStation,
                                        @Field("driverId") String driverId,
                                        @Field("driverName") String driverName,
                                        @Field("vehicleId") String vehicleId,
                                        @Field("busPlateNumber") String busPlateNumber,
                                        @Field("mobileType") String mobileType,
                                        @Field("mobileSystemVersion") String mobileSystemVersion,
                                        @Field("appVersion") String appVersion,
                                        @Field("cityCode") String cityCode,
                                        @Field("cityName") String cityName,
                                        @Field("star") int star,
                                        @Field("station") String station,
                                        @Field("stationId") String stationId,
                                        @Field("lon") String lon,
                                        @Field("lat") String lat,
                                        @Field("comment") String comment,
                                        @Field("selectLabels") String selectLabels,
                                        @Field("starContent") String starContent,
                                        @Field("expenseHistoryId") String expenseHistoryId,
                                        @Field("stationNo") String stationNo,
                                        @Field("type") String type,
                                        @Field("busType") String busType);

    /**
     * The caller builds the purchase body as an OkHttp RequestBody with its own media type. The
     * fixed Accept-Encoding header keeps OkHttp from negotiating gzip for this call.
     */
    @Headers({"Accept-Encoding:a"})
    @POST("order/buyTicket")
    Observable<String> buyTicket(@Body RequestBody requestBody);

    /**
     * Same body and header contract as buyTicket, posted to order/refund.
     */
    @Headers({"Accept-Encoding:a"})
    @POST("order/refund")
    Observable<String> orderRefund(@Body RequestBody requestBody);


    /**
     * Values are Objects, so each is turned to text by the string converter, e.g. an Integer 3
     * becomes "3". Every entry goes into the query string of an empty-bodied POST.
     */
    @Headers({"Accept-Encoding:a"})
    @POST("/returnTicket/return")
    Observable<String> toRefundTicket(@QueryMap Map<String, Object> map);


    /**
     * Root-relative GET with routeId and userId as query parameters.
     */
    @GET("/recruit/detail")
    @Headers({"Accept-Encoding:a"})
    Observable<String> getCustomizeRecruitDetail(@Query("routeId") String routeId, @Query("userId") String userId);


    /**
     * Relative path, so it keeps the base URL's path; userId and cityCode are query parameters.
     */
    @GET("customize/index/latelyTrip")
    @Headers({"Accept-Encoding:a"})
    Observable<String> latelyTrip(@Query("userId") String userId, @Query("cityCode") String cityCode);


    /**
     * 根据gps 实时查询线路
     */
    @GET("customize/index/gps/{busScheduleID}/+{routeID}")
    @Headers({"Accept-Encoding:a"})
    Observable<String> getCustomizeIndexGPS(@Path("busScheduleID") String busScheduleID, @Path("routeID") String routeID);


    /**
     * 游览详情
     */
    @GET("customize/index/tripsDetail")
    @Headers({"Accept-Encoding:a"})
    Observable<String> getCustomizeIndexTrip(@Query("cityCode") String cityCode, @Query("tripsId") String tripsId, @Query("routeId") String routeId);


    /**
     * 行程fragment
     */
    @GET("customize/index/list")
    Observable<String> customizeIndexList(@Query("cityCode") String cityCode,
                                          @Query("page") String page);

    /**
     * 热门线路搜索
     */
    @GET("/customize/index/trips")
    Observable<String> customizeIndexTrips(@Query("cityCode") String cityCode,
                                           @Query("routeId") String routeId,
                                           @Query("page") String page);

    /**
     * 开通保障、查询价格、展示站点
     */
    @GET("/customize/index/routeStation")
    Observable<String> queryRouteStation(@Query("cityCode") String cityCode,
                                         @Query("routeId") String routeId,
                                         @Query("tripsId") String tripsId);


    /**
     * 首单报价、累计价格、首乘乘车时间、累计乘车时间、乘车帮助信息
     */
    @GET("/customize/index/routePrice")
    Observable<String> queryRoutePrice(@Query("cityCode") String cityCode,
                                       @Query("routeId") String routeId,
                                       @Query("upStationNo") String upStationNo,
                                       @Query("downStationNo") String downStationNo);


    /**
     * 查询发车用时
     */
    @GET("/customize/index/Shifts")
    Observable<String> queryBusSchedule(@Query("cityCode") String cityCode,
                                        @Query("tripsId") String tripsId,
                                        @Query("routeId") String routeId);

    /**
     * 定制价格展示 （同城公交规则）
     */
    @GET("customize/index/ticketPriceCount")
    Observable<String> customizeTicketPriceCount(@Query("cityCode") String cityCode,
                                                 @Query("routeId") String routeId);


    /**
     * 实时公交信息
     */
    @GET("queryRouteStation/findRoutesWithRealTime")
    Observable<String> queryRouteStation(@Query("stationId") String stationId,
                                         @Query("longitude") String longitude,
                                         @Query("latitude") String latitude,
                                         @Query("cityCode") String cityCode);

    /**
     * 首页地图周边车站
     */
    @GET("queryRouteStation/findAllStationsByCityCode")
    Observable<String> findAllStationsByCoordinate(@Query("cityCode") String cityCode);


    /**
     * 经过该站点的线路
     */
    @GET("queryRouteStation/findAllRoutesByCoordinate")
    Observable<String> findAllRoutesByCoordinate(@Query("cityCode") String cityCode,
                                                 @Query("startLatitude") String startLatitude,
                                                 @Query("startLongitude") String startLongitude);


    /**
     * 查询公交线路
     */
    @GET("queryRouteStation/findBusPrograms")
    Observable<String> findBusPrograms(@Query("cityCode") String cityCode,
                                       @Query("startLatitude") String startLatitude,
                                       @Query("startLongitude") String startLongitude,
                                       @Query("endLatitude") String endLatitude,
                                       @Query("endLongitude") String endLongitude);


    /**
     * 查询公交较差
     */
    @POST("queryRouteStation/findBusProgramDetail")
    Observable<String> findBusProgramDetail(@Query("cityCode") String cityCode,
                                            @Query("startLongitude") String startLongitude,
                                            @Query("startLatitude") String startLatitude,
                                            @Query("endLongitude") String endLongitude,
                                            @Query("endLatitude") String endLatitude,
                                            @Query("firstStationId") String firstStationId,
                                            @Query("secondStationId") String secondStationId,
                                            @Query("firstRouteId") String firstRouteId,
                                            @Query("secondRouteId") String secondRouteId,
                                            @Query("firstEndStationId") String firstEndStationId,
                                            @Query("secondEndStationId") String secondEndStationId,
                                            @Query("firstDirection") String firstDirection,
                                            @Query("secondDirection") String secondDirection,
                                            @Query("type") String type);


    /**
     * 线路 站点 信息
     */
    @GET("queryRouteStation/findRouteById")
    Observable<String> findRouteById(@Query("cityCode") String cityCode,
                                     @Query("routeId") String routeId,
                                     @Query("direction") String direction,
                                     @Query("latitude") String latitude,
                                     @Query("longitude") String longitude);


    /**
     * The second leg here is named by nextRouteId and nextDirection rather than
     * secondRouteId/secondDirection, while the station ids keep the first/second naming.
     */
    @GET("travel/routeDetailByProgram")
    @Headers({"Accept-Encoding:a"})
    Observable<String> getRequestRouteDetail(@Query("cityCode") String cityCode,
                                             @Query("direction") String direction,
                                             @Query("startLatitude") String startLatitude,
                                             @Query("startLongitude") String startLongitude,
                                             @Query("endLatitude") String endLatitude,
                                             @Query("endLongitude") String endLongitude,
                                             @Query("routeId") String routeId,
                                             @Query("firstStationId") String firstStationId,
                                             @Query("secondStationId") String secondStationId,
                                             @Query("nextRouteId") String nextRouteId,
                                             @Query("nextDirection") String nextDirection,
                                             @Query("firstEndStationId") String firstEndStationId,
                                             @Query("secondEndStationId") String secondEndStationId);


    /**
     * 搜索
     */
    @POST("/customize/index/search")
    Observable<String> customizeSearch(@Query("cityCode") String cityCode,
                                       @Query("startLat") String startLat,
                                       @Query("startLon") String startLon,
                                       @Query("endLat") String endLat,
                                       @Query("endLon") String endLon);

    /**
     * Raw OkHttp RequestBody, so the caller sets both the ad-position payload and its media type.
     */
    @POST("/api/ltyad/getAdListByAdPosition")
    Observable<String> getCustomerAdListByAdPosition(@Body RequestBody requestBody);


    /**
     * 公司招募个人招募
     */
    @FormUrlEncoded
    @POST("/companyRecruitStation/add")
    Observable<String> companyRecruitStation(@Field("upName") String upName,
                                             @Field("downName") String downName,
                                             @Field("upTime") String upTime,
                                             @Field("downTime") String downTime,
                                             @Field("upLatitude") String upLatitude,
                                             @Field("upLongitude") String upLongitude,
                                             @Field("downLatitude") String downLatitude,
                                             @Field("downLongitude") String downLongitude,
                                             @Field("userId") String userId,
                                             @Field("cityCode") String cityCode,
                                             @Field("peopleNumber") String peopleNumber,
                                             @Field("companyName") String companyName,
                                             @Field("phoneNumber") String phoneNumber,
                                             @Field("cityName") String cityName);


    /**
     * 公司招募 个人招募  列表
     */
    @POST("/companyRecruitStation/addList")
    Observable<String> companyRecruitStation(@Query("cityCode") String cityCode,
                                             @Query("userId") String userId);


    /**
     * 个人招募 最新列表
     */
    @POST("/recruit/list")
    Observable<String> recruitList(@Query("cityCode") String cityCode,
                                   @Query("page") Integer page);


    /**
     * 查询发车时间以及余票，列表
     */
    @POST("busscheduleinfo/verification")
    @Headers({"Accept-Encoding:a"})
    Observable<String> busscheduleinfoVerification(@Body RequestBody requestBody);


    /**
     * 个人招募
     */
    @POST("/recruit/addRecStation")
    Observable<String> addRecStation(@Query("upName") String upName,
                                     @Query("downName") String downName,
                                     @Query("upTime") String upTime,
                                     @Query("downTime") String downTime,
                                     @Query("upLatitude") String upLatitude,
                                     @Query("upLongitude") String upLongitude,
                                     @Query("downLatitude") String downLatitude,
                                     @Query("downLongitude") String downLongitude,
                                     @Query("userId") String userId,
                                     @Query("cityCode") String cityCode,
                                     @Query("stationType") String stationType);


    /**
     * 个人招募线路
     */
    @POST("/recruit/addLineRecStation")
    Observable<String> addLineRecStation(@Body RequestBody requestBody);


    /**
     * 个人招募 合乘
     */
    @POST("/recruit/addRecUser")
    Observable<String> addRecUser(@Query("routeId") String routeId,
                                  @Query("userId") String userId,
                                  @Query("phoneNo") String phoneNo,
                                  @Query("stationId") String stationId,
                                  @Query("stationName") String stationName,
                                  @Query("startTime") String startTime,
                                  @Query("nickName") String nickName,
                                  @Query("cityCode") String cityCode);


    /**
     * 登录后获取默认的第三方广告
     */
    @GET("/api/baseAdvertisement/AdvertisementByCity")
    Observable<String> getThirdPartyAdByCity(@Query("cityCode") String cityCode);


    /**
     * 所有的第三方广告
     */
    @POST("/api/publishBaseAdvertisement/searchAdvertisementSource")
    Observable<String> searchAdvertisementSource();


    /**
     * 不登录时获取所有第三方广告
     */
    @GET("api/baseAdvertisement/getAdvertisementType")
    @Headers({"Accept-Encoding:a"})
    Observable<String> getAdvertisementType(@Query("cityCode") String cityCode, @Query("type") String type, @Query("phoneType") String phoneType);

    /**
     * Same FieldMap rules as findBackPwd: one form pair per entry, and no null keys or values.
     */
    @FormUrlEncoded
    @Headers({"Accept-Encoding:a"})
    @POST("api/baseUser/setPwd")
    Observable<String> setPwd(@FieldMap Map<String, String> params);


    /**
     * 客服源官网地址
     */
    @GET("api/sobot/getDefaultH5Url")
    Observable<String> getDefaultH5Url();

    /**
     * 客服源
     */
    @FormUrlEncoded
    @POST("api/sobot/getChartCustomer")
    Observable<String> getChartCustomer(@Field("cityCode") String cityCode);


    /**
     * Both values are URL-encoded into the path of a body-less POST; a null value throws
     * IllegalArgumentException.
     */
    @POST("api/baseBusCardPersonalization/getUserCard/{userId}/{cityCode}")
    Observable<String> getcardAndUserInfo(@Path("userId") String userId, @Path("cityCode") String cityCode);


    /**
     * All three filters go as query parameters, and any passed as null is simply left out.
     */
    @GET("api/virtualCard/account/history")
    Observable<String> virtualCard(@Query("cityCode") String cityCode, @Query("key") String key, @Query("userId") String userId);


    /**
     * Passing null as type here gives the same URL as the one-argument overload below, because
     * Retrofit omits null query values.
     */
    @GET("api/virtualCard/account/accoutDetail")
    Observable<String> accoutDetail(@Query("transactionId") String transactionId, @Query("type") String type);


    /**
     * Overload that never sends type; Retrofit treats it as a separate method on the same path.
     */
    @GET("api/virtualCard/account/accoutDetail")
    Observable<String> accoutDetail(@Query("transactionId") String transactionId);


    /**
     * 客服中心反馈问题
     */
    @Multipart
    @POST("/api/customMadeFeedbackProblem/insert")
    Observable<String> busMadeFeedbackProblem(@Part() List<MultipartBody.Part> Partkyes,
                                              @Part("userId") String userId,
                                              @Part("comment") String comment,
                                              @Part("tagId") String tagId,
                                              @Part("tagDesciption") String tagDesciption,
                                              @Part("handleState") String handleState,
                                              @Part("userName") String userName,
                                              @Part("citycode") String citycode);

    /**
     * current and size are primitive ints and always sent, e.g. 1 and 20 give current=1&size=20.
     * userId is omitted when null.
     */
    @GET("/weatherNotice/noticesByPage")
    Observable<String> getCustomMessage(@Query("userId") String userId,
                                        @Query("current") int current,
                                        @Query("size") int size);


    /**
     * id is a primitive int, so the parameter is always present, even when it is 0.
     */
    @GET("/weatherNotice/noticeById")
    Observable<String> getCustomMessageDetail(@Query("id") int id);


    /**
     * Single userId query parameter; the count comes back inside the String response.
     */
    @GET("/weatherNotice/countNoticeByUserId")
    Observable<String> getCustomMessageStatus(@Query("userId") String userId);
}
