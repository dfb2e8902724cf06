/*
 * Converts between "yyyy-MM-dd HH:mm:ss" strings, date-only strings, epoch milliseconds and
 * Chinese display text. Comparisons turn strings into milliseconds through DateUtils.parse with
 * the shared PATTERN, or into minutes of the day for "HH:mm" input. Every formatter is created
 * inside its call, so the object holds no state beyond that constant. Date-only results are the
 * first ten characters of a full PATTERN string, in the device's default time zone.
 */
package com.landario.zuogongjiao.app.util

import com.landario.zuogongjiao.app.content.AppState
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object TimeUtils {
    private const val PATTERN = "yyyy-MM-dd HH:mm:ss"

    /**
     * 秒数转换为"x小时x分钟"，不足一分钟按一分钟计
     */
    fun formatTimeS(seconds: Long): String {
        val sb = StringBuffer()
        // Integer division drops leftover seconds, and a minute part of zero is shown as 1, so
        // 3725 gives "1小时2分钟", 59 gives "1分钟" and 7200 gives "2小时1分钟".
        if (seconds >= 3600) {
            sb.append("${(seconds / 3600).toInt()}小时")
            val i = (seconds % 3600 / 60).toInt()
            sb.append("${if (i == 0) 1 else i}分钟")
        } else {
            val i = (seconds % 3600 / 60).toInt()
            sb.append("${if (i == 0) 1 else i}分钟")
        }
        return sb.toString()
    }

    /**
     * 比较两个时间的先后
     */
    fun isTimeBefore(time1: String, time2: String): Boolean {
        // Each argument needs at least two colon-separated integers, and anything after the
        // minutes is ignored; "09:30" against "10:05" compares 570 < 605 and gives true, while
        // equal times give false.
        val list1 = time1.split(":").map {
            it.toInt()
        }
        val i1 = list1[0] * 60 + list1[1]

        val list2 = time2.split(":").map {
            it.toInt()
        }
        val i2 = list2[0] * 60 + list2[1]

        return i1 < i2
    }

    fun getAppStyleState(
        start: String,
        end: String,
        current: String
    ): AppState {
        // All three strings must match PATTERN; the end bound is checked first, and a current time
        // equal to either bound counts as LISTING.
        val startDate = DateUtils.parse(start, PATTERN)
        val endDate = DateUtils.parse(end, PATTERN)
        val startLong = startDate.time
        val endLong = endDate.time
        val curLong = DateUtils.parse(current, PATTERN).time

        if (curLong > endLong){
            return AppState.DELIST
        }

        if (curLong < startLong){
            return AppState.PRE
        }

        return AppState.LISTING
    }

    /**
     * 比较时间
     */
    fun getTimeBefore(start: String, current: String): Boolean {
        // True only when current is strictly earlier than start; equal instants give false.
        val startDate = DateUtils.parse(start, PATTERN)
        val startLong = startDate.time
        val curLong = DateUtils.parse(current, PATTERN).time
        return curLong < startLong
    }

    /**
     * 当前时间戳
     */
    fun getCurrentTimeStamp(): Long {
        return System.currentTimeMillis()
    }

    /**
     * 当前时间
     */
    fun getCurrentDateTime(): String {
        val sdf = SimpleDateFormat(PATTERN)
        val currentTime = Date()
        return sdf.format(currentTime)
    }


    /**
     * 当前日期
     */
    fun getCurrentDate(): String {
        val sdf = SimpleDateFormat(PATTERN)
        val currentTime = Date()
        val strTime: String = sdf.format(currentTime)
        // The first ten characters of a PATTERN string are its "yyyy-MM-dd" part.
        return strTime.subSequence(0, 10).toString()
    }

    /**
     * 前一天日期
     */
    fun getYesterdayDate(): String {
        //得到毫秒数
        val millis: Long = Date().time - 24 * 60 * 60 * 1000;
        // This steps back exactly 86,400,000 ms from now, not one calendar day, and then takes
        // that instant's date in the default time zone.
        var date = Date(millis)
        val sdf = SimpleDateFormat(PATTERN)
        var dateTime = sdf.format(date)
        return dateTime.subSequence(0, 10).toString()
    }


    /**
     * 前两天日期
     */
    fun getBeforeYesterdayDate(): String {
        //得到毫秒数
        val millis: Long = Date().time - 2 * 24 * 60 * 60 * 1000;
        // 172,800,000 ms still fits in an Int, so the product does not overflow before it is
        // subtracted.
        var date = Date(millis)
        val sdf = SimpleDateFormat(PATTERN)
        var dateTime = sdf.format(date)
        return dateTime.subSequence(0, 10).toString()
    }

    /**
     * 当前小时
     */
    fun currentHour(): Int {
        val cal: Calendar = Calendar.getInstance()
        // HOUR_OF_DAY gives 0 to 23 in the default time zone.
        val hour: Int? = cal.get(Calendar.HOUR_OF_DAY)
        return hour!!
    }

    /**
     * 年月日转换成时间戳
     */
    fun dateStrToTimeStamp(str: String): Long {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        // A string that does not start with "yyyy-MM-dd" makes parse throw ParseException; the
        // result is local midnight of that day.
        val parse = sdf.parse(str)
        return parse.time
    }

    /**
     * 年月日时分秒转换成时间戳
     */
    fun dateTimeStrToTimeStamp(str: String): Long {
        val sdf = SimpleDateFormat(PATTERN)
        val parse = sdf.parse(str)
        return parse.time
    }

    /**
     * 日期变成结束时间戳
     */
    fun dateStrToTimeStampOnDayEnd(str: String): Long {
        val s = dateStrToTimeStamp(str)
        // Local midnight plus 86,400,000 ms minus 1000 ms gives 23:59:59 of the same day on a
        // 24-hour day.
        return s + 24 * 60 * 60 * 1000 - 1000
    }

    /**
     * 时间戳转换成时间
     */
    fun timeStampToStr(timestamp: Long): String {
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp//时间戳转Calendar
        val format = SimpleDateFormat(PATTERN)
        // SimpleDateFormat.format accepts a Number and reads it as epoch milliseconds, so the Long
        // is formatted directly.
        return format.format(timestamp)
    }

    /**
     * 格式化日期 如：2023-10-31 -> 2023年10月31日
     */
    fun formatDateCN(date: String):String{
        // This expects "yyyy-MM-dd"; a leading zero is dropped only from month and day, so "05"
        // becomes "5" and "10" stays "10", while the year is copied as written.
        val split = date.split("-")
        val m = if (split[1].startsWith("0")){
            split[1].substring(1,2)
        }else{
            split[1]
        }

        val d = if (split[2].startsWith("0")){
            split[2].substring(1,2)
        }else{
            split[2]
        }
        return "${split[0]}年${m}月${d}日"
    }

}
