/*
 * Sends a click report for the ad whose id is given, through apiService.pushReport with type
 * "click"; success is ignored and a failure only prints its stack trace.
 */
package com.landario.zuogongjiao.app.ui.splash.viewmodel

import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.net.apiService

class AdDetailsViewModel : BaseViewModel() {

    var type: String? = null

    fun pushReport(id: String) {
        requestFlow({
            apiService.pushReport(map = hashMapOf("adId" to id, "type" to "click"))
        }, {}, { it.printStackTrace() })
    }
}
