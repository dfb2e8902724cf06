/*
 * Holds the station name and distance views of one group row so that a reused row can be refilled.
 */
package com.landario.zuogongjiao.app.adapter;

import android.widget.TextView;

/**
 * 父列表
 */
class GroupHolder {
    TextView stationName; // 站点名称
    TextView leftLength; // 距离
}
