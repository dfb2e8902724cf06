package com.landario.zuogongjiao.app.ui.code.model

/*
{
	"resultCode": "200",
	"success": true,
	"resultMsg": "API服务正常",
	"model": "赠送完毕"
}
*/

class FirstChargeBean {
	/**
	 * Defaults copy the sample response above, so unset fields read as success.
	 */
	var resultCode: String = "200"
	var success: Boolean = true
	var resultMsg: String = "API服务正常"
	var model: String = "赠送完毕"
	var errMsg:String? = null
}
