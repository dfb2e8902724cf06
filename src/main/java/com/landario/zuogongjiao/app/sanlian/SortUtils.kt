package com.landario.zuogongjiao.app.sanlian

import java.security.MessageDigest

/**
 * Signs a SanLian (wallet / IC card) request. The fields the callers send around the business
 * data (appId, appType "OP", signType "MD5", signVersion "1.0") plus the data JSON, nonce,
 * timeStamp and url are sorted by name, joined as `name=value&...`, the app's key appended as
 * `&key=...`, and the MD5 of that in upper-case hex is the signature.
 */
object SortUtils {

    const val APP_ID = "YOUR_APP_ID"
    const val APP_KEY = "YOUR_APP_KEY"

    @JvmStatic
    fun sort(data: String, nonce: String, timeStamp: String, url: String): String {
        val fields = sortedMapOf(
            "appId" to APP_ID,
            "appType" to "OP",
            "data" to data,
            "nonce" to nonce,
            "signType" to "MD5",
            "signVersion" to "1.0",
            "timeStamp" to timeStamp,
            "url" to url
        )
        val plain = fields.entries.joinToString("&") { "${it.key}=${it.value}" } + "&key=" + APP_KEY
        val digest = MessageDigest.getInstance("MD5").digest(plain.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02X".format(it) }
    }
}
