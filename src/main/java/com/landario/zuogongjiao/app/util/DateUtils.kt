package com.landario.zuogongjiao.app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates read from the server's text.
 */
object DateUtils {
    /** [text] read with [pattern]; throws ParseException when it does not match. */
    fun parse(text: String, pattern: String): Date {
        return SimpleDateFormat(pattern, Locale.CHINA).parse(text)!!
    }
}
