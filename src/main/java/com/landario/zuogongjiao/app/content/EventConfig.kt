/*
 * Collects string keys for app events in one object, so every caller uses the same literal.
 */
package com.landario.zuogongjiao.app.content

/**
 * Keys are matched by exact text, so a changed character or space makes a different key.
 * CHECK_TICKET, CANCEL_ORDER and PAY_SUCCESS are only declared here.
 */
object EventConfig {
    //APP状态变化
    const val APP_STYLE_CHANGE = "APP_STYLE_CHANGE"
    //退出登录
    const val LOGIN_STATE = "LOGIN_STATE"
    //跳转至扫码页
    const val JUMP_TO_SCAN = "jumpToScan"
    //导航中更新定位
    const val UPDATE_LATLNG = "update_latlng"
    //更新支付方式设置
    const val UPDATE_PAY_TYPE_SETTING = "UPDATE_PAY_TYPE_SETTING"
    //服务器支持的年费卡列表
    const val IC_CARD_ANNUAL = "ic_card_annual"
    //首页更新列表
    const val MAIN_ACTIVITY_STATE = "MAIN_ACTIVITY_STATE"
    //首页切换城市
    const val MAIN_CHANGE_CITY_STATE = "MAIN_CHANGE_CITY_STATE"
    //定位成功
    const val ACCESS_FINE_LOCATION_SUCCESS = " ACCESS_FINE_LOCATION_SUCCESS"
    //停止行程时间服务
    const val STOP_TRACE_SERVICE = "STOP_TRACE_SERVICE"
    //核销票码
    const val CHECK_TICKET = "CHECK_TICKET"
    //取消订单
    const val CANCEL_ORDER = "CANCEL_ORDER"
    //取消购买年费卡订单
    const val CANCEL_BUY_IC_CARD = "CANCEL_BUY_IC_CARD"
    //支付成功
    const val PAY_SUCCESS = "PAY_SUCCESS"
}
