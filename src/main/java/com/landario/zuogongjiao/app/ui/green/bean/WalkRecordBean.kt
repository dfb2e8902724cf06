/*
 * Holds a user's walk count with its time as text; the user id may be null.
 */
package com.landario.zuogongjiao.app.ui.green.bean

class WalkRecordBean {
	var userId: Int? = null
	var walkTime: String  = ""
	var walkNum = 0
}
