/*
 * Holds one step-count record (a begin and end timestamp, a mode and a step count) as public
 * mutable fields, with a readable string form.
 */
package com.landario.zuogongjiao.app.ui.step.bean;

import com.landario.zuogongjiao.app.util.TimeUtils;

public class Step {
    /**
     * The record's id in the phone's step provider (set by XiaoMiStepUtils).
     */
    public int id;
    public long mBeginTime;
    public long mEndTime;
    public int mMode;
    public int mSteps;

    @Override
    public String toString() {
        // Both timestamps go through TimeUtils.timeStampToStr instead of printing raw longs; the
        // other fields print as plain numbers.
        return "Step{" +
                "id=" + id +
                ", mBeginTime=" + TimeUtils.INSTANCE.timeStampToStr(mBeginTime) +
                ", mEndTime=" + TimeUtils.INSTANCE.timeStampToStr(mEndTime) +
                ", mMode=" + mMode +
                ", mSteps=" + mSteps +
                '}';
    }

}
