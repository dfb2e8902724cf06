/*
 * Sends a face-verification request for a card and reports the result through two callbacks. The
 * card fields are serialized to JSON and signed by SortUtils.sort with a fresh nonce, a seconds
 * timestamp and the URL. The envelope then carries those same values so the signature can be
 * checked against them.
 */
package com.landario.zuogongjiao.app.ui.annual.viewmodel

import com.google.gson.GsonBuilder
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlowNoCheck
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.sanlian.SortUtils
import com.landario.zuogongjiao.app.util.StringUtils

class FaceRecognizeViewModel: BaseViewModel() {

    fun verifyFace(cardId: String, image: String, imageType: String, onSuccess: () -> Unit, onFailure: () -> Unit) {
        requestFlowNoCheck({
            val timeStamp = (System.currentTimeMillis() / 1000).toString()
            val nonce = StringUtils.randomString(length = 10)
            val url = "ws://app-host.example:41886/IC/VerifyFace/verificationFace"
            val biz = mapOf(
                "cardID" to cardId,
                "image" to image,
                "imageType" to imageType
            )
            // HTML escaping is off so characters such as = or < stay literal in the signed JSON
            // string.
            val bizStr = GsonBuilder().disableHtmlEscaping().create().toJson(biz)
            // signed envelope around the business data
            val otherMap = linkedMapOf<String, Any>(
                "appId" to "YOUR_APP_ID",
                "signature" to SortUtils.sort(bizStr, nonce, timeStamp, url),
                "signType" to "MD5",
                "signVersion" to "1.0",
                "appType" to "OP",
                "data" to biz,
                "timeStamp" to timeStamp,
                "url" to url,
                "nonce" to nonce
            )

            getApiService().verificationFace(requestBodyCreate(otherMap))
        }, {
            // Code 0 means success; any other code shows the server message and then calls
            // onFailure.
            if (it.code == 0) {
                onSuccess()
            } else {
                Toaster.show(it.msg)
                onFailure()
            }
        }, {
            // On this path neither onSuccess nor onFailure runs; the exception is only printed.
            it.printStackTrace()
        }, true)
    }

}
