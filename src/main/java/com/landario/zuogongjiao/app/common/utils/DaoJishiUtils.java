/*
 * Runs a 60-second countdown on a text view, ticking once a second: clicks are off while it runs,
 * the label shows the seconds left, and at the end the prompt text, clickability and background
 * come back.
 */
package com.landario.zuogongjiao.app.common.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;

/**
 * 类用途：倒计时
 */

public class DaoJishiUtils {

    public static void daoJiShi(final TextView tvTime, final Context context) {
        tvTime.setClickable(false);
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // e.g. 59000 ms left shows "59s后重发".
                tvTime.setText(millisUntilFinished / 1000 + "s后重发 ");
            }

            @Override
            public void onFinish() {
                tvTime.setText("获取验证码");
                tvTime.setClickable(true);
                tvTime.setBackground(CommonUtils.setBackgroundShap(context,3,R.color.my_location, R.color.my_location));
            }
        }.start();
    }
}
