/*
 * Maps a yyyy-MM-dd string to its Chinese weekday name by parsing it into a Calendar.
 */
package com.landario.zuogongjiao.app.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The weekday (星期日 … 星期六) of a yyyy-MM-dd date. */
public class WeekUtil {
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String getWeekOfDate(String date) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date.trim()));
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes WEEK,
            // whose first entry is 星期日.
            return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException | NullPointerException e) {
            // A null date (the NullPointerException from trim) or text that does not parse gives
            // an empty string.
            return "";
        }
    }
}
