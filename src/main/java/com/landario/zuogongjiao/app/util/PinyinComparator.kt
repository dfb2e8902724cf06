package com.landario.zuogongjiao.app.util

import com.landario.zuogongjiao.app.ui.citys.CityBean

/**
 * Orders cities by the letter group of their pinyin ("#" last), then by pinyin.
 */
class PinyinComparator : Comparator<CityBean> {
    override fun compare(lhs: CityBean, rhs: CityBean): Int {
        val l = lhs.firstPinYin.uppercase().firstOrNull() ?: '#'
        val r = rhs.firstPinYin.uppercase().firstOrNull() ?: '#'
        val lLetter = l in 'A'..'Z'
        val rLetter = r in 'A'..'Z'
        return when {
            lLetter && rLetter -> lhs.pinyin.compareTo(rhs.pinyin)
            lLetter -> -1
            rLetter -> 1
            else -> 0
        }
    }
}
