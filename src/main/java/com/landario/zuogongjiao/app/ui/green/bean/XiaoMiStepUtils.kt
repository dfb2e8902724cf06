/*
 * Reads step records from the StepCounter.Steps content provider and turns them into Step objects,
 * daily totals and StepBean rows. getAllSteps and getStepsByDate each run one query and copy
 * columns 0 to 4 of every row into a Step. getTodaySteps and getOneWeekStepData add up mSteps per
 * day on top of getStepsByDate. queryOneWeekStepList wraps the three daily totals as StepBean
 * objects for the current user.
 */
package com.landario.zuogongjiao.app.ui.green.bean

import android.database.Cursor
import com.blankj.utilcode.util.LogUtils
import com.landario.zuogongjiao.app.base.MyApplication
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.room.objextboxdb.StepBean
import com.landario.zuogongjiao.app.ui.step.bean.Step
import com.landario.zuogongjiao.app.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedList

/**
 * @Description:小米步数工具类
 */
object XiaoMiStepUtils {

    fun getAllSteps(): LinkedList<Step> {
        val list = LinkedList<Step>()
        val contentResolver = MyApplication.mContext.contentResolver
        // The lower bound is the timestamp that TimeUtils derives from today's date string. It is
        // passed as text because selection arguments are strings, and rows that began before it
        // are left out.
        val currentTime = TimeUtils.dateStrToTimeStamp(TimeUtils.getCurrentDate()).toString()
        var cursor: Cursor? = contentResolver.query(
            StepCounter.Steps.CONTENT_URI,
            StepCounter.Steps.projection,
            "_begin_time>=?",
            arrayOf(currentTime),
            "_id asc"
        )
        // 判断游标是否为空
        if (cursor != null && cursor.moveToFirst()) {
            // 遍历游标
            do {
                val step =
                    Step()
                // Columns are read by position, so these indices must match the order of
                // StepCounter.Steps.projection.
                step.id = cursor.getInt(0)
                step.mBeginTime = cursor.getLong(1)
                step.mEndTime = cursor.getLong(2)
                step.mMode = cursor.getInt(3)
                step.mSteps = cursor.getInt(4)
                list.add(step)
            } while (cursor.moveToNext());
        }
        // The cursor is closed whether or not any rows were found, and a null cursor is skipped.
        cursor?.close()
        return list
    }

    fun getTodaySteps(): Int{
        val todaySteps = getStepsByDate(TimeUtils.getCurrentDate())
        for (todaySteps in todaySteps) {
            LogUtils.eTag("step","today:"+todaySteps)
        }
        // Adds up mSteps over today's rows; with no rows the total stays 0.
        var count = 0
        for (todaySteps in todaySteps){
            count+= todaySteps.mSteps
        }
        return count
    }

    private fun getStepsByDate(date: String): LinkedList<Step> {
        val list = LinkedList<Step>()
        val contentResolver = MyApplication.mContext.contentResolver
        val startTime = TimeUtils.dateStrToTimeStamp(date).toString()
        // A row counts for this date only if it starts at or after the start value and ends at or
        // before the end value, so a record crossing either bound is left out.
        val endTime = TimeUtils.dateStrToTimeStampOnDayEnd(date).toString()
        // Besides the time window, only rows whose _mode equals "2" are returned.
        var cursor: Cursor? = contentResolver.query(
            StepCounter.Steps.CONTENT_URI,
            StepCounter.Steps.projection,
            "_begin_time>=? and _end_time<=? and _mode=?",
            arrayOf(startTime,endTime,"2"),
            "_id asc"
        )
        // 判断游标是否为空
        if (cursor != null && cursor.moveToFirst()) {
            // 遍历游标
            do {
                val step =
                    Step()
                step.id = cursor.getInt(0)
                step.mBeginTime = cursor.getLong(1)
                step.mEndTime = cursor.getLong(2)
                step.mMode = cursor.getInt(3)
                step.mSteps = cursor.getInt(4)
                list.add(step)
            } while (cursor.moveToNext());
        }
        cursor?.close()
        return list
    }

    /**
     * 获取近三天的步数
     */
    private fun getOneWeekStepData(): List<Pair<String, Int>> {
        val stepList = ArrayList<Pair<String, Int>>()
        // Index 0 is today, 1 yesterday and 2 the day before, so the list holds three entries,
        // newest first.
        for (index in 0 .. 2) {
            val tempCalen = Calendar.getInstance()
            tempCalen.add(Calendar.DATE, -index)
            val dateStr = SimpleDateFormat("yyyy-MM-dd").format(tempCalen.time)
            val stepsByDate = getStepsByDate(dateStr)
            // A day with no rows still gets an entry with 0, so the result never has gaps.
            if (stepsByDate.isEmpty()) {
                stepList.add(Pair(dateStr, 0))
            } else {
                var totalStep = 0
                stepsByDate.forEach { step ->
                    totalStep += step.mSteps
                }
                stepList.add(Pair(dateStr, totalStep))
            }
        }
        return stepList
    }

    /**
     * 获取本地近三天的步数数据
     */
    fun queryOneWeekStepList(): List<StepBean> {
        val oneWeekStepData = getOneWeekStepData()
        val stepBeanList = if (oneWeekStepData.isEmpty()) {
            emptyList<StepBean>()
        } else {
            ArrayList<StepBean>(oneWeekStepData.size).apply {
                oneWeekStepData.forEach { run {
                    val stepBean = StepBean().apply {
                        walkTime = it.first
                        walkNum  = it.second
                        // Each bean gets the current user id when it is built, and walkTime is the
                        // yyyy-MM-dd string from getOneWeekStepData.
                        userId = SysConsts.getUserId()
                        id = 0L
                    }
                    add(stepBean)
                } }
            }
        }
        return stepBeanList
    }

}
