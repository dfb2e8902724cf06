/*
 * Text helpers for the bus UI: distance and stop-count formatting, bus line name parsing, and
 * small conversions such as safe Long parsing, version lookup, random strings, MD5 hex digests and
 * hex-to-UTF-8 decoding. The three distance formatters share one path. Below 1000 metres the value
 * is truncated to whole metres. Otherwise it is divided by 1000 and rounded half up to one
 * decimal, and subZeroAndDot strips trailing zeros.
 */
package com.landario.zuogongjiao.app.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import java.math.BigDecimal
import java.security.MessageDigest

import kotlin.random.Random

object StringUtils {

    /**
     * Negative distances give an empty string; 999.9 gives "999m", 1234.0 becomes 1.234, rounds to
     * 1.2 and gives "1.2km", and 1000.0 gives 1.0, trimmed to "1km".
     */
    fun formatDistance(distance: Double): String {
        return if (distance < 0) {
            ""
        } else if (distance < 1000) {
            subZeroAndDot("${distance.toInt()}") + "m"
        } else {
            subZeroAndDot("${BigDecimal(distance / 1000).setScale(1, BigDecimal.ROUND_HALF_UP).toDouble()}") + "km"
        }
    }

    /**
     * Like formatDistance, except that zero and negative distances give "0米" instead of an empty
     * string.
     */
    fun formatDistanceOne(distance: Double): String {
        return if (distance <= 0) {
            "0米"
        } else if (distance < 1000) {
            subZeroAndDot("${distance.toInt()}") + "m"
        } else {
            subZeroAndDot("${BigDecimal(distance / 1000).setScale(1, BigDecimal.ROUND_HALF_UP).toDouble()}") + "km"
        }
    }

    /**
     * Same as formatDistanceOne but with Chinese units throughout: 1500.0 gives "1.5公里" and 350.6
     * gives "350米".
     */
    fun formatDistanceTwo(distance: Double): String {
        return if (distance <= 0) {
            "0米"
        } else if (distance < 1000) {
            subZeroAndDot("${distance.toInt()}") + "米"
        } else {
            subZeroAndDot("${BigDecimal(distance / 1000).setScale(1, BigDecimal.ROUND_HALF_UP).toDouble()}") + "公里"
        }
    }

    fun formatLineStationState(num: Int): String {
        // Zero and negative counts also show as arriving soon; 3 gives "3站".
        return if (num <= 1) {
            "即将到站"
        } else {
            "${num}站"
        }
    }


    /**
     * 使用正则表达式去掉多余的.与0
     */
    fun subZeroAndDot(s: String?): String {
        if (s == null) {
            return ""
        }
        var result: String = s
        // Only strings with a dot after the first character are trimmed, so integers such as "100"
        // keep their zeros.
        if (result.indexOf(".") > 0) {
            // "12.50" becomes "12.5", and "3.0" becomes "3." and then "3" after the next step.
            result = result.replace("0+?$".toRegex(), "")//去掉多余的0
            result = result.replace("[.]$".toRegex(), "")//如最后一位是.则去掉
        }
        return result
    }

    fun getBusName(busLineName: String): String {
        // Returns the text up to and including the first '路', so "12路(东站--西站)" gives "12路"; names
        // without '路' come back unchanged.
        if (!busLineName.contains("路")) {
            return busLineName
        }
        var lastIndex = -1
        for (i in busLineName.indices) {
            if (busLineName[i] == '路') {
                lastIndex = i
                break
            }
        }
        return if (lastIndex != -1) {
            busLineName.substring(0, lastIndex + 1)
        } else {
            ""
        }
    }

    fun getBusEndStationName(busLineName: String): String {
        // Takes the part after the first "--" and drops its last character, so "12路(火车站--东门)"
        // gives "东门"; an empty tail makes substring throw, which yields an empty string.
        if (!busLineName.contains("--")) {
            return busLineName
        }
        return try {
            val busLineNameSplit = busLineName.split("--")
            busLineNameSplit[1].substring(0, busLineNameSplit[1].length - 1)
        } catch (e: Throwable) {
            ""
        }
    }

    fun getCarState(leftStation: Float): String {
        // Negative means unknown, exactly 0 means arrived and exactly 0.5 means arriving soon;
        // other values are truncated, so 2.7 shows "2站" and 0.3 shows "0站".
        return when {
            leftStation < 0 -> {
                "--"
            }
            leftStation == 0f -> {
                "已到站"
            }
            leftStation == 0.5f -> {
                "即将到站"
            }
            else -> {
                "${leftStation.toInt()}站"
            }
        }
    }

    fun parseLong(string: String): Long {
        // Any parse failure returns 0, so a real 0 and bad input look the same to the caller.
        return try {
            string.toLong()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            0L
        }
    }

    /**
     * 版本名
     */
    fun getVersionName(context: Context): String {
        // Stays empty if the package lookup fails.
        var versionName = ""
        try {
            val pm: PackageManager = context.packageManager
            val packageInfo: PackageInfo = pm.getPackageInfo(context.packageName, 0)
            versionName = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionName
    }

    /**
     * 获取随机字符串
     */
    fun randomString(
        baseString: String = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ",
        length: Int
    ):String {
        val builder = StringBuilder()
        // Lengths below 1 produce one character; an empty baseString makes Random.nextInt throw.
        val len = if (length < 1) 1 else length
        val baseLength = baseString.length
        for (i in 0 until len) {
            val index = Random.nextInt(0, baseLength)
            builder.append(baseString[index])
        }
        return builder.toString()
    }

    /**
     * md5加密
     */
    fun stringToMD5(str: String): String {
        // Each digest byte is written as two uppercase hex digits, giving a 32-character string.
        val digest = MessageDigest.getInstance("MD5")
        val bytes = digest.digest(str.toByteArray(Charsets.UTF_8))
        val sb = StringBuilder()
        for (byte in bytes) {
            val hex = String.format("%02X", byte)
            sb.append(hex)
        }
        return sb.toString()
    }

    /**
     * 16进制字符串解码
     */
    fun base64String(source: String): String? {
        // Decodes pairs of hex digits into bytes and reads them as UTF-8, so "4142" gives "AB";
        // any exception during decoding gives null.
        return try {
            val hexString = source
            val byteArray = hexStringToByteArray(hexString)
            String(byteArray, Charsets.UTF_8)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun hexStringToByteArray(hexString: String): ByteArray {
        val len = hexString.length
        val byteArray = ByteArray(len / 2)
        var i = 0
        while (i < len) {
            // Two characters make one byte, high digit first; an odd length reads past the end and
            // a non-hex second digit fails the !! check, and both throw to the caller.
            byteArray[i / 2] = (((hexString[i].digitToIntOrNull(16) ?: -1) shl 4) +
                    hexString[i + 1].digitToIntOrNull(16)!!).toByte()
            i += 2
        }
        return byteArray
    }

    /**
     * 格式化时间文本
     */
    fun formatDateText(dates : List<String>): String {
        // Dates are joined three per line, with two spaces between them and a newline after every
        // third; nothing follows the last one, so ["a","b","c","d"] gives "a  b  c\nd".
        val stringBuffer = StringBuffer()
        for ((index, date) in dates.withIndex()) {
            stringBuffer.append(date)
            if (index == dates.size -1){
                continue
            }
            when(index%3){
                0, 1->{
                    stringBuffer.append("  ")
                }
                2->{
                    stringBuffer.append("\n")
                }
            }
        }
        return stringBuffer.toString()
    }
}
