/*
 * Wraps a nullable list of evaluation entries; unlike its neighbours, not Serializable.
 */
package com.landario.zuogongjiao.app.ui.shop.model

data class EvaluateBean(val list:List<EvaluateListBean>?) {
}
