/*
 * Builds and opens a year-and-month picker dialog for the two travel record screens, using the
 * custom dialog_travel_record layout with its own cancel and confirm buttons. Confirming pushes
 * the wheel's date into the selection callback. That callback shows the formatted date, resets
 * paging to the first page and queries consumption records for that year and month. Selectable
 * dates run from startDate up to selectedDate, which is also the initial wheel position.
 */
package com.landario.zuogongjiao.app.ui.code

import android.graphics.Color
import android.icu.util.Calendar
import android.view.View
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.landario.zuogongjiao.app.ui.code.activity.TravelRecordActivity
import com.landario.zuogongjiao.app.ui.code.activity.TravelRecordHistoryActivity
import com.landario.zuogongjiao.app.util.DateUtils

fun TravelRecordActivity.initCustomTimePicker(){
    startDate.set(2017, 1, 1)
    pvCustomTime = TimePickerBuilder(this) { date, v -> //选中事件回调
        mDatabind.tvTime.text = DateUtils.getTime(date)
        //查询对应的时间，page初始化
        val calendar = Calendar.getInstance()
        calendar.setTime(date)
        // Page is reset before the query so results for a newly chosen month start at the first
        // page rather than continuing earlier paging.
        viewModel.page = 1
        // Calendar.MONTH is zero-based, so one is added: a March date gives 2 and is queried as
        // "3".
        viewModel.queryConsumerRecords(calendar.get(Calendar.YEAR).toString(), (calendar.get(Calendar.MONTH) + 1).toString())
        // The chosen year and month are also stored on the view model as strings in the same form
        // as the query arguments.
        viewModel.mSelectYear = calendar.get(Calendar.YEAR).toString()
        viewModel.mSelectMonth = (calendar.get(Calendar.MONTH) + 1).toString()
    }.setDate(selectedDate)
        .setRangDate(startDate, selectedDate)
        .setLayoutRes(R.layout.dialog_travel_record) { v ->
            val tv_cancel: View = v.findViewById(R.id.tv_cancel)
            tv_cancel.setOnSingleClickListener(action = {
                pvCustomTime?.dismiss()
            })
            val tv_ok: View = v.findViewById(R.id.tv_ok)
            // returnData makes the picker hand the wheel's current date to the selection callback,
            // so confirming triggers the query; cancel only dismisses.
            tv_ok.setOnSingleClickListener(action = {
                pvCustomTime?.returnData()
                pvCustomTime?.dismiss()
            })
        }
        .setContentTextSize(15) // 文字大小
        .setTextColorOut(Color.parseColor("#FF777777")) // 滚轮不选中字体颜色
        .setTextColorCenter(Color.parseColor("#FF0086FF")) // 滚轮选中字体颜色
        .setType(booleanArrayOf(true, true, false, false, false, false))
        .setLabel("年", "月", "日", "时", "分", "秒")
        .setLineSpacingMultiplier(4.0f) // 设置行间距
        .setTextXOffset(0, 0, 0, 40, 0, -40)
        .isCenterLabel(false)
        .setDividerColor(Color.parseColor("#FFECECEC"))
        .build()
    // A new picker is built and assigned on every call before being shown.
    pvCustomTime?.show()
}

/**
 * Builds the same picker as the travel record screen, except that the selection callback does not
 * store the chosen year and month on the view model.
 */
fun TravelRecordHistoryActivity.initCustomTimePicker(){
    startDate.set(2017, 1, 1)

    pvCustomTime = TimePickerBuilder(this) { date, v -> //选中事件回调
        mDatabind.tvTime.text = DateUtils.getTime(date)
        //查询对应的时间，page初始化
        val calendar = Calendar.getInstance()
        calendar.setTime(date)
        viewModel.page = 1
        viewModel.queryConsumerRecords(calendar.get(Calendar.YEAR).toString(), (calendar.get(Calendar.MONTH) + 1).toString())

    }.setDate(selectedDate)
        .setRangDate(startDate, selectedDate)
        .setLayoutRes(R.layout.dialog_travel_record) { v ->
            val tv_cancel: View = v.findViewById(R.id.tv_cancel)
            tv_cancel.setOnSingleClickListener(action = {
                pvCustomTime?.dismiss()
            })
            val tv_ok: View = v.findViewById(R.id.tv_ok)
            tv_ok.setOnSingleClickListener(action = {
                pvCustomTime?.returnData()
                pvCustomTime?.dismiss()
            })
        }
        .setContentTextSize(15) // 文字大小
        .setTextColorOut(Color.parseColor("#FF777777")) // 滚轮不选中字体颜色
        .setTextColorCenter(Color.parseColor("#FF0086FF")) // 滚轮选中字体颜色
        .setType(booleanArrayOf(true, true, false, false, false, false))
        .setLabel("年", "月", "日", "时", "分", "秒")
        .setLineSpacingMultiplier(4.0f) // 设置行间距
        .setTextXOffset(0, 0, 0, 40, 0, -40)
        .isCenterLabel(false)
        .setDividerColor(Color.parseColor("#FFECECEC"))
        .build()
    pvCustomTime?.show()
}
