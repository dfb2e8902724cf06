/*
 * Orders city entries by pinyin, with entries whose first letter is A to Z placed before all
 * others.
 */
package com.landario.zuogongjiao.app.common.utils;

import com.landario.zuogongjiao.app.bean.CityCodeBean;

import java.util.Comparator;

public class PinyinComparator implements Comparator<CityCodeBean.CityCodeDataBean> {

    @Override
    public int compare(CityCodeBean.CityCodeDataBean lhs, CityCodeBean.CityCodeDataBean rhs) {
        return sort(lhs,rhs);
    }
    private int sort(CityCodeBean.CityCodeDataBean lhs, CityCodeBean.CityCodeDataBean rhs) {
        // An empty first-pinyin string throws StringIndexOutOfBoundsException here.
        char lch = lhs.getFirstPinYin().toUpperCase().charAt(0);
        char rch = rhs.getFirstPinYin().toUpperCase().charAt(0);
        if (lch >= 'A' && lch <= 'Z') {
            if (rch >= 'A'&&rch<='Z') {
                // Two letter entries are ordered by comparing their full pinyin strings.
                return lhs.getPinYin().compareTo(rhs.getPinYin());
            } else {
                return -1;
            }
        } else {
            // Whenever the left entry's first letter is not A to Z, the result is 1, including
            // when both entries are non-letters.
            return 1;
        }
    }
}
