package com.landario.zuogongjiao.app.ext

import com.landario.zuogongjiao.app.util.StringUtils

/**
 * 双精度转成String去除末尾0
 */
fun Double.removeZeroAndDot(): String {
    return StringUtils.subZeroAndDot(this.toString())
}

/**
 * 将带有多余前导零和末尾零的字符串转换为不带格式化错误的字符串。
 *
 * @param this 要去除前导零和末尾零的字符串。
 * @return 转换后的字符串。
 */
fun String?.removeZeroAndDot(): String {
    return this?.let { NumberFormatter.removeLeadingAndTrailingZeros(it) } ?: ""
}

/**
 * 将字符串转换为Double类型，如果转换失败则返回0。
 * @param this 要转换的字符串。
 * @return 转换后的Double值。
 */
fun String?.toDoubleOrZero() =
    this?.let { NumberFormatter.removeLeadingAndTrailingZeros(it).toDoubleOrNull() } ?: 0.0

/**
 * 将字符串转换为Float类型，如果转换失败则返回0的扩展属性。
 *
 * @receiver String? 要转换的字符串，可能为null。
 * @return Float 转换后的Float值，如果转换失败则为0.0f。
 */
fun String?.toFloatOrZero() =
    this?.let { NumberFormatter.removeLeadingAndTrailingZeros(it).toFloatOrNull() } ?: 0f

/**
 * 将字符串转换为整数类型，如果转换失败则返回0。
 * @param this 要转换的字符串。
 * @return 转换后的整数，如果转换失败则为0。
 */
fun String?.toIntOrZero(): Int {
    return this?.toIntOrNull() ?: 0
}
