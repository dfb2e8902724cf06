/*
 * Runs the bus IC card top-up screen: a ViewPager2 of bound cards, a three-column grid of amounts,
 * and a submit button that leads through a notice dialog and a pay-type dialog to a WeChat or
 * Alipay order created by the view model. The view model's mCardList drives most of the screen:
 * createObserver reacts to each new list by toggling views, refilling the card pager, resetting
 * mCurrentCard to the first card and launching balance loading. The chosen amount lives in
 * PriceAdapter.selectIndex and is mirrored into mViewModel.price. Alipay results come back through
 * mHandler, and a true value on the "PAY_SUCCESS" event shows the same success dialog.
 */
package com.landario.zuogongjiao.app.ui.card.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.util.ActivityMessenger
import com.landario.baselibrary.util.putExtras
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.visibleOrGone
import com.landario.baselibrary.ext.view.visibleOrInvisible
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityIcCardRechargeBinding
import com.landario.zuogongjiao.app.dialog.PayTypeDialog
import com.landario.zuogongjiao.app.ext.clear
import com.landario.zuogongjiao.app.ext.radius
import com.landario.zuogongjiao.app.ext.setVisibleOrInvisible
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.bus.model.CreateWXPayOrderBean
import com.landario.zuogongjiao.app.ui.card.bean.IcCardBindList
import com.landario.zuogongjiao.app.ui.card.dialog.CancelIcCardBindDialog
import com.landario.zuogongjiao.app.ui.card.dialog.CardRechargeDialog
import com.landario.zuogongjiao.app.ui.card.dialog.CardRechargeSuccessDialog
import com.landario.zuogongjiao.app.ui.card.viewmodel.IcCardRechargeViewModel
import com.landario.zuogongjiao.app.util.StringUtils
import com.landario.zuogongjiao.app.widget.RoundLinearLayout
import com.landario.zuogongjiao.app.widget.RoundTextView
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("SetTextI18n")
class IcCardRechargeActivity : BaseDbActivity<ActivityIcCardRechargeBinding>() {

    /**
     * Kept in a field so the pay-type callback can dismiss the dialog it belongs to; replaced each
     * time showPayTypeDialog runs.
     */
    private var mPayTypeDialog: PayTypeDialog? = null

    internal val mViewModel: IcCardRechargeViewModel by viewModels()

    private var mPriceAdapter = PriceAdapter()

    /**
     * Its items are replaced as a whole from mCardList in createObserver, and removing a card goes
     * through mCardList rather than the adapter.
     */
    internal val mCardAdapter = CardAdapter()

    companion object {
        private val TAG = IcCardRechargeActivity::class.java.simpleName
        // The what code that goAliPay puts on its result message, so handleMessage can recognise
        // it.
        private const val SDK_PAY_FLAG = 1
    }

    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        @SuppressLint("HandlerLeak")
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> run {
                    @Suppress("UNCHECKED_CAST")
                    val map = msg.obj as Map<String, String>
                    val resultStatus = map["resultStatus"]
                    // Only "9000" leads to the success dialog; a missing key yields null and falls
                    // into the failure branch.
                    when (resultStatus) {
                        "9000" -> {
                            LogUtils.dTag(TAG, " 支付成功...")
                            showRechargeSuccessDialog()
                        }
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        "8000" -> Toaster.show( "支付结果确认中")
                        else -> {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toaster.show("支付失败")
                        }
                    }
                }
            }
        }
    }


    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {
    }

    /**
     * Both the "all cards" entry and the "add card" entry open another screen for a result and
     * call getIcCardList when it returns, which in turn re-runs the mCardList observer.
     */
    override fun initView(savedInstanceState: Bundle?) {
        whiteStatusBarStyle()
        mDatabind.vp.adapter = mCardAdapter
        mDatabind.dotsIndicator.attachTo(mDatabind.vp)
        mDatabind.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                //滚动到第一个卡选中了卡
                val item = mCardAdapter.getItem(position)
                // A loader is launched on the main dispatcher for each selected page; when the
                // list is empty the item is the placeholder card built in createObserver.
                lifecycleScope.launch(Dispatchers.Main, block = SelectedPageLoader(item, this@IcCardRechargeActivity))
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)

            }
        })
        mDatabind.tvCardRechargeRecord.setOnClickListener {
            startActivity(Intent(this, RechargeRecordActivity::class.java).putExtras())
        }

        initEvent()
        getIcCardList()
        // Amount chips are laid out three per row.
        mDatabind.rv.layoutManager = GridLayoutManager(this, 3)
        mDatabind.rv.adapter = mPriceAdapter
        mDatabind.llAllIcCard.setOnClickListener {
            ActivityMessenger.startActivityForResult<ICCardListActivity>(this) {
                getIcCardList()
            }
        }
        // The selectIndex setter redraws every row, so the old highlight clears and the new one
        // appears; the tapped Float is also published as the view model's price.
        mPriceAdapter.setOnItemClickListener { _, _, position ->
            mPriceAdapter.selectIndex = position
            mViewModel.price.value = mPriceAdapter.getItem(position)
        }
        mDatabind.ivDel.setOnClickListener {
            mDatabind.etCard.clear()
            mDatabind.tvCardNoError.clear()
        }
        mDatabind.llAddIcCard.setOnClickListener {
            ActivityMessenger.startActivityForResult<BindICCardActivity>(this) {
                mDatabind.etCard.clear()
                getIcCardList()
            }
        }
    }

    /**
     * The enabled state is shown by swapping both the colour and the click listener, so a disabled
     * button has no listener at all. When enabled, a tap does nothing while mCurrentCard is null.
     */
    private fun setSubmitEnable(boolean: Boolean) {
        if (boolean) {
            mDatabind.tvSubmit.setBackgroundColor("#0086FF")
            mDatabind.tvSubmit.setOnClickListener {
                mViewModel.mCurrentCard?.let {
                    LogUtils.dTag(TAG, "当前卡:", mViewModel.mCurrentCard)
                    // Only a card whose mCardState is 1 goes on to the notice dialog; every other
                    // state just shows an error toast.
                    if (it.mCardState == 1) {
                        showNoticeDialog()
                    } else {
                        mapOf(
                            0 to "初始化",
                            1 to "已售卡",
                            2 to "已退卡",
                            3 to "已挂失",
                            4 to "已经锁卡",
                            5 to "已失效",
                            6 to "已补卡"
                        )
                        Toaster.show("不可充值,当前IC卡异常，请联系客服处理!")
                    }
                }


            }
        } else {
            mDatabind.tvSubmit.setOnClickListener(null)
            mDatabind.tvSubmit.setBackgroundColor("#CED1D8")
        }
    }

    /**
     * 发起微信支付
     */
    private fun createWXOrder() {
        // On success the view model hands back a CreateWXPayOrderBean, which goXxChatPay turns
        // into a PayReq.
        mViewModel.createWXOrder({
            goXxChatPay(it)
        }, {
        })
    }

    /**
     * 发起支付宝支付
     */
    private fun createAlipayOrder() {
        // The success callback receives the order string, which goAliPay passes unchanged to
        // payV2.
        mViewModel.createAliPayOrder({
            goAliPay(it)
        }, {
        })
    }

    /**
     * 去微信支付
     */
    private fun goXxChatPay(bean: CreateWXPayOrderBean) {
        val wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)
        wxApi.registerApp("YOUR_WX_APP_ID")

        // Every field except packageValue is copied from the order bean; "Sign=WXPay" is the fixed
        // package value the WeChat SDK expects for app payments.
        val req = PayReq()
        req.appId = bean.appid
        req.partnerId = bean.partnerid
        req.prepayId = bean.prepayid
        req.packageValue = "Sign=WXPay"
        req.nonceStr = bean.noncestr
        req.timeStamp = bean.timestamp
        req.sign = bean.sign
        // 调用微信的SDK支付的方法
        wxApi.sendReq(req)


    }

    /**
     * First step of the payment flow; confirming the notice opens showPayTypeDialog.
     */
    private fun showNoticeDialog() {
        XPopup.Builder(this)
            .asCustom(CardRechargeDialog(this).apply {
                setOnConfirmClickListener {
                    showPayTypeDialog()
                }
            })
            .show()
    }

    /**
     * 去支付
     */
    private fun goAliPay(payParams: String) {
        LogUtils.eTag(TAG, "alipay:$payParams")

        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts its result
        // map to mHandler with what set to SDK_PAY_FLAG.
        val runnable = Runnable {
            val alipay = PayTask(this)
            val result: Map<String, String> = alipay.payV2(payParams, true)
            LogUtils.eTag("msp", result.toString())
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }

        // 必须异步调用
        val payThread = Thread(runnable)
        payThread.start()
    }


    /**
     * The amount is the highlighted price converted Float to String to Double, for example 50.0f
     * becomes "50.0" and then 50.0. Pay type 1 starts a WeChat order, 2 an Alipay order; any other
     * value only dismisses the dialog.
     */
    private fun showPayTypeDialog() {
        mPayTypeDialog = PayTypeDialog(
            this,
            mPriceAdapter.getItem(mPriceAdapter.selectIndex).toString().toDouble(),
            true
        ) { _, payType ->
            try {
                // If the install check itself throws, the catch block swallows it and the flow
                // continues to payment.
                if (payType == 1 && !UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    Toaster.show("请安装微信客户端！")
                    return@PayTypeDialog
                }
            } catch (throwable: Throwable) {
                // 检测失败时继续发起支付
            }
            // Dismissal happens only after the install check passes, so a missing WeChat client
            // leaves the dialog open to pick another method.
            mPayTypeDialog?.dismiss()
            when (payType) {
                1 -> {
                    createWXOrder()
                }
                2 -> {
                    createAlipayOrder()
                }

            }

        }
        XPopup.Builder(this)
            .asCustom(mPayTypeDialog)
            .show()
    }

    /**
     * Only triggers the request; the result arrives through the mCardList observer.
     */
    internal fun getIcCardList() {
        mViewModel.getIcCardList()
    }

    override fun createObserver() {
        mViewModel.mCardList.observe(this) {
            // The add-card entry is visible only for 1 to 9 cards, so with 10 cards it becomes
            // invisible; with no cards the placeholder page offers adding instead.
            mDatabind.llAddIcCard.visibleOrInvisible(it.isNotEmpty() && it.size < 10)
            mDatabind.llAllIcCard.visibleOrInvisible(it.isNotEmpty())
            mDatabind.llBottom.visibleOrInvisible(it.isNotEmpty())
            mDatabind.rv.visibleOrGone(it.isNotEmpty())
            mDatabind.tvNotice.visibleOrGone(it.isNotEmpty())
            if (it.isNotEmpty()) {
                setSubmitEnable(true)
                mDatabind.tvIcCardCount.text = "全部公交IC卡(${it.size}张)"
                // A fresh mutable copy is handed to the adapter rather than the observed list
                // itself.
                mCardAdapter.setNewInstance(it.toMutableList())
                mDatabind.dotsIndicator.visibleOrGone(it.size > 1)
                // The current card resets to the first card on every list update, matching the
                // pager being set back to page 0 below.
                mViewModel.mCurrentCard = it.first()
                // Balances for the whole list are loaded on the IO dispatcher.
                lifecycleScope.launch(Dispatchers.IO, block = CardBalanceLoader(it, this))
                lifecycleScope.launch {
                    mDatabind.vp.setCurrentItem(0, false)
                }
            } else {
                setSubmitEnable(false)
                // An empty list shows exactly one placeholder item with mReplace set, which
                // CardAdapter renders as an add-card tile.
                mCardAdapter.setNewInstance(arrayListOf<IcCardBindList>().apply {
                    add(IcCardBindList().apply {
                        mReplace = true
                    })
                })
                mDatabind.dotsIndicator.gone()
            }
        }
        // The first amount becomes the default price, matching selectIndex's starting value of 0.
        mViewModel.getPrice({
            mPriceAdapter.setNewInstance(it.toMutableList())
            if (it.isNotEmpty()) {
                mViewModel.price.value = it.first()
            }
        }, {
        })
        // A true payload under "PAY_SUCCESS" shows the same dialog as an Alipay "9000" result.
        LiveEventBus.get<Any>("PAY_SUCCESS").observe(this) {
            if (it as Boolean) {
                showRechargeSuccessDialog()
            }
        }
    }


    /**
     * Both choices finish this screen; index 0 first opens the recharge records.
     */
    private fun showRechargeSuccessDialog() {
        XPopup.Builder(this)
            .asCustom(CardRechargeSuccessDialog(this).apply {
                setOnChoiceClickListener { selectIndex ->
                    if (selectIndex == 0) {
                        //查看详情
                        this@IcCardRechargeActivity.startActivity(
                            Intent(this@IcCardRechargeActivity, RechargeRecordActivity::class.java).putExtras()
                        )
                        finish()
                    } else {
                        finish()
                    }

                }
            })
            .show()

    }

    private fun initEvent() {
    }

    override fun layoutId(): Int {
        return R.layout.activity_ic_card_recharge
    }

    /**
     * Rows compare their adapter position with selectIndex to decide the check icon and border
     * colour.
     */
    private class PriceAdapter :
        BaseQuickAdapter<Float, BaseViewHolder>(R.layout.rv_item_ic_card_recharge) {

        /**
         * Starts at 0 so the first amount is highlighted before any tap; each assignment triggers
         * a full redraw.
         */
        var selectIndex = 0
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun convert(holder: BaseViewHolder, item: Float) {
            val adapterPosition = holder.adapterPosition
            val ivRight = holder.getView<ImageView>(R.id.ivRight)
            val tvPrice = holder.getView<RoundTextView>(R.id.tv)
            tvPrice.setText("${StringUtils.subZeroAndDot("$item")}元")
            // The selected row shows the check icon and a blue border, every other row a grey
            // border.
            ivRight.setVisibleOrInvisible(adapterPosition == selectIndex)
            tvPrice.setBorderColor(
                if (adapterPosition == selectIndex) "#0086FF" else "#ECECEC"
            )
        }

    }

    /**
     * An inner class so its click handlers can reach mViewModel, mDatabind and getIcCardList. Each
     * row shows either a real card's views or, when mReplace is set, only the add-card tile.
     */
    internal inner class CardAdapter :
        BaseQuickAdapter<IcCardBindList, BaseViewHolder>(
            R.layout.rv_item_ic_card_recharge_01
        ) {
        override fun convert(holder: BaseViewHolder, item: IcCardBindList) {
            holder.getView<View>(R.id.tvCardType)
                .setVisibleOrInvisible(!item.mReplace)
            holder.getView<View>(R.id.ivCardNo)
                .setVisibleOrInvisible(!item.mReplace)
            holder.getView<View>(R.id.tvCardNo)
                .setVisibleOrInvisible(!item.mReplace)
            holder.getView<View>(R.id.llAddIcCard)
                .setVisibleOrInvisible(item.mReplace)
            holder.getView<View>(R.id.llPrice)
                .setVisibleOrInvisible(!item.mReplace)
            holder.getView<View>(R.id.llCardBottom)
                .setVisibleOrInvisible(!item.mReplace)
            holder.setText(
                R.id.tvCardNo,
                item.cardNo
            )
            holder.setText(
                R.id.tvCardType,
                item.mCardTypeName
            )
            holder.getView<ImageView>(R.id.iv)
                .radius(8)

            holder.setText(R.id.tvBalance, item.mBalance.toString())

            holder.getView<TextView>(R.id.tvCancel).setOnClickListener {
                //注销IC卡
                XPopup.Builder(this@IcCardRechargeActivity)
                    .asCustom(CancelIcCardBindDialog(this@IcCardRechargeActivity) {
                        // After cancellation the card is removed by writing mCardList again, which
                        // re-runs the observer; a list of one or fewer becomes empty so the
                        // placeholder appears. The larger list is changed in place with
                        // remove(item) and then reassigned to trigger observers.
                        mViewModel.cardNullificationLoad(
                            item.cardNo,
                            item.icCardId
                        ) { msg ->
                            Toaster.show(msg)
                            mViewModel.mCardList.value?.let { fullList ->
                                if (fullList.size <= 1) {
                                    mViewModel.mCardList.value = arrayListOf()
                                } else {
                                    mViewModel.mCardList.value = fullList.apply {
                                        remove(item)
                                    }
                                }
                            }
                        }
                    })
                    .show()
            }

            // The consumption list receives the card number under the "cardId" extra.
            holder.getView<TextView>(R.id.tvConsumptionFlow).setOnClickListener {
                this@IcCardRechargeActivity.startActivity(
                    Intent(this@IcCardRechargeActivity, ConsumptionListActivity::class.java)
                        .putExtras("cardId" to item.cardNo)
                )
            }

            // The placeholder's add tile does the same as the screen's own add-card entry: clear
            // the input, bind a card, reload the list.
            holder.getView<RoundLinearLayout>(R.id.llAddIcCard).setOnClickListener {
                ActivityMessenger.startActivityForResult<BindICCardActivity>(this@IcCardRechargeActivity) {
                    mDatabind.etCard.clear()
                    getIcCardList()
                }
            }
        }
    }
}
