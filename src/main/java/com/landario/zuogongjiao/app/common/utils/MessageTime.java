/*
 * Formats an epoch-millisecond string as a relative "last updated" label. Less than a minute old
 * gives "刚刚" and less than an hour gives minutes. Older times compare calendar year, month and day
 * to choose between a clock time, "昨天" plus a time, and a full date. A null or empty string, or a
 * time in the future, returns "".
 */
package com.landario.zuogongjiao.app.common.utils;

import android.text.TextUtils;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 显示上次信息更新时间
 */

public class MessageTime {

    public static String getTime(String s) {
        if (!TextUtils.isEmpty(s)) {
            // A non-numeric string throws NumberFormatException, which is not caught.
            long lastTime = Long.valueOf(s);
            long timeDiff = 0;
            Calendar lastime = Calendar.getInstance();
            Calendar nowtime = Calendar.getInstance();
            long lastmonth = 0, nowmonth = 0, nowday = 0, lastday = 0, lastyear = 0, nowyear = 0;

            long curentTime = System.currentTimeMillis();
            // The difference is in seconds. A negative difference matches no branch and falls
            // through to "".
            timeDiff = (curentTime - lastTime) / 1000;

            // 0 to 60 s gives "刚刚". 61 to 3599 s gives whole minutes, for example 125 s gives
            // "2分钟前".
            if (timeDiff >= 0 && timeDiff <= 60) {
                return "刚刚";
            } else if (timeDiff > 60 && timeDiff < (60 * 60)) {
                return timeDiff / 60 + "分钟前";
            } else if (timeDiff >= 60 * 60) {
                // java.sql.Date is used only as a java.util.Date subclass to set the calendars.
                lastime.setTime(new Date(lastTime));
                nowtime.setTime(new Date(curentTime));
                lastmonth = lastime.get(Calendar.MONTH);
                lastday = lastime.get(Calendar.DAY_OF_MONTH);
                nowmonth = nowtime.get(Calendar.MONTH);
                nowday = nowtime.get(Calendar.DAY_OF_MONTH);
                lastyear = lastime.get(Calendar.YEAR);
                nowyear = nowtime.get(Calendar.YEAR);
                if (lastyear == nowyear) {
                    if (lastmonth == nowmonth) {
                        if (lastday == nowday) {
                            // format(Object) accepts a Long as epoch milliseconds, in the default
                            // time zone.
                            return new SimpleDateFormat("HH:mm").format(lastTime);
                        } else if (lastday + 1 == nowday) {
                            return "昨天 " + new SimpleDateFormat("HH:mm").format(lastTime);
                        } else {
                            return new SimpleDateFormat("yyyy年MM月dd日").format(lastTime);
                        }
                    } else if ((lastmonth + 1) % 12 == (nowmonth % 12)) {
                        // Across a month boundary, "昨天" needs today to be the 1st, the earlier day
                        // to be 28 to 31, and less than 48 hours between them.
                        if (nowday == 1 && (lastday == 28 || lastday == 29 || lastday == 30 || lastday == 31) && timeDiff < 2 * 24 * 60 * 60) {
                            return "昨天 " + new SimpleDateFormat("HH:mm").format(lastTime);
                        } else {
                            return new SimpleDateFormat("yyyy年MM月dd日").format(lastTime);
                        }
                    } else {
                        return new SimpleDateFormat("yyyy年MM月dd日").format(lastTime);
                    }
                } else {
                    // Across a year boundary, only Dec 31 to Jan 1 counts as yesterday.
                    if (lastmonth == 11 && nowmonth == 0 && lastday == 31 && nowday == 1) {
                        return "昨天 " + new SimpleDateFormat("HH:mm").format(lastTime);
                    } else {
                        return new SimpleDateFormat("yyyy年MM月dd日").format(lastTime);
                    }
                }
            }
        }
        return "";
    }
}
