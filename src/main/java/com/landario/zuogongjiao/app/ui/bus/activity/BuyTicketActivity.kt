/*
 * Lets a rider book tickets on a customised bus route, starting from the stations, bus and
 * departure index passed in the launching intent. Station dialogs change the start and end stops,
 * and the date dialog fills mSelectDateList and mCount and recomputes the total. The pay button
 * checks those choices and builds a WaitPayParam, which createOrder sends through WaitPayModel. On
 * success WaitPayActivity opens through a GhostFragment, and the selection is reset when that
 * screen returns. LiveEventBus payment or cancel events close this screen.
 */
package com.landario.zuogongjiao.app.ui.bus.activity

import android.content.Intent
import android.graphics.Color
import android.icu.math.BigDecimal
import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.visible
import com.landario.baselibrary.util.ActivityMessenger
import com.landario.baselibrary.util.GhostFragment
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityBuyTicketBinding
import com.landario.zuogongjiao.app.ext.clear
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.bus.dialog.PrePayDialogDialog
import com.landario.zuogongjiao.app.ui.bus.dialog.SelectDateDialog
import com.landario.zuogongjiao.app.ui.bus.dialog.SelectStationDialog
import com.landario.zuogongjiao.app.ui.bus.model.CustomerBusBean
import com.landario.zuogongjiao.app.ui.bus.model.StationBean
import com.landario.zuogongjiao.app.ui.bus.model.WaitPayParam
import com.landario.zuogongjiao.app.ui.bus.viewmodel.WaitPayModel
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.app.util.StringUtils
import com.lxj.xpopup.XPopup

class BuyTicketActivity : BaseDbActivity<ActivityBuyTicketBinding>() {
    /**
     * Number of chosen travel dates; zero makes the pay button refuse, and it is set back to zero
     * after the payment screen returns.
     */
    var mCount = 0
    private var mStartDialog: SelectStationDialog? = null
    private var mEndDialog: SelectStationDialog? = null
    /**
     * Assigned at the end of initView, before any click can run, so the lazily built date dialog
     * always receives the resolved shift id.
     */
    private var mScheduledShiftId = 0
    private val TAG = BuyTicketActivity::class.simpleName
    /**
     * Built once on first open and then reused, so its own selection state survives between
     * openings until clearSelect is called.
     */
    var mSelectDateDialog: SelectDateDialog? = null
    private val mViewModel = WaitPayModel()
    /**
     * Current date choice; it is fed back into the dialog on every opening and comma-joined into
     * the order's startDate.
     */
    var mSelectDateList: Array<String> = emptyArray()
    /**
     * Total as a display string, sent unchanged as totalPrice rather than being recomputed in
     * createOrder.
     */
    var mTotalPrice = ""

    override fun layoutId(): Int  = R.layout.activity_buy_ticket

    override fun initView(savedInstanceState: Bundle?) {
        whiteStatusBarStyle()

        mDatabind.activity = this

        // These casts are to non-null types, so a missing extra throws here instead of yielding
        // null.
        var startStation = intent.getSerializableExtra("startStation") as StationBean
        var endStation = intent.getSerializableExtra("endStation") as StationBean

        val startTimeTimeIndex = intent.getIntExtra("startTimeIndex", 0)
        val customerBus = intent.getSerializableExtra("customerBus") as CustomerBusBean

        val stations = intent.getSerializableExtra("stations") as List<StationBean>

        // These are vars because the station dialogs rewrite them; endStationIndex of -1 means no
        // drop-off stop is chosen.
        var startStationIndex = intent.getIntExtra("startStationIndex",0)
        var endStationIndex = intent.getIntExtra("endStationIndex",0)

        mDatabind.tvStartStationName.text = startStation.name
        mDatabind.tvEndStationName.text = endStation.name
        mDatabind.tvPrice.text = "￥"+StringUtils.subZeroAndDot(customerBus.discountPrice.toString())

        mDatabind.ivBack.setOnClickListener {
            finish()
        }


        arrayOf(mDatabind.tvSelectDate, mDatabind.ivArrow).forEach {view ->
            view.setOnClickListener {
                if (mSelectDateDialog == null) {
                    mSelectDateDialog = SelectDateDialog(this, mScheduledShiftId)
                    mSelectDateDialog!!.setOnConfirmClickListener { list ->
                        mSelectDateList = list.toTypedArray()
                        mCount = list.count()
                        mDatabind.labelListView.setLabels(list)

                        mDatabind.tvCount.text = "x${list.size}张"

                        // BigDecimal keeps the product exact, for example a discount price of 2.5
                        // for 3 dates gives 7.5 with no floating-point residue.
                        val p = BigDecimal(customerBus.discountPrice.toString()).multiply(BigDecimal(list.count()))
                        mTotalPrice = StringUtils.subZeroAndDot(p.toString())
                        mDatabind.tvTotalPrice.text = "￥${mTotalPrice}"


                        if (list.isNotEmpty()) {
                            // The chosen dates appear in labelListView, so the prompt text gives
                            // way to blank padding.
                            mDatabind.tvSelectDate.text = "      "
                            showHasTicketViews()
                        } else {
                            showNoTicketViews()

                            mDatabind.tvSelectDate.text = "请选择"
                        }
                    }
                }

                mSelectDateDialog?.let {
                    // Reloads the dialog with the saved choice so that reopening shows the earlier
                    // selection.
                    it.addSelectDateList(mSelectDateList.toMutableList())

                    val xPopup = XPopup.Builder(this)
                        .asCustom(it)
                    xPopup.show()
                }

            }
        }

        // getOrNull gives 0 when the index is outside timeArr or the list is null.
        mScheduledShiftId = customerBus?.timeArr?.getOrNull(startTimeTimeIndex)?.id ?: 0

        mDatabind.tvPay.setOnClickListener {
            // Checks run in order: dates first, then the drop-off stop, which is -1 after the
            // start stop changes.
            if (mCount == 0) {
                Toaster.show("请选择乘车日期!")

                return@setOnClickListener
            }

            if (endStationIndex < 0) {
                Toaster.show("请选择下车站点!")
                return@setOnClickListener
            }

            val timeArr = customerBus?.timeArr
            // Flag is 1 when the bus has no shifts, which leaves startTime as an empty string.
            val isEmpty = if (timeArr.isNullOrEmpty()) 1 else 0

            var startTime = if (isEmpty == 0) timeArr!![startTimeTimeIndex].startTime else ""

            val p = WaitPayParam().apply {
                scheduledShiftId = customerBus.timeArr?.getOrNull(startTimeTimeIndex)?.id ?: 0
                routeManageId = customerBus.routeManageId
                dicount = customerBus.discount

                originPrice = customerBus.originPrice
                discountPrice = customerBus.discountPrice

                type = customerBus.type

                startStationName = startStation.name
                startStationId = startStation.stationId

                endStationName = endStation.name
                endStationId = endStation.stationId

                selectDateList = mSelectDateList.toMutableList()
                this.startTime = startTime

                firstStationName = customerBus.startStationName
                lastStationName = customerBus.endStationName

                from = 0
                routeName = customerBus.routeName ?: ""

                vehicleCode = customerBus?.timeArr?.getOrNull(startTimeTimeIndex)?.vehicleCode ?:""
                // The shift's stat is used when present, otherwise it defaults to 1.
                routeStat = timeArr?.getOrNull(startTimeTimeIndex)?.stat ?: 1
            }

            LogUtils.dTag(TAG,"params", p)

            createOrder(p)
        }

        mDatabind.tvStartStationName.setOnClickListener {
            mEndDialog?.dismiss()
            // Mode 0 selects a start stop and gets both current indices; any open end dialog is
            // dismissed first.
            mStartDialog = SelectStationDialog(this, 0, stations, startStationIndex, endStationIndex)
            mStartDialog!!.setOnStationSelectedListener { index, stationBean ->
                startStation = stationBean
                startStationIndex = index
                mDatabind.tvStartStationName.text = stationBean.name
                // Changing the start clears the end choice, forcing a new drop-off pick before
                // paying.
                mDatabind.tvEndStationName.clear()
                endStationIndex = -1
            }

            val xPopup = XPopup.Builder(this)
                .asCustom(mStartDialog)

            xPopup.show()
        }

        mDatabind.tvEndStationName.setOnClickListener {
            // Mode 1 selects the end stop, with the argument order swapped relative to the start
            // dialog.
            mEndDialog = SelectStationDialog(this, 1, stations, endStationIndex, startStationIndex)
            mEndDialog!!.setOnStationSelectedListener { index, stationBean ->

                endStationIndex = index
                endStation = stationBean


                mDatabind.tvEndStationName.text = stationBean.name
            }

            val xPopup = XPopup.Builder(this)
                .asCustom(mEndDialog)

            xPopup.show()
        }



    }


    /**
     * Flattens the ticket parameters into the request map; on failure it offers a dialog whose
     * confirm opens the customised-bus order list.
     */
    private fun createOrder(mParams: WaitPayParam) {
        // The user id comes from the stored user record, or an empty string when none is stored.
        val userId = MMKVUtil.decodeUser("user")?.userId ?: ""
        val map = hashMapOf<String, Any?>().apply {
            this["userId"] = userId

            this["scheduledShiftId"] = mParams.scheduledShiftId

            this["originPrice"] = mParams.originPrice
            this["discountPrice"] = mParams.discountPrice

            this["startStationId"] = mParams.startStationId
            this["startStationName"] = mParams.startStationName
            this["endStationId"] = mParams.endStationId
            this["endStationName"] = mParams.endStationName ?: ""
            // Dates are joined by commas, so two chosen dates d1 and d2 are sent as "d1,d2".
            this["startDate"] = mParams.selectDateList.joinToString(",")

            this["totalPrice"] = mTotalPrice
            this["discount"] = mParams.dicount
            this["type"] = mParams.type
            this["routeManageId"] = mParams.routeManageId ?: 0
            this["platform"] = 1
        }

        // On success the detail and order are packed into the WaitPayActivity intent, and a
        // headless GhostFragment launches it with a fresh request code from ActivityMessenger.
        mViewModel.createCustomBusOrder(map,
            success = { order ->
                val p = Pair("detail", mParams)
                val p2 = Pair("order", order)
                val intent = putExtras(Intent(this, WaitPayActivity::class.java), p, p2)

                val fm = supportFragmentManager
                val newFragment = GhostFragment()
                newFragment.init(++ActivityMessenger.sRequestCode, intent) {
                    // Runs when WaitPayActivity returns, clearing every trace of the selection so
                    // the next booking starts empty.
                    mCount = 0
                    mSelectDateList = arrayOf()
                    mDatabind.labelListView.setLabels(emptyList())
                    showNoTicketViews()
                    mSelectDateDialog?.clearSelect()
                    // The helper fragment is removed once its result has arrived;
                    // commitAllowingStateLoss lets this happen even after the state is saved.
                    fm.beginTransaction().remove(newFragment).commitAllowingStateLoss()
                }
                fm.beginTransaction().add(newFragment, "GhostFragment").commitAllowingStateLoss()
            },
            failed = {
                val prePayDialog = PrePayDialogDialog(this, confirm = {
                   startActivity(putExtras(Intent(this, CustomizeBusMyOrderActivity::class.java)))
                })

                XPopup.Builder(this)
                    .asCustom(prePayDialog)
                    .show()
            })
    }

    /**
     * Hides the count and totals, shows the tip, greys the pay button and resets the date prompt.
     */
    fun showNoTicketViews() {
        mDatabind.tvTotalPrice.gone()
        mDatabind.tvCount.gone()
        mDatabind.tvTotal.gone()
        mDatabind.tvTip.visible()

        mDatabind.tvPay.setBackgroundColor(Color.parseColor("#CED1D8"))
        mDatabind.ivArrow.load(R.mipmap.iv_arr_right_black)

        mDatabind.tvSelectDate.text = "请选择"
    }

    /**
     * Unlike showNoTicketViews, this leaves tvSelectDate unchanged, so the caller sets that text
     * itself.
     */
    fun showHasTicketViews() {
        mDatabind.tvTotalPrice.visible()
        mDatabind.tvCount.visible()
        mDatabind.tvTotal.visible()
        mDatabind.tvTip.gone()

        mDatabind.tvPay.setBackgroundColor(Color.parseColor("#0086FF"))
        mDatabind.ivArrow.load(R.mipmap.iv_up_tinge)
    }

    fun close() {
        finish()
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    /**
     * Either event finishes the screen only when its value is true, and a false value is ignored.
     */
    override fun createObserver() {
        LiveEventBus.get<Boolean>("PAY_SUCCESS").observe(this) {
            if (it) {
                finish()
            }
        }

        LiveEventBus.get<Boolean>("CANCEL_ORDER").observe(this) {
            if (it) {
                finish()
            }
        }
    }


}
