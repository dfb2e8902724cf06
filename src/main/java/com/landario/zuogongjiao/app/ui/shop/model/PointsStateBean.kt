/*
 * Carries one nullable Boolean status, so callers must treat null separately from false.
 */
package com.landario.zuogongjiao.app.ui.shop.model

data class PointsStateBean(
    val status: Boolean?
)
