package com.landario.zuogongjiao.app.util

import java.util.Calendar

/**
 * A line's operating hours against the time now.
 */
object TravelUtil {

    /**
     * [startTime]/[endTime] are the first and last departures ("HH:mm"). Gives [state, minutes]:
     * 0 while the line runs; 1 before the first bus with the minutes until it; 2 after the last
     * bus with the minutes since it; -1 when a time is missing or unreadable.
     */
    @JvmStatic
    fun getTime(startTime: String?, endTime: String?): IntArray {
        val start = minutesOf(startTime) ?: return intArrayOf(-1, 0)
        val end = minutesOf(endTime) ?: return intArrayOf(-1, 0)
        val calendar = Calendar.getInstance()
        val now = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
        return when {
            now < start -> intArrayOf(1, start - now)
            now > end -> intArrayOf(2, now - end)
            else -> intArrayOf(0, 0)
        }
    }

    private fun minutesOf(time: String?): Int? {
        val parts = time?.trim()?.split(":") ?: return null
        if (parts.size < 2) return null
        val hour = parts[0].toIntOrNull() ?: return null
        val minute = parts[1].toIntOrNull() ?: return null
        return hour * 60 + minute
    }
}
