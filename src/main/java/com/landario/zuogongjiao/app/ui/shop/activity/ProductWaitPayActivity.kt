/*
 * Shows one shop order that is waiting for payment. It reads an order number, and optionally a
 * prepared order, from the intent, then asks the view model for the wait-pay detail. The observer
 * in createObserver fills the header, the price texts and the key/value lists when that detail
 * arrives. A coroutine counts mSeconds down once per second; the observer seeds it from the
 * detail, and showCancelOrderUI resets it to -1. Paying runs through a confirm dialog and the view
 * model, whose aliPay and weChat LiveData start the SDK calls; success events close the screen.
 */
package com.landario.zuogongjiao.app.ui.shop.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.loge
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.visible
import com.landario.baselibrary.ext.view.visibleOrGone
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.MyApplication
import com.landario.zuogongjiao.app.databinding.ActivityProductWaitPayBinding
import com.landario.zuogongjiao.app.dialog.SelectMapDialog
import com.landario.zuogongjiao.app.ext.buildSpannableString
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ext.radius
import com.landario.zuogongjiao.app.ext.setVisibleOrGone
import com.landario.zuogongjiao.app.ext.toIntOrZero
import com.landario.zuogongjiao.app.ext.transparentStatusBarAndDarkFont
import com.landario.zuogongjiao.app.ui.code.model.SignBean
import com.landario.zuogongjiao.app.ui.shop.dialog.CheckInfoDialog
import com.landario.zuogongjiao.app.ui.shop.dialog.PayConfirmTwoDialog
import com.landario.zuogongjiao.app.ui.shop.model.CreateOrderBean
import com.landario.zuogongjiao.app.ui.shop.model.OrderWaitPayBean
import com.landario.zuogongjiao.app.ui.shop.viewmodel.ProductWaitPayViewModel
import com.landario.zuogongjiao.app.util.StringUtils
import com.landario.zuogongjiao.app.util.WechatPayReq
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProductWaitPayActivity : BaseDbActivity<ActivityProductWaitPayBinding>() {

    override fun layoutId(): Int {
        return R.layout.activity_product_wait_pay
    }

    private val viewModel: ProductWaitPayViewModel by viewModels()
    private val TAG = "ProductPayActivity"
    /**
     * Rows are later found by matching their key text, so the key strings used here must stay
     * identical to those searched for in the observer.
     */
    private val mAdapter01 = ItemAdapter()
    private val mAdapter02 = ItemAdapter()
    private val mAdapter03 = ItemAdapter()

    /**
     * Empty when the intent has no "orderNo" extra; it is reused for loading the detail, the check
     * list and cancelling.
     */
    private var orderNo = ""

    override fun initView(savedInstanceState: Bundle?) {

        mDatabind.setActivity(this)
        transparentStatusBarAndDarkFont()

        orderNo = intent.getStringExtra("orderNo") ?: ""
        // API 33 and above use the typed overload; older versions cast, giving null when the extra
        // is missing or of another type.
        val order: CreateOrderBean? =
            if (Build.VERSION.SDK_INT >= 33) intent.getSerializableExtra(
                "order", CreateOrderBean::class.java
            ) else intent.getSerializableExtra("order") as? CreateOrderBean
        // A null order here is what later makes the pay button build one from the loaded detail.
        viewModel.order = order

        mDatabind.ivBack.setOnClickListener {
            finish()
        }

        mDatabind.ivOrder.radius(5)
        mDatabind.rv01.adapter = mAdapter01
        // Values start empty; the orderWaitPay observer writes them in place and then notifies the
        // adapter.
        mAdapter01.setNewInstance(
            arrayListOf(
                Item("订单编号", ""),
                Item("下单时间", ""),
                Item("手机号码", ""),
            )

        )

        mAdapter02.setNewInstance(
            arrayListOf(
                Item("有效期", ""),
                Item("其他", ""),
            )
        )
        mDatabind.rv02.adapter = mAdapter02

        // The result comes back through viewModel.orderWaitPay, which createObserver handles.
        viewModel.getWaitPayDetail(orderNo)

        mDatabind.tvCheckInfo.setOnClickListener {
            // The dialog receives whatever viewModel.checkList holds at tap time; it is only
            // requested when the detail has isCheck "1".
            XPopup.Builder(this@ProductWaitPayActivity)
                .asCustom(CheckInfoDialog(this@ProductWaitPayActivity, viewModel.checkList))
                .show()
        }

        mDatabind.tvCancelOrder.setOnClickListener {
            // The callback switches to the cancelled layout, which also sets mSeconds to -1 and so
            // halts the countdown.
            viewModel.cancelOrder(orderNo) {
                showCancelOrderUI()
            }
        }

        mDatabind.llCall.setOnClickListener {
            // Before the detail has loaded, the tap is ignored.
            val order = viewModel.orderWaitPay.value ?: return@setOnClickListener
            val intent = Intent(Intent.ACTION_DIAL)
            val data: Uri = Uri.parse("tel:" + order.merchantPhone)
            intent.data = data
            startActivity(intent)
        }

        mDatabind.tvDistance.setOnClickListener {
            viewModel.orderWaitPay.value?.let {
                goToMap(it.latitude, it.longitude, it.merchantName)
            }
        }

        // Payment countdown, ticking once per second; cancels the order UI when it reaches zero
        lifecycleScope.launch {
            // Runs for the activity's lifetime because it is tied to lifecycleScope. With mSeconds
            // at -1 or 0 it neither shows nor changes anything. Starting from 2, it shows "0分02秒"
            // and drops to 1. The next tick shows "0分01秒", drops to 0 and calls showCancelOrderUI.
            while (true) {
                withContext(Dispatchers.Main) {
                    if (mSeconds > 0) {
                        mDatabind.tvTimeCount.text = formatTime(mSeconds)
                        mDatabind.llTimeCount.visible()
                    }

                    if (mSeconds >= 1) {
                        mSeconds--
                        if (mSeconds == 0) {
                            showCancelOrderUI()
                        }
                    }
                }
                delay(1000)
            }
        }

        mDatabind.tvPay.setOnClickListener {
            // Opened by orderNo alone, there is no order from the intent, so one is built from the
            // loaded detail. If the detail hasn't loaded, the tap does nothing. buyNum falls back
            // to 1 when buyTimes is not numeric.
            if (viewModel.order == null) {
                val order = viewModel.orderWaitPay.value
                val bean = CreateOrderBean()
                if (order != null) {
                    bean.points = order.points.toString()
                    bean.getType = order.getType.toString()
                    bean.price = order.price.toString()
                    bean.buyNum = order.buyTimes.toIntOrNull() ?: 1
                    bean.orderNo = order.shoppingOrder
                }
                if (order == null) return@setOnClickListener
                viewModel.order = bean
            }

            // mPriceText is set by the observer from getFinalPriceAndPoints with showY true, so it
            // holds the "元" form of the price.
            XPopup.Builder(this@ProductWaitPayActivity).asCustom(
                PayConfirmTwoDialog(
                    this@ProductWaitPayActivity,
                    viewModel.mPriceText
                ) {
                    // payType is stored before pay() so that pay can read the method chosen in the
                    // dialog.
                    viewModel.payType = it
                    viewModel.pay()
                }).show()
        }
    }

     /**
      * Remaining payment seconds; -1 means no countdown. The observer overwrites it each time the
      * detail is delivered.
      */
     var mSeconds = -1

    /**
     * Hides the pay bar and timer, shows the user tip and marks the status cancelled. Resetting
     * mSeconds to -1 keeps the loop from re-showing the timer.
     */
    fun showCancelOrderUI() {
        mDatabind.llBottom.gone()
        mDatabind.llTimeCount.gone()
        mDatabind.llUserTip.visible()
        mDatabind.tvStatus.text = "已取消"
        mSeconds = -1
    }

    /**
     * Does nothing unless both coordinates are present; a null name is passed on as an empty
     * string.
     */
    private fun goToMap(latitude: Double?, longitude: Double?, merchantName: String?) {
        if (latitude != null && longitude != null) {
            XPopup.Builder(this)
                .asCustom(
                    SelectMapDialog(
                        this,
                        latitude,
                        longitude,
                        merchantName ?: ""
                    )
                ).show()

        }
    }

    /**
     * value is mutable so the observer can update the rows without replacing the list.
     */
    data class Item(var key: String, var value: String)

    /**
     * Renders one key/value row; only the order-number row can be copied.
     */
    private inner class ItemAdapter :
        BaseQuickAdapter<Item, BaseViewHolder>(R.layout.rv_item_order_item) {
        override fun convert(holder: BaseViewHolder, item: Item) {
            holder.setText(R.id.tvName, item.key)
            holder.setText(R.id.tvValue, item.value)

            val tvValue = holder.getView<TextView>(R.id.tvValue)
            // Values longer than 100 characters are aligned to the start so they wrap readably;
            // shorter ones are aligned to the end.
            if (item.value.length > 100) {
                tvValue.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            } else {
                tvValue.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
            }
            val iv = holder.getView<ImageView>(R.id.iv)

            // Both the icon and the value text copy the order number, and only on that row.
            iv.setVisibleOrGone(item.key == "订单编号")
            iv.setOnClickListener {
                if (item.key == "订单编号") {
                    // Uses the application context, so the lookup does not depend on the view's
                    // context.
                    val clipboardManager = ContextCompat.getSystemService(
                        MyApplication.mContext, ClipboardManager::class.java
                    )
                    if (clipboardManager != null) {
                        clipboardManager!!.setPrimaryClip(
                            ClipData.newPlainText(
                                "Label", item.value
                            )
                        )
                        Toaster.show("复制成功")
                    }
                }
            }

            tvValue.setOnClickListener {
                if (item.key == "订单编号") {
                    val clipboardManager = ContextCompat.getSystemService(
                        MyApplication.mContext, ClipboardManager::class.java
                    )
                    if (clipboardManager != null) {
                        clipboardManager!!.setPrimaryClip(
                            ClipData.newPlainText(
                                "Label", item.value
                            )
                        )
                        Toaster.show("复制成功")
                    }
                }
            }
        }

    }

    /**
     * Posts true on every destroy, whatever the payment outcome, so any observer of PAY_SUCCESS is
     * notified when this screen closes.
     */
    override fun onDestroy() {
        LiveEventBus.get<Boolean>("PAY_SUCCESS").post(true)
        super.onDestroy()
    }

    /**
     * Minutes are not padded and seconds are padded to two digits; 125 gives "2分05秒" and 600 gives
     * "10分00秒".
     */
    fun formatTime(second: Int): String {
        return (second / 60).toString() + "分" + (second % 60).let {
            if (it.toString().length == 1) {
                "0$it"
            } else {
                it
            }
        } + "秒"
    }

    private fun weChatPay(orderInfo: SignBean) {
        WechatPayReq.sendWechatPayReq(this, orderInfo)
    }

    private fun aliPay(orderInfo: String?) {
        if (orderInfo != null) {
            // payV2 blocks until the Alipay flow returns, so it runs on its own thread.
            val payRunnable = Runnable {
                val alipay =
                    PayTask(this)
                val result =
                    alipay.payV2(
                        orderInfo.trim().toString().replace("/r/n", ""), true
                    )
                loge("支付宝支付$result", "支付结果")
                // Only result status "9000" closes the screen; any other result is only logged.
                if (result["resultStatus"] == "9000") {
                    finish()
                }
            }
            val payThread = Thread(payRunnable)
            payThread.start()
        }
    }

    /**
     * Wires the payment results and the detail LiveData to the UI; all observers are bound to this
     * activity's lifecycle.
     */
    override fun createObserver() {
        viewModel.aliPay.observe(this) {
            aliPay(it)
        }
        viewModel.weChat.observe(this) {
            if (it != null) {
                weChatPay(it)
            }
        }

        // A true value from points closes the screen in the same way as a payment success.
        viewModel.points.observe(this) {
            if (it == true) {
                finish()
            }
        }

        LiveEventBus.get<Boolean>("PAY_SUCCESS").observe(this) {
            if (it == true) {
                finish()
            }
        }


        viewModel.orderWaitPay.observe(this) {
            if (it != null) {
                // The check list is fetched only for orders flagged "1", which is also the only
                // case where the check-info link is shown.
                if (it.isCheck == "1") {
                    viewModel.getOderCheckList(orderNo)
                }


                mDatabind.tvShopName.text = it.merchantName
                mDatabind.tvShopName1.text = it.merchantName
                mDatabind.tvShopAddress.text = it.merchantAddress
                mDatabind.tvBuyNum.text = it.buyNum
                mDatabind.tvDistance.text =
                    "(距您" + StringUtils.formatDistanceTwo(it.distance) + ")   |   营业时间:" + it.merchantTime

                // A null or non-numeric savePrice counts as 0 and hides the row, although the text
                // is still set.
                val sp = it.savePrice?.toFloatOrNull() ?: 0f
                mDatabind.llSavePrice.visibleOrGone(sp > 0f)
                mDatabind.tvSavePrice.text = "-¥" + it.savePrice

                // Reseeds the countdown. A non-numeric value gives 0, which leaves the timer
                // hidden without cancelling.
                this@ProductWaitPayActivity.mSeconds = it.seconds.toIntOrZero()

                mDatabind.tvOriginPriceWithPoints.text = getOriginPriceAndPoints(it)
                mDatabind.tvTotalDetail.text = getFinalPriceAndPoints(it)

                mDatabind.tvCheckInfo.setVisibleOrGone(it.isCheck == "1")

                // "0" is shown as a daily-life product and any other non-null type as a points
                // product; a null type leaves the text unchanged.
                it.getType?.let { type ->
                    mDatabind.ivShopType.text = if (type == "0") "生活商品" else "积分商品"
                }

                mDatabind.ivOrder.load(it.productPic)
                mDatabind.ivShopName.text = it.productName
                mAdapter01.data.find { it.key == "订单编号" }?.value = it.shoppingOrder
                mAdapter01.data.find { it.key == "下单时间" }?.value = it.createTime
                mAdapter01.data.find { it.key == "手机号码" }?.apply {
                    // An 11-character number such as "12345678901" becomes "123****8901"; with
                    // longer values, characters after the eleventh are dropped, and shorter values
                    // are shown unmasked.
                    value = if (it.phoneNo.length >= 11) {
                        val sub = it.phoneNo.substring(0, 3)
                        val sub2 = it.phoneNo.substring(7, 11)
                        "$sub****$sub2"
                    } else {
                        it.phoneNo
                    }
                }

                mAdapter02.data.find { it.key == "有效期" }?.apply {
                    // Without a day count, the first 10 characters of each validity time are
                    // joined with "至", so both strings must be at least 10 characters long.
                    value = if (it.validateDay > 0) {
                        "购买后${it.validateDay}天内有效"
                    } else {
                        val sub1 = it.validateStartTime.substring(0, 10)
                        val sub2 = it.validateEndTime.substring(0, 10)

                        "$sub1" + '至' + "$sub2"

                    }
                }

                mAdapter02.data.find { it.key == "其他" }?.apply {
                    value = it.remark
                }


                mAdapter01.notifyDataSetChanged()
                mAdapter02.notifyDataSetChanged()
                mAdapter03.notifyDataSetChanged()

                mDatabind.tvRemark.text = it.orderRemark
                mDatabind.tvRemark.setVisibleOrGone(it.orderRemark.isNotEmpty())
                mDatabind.tvRemarkLabel.setVisibleOrGone(it.orderRemark.isNotEmpty())


                // realPriceByOne must parse as a float here and below, otherwise toFloat throws.
                mDatabind.tvTotalTop.visibleOrGone((it.points ?: 0) > 0 || it.realPriceByOne.toFloat() > 0f)
                mDatabind.tvTotalTop.buildSpannableString {
                    val jifen = it.integralByOne
                    val jifenInt = jifen.toIntOrZero()
                    // With per-unit points, the points come first, red "积分" for type "1" or green
                    // "绿色积分" otherwise, followed by a grey "+¥" price when positive. For example,
                    // integralByOne "100", type "1" and realPriceByOne "9.9" give "100积分 +¥9.9".
                    // Without points, only the red full-width-yuan price is shown.
                    if (jifenInt > 0) {
                        val unit = if (it.getType == "1") {
                            "积分"
                        } else {
                            "绿色积分"
                        }
                        val color = if (it.getType == "1") {
                            "#D90000"
                        } else {
                            "#2CB940"
                        }
                        addText(
                            jifenInt.toString() + unit
                        ) {
                            setColor(color)
                        }

                        val rmb = it.realPriceByOne
                        if (rmb.toFloat() > 0) {
                            addText(" ")
                            addText("+¥$rmb") {
                                setColor("#555555")
                            }
                        }
                    } else {
                        val rmb = it.realPriceByOne
                        if (rmb.toFloat() > 0) {
                            addText("￥$rmb") {
                                setColor("#D90000")
                            }
                        }
                    }
                }

                mAdapter03.data.find { it.key == "订单金额" }?.apply {
                    value = mDatabind.tvTotalTop.text.toString()
                }

                // Kept for the pay confirm dialog, in the "元" form.
                viewModel.mPriceText = getFinalPriceAndPoints(it, true)
            }
        }


    }


    /**
     * Builds the original total from integral and realPrice. For example, integral "200" with
     * realPrice "15" and a type other than "1" gives "200绿色积分+¥15.0", because the price is printed
     * as a Float. When both are zero or unparsable the result is "¥0".
     */
    private fun getOriginPriceAndPoints(orderBean: OrderWaitPayBean): String {
        val points = orderBean.integral.toIntOrZero()
        val price = orderBean.realPrice.toFloatOrNull() ?: 0f
        return if (price > 0f || points > 0) {
            "" + ((if (points > 0) points.toString() + if (orderBean.getType == "1") "积分" else "绿色积分" else "") +
                    (if (points > 0 && price > 0) "+" else "") +
                    (if (price > 0) "¥$price" else ""))
        } else {
            "¥0"
        }

    }

    /**
     * Same layout as getOriginPriceAndPoints, but it uses price, with null treated as 0. showY
     * swaps "¥15.0" for "15.0元", so points 200 of type "1" give "200积分+15.0元".
     */
    private fun getFinalPriceAndPoints(bean: OrderWaitPayBean, showY: Boolean = false): String {
        val price = bean.price ?: 0f
        val points2 = bean.integral.toIntOrZero()

        return if (price > 0f || points2 > 0) {
            "" + ((if (points2 > 0) points2.toString() + if (bean.getType == "1") "积分" else "绿色积分" else "") +
                    (if (points2 > 0 && price > 0) "+" else "") +
                    (if (price > 0) (if (showY) price.toString() + '元' else "¥$price") else ""))
        } else {
            "¥0"
        }

    }

    /**
     * The base class's loading hooks are overridden with empty bodies, so no loading indicator
     * appears on this screen.
     */
    override fun dismissLoading() {
    }

    override fun showLoading(message: String) {
    }
}
