/*
 * Builds and sends a signed wallet-info query for one wallet and returns the typed response. The
 * request fields go in a data map, which is wrapped in an envelope with app identity, sign
 * settings, timestamp, nonce and endpoint, then signed and turned into a request body through the
 * view model.
 */
package com.landario.zuogongjiao.app.ui.code.viewmodel

import com.google.gson.Gson
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.ApiResponseOne
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.sanlian.SortUtils
import com.landario.zuogongjiao.app.ui.code.model.sanlian.WalletInfo
import com.landario.zuogongjiao.app.util.StringUtils

suspend fun getWalletInfoRequest(
    walletId: String,
    model: CodeViewModel
): ApiResponseOne<WalletInfo> {

    // Seconds since epoch, so 12345 ms gives "12"; it and the nonce are made once so the envelope
    // and the signature see identical values.
    val timeStamp = (System.currentTimeMillis() / 1000).toString()
    val nonce = StringUtils.randomString(length = 10)
    val dataMap = hashMapOf<String, Any>().apply {
        put("merchantCode", "YOUR_MERCHANT_CODE")
        put("walletId", walletId)
    }
    val assembly = hashMapOf<String, Any>().apply {
        put("appType", "OP")
        put("appId", "YOUR_APP_ID")
        put("signType", "MD5")
        put("signVersion", "1.0")
        put("timeStamp", timeStamp)
        put("url", "ws://wallet.example:41886/wallet/query/getWalletInfo")
        put("nonce", nonce)
        put("data", dataMap)
        // The signature is computed over the JSON of the data map
        put(
            "signature", SortUtils.sort(
                Gson().toJson(dataMap),
                nonce,
                timeStamp,
                "ws://wallet.example:41886/wallet/query/getWalletInfo"
            )
        )
    }

    return getApiService().getWalletInfo(model.requestBodyCreate(assembly))
}
