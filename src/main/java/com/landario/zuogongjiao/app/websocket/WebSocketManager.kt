/*
 * Keeps one process-wide connection to a push server and forwards each text message to a single
 * registered ISubscriber. subscribe stores the callback and then opens the socket. The connection
 * uses an OkHttp client with 60-second timeouts, the socket factory, trust manager and hostname
 * verifier from SSLSocketClient, and RxWebSocket's global config with a 2-second reconnect
 * interval. The URL path carries the user id and city code read from MMKV. unsubscribe clears the
 * callback and disposes the stream.
 */
package com.landario.zuogongjiao.app.websocket

import com.blankj.utilcode.util.LogUtils
import com.dhh.websocket.Config
import com.dhh.websocket.RxWebSocket
import com.landario.zuogongjiao.app.ui.citys.CityBean
import com.landario.zuogongjiao.app.ui.login.model.UserBean
import com.landario.zuogongjiao.app.util.MMKVUtil
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class WebSocketManager private constructor() {
    companion object {
        private const val TAG = "WebSocketManager"
        /**
         * The getter builds the instance on first access inside a lock on the class, so every
         * later read returns that same object.
         */
        private var mInstance: WebSocketManager? = null
            get() {
                synchronized(WebSocketManager::class.java) {
                    if (field == null) {
                        field = WebSocketManager()
                    }
                }
                return field
            }

        /**
         * The non-null assertion holds because the getter never returns null.
         */
        fun getInstance(): WebSocketManager = mInstance!!
    }

    /**
     * Only one subscriber is held, and each call to subscribe replaces it.
     */
    private var mSubscriber: ISubscriber? = null

    private var mRxDisposable: Disposable? = null

    fun subscribe(subscriber: ISubscriber) {
        LogUtils.dTag(TAG, "subscribe")
        mSubscriber = subscriber
        initRxWebSocket()
    }

    fun unsubscribe() {
        mSubscriber = null
        disConnectRxWebSocket()
    }

    private fun initRxWebSocket() {
        val builder = OkHttpClient.Builder()
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
        val sslSocketFactory = SSLSocketClient.getSSLSocketFactory()
        val x509TrustManager = SSLSocketClient.getX509TrustManager()
        builder.sslSocketFactory(sslSocketFactory, x509TrustManager!!)
        val hostnameVerifier = SSLSocketClient.getHostnameVerifier()
        builder.hostnameVerifier(hostnameVerifier!!)
        val client = builder.build()

        val config = Config.Builder()
            .setShowLog(true)
            .setClient(client)
            .setShowLog(true, TAG)
            .setReconnectInterval(2, TimeUnit.SECONDS)
            .build()
        // setConfig applies to RxWebSocket globally, so it is set here before the socket is
        // obtained.
        RxWebSocket.setConfig(config)

        /**
         * 路径参数：
         * uid       用户uid
         * cityCode  城市编码
         */
        val user: UserBean? = MMKVUtil.decodeUser("user")
        // A missing user or city leaves uid or cityCode null, and the string template then writes
        // "null" into the path.
        val uid = user?.userId
        val city: CityBean? = MMKVUtil.decodeSelectCity("SELECT_CITY")
        val cityCode = city?.cityCode
        val rxWebSocket = RxWebSocket.get("ws://ws.example:41886/custom-bus/ws/${uid}/${cityCode}")
        // Messages whose string is null are skipped, and the subscriber is read at delivery time,
        // so messages arriving after unsubscribe reach no one.
        mRxDisposable = rxWebSocket.subscribe { info ->
            info.string?.let {
                LogUtils.dTag(TAG,"onPush:$it")
                mSubscriber?.onPush(it)
            }
        }
    }

    private fun disConnectRxWebSocket() {
        if (mRxDisposable == null || !mRxDisposable!!.isDisposed) {
            mRxDisposable?.dispose()
        }
    }

    /**
     * Receives each pushed text payload unchanged.
     */
    interface ISubscriber {
        fun onPush(message: String)
    }
}
