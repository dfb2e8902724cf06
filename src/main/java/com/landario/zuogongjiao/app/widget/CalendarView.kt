/*
 * A ticket date picker that shows 25 months from the current one as horizontal ViewPager2 pages,
 * each a 7-column day grid. The selected "yyyy-MM-dd" dates sit in one set, mSelectDates, shared
 * by every page, so a selection survives paging. Selecting a page, or calling setMonthIndex,
 * fetches that month's availability through getDateRoute, stores it in mData and rebinds the page
 * so its cells can show remaining tickets. The pager has no adapter and nothing is fetched until
 * setScheduleShiftId is called. Confirm passes the sorted selection to the listener.
 */
package com.landario.zuogongjiao.app.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.baselibrary.ext.view.invisible
import com.landario.baselibrary.ext.view.visible
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ui.bus.model.CustomRouteDate
import com.landario.zuogongjiao.app.ui.bus.viewmodel.BuyTicketViewModel
import com.landario.zuogongjiao.app.util.ScreenUtil
import com.landario.zuogongjiao.app.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * <pre>
 *     desc   : 选乘日期
 * </pre>
 */

class CalendarView: FrameLayout {

    private var vp: ViewPager2? = null

    /**
     * A set, so dates repeated through addSelectDate or reselection are kept once.
     */
    private val mSelectDates = mutableSetOf<String>()
    /**
     * Holds only the most recent fetch result; each getDateRoute success replaces it.
     */
    private var mData: CustomRouteDate? = null

    private var rvWeek: RecyclerView? = null
    /**
     * Stays 0 until setScheduleShiftId; sent with every availability request.
     */
    private var mScheduleShiftId: Int = 0
    private var tvYearMonth: TextView? = null
    private var tvBack: TextView? = null
    private var tvConfirm: TextView? = null

    private var mOnConfirmListener:((list: List<String>) -> Unit)?= null
    private var mOnBackClickListener:(() -> Unit)?= null

    fun setOnConfirmListener(l:(list: List<String>) -> Unit){
        mOnConfirmListener = l
    }
    fun setOnBackClickListener(l:() -> Unit){
        mOnBackClickListener = l
    }
    /**
     * Neither rebinds the pages nor updates the confirm label; the dates show as selected the next
     * time a month page binds.
     */
    fun addSelectDate(dates: List<String>){
        mSelectDates.addAll(dates)
    }
    /**
     * The index counts months from now, so index 2 in January requests "yyyy-03". If the page
     * actually changes, onPageSelected also requests the same month.
     */
    fun setMonthIndex(index: Int){
        vp?.setCurrentItem(index)
        // Formats the month shown at index as "yyyy-MM".
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH,index)
        val currentDate = SimpleDateFormat("yyyy-MM").format(calendar.time)
        getDateRoute(currentDate,index)
    }

    /**
     * Rebinding the month pages rebuilds every DateItem from the now-empty set, so all cells lose
     * their selected state.
     */
    fun clear(){
        mSelectDates.clear()
        mMonthAdapter.notifyDataSetChanged()
        tvConfirm?.text = "已选0天"
    }

    constructor(context: Context) : super(context){
        init(context)
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        init(context)
    }


    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr){
        init(context)
    }

    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.widget_calendar_view,this,true)
        rvWeek = findViewById(R.id.rvWeek)
        tvConfirm = findViewById(R.id.tvConfirm)
        vp = findViewById(R.id.vp)
        tvYearMonth = findViewById(R.id.tvYearMonth)
        tvBack = findViewById(R.id.tvBack)

        val weekAdapter = WeekAdapter()
        // Seven columns headed Sunday first, matching Calendar.DAY_OF_WEEK, where Sunday is 1.
        rvWeek?.layoutManager = GridLayoutManager(context,7)
        rvWeek?.adapter = weekAdapter
        weekAdapter.setNewInstance(mutableListOf("日","一","二","三","四","五","六"))
    }

    /**
     * Builds the pager and its listeners, then fetches the first month; mScheduleShiftId is set
     * first so that fetch uses it.
     */
    fun setScheduleShiftId(id: Int){
        this.mScheduleShiftId = id
        setData()
    }
    private val mMonthAdapter = MonthAdapter()
    private val mDayAdapters = mutableListOf<MonthAdapter.DayAdapter>()
    private fun setData(){
        // Takes the first seven characters of the current date as the year-month for page 0's
        // fetch.
        val currentDate = TimeUtils.getCurrentDate().substring(0,7)
        val mYearMoths = generateYearMonth()
        mMonthAdapter.setNewInstance(mYearMoths)
        vp?.adapter = mMonthAdapter
        vp?.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        vp?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                LogUtils.dTag(TAG,"onPageSelected")
                super.onPageSelected(position)
                // Page positions match the mYearMoths indexes one to one.
                val yearMonthItem = mYearMoths[position]
                // Calendar months are 0-based, so one is added for display.
                tvYearMonth?.text = "${yearMonthItem.year}年${yearMonthItem.month + 1}月"

                 // Zero-pads the month, so month index 2 gives "03" and the request date
                 // "yyyy-03-01".
                 val monthStr = if (yearMonthItem.month+1 < 10) {
                     "0"+(yearMonthItem.month+1)
                 }else {
                     (yearMonthItem.month+1).toString()
                 }

                val ym = yearMonthItem.year.toString()+"-"+monthStr
                getDateRoute(ym,position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                LogUtils.dTag(TAG,"onPageScrolled:${position}")
            }
        })

        tvBack?.setOnClickListener {
            mOnBackClickListener?.invoke()
        }

        tvConfirm?.setOnClickListener {
            // The dates are zero-padded "yyyy-MM-dd", so text order is date order.
            mOnConfirmListener?.invoke(mSelectDates.sorted())
        }

        // Fetches availability for the first page, position 0.
        getDateRoute(currentDate,0)
    }

    private val TAG = "CalendarView"

    /**
     * Requests availability from the first day of the month. On success it replaces mData and
     * rebinds only that page, whose DayAdapter then reads it through getExtra. Failures are
     * ignored, so the previous mData stays.
     */
    private fun getDateRoute(ym:String,index: Int){
        BuyTicketViewModel().getCustomRouteDate(mScheduleShiftId,"$ym-01",{
            mData = it
            mMonthAdapter.notifyItemChanged(index)
        },{

        })
    }

    /**
     * Builds 25 entries for offsets 0 to 24. Calendar.add rolls the year over, so offset 3 from
     * November gives February of the next year.
     */
    private fun generateYearMonth(): MutableList<YearMonthItem>{
        val list = mutableListOf<YearMonthItem>()
         for (i in 0 .. 24){
             val calendar = Calendar.getInstance()
             calendar.add(Calendar.MONTH,i)
             val month = calendar[Calendar.MONTH]
             val year = calendar[Calendar.YEAR]
             list.add(YearMonthItem(year = year,month = month))
         }

        return list
    }

    /**
     * month is 0-based, as returned by Calendar.
     */
    data class YearMonthItem(
        var year: Int,
        var month: Int
    )

    private class WeekAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.widget_calendar_view_rv_item_week) {
        override fun convert(holder: BaseViewHolder, item: String) {
            val tv = holder.getView<TextView>(R.id.tv)
            holder.setText(R.id.tv,item)
            tv.setTextColor(Color.parseColor("#262A34"))
        }
    }

    /**
     * An empty date marks a blank padding cell before the month's first day.
     */
    data class DateItem(
        var date: String,
        var remark: String,
        var isSelect: Boolean = false
    )

    inner class MonthAdapter: BaseQuickAdapter<YearMonthItem, BaseViewHolder>(R.layout.widget_calendar_view_rv_item_calendar) {

        inner class DayAdapter: BaseQuickAdapter<DateItem, BaseViewHolder>(R.layout.widget_calendar_view_rv_item_calendar_day) {
            override fun convert(holder: BaseViewHolder, item: DateItem) {

                // Cells are square, four units wide, where a unit is (screen width − 40dp) / 35.
                // For a 1080px screen with 120px padding, the unit is 27.43, toInt gives 27 and
                // the side is 108px. The day and remark text sizes scale from the same unit.
                val padding = ScreenUtil.dp2px(context,40)
                val number = (ScreenUtil.getScreenWidthPixels(context) - padding) / 35f

                val rootLL = holder.getView<RoundLinearLayout>(R.id.rf)
                val params = rootLL.layoutParams
                params.width = (number.toInt() * 4)
                params.height = params.width
                rootLL.layoutParams = params

                val tvDay = holder.getView<TextView>(R.id.tvDay)
                val tvRemark = holder.getView<TextView>(R.id.tvRemark)
                tvDay.textSize = number / 1.8f
                tvRemark.textSize = number / 3f

                // Padding cells are hidden but still take their grid space, so day 1 lands under
                // its weekday.
                if (item.date.isEmpty()){
                    rootLL.invisible()
                    return
                }

                val extra = getExtra(item.date)
                // No data gives an empty remark, disabled gives 停售 and 0 tickets gives 售罄. Twenty
                // or more gives 充足, and otherwise the count is shown, e.g. 7 → "7张".
                val remark:String = if (extra == null){
                    ""
                }else{
                    if (!extra.enabled){
                        "停售"
                    }else if (extra.surplusTicket == 0){
                        "售罄"
                    }else if (extra.surplusTicket >= 20){
                        "充足"
                    } else{
                        extra.surplusTicket.toString() + "张"
                    }
                }

                tvRemark.text = remark

                val bgColor = if (item.isSelect) "#0086F5" else "#ffffff"

                val currentDate = TimeUtils.getCurrentDate()
                val currentTimestamp = TimeUtils.dateStrToTimeStamp(currentDate)

                val itemTimestamp = TimeUtils.dateStrToTimeStamp(item.date)

                // Grey marks the same cases the click handler refuses: past dates, no data, sold
                // out or disabled.
                val textColor = if (itemTimestamp < currentTimestamp || extra == null || extra.surplusTicket == 0 || !extra.enabled) {
                    "#888888"
                }else if (item.isSelect) {
                    "#ffffff"
                }else{
                    "#262A34"
                }

                rootLL.setBackgroundColor(Color.parseColor(bgColor))
                // Drops the day's leading zero, so "05" shows as "5".
                tvDay.text = item.date.split("-").let { if (it.size>= 3) it[2].toInt().toString() else "" }
                tvRemark.setTextColor(Color.parseColor(textColor))
                tvDay.setTextColor(Color.parseColor(textColor))
            }
        }

        /**
         * Each bind creates a new DayAdapter and rebuilds the grid from the shared selection set.
         * This is why a rebind after a fetch or clear shows current state.
         */
        override fun convert(holder: BaseViewHolder, item: YearMonthItem) {
            val rv =holder.getView<RecyclerView>(R.id.rv)
            // Lets up to 40 day cells of the default view type be kept for reuse.
            rv.recycledViewPool.setMaxRecycledViews(0,40)
            val dayAdapter = DayAdapter()
            mDayAdapters.add(dayAdapter)
            rv.adapter = dayAdapter
            rv.layoutManager = GridLayoutManager(context,7)

            val days = getMonthAllDays(item.year,item.month)
            val dateItems = days.map {
                DateItem(it,"")
            }.toMutableList()
            dateItems.forEach {
                if (mSelectDates.contains(it.date)) {
                    it.isSelect = true
                }
            }
            dayAdapter.setNewInstance(dateItems)
            dayAdapter.setOnItemClickListener { adapter, view, position ->
                val item = dayAdapter.getItem(position)

                val todayTimeStamp = TimeUtils.dateStrToTimeStamp(TimeUtils.getCurrentDate())
                val currentClickTimeStamp = TimeUtils.dateStrToTimeStamp(item.date)

                LogUtils.dTag("OK","当前点击的日期${item.date}" + "选择的日期:" + mSelectDates.toString())
                // Blank cells and days before today do nothing when clicked.
                if (item.date.isEmpty() || currentClickTimeStamp < todayTimeStamp) return@setOnItemClickListener

                val extra = getExtra(item.date)
                if (extra == null || extra.surplusTicket == 0 || !extra.enabled){
                    return@setOnItemClickListener
                }
                // The 15-date cap counts selections from every month. Deselecting is still allowed
                // at the cap.
                if (mSelectDates.size == 15 && !item.isSelect) {
                    ToastUtils.showShort("最多购买15张车票!")
                }else{
                    item.isSelect = !item.isSelect
                    dayAdapter.notifyItemChanged(position)
                    LogUtils.d(item.date)
                    if (item.isSelect) {
                        mSelectDates.add(item.date)
                    }else{
                        mSelectDates.remove(item.date)
                    }
                }

                // Runs after every click that passes the checks above, including one that only
                // showed the cap toast.
                tvConfirm?.visible()
                tvConfirm?.text = "已选${mSelectDates.size}天"
            }
        }

        /**
         * Returns blank strings for the weekdays before the 1st, then every date of the month as
         * "yyyy-MM-dd".
         */
        private fun getMonthAllDays(year: Int,month:Int): MutableList<String>{
            val list = mutableListOf<String>()
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            // Start from the first day so a later day of the current month cannot roll into the next month
            calendar.set(Calendar.DAY_OF_MONTH, 1)


            // Sets each day in turn on the same calendar and formats it. Starting from day 1 keeps
            // every step inside the month.
            val daysInMonth = (1..calendar.getActualMaximum(Calendar.DAY_OF_MONTH)).map {
                calendar.set(Calendar.DAY_OF_MONTH, it)
                sdf.format(calendar.time)
            }

            // Pad the grid with empty cells up to the weekday of the first day
            val week = getWeek(daysInMonth[0])
            // DAY_OF_WEEK is 1 for Sunday, so a month starting on Wednesday (4) gets 3 blanks.
            if (week != 1) {
                for (i in 1 until week){
                    list.add("")
                }
            }
            list.addAll(daysInMonth)

            return list
        }

        /**
         * Parses "yyyy-MM-dd" and returns DAY_OF_WEEK, from 1 (Sunday) to 7 (Saturday); the month
         * is converted to 0-based for Calendar.
         */
        private fun getWeek(date: String) :Int{
            val dateStr = date.split("-")
            val year = dateStr[0].toInt()
            val month = dateStr[1].toInt() - 1
            val day = dateStr[2].toInt()

            val calendar = Calendar.getInstance()
            calendar.apply {
                set(year, month, day)
                return get(Calendar.DAY_OF_WEEK)
            }
        }
    }

    /**
     * Searches only mData, the last fetched month. It returns null before any fetch succeeds or
     * for dates outside that month, and such cells show no remark and cannot be selected.
     */
    fun getExtra(date: String):  CustomRouteDate.ListDTO?{
        return mData?.list?.find {
            it.dateTime == date
        }
    }

}
