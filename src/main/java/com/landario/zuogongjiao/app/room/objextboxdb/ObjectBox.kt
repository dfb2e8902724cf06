/*
 * Reads and records daily step counts. Xiaomi, vivo and Huawei devices are asked through their own
 * step utilities. Other devices fall back to StepBean records in an ObjectBox store, one per date,
 * which updateTodayStep creates or increments. init must run before the store is used: until then
 * get() returns null, getStepList reports no records and updateTodayStep does nothing.
 */
package com.landario.zuogongjiao.app.room.objextboxdb

import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.LogUtils
import com.landario.baselibrary.ext.view.ifNull
import com.landario.zuogongjiao.app.base.MyApplication
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.ui.green.bean.XiaoMiStepUtils
import com.landario.zuogongjiao.app.ui.green.utils.HuaweiUtils
import com.landario.zuogongjiao.app.ui.green.utils.VivoUtils
import com.landario.zuogongjiao.app.util.KeepAliveUtil
import com.landario.zuogongjiao.app.util.TimeUtils
import io.objectbox.Box
import io.objectbox.BoxStore

object ObjectBox {

    private var boxStore: BoxStore? = null

    fun init(context: Context) {
        boxStore = MyObjectBox.builder().androidContext(context.applicationContext).build()
    }

    fun get(): BoxStore? {
        return boxStore
    }


    private fun getStepBox(): Box<StepBean> {
        // Throws when the store is null, so callers check get() first.
        return get()!!.boxFor(StepBean::class.java)
    }

    fun getStepList(): List<StepBean> {
        // With the store off (SdkInit: no ObjectBox native library on Arm) there are no stored records.
        if (get() == null) return emptyList()
        // Reversed so the records the box lists last come first.
        return getStepBox().all.reversed()
    }

    suspend fun suspendGetOneWeekStepList(): List<StepBean> {
        // The brand checks run in this order, so a device that matches more than one uses the
        // first match.
        return when {
            KeepAliveUtil.isXiaomi() -> XiaoMiStepUtils.queryOneWeekStepList()
            KeepAliveUtil.isVIVO() -> VivoUtils.queryOneWeekStepList()
            KeepAliveUtil.isHuawei() -> HuaweiUtils.suspendGetOneWeekStepsBean(MyApplication.getMContext())
            else -> suspendGetOneWeekStepBySensor()
        }
    }

    /**
     * 获取本周步数
     */
    suspend fun suspendGetOneWeekStepBySensor(): List<StepBean> {
        val list = getStepList()
        // Returns at most the seven newest records, or all when fewer are stored.
        return if (list.size >= 7) {
            list.subList(0, 7)
        } else {
            list
        }
    }

    fun queryTodayStepsBySensor(): Int {
        var count = 0
        val currentDate = TimeUtils.getCurrentDate()
        // Matches the exact date string from TimeUtils.getCurrentDate. A missing record or an
        // uninitialised store gives 0.
        getStepList().firstOrNull { it.walkTime == currentDate }
            .ifNull({
                count = it.walkNum
            }, {
                count = 0
            })
        return count
    }

    /**
     * 查询今天步数
     */
    suspend fun getTodayStep(): Int {
        LogUtils.dTag("OK", "手机品牌:${Build.BRAND}")
        return when {
            KeepAliveUtil.isXiaomi() -> XiaoMiStepUtils.getTodaySteps()
            KeepAliveUtil.isVIVO() -> VivoUtils.suspendQueryTodaySteps()
            KeepAliveUtil.isHuawei() -> HuaweiUtils.suspendGetTodaySteps(MyApplication.getMContext())
            else -> queryTodayStepsBySensor()
        }
    }

    fun updateTodayStep(count: Int = 1) {
        // Without an initialised store the step is dropped instead of failing in getStepBox.
        if (get() == null) return
        val currentDate = TimeUtils.getCurrentDate()
        // Example: today's record at 120 with count 1 becomes 121 and is put back under the same
        // id. With no record, a new one starting at count is stored.
        getStepList().firstOrNull { it.walkTime == currentDate }
            .ifNull({ stepBean ->
                stepBean.walkNum += count
                getStepBox().put(stepBean)
            }, {
                // A new StepBean has id 0, so ObjectBox assigns it a fresh id on put.
                getStepBox().put(
                    StepBean().apply {
                        walkNum = count
                        userId = SysConsts.getUserId()
                        walkTime = TimeUtils.getCurrentDate()
                    }
                )
            })
    }

}
