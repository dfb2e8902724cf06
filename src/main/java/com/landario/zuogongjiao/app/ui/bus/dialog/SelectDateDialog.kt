/*
 * A bottom popup that wraps a CalendarView for picking dates of one schedule shift. On create it
 * passes the shift id to the calendar and wires its confirm and back actions. Confirm hands the
 * chosen dates to the registered listener and closes the popup. Each show moves the calendar back
 * to month index 0. Callers can clear the selection or preselect dates.
 */
package com.landario.zuogongjiao.app.ui.bus.dialog

import android.content.Context
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.widget.CalendarView
import com.lxj.xpopup.core.BottomPopupView

class SelectDateDialog(context: Context, private var scheduleShiftId: Int) : BottomPopupView(context) {

    private var mOnConfirmListener: ((MutableList<String>) -> Unit)? = null
    private var mCalendarView: CalendarView? = null

    override fun onCreate() {
        super.onCreate()
        mCalendarView = findViewById(R.id.calendarView)
        mCalendarView?.setScheduleShiftId(scheduleShiftId)


        mCalendarView?.setOnConfirmListener {
            // The dates are copied into a new mutable list before they reach the listener. If no
            // listener has been set, the popup still closes and the dates are dropped.
            mOnConfirmListener?.invoke(it.toMutableList())
            dismiss()
        }
        mCalendarView?.setOnBackClickListener {
            dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
        // This runs on every show, so reopening the popup always starts at month index 0, whatever
        // month was last viewed.
        mCalendarView?.setMonthIndex(0)

    }

    fun setOnConfirmClickListener(l: (MutableList<String>) -> Unit) {
        mOnConfirmListener = l
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_select_date

    /**
     * mCalendarView stays null until onCreate, so this call and addSelectDateList do nothing
     * before the popup has been created.
     */
    fun clearSelect(){
        mCalendarView?.clear()
    }
    fun addSelectDateList(dateList: MutableList<String>){
        mCalendarView?.addSelectDate(dateList)
    }
}
