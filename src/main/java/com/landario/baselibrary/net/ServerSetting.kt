package com.landario.baselibrary.net

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor

/**
 * The app's server, one value for every client the app builds: the system property
 * `zgj.server.url` (e.g. "http://127.0.0.1:8080/"), else [DEFAULT_URL]. Each request keeps its
 * path and query and goes to that scheme, host and port, whatever host the code names.
 */
object ServerSetting {

    const val PROPERTY = "zgj.server.url"
    const val DEFAULT_URL = "http://127.0.0.1:8080/"

    /** Read on each use, so a test may start its server first and then set the property. */
    @JvmStatic
    val url: String
        get() = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() } ?: DEFAULT_URL

    @JvmStatic
    fun redirect(url: HttpUrl): HttpUrl {
        val server = this.url.toHttpUrl()
        return url.newBuilder().scheme(server.scheme).host(server.host).port(server.port)
            .encodedQuery(url.encodedQuery?.let(::strictQuery)).build()
    }

    /**
     * OkHttp leaves `{ } | [ ] \ ^ `` raw in a query (the older screens put JSON there, `?jsonStr={...}`);
     * percent-encoded they mean the same and make a URI every server parses.
     */
    private fun strictQuery(query: String): String = buildString {
        for (c in query) {
            if (c in "{}|[]\\^`") append('%').append(String.format("%02X", c.code)) else append(c)
        }
    }

    @JvmStatic
    val interceptor: Interceptor = Interceptor { chain ->
        val request = chain.request()
        chain.proceed(request.newBuilder().url(redirect(request.url)).build())
    }
}
