/*
 * Carries a points total, held as a nullable String rather than a number.
 */
package com.landario.zuogongjiao.app.ui.shop.model

data class PointsCountBean(
    val integralTotal: String?
)
