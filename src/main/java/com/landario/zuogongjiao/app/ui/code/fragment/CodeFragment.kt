/*
 * Drives the ride-code screen: it shows a QR code built from virtual card data, the card account
 * number and wallet balance, nearby lines in a pager, a notice and ads, and runs the recharge and
 * payment flow. CodeViewModel LiveData feeds the observers set up in createObserver, which update
 * the binding, while click handlers in initView and the data-binding methods call back into the
 * view model. Two cancellable polling jobs refresh station and code data while the scan tab is
 * resumed, and they stop when the main activity reports any other state, or in onDestroy. A
 * payment passes from the price dialog to the pay-type dialog, then to a recharge request, then to
 * WeChat or Alipay, and a PAY_SUCCESS event closes both dialogs.
 */
package com.landario.zuogongjiao.app.ui.code.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.LogUtils
import com.norrinix.loader.listener.InteractionExpressAdCallBack
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landario.baselibrary.base.fragment.BaseDbFragment
import com.landario.baselibrary.ext.loge
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.invisible
import com.landario.baselibrary.ext.view.visible
import com.landario.baselibrary.ext.view.visibleOrGone
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.content.MainActivityStateEvent
import com.landario.zuogongjiao.app.databinding.FragmentCodeBinding
import com.landario.zuogongjiao.app.dialog.AdDialog
import com.landario.zuogongjiao.app.dialog.PayPriceDialog
import com.landario.zuogongjiao.app.dialog.PayTypeDialog
import com.landario.zuogongjiao.app.ext.countDownCoroutine
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ext.loadNullErrRounded
import com.landario.zuogongjiao.app.ext.mainStatusBarStyle
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.landario.zuogongjiao.app.ui.code.changeUIState
import com.landario.zuogongjiao.app.ui.code.showThirdCenterDialogAd
import com.landario.zuogongjiao.app.ui.code.activity.BusCardActivity
import com.landario.zuogongjiao.app.ui.code.activity.RechargeDetailsActivity
import com.landario.zuogongjiao.app.ui.code.activity.TravelRecordActivity
import com.landario.zuogongjiao.app.ui.code.adapter.CodeLineAdapter
import com.landario.zuogongjiao.app.ui.code.dialog.SelectPayTypeDialog
import com.landario.zuogongjiao.app.ui.code.model.PayResultBean
import com.landario.zuogongjiao.app.ui.code.model.sanlian.RechargePackage
import com.landario.zuogongjiao.app.ui.code.viewmodel.CodeViewModel
import com.landario.zuogongjiao.app.ui.line.activity.LineActivity
import com.landario.zuogongjiao.app.ui.line.model.LineParam
import com.landario.zuogongjiao.app.ui.login.activity.LoginActivity
import com.landario.zuogongjiao.app.ui.main.MainViewModel
import com.landario.zuogongjiao.app.ui.message.activity.AnnouncementDetailsActivity
import com.landario.zuogongjiao.app.util.ActivityUtils
import com.landario.zuogongjiao.app.util.HexCode
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.app.util.MiddleAdUtils
import com.landario.zuogongjiao.app.util.QRCodeUtil
import com.landario.zuogongjiao.app.util.SkinUtils
import com.landario.zuogongjiao.app.util.WechatPayReq
import com.landario.zuogongjiao.app.widget.home.HomeBottomTabView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import kotlinx.coroutines.Job
import java.nio.charset.Charset

class CodeFragment : BaseDbFragment<FragmentCodeBinding>() {
    /**
     * Released in onDestroy together with the polling jobs.
     */
    var expressAdCallBack : InteractionExpressAdCallBack?=null
    /**
     * Scoped to this fragment, while mMainViewModel below is shared with the host activity and
     * supplies tabIndex for the ad checks.
     */
    val viewModel: CodeViewModel by viewModels()
    private val mNearbyHeadLineAdapter = CodeLineAdapter()
    private val mMainViewModel: MainViewModel by activityViewModels()
    /**
     * Each job is kept so that starting a new poll first cancels the old one, which keeps at most
     * one loop of each kind running.
     */
    private var stationCountDownCoroutine: Job? = null
    private var generateCodeDownCoroutine: Job? = null
    val TAG = "CodeFragment"

    override fun layoutId(): Int = R.layout.fragment_code

    /**
     * Left empty because loading is driven by the MAIN_ACTIVITY_STATE event in createObserver, not
     * by lazy loading.
     */
    override fun lazyLoadData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // Lets the layout's data-binding click attributes reach public methods such as
        // goToBusCode, goToMessageDetails, topUpDetail and travelRecord.
        mDatabind.fragment = this
        initVp()
        // Closing the image ad hides only the image-ad views, and a later middleAD emission can
        // show them again.
        mDatabind.ivCloseAd.setOnSingleClickListener(
        ) {
            mDatabind.ivAd.gone()
            mDatabind.ivCloseAd.gone()
            mDatabind.slAdTip.gone()
        }

        mDatabind.ivCodeCopy.setOnSingleClickListener {
            // Copies nothing while no account number has arrived from busCodeBean, and nothing
            // happens if the clipboard service is unavailable.
            if (mDatabind.tvCodeNum.text.isNotEmpty()) {
                ContextCompat.getSystemService<ClipboardManager>(
                    requireContext(),
                    ClipboardManager::class.java
                )?.apply {
                    val clip = ClipData.newPlainText("Label", mDatabind.tvCodeNum.text)
                    setPrimaryClip(clip)
                    Toaster.show("复制成功")
                }
            }
        }

        mDatabind.viewRefresh.setOnSingleClickListener {
            // A logged-out user is sent to login, and neither polling nor the spin animation
            // starts.
            if (!viewModel.isLogin) {
                activity?.apply {
                    startActivity(Intent(this, LoginActivity::class.java).putExtras())
                }
                return@setOnSingleClickListener
            }
            // Restarts the 60-step code poll, so a tap refreshes the code at once instead of
            // waiting for the current cycle.
            getBusCode()
            val animation = AnimationUtils.loadAnimation(
                requireContext(), //上下文
                R.anim.ref_rotate //动画
            )
            mDatabind.ivRef.startAnimation(animation)
        }

        // Acts like the refresh button but spins the bus-state icon; mLineNo decides which of the
        // two views is visible.
        mDatabind.viewBusState.setOnSingleClickListener {
            if (!viewModel.isLogin) {
                activity?.apply {
                    startActivity(Intent(this, LoginActivity::class.java).putExtras())
                }
                return@setOnSingleClickListener
            }
            getBusCode()
            val animation = AnimationUtils.loadAnimation(
                requireContext(), //上下文
                R.anim.ref_rotate //动画
            )
            mDatabind.ivBusState.startAnimation(animation)
        }

        mDatabind.llBalance.setOnSingleClickListener() {
            // Picking an entry with a balancePayId switches to that method, shows a 0.00 balance,
            // clears vCardPayId and sets payType "1". A null pick returns to the wallet, showing
            // totalBalance (0.00 if the wallet is absent), and sets payType "2".
            val selectPayTypeDialog = SelectPayTypeDialog(requireActivity(), viewModel)
            selectPayTypeDialog.setOnItemSelect { balancePayId ->
                if (balancePayId != null) {
                    mDatabind.tvBalance2.text = "账户余额: 0.00"
                    viewModel.vCardPayId = null
                    viewModel.balancePayId = balancePayId
                    mDatabind.ivPayType.load(R.mipmap.ic_paytype_03)
                    viewModel.payType = "1"
                } else {
                    mDatabind.tvBalance2.text =
                        "账户余额: ${viewModel.walletInfo.value?.totalBalance ?: 0.00}"
                    // The pay ids change only when a walletId exists; otherwise the earlier ids
                    // stay as they were.
                    viewModel.walletInfo.value?.walletId?.let {
                        viewModel.vCardPayId = it
                        viewModel.balancePayId = null
                    }
                    mDatabind.ivPayType.load(R.mipmap.ic_paytype_01)
                    viewModel.payType = "2"
                }
            }
            XPopup.Builder(requireActivity()).asCustom(selectPayTypeDialog).show()
        }
        // Also requested again whenever MAIN_CHANGE_CITY_STATE posts true.
        viewModel.getTakeBottomAdvertInfo()
        viewModel.getNotice()
        mDatabind.ivTopUp.setOnSingleClickListener {
            if (!viewModel.isLogin) {
                activity?.apply {
                    startActivity(Intent(this, LoginActivity::class.java).putExtras())
                }
                return@setOnSingleClickListener
            }
            // Recharge needs a card, and an account number is only shown once busCodeBean has
            // delivered one.
            if (mDatabind.tvCodeNum.text.isEmpty()) {
                Toaster.show("公交卡获取失败,暂不支持充值！")
                return@setOnSingleClickListener
            }
            // The discount list arrives through rechargeDiscountBean, whose observer opens the
            // price dialog.
            viewModel.ltyRechargeDiscount()
        }

        // Applies the same login and card checks as the top-up icon above.
        mDatabind.tvTopUp.setOnSingleClickListener {
            if (!viewModel.isLogin) {
                activity?.apply {
                    startActivity(Intent(this, LoginActivity::class.java).putExtras())
                }
                return@setOnSingleClickListener
            }
            if (mDatabind.tvCodeNum.text.isEmpty()) {
                Toaster.show("公交卡获取失败,暂不支持充值！")
                return@setOnSingleClickListener
            }
            viewModel.ltyRechargeDiscount()
        }
    }


    private fun initVp() {
        //第一个RV列表
        mDatabind.vpLine.adapter = mNearbyHeadLineAdapter
        // The indicator follows the pager only with more than one line; with a single line the
        // observer hides it.
        mDatabind.vpLine.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (mNearbyHeadLineAdapter.itemCount > 1) {
                    mDatabind.llIndicator.currentPosition = position
                }
            }
        })
        mNearbyHeadLineAdapter.setOnItemClickListener { adapter, view, position ->
            val routeListBean = mNearbyHeadLineAdapter.getItem(position)

            // direction is assigned only when the item has one, otherwise LineParam keeps its own
            // default; every occurrence of 开往 is removed from the title to give boundStation.
            val lineParam = LineParam().apply {
                routeListBean.direction?.toInt()?.let { direction = it }
                routeId = routeListBean.routeId
                routeName = routeListBean.routeName
                boundStation = routeListBean.title.replace("开往", "")
                destStationNo = routeListBean.stationNo

            }
            activity?.apply {
                startActivity(Intent(this, LineActivity::class.java).putExtras("route" to lineParam))
            }


        }

    }

    /**
     * The observers use the fragment itself as lifecycle owner, so they stay registered until the
     * fragment is destroyed.
     */
    override fun createObserver() {
        // A null or empty list hides both pager and indicator. For a list of 3 the indicator gets
        // 3 dots and the pager jumps to page 0 without animation.
        viewModel.line.observe(this) { lineList ->
            if (lineList.isNullOrEmpty()) {
                mDatabind.vpLine.gone()
                mDatabind.llIndicator.gone()
            } else {
                mDatabind.vpLine.visible()
                mNearbyHeadLineAdapter.setNewInstance(lineList.toMutableList())
                // The station name is read from the view model when the list arrives, so every
                // page shows the same station.
                mNearbyHeadLineAdapter.setStationName(viewModel.stationName)
                if (lineList.size > 1) {
                    mDatabind.llIndicator.visible()
                    mDatabind.llIndicator.setIndicatorData(lineList.size)
                    mDatabind.vpLine.setCurrentItem(
                        0,
                        false
                    )
                } else {
                    mDatabind.llIndicator.gone()
                }
            }

        }
        viewModel.mPopAD.observe(this) {
            it?.run {
                // The dialog needs a non-empty info list, no pop ad shown yet, and tabIndex 2.
                // Only info[0] is used: its exposure is reported on show and its click on tap.
                if (!this.info.isNullOrEmpty() && !viewModel.isShowPopAd && mMainViewModel.tabIndex == 2) {

                    viewModel.pushReport(info[0].id, "exposure")
                    XPopup.Builder(requireContext()).dismissOnTouchOutside(false)
                        .setPopupCallback(object : SimpleCallback() {
                            override fun onShow(popupView: BasePopupView?) {
                                // Set in onShow rather than before show(), so the flag only turns
                                // true once the popup actually appears.
                                viewModel.isShowPopAd = true
                            }
                        })
                        .dismissOnBackPressed(false)
                        .asCustom(
                            AdDialog(
                                requireContext(),
                                info[0]
                            ) {
                                viewModel.pushReport(info[0].id, "click")
                                ActivityUtils.startIntent(info[0].link_url)
                            }
                        )
                        .show()
                }
            }
        }
        // Shares the isShowPopAd flag with the pop ad above, so whichever ad shows first blocks
        // the other. The flag is set before the call so repeated emissions show it only once.
        viewModel.mCenterAdThird.observe(this) { isShow ->
            if (isShow == true && mMainViewModel.tabIndex == 2 && !viewModel.isShowPopAd) {
                viewModel.isShowPopAd = true
                showThirdCenterDialogAd()
            }
        }
        viewModel.middleAD.observe(this) { middleAD ->
            middleAD?.apply {
                // A disabled switch hides everything. Type 1 shows the first info image with
                // exposure and click reports, type 2 loads MiddleAdUtils into the container, a
                // null value clears the ad, and any other type leaves the views unchanged.
                when {
                    !switch -> adErrState()
                    type == 1 -> {
                        if (!middleAD.info.isNullOrEmpty()) {
                            mDatabind.flMiddleAdContent.gone()
                            mDatabind.ivAd.loadNullErrRounded(middleAD.info[0].ad_picture)
                            mDatabind.ivAd.visible()
                            mDatabind.ivCloseAd.visible()
                            mDatabind.slAdTip.visible()
                            viewModel.pushReport(middleAD.info[0].id, "exposure")

                            mDatabind.ivAd.setOnSingleClickListener {
                                if (!middleAD.info.isNullOrEmpty()) {
                                    viewModel.pushReport(middleAD.info[0].id, "click")
                                    ActivityUtils.startIntent(middleAD.info[0].link_url)
                                }
                            }

                        } else {
                            adErrState()
                        }
                    }
                    type == 2 -> {
                        mDatabind.ivAd.gone()
                        mDatabind.ivCloseAd.gone()
                        mDatabind.slAdTip.gone()

                        // Both failure callbacks clear the ad, and the container becomes visible
                        // only when the success callback runs. Registering it as a lifecycle
                        // observer ties it to this fragment's lifecycle.
                        val middleAdUtils = MiddleAdUtils(
                            requireActivity(),
                            mDatabind.flMiddleAdContent,
                            { adErrState() },
                            { adErrState() },
                            { mDatabind.flMiddleAdContent.visible() },
                        )
                        lifecycle.addObserver(middleAdUtils)
                        middleAdUtils.initMiddleAd()
                    }
                }
            } ?: adErrState()
        }
        // Only a resumed SCAN-tab state restarts polling and refreshes the card, UI state and city
        // panels; every other state cancels both polling jobs so nothing polls off-screen.
        LiveEventBus.get<MainActivityStateEvent>("MAIN_ACTIVITY_STATE").observe(this) { b ->
            b?.run {
                if (isResume && b.type == HomeBottomTabView.SCAN) {
                    "CodeFragment== $b".loge("CodeFragment== 主页状态")
                    mainStatusBarStyle(mDatabind.tvTitle)
                    getStation()
                    getBusCode()
                    viewModel.getUserCard()
                    changeUIState()
                    // These two panels are exact opposites: with no stored city, cityCode is null,
                    // so clCodeNo shows and clCodeOtherState hides.
                    mDatabind.clCodeOtherState.visibleOrGone(MMKVUtil.decodeSelectCity("SELECT_CITY")?.cityCode == "130400")
                    mDatabind.clCodeNo.visibleOrGone(MMKVUtil.decodeSelectCity("SELECT_CITY")?.cityCode != "130400")

                } else {
                    stationCountDownCoroutine?.cancel()
                    generateCodeDownCoroutine?.cancel()
                }
            }
        }

        // Being sticky, a true value posted before this fragment observed is still delivered,
        // which reloads the ad and notice once more.
        LiveEventBus.get<Boolean>("MAIN_CHANGE_CITY_STATE").observeSticky(this) {
            it?.run {
                "CodeFragment==MAIN_CHANGE_CITY_STATE $it".loge("主页状态")
                if (this) {
                    viewModel.getTakeBottomAdvertInfo()
                    viewModel.getNotice()
                }
            }
        }

        // The sticky delivery can run before any dialog exists; both references are then null and
        // nothing is dismissed. Nulling them drops the closed dialogs.
        LiveEventBus.get<Boolean>("PAY_SUCCESS").observeSticky(this) {
            it?.run {
                if (this) {
                    payTypeDialog?.run {
                        dismiss()
                        payTypeDialog = null
                    }
                    payDialog?.run {
                        dismiss()
                        payDialog = null
                    }
                }
            }
        }

        viewModel.busCodeBean.observe(this) {
            it?.let {
                mDatabind.tvCodeNum.text = it.accountNo.orEmpty()
            }
        }

        // Every wallet update resets the pay method to the wallet (payType "2" and its icon),
        // which replaces any earlier choice made in the balance sheet.
        viewModel.walletInfo.observe(this) {
            val amount = viewModel.walletInfo.value?.let {
                "账户余额: ${it.totalBalance}"
            } ?: "账户余额:0.00"
            mDatabind.tvBalance2.text = amount
            mDatabind.ivPayType.load(R.mipmap.ic_paytype_01)
            viewModel.payType = "2"
        }

        // The string is turned into bytes by HexCode.hexToByte, then into text with ISO-8859-1,
        // which maps each byte 0–255 to one char so no byte is lost. The QR size is the view's
        // width at the moment the value arrives.
        viewModel.virtualCardBean.observe(this) { base64Code ->
            base64Code?.apply {
                mDatabind.tvCodeErrTip.gone()
                if (isNotEmpty()) {
                    val sourceData = HexCode.hexToByte(this)
                    val bitmap = QRCodeUtil.createQRCodeBitmap(
                        String(sourceData, Charset.forName("ISO-8859-1")),  //字符数据
                        mDatabind.viewCode.width,
                        BitmapFactory.decodeResource(resources, R.mipmap.ic_code_logo) //二维码中心的图片

                    )
                    bitmap?.run {
                        mDatabind.viewCode.setImageBitmap(this)
                    } ?: run {
                        mDatabind.tvCodeErrTip.visible()
                        mDatabind.viewCode.setImageResource(R.mipmap.ic_code_normal)
                        mDatabind.tvCodeErrTip.text = when (viewModel.virtualCardCode) {
                            8002, 8003 -> "余额不足"
                            2006 -> "账号冻结"
                            else -> "获取失败"
                        }

                    }
                } else {
                    mDatabind.tvCodeErrTip.visible()
                    mDatabind.viewCode.setImageResource(R.mipmap.ic_code_normal)
                    mDatabind.tvCodeErrTip.text = when (viewModel.virtualCardCode) {
                        8002, 8003 -> "余额不足"
                        2006 -> "账号冻结"
                        else -> "获取失败"
                    }
                }

            } ?: run {
                mDatabind.tvCodeErrTip.visible()
                mDatabind.viewCode.setImageResource(R.mipmap.ic_code_normal)
                mDatabind.tvCodeErrTip.text = when (viewModel.virtualCardCode) {
                    8002, 8003 -> "余额不足"
                    2006 -> "账号冻结"
                    else -> "获取失败"
                }
            }
        }

        // "WXPAY"/"ALIPAY" (PayTypeAction) and the pay-type sheet's 1 (WeChat) / 2 (Alipay) start
        // a payment here; any other payType value ignores the result.
        viewModel.payResultBean.observe(this) {
            it?.let {
                when (viewModel.payType) {
                    "WXPAY", "1" -> {
                        weChatPay(it)
                    }
                    "ALIPAY", "2" -> {
                        aliPay(it.orderStr)
                    }

                }
            }
        }

        viewModel.mRidingNoticeBean.observe(this) {
            it?.let {
                mDatabind.tvPoints.text = it.content.orEmpty()
            }
        }

        // A non-null line number means the user is on a bus: the riding view replaces the refresh
        // view, and only in this state is the pop ad requested.
        viewModel.mLineNo.observe(this) {
            it?.let {
                mDatabind.viewRefresh.invisible()
                mDatabind.viewBusState.visible()
                mDatabind.tvBusNum.text = "$it" + "已乘车"
                viewModel.getPopAd()
            } ?: let {
                mDatabind.viewRefresh.visible()
                mDatabind.viewBusState.invisible()
            }
        }

        viewModel.rechargeDiscountBean.observe(this) {
            // The static isOnShow flag stops a second emission from stacking a new price dialog on
            // an open one.
            if (!PayPriceDialog.isOnShow) {
                showPayDialog(it)
            }
        }

        // A skin mipmap, if found, becomes the background and the early return skips the default;
        // otherwise the built-in iv_mine_bg is used.
        LiveEventBus.get<String>("APP_STYLE_CHANGE").observeSticky(this) {
            SkinUtils.getSkinResources(requireContext())?.apply {
                SkinUtils.run { this@apply.getMipmap(requireContext(), "iv_mine_bg") }?.apply {
                    mDatabind.nsRoot.background = this
                    return@observeSticky
                }

            }
            mDatabind.nsRoot.setBackgroundResource(R.mipmap.iv_mine_bg)
        }

    }

    /**
     * Also empties the third-party container, so views left by MiddleAdUtils are removed and not
     * just hidden.
     */
    private fun adErrState() {
        mDatabind.ivAd.gone()
        mDatabind.ivCloseAd.gone()
        mDatabind.slAdTip.gone()
        mDatabind.flMiddleAdContent.removeAllViews()
        mDatabind.flMiddleAdContent.gone()
    }

    /**
     * The block refreshes station and state; the count of Int.MAX_VALUE keeps it going until the
     * job is cancelled.
     */
    private fun getStation() {
        stationCountDownCoroutine?.cancel()
        stationCountDownCoroutine = countDownCoroutine(Int.MAX_VALUE, 15, lifecycleScope, {
            viewModel.getStation()
            viewModel.getState()
        })
    }

    /**
     * Same pattern at a step of 60: each cycle regenerates the code and refreshes running status
     * and state.
     */
    private fun getBusCode() {
        generateCodeDownCoroutine?.cancel()
        generateCodeDownCoroutine = countDownCoroutine(
            Int.MAX_VALUE, 60, lifecycleScope, {
                viewModel.generateCode()
                viewModel.getRunningStatus()
                viewModel.getState()
            }
        )
    }

    fun goToBusCode(view: View) {
        if (!viewModel.isLogin) {
            activity?.apply {
                startActivity(Intent(this, LoginActivity::class.java).putExtras())
            }
            return
        }
        activity?.apply {
            startActivity(Intent(this, BusCardActivity::class.java).putExtras())
        }
    }

    /**
     * Does nothing without a loaded notice or when its url is null or empty.
     */
    fun goToMessageDetails(view: View) {
        viewModel.mRidingNoticeBean.value?.let {
            if (it.url.isNullOrEmpty()) return
            activity?.apply {
                startActivity(Intent(this, AnnouncementDetailsActivity::class.java).putExtras("url" to it.url))
            }
        }

    }


    /**
     * Kept as fields so the PAY_SUCCESS observer can dismiss them from outside the dialog
     * callbacks.
     */
    private var payDialog: PayPriceDialog? = null
    private var payTypeDialog: PayTypeDialog? = null

    /**
     * Choosing a package opens the pay-type dialog. Choosing a type there stores payType, sets
     * vCardPayId to the walletId (or an empty string) for type 2 and clears it otherwise, always
     * clears balancePayId, and requests rechargeWeChat, whose reply reaches payResultBean.
     */
    private fun showPayDialog(rechargeDiscountBean: List<RechargePackage>?) {
        payDialog = PayPriceDialog(requireContext(), rechargeDiscountBean) { balance, packageId ->
            payTypeDialog = PayTypeDialog(requireContext(), balance) { _, payType ->
                viewModel.payType = payType.toString()
                if (viewModel.payType == "2") {
                    viewModel.vCardPayId =
                        viewModel.walletInfo.value?.walletId ?: ""
                    viewModel.balancePayId = null
                } else {
                    viewModel.vCardPayId = null
                    viewModel.balancePayId = null
                }
                viewModel.rechargeWeChat(packageId)
            }
            XPopup.Builder(requireContext())
                .moveUpToKeyboard(false)
                .hasNavigationBar(true)
                .asCustom(payTypeDialog)
                .show()
        }

        XPopup.Builder(requireContext())
            .moveUpToKeyboard(false)
            .hasNavigationBar(true)
            .asCustom(payDialog)
            .show()


    }

    /**
     * A null order string starts no payment. The order is trimmed and the literal characters /r/n
     * are removed before it is passed on.
     */
    private fun aliPay(orderInfo: String?) {
        orderInfo?.let {
            Thread {
                // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a plain worker
                // thread, never the main thread. Its outcome is shown on the main thread.
                val result = PayTask(activity).payV2(
                    orderInfo.trim().replace("/r/n", ""),
                    true
                )
                "支付宝支付$result".loge("支付结果")
                // Only resultStatus 9000 posts PAY_SUCCESS, which closes the dialogs; any other
                // result shows a failure toast. If the activity is gone, the outcome is dropped.
                activity?.runOnUiThread {
                    if (result["resultStatus"] == "9000") LiveEventBus.get<Boolean>("PAY_SUCCESS").post(true)
                    else Toaster.show("支付失败")
                }
            }.start()
        }
    }

    /**
     * The request is handed to WechatPayReq; success is not handled in this method.
     */
    private fun weChatPay(orderInfo: PayResultBean) {
        WechatPayReq.sendWechatPayReq(requireContext(), orderInfo)
    }

    /**
     * Passes mWalletId so the details screen can load that wallet's records.
     */
    fun topUpDetail(view: View) {
        if (!viewModel.isLogin) {
            activity?.apply {
                startActivity(Intent(this, LoginActivity::class.java).putExtras())
            }
            return
        }
        activity?.apply {
            startActivity(
                Intent(this, RechargeDetailsActivity::class.java).putExtras("WalletId" to viewModel.mWalletId)
            )
        }
    }

    fun travelRecord(view: View) {
        if (!viewModel.isLogin) {
            activity?.apply {
                startActivity(Intent(this, LoginActivity::class.java).putExtras())
            }
            return
        }
        activity?.apply {
            startActivity(Intent(this, TravelRecordActivity::class.java).putExtras())
        }
    }

    /**
     * Runs on both hiding and showing, so the notice is fetched again at each tab switch.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtils.dTag(TAG, "onHideChanged")
        viewModel.getNotice()
    }

    /**
     * Cancels both polls before super so neither fires another request during teardown.
     */
    override fun onDestroy() {
        expressAdCallBack?.destroy()
        stationCountDownCoroutine?.cancel()
        generateCodeDownCoroutine?.cancel()
        super.onDestroy()
    }

    /**
     * Both loading hooks are left empty, so the base class shows no loading UI for this screen.
     */
    override fun dismissLoading() {}

    override fun showLoading(message: String) {}

}
