package com.landario.zuogongjiao.app.ext

/**
 * Number text without its superfluous zeros: "007.50" -> "7.5", "3.00" -> "3", "0.0" -> "0". Text that is not a
 * plain decimal number is returned unchanged.
 */
object NumberFormatter {
    private val decimal = Regex("^([+-]?)(\\d*)(?:\\.(\\d*))?$")

    fun removeLeadingAndTrailingZeros(text: String): String {
        val value = text.trim()
        val match = decimal.matchEntire(value) ?: return text
        val (sign, whole, fraction) = match.destructured
        if (whole.isEmpty() && fraction.isEmpty()) return text
        val intPart = whole.trimStart('0').ifEmpty { "0" }
        val fracPart = fraction.trimEnd('0')
        val result = if (fracPart.isEmpty()) intPart else "$intPart.$fracPart"
        return if (sign == "-" && result.any { it in '1'..'9' }) "-$result" else result
    }
}
