/*
 * Bottom sheet for picking a departure time from three wheels: a day list from DateUtils, hours
 * 0–23 and minutes in five-minute steps. onCreate wires all three wheels. The shared fields year,
 * hour and minute hold the selection, and the stored current-time positions act as bounds. Each
 * wheel's listener clamps the others so that, while the first day (index 0) is chosen, the time
 * cannot fall before the moment the dialog was built. Confirm hands (year, minute, hour) to its
 * callback in that order, the other button runs nowGoing, and both dismiss.
 */
package com.landario.zuogongjiao.app.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import com.bigkoo.pickerview.adapter.NumericWheelAdapter
import com.contrarywind.adapter.WheelAdapter
import com.contrarywind.view.WheelView
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.util.DateUtils
import com.lxj.xpopup.core.BottomPopupView
import java.util.Calendar

class LineTimeDialog(
    context: Context,
    private val nowGoing: () -> Unit,
    private val confirm: (String, Int, Int) -> Unit,
) : BottomPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        val hourWv = findViewById<WheelView>(R.id.hour)
        val minuteWV: WheelView? = findViewById(R.id.minute)
        val yearWV: WheelView? = findViewById(R.id.year)
        // The day wheel may be absent from the layout; when present it starts on its first entry,
        // so year begins as data[0].
        yearWV?.apply {
            val adapter = YearAdapter(data)
            setAdapter(adapter)
            steStyle(this)
            year = data[0]
            currentItem = 0
            // On the first day, hour and minute must not go back before the current time
            setOnItemSelectedListener { selectCalendarPosition = it
                year = adapter.getItem(it)
                if (hourWv != null){
                    // Switching back to the first day re-applies the clamp. At 14:37 with hour 9
                    // shown, the hour wheel jumps to 14, and the minute check below then runs
                    // because the hour now equals the current hour.
                    if (selectCalendarPosition ==0){
                        if (hourWv.currentItem < currentHourPosition){
                            hourWv.currentItem = currentHourPosition
                            hour = hourAdapter.getItem(currentHourPosition) as Int
                        }
                    }
                    if (minuteWV != null){
                        if (selectCalendarPosition == 0){
                            if (hourWv.currentItem == currentHourPosition && minuteWV.currentItem < currentMinutePosition){
                                minuteWV.currentItem = currentMinutePosition
                                minute = minuteAdapter.getItem(currentMinutePosition)
                            }
                        }
                    }
                }
            }
        }

        hourWv.apply {
            setAdapter(hourAdapter)

            // Hour values 0–23 sit at the same indexes, so currentHourPosition equals the current
            // hour and serves as the lower bound on the first day.
            hour = currentCalendar.get(Calendar.HOUR_OF_DAY)
            currentHourPosition = hourAdapter.indexOf(hour)
            currentItem = currentHourPosition
            steStyle(hourWv)
            setOnItemSelectedListener {
                // The wheel is reset before currentItem is read, so hour takes the clamped value
                // rather than the one scrolled to.
                if (it < hourAdapter.indexOf(currentCalendar.get(Calendar.HOUR_OF_DAY)) && selectCalendarPosition ==0){
                    setCurrentItem(hourAdapter.indexOf(currentCalendar.get(Calendar.HOUR_OF_DAY)))
                }
                hour = hourAdapter.getItem(currentItem) as Int
                if (minuteWV != null){
                    if (currentItem == currentHourPosition
                        && (minuteWV.currentItem) < currentMinutePosition && selectCalendarPosition ==0){
                        minuteWV.currentItem = currentMinutePosition
                        minute = minuteAdapter.getItem(currentMinutePosition)
                    }
                }
            }
        }
        minuteWV?.apply {
            setAdapter(minuteAdapter)
            minute = currentCalendar.get(Calendar.MINUTE)
            // At 14:37 findUpperValue returns 7 (35 ≤ 37 < 40), so the wheel starts on 35 and
            // minute is rounded down to that step.
            currentMinutePosition = findUpperValue(minute,list)
            currentItem = currentMinutePosition
            minute = minuteAdapter.getItem(currentItem)
            steStyle(this)
            setOnItemSelectedListener {
                // This only corrects when the first day and the current hour are both selected;
                // picking 20 at 14:37 snaps back to index 7.
                if (minuteAdapter.getItem(it) < currentCalendar.get(Calendar.MINUTE) && selectCalendarPosition ==0){
                    if (hourWv?.currentItem == currentHourPosition){
                        this.currentItem =  findUpperValue(
                            currentCalendar.get(Calendar.MINUTE), list ) }
                }
                minute = minuteAdapter.getItem(currentItem)
            }
        }

        findViewById<TextView>(R.id.tv_now).setOnClickListener {
            nowGoing()
            dismiss()
        }
        // Arguments go out as day text, then minute, then hour, so the callback must expect minute
        // before hour.
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            confirm(year, minute, hour)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_line_time
    }

    /**
     * Captured once when the dialog is built, so every clamp compares against that moment rather
     * than the live clock.
     */
    private val currentCalendar = Calendar.getInstance()
    private var currentHourPosition = 0
    private var currentMinutePosition = 0
    // Index of the interval [numbersList[i], numbersList[i + 1]) containing number, otherwise 0
    private fun findUpperValue(number: Int, numbersList: List<Int>): Int {
        // The last entry has no upper neighbour, so it covers every number from it upwards
        // (minutes 55–59).
        for (i in numbersList.indices) {
            if (numbersList[i] <= number && (i == numbersList.size - 1 || number < numbersList[i + 1])) {
                return i
            }
        }
        return 0
    }
   /**
    * Day entries for the day wheel; index 0 is the day the time clamps apply to.
    */
   private val data = DateUtils.getFutureThreeYearsDatesWithDayOfWeek()
    /**
     * Minute steps read by both MinuteAdapter and findUpperValue, so changing a step changes the
     * wheel and the rounding together.
     */
    private val list = mutableListOf(
        0,
        5,
        10,
        15,
        20,
        25,
        30,
        35,
        40,
        45,
        50,
        55,
    )
    private val hourAdapter = NumericWheelAdapter(0, 23)
    private var hour = 0
    private var minute = 0
    private val minuteAdapter = MinuteAdapter()
    /**
     * Serves the minute steps from the outer list; indexOf gives -1 for a minute that is not on a
     * step.
     */
    inner class MinuteAdapter : WheelAdapter<Int> {
        override fun getItemsCount(): Int {
            return list.size
        }
        override fun getItem(index: Int): Int {
            return list[index]
        }
        override fun indexOf(o: Int): Int {
            return list.indexOf(o)
        }
    }
    /**
     * Its own list parameter shadows the outer minute list, so this adapter serves only the day
     * strings.
     */
    inner class YearAdapter(val list: List<String>) : WheelAdapter<String> {
        override fun getItemsCount(): Int {
            return list.size
        }
        override fun getItem(index: Int): String {
            return list[index]
        }
        override fun indexOf(o: String): Int {
            return list.indexOf(o)
        }
    }
    /**
     * Shared look for all wheels: centered, non-cyclic, 15f text, four visible items, a blue
     * center item and grey outer items and dividers.
     */
    fun steStyle(wheelView: WheelView){
        wheelView.setGravity(Gravity.CENTER)
        wheelView.setCyclic(false)
        wheelView.setTextSize(15f)
        wheelView.setLineSpacingMultiplier(3f)
        wheelView.setTextColorOut(Color.parseColor("#777777"))
        wheelView.setTextColorCenter(Color.parseColor("#0086FF"))
        wheelView.setDividerColor(Color.parseColor("#ECECEC"))
        wheelView.setItemsVisibleCount(4)
    }
    /**
     * Placeholder until onCreate loads the first day; it remains if the layout has no day wheel.
     */
    private  var year = "现在出发"
    /**
     * Index of the chosen day; 0 turns on all the time clamps.
     */
    private var selectCalendarPosition = 0
}
