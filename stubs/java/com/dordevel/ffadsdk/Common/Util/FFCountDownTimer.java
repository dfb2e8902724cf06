// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): a countdown with ticks, on the main thread.
package com.dordevel.ffadsdk.Common.Util;

import android.content.Context;
import android.os.CountDownTimer;

public abstract class FFCountDownTimer {
    private final CountDownTimer timer;

    public FFCountDownTimer(Context context, long millisInFuture, long countDownInterval) {
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                FFCountDownTimer.this.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                FFCountDownTimer.this.onFinish();
            }
        };
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public void start() {
        timer.start();
    }

    public void cancel() {
        timer.cancel();
    }
}
