/*
 * Success handler for the first-recharge result; it ignores the bean.
 */
package com.landario.zuogongjiao.app.ui.code.viewmodel

import com.landario.zuogongjiao.app.ui.code.model.FirstChargeBean

val firstRechargeSuccess: (FirstChargeBean) -> Unit = {

}
