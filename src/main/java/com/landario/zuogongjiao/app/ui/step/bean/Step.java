package com.landario.zuogongjiao.app.ui.step.bean;

import com.landario.zuogongjiao.app.util.TimeUtils;

public class Step {
    /**
     * Package-private unlike the other fields, so code outside this package cannot set id
     * directly.
     */
    int id;
    public long mBeginTime;
    public long mEndTime;
    public int mMode;
    public int mSteps;

    @Override
    public String toString() {
        return "Step{" +
                "id=" + id +
                ", mBeginTime=" + TimeUtils.INSTANCE.timeStampToStr(mBeginTime) +
                ", mEndTime=" + TimeUtils.INSTANCE.timeStampToStr(mEndTime) +
                ", mMode=" + mMode +
                ", mSteps=" + mSteps +
                '}';
    }

}
