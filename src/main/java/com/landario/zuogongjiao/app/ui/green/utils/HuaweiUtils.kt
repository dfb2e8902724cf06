/*
 * Reads step counts from the Huawei Health data controller through asynchronous Task listeners and
 * wraps those listeners in coroutines. For today it returns one total. For the range from
 * yesterday to today it returns one pair per day. Each sample point's steps are the sum of all its
 * fields. When the Health result is zero or empty, the suspend wrappers fall back to
 * sensor-recorded steps from ObjectBox. Failures are logged and passed on as 0 or an empty list,
 * not thrown.
 */
package com.landario.zuogongjiao.app.ui.green.utils

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.huawei.hmf.tasks.Task
import com.huawei.hms.hihealth.HuaweiHiHealth
import com.huawei.hms.hihealth.data.DataType
import com.huawei.hms.hihealth.data.SampleSet
import com.landario.zuogongjiao.app.base.MyApplication
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.room.objextboxdb.ObjectBox
import com.landario.zuogongjiao.app.room.objextboxdb.StepBean
import com.landario.zuogongjiao.app.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object HuaweiUtils {
    /**
     * Reads a daily step summation from yesterday through today, so the result covers at most two
     * days.
     */
    private fun getOneWeekSteps(
        context: Context,
        callback: (List<Pair<String, Int>>) -> Unit
    ) {
        val calendar: Calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -1) // 添加-1 天
        val dateFormat = SimpleDateFormat("yyyyMMdd")
        // The start date becomes an eight-digit yyyyMMdd integer, which is the form
        // readDailySummation takes here.
        val dateString = dateFormat.format(calendar.time).toInt()
        // Dashes are stripped so the current date parses as an integer in the same form as the
        // start date.
        val currentDate = TimeUtils.getCurrentDate().replace("-", "").toInt()
        val sampleSetTask: Task<SampleSet> = HuaweiHiHealth.getDataController(context)
            .readDailySummation(DataType.DT_CONTINUOUS_STEPS_DELTA, dateString, currentDate)
        val stepsList = ArrayList<Pair<String, Int>>()
        sampleSetTask.addOnSuccessListener { sampleSet: SampleSet? ->
            LogUtils.eTag("华为", "一周，sampleSet:$sampleSet")
            sampleSet?.samplePoints?.forEach {
                val startTime: Long = it.getStartTime(TimeUnit.MILLISECONDS)
                // The first ten characters of the formatted start time serve as the day key for
                // grouping.
                val timeStampToStr = TimeUtils.timeStampToStr(startTime).substring(0, 10)
                val nSteps = it.dataType.fields.sumOf { field ->
                    it.getFieldValue(field).asIntValue()
                }
                stepsList.add(Pair(timeStampToStr, nSteps))
            }
            // Sample points that share a day are merged, so points of 300 and 200 on the same day
            // become one pair with 500.
            val groupedByDate = stepsList.groupBy { it.first }
            val aggregatedStepsList = groupedByDate.map { (date, pairs) ->
                val totalSteps = pairs.sumOf { it.second }
                Pair(date, totalSteps)
            }
            callback.invoke(aggregatedStepsList)
        }.addOnFailureListener { e: Exception ->
            e.printStackTrace()
            LogUtils.eTag("华为", e.message)
            // An empty list stands for failure, and suspendGetOneWeekStepsBean treats it as the
            // cue to use sensor data.
            callback.invoke(emptyList<Pair<String, Int>>())
        }
    }

    fun getTodayStep(context: Context, success: (Int) -> Unit) {
        val sampleSetTask: Task<SampleSet> =
            HuaweiHiHealth.getDataController(context)
                .readTodaySummation(DataType.DT_CONTINUOUS_STEPS_DELTA)
        val list = ArrayList<Pair<String, Int>>()
        sampleSetTask.addOnSuccessListener { sampleSet: SampleSet? ->
            sampleSet?.samplePoints?.forEach {
                val startTime: Long = it.getStartTime(TimeUnit.MILLISECONDS)
                val timeStampToStr = TimeUtils.timeStampToStr(startTime).substring(0, 10)
                val nSteps = it.dataType.fields.sumOf { field ->
                    it.getFieldValue(field).asIntValue()
                }
                // Entries are inserted at the front, but only their sum is used, so order has no
                // effect.
                list.add(0, Pair(timeStampToStr, nSteps))
            }
            success(list.sumOf { it.second })
        }.addOnFailureListener { e -> //获取当天的数据失败
            LogUtils.eTag("华为", e.message)
            e.printStackTrace()
            // Failure reports 0, which the suspend wrapper treats the same as zero steps.
            success(0)
        }
    }

    suspend fun suspendGetTodaySteps(context: Context) = suspendCoroutine { continuation ->
        getTodayStep(context) {
            // Any result that is not positive, including the 0 reported on failure, is replaced by
            // today's sensor count from ObjectBox.
            continuation.resume(
                if (it > 0)
                    it
                else ObjectBox.queryTodayStepsBySensor()
            )
        }
    }

    private suspend fun suspendGetOneWeekSteps(context: Context): List<Pair<String, Int>> =
        suspendCoroutine { continuation ->
            getOneWeekSteps(context) {
                continuation.resume(it)
            }
        }

    suspend fun suspendGetOneWeekStepsBean(context: Context?): List<StepBean> {
        val oneWeekSteps = suspendGetOneWeekSteps(MyApplication.mContext)
        // Each day's pair is mapped to a StepBean for the current user.
        return oneWeekSteps.takeIf { it.isNotEmpty() }?.map {
            StepBean().apply {
                walkTime = it.first
                walkNum = it.second
                userId = SysConsts.userId
                id = 0
            }
        } ?: ObjectBox.suspendGetOneWeekStepBySensor()
    }
}
