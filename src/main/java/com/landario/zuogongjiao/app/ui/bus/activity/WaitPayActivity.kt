/*
 * Shows an unpaid custom-bus order, counts down the time left to pay, and hands payment to WeChat
 * or Alipay. initView reads a WaitPayParam and an optional CreateCustomBusOrderBean from the
 * intent, fills the bound views and may start countTime; initListener wires the checkbox, pay,
 * copy, cancel and notice buttons. Payment runs checkOrder, then showPayTypeDialog, then
 * createWXOrder or createAlipayOrder, then wxChatPay or aliPay, whose result comes back through
 * mHandler. The timer, listeners and showOrderCanceledUI share mCountDownTime, mOrderNo and
 * mIsOrderCanceled, and LiveEventBus events "PAY_SUCCESS" and "CANCEL_ORDER" link this screen to
 * others.
 */
package com.landario.zuogongjiao.app.ui.bus.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.invisible
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityWaitPayBinding
import com.landario.zuogongjiao.app.dialog.PayTypeDialog
import com.landario.zuogongjiao.app.ext.content
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ext.removeDotAndZero
import com.landario.zuogongjiao.app.ext.transparentStatusBarAndDarkFont
import com.landario.zuogongjiao.app.ui.bus.dialog.CancelScheduleDialog
import com.landario.zuogongjiao.app.ui.bus.dialog.MakeSureDialog
import com.landario.zuogongjiao.app.ui.bus.model.CreateCustomBusOrderBean
import com.landario.zuogongjiao.app.ui.bus.model.CreateWXPayOrderBean
import com.landario.zuogongjiao.app.ui.bus.model.PayResult
import com.landario.zuogongjiao.app.ui.bus.model.WaitPayParam
import com.landario.zuogongjiao.app.ui.bus.viewmodel.WaitPayModel
import com.landario.zuogongjiao.app.util.StringUtils
import com.landario.zuogongjiao.app.util.TimeUtils
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WaitPayActivity : BaseDbActivity<ActivityWaitPayBinding>() {

    /**
     * Set once in initView; the pay click handler dereferences it with !!, so it must be non-null
     * by the time the user taps pay.
     */
    private var mParams: WaitPayParam?=null
    var mViewModel = WaitPayModel()

    /**
     * Seconds left to pay. countTime lowers it once per second, and the checkbox listener reads it
     * to colour the pay button.
     */
    var mCountDownTime = 0
    /**
     * Ticket price times the number of selected dates, passed to PayTypeDialog as a Double, or 0.0
     * while null.
     */
    private var mTotalPrice: BigDecimal?=null
    /**
     * Held so the payment callback can dismiss the dialog once a usable pay type is chosen.
     */
    private var mPayTypeDialog: PayTypeDialog? = null
    /**
     * Set only by showOrderCanceledUI; the back button and onDestroy read it to post CANCEL_ORDER.
     */
    private var mIsOrderCanceled:Boolean = false

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        transparentStatusBarAndDarkFont()
        mDatabind.activity = this
        // From API 33 the typed getSerializableExtra is used; on older versions as? turns a
        // missing or wrongly typed extra into null.
        mParams = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra("detail", WaitPayParam::class.java) else intent.getSerializableExtra("detail") as? WaitPayParam


      // Present for a freshly created order; its orderNo, surplusTime, orderId and savePrice
      // override the values from params below.
      val bean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra("order", CreateCustomBusOrderBean::class.java) else intent.getSerializableExtra("order") as? CreateCustomBusOrderBean
            mParams?.let { params ->
                LogUtils.dTag(TAG, "params", params)
                val list = params.startTime.split(",")
                val date = list.size

                mDatabind.tvDirection.text = "${params.firstStationName}  开往 ${params.lastStationName}"
                mDatabind.tvDiscountPrice.text = "￥${params.discountPrice.removeDotAndZero()}"
                mDatabind.tvPrice.text = "￥${params.originPrice.removeDotAndZero()}"
                mDatabind.tvDiscount.text = "${params.dicount.removeDotAndZero()}折"
                // Computed in BigDecimal from the string form; e.g. discountPrice 12.5 with 3
                // selected dates gives 37.5, shown as "￥37.5". A null date list counts as 0
                // tickets.
                mTotalPrice = params.discountPrice.toString().toBigDecimal().multiply((params.selectDateList?.size?:0).toBigDecimal())
                mDatabind.tvTotalPrice.text = "￥${StringUtils.subZeroAndDot(mTotalPrice.toString())}"
                mDatabind.tvTicketCount.text = "${params.selectDateList.size}张"
                mDatabind.tvDiscountPrice1.text = "￥${params.savePrice.removeDotAndZero()}"
                mDatabind.tvOrderNo.text = params.orderNo
                mDatabind.tvVehicleNo.text = params.vehicleCode
                mDatabind.tvCreateDate.text = params.createTime

                mCountDownTime = params.countDownTime
                mOrderNo = params.orderNo

                mDatabind.tvRouteName.text = params.routeName
                mDatabind.tvStartTime1.text = params.startTime

                // routeStat 1 shows the orange presale label; any other value shows the blue
                // opened label.
                if (params.routeStat == 1){
                    mDatabind.tvRouteStatus.setText("预售")
                    mDatabind.tvRouteStatus.setBackgroundColor("#F47600")
                }else{
                    mDatabind.tvRouteStatus.setText("开通")
                    mDatabind.tvRouteStatus.setBackgroundColor("#0086FF")
                }

                // Without a bean the timer starts here only when time remains; with a bean it
                // starts below instead, so initView launches at most one countdown.
                if (mCountDownTime>0 && bean == null){
                    countTime()
                }
                bean?.let {
                    mOrderNo = it.orderNo
                    mCountDownTime = bean.surplusTime
                    params.orderId = bean.orderId
                    params.savePrice = bean.savePrice

                    mDatabind.tvOrderNo.text = params.orderNo
                    countTime()
                    // Set right away because countTime first writes the text only after its first
                    // one-second delay.
                    mDatabind.tvCountDown.text = getMinuteAndSecond(bean.surplusTime)
                    mDatabind.tvOrderNo.text = bean.orderNo
                    mDatabind.tvCreateDate.text = TimeUtils.getCurrentDateTime()
                    mDatabind.tvDiscountPrice1.text = "￥${bean.savePrice.removeDotAndZero()}"
                }
            }
        mDatabind.tvStartStationName.text = mParams?.startStationName
        mDatabind.tvEndStationName.text = mParams?.endStationName
        // A null date list becomes an empty list before formatting.
        val dates = mParams?.selectDateList?.toList() ?: emptyList()
        mDatabind.tvDate.text = StringUtils.formatDateText(dates)

        // onDestroy posts CANCEL_ORDER as well when the order was cancelled.
        mDatabind.ivBack.setOnClickListener {
            finish()
            if (mIsOrderCanceled){
                LiveEventBus.get<Boolean>("CANCEL_ORDER").post(true)
            }
        }
        mDatabind.tvStartTime.text = mParams?.startTime

        initListener()
    }

    private fun initListener() {
        // Only the colour depends on mCountDownTime; the click handler below tests isChecked
        // alone.
        mDatabind.cb.setOnCheckedChangeListener { buttonView, isChecked ->
            val color = if (isChecked && mCountDownTime > 0) {
                "#0086FF"
            } else {
                "#CED1D8"
            }
            mDatabind.tvPay.setBackgroundColor(color)
        }
        mDatabind.tvPay.setOnClickListener {
            if (!mDatabind.cb.isChecked) return@setOnClickListener
            // A non-empty result opens CancelScheduleDialog with that content instead of paying;
            // an empty one goes on to pick a pay type. The failure callback does nothing.
            mViewModel.checkOrder(mParams!!.orderId, {
                if (it.isNotEmpty()){
                    val dialog = CancelScheduleDialog(this@WaitPayActivity, it)
                    dialog.setOnConfirmListener {
                        // This screen's own CANCEL_ORDER observer in createObserver also receives
                        // this post and finishes the activity.
                        LiveEventBus.get<Boolean>("CANCEL_ORDER").post(true)
                        Intent(this@WaitPayActivity,CustomizeBusActivity::class.java).putExtras().apply {
                            startActivity(this)
                        }
                        finish()
                    }
                    XPopup.Builder(this).asCustom(dialog).show()
                }else {
                    showPayTypeDialog()
                }
            },
            {
            })
        }
        mDatabind.ivCodeCopy.setOnClickListener {
            val text = mDatabind.tvOrderNo.text
            // Copies only when an order number is shown; the toast appears only if the clipboard
            // service was obtained.
            if (text.isNotEmpty()) {
                ContextCompat.getSystemService(this, ClipboardManager::class.java)?.apply {
                    setPrimaryClip(ClipData.newPlainText("Label", mDatabind.tvOrderNo.content()))
                    Toaster.show("复制成功")
                }
            }
        }
        mDatabind.tvCancel.setOnClickListener {
            val dialog = MakeSureDialog(this, "是否取消订单?")
            dialog.setOnConfirmClickListener {
                // Cancels by mOrderNo. On success the screen switches to the cancelled state, and
                // failures are ignored.
                mViewModel.cancelOrder(mOrderNo, success = {
                    Toaster.show("订单已经取消!")
                    showOrderCanceledUI()
                }) {

                }
            }
            XPopup.Builder(this).asCustom(dialog).show()
        }

        mDatabind.tvNotice.setOnClickListener {
            Intent(this, PassengerNoticeActivity::class.java).putExtras().apply {
                startActivity(this)
            }
        }
    }

    fun showPayTypeDialog() {
        // payType 1 is WeChat and 2 is Alipay; the install check runs only for WeChat. Any other
        // value dismisses the dialog and starts nothing.
        val dialog = PayTypeDialog(this, mTotalPrice?.toDouble() ?: 0.0, true) { type, payType ->
            // A failed install check does not block the payment
            val weixinInstallState = try {
                if (payType == 1) {
                    UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)
                } else {
                    true
                }
            } catch (e: Throwable) {
                true
            }


            if (!weixinInstallState) {
                Toaster.show("请安装微信客户端！")
                return@PayTypeDialog
            }

            // Dismissed only after the install check passes, so the user can still choose another
            // pay type.
            mPayTypeDialog?.dismiss()

            when (payType) {
                1 -> {
                    createWXOrder(mOrderNo)
                }

                2 -> {
                    createAlipayOrder(mOrderNo)
                }
            }
        }
        mPayTypeDialog = dialog
        XPopup.Builder(this).asCustom(dialog).show()
    }

    /**
     * Sends a PayReq built from the server-signed order fields. The WeChat result is not handled
     * in this class; only a PAY_SUCCESS event, observed in createObserver, moves the screen on.
     */
    private fun wxChatPay(order: CreateWXPayOrderBean) {
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        api.registerApp("YOUR_WECHAT_APP_ID")
        val req = PayReq().apply {
            appId = order.appid
            partnerId = order.partnerid
            prepayId = order.prepayid
            packageValue = "Sign=WXPay"
            nonceStr = order.noncestr
            timeStamp = order.timestamp
            sign = order.sign
        }
        api.sendReq(req)
    }


    /**
     * Hands the returned order string to aliPay; failures are ignored.
     */
    private fun createAlipayOrder(orderNo: String) = mViewModel.createAliPayOrder(orderNo, success = {
        aliPay(it)
    }) {

    }

    @SuppressLint("SetTextI18n")
    fun showOrderCanceledUI() {
        mIsOrderCanceled = true
        mDatabind.ivIcon.load(R.mipmap.ic_order_cancel)
        mDatabind.tvStateName.text = "订单已取消"
        mDatabind.tv01.text = "规定时间内未付款，订单已自动取消"
        mDatabind.tvCountDown.gone()
        mDatabind.tv02.gone()
        mDatabind.tvPay.setOnClickListener(null)
        mDatabind.tvPay.setBackgroundColor("#CED1D8")
        mDatabind.llCheck.invisible()
        mDatabind.llNotice.invisible()
        mDatabind.llBottom.invisible()
    }

    /**
     * Runs on the IO dispatcher and updates the views on Main. lifecycleScope cancels it with the
     * activity. Starting from 3, it shows 2, 1, then 0 with the cancelled state after three
     * seconds. The loop does not read mIsOrderCanceled, so after a manual cancel it keeps ticking
     * and calls showOrderCanceledUI again at zero.
     */
    private fun countTime() {
        lifecycleScope.launch(Dispatchers.IO) {
            if (mCountDownTime < 1) return@launch
            while (true) {
                delay(1000)
                mCountDownTime -= 1
                withContext(Dispatchers.Main) {
                    mDatabind.tvCountDown.text = getMinuteAndSecond(mCountDownTime)
                    if (mCountDownTime == 0) {
                        showOrderCanceledUI()
                    }
                }

                if (mCountDownTime < 1) break
            }
        }
    }

    /**
     * Integer split into minutes and seconds, e.g. 125 gives "2分5秒".
     */
    fun getMinuteAndSecond(time: Int): String {
        val min = time / 60
        val second = time % 60
        return "${min}分${second}秒"
    }

    /**
     * On failure it only shows a toast.
     */
    private fun createWXOrder(orderNo: String) = mViewModel.createWXPayOrder(orderNo, success = {
        wxChatPay(it)
    }) {
        Toaster.show("创建微信订单失败!")
    }


    fun close() = finish()

    override fun layoutId(): Int = R.layout.activity_wait_pay


    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }

    /**
     * PAY_SUCCESS opens the order list with index 1 and closes this screen; CANCEL_ORDER with true
     * closes it.
     */
    override fun createObserver() {
        LiveEventBus.get<Boolean>("PAY_SUCCESS").observe(this) {
            if (it) {
                Intent(this, CustomizeBusMyOrderActivity::class.java).putExtras("index" to 1)
                    .apply {
                        startActivity(this)
                        finish()
                    }
            }
        }

        LiveEventBus.get<Boolean>("CANCEL_ORDER").observe(this) {
            if (it){
                finish()
            }
        }
    }

    /**
     * Created on the main thread during construction, so the no-argument Handler binds to the main
     * looper and handleMessage runs there, where toasts and event posts are made.
     */
    private val mHandler = object : Handler() {
        @SuppressLint("HandlerLeak")
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // payV2 returns a Map of String to String, and PayResult reads resultStatus
                    // from it. Any status other than "9000" is logged and shown as a failure.
                    val payResult = PayResult(msg.obj as Map<String, String>)
                    val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        LiveEventBus.get<Boolean>("PAY_SUCCESS").post(true)
                    } else {
                        LogUtils.eTag(TAG, "支付失败" + payResult)
                        Toaster.show("支付宝支付失败!")
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread for each call
     * and passes its result to mHandler as an SDK_PAY_FLAG message.
     */
    private fun aliPay(orderInfo: String) {
        LogUtils.eTag(TAG, "alipay:" + orderInfo)
        val payRunnable = Runnable {
            val aliPay = PayTask(this)
            val result = aliPay.payV2(orderInfo, true)
            LogUtils.eTag("msp", result.toString())

            val msg = Message().apply {
                what = SDK_PAY_FLAG
                obj = result
            }
            mHandler.sendMessage(msg)
        }
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    override fun onDestroy() {
        // Posted before super.onDestroy so other screens learn of the cancel however this screen
        // is left, including the system back key.
        if (mIsOrderCanceled) {
            LiveEventBus.get<Boolean>("CANCEL_ORDER").post(true)
        }
        super.onDestroy()
    }

    companion object {
        private const val SDK_PAY_FLAG = 1
    }

    /**
     * Taken from params, then from the bean if present. Cancel and both payment orders use it, and
     * it stays empty until initView runs.
     */
    var mOrderNo: String = ""
    private val TAG = "WaitPayActivity"
}
