/*
 * Holds the views of one bus line child row so that getChildView can refill a reused row without
 * looking them up again.
 */
package com.landario.zuogongjiao.app.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 子列表
 */
class ItemHolder {
    TextView lineNumber; // 线路号码
    TextView startTo; // 起始站点
    TextView stationSum; // 站数
    TextView leftTime; // 时间
    TextView tvWaitBus; // 等待发车
    /**
     * Holds the station count and time views. It is shown only when tvWaitBus is hidden.
     */
    LinearLayout llHaveBus;
}
