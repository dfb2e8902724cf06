/*
 * Builds the websocket client's TLS setup from the platform's default trust store. One X509 trust
 * manager is made when the object loads, and the socket factory's context checks servers through
 * that same manager, so the factory and getX509TrustManager trust the same certificates.
 */
package com.landario.zuogongjiao.app.websocket

import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * The websocket client's TLS setup: it uses the platform's default certificate and host name checks.
 */
object SSLSocketClient {

    /**
     * A null KeyStore makes the factory use the system's default CA certificates; first() throws
     * if no X509 manager is found.
     */
    private val trustManager: X509TrustManager = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        .apply { init(null as KeyStore?) }
        .trustManagers.filterIsInstance<X509TrustManager>().first()

    fun getSSLSocketFactory(): SSLSocketFactory {
        val sslContext = SSLContext.getInstance("TLS")
        // With null key managers, no client certificate is offered; each call builds a new
        // context.
        sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
        return sslContext.socketFactory
    }

    fun getX509TrustManager(): X509TrustManager? = trustManager

    fun getHostnameVerifier(): HostnameVerifier? = HttpsURLConnection.getDefaultHostnameVerifier()
}
