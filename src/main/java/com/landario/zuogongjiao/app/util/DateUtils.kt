package com.landario.zuogongjiao.app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Dates read from the server's text.
 */
object DateUtils {
    /** [text] read with [pattern]; throws ParseException when it does not match. */
    fun parse(text: String, pattern: String): Date {
        return SimpleDateFormat(pattern, Locale.CHINA).parse(text)!!
    }

    /** Days in [month] (1-12) of [year]: the last day of that month. */
    fun getMonthLastDay(year: Int, month: Int): Int {
        val c = Calendar.getInstance()
        c.clear()
        c.set(year, month - 1, 1)
        return c.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    /** The month a picker chose, as the ride-record screens show it: "2024年3月". */
    fun getTime(date: Date): String {
        return SimpleDateFormat("yyyy年M月", Locale.CHINA).format(date)
    }

    /**
     * A record's time for display, "yyyy-MM-dd HH:mm:ss": the server sends epoch milliseconds or
     * that text itself; other text is shown as sent, null as "".
     */
    fun formatDate3(time: String?): String {
        if (time.isNullOrEmpty()) return ""
        val millis = time.toLongOrNull() ?: return time
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(millis))
    }

    /** A bus's first/last departure as "HH:mm" (the route search gives them as times of day). */
    fun formatDate6(date: Date): String {
        return SimpleDateFormat("HH:mm", Locale.CHINA).format(date)
    }

    /** Every day from today for three years, as "MM月dd日 周X" (today first). */
    fun getFutureThreeYearsDatesWithDayOfWeek(): List<String> {
        val format = SimpleDateFormat("MM月dd日", Locale.CHINA)
        val week = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
        val day = Calendar.getInstance()
        val end = Calendar.getInstance().apply { add(Calendar.YEAR, 3) }
        val out = mutableListOf<String>()
        while (day.before(end)) {
            out.add(format.format(day.time) + " " + week[day.get(Calendar.DAY_OF_WEEK) - 1])
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
        return out
    }
}
