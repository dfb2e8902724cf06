/*
 * Formats numbers to two decimals and converts between date strings and epoch milliseconds in the
 * device's default time zone; empty or unparsable date and millisecond strings fall back to 0.
 */
package com.landario.zuogongjiao.app.common.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public class DecimalUtils {
    public static String getDouble(double d) {
        // The pattern keeps at least one integer digit and exactly two decimals, so 3.456 gives
        // "3.46" and 0.5 gives "0.50".
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
       return decimalFormat.format(d);
    }

    public static String getDouble(String d) {
        // Null or empty input gives "0.00"; text that is not a number still throws from
        // Double.valueOf.
        if (!TextUtils.isEmpty(d)) {
            DecimalFormat decimalFormat = new DecimalFormat("######0.00");
            return decimalFormat.format(Double.valueOf(d));
        }
        return "0.00";
    }

    /**
     * 时间转换成毫秒
     */
    public static long getMillionSeconds(String s) {
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        long time = 0;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // A string that does not match the pattern is caught, leaving time at 0.
            time = simpleDateFormat.parse(s).getTime();
        }  catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    public static String getTimeHs(long l) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        return simpleDateFormat.format(l);
    }

    public static String getTime(long l) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(l);
    }

    public static String getTimeShort(String str) {
        long time = 0;
        if (!TextUtils.isEmpty(str)) {
            try {
                time = Long.valueOf(str);
            } catch (Exception e) {
                // 无法解析时按 0 处理
            }
        }
        // Empty or unparsable input formats 0, which is the epoch start in local time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simpleDateFormat.format(time);
    }
}
