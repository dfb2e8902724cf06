package com.landario.zuogongjiao.app.util

/**
 * Hex text to bytes: "0aFF" gives [0x0a, 0xff].
 */
object HexCode {

    /**
     * Two hex digits per byte, either case. Odd length or a non-hex digit throws
     * IllegalArgumentException.
     */
    @JvmStatic
    fun hexToByte(hex: String): ByteArray {
        require(hex.length % 2 == 0) { "odd hex length: ${hex.length}" }
        val bytes = ByteArray(hex.length / 2)
        for (i in bytes.indices) {
            val high = Character.digit(hex[i * 2], 16)
            val low = Character.digit(hex[i * 2 + 1], 16)
            require(high >= 0 && low >= 0) { "not hex at ${i * 2}" }
            bytes[i] = ((high shl 4) or low).toByte()
        }
        return bytes
    }
}
