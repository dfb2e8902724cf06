/*
 * Gives each ad placement slot an int code, with a Chinese label kept for reference; the codes run
 * from 1 to 12 without gaps.
 */
package com.landario.zuogongjiao.app.ui.home.model

import androidx.annotation.Keep

/**
 * [type] 广告占用类型位置
 * [content] 类型注释
 */
@Keep
enum class ADType(val type: Int, val content: String) {
    SPLASH_START(1, "开屏广告"),
    HOME_BANNER(2, "首页banner广告"),
    HOME_DIALOG(3, "首页弹窗广告"),
    HOME_MIDDLE(4, "首页腰封广告"),
    LINE_MIDDLE(5, "线路详情腰封广告"),
    LIVE_DIALOG(6, "生活弹窗广告"),
    LIVE_TOP(7, "生活顶部广告"),
    TAKE_BOTTOM(8, "乘车底部广告"),
    TAKE_CENTER(9, "乘车弹窗广告"),
    MINE(10, "我的底部广告"),
    SPLASH(11, "SPLASH广告"),
    BUS_AD(12, "定制公交广告");
}
