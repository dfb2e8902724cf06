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
