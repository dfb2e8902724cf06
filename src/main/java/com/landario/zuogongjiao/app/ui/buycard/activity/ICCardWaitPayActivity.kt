/*
 * Shows an unpaid IC card order taken from the "order" intent extra, counts down its remaining
 * time, and lets the user copy the order number, cancel, or pay. initView stores the order in the
 * view model and starts countTime; a confirmed cancel or the countdown reaching zero switches to
 * the closed-order UI and posts CANCEL_BUY_IC_CARD. Paying goes through PayTypeDialog to the view
 * model; for Alipay the returned order string is paid on a worker thread, and the result reaches
 * mHandler on the main thread. A 9000 status posts PAY_SUCCESS, which createObserver turns into
 * opening MyICCardOrderActivity and finishing this screen.
 */
package com.landario.zuogongjiao.app.ui.buycard.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityIcCardWaitPayBinding
import com.landario.zuogongjiao.app.dialog.PayTypeDialog
import com.landario.zuogongjiao.app.ext.content
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ext.radius
import com.landario.zuogongjiao.app.ext.removeZeroAndDot
import com.landario.zuogongjiao.app.ext.setVisibleOrGone
import com.landario.zuogongjiao.app.ext.transparentStatusBarAndDarkFont
import com.landario.zuogongjiao.app.ui.bus.dialog.MakeSureDialog
import com.landario.zuogongjiao.app.ui.bus.model.PayResult
import com.landario.zuogongjiao.app.ui.buycard.bean.CreateByIcCardOrderBean
import com.landario.zuogongjiao.app.ui.buycard.viewmodel.IcCardWaitPayViewModel
import com.lxj.xpopup.XPopup
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//待支付Activity
class ICCardWaitPayActivity : BaseDbActivity<ActivityIcCardWaitPayBinding>() {
    /**
     * Holds mOrder once initView sets it; showPayTypeDialog reads its amount from there.
     */
    private val mViewModel: IcCardWaitPayViewModel by viewModels()
    /**
     * Remaining seconds before the order closes, seeded from the order's surplusTime and only
     * decremented by countTime.
     */
    var mCountDownTime = 0

    private val TAG: String = ICCardWaitPayActivity::class.java.getSimpleName()
    private var mPayTypeDialog: PayTypeDialog? = null

    /**
     * On confirm the view model cancels the order; success broadcasts CANCEL_BUY_IC_CARD and
     * closes the UI, failure toasts the error message.
     */
    private fun showCancelOrderDialog(id: String) {
        val dialog = MakeSureDialog(this, "是否取消订单?")
        dialog.setOnConfirmClickListener {
            mViewModel.cancelOrder({
                LiveEventBus.get<Boolean>("CANCEL_BUY_IC_CARD").post(true)
                showCloseOrderUI()
            }, { error ->
                Toaster.show(error.message)
            })
        }
        XPopup.Builder(this).asCustom(dialog).show()

    }

    /**
     * Ticks once per second in lifecycleScope, so it stops when the activity is destroyed; a start
     * value below 1 exits at once, and the first decrement waits a full second.
     */
    private fun countTime() {
        lifecycleScope.launch(Dispatchers.IO) {
            if (mCountDownTime < 1) {
                return@launch
            }
            delay(1000)
            while (true) {
                // The counter changes on the IO thread, but views are touched only inside the Main
                // context below.
                --mCountDownTime
                withContext(Dispatchers.Main) {
                    mDatabind.tvCountDown.text = getMinuteAndSecond(mCountDownTime)
                    // Only the tick that lands exactly on 0 closes the order, so the close event
                    // is posted once per countdown.
                    if (mCountDownTime == 0) {
                        showCloseOrderUI()
                        LiveEventBus.get<Boolean>("CANCEL_BUY_IC_CARD").post(true)
                    }
                }
                // Ends the loop after the zero tick so the counter never goes negative.
                if (mCountDownTime < 1) {
                    return@launch
                }
                delay(1000)
            }
        }
    }

    //展示关闭后的订单
    fun showCloseOrderUI() {
        // Marks the order closed and hides the countdown, its label and the bottom bar.
        mDatabind.tvStateName.text = "已关闭"
        mDatabind.tvCountDown.gone()
        mDatabind.tv02.gone()
        mDatabind.tv01.text = "您的订单已关闭"
        mDatabind.llBottom.gone()
        mDatabind.ivIcon.load(R.mipmap.ic_card_status_8)
    }

    /**
     * Uses integer division and remainder, e.g. 605 gives 10 and 5, so "10分5秒"; seconds are not
     * zero-padded.
     */
    fun getMinuteAndSecond(time: Int): String {
        val minute = time / 60
        val second = time % 60
        return "" + minute + "分" + second + "秒"
    }

    override fun initView(savedInstanceState: Bundle?) {
        transparentStatusBarAndDarkFont()
        initListener()

        val typeName = intent.getStringExtra("typeName")
        mDatabind.tvCardType.text = typeName
        // API 33 and later use the typed overload; older versions cast with as?, so a missing or
        // wrong extra yields null and the whole order block, countdown included, is skipped.
        val order = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("order", CreateByIcCardOrderBean::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("order") as? CreateByIcCardOrderBean
        }
        order?.apply {
            mViewModel.mOrder = this
            mCountDownTime = surplusTime
            countTime()
            mDatabind.iv.load(product_img_url)
            mDatabind.iv.radius(4)
            mDatabind.tvProductName.text = product_name
            mDatabind.tvProductPrice.text = "¥${product_price.removeZeroAndDot()}"
            mDatabind.tvRechargeMoney.text = "¥${ic_card_price.removeZeroAndDot()}"
            mDatabind.tvDeliveryMoney.text = "¥${carriage.removeZeroAndDot()}"
            mDatabind.tvOrderNo.text = order_no
            mDatabind.tvOrderTime.text = create_time

            mDatabind.tvTotal.text = "¥${amount.removeZeroAndDot()}"
            // A delivery_type of 1 means self pickup and shows the pickup address; any other value
            // shows the recipient's address.
            mDatabind.tvDeliveryType.text = if (delivery_type == 1) "自提" else "快递"
            if (delivery_type == 1) {
                mDatabind.addressView.setSelfAddress(self_address)
            } else {
                mDatabind.addressView.setAddressDetail(
                    recipient,
                    recipient_phone,
                    get_address
                )
            }
            // The check link shows only when is_verify is 1; a null verify_id is passed on as an
            // empty string.
            mDatabind.tvCheck.setVisibleOrGone(is_verify == 1)
            mDatabind.tvCheck.setOnClickListener {
                val intent =
                    Intent(this@ICCardWaitPayActivity, ViewCheckMessageActivity::class.java)
                        .putExtras(Pair("verifyId", verify_id ?: ""))
                startActivity(intent)
            }
        }

        mDatabind.tvCancel.setOnClickListener { v ->
            showCancelOrderDialog(v.id.toString())
        }
        mDatabind.tvPay.setOnClickListener {
            showPayTypeDialog()
        }
    }

    private fun initListener() {
        mDatabind.ivCodeCopy.setOnClickListener {
            val content = mDatabind.tvOrderNo.text
            // An empty order number, or a missing clipboard service, does nothing and shows no
            // toast.
            if (content.isNotEmpty()) {
                val clipboard = ContextCompat.getSystemService(this, ClipboardManager::class.java)
                if (clipboard != null) {
                    val clip = ClipData.newPlainText("Label", mDatabind.tvOrderNo.content())
                    clipboard.setPrimaryClip(clip)
                    Toaster.show("复制成功")
                }
            }
        }
    }

    /**
     * Only a true PAY_SUCCESS acts; false values are ignored.
     */
    override fun createObserver() {
        LiveEventBus.get<Boolean>("PAY_SUCCESS").observe(this) { success ->
            if (success) {
                val intent = Intent(this@ICCardWaitPayActivity, MyICCardOrderActivity::class.java)
                    .putExtras()
                startActivity(intent)
                finish()
            }
        }
    }

    //展示支付方式对话框
    private fun showPayTypeDialog() {
        // The dialog shows the order amount, or 0.0 when no order was loaded.
        mPayTypeDialog =
            PayTypeDialog(this, mViewModel.mOrder?.amount ?: 0.0, true) { _, type ->
                try {
                    // For WeChat (type 1), a missing client toasts and returns with the dialog
                    // still open; an exception from the check is swallowed and payment goes on.
                    if (type == 1) {
                        val boolean = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)
                        if (!boolean) {
                            Toaster.show("请安装微信客户端！")
                            return@PayTypeDialog
                        }
                    }
                } catch (_: Throwable) {

                }
                // The dialog closes before the payment order is requested.
                mPayTypeDialog?.dismiss()
                when (type) {
                    1 -> {
                        mViewModel.createWXOrder({ data ->

                        }, {

                        })
                    }

                    // Type 2 is Alipay; the order string from the view model is handed to
                    // goToAliPay.
                    2 -> {
                        mViewModel.createAliPayOrder({ data ->
                            goToAliPay(data)
                        }, {

                        })
                    }
                }
            }
        XPopup.Builder(this).asCustom(mPayTypeDialog).show()
    }

    /**
     * 调起支付宝sdk
     */
    fun goToAliPay(orderInfo: String) {
        LogUtils.eTag(TAG, "alipay:$orderInfo")
        // payV2 blocks until the user finishes, so it runs on a new thread; its result map goes
        // back to the main thread as an SDK_PAY_FLAG message.
        val payRunnable = Runnable {
            val alipay = PayTask(this@ICCardWaitPayActivity)
            val result = alipay.payV2(orderInfo, true)
            LogUtils.eTag("msp", result.toString())
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        // 在子线程中调起支付
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, so
     * handleMessage runs on the main thread where toasts and events are posted.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    @Suppress("UNCHECKED_CAST")
                    val resultObj = msg.obj as Map<String, String>
                    val payResult = PayResult(resultObj)
                    val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // createObserver of this activity receives this event and leaves the
                        // screen.
                        LiveEventBus.get<Boolean>("PAY_SUCCESS").post(true)
                    } else {
                        LogUtils.eTag(TAG, "支付失败$payResult")
                        Toaster.show("支付宝支付失败!")
                    }
                }
            }
        }
    }

    override fun dismissLoading() {
    }

    override fun layoutId(): Int {
        return R.layout.activity_ic_card_wait_pay
    }

    override fun showLoading(message: String) {
    }

    companion object {
        /**
         * Message code that the pay thread sets and handleMessage checks.
         */
        private const val SDK_PAY_FLAG = 1
    }
}
