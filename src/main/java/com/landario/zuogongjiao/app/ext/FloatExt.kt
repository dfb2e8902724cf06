/*
 * Turns a Float into text through StringUtils.subZeroAndDot, for display without a trailing zero
 * fraction.
 */
package com.landario.zuogongjiao.app.ext

import com.landario.zuogongjiao.app.util.StringUtils

//去除0小数点
fun Float.removeDotAndZero(): String {
    return StringUtils.subZeroAndDot(this.toString())
}
