package com.landario.zuogongjiao.app.common.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the older screens. A "time" argument is a millisecond timestamp as text (as the
 * server sends it) or a date text "yyyy-MM-dd HH:mm:ss"; the "...Date"/"timeMinute"/"changeweek"
 * helpers of the tour pages take seconds as text. Unreadable input gives "" (or 0).
 * The one DateUtils of the Java screens (module.find.swimaround callers are pointed here too).
 */
public class DateUtils {

    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static String fmt(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** The time as a Date: a millisecond timestamp, or "yyyy-MM-dd HH:mm:ss" / "yyyy-MM-dd HH:mm" / "yyyy-MM-dd". */
    private static Date toDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        String t = time.trim();
        if (t.matches("-?\\d+")) {
            return new Date(Long.parseLong(t));
        }
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            Date d = parse(t, p);
            if (d != null) {
                return d;
            }
        }
        return null;
    }

    private static Date fromSeconds(String seconds) {
        if (TextUtils.isEmpty(seconds) || !seconds.trim().matches("-?\\d+")) {
            return null;
        }
        return new Date(Long.parseLong(seconds.trim()) * 1000L);
    }

    /** The text read with the pattern, or null. */
    public static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
            f.setLenient(false);
            return f.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** "yyyy-MM-dd". */
    public static String formatDate1(String time) {
        Date d = toDate(time);
        return d == null ? "" : fmt("yyyy-MM-dd", d);
    }

    /** "yyyy-MM-dd HH:mm". */
    public static String formatDate2(String time) {
        Date d = toDate(time);
        return d == null ? "" : fmt("yyyy-MM-dd HH:mm", d);
    }

    /** "yyyy-MM-dd HH:mm:ss". */
    public static String formatDate3(String time) {
        Date d = toDate(time);
        return d == null ? "" : fmt("yyyy-MM-dd HH:mm:ss", d);
    }

    /** A day "yyyy-M-d" (or any form toDate reads) as "yyyy-MM-dd". */
    public static String formatDate4(String day) {
        Date d = parse(day, "yyyy-M-d");
        if (d == null) {
            d = toDate(day);
        }
        return d == null ? "" : fmt("yyyy-MM-dd", d);
    }

    /** Today as "yyyyMMdd". */
    public static String formatDate5() {
        return fmt("yyyyMMdd", new Date());
    }

    /** Seconds from the time until now (negative while it is still to come). */
    public static long dateToStamp1(String time) {
        Date d = toDate(time);
        return d == null ? 0 : (System.currentTimeMillis() - d.getTime()) / 1000;
    }

    /** Hours from now until "yyyy-M-d HH:mm:ss" (negative once past). */
    public static double dateToStamp11(String dateTime) {
        Date d = parse(dateTime, "yyyy-M-d HH:mm:ss");
        if (d == null) {
            d = toDate(dateTime);
        }
        return d == null ? 0 : (d.getTime() - System.currentTimeMillis()) / 3600000.0;
    }

    /** The day "yyyy-M-d" plus days, as "yyyy-MM-dd"; "" if the day can't be read. */
    public static String getNewDate(String day, int days) {
        Date d = parse(day, "yyyy-M-d");
        if (d == null) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.add(Calendar.DAY_OF_MONTH, days);
        return fmt("yyyy-MM-dd", c.getTime());
    }

    private static int field(String day, int field) {
        Date d = parse(day, "yyyy-M-d");
        if (d == null) {
            d = toDate(day);
        }
        if (d == null) {
            return 0;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return field == Calendar.MONTH ? c.get(field) + 1 : c.get(field);
    }

    public static int getYear(String day) {
        return field(day, Calendar.YEAR);
    }

    /** 1-12. */
    public static int getMonth(String day) {
        return field(day, Calendar.MONTH);
    }

    public static int getDay(String day) {
        return field(day, Calendar.DAY_OF_MONTH);
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** 1-12. */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /** A millisecond timestamp (or date text) as "yyyy.MM.dd". */
    public static String stampToDate(String time) {
        Date d = toDate(time);
        return d == null ? "" : fmt("yyyy.MM.dd", d);
    }

    /** The weekday ("周一") of a time in seconds. */
    public static String changeweek(String seconds) {
        Date d = fromSeconds(seconds);
        if (d == null) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** A time in seconds as "MM月dd日 HH:mm". */
    public static String parseDate(String seconds) {
        Date d = fromSeconds(seconds);
        return d == null ? "" : fmt("MM月dd日 HH:mm", d);
    }

    /** A time in seconds as "yyyy-MM-dd". */
    public static String parseDateDay(String seconds) {
        Date d = fromSeconds(seconds);
        return d == null ? "" : fmt("yyyy-MM-dd", d);
    }

    /** A time in seconds as "HH:mm". */
    public static String timeMinute(String seconds) {
        Date d = fromSeconds(seconds);
        return d == null ? "" : fmt("HH:mm", d);
    }
}
