/*
 * Collects a start and an end time of day from four wheels (start hour and minute, end hour and
 * minute) and returns them through ok as zero-padded HH:mm strings. Each wheel starts at the clock
 * time read when the dialog object was created and writes its selected index straight into a
 * field; because every adapter begins at 0, that index equals the hour or minute. Confirm only
 * succeeds when the start is strictly earlier than the end; otherwise a toast is shown and the
 * sheet stays open.
 */
package com.landario.zuogongjiao.app.ui.mine.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import com.bigkoo.pickerview.adapter.NumericWheelAdapter
import com.contrarywind.view.WheelView
import com.hjq.toast.Toaster
import com.landario.zuogongjiao.app.R
import com.lxj.xpopup.core.BottomPopupView
import java.util.Calendar

/**
 * 滚轮的时间选择器
 */
class NoticeTimeDialog(context: Context, val ok: (String, String) -> Unit) : BottomPopupView(context) {

    //10以内的数字补0后的显示文字
    var timeNum = arrayOf("00", "01", "02", "03", "04", "05", "06", "07", "08", "09")


    private val oneHourAdapter = NumericWheelAdapter(0, 23)
    private val oneMinuteAdapter = NumericWheelAdapter(0, 59)
    private val twoHourAdapter = NumericWheelAdapter(0, 23)
    private val twoMinuteAdapter = NumericWheelAdapter(0, 59)

    /**
     * These are read at construction, so start and end begin equal and confirming untouched wheels
     * is rejected by isTimeBefore.
     */
    private var oneHour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
    private var oneMinute = Calendar.getInstance()[Calendar.MINUTE]
    private var twoHour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
    private var twoMinute = Calendar.getInstance()[Calendar.MINUTE]

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_notice_time
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<WheelView>(R.id.wv_one_hour).apply {
            steStyle()
            adapter = oneHourAdapter
            currentItem = oneHour
            setOnItemSelectedListener {
                oneHour = it
            }
        }
        findViewById<WheelView>(R.id.wv_one_minute).apply {
            steStyle()
            adapter = oneMinuteAdapter
            currentItem = oneMinute
            setOnItemSelectedListener {
                oneMinute = it
            }
        }
        findViewById<WheelView>(R.id.wv_two_hour).apply {
            steStyle()
            adapter = twoHourAdapter
            currentItem = twoHour
            setOnItemSelectedListener {
                twoHour = it
            }
        }

        findViewById<WheelView>(R.id.wv_two_minute).apply {
            steStyle()
            adapter = twoMinuteAdapter
            currentItem = twoMinute
            setOnItemSelectedListener {
                twoMinute = it
            }
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            if (isTimeBefore()) {
                val start= "${getFixNum(oneHour)}:${getFixNum(oneMinute)}"
                val end = "${getFixNum(twoHour)}:${getFixNum(twoMinute)}"
                ok(start, end)
                dismiss()
            } else{
                Toaster.showLong("结束时间不可小于起始时间")
            }
        }
    }

    /**
     * Shared look for all four wheels: non-looping, centred, with four visible rows.
     */
    fun WheelView.steStyle() {
        //选中的item的文字居中
        setGravity(Gravity.CENTER)
        //是否循环
        setCyclic(false)
        setTextSize(15f)
        //item的间隔距离
        setLineSpacingMultiplier(3f)
        setTextColorOut(Color.parseColor("#777777"))//腰部滚轮文字颜色选项
        setTextColorCenter(Color.parseColor("#0086FF"))  //中间选中文字颜色
        setDividerColor(Color.parseColor("#ECECEC"))  //中间划线颜色
        setItemsVisibleCount(4)
    }

    /**
     * 10以内的数前面补0
     * @param num
     * @return
     */
    private fun getFixNum(num: Int): String {
        // Indexes timeNum only for 0..9, e.g. 7 gives "07" while 15 gives "15".
        return if (num in 0..9) {
            timeNum[num]
        } else {
            "$num"
        }
    }

    fun isTimeBefore(): Boolean {
        // Compares minutes since midnight, e.g. 08:30 is 510 and 09:00 is 540, so the result is
        // true; equal times, or a range crossing midnight such as 22:00 to 06:00, give false.
        return (oneHour * 60 + oneMinute < twoHour * 60 + twoMinute)
    }

}
