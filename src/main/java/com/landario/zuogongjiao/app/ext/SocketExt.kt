/*
 * Opens a websocket manager named "Verification" that delivers pushes for one user and city code
 * to the given listener. The settings are filled in first, then the network-change receiver is
 * registered on the activity and the manager is created from those settings. The listener is
 * attached before start() connects, so it is in place when the first messages arrive.
 */
package com.landario.zuogongjiao.app.ext

import androidx.appcompat.app.AppCompatActivity
import com.landario.baselibrary.ext.loge
import com.zhangke.websocket.SimpleListener
import com.zhangke.websocket.WebSocketHandler
import com.zhangke.websocket.WebSocketSetting

/**
 * websocket 推送
 */

fun AppCompatActivity.openVerificationWebsocket(
    userId: String, cityCode: String, verificationListener: SimpleListener
) {

    val mSocketSetting = WebSocketSetting()
    val websocketUrl =
        "ws://app.example:41886/zgj-shopping-mall/ws/${userId}/${cityCode}"
    loge("openVerificationWebsocket url===${websocketUrl}")
    mSocketSetting.connectUrl = websocketUrl
    mSocketSetting.connectTimeout = 10000 //连接超时时间
    mSocketSetting.connectionLostTimeout = 60 //心跳间隔时间
    mSocketSetting.reconnectFrequency = 40 //重连间隔时间
    mSocketSetting.isProcessDataOnBackground = true
    //设置网络切换时是否重连
    WebSocketHandler.registerNetworkChangedReceiver(this)
    mSocketSetting.setReconnectWithNetworkChanged(true)
    val mManager = WebSocketHandler.initGeneralWebSocket("Verification", mSocketSetting)
    mManager.addListener(verificationListener)
    //连接
    mManager.start()
}
