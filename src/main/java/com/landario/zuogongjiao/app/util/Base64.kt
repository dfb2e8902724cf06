package com.landario.zuogongjiao.app.util

/**
 * Base64 text of raw bytes (the face photo sent with the annual review), in the standard alphabet
 * with padding and no line breaks.
 */
object Base64 {
    fun encode(bytes: ByteArray): String {
        return java.util.Base64.getEncoder().encodeToString(bytes)
    }
}
