/*
 * Holds one day's riding metres for a user whose id may be null.
 */
package com.landario.zuogongjiao.app.ui.green.bean

class RideRecordBean {
	var userId: Int? = null
	var currentDay: String = ""
	var totalMeter = 0
}
