/*
 * Wraps a result code and message around an optional model that holds the green, zgj and total
 * integral values as text.
 */
package com.landario.zuogongjiao.app.ui.green.bean

class QueryTotalIntegrationInfoCountBean {
	var model: ModelBean? = null
	var resultCode: String = ""
	var resultMsg: String  = ""

	class ModelBean {
		var greenIntegral: String  =""
		var zgjIntegral: String  =""
		var integralTotal: String  =""
	}
}
