/*
 * Maps a request's Throwable to an AppException by its type. HttpException keeps its HTTP status
 * as the code, and parse, timeout, connection, SSL and other IO failures get the codes below.
 * Anything else, null included, gets UNKNOWN; the original becomes the cause and its message the
 * errorLog.
 */
package com.landario.baselibrary.net

import com.google.gson.JsonParseException
import org.json.JSONException
import retrofit2.HttpException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import javax.net.ssl.SSLException

/**
 * Turns any Throwable of a request into an AppException; an AppException passes through as is.
 */
object ExceptionHandle {

    const val UNKNOWN = 1000
    const val PARSE_ERROR = 1001
    const val NETWORK_ERROR = 1002
    const val SSL_ERROR = 1004
    const val TIMEOUT_ERROR = 1006

    fun handleException(e: Throwable?): AppException {
        // Order matters here: SocketTimeoutException, ConnectException, UnknownHostException and
        // SSLException are all IOExceptions. They must come before the IOException case to keep
        // their own codes, so a timeout gives TIMEOUT_ERROR rather than NETWORK_ERROR.
        return when (e) {
            is AppException -> e
            is HttpException -> AppException(e.code(), "网络连接错误，请稍后重试", e.message(), e)
            is JsonParseException, is JSONException, is ParseException ->
                AppException(PARSE_ERROR, "解析错误，请稍后再试", e.message, e)
            is SocketTimeoutException -> AppException(TIMEOUT_ERROR, "网络连接超时，请稍后重试", e.message, e)
            is ConnectException, is UnknownHostException ->
                AppException(NETWORK_ERROR, "网络连接错误，请稍后重试", e.message, e)
            is SSLException -> AppException(SSL_ERROR, "证书出错，请稍后再试", e.message, e)
            is IOException -> AppException(NETWORK_ERROR, "网络连接错误，请稍后重试", e.message, e)
            else -> AppException(UNKNOWN, "请求失败，请稍后再试", e?.message, e)
        }
    }
}
