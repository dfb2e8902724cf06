/*
 * Reads a day's step total from the vivo health service and falls back to step records held in
 * ObjectBox when that total is zero or the query fails. A callback query sums the step records in
 * one day's time window, and a date-level method chooses between that sum and the stored record.
 * suspendCoroutine wrappers turn these callbacks into suspend calls that serve today's count, with
 * a further sensor fallback, and a three-day list built by awaiting each date in turn.
 * Authorization is requested separately through requestAuth, whose outcome is only logged.
 */
package com.landario.zuogongjiao.app.ui.green.utils

import com.blankj.utilcode.util.LogUtils
import com.landario.baselibrary.ext.view.ifNull
import com.landario.zuogongjiao.app.base.MyApplication
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.room.objextboxdb.ObjectBox
import com.landario.zuogongjiao.app.room.objextboxdb.StepBean
import com.landario.zuogongjiao.app.util.TimeUtils
import com.vivo.healthservice.kit.HealthKitManager
import com.vivo.healthservice.kit.bean.Permission
import com.vivo.healthservice.kit.bean.data.AppInfo
import com.vivo.healthservice.kit.bean.data.DataType
import com.vivo.healthservice.kit.bean.data.Record
import com.vivo.healthservice.kit.bean.dbOperation.Query
import com.vivo.healthservice.kit.bean.dbOperation.QuerySortOrder
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/*
* 获取vivo系统步数
* */
object VivoUtils {

    const val TAG = "VivoUtils"

    /**
     * 申请使用健康授权
     */
    fun requestAuth() {
        val types: MutableList<Permission> = ArrayList()
        //设置获取一个权限
        val permission = Permission()
        // Only the step-delta data type is requested, which is the same type queryVivoStep reads.
        permission.dataTypeName = DataType.STEPS_DELTA.name
        permission.userPermission = 2
        types.add(permission)
        // The outcome reaches only this lambda and is only logged, so callers get no result and
        // cannot wait for it.
        HealthKitManager.getInstance(MyApplication.mContext).permissionController.requestDataAuth(
            types
        ) { dealResult ->
            if (dealResult.isSuccess) {
                LogUtils.eTag(TAG,"用户授权成功")
            } else {
                LogUtils.eTag(TAG,"用户授权失败")
                //判断是否所有权限ID都存在
                if (dealResult.code == -124) {
                    LogUtils.eTag("vivo","requestDataAuth fail,Some data types do not exist:" + dealResult.data)
                }
            }
        }
    }


    /**
     * 查询vivo步数接口
     */
    private fun queryVivoStep(
        start: Long,
        end: Long,
        function: (Int) -> Unit
    ) {
        val appInfo = AppInfo()
        appInfo.packageName = "com.landario.zuogongjiao.app"

        val query =
            Query.Builder(DataType.STEPS_DELTA).setStartTime(start).setEndTime(end).build()
        val querySortOrder = QuerySortOrder()
        querySortOrder.orderType = 1
        querySortOrder.ascending = true
        query.sortOrder = querySortOrder

        HealthKitManager.getInstance(MyApplication.mContext).recordController.query(
            query
        ) { result ->

            if (result.isSuccess) {
                val records = result.data as List<Record>
                // Sums every Int value in every record's value map and skips null values and other
                // types; for example, two records holding 120 and 30 give 150.
                var count = 0
                for (record in records) {
                    for (value in record.values.values) {
                        if (value != null) {
                            val v = value.value
                            if (v is Int) {
                                count += v
                            }
                        }
                    }
                }
                function.invoke(count)
            } else {
                // A failed query reports 0, the same as a day with no steps, so callers cannot
                // tell the two apart.
                function.invoke(0)
            }
        }
    }


    private fun queryTodaySteps(result:(Int) -> Unit) = queryStepsByDate(TimeUtils.getCurrentDate(),result)


    /**
     * 获取指定日期的步数 格式为 yyyy-MM-dd
     */
    private fun queryStepsByDate(date: String,result:(Int) -> Unit) {
        val start = TimeUtils.dateStrToTimeStamp(date)
        // The window runs from the day's start timestamp to 1000 past the day-end timestamp, and
        // both come from the same date string.
        val end = TimeUtils.dateStrToTimeStampOnDayEnd(date) + 1000
        LogUtils.eTag(TAG, "start:" + TimeUtils.timeStampToStr(start) + "," + TimeUtils.timeStampToStr(end))
        queryVivoStep(start, end) {
            // Only a positive vivo total is used; zero, whether from an empty day or a failed
            // query, switches to the stored count.
            if (it > 0) {
                LogUtils.eTag(TAG, "查询步数:$date,$it, vivo系统")
                result.invoke(it)
            } else {
                // This fallback reads the stored record for the date that was asked for.
                val stepsSimple = queryStepsSimple(date)
                LogUtils.eTag(TAG, "查询步数:$date,$it, 自己计步")
                result.invoke(stepsSimple)
            }
        }
    }

    /**
     * 获取指定日期的步数  无则返回零
     */
    private fun queryStepsSimple(date: String):Int{
        var count = 0
        // Takes walkNum from the first record whose walkTime equals the date string, otherwise
        // 0.
        ObjectBox.getStepList().firstOrNull {  item -> item.walkTime ==  date}.ifNull({ count = it.walkNum}, { count = 0 })
        return count
    }


    /**
     * 获取当天的步数 并返回给调用线程
     */
    suspend fun suspendQueryTodaySteps() = suspendCoroutine<Int>{cont->
        queryTodaySteps {
            // queryTodaySteps has already tried vivo and the stored record, so when both give 0
            // the sensor-based count from ObjectBox is the last source.
            if (it > 0){
                cont.resume(it)
            }else{
                cont.resume(ObjectBox.queryTodayStepsBySensor())
            }
        }
    }


    /**
     * 获取指定日期的步数 格式为 yyyy-MM-dd
     */
    private suspend fun queryStepsByDateSuspend(date: String) = suspendCoroutine<Int> {cont->
        queryStepsByDate(date){
            // Resumes with whatever queryStepsByDate settles on, so the suspend call returns
            // either the vivo total or the stored fallback.
            cont.resume(it)
        }
    }



    /**
     * 获取最近3天的步数数据
     */
    private suspend fun suspendGetOneWeekStepData():List<Pair<String,Int>>{
        val list = mutableListOf<Pair<String, Int>>()

        // Index 0 is today and 2 is two days ago, so the list holds three dates, newest first, and
        // each query is awaited before the next one starts.
        for (index in 0..2) {
            val currentDate = Calendar.getInstance()
            currentDate.add(Calendar.DATE, -index)
            // The yyyy-MM-dd pattern matches the format queryStepsByDate expects and the walkTime
            // strings that the stored lookup compares against.
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val date = sdf.format(currentDate.time)
            val stepNum = queryStepsByDateSuspend(date)

            list.add(date to stepNum)
        }
        return list
    }

    /**
     * 获取最近的步数数据列表，无数据时使用传感器记录
     */
    suspend fun queryOneWeekStepList():List<StepBean>{
        val list = suspendGetOneWeekStepData()

        if (list.isNotEmpty()){
            // Each date and count pair becomes a StepBean tagged with the current user id, kept in
            // the same newest-first order.
            return list.map {
                val step = StepBean()
                step.walkTime = it.first
                step.walkNum = it.second
                step.userId = SysConsts.userId
                step.id = 0
                step
            }
        }else{
           return ObjectBox.suspendGetOneWeekStepBySensor()
        }
    }
}
