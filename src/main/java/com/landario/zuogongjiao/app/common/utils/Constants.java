package com.landario.zuogongjiao.app.common.utils;

/**
 * 类用途：常量
 */
public class Constants {
    /**
     * 设置起点模块写死的code
     */
    public static final int START_CODE = 1000;
    /**
     * 设置终点模块写死的code
     */
    public static final int END_CODE = 1001;
    /**
     * 查询公交线路模块写死的code
     */
    public static final int BUS_LINE_CODE = 1002;
}
