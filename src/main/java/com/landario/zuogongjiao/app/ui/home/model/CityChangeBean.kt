/*
 * Pairs two optional CityBean values with an int type that defaults to -1.
 */
package com.landario.zuogongjiao.app.ui.home.model

import androidx.annotation.Keep
import com.landario.zuogongjiao.app.ui.citys.CityBean

@Keep
data class CityChangeBean(
    val nSwitchs: CityBean? = null,
    val type: Int = -1,
    val ySwitchs: CityBean? = null
)
