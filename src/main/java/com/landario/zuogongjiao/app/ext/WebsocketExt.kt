package com.landario.zuogongjiao.app.ext

import androidx.appcompat.app.AppCompatActivity
import com.landario.baselibrary.ext.loge
import com.zhangke.websocket.WebSocketHandler
import com.zhangke.websocket.WebSocketSetting

/**
 * websocket 推送: the default socket for the bus-arrival reminders of this user and city; the
 * top-level listener turns each message into a notification.
 */
fun openWebsocket(activity: AppCompatActivity, userId: String, cityCode: String) {
    val mSocketSetting = WebSocketSetting()
    val websocketUrl = "ws://app.example:41886/zgj-bus-remind/ws/${userId}/${cityCode}"
    loge("openWebsocket url===${websocketUrl}")
    mSocketSetting.connectUrl = websocketUrl
    mSocketSetting.connectTimeout = 10000 //连接超时时间
    mSocketSetting.connectionLostTimeout = 60 //心跳间隔时间
    mSocketSetting.reconnectFrequency = 40 //重连间隔时间
    mSocketSetting.isProcessDataOnBackground = true
    //设置网络切换时是否重连
    WebSocketHandler.registerNetworkChangedReceiver(activity)
    mSocketSetting.setReconnectWithNetworkChanged(true)
    val mManager = WebSocketHandler.init(mSocketSetting)
    mManager.addListener(listener)
    //连接
    mManager.start()
}
