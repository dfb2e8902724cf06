/*
 * When invoked as a function, this logs each of today's step records as a StepOne with readable
 * start and end times, under the tag "OK".
 */
package com.landario.zuogongjiao.app.ui.step.activity

import com.blankj.utilcode.util.LogUtils
import com.landario.zuogongjiao.app.ui.green.bean.XiaoMiStepUtils
import com.landario.zuogongjiao.app.util.TimeUtils

/**
 * 打印今日的步数记录
 */
internal object StepLogger : () -> Unit {
    override fun invoke() {
        val todayStartMills = TimeUtils.dateStrToTimeStamp(TimeUtils.getCurrentDate())
        // A record is kept only if its begin time is at or after the start of today, so a record
        // that spans midnight is left out.
        XiaoMiStepUtils.getAllSteps().filter { it.mBeginTime >= todayStartMills }
            .map {
                GreenWalkActivity.StepOne(
                    TimeUtils.timeStampToStr(it.mBeginTime),
                    TimeUtils.timeStampToStr(it.mEndTime),
                    it.mSteps
                )
            }.forEach {
                LogUtils.dTag("OK", it)
            }
    }
}
