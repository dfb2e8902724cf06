/*
 * Shows one shop order: the launching intent supplies "productStat" and "orderNo", the view model
 * loads the order by number, and every emission of viewModel.data redraws the page through the
 * observer and getOrderState. The order's stat string picks the status text and buttons; for stats
 * "2" and "3" it also calls openVerificationWebsocket with the stored user id and city code, and a
 * code 200 message on that socket shows a success dialog that closes the page. The click handlers
 * read the latest viewModel.data value, so most do nothing until the order has loaded. onDestroy
 * removes and disconnects the websocket registered as "Verification".
 */
package com.landario.zuogongjiao.app.ui.shop.activity

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScan
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.loge
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.visible
import com.landario.baselibrary.ext.view.visibleOrGone
import com.landario.baselibrary.util.ActivityMessenger
import com.landario.baselibrary.util.GhostFragment
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.MyApplication
import com.landario.zuogongjiao.app.databinding.ActivityPendingOrderBinding
import com.landario.zuogongjiao.app.dialog.PermissionDialog
import com.landario.zuogongjiao.app.dialog.SelectMapDialog
import com.landario.zuogongjiao.app.ext.buildSpannableString
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ext.mainStatusBarStyle
import com.landario.zuogongjiao.app.ext.openVerificationWebsocket
import com.landario.zuogongjiao.app.ext.phoneNum
import com.landario.zuogongjiao.app.ext.radius
import com.landario.zuogongjiao.app.ext.setBold
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.landario.zuogongjiao.app.ext.setVisibleOrGone
import com.landario.zuogongjiao.app.ext.toDoubleOrZero
import com.landario.zuogongjiao.app.ext.toFloatOrZero
import com.landario.zuogongjiao.app.ui.shop.dialog.UseSuccessDialog
import com.landario.zuogongjiao.app.ui.shop.model.OrderDetailsBean
import com.landario.zuogongjiao.app.ui.shop.viewmodel.OrderDetailsViewModel
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.app.util.ScreenUtil
import com.landario.zuogongjiao.app.util.StringUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.zhangke.websocket.SimpleListener
import com.zhangke.websocket.WebSocketHandler
import org.json.JSONObject

/**
 * 订单详情
 */
class OrderDetailsActivity : BaseDbActivity<ActivityPendingOrderBinding>() {

    /**
     * Holds the loaded order in data and the intent's productStat, which drives image dimming and
     * goToShopDetails.
     */
    private val viewModel: OrderDetailsViewModel by viewModels()
    /**
     * Explanation dialog shown on top of the system phone-permission prompt; created only in
     * servicePhone and dismissed by both permission callbacks.
     */
    private var locationDialog: PermissionDialog?=null
    private val phone = arrayOf(Manifest.permission.READ_PHONE_STATE)
    private val TAG="OrderDetailsActivity"

    /**
     * Callback for the XXPermissions request started in servicePhone.
     */
    private   val phoneRequest =object : OnPermissionCallback {
        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
            locationDialog?.dismiss()
            // The key, leading space included, must match the one servicePhone reads; once set,
            // the explanation dialog is not shown again.
            MMKVUtil.encode(" Permission_ACCESS_FINE_PHONE",true)
            // Dials whatever tvOrderPhone currently shows, which getOrderState sets from phoneNo
            // passed through phoneNum(true).
            mDatabind.tvOrderPhone.text?.let { phone ->
                startPhoneActivity(phone.toString())
            }
        }

        override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
            locationDialog?.dismiss()
            // The flag is also set on denial, so a later tap shows no explanation dialog either.
            MMKVUtil.encode(" Permission_ACCESS_FINE_PHONE",true)
            // doNotAskAgain means the system will not prompt again, so the user is pointed to
            // manual settings instead.
            if (doNotAskAgain) {
                Toaster.show("被永久拒绝授权，请手动授予电话权限")
            } else {
                Toaster.show("获取电话权限失败")
            }
        }
    }


    /**
     * Passed to openVerificationWebsocket in openSocket; only onMessage changes the UI.
     */
    private val verificationListener = object : SimpleListener() {
        override fun onConnected() {
            loge("openVerificationWebsocket verificationListener 连接成功")
        }

        override fun onConnectFailed(e: Throwable) {
            loge("openVerificationWebsocket verificationListener 连接失败")
        }

        override fun onDisconnect() {
            loge("openVerificationWebsocket verificationListener 连接断开")
        }

        // Expects a JSON object; only a "code" of 200 acts, and any other code or a missing "code"
        // is ignored.
        override fun <T> onMessage(message: String, data: T) {
            loge("openVerificationWebsocket verificationListener 消息===$message")
            // runCatching swallows a non-JSON message or a non-integer code instead of crashing
            // the socket callback.
            runCatching {
                val obj = JSONObject(message)
                if (obj.has("code")) {
                    val code = obj.getInt("code")
                    if (code == 200) {
                        //核销成功
                        val dialog = UseSuccessDialog(this@OrderDetailsActivity) {
                            // Closing the dialog ends this page, since the order is now verified.
                            finish()
                        }
                        // Back press and outside touches cannot dismiss the dialog, so its
                        // callback is the only way out.
                        XPopup.Builder(this@OrderDetailsActivity)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false).asCustom(dialog).show()
                    }
                }
            }
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; runCatching swallows a failure
     * to start it, such as when no dialer app exists.
     */
    private fun startPhoneActivity(phone: String) {
        runCatching {
            val intent = Intent(Intent.ACTION_DIAL)
            val data: Uri = Uri.parse("tel:$phone")
            intent.data = data
            this@OrderDetailsActivity.startActivity(intent)
        }
    }

    override fun layoutId(): Int = R.layout.activity_pending_order

    override fun initView(savedInstanceState: Bundle?) {
        // Lets layout expressions reference this activity.
        mDatabind.activity = this
        mDatabind.tvShopName.setBold(true)
        mainStatusBarStyle(mDatabind.ivBack)
        mDatabind.ivOrder.radius(5)


        mDatabind.ivBack.setOnClickListener {
            finish()
        }

        // Defaults to 0 when the extra is missing; the value is stored on the view model rather
        // than read from the loaded order.
        val status = intent.getIntExtra("productStat", 0)
        viewModel.productStat = status
        val orderNo:String?=intent.getStringExtra("orderNo")
        // Without an order number nothing is loaded, so the page stays empty and the
        // data-dependent handlers do nothing.
        orderNo?.let { viewModel.getOrderDetail(it) }

        mDatabind.llProduct.setOnClickListener {
            // Uses the loaded order's productStat, not the intent's; a null order or stat counts
            // as 0, which opens product details, while 1 shows the sold-out toast.
            val  t=viewModel.data.value?.productStat?:0
            val id=viewModel.data.value?.productId.orEmpty()
            if (t==0) {
                startActivity(
                    Intent(this, ProductDetailsActivity::class.java).putExtras("id" to id)
                )
            } else {
                Toaster.show("商品已经售罄或已下架!")
            }

        }

        mDatabind.ivCopy.setOnClickListener {
            // An empty order number copies nothing and shows no toast.
            if (mDatabind.tvOrderNum.text.length > 0) {
                ContextCompat.getSystemService(this, ClipboardManager::class.java)?.apply {
                    setPrimaryClip(
                        ClipData.newPlainText(
                            "Label", mDatabind.tvOrderNum.text.toString()
                        )
                    )
                    Toaster.show("复制成功")
                }
            }
        }

        mDatabind.ivCodeCopy.setOnSingleClickListener {
            // Strips the "券码：" prefix that getOrderState adds, so "券码：123" copies as "123".
            if (mDatabind.tvCodeNum.text.length > 0) {
                ContextCompat.getSystemService(
                    this,
                    ClipboardManager::class.java
                )?.apply {
                    setPrimaryClip(
                        ClipData.newPlainText(
                            "Label",
                            mDatabind.tvCodeNum.text.toString().replace("券码：", "")
                        )
                    )
                    Toaster.show("复制成功")
                }
            }
        }
        // Does nothing until the order has loaded.
        mDatabind.llCall.setOnClickListener {
            viewModel.data.value?.let { data ->
                val intent = Intent(Intent.ACTION_DIAL)
                val data: Uri = Uri.parse("tel:" + data.merchantPhone)
                intent.data = data
                this.startActivity(intent)
            }
        }
        // The map picker opens only when both coordinates are present; a null merchant name
        // becomes an empty label.
        mDatabind.tvShopAddress.setOnSingleClickListener {
            viewModel.data.value?.let { d ->
                if (d.latitude != null && d.longitude != null) {
                    val dialog = SelectMapDialog(this, d.latitude, d.longitude, d.merchantName ?: "")
                    XPopup.Builder(this)
                        .asCustom(dialog)
                        .show()
                }
            }
        }
        // Same map picker as the address, so tapping either the address or the distance line opens
        // it.
        mDatabind.tvDistance.setOnSingleClickListener {
            viewModel.data.value?.let { d ->
                if (d.latitude != null && d.longitude != null) {
                    val dialog =
                        SelectMapDialog(this, d.latitude, d.longitude, d.merchantName ?: "")
                    XPopup.Builder(this)
                        .asCustom(dialog)
                        .show()

                }
            }
        }
    }

    override fun createObserver() {


        // Redraws the whole page on each emission; a null value leaves the views unchanged.
        viewModel.data.observe(this) { orderDetails ->
            orderDetails?.let { dt ->
                mDatabind.ivStatus.load(
                    mapOf(
                        1 to R.mipmap.ic_wait_pay_001,
                        4 to R.mipmap.ic_card_status_71,
                        6 to R.mipmap.ic_card_status_6,
                        7 to R.mipmap.ic_card_status_8,
                        8 to R.mipmap.ic_wait_pay_001
                    )
                        .getOrDefault(dt.stat.toInt(), R.mipmap.ic_wait_pay_001)
                )
                // Coupon section shows only for stats "2" and "3"; the next check runs afterwards,
                // so productType "6" hides it in every state.
                mDatabind.llCoupon.setVisibleOrGone(dt.stat == "2" || dt.stat == "3")
                if (dt.productType=="6"){
                    mDatabind.llCoupon.gone()
                }
                mDatabind.tvOrderRemark.text=dt.orderRemark

                // Label and value are hidden together when the remark is empty.
                mDatabind.tvOrderRemarkLabel.setVisibleOrGone(dt.orderRemark.isNotEmpty())
                mDatabind.tvOrderRemark.setVisibleOrGone(dt.orderRemark.isNotEmpty())


                // Dims the product image when the intent's productStat is 1.
                mDatabind.ivOrder.alpha = if (viewModel.productStat == 1) 0.5f else 1f
                mDatabind.tvBuyNum.text = dt.buyNum
                mDatabind.tvSavePrice.text="-¥"+dt.savePrice
                // Savings row shows only when savePrice parses above zero; text that does not
                // parse counts as 0 and hides it.
                mDatabind.llSavePrice.setVisibleOrGone(dt.savePrice.toFloatOrZero()>0f)
                mDatabind.tvFinalPrice.text=dt.getFinalPriceAndPoints()
                mDatabind.tvOriginPriceAndPoint.text=dt.getOriginPriceAndPoints()
                mDatabind.tvOrderTime.text = dt.createTime
                getOrderState(dt)
            }


        }

    }


    /**
     * Starts the permission request first, then, when the permission is missing and the flag is
     * unset, shows the explanation dialog over the system prompt; the callbacks dismiss it.
     */
    fun servicePhone(view: View){
        XXPermissions.with(this)
            .permission(
                phone
            )
            .request(phoneRequest)
        if (!XXPermissions.isGranted(this,
                phone
            ) && !MMKVUtil.decodeBoolean(" Permission_ACCESS_FINE_PHONE")){
            // Action bar height is passed to the dialog as its top offset.
            val top = ImmersionBar.getActionBarHeight(this)
            val title = resources.getString(R.string.tv_permission_phone_title)
            locationDialog = PermissionDialog(
                this,
                top,
                title,
                resources.getString(R.string.tv_permission_phone_content),
            )


            // Full screen width, sliding in from the top.
            XPopup.Builder(this)
                .popupWidth(ScreenUtil.getScreenWidthPixels(MyApplication.mContext))
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .asCustom(locationDialog)
                .show()
        }
    }

/**
 * Fills every order field and applies the per-stat UI; called for each emission of viewModel.data.
 */
private fun getOrderState(data:OrderDetailsBean) {
            mDatabind.ivOrder.load(data.productPic,R.drawable.ic_product_replace1)
            mDatabind.ivShopName.text=data.productName
            mDatabind.ivShopType.text=if (data.orderType=="1") "生活商品" else "积分商品"
            // A null integral counts as 0 points, and a null or unparseable realPrice counts as
            // 0f.
            val xxPoint=if (data.integral==null) 0 else data.integral
            val xxPrice=if (data.realPrice==null)  0.toFloat()   else data.realPrice.toFloatOrZero()
            //应付金额
            mDatabind.tvTotalMoney.buildSpannableString {
                // Zero points and zero price show "0.0元" in grey; 100 points and 9.9 show the
                // points in red when orderType is "2", otherwise green, then "+9.9元" in grey; 0
                // points and 9.9 show only "9.9元".
                if (xxPoint<=0&&xxPrice<=0f){
                    addText("${xxPrice}元") { setColor("#555555") }
                } else{
                    if (xxPoint>0){
                        addText("${xxPoint}${data.getPointTypeName()}") { setColor(  if (data.orderType=="2") "#D90000"  else "#2CB940" ) }
                        if (xxPrice>0f){
                            addText("+${xxPrice}元") { setColor( "#555555" ) }

                        }
                    } else{
                        addText("${xxPrice}元") { setColor( "#555555" ) }
                    }
                }


            }

            mDatabind.tvShopName.text=data.merchantName
            mDatabind.tvShopAddress.text=data.addr
            // A null or unparseable distance is formatted as 0.
            mDatabind.tvDistance.text="(距您${    StringUtils.formatDistanceTwo(data.distance.toDoubleOrZero())})"+ " "+"  |   营业时间"+" "+data.businessHours
            //有效时间
            mDatabind.tvValidity.text="购买后${data.validateDay}天内有效"
            // Always replaces the text set just above: a positive validateDay gives "购买后N天有效",
            // zero or negative gives the start-end range, and null gives the range with spaces
            // around the dash.
            data.validateDay?.let { mDatabind.tvValidity.text=if (it>0)  "购买后${it}天有效" else "${data.validateStartTime}-${data.validateEndTime}"   } ?: kotlin.run {
                mDatabind.tvValidity.text="${data.validateStartTime} - ${data.validateEndTime}"
            }
            mDatabind.tvOther.text=data.remark

            //订单信息
            val price=if (data.integral!=null && data.integral>0) " ${data.integral}${data.getPointTypeName()}" else ""
            val  realPrice=if (data.price!=null && data.price>0) "${(if (data.integral!=null && data.integral>0) "+" else "")}${data.price}元" else ""

            mDatabind.tvOrderNum.text=data.orderNo
            // A null phoneNo leaves the field empty.
            mDatabind.tvOrderPhone.text=data.phoneNo?.phoneNum(true)
            mDatabind.tvOrderPay.text=data.getPayTypeName()
            mDatabind.tvCodeNum.text="券码："+data.verifyCode
            // Draws the verification code as a 130dp square black-on-white QR code with HMS
            // ScanUtil; a null or empty code leaves ivCode unchanged.
            data.verifyCode?.let {   bitmapValue ->
                if (bitmapValue.isNotEmpty()) {
                    val bitmapOption = HmsBuildBitmapOption.Creator().setBitmapMargin(1)
                        .setBitmapColor(Color.BLACK)
                        .setBitmapBackgroundColor(Color.WHITE).create()
                    val screen=ScreenUtil.dp2px(this,130)
                    val bitmap = ScanUtil.buildBitmap(
                        bitmapValue,
                        HmsScan.QRCODE_SCAN_TYPE,screen,screen,
                        bitmapOption
                    )
                    mDatabind.ivCode.setImageBitmap(bitmap)
                }
            }


        //使用次数
        data.productType?.let {productType->
            if (productType=="2"){
                // Type "2" shows used/allowed, such as 3/10 with a null count shown as 0; type "3"
                // shows no limit; other types clear the text, and a null productType leaves it as
                // it was.
                mDatabind.tvUseNum.text="使用次数（${data.cardUseNum?:0}/${data.frequency})"
            } else if (productType=="3"){
                mDatabind.tvUseNum.text="使用次数（${data.cardUseNum?:0}/无限制)"
            } else{
                mDatabind.tvUseNum.text=""
            }
        }


        LogUtils.dTag(TAG,"商品状态:${data.stat}")
        // Each known stat sets the status text, hides or shows the submit button and bottom bar,
        // and sets the tip line.
        when (data.stat) {
            //待支付
            "1" -> {
                mDatabind.tvUser.text = "待支付"
            }
            //待使用
            "2" -> {
                mDatabind.tvUser.text = "待使用"
                // The button and bottom bar show only for a positive price; a null price counts as
                // 0.
                mDatabind.tvSubmit.visibleOrGone((data.price ?: 0.toDouble()) > 0)
                mDatabind.viewBottom.visibleOrGone((data.price ?: 0.toDouble()) > 0)

                mDatabind.tvUserTip.text =
                    "请在" + data.expires +   "（含）前到店消费"
                // Waits for the verification message while the order can still be used.
                openSocket()
            }
            "3" -> {
                mDatabind.tvUser.text = "使用中"
                mDatabind.tvSubmit.gone()
                mDatabind.viewBottom.gone()

                mDatabind.tvUserTip.text =
                    "请在" + data.expires +  "（含）前到店消费"
                openSocket()
            }
            //已核销
            "4" -> {
                mDatabind.tvUser.text = "已核销"

                mDatabind.viewBottom.gone()
                mDatabind.tvSubmit.gone()

                mDatabind.tvUserTip.text = "核销时间:" + data.verificationTime
            }
            //已评价
            "5" -> {
                mDatabind.tvUser.text = "已评价"

                mDatabind.viewBottom.gone()
                mDatabind.tvSubmit.gone()

                mDatabind.tvUserTip.text = "核销时间:" + data.verificationTime

            }
            //已退款
            "6" -> {
                mDatabind.tvUser.text = "已退款"

                mDatabind.viewBottom.gone()
                mDatabind.tvSubmit.gone()

                mDatabind.tvUserTip.text = "退款时间:" + data.refundTime
            }
            //已失效
            "7" -> {
                mDatabind.tvUser.text = "已失效"


                mDatabind.viewBottom.gone()
                mDatabind.tvSubmit.gone()

                mDatabind.tvUserTip.text = "失效时间:" + data.expires

            }
            //已取消
            "8" -> {
                mDatabind.tvUser.text = "已取消"
                mDatabind.tvSubmit.gone()
                mDatabind.tvUserTip.text = "你的订单已取消"
                mDatabind.tvUserTip.visible()

                mDatabind.viewBottom.gone()
            }
            else -> {
                // An unknown stat hides the actions and leaves the status text as it was.
                mDatabind.tvSubmit.gone()
                mDatabind.viewBottom.gone()
            }
        }

}


    /**
     * Unlike the llProduct handler, this checks the intent's productStat, and it does nothing when
     * productId is null.
     */
    fun goToShopDetails(view: View) {
        viewModel.data.value?.let { data ->
            data.productId?.let {
                if (viewModel.productStat == 0) {
                    startActivity(
                        Intent(this, ProductDetailsActivity::class.java).putExtras("id" to it)
                    )
                }
            }
        }
    }


    /**
     * Opens the refund page with the whole order as the "order" extra, through a headless
     * GhostFragment that receives the result.
     */
    fun refund(view: View) {
        viewModel.data.value?.let {
            val intent = Intent(this, ApplyRefundActivity::class.java).putExtras("order" to it)
            val fm = supportFragmentManager
            val fragment = GhostFragment()
            // Incrementing the shared counter gives each launch a new request code.
            ActivityMessenger.sRequestCode += 1
            // Any result from the refund page closes this page
            fragment.init(ActivityMessenger.sRequestCode, intent) {
                finish()
                fm.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
            // commitAllowingStateLoss avoids an exception when the state has already been saved.
            fm.beginTransaction().add(fragment, "GhostFragment").commitAllowingStateLoss()
        }
    }


    /**
     * Left empty, so base-class loading calls show nothing on this page.
     */
    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    /**
     * Needs both the stored user id and the selected city code; if either is missing, the return
     * exits openSocket without connecting, and runCatching swallows any exception.
     */
    private fun openSocket() {
        runCatching {
            val id=MMKVUtil.decodeUser("user")?.userId.orEmpty()
            val cId=MMKVUtil.decodeSelectCity("SELECT_CITY")?.cityCode.orEmpty()
            if (id.isEmpty()|| cId.isEmpty())   return
            openVerificationWebsocket(id,cId,verificationListener)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the socket registered as "Verification" and disconnects it; the safe call skips
        // this when none is registered.
        WebSocketHandler.removeWebSocket("Verification")?.disConnect()
    }
}
