/*
 * Declares the Retrofit endpoint set the app calls. Each method maps to one relative path, either
 * under a service prefix (zgj-ebus-api-sl, zgj-querybus-api, zgj-web-api, zgj-shopping-mall,
 * zgj-custom-bus, zgj-bus-remind, zgj-vcard-api) or, for methods tagged with a Domain-Name:
 * sanlian header, with no such prefix. Retrofit builds the implementation from the annotations.
 * GET methods pass parameters through a query map or path segments, and POST methods mostly send a
 * RequestBody the caller has already built. Suspend methods perform the request and return the
 * parsed body, so callers run them inside a coroutine; getAdvertInfo1 instead returns a Call that
 * sends nothing until executed. Results arrive in an ApiResponse, ApiResponseOne or ApiResponseTwo
 * wrapper, or as bare beans, and each caller has to handle the exact wrapper its method declares.
 */
package com.landario.zuogongjiao.app.net

import com.landario.baselibrary.net.ApiService
import com.landario.zuogongjiao.app.room.notice.NoticeBean
import com.landario.zuogongjiao.app.ui.annual.model.GetIcCardRecordListBean
import com.landario.zuogongjiao.app.ui.annual.model.GetIcCardTypeListBean
import com.landario.zuogongjiao.app.ui.annual.model.QueryIcCardInfoBean
import com.landario.zuogongjiao.app.ui.bus.model.CreateCustomBusOrderBean
import com.landario.zuogongjiao.app.ui.bus.model.CreateWXPayOrderBean
import com.landario.zuogongjiao.app.ui.bus.model.CustomBusOrderDetailBean
import com.landario.zuogongjiao.app.ui.bus.model.CustomRouteDate
import com.landario.zuogongjiao.app.ui.bus.model.CustomerBusBean
import com.landario.zuogongjiao.app.ui.bus.model.GetCustomRouteBean
import com.landario.zuogongjiao.app.ui.bus.model.GetOrderListBean
import com.landario.zuogongjiao.app.ui.bus.model.StationBean
import com.landario.zuogongjiao.app.ui.bus.model.TicketListBean
import com.landario.zuogongjiao.app.ui.buycard.bean.AddressListBean
import com.landario.zuogongjiao.app.ui.buycard.bean.CreateByIcCardOrderBean
import com.landario.zuogongjiao.app.ui.buycard.bean.DeliveryTypeBean
import com.landario.zuogongjiao.app.ui.buycard.bean.GetIcCardOrderListBean
import com.landario.zuogongjiao.app.ui.buycard.bean.GetOrderLogisticsBean
import com.landario.zuogongjiao.app.ui.buycard.bean.IcCardCheckListBean
import com.landario.zuogongjiao.app.ui.buycard.bean.ReginBean
import com.landario.zuogongjiao.app.ui.buycard.bean.ViewCheckMessageBean
import com.landario.zuogongjiao.app.ui.card.bean.CardVerifyBean
import com.landario.zuogongjiao.app.ui.card.bean.GetConsumptionFlowBean
import com.landario.zuogongjiao.app.ui.card.bean.GetICProductListBean
import com.landario.zuogongjiao.app.ui.card.bean.GetIcCardRechargeRecordListBean
import com.landario.zuogongjiao.app.ui.card.bean.GetIcProductDetailBean
import com.landario.zuogongjiao.app.ui.card.bean.IcCardBindList
import com.landario.zuogongjiao.app.ui.card.bean.IcCardLossDetailBean
import com.landario.zuogongjiao.app.ui.card.bean.IcCardLossListBean
import com.landario.zuogongjiao.app.ui.card.bean.IcCardTypeListBean
import com.landario.zuogongjiao.app.ui.card.bean.QueryIcCardBalanceBean
import com.landario.zuogongjiao.app.ui.citys.CityBean
import com.landario.zuogongjiao.app.ui.code.dialog.GetCouponStatusBean
import com.landario.zuogongjiao.app.ui.code.model.AccountHistoryBean
import com.landario.zuogongjiao.app.ui.code.model.AliPayBean
import com.landario.zuogongjiao.app.ui.code.model.BusCodeBean
import com.landario.zuogongjiao.app.ui.code.model.FirstChargeBean
import com.landario.zuogongjiao.app.ui.code.model.PayResultBean
import com.landario.zuogongjiao.app.ui.code.model.RechargeDiscountBean
import com.landario.zuogongjiao.app.ui.code.model.RechargeRecord
import com.landario.zuogongjiao.app.ui.code.model.RechargeRecordSanLian
import com.landario.zuogongjiao.app.ui.code.model.Record
import com.landario.zuogongjiao.app.ui.code.model.RecordBean
import com.landario.zuogongjiao.app.ui.code.model.RefundApplyRecordsBean
import com.landario.zuogongjiao.app.ui.code.model.RefundRecordSanLian
import com.landario.zuogongjiao.app.ui.code.model.RidingNoticeBean
import com.landario.zuogongjiao.app.ui.code.model.RidingRecordBean
import com.landario.zuogongjiao.app.ui.code.model.SelectPayTypeBean
import com.landario.zuogongjiao.app.ui.code.model.SignBean
import com.landario.zuogongjiao.app.bean.VirtualCardBean
import com.landario.zuogongjiao.app.ui.code.model.sanlian.BusCardBean
import com.landario.zuogongjiao.app.ui.code.model.sanlian.RechargePackage
import com.landario.zuogongjiao.app.ui.code.model.sanlian.SanLianRecordBean
import com.landario.zuogongjiao.app.ui.code.model.sanlian.TranListBean
import com.landario.zuogongjiao.app.ui.code.model.sanlian.WalletInfo
import com.landario.zuogongjiao.app.ui.code.model.sanlian.WeChatPayBean
import com.landario.zuogongjiao.app.ui.green.bean.CalculateGreenIntegralBean
import com.landario.zuogongjiao.app.ui.green.bean.GetFirstWalkTimeBean
import com.landario.zuogongjiao.app.ui.green.bean.GetTodayTotalMeterBean
import com.landario.zuogongjiao.app.ui.green.bean.QueryCouponListBean
import com.landario.zuogongjiao.app.ui.green.bean.QueryGreenDailyTaskBean
import com.landario.zuogongjiao.app.ui.green.bean.QueryTotalIntegrationInfoCountBean
import com.landario.zuogongjiao.app.ui.green.bean.RiddingTrace
import com.landario.zuogongjiao.app.ui.green.bean.RideRecordBean
import com.landario.zuogongjiao.app.ui.green.bean.WalkRecordBean
import com.landario.zuogongjiao.app.ui.home.model.ADBean
import com.landario.zuogongjiao.app.ui.home.model.CityChangeBean
import com.landario.zuogongjiao.app.ui.home.model.ColumnListBean
import com.landario.zuogongjiao.app.ui.home.model.CouponAlertMsgBean
import com.landario.zuogongjiao.app.ui.home.model.ShopDetailBean
import com.landario.zuogongjiao.app.ui.home.model.UserCollectionsBean
import com.landario.zuogongjiao.app.ui.line.model.GaoLineFiltrationBean
import com.landario.zuogongjiao.app.ui.line.model.NotifyBean
import com.landario.zuogongjiao.app.ui.line.model.RouteDetailsBean
import com.landario.zuogongjiao.app.ui.login.model.PicCodeBean
import com.landario.zuogongjiao.app.ui.login.model.UserBean
import com.landario.zuogongjiao.app.ui.main.AgentAnswerData
import com.landario.zuogongjiao.app.ui.main.AgentIsEnable
import com.landario.zuogongjiao.app.ui.main.AgentRecommendList
import com.landario.zuogongjiao.app.ui.main.UpdateBean
import com.landario.zuogongjiao.app.ui.message.model.FeedbackDetailsBean
import com.landario.zuogongjiao.app.ui.message.model.MessageListBean
import com.landario.zuogongjiao.app.ui.mine.model.BindThirdAppStateBean
import com.landario.zuogongjiao.app.ui.mine.model.CodeData
import com.landario.zuogongjiao.app.ui.mine.model.FeedbackTag
import com.landario.zuogongjiao.app.ui.mine.model.QrCodeBean
import com.landario.zuogongjiao.app.ui.mine.model.SignOutBean
import com.landario.zuogongjiao.app.ui.mine.model.UploadImages
import com.landario.zuogongjiao.app.ui.search.model.SearchBean
import com.landario.zuogongjiao.app.ui.search.model.StationsBean
import com.landario.zuogongjiao.app.ui.shop.model.CreateOrderBean
import com.landario.zuogongjiao.app.ui.shop.model.EvaluateBean
import com.landario.zuogongjiao.app.ui.shop.model.EvaluateDetails
import com.landario.zuogongjiao.app.ui.shop.model.GetProductCouponBean
import com.landario.zuogongjiao.app.ui.shop.model.GetSaveAndFinalPriceBean
import com.landario.zuogongjiao.app.ui.shop.model.OrderBean
import com.landario.zuogongjiao.app.ui.shop.model.OrderBeanRecord
import com.landario.zuogongjiao.app.ui.shop.model.OrderDetailsBean
import com.landario.zuogongjiao.app.ui.shop.model.OrderWaitPayBean
import com.landario.zuogongjiao.app.ui.shop.model.PointsCountBean
import com.landario.zuogongjiao.app.ui.shop.model.PointsStateBean
import com.landario.zuogongjiao.app.ui.shop.model.ProductDetails
import com.landario.zuogongjiao.app.ui.shop.model.ShopPointsBean
import com.landario.zuogongjiao.app.ui.shop.model.ShopPointsRecordsBean
import com.landario.zuogongjiao.app.ui.shop.model.ShopRefundProgressBean
import com.landario.zuogongjiao.app.ui.splash.model.ThemePackageUrlBean
import com.landario.zuogongjiao.sdklibrary.gaode.SearchPoiBean

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Stops Kotlin from emitting wildcard types such as "? extends T" in the Java signatures that
 * Retrofit reads by reflection, so the parameter and return types Retrofit sees match the
 * declarations. The per-argument annotation on queryRouteOrStationsByKeyword and queryBus repeats
 * the same effect for those two maps.
 */
@JvmSuppressWildcards
interface ApiServiceImp : ApiService {
    /**
     * The prefix constants spell out the same service prefixes that the annotation paths below
     * write as literals. ZXY_WEB_BUS and ZGJ_WEB_API hold the identical string "zgj-web-api/".
     */
    companion object {
        const val APPLICATION_JSON: String = "Content-Type: application/json"
        /**
         * A literal Accept header line. getReginList and the three agent GET methods declare it on
         * its own, without APPLICATION_JSON.
         */
        const val ACCEPT_ALL = "Accept: */*"
        const val ZXY_EBUS_BUS = "zgj-ebus-api-sl/"
        const val ZXY_QUERY_BUS: String = "zgj-querybus-api/"
        const val ZXY_WEB_BUS: String = "zgj-web-api/"
        const val ZGJ_SHOPPING_MALL: String = "zgj-shopping-mall/"
        /**
         * Unlike the other prefixes, this one has no trailing slash, so any code that joins it
         * with an "api/..." path has to add the slash itself.
         */
        const val ZGJ_CUSTOM_BUS: String = "zgj-custom-bus"
        const val ZGJ_BUS_REMIND: String = "zgj-bus-remind/"
        const val ZGJ_WEB_API: String = "zgj-web-api/"
        const val ZGJ_VCARD_API: String = "zgj-vcard-api/"
    }

    // 查询公交站点
    @GET("zgj-querybus-api/api/query/queryRouteOrStationsByKeyword")
    suspend fun queryRouteOrStationsByKeyword(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<SearchBean>

    /**
     * The map's value type is non-null, so the compiler keeps nulls out. Retrofit turns each value
     * into text (by default through toString) and appends it as a query parameter, so mapOf("k" to
     * 12) produces ?k=12 on the querybus path.
     */
    @GET("zgj-querybus-api/api/query/querybus")
    suspend fun queryBus(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<RouteDetailsBean>

    //验证码
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-ebus-api-sl/api/common/sendSMS")
    suspend fun getVerifyCode(@Body loginData: RequestBody): ApiResponse<UserBean>

    //密码修改
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-ebus-api-sl/api/baseUser/editPwd")
    suspend fun amendPwd(@Body body: RequestBody): ApiResponse<Boolean>

    //登录
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-ebus-api-sl/api/baseUser/login")
    suspend fun login(@Body loginData: RequestBody): ApiResponse<UserBean>

    //注册
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-ebus-api-sl/api/baseUser/register")
    suspend fun register(@Body loginData: RequestBody): ApiResponse<UserBean>

    //更新用户信息
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-ebus-api-sl/api/baseUser/updateByUserId")
    suspend fun updateByUserId(@Body body: RequestBody): ApiResponse<UserBean>

    //查找密码
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-ebus-api-sl/api/baseUser/findBackPwd")
    suspend fun findBackPwd(@Body body: RequestBody): ApiResponse<Boolean>

    //首次充值
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-ebus-api-sl/api/baseUser/firstRecharge")
    suspend fun firstRecharge(@Body body: RequestBody): FirstChargeBean

    //查询收藏
    @GET("zgj-ebus-api-sl/api/userCollection/query")
    suspend fun userCollectionQuery(@QueryMap map: Map<String, Any?>): ApiResponse<ArrayList<UserCollectionsBean>>

    //添加收藏
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-ebus-api-sl/api/userCollection/add")
    suspend fun userCollectionAdd(@Body body: RequestBody): ApiResponse<Boolean>

    //删除收藏
    @GET("zgj-ebus-api-sl/api/userCollection/cancel")
    suspend fun userCollectionCancel(@QueryMap map: Map<String, Any?>): ApiResponse<Boolean>

    //验证码显示
    @GET("zgj-ebus-api-sl/api/common/pic")
    suspend fun getPicCode(@QueryMap map: Map<String, Any?>): ApiResponse<PicCodeBean>

    // 获取默认H5地址
    @GET("zgj-ebus-api-sl/api/sobot/getDefaultH5Url")
    suspend fun getDefaultH5Url(@QueryMap map: Map<String, Any?>): ApiResponse<String>

    /**
     * The map allows nullable values, but Retrofit throws IllegalArgumentException while building
     * the request if any key or value is null. Callers must therefore leave out absent entries
     * instead of passing null.
     */
    @GET("zgj-ebus-api-sl/api/customApp/customer/service")
    suspend fun service(@QueryMap map: Map<String, Any?>): ApiResponse<String>

    /**
     * The body is parsed straight into AgentAnswerData with no ApiResponse wrapper, so that bean
     * must describe the whole JSON body. As with any suspend Retrofit method, a non-2xx status
     * throws HttpException and a transport failure throws IOException.
     */
    @Headers(ACCEPT_ALL)
    @GET("zgj-ebus-api-sl//api/ydyAgent/agentAnswerData")
    suspend fun agentAnswerData(@QueryMap map: Map<String, Any?>): AgentAnswerData

    /**
     * Same shape as agentAnswerData: the complete body is parsed into AgentIsEnable, and only the
     * Accept header is added.
     */
    @Headers(ACCEPT_ALL)
    @GET("zgj-ebus-api-sl//api/ydyAgent/isEnable")
    suspend fun agentIsEnable(@QueryMap map: Map<String, Any?>): AgentIsEnable

    /**
     * Here too the entire body is parsed as AgentRecommendList, with no wrapper.
     */
    @Headers(ACCEPT_ALL)
    @GET("zgj-ebus-api-sl//api/ydyAgent/agentRecommendList")
    suspend fun agentRecommendList(@QueryMap map: Map<String, Any?>): AgentRecommendList

    // 第三方登录
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-ebus-api-sl/api/baseUser/thirdLoginCheck")
    suspend fun thirdLoginCheck(@Body loginData: RequestBody): ApiResponse<UserBean>

    // 绑定第三方应用
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-ebus-api-sl/api/baseUser/bindThirdApp")
    suspend fun bindThirdApp(@Body body: RequestBody): ApiResponse<Boolean>

    // 解绑第三方应用
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-ebus-api-sl/api/baseUser/unBindThirdApp")
    suspend fun unBindThirdApp(@Body body: RequestBody): ApiResponse<Boolean>

    // 查询第三方绑定状态
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-ebus-api-sl/api/baseUser/isBindThirdApp")
    suspend fun isBindThirdApp(@Body body: RequestBody): ApiResponse<BindThirdAppStateBean>


    // 绑定手机号
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-ebus-api-sl/api/baseUser/bindPhoneNo")
    suspend fun bindPhoneNo(@Body body: RequestBody): ApiResponse<UserBean>

    // 修改手机号
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-ebus-api-sl/api/baseUser/updateUserPhoneNo")
    suspend fun updateUserPhoneNo(@Body body: RequestBody): ApiResponse<UserBean>

    //检查登录态
    @GET("zgj-ebus-api-sl/api/common/getLoginStatus")
    suspend fun getLoginStatus(@QueryMap map: Map<String, Any?>): ApiResponse<Boolean>

    //获取地址信息
    @GET("zgj-ebus-api-sl/api/UserCommuting/query")
    suspend fun queryAddress(@QueryMap map: Map<String, Any?>): ApiResponse<ArrayList<SearchPoiBean>>

    @Multipart
    @POST("zgj-ebus-api-sl/api/common/uploadFile")
    suspend fun uploadFile(@Part map: MutableList<MultipartBody.Part>): ApiResponse<String>

    /**
     * This overload of deleteAddress sends a GET with a query map to UserCommuting/delete and
     * returns ApiResponse<Any>. The overload further down POSTs a RequestBody to zgj-web-api
     * address/del. Kotlin chooses between them by argument type: a Map selects this one and a
     * RequestBody selects the other.
     */
    @GET("zgj-ebus-api-sl/api/UserCommuting/delete")
    suspend fun deleteAddress(@QueryMap map: Map<String, Any?>): ApiResponse<Any>

    //添加地址信息
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-ebus-api-sl/api/UserCommuting/add")
    suspend fun setAddress(@Body body: RequestBody): ApiResponse<SearchPoiBean>

    //修改地址信息
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-ebus-api-sl/api/UserCommuting/edit")
    suspend fun editAddress(@Body body: RequestBody): ApiResponse<SearchPoiBean>

    // 查询站点的实时线路信息
    @GET("zgj-querybus-api/api/query/findRoutesWithRealTimeByStation")
    suspend fun findRoutesWithRealTimeByStation(@QueryMap map: Map<String, Any?>): ApiResponse<StationsBean>

    // 根据坐标获取附近站点列表
    @GET("zgj-querybus-api/api/query/findNearStationByCoordinate")
    suspend fun findNearStations(@QueryMap map: Map<String, Any?>): ApiResponse<ArrayList<StationsBean>>

    // 获取公交高级筛选条件列表
    @GET("zgj-web-api/api/gd/getFilterList")
    suspend fun getBUsLineList(): ApiResponse<ArrayList<GaoLineFiltrationBean>>

    // 根据路线查询站点列表
    @GET("zgj-querybus-api/api/query/queryStationNoByRoute")
    suspend fun getStationNoByRoute(@QueryMap map: Map<String, Any?>): ApiResponse<ArrayList<StationsBean>>

    /**
     * This method and every zgj-custom-bus method after it, through createAliPayPayOrder, POST a
     * JSON body and read an ApiResponseOne wrapper.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-custom-bus/api/custom/stationList")
    suspend fun getStationList(@Body body: RequestBody): ApiResponseOne<ArrayList<StationBean>>

    /**
     * The created custom-bus order comes back as CreateCustomBusOrderBean inside ApiResponseOne.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-custom-bus/api/custom/order/createOrder")
    suspend fun createCustomBusOrder(@Body body: RequestBody): ApiResponseOne<CreateCustomBusOrderBean>

    /**
     * The order list payload is an ArrayList, so an empty result arrives as an empty list as long
     * as the server sends an empty array.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-custom-bus/api/custom/order/list")
    suspend fun getOrderList(@Body body: RequestBody): ApiResponseOne<ArrayList<GetOrderListBean>>

    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-custom-bus/api/custom/order/ticketList")
    suspend fun getTicketList(@Body body: RequestBody): ApiResponseOne<ArrayList<TicketListBean>>

    /**
     * Cancellation reports its outcome as a Boolean payload, not as an untyped Any.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-custom-bus/api/custom/order/cancelOrder")
    suspend fun cancelCustomBusOrder(@Body body: RequestBody): ApiResponseOne<Boolean>

    /**
     * The order check result is read as a single String payload.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-custom-bus/api/custom/order/orderCheck")
    suspend fun checkOrder(@Body body: RequestBody): ApiResponseOne<String>

    /**
     * The QR content for a custom-bus order arrives as a plain String in ApiResponseOne.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-custom-bus/api/custom/order/getQRCodeContent")
    suspend fun getQRCodeContent(@Body body: RequestBody): ApiResponseOne<String>

    /**
     * Ticket return reports success as a Boolean payload.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-custom-bus/api/custom/order/returnTicket")
    suspend fun returnTicket(@Body body: RequestBody): ApiResponseOne<Boolean>

    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-custom-bus/api/custom/list")
    suspend fun getCustomList(@Body body: RequestBody): ApiResponseOne<ArrayList<CustomerBusBean>>

    /**
     * The route detail comes back as GetCustomRouteBean, and the dates for that route are fetched
     * separately through getCustomRouteDate.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-custom-bus/api/custom/route")
    suspend fun getCustomRoute(@Body body: RequestBody): ApiResponseOne<GetCustomRouteBean>

    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-custom-bus/api/custom/routeDate")
    suspend fun getCustomRouteDate(@Body body: RequestBody): ApiResponseOne<CustomRouteDate>

    /**
     * The detail of a single custom-bus order is parsed into CustomBusOrderDetailBean.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-custom-bus/api/custom/order/detail")
    suspend fun getCustomBusOrderDetail(@Body body: RequestBody): ApiResponseOne<CustomBusOrderDetailBean>

    /**
     * The WeChat payment order for custom bus is read as the structured CreateWXPayOrderBean. The
     * Alipay counterpart below returns a single String.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-custom-bus/api/custom/order/wxPay")
    suspend fun createWXPayOrder(@Body body: RequestBody): ApiResponseOne<CreateWXPayOrderBean>

    /**
     * The Alipay order is returned as one String payload in ApiResponseOne.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-custom-bus/api/custom/order/aliPay")
    suspend fun createAliPayPayOrder(@Body body: RequestBody): ApiResponseOne<String>

    /**
     * A GET to IcProduct/getTypeList whose body is parsed bare into IcCardTypeListBean.
     * getIcCardTypeList, despite the similar name, POSTs to inspect/typeList and unwraps
     * ApiResponseOne.
     */
    @GET("zgj-web-api/api/IcProduct/getTypeList")
    suspend fun getIcCardTypeList2(@QueryMap map: Map<String, Any?>): IcCardTypeListBean

    //获取城市列表
    @GET("zgj-web-api/api/city/cityList")
    suspend fun cityList(@QueryMap map: Map<String, Any?>): ApiResponseOne<ArrayList<CityBean>>

    //匹配城市编码
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api/api/city/getMatchCityCode")
    suspend fun getMatchCityCode(@Body body: RequestBody): ApiResponseOne<CityBean>

    /**
     * Posts to the city/swithover path exactly as it is spelled, and parses the payload as
     * CityChangeBean.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api/api/city/swithover")
    suspend fun getCityChangeState(@Body body: RequestBody): ApiResponseOne<CityChangeBean>

    /**
     * Although this sits under zgj-web-api, it uses the ApiResponse wrapper, not ApiResponseOne.
     * The wrapper is chosen per method, not per service prefix.
     */
    @GET("zgj-web-api/api/version/updateByChannel")
    suspend fun needUpdate(@QueryMap map: Map<String, Any?>): ApiResponse<UpdateBean>

    /**
     * The column list is read as ArrayList<ColumnListBean> inside ApiResponse.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api/api/column/info/queryColumnList")
    suspend fun queryColumnList(@Body body: RequestBody): ApiResponse<ArrayList<ColumnListBean>>

    /**
     * Merchant lookup by parameters returns one ShopDetailBean through the ApiResponse wrapper.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api/api/column/queryMerchantByParam")
    suspend fun queryMerchantByParam(@Body body: RequestBody): ApiResponse<ShopDetailBean>

    /**
     * The payload type Any leaves the response untyped, so callers can only check that it is
     * present or cast it.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api/api/common/userEvent")
    suspend fun userEvent(@Body body: RequestBody): ApiResponse<Any>

    /**
     * Sends its parameters as a query map on a GET and reads a Boolean payload.
     */
    @GET("zgj-web-api//api/column/addIntegrationInfoByColumn")
    suspend fun addIntegrationInfoByColumn(@QueryMap map: Map<String, Any?>): ApiResponse<Boolean>

    // 广告接口
    @GET("zgj-web-api/api/baseAdvertisement/getAdvertInfo")
    suspend fun getAdvertInfo(@QueryMap map: Map<String, Any?>): ApiResponseOne<ADBean>

    /**
     * Same path and query as getAdvertInfo, but not a suspend function. The returned Call sends
     * nothing until execute() runs it on the current thread or enqueue() runs it asynchronously. A
     * Call can run only once; retrying requires clone().
     */
    @GET("zgj-web-api/api/baseAdvertisement/getAdvertInfo")
    fun getAdvertInfo1(@QueryMap map: Map<String, Any?>): Call<ApiResponseOne<ADBean>>

    // 广告上报接口
    @GET("zgj-web-api/api/baseAdvertisement/pushReport")
    suspend fun pushReport(@QueryMap map: Map<String, Any?>): ApiResponseOne<Any>

    //获取验证码
    @GET("zgj-web-api/{url}")
    suspend fun getCodeDate(@Path("url", encoded = true) url: String): ApiResponseOne<CodeData>
    /**
     * With encoded = true, the url value is inserted as written, and any slashes in it stay path
     * separators. For example, "a/b" here gives zgj-web-api//api/common/getInfo/1/a/b. getCodeDate
     * above inserts its value directly after zgj-web-api/.
     */
    @GET("zgj-web-api//api/common/getInfo/1/{url}")
    suspend fun getCodeTwo(@Path("url", encoded = true) url: String): ApiResponseOne<CodeData>

    /**
     * Creates a shopping-mall order and returns CreateOrderBean in ApiResponseOne.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-shopping-mall/api/order/createOrder")
    suspend fun createOrder(@Body body: RequestBody): ApiResponseOne<CreateOrderBean>

    /**
     * The payload is a nested list: an outer list of groups, each of which is a list of
     * CreateOrderBean.CheckBean entries.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-shopping-mall/api/order/getCheckMsg")
    suspend fun getOderCheckList(@Body body: RequestBody): ApiResponseOne<List<List<CreateOrderBean.CheckBean>>>

    /**
     * The coupons usable for the products in the request come back as a
     * List<GetProductCouponBean>.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-shopping-mall/api/order/getProductCouponList")
    suspend fun getProductCouponList(@Body body: RequestBody): ApiResponseOne<List<GetProductCouponBean>>

    /**
     * Payment with points returns an untyped Any payload, so success can only be read from the
     * wrapper.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-shopping-mall/api/order/pointsPay")
    suspend fun pointsPay(@Body body: RequestBody): ApiResponseOne<Any>

    /**
     * The available payment types are read as one SelectPayTypeBean, not as a list.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-shopping-mall/api/paySetting/payList")
    suspend fun getPayTypeList(@Body body: RequestBody): ApiResponseOne<SelectPayTypeBean>

    /**
     * The shopping-mall Alipay order is a String payload, the same shape as the custom-bus Alipay
     * method.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-shopping-mall/api/order/aliPay")
    suspend fun aliPay(@Body body: RequestBody): ApiResponseOne<String>

    /**
     * The saved amount and final price for the posted order are parsed into
     * GetSaveAndFinalPriceBean.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-shopping-mall/api/order/getSaveAndFinalPrice")
    suspend fun getSaveAndFinalPrice(@Body body: RequestBody): ApiResponseOne<GetSaveAndFinalPriceBean>

    /**
     * The shopping-mall WeChat payment returns SignBean. The custom-bus and IC-card WeChat methods
     * return CreateWXPayOrderBean instead.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-shopping-mall/api/order/wxPay")
    suspend fun wxPay(@Body body: RequestBody): ApiResponseOne<SignBean>

    /**
     * The updateCouponStat, updateNowSetting and updateSettingSort paySetting calls all return
     * Any, so none of them carries a typed result.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-shopping-mall/api/paySetting/updateCouponStat")
    suspend fun updateCouponStat(@Body body: RequestBody): ApiResponseOne<Any>

    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-shopping-mall/api/paySetting/updateNowSetting")
    suspend fun updatePayTypeNowSetting(@Body body: RequestBody): ApiResponseOne<Any>

    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-shopping-mall/api/paySetting/updateSettingSort")
    suspend fun updateSettingSort(@Body body: RequestBody): ApiResponseOne<Any>

    /**
     * The coupon status comes back as GetCouponStatusBean inside ApiResponseOne.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-shopping-mall//api/paySetting/getCouponStat")
    suspend fun getCouponStatus(@Body body: RequestBody): ApiResponseOne<GetCouponStatusBean>

    /**
     * priorityUse and cancelPriorityUse both report their outcome as a Boolean payload.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-shopping-mall/api/paySetting/priorityUse")
    suspend fun priorityUse(@Body body: RequestBody): ApiResponseOne<Boolean>

    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-shopping-mall/api/paySetting/cancelPriorityUse")
    suspend fun cancelPriorityUse(@Body body: RequestBody): ApiResponseOne<Boolean>

    /**
     * The product comment list is read as one EvaluateBean inside ApiResponseOne.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-shopping-mall/api/product/getCommentList")
    suspend fun getCommentList(@Body body: RequestBody): ApiResponseOne<EvaluateBean>

    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-shopping-mall//api/product/getProductStat")
    suspend fun getProductStatus(@Body body: RequestBody): ApiResponseOne<Any>

    /**
     * The count of usable coupons is a bare Int payload inside ApiResponseOne.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-shopping-mall/api/product/getCanUseCouponNum")
    suspend fun getCanUseCouponNum(@Body body: RequestBody): ApiResponseOne<Int>

    /**
     * The body is parsed bare into QueryTotalIntegrationInfoCountBean with no wrapper, unlike
     * pointsCount further down, which reads its IntegrationInfo count through ApiResponse.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-shopping-mall//api/IntegrationInfo/count")
    suspend fun queryTotalIntegrationInfoCount(@Body body: RequestBody): QueryTotalIntegrationInfoCountBean

    /**
     * The green daily tasks are returned as a List<QueryGreenDailyTaskBean>.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-shopping-mall//api/IntegrationInfo/greenDailyTask")
    suspend fun queryGreenDailyTask(@Body body: RequestBody): ApiResponseOne<List<QueryGreenDailyTaskBean>>

    /**
     * The result of calculateGreenIntegral is one CalculateGreenIntegralBean.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-shopping-mall//api/IntegrationInfo/calculateGreenIntegral")
    suspend fun calculateGreenIntegral(@Body body: RequestBody): ApiResponseOne<CalculateGreenIntegralBean>

    /**
     * Uses the third wrapper, ApiResponseTwo, around a List<OrderBeanRecord>. Its handling
     * therefore differs from that of the neighbouring ApiResponseOne calls.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-shopping-mall/api/order/getNotPayList")
    suspend fun getWaitPayList(@Body body: RequestBody): ApiResponseTwo<List<OrderBeanRecord>>

    /**
     * The detail of an unpaid or cancelled order is parsed into OrderWaitPayBean.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-shopping-mall/api/order/getNotPayOrCanelMsg")
    suspend fun getWaitPayDetail(@Body body: RequestBody): ApiResponseOne<OrderWaitPayBean>

    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-shopping-mall/api/order/cancel")
    suspend fun cancelShoppingOrder(@Body body: RequestBody): ApiResponseOne<Any>

    /**
     * Paged shopping orders come back through ApiResponse<OrderBean>, not ApiResponseOne.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-shopping-mall/api/shoppingOrder/page")
    suspend fun shoppingOrder(@Body body: RequestBody): ApiResponse<OrderBean>

    /**
     * Order detail is read as OrderDetailsBean inside ApiResponse.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-shopping-mall/api/shoppingOrder/detail")
    suspend fun getOrderDetail(@Body body: RequestBody): ApiResponse<OrderDetailsBean>

    /**
     * Refund progress for a shopping order is parsed into ShopRefundProgressBean.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-shopping-mall/api/shoppingOrderRefund/detail")
    suspend fun shoppingOrderRefundDetail(@Body body: RequestBody): ApiResponse<ShopRefundProgressBean>

    /**
     * Executing a refund returns an untyped Any in ApiResponseOne.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-shopping-mall/api/shoppingOrderRefund/execute")
    suspend fun shoppingOrderRefund(@Body body: RequestBody): ApiResponseOne<Any>

    /**
     * Adding an order comment returns ApiResponse<Any>, so only the wrapper shows whether it
     * succeeded.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-shopping-mall/api/shoppingOrder/comment/add")
    suspend fun getOrderEvaluate(@Body body: RequestBody): ApiResponse<Any>

    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-shopping-mall/api/shoppingOrder/comment/query")
    suspend fun getOrderEvaluateDetails(@Body body: RequestBody): ApiResponse<EvaluateDetails>

    /**
     * The sign-in status is read as PointsStateBean inside ApiResponse.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-shopping-mall/api/UserSign/getStatus")
    suspend fun getStatus(@Body body: RequestBody): ApiResponse<PointsStateBean>

    /**
     * Signing in returns an Int payload inside ApiResponse.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-shopping-mall/api/UserSign/add")
    suspend fun userSign(@Body body: RequestBody): ApiResponse<Int>

    /**
     * Points records are parsed into ShopPointsRecordsBean.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-shopping-mall/api/IntegrationInfo/detail")
    suspend fun pointsListDetail(@Body body: RequestBody): ApiResponse<ShopPointsRecordsBean>

    /**
     * Products that can be bought with points are returned as one ShopPointsBean.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-shopping-mall/api/product/pointsProduct")
    suspend fun pointsProduct(@Body body: RequestBody): ApiResponseOne<ShopPointsBean>

    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-shopping-mall/api/product/detail")
    suspend fun pointsProductDetail(@Body body: RequestBody): ApiResponseOne<ProductDetails>

    /**
     * Reads the IntegrationInfo count through ApiResponse<PointsCountBean>, while
     * queryTotalIntegrationInfoCount parses its count body bare.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-shopping-mall/api/IntegrationInfo/count")
    suspend fun pointsCount(@Body body: RequestBody): ApiResponse<PointsCountBean>

    /**
     * Adds a third header line, Domain-Name: sanlian, and uses a path with no zgj- service prefix.
     * Every sanlian-tagged method in this interface, down to getRidingQRCode, has this same header
     * set and a prefix-less path.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL, "Domain-Name: sanlian")
    @POST("alipayservice/trans/createorder")
    suspend fun alipay(@Body body: RequestBody): ApiResponseOne<AliPayBean>

    /**
     * The sanlian WeChat payment order is parsed into WeChatPayBean.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL, "Domain-Name: sanlian")
    @POST("wxpay/unifiedorder")
    suspend fun wxpay(@Body body: RequestBody): ApiResponseOne<WeChatPayBean>

    /**
     * The token arrives as a plain String payload in ApiResponseOne.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL, "Domain-Name: sanlian")
    @POST("api/sl/getToken")
    suspend fun getToken(@Body body: RequestBody): ApiResponseOne<String>


    /**
     * Account info is parsed into BusCardBean.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL, "Domain-Name: sanlian")
    @POST("account/getInfo")
    suspend fun getInfo(@Body body: RequestBody): ApiResponseOne<BusCardBean>

    /**
     * The riding record list is read as one SanLianRecordBean, not as a list.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL, "Domain-Name: sanlian")
    @POST("riding/query/getRidingRecordList")
    suspend fun getRidingRecordList(@Body body: RequestBody): ApiResponseOne<SanLianRecordBean>

    /**
     * The payment result is parsed into PayResultBean.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL, "Domain-Name: sanlian")
    @POST("wallet/pay/appPay")
    suspend fun pay(@Body body: RequestBody): ApiResponseOne<PayResultBean>

    /**
     * The refund outcome is a Boolean payload.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL, "Domain-Name: sanlian")
    @POST("wallet/tran/appRefund")
    suspend fun appRefund(@Body body: RequestBody): ApiResponseOne<Boolean>

    /**
     * The transaction list is parsed into TranListBean.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL, "Domain-Name: sanlian")
    @POST("wallet/query/getTranList")
    suspend fun getTranList(@Body body: RequestBody): ApiResponseOne<TranListBean>

    /**
     * Available recharge orders are read as one RechargeRecordSanLian.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL, "Domain-Name: sanlian")
    @POST("wallet/query/availableRechargeOrderList")
    suspend fun availableRechargeOrderList(@Body body: RequestBody): ApiResponseOne<RechargeRecordSanLian>

    /**
     * Placed among the sanlian calls, but it has no Domain-Name header, sends a GET under
     * zgj-vcard-api, and uses the ApiResponse wrapper.
     */
    @GET("zgj-vcard-api/api/virtualCard/account/history")
    suspend fun getRecharge(@QueryMap map: Map<String, Any?>): ApiResponse<AccountHistoryBean>

    /**
     * Wallet details are parsed into WalletInfo.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL, "Domain-Name: sanlian")
    @POST("wallet/query/getWalletInfo")
    suspend fun getWalletInfo(@Body body: RequestBody): ApiResponseOne<WalletInfo>

    /**
     * Refund orders come back as a List<RefundRecordSanLian>.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL, "Domain-Name: sanlian")
    @POST("account/queryRefundOrderList")
    suspend fun queryRefundOrderList(@Body body: RequestBody): ApiResponseOne<List<RefundRecordSanLian>>

    /**
     * A path that starts with "/" is resolved against the root of the base URL's host, so any path
     * the base URL has is dropped. If the base path were svc/, this call would go to
     * /IC/ICCard/Verification, not /svc/IC/ICCard/Verification. The body is parsed bare into
     * CardVerifyBean.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL, "Domain-Name: sanlian")
    @POST("/IC/ICCard/Verification")
    suspend fun icCardVerification(@Body body: RequestBody): CardVerifyBean

    /**
     * This is also an absolute "/IC" path, but the result is wrapped in
     * ApiResponseTwo<QueryIcCardInfoBean>.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL, "Domain-Name: sanlian")
    @POST("/IC/ICCard/QueryCardInfo")
    suspend fun queryIcCardInfo(@Body body: RequestBody): ApiResponseTwo<QueryIcCardInfoBean>

    /**
     * Another absolute "/IC" path; the balance body is parsed bare into QueryIcCardBalanceBean.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL, "Domain-Name: sanlian")
    @POST("/IC/ICCard/QueryBalance")
    suspend fun queryIcCardBalance(@Body body: RequestBody): QueryIcCardBalanceBean

    /**
     * This path has no leading slash, so it resolves under the base URL's path, unlike the three
     * "/IC" methods above. With a base path of svc/, it goes to
     * /svc/IC/ICCard/QueryRecentTransactions. The body is parsed bare.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL, "Domain-Name: sanlian")
    @POST("IC/ICCard/QueryRecentTransactions")
    suspend fun getConsumptionFlow(@Body body: RequestBody): GetConsumptionFlowBean

    /**
     * Face verification returns a String payload in ApiResponseOne.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL, "Domain-Name: sanlian")
    @POST("IC/VerifyFace/verificationFace")
    suspend fun verificationFace(@Body body: RequestBody): ApiResponseOne<String>

    /**
     * The adjust state is reported as a Boolean payload.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL, "Domain-Name: sanlian")
    @POST("wallet/balance/query/AdjustState")
    suspend fun adjustState(@Body body: RequestBody): ApiResponseOne<Boolean>

    /**
     * A corporate refund application reports its outcome as a Boolean.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL, "Domain-Name: sanlian")
    @POST("account/corpRefundApply")
    suspend fun corpRefundApply(@Body body: RequestBody): ApiResponseOne<Boolean>


    /**
     * Whether a corporate refund is in progress is returned as a Boolean payload.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL, "Domain-Name: sanlian")
    @POST("account/queryBeingCorpRefundState")
    suspend fun queryBeingCorpRefundState(@Body body: RequestBody): ApiResponseOne<Boolean>

    /**
     * Recharge packages are returned as a List<RechargePackage>.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL, "Domain-Name: sanlian")
    @POST("merchant/market/getRechargePackageList")
    suspend fun getRechargePackageList(@Body body: RequestBody): ApiResponseOne<List<RechargePackage>>

    /**
     * Area names arrive as a plain ArrayList<String>.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api/api/address/getAreaMsg")
    suspend fun getAddressAreaList(@Body body: RequestBody): ApiResponseOne<ArrayList<String>>

    /**
     * The address list is read as one AddressListBean, not as a raw list.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api/api/address/getList")
    suspend fun getAddressList(@Body body: RequestBody): ApiResponseOne<AddressListBean>

    /**
     * Adding an address returns a String payload.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api/api/address/add")
    suspend fun addAddress(@Body body: RequestBody): ApiResponseOne<String>

    /**
     * The RequestBody overload of deleteAddress. It POSTs to zgj-web-api address/del and returns
     * ApiResponseOne<String>, unlike the query-map overload, which returns ApiResponse<Any>.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api/api/address/del")
    suspend fun deleteAddress(@Body body: RequestBody): ApiResponseOne<String>

    /**
     * Editing a card delivery address returns an untyped Any.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api/api/address/edit")
    suspend fun editCardAddress(@Body body: RequestBody): ApiResponseOne<Any>

    /**
     * The IC product list is parsed into GetICProductListBean.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api//api/IcProduct/getList")
    suspend fun getICProductList(@Body body: RequestBody): ApiResponseOne<GetICProductListBean>

    /**
     * Product detail is parsed into GetIcProductDetailBean.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api/api/IcProduct/detail")
    suspend fun getICProductDetail(@Body body: RequestBody): ApiResponseOne<GetIcProductDetailBean>

    /**
     * Check information for an IC card order is read as IcCardCheckListBean.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api/api/IcProduct/getCheckMsg")
    suspend fun getIcCardCheckList(@Body body: RequestBody): ApiResponseOne<IcCardCheckListBean>

    /**
     * Delivery options come back as a List<DeliveryTypeBean>.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api/api/IcProduct/getDeliveryMsg")
    suspend fun getIcCardDeliveryType(@Body body: RequestBody): ApiResponseOne<List<DeliveryTypeBean>>

    /**
     * Saving the check message returns a String payload.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api/api/IcProduct/saveCheckMsg")
    suspend fun saveCheckMessage(@Body body: RequestBody): ApiResponseOne<String>

    /**
     * Viewing the saved check message returns ViewCheckMessageBean.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api/api/IcProduct/viewCheckMsg")
    suspend fun viewCheckMessage(@Body body: RequestBody): ApiResponseOne<ViewCheckMessageBean>

    /**
     * The IC card purchase order is parsed into CreateByIcCardOrderBean.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api//api/icOrder/createOrder")
    suspend fun createByIcCardOrder(@Body body: RequestBody): ApiResponseOne<CreateByIcCardOrderBean>

    /**
     * IC card orders are returned as an ArrayList<GetIcCardOrderListBean>.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api//api/icOrder/orderList")
    suspend fun getIcCardOrderList(@Body body: RequestBody): ApiResponseOne<ArrayList<GetIcCardOrderListBean>>

    /**
     * Logistics for an order are parsed into GetOrderLogisticsBean.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api/api/icOrder/logistics")
    suspend fun getIcCardOrderLogistics(@Body body: RequestBody): ApiResponseOne<GetOrderLogisticsBean>

    /**
     * Confirming receipt returns an untyped Any.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api/api/icOrder/confirm")
    suspend fun confirmReceivedGood(@Body body: RequestBody): ApiResponseOne<Any>

    /**
     * Refunding an IC card purchase returns Any.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api/api/icOrder/refund")
    suspend fun refundBuyIcCard(@Body body: RequestBody): ApiResponseOne<Any>

    /**
     * Cancelling a purchase order returns a String payload.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api//api/icOrder/cancel")
    suspend fun cancelBuyIcCardOrder(@Body body: RequestBody): ApiResponseOne<String>

    /**
     * Recharge records are returned as an ArrayList<GetIcCardRechargeRecordListBean>.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api/api/icRecharge/list")
    suspend fun getIcCardRechargeRecordList(@Body body: RequestBody): ApiResponseOne<ArrayList<GetIcCardRechargeRecordListBean>>

    /**
     * Prices are parsed as Float values, so [20, 50.5] becomes 20.0f and 50.5f. Fractions such as
     * 0.1 are held only approximately in binary floating point.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api//api/icRecharge/priceList")
    suspend fun getIcCardRechargePriceList(@Body body: RequestBody): ApiResponseOne<ArrayList<Float>>

    /**
     * WeChat payment for a card recharge (icRecharge). createWXPayOrderForByIcCard below targets
     * icOrder, and both return CreateWXPayOrderBean.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api//api/icRecharge/wxPay")
    suspend fun createWXPayOrderForICCard(@Body body: RequestBody): ApiResponseOne<CreateWXPayOrderBean>

    /**
     * WeChat payment for an IC card purchase order; the payload type is the same as for the
     * recharge variant.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api//api/icOrder/wxPay")
    suspend fun createWXPayOrderForByIcCard(@Body body: RequestBody): ApiResponseOne<CreateWXPayOrderBean>

    /**
     * The Alipay order for an IC card recharge is returned as a String.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api//api/icRecharge/aliPay")
    suspend fun createAliPayPayOrderForICCard(@Body body: RequestBody): ApiResponseOne<String>

    /**
     * The recharge refund returns an untyped Any.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api//api/icRecharge/refund")
    suspend fun refundForICCard(@Body body: RequestBody): ApiResponseOne<Any>

    /**
     * The Alipay order for an IC card purchase goes to icOrder, not icRecharge, and is returned as
     * a String.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api/api/icOrder/aliPay")
    suspend fun createAliPayPayOrderForBuyICCard(@Body body: RequestBody): ApiResponseOne<String>

    /**
     * Loss reports are returned as a List<IcCardLossListBean>.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api/api/icLossReport/list")
    suspend fun getIcCardLossList(@Body body: RequestBody): ApiResponseOne<List<IcCardLossListBean>>

    /**
     * The detail of one loss report is parsed into IcCardLossDetailBean.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api//api/icLossReport/detail")
    suspend fun getIcCardLossDetail(@Body body: RequestBody): ApiResponseOne<IcCardLossDetailBean>

    /**
     * Reporting a loss returns a String payload.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api//api/icLossReport/add")
    suspend fun reportIcCardLoss(@Body body: RequestBody): ApiResponseOne<String>

    /**
     * Cancelling a loss report returns a String payload.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api//api/icLossReport/cancel")
    suspend fun cancelIcCardLoss(@Body body: RequestBody): ApiResponseOne<String>

    /**
     * Bound cards are returned as a List<IcCardBindList>.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api//api/icBindCard/getList")
    suspend fun getIcCardBindList(@Body body: RequestBody): ApiResponseOne<List<IcCardBindList>>

    /**
     * Unbinding a card returns an untyped Any.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api//api/icBindCard/cancelBindCard")
    suspend fun cancelBindCard(@Body body: RequestBody): ApiResponseOne<Any>

    /**
     * Binding a card returns an untyped Any.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api//api/icBindCard/bindCard")
    suspend fun bindIcCard(@Body body: RequestBody): ApiResponseOne<Any>

    /**
     * Posts to inspect/typeList and unwraps ApiResponseOne into an ArrayList. This is separate
     * from getIcCardTypeList2, which sends a GET to IcProduct/getTypeList.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api//api/inspect/typeList")
    suspend fun getIcCardTypeList(@Body body: RequestBody): ApiResponseOne<ArrayList<GetIcCardTypeListBean>>

    /**
     * Annual inspection records are returned as an ArrayList<GetIcCardRecordListBean>.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api/api/inspect/list")
    suspend fun getIcCardRecordList(@Body body: RequestBody): ApiResponseOne<ArrayList<GetIcCardRecordListBean>>

    /**
     * The fee for an area arrives as a single Float payload.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api//api/icOrder/getFeeByArea")
    suspend fun getFeedByArea(@Body body: RequestBody): ApiResponseOne<Float>

    /**
     * Creating an annual review order returns an untyped Any.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api//api/inspect/createOrder")
    suspend fun createIcCardAnnualReviewOrder(@Body body: RequestBody): ApiResponseOne<Any>

    /**
     * The map parameter itself is nullable, but Retrofit throws IllegalArgumentException when it
     * receives a null query map. To send no parameters, pass an empty map.
     */
    @Headers(ACCEPT_ALL)
    @GET("zgj-web-api//api/common/getCityList")
    suspend fun getReginList(@QueryMap map: Map<String, Any>?): ApiResponseOne<List<ReginBean>>

    /**
     * The unread count is an Int payload in ApiResponseOne.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api/api/msg/countUnRead")
    suspend fun countUnRead(@Body body: RequestBody): ApiResponseOne<Int>

    /**
     * Messages are returned as an ArrayList<MessageListBean>.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api/api/msg/list")
    suspend fun getMessageList(@Body body: RequestBody): ApiResponseOne<ArrayList<MessageListBean>>

    /**
     * Sending a message reports its outcome as a Boolean.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api//api/msg/sendMessage")
    suspend fun sendMessage(@Body body: RequestBody): ApiResponseOne<Boolean>

    /**
     * Feedback tags are returned as an ArrayList<FeedbackTag>.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api/api/msg/getTagList")
    suspend fun getTagList(@Body body: RequestBody): ApiResponseOne<ArrayList<FeedbackTag>>

    /**
     * Follows the same multipart rules as uploadFile: unnamed MultipartBody.Part elements, at
     * least one of them. This one goes under zgj-web-api and returns an ArrayList<UploadImages> in
     * ApiResponseOne.
     */
    @Multipart
    @POST("zgj-web-api/api/common/uploads")
    suspend fun uploads(@Part partList: List<MultipartBody.Part>): ApiResponseOne<ArrayList<UploadImages>>

    /**
     * Posts to msg/report and returns an untyped Any.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api/api/msg/report")
    suspend fun submit(@Body body: RequestBody): ApiResponseOne<Any>

    /**
     * Line notices are returned as an ArrayList<NotifyBean>.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api/api/msg/getLineNotice")
    suspend fun getLineNotice(@Body body: RequestBody): ApiResponseOne<ArrayList<NotifyBean>>

    /**
     * getNoticeDetail and userNoticeDetail post to different paths, but both parse a single
     * NotifyBean.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api/api/msg/noticeDetail")
    suspend fun getNoticeDetail(@Body body: RequestBody): ApiResponseOne<NotifyBean>

    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api/api/msg/userNoticeDetail")
    suspend fun userNoticeDetail(@Body body: RequestBody): ApiResponseOne<NotifyBean>

    /**
     * Posts to msg/reply and returns an untyped Any.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api/api/msg/reply")
    suspend fun send(@Body body: RequestBody): ApiResponseOne<Any>

    /**
     * Problem detail is parsed into FeedbackDetailsBean.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api/api/msg/problemDetail")
    suspend fun getProblemDetail(@Body body: RequestBody): ApiResponseOne<FeedbackDetailsBean>

    /**
     * A GET with a nullable-valued query map; null entries cause the same IllegalArgumentException
     * as in the other Any? maps.
     */
    @GET("zgj-web-api/api/msg/getNotice")
    suspend fun getNotice(@QueryMap map: Map<String, Any?>): ApiResponseOne<ArrayList<MessageListBean>>

    /**
     * Marking all messages as read returns an untyped Any.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api/api/msg/readAll")
    suspend fun getReadAll(@Body body: RequestBody): ApiResponseOne<Any>

    /**
     * The zgj-bus-remind methods use the ApiResponse wrapper, not ApiResponseOne.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-bus-remind/api/settingRemind/save")
    suspend fun saveSettingRemind(@Body body: RequestBody): ApiResponse<Any>

    /**
     * Switching a reminder on or off returns ApiResponse<Any>.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-bus-remind/api/settingRemind/onORoff")
    suspend fun setLineNoticeOpenOrClose(@Body body: RequestBody): ApiResponse<Any>

    /**
     * The payload type is NoticeBean?, so callers must handle a null setting even when the call
     * succeeds.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-bus-remind/api/settingRemind/query")
    suspend fun getNoticeSetting(@Body body: RequestBody): ApiResponse<NoticeBean?>

    /**
     * The theme package payload is declared nullable, so a successful response can still carry no
     * ThemePackageUrlBean.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api/api/common/getThemePackageUrl")
    suspend fun getThemePackageUrl(@Body body: RequestBody): ApiResponseOne<ThemePackageUrlBean?>

    /**
     * Posts the logout request under zgj-ebus-api-sl and returns ApiResponse<Any>.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-ebus-api-sl/api/userLogout/save")
    suspend fun signOut(@Body loginData: RequestBody): ApiResponse<Any>

    /**
     * The logout conditions are parsed into SignOutBean.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-ebus-api-sl/api/userLogout/getConditions")
    suspend fun getConditions(@Body loginData: RequestBody): ApiResponse<SignOutBean>

    @POST("zgj-vcard-api/api/baseBusCardPersonalization/getUserCard/{userId}/{cityCode}")
    suspend fun getUserCard(
        @Path("userId") userId: String,
        @Path("cityCode") cityCode: String
    ): ApiResponse<BusCodeBean>

    @FormUrlEncoded
    @POST("zgj-vcard-api/api/baseBusCardPersonalization/generateCode")
    suspend fun generateCode(
        @Field("cityCode") cityCode: String,
        @Field("key") key: String,
        @Field("userId") userId: String
    ): ApiResponse<VirtualCardBean>


    @POST("zgj-vcard-api/api/virtualCard/account/recharge")
    suspend fun recharge(@Body body: RequestBody): ApiResponse<Any>

    /**
     * Sends its parameters as a query map to ltyRechargeDiscount/app/query, which has no "api/"
     * segment, and reads RechargeDiscountBean.
     */
    @GET("zgj-vcard-api/ltyRechargeDiscount/app/query")
    suspend fun ltyRechargeDiscount(@QueryMap map: Map<String, Any?>): ApiResponse<RechargeDiscountBean>

    /**
     * The running status is parsed into a Record inside ApiResponse.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-vcard-api/api/ltyVirtualCardExpenseHistory/getRunningStatus")
    suspend fun getRunningStatus(@Body body: RequestBody): ApiResponse<Record>

    /**
     * Like recharge, this method declares no headers, so the RequestBody's own content type is
     * used.
     */
    @POST("zgj-vcard-api/api/ltyVirtualCardExpenseHistory/queryConsumerRecords")
    suspend fun queryConsumerRecords(@Body body: RequestBody): ApiResponse<RecordBean>

    @Headers(APPLICATION_JSON)
    @POST("zgj-vcard-api/virtualRefundRecord/refundIsProceed")
    suspend fun refundIsProceed(@Body body: RequestBody): ApiResponseOne<Int>

    /**
     * Whether an offline refund already exists is returned as an Int, not as a Boolean.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-vcard-api/virtualRefundRecord/isAlreadyOffRefund")
    suspend fun isAlreadyOffRefund(@Body body: RequestBody): ApiResponseOne<Int>

    /**
     * Adding a refund returns an untyped Any.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-vcard-api/virtualRefundRecord/addRefund")
    suspend fun addRefund(@Body body: RequestBody): ApiResponseOne<Any>

    /**
     * Refund application records are parsed into RefundApplyRecordsBean.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-vcard-api/virtualRefundRecord/appRefundRecord")
    suspend fun appRefundRecord(@Body body: RequestBody): ApiResponseOne<RefundApplyRecordsBean>

    /**
     * The recharge record is parsed into RechargeRecord.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-vcard-api/virtualRefundRecord/rechargeRecord")
    suspend fun rechargeRecord(@Body body: RequestBody): ApiResponseOne<RechargeRecord>

    /**
     * Executing a refund returns an untyped Any.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-vcard-api/virtualRefundRecord/executeRefund")
    suspend fun executeRefund(@Body body: RequestBody): ApiResponseOne<Any>

    /**
     * A sanlian-tagged call whose recent riding record is parsed into RidingRecordBean.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL, "Domain-Name: sanlian")
    @POST("riding/query/getRecentRidingRecord")
    suspend fun getRecentRidingRecord(@Body body: RequestBody): ApiResponseOne<RidingRecordBean>

    /**
     * The riding QR code is returned as a String payload.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL, "Domain-Name: sanlian")
    @POST("account/getRidingQRCode")
    suspend fun getRidingQRCode(@Body body: RequestBody): ApiResponseOne<String>

    /**
     * Coupon alert messages are returned as a List<CouponAlertMsgBean>.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api/api/coupon/couponAlertMsg")
    suspend fun getCouponAlertMsg(@Body body: RequestBody): ApiResponseOne<List<CouponAlertMsgBean>>

    /**
     * Riding records arrive in a MutableList, so callers can change the returned list in place.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api//api/riding/getRidingRecord")
    suspend fun getRiddingRecordList(@Body body: RequestBody): ApiResponseOne<MutableList<RideRecordBean>>

    /**
     * The day's total distance is parsed into GetTodayTotalMeterBean.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api//api/riding/getTotalMeterByDay")
    suspend fun getTodayTotalMeter(@Body body: RequestBody): ApiResponseOne<GetTodayTotalMeterBean>

    /**
     * Track points are returned as a MutableList<RiddingTrace>.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api//api/riding/getRidingTrack")
    suspend fun getRiddingTrackByDate(@Body body: RequestBody): ApiResponseOne<MutableList<RiddingTrace>>

    /**
     * Starting and ending a ride share this one path, and the call returns an untyped Any.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api//api/riding/startOrEndRiding")
    suspend fun startOrEndRidingTask(@Body body: RequestBody): ApiResponseOne<Any>

    /**
     * Pushing riding data returns an untyped Any.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api/api/riding/pushMsg")
    suspend fun pushRidingData(@Body body: RequestBody): ApiResponseOne<Any>

    /**
     * The riding notice is parsed into RidingNoticeBean.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api/api/msg/getRideingNotice")
    suspend fun getRidingNotice(@Body body: RequestBody): ApiResponseOne<RidingNoticeBean>

    /**
     * The result of a QR scan is parsed into QrCodeBean.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api/api/common/qrCodeScan")
    suspend fun qrScanCode(@Body body: RequestBody): ApiResponseOne<QrCodeBean>

    /**
     * The first walk time is parsed into GetFirstWalkTimeBean.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api//api/goingOut/getFirstWalkTime")
    suspend fun getFirstWalkTime(@Body body: RequestBody): ApiResponseOne<GetFirstWalkTimeBean>

    /**
     * Walk records are returned as an ArrayList<WalkRecordBean>.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api//api/goingOut/getWalkRecord")
    suspend fun getWalkRecord(@Body body: RequestBody): ApiResponseOne<ArrayList<WalkRecordBean>>

    /**
     * Saving the first walk time returns an untyped Any.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api//api/goingOut/saveFirstWalkTime")
    suspend fun saveFirstWalkTime(@Body body: RequestBody): ApiResponseOne<Any>

    /**
     * Historical coupons and current coupons (getListNew, below) both parse into
     * List<QueryCouponListBean>.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api//api/coupon/getHistoryList")
    suspend fun getCouponHistoryList(@Body body: RequestBody): ApiResponseOne<List<QueryCouponListBean>>

    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api/api/coupon/getListNew")
    suspend fun getCouponList(@Body body: RequestBody): ApiResponseOne<List<QueryCouponListBean>>

    /**
     * Posts walk data to goingOut/pushMsg, a separate path from the riding pushMsg, and returns an
     * untyped Any.
     */
    @Headers(APPLICATION_JSON, ACCEPT_ALL)
    @POST("zgj-web-api/api/goingOut/pushMsg")
    suspend fun updateWalkData(@Body body: RequestBody): ApiResponseOne<Any>


}
