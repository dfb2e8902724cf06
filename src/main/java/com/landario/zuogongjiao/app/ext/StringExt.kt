/*
 * String and number helpers for phone validation, phone masking, kilometer formatting and grouping
 * by four.
 */
package com.landario.zuogongjiao.app.ext

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 手机号码
 */
fun String.phone(): Boolean {
    // matches needs the whole string to fit: an optional +86, then 11 digits starting with 1 and
    // 3–9. "13812345678" passes, "12812345678" fails.
    val regex = "(\\+86)?1[3-9]\\d{9}"
    return this.matches(regex.toRegex())
}


/**
 * 隐藏手机号
 */
fun String.phoneNum(hide: Boolean): String {
    if (!hide) {
        return this
    }
    val result = StringBuilder()
    if (length > 6) {
        // Indices 3–6 are masked, so "13812345678" becomes "138****5678"; strings of length 6 or
        // less return "".
        toCharArray().forEachIndexed { index, c ->
            when (index) {
                in 3..6 -> result.append('*')
                else -> result.append(c)
            }
        }
    }
    return result.toString()
}

/**
 * 把米转成书写的千米
 */
fun Int.toKiloMeter(): String {
    val format = DecimalFormat(
        "#.00",
    )
    format.roundingMode = RoundingMode.FLOOR
    val ra = format.format((this / 1000.0))
    // FLOOR truncates (1239 m gives "1.23"), and "#.00" drops the leading zero, so 500 m gives
    // ".50", which becomes "0.50" before the zeros are trimmed.
    val ra2 = if (ra.startsWith(".")) {
        "0" + ra
    } else {
        ra
    }
    return ra2.removeZeroAndDot()
}
/**
 * 将字符串插入空格符号为xxxx xxxx的格式
 */
fun String.insertSpaceEvery4Chars(): String {
    return this.chunked(4).joinToString(" ")
}
