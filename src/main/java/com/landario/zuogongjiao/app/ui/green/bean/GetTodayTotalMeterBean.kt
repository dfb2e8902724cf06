/*
 * Holds today's total metres as an integer that starts at zero.
 */
package com.landario.zuogongjiao.app.ui.green.bean

class GetTodayTotalMeterBean {
    var totalMeter = 0
}
