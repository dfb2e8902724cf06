/*
 * Wires a long-lived WebSocket to boarding reminders, and also holds Intent, status-bar and popup
 * helpers. openWebsocket creates or reuses the default WebSocketHandler manager; on first creation
 * it attaches the shared listener. Each incoming message is handled on the IO dispatcher: the
 * stored user's reminder settings are read from Room, the JSON's msg and leaveNo are parsed, and
 * weekday, time-window and stop-count rules decide whether notice posts a system notification. The
 * Intent readers choose the typed API on Android 13+ and a cast elsewhere, and the status-bar
 * presets only take effect when ImmersionBar's init() runs.
 */
package com.landario.zuogongjiao.app.ext

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.os.Parcelable
import android.os.Vibrator
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.landario.baselibrary.BaseApplication
import com.landario.baselibrary.ext.loge
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.content.Config
import com.landario.zuogongjiao.app.dialog.NotificationMsgPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.zhangke.websocket.SimpleListener
import com.zhangke.websocket.WebSocketHandler
import com.zhangke.websocket.WebSocketManager
import com.zhangke.websocket.WebSocketSetting
import com.landario.zuogongjiao.app.room.notice.NoticeDatabaseManager
import com.landario.zuogongjiao.app.util.MMKVUtil
import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

//websocket监听
val listener: SimpleListener = object : SimpleListener() {
    override fun onConnected() {
        loge("WebSocketHandler 连接成功")
    }

    override fun onConnectFailed(e: Throwable?) {
        loge("WebSocketHandler 连接失败")
    }

    override fun onDisconnect() {
        loge("WebSocketHandler 连接断开")
    }

    override fun <T : Any?> onMessage(message: String?, data: T?) {
        loge("WebSocketHandler 消息===${message}")
        // A fresh MainScope is launched per message and moved to IO so the MMKV read and Room
        // query stay off the main thread; any exception from parsing or querying is caught below
        // and the message is dropped.
        MainScope().launch(Dispatchers.IO) {
            try {
                // 使用MMKV来获取用户信息，并执行数据库查询
                val userBean = MMKVUtil.decodeUser("user")
                userBean?.let { user ->
                    user.userId?.let { userId ->
                        val noticeBean = NoticeDatabaseManager.noticeDb.noticeDao.queryNoticeSetting(userId)
                        noticeBean?.let { notice ->
                            // 解析JSON字符串
                            val jsonObject = JSONObject(message)
                            val msg = jsonObject.getString("msg")
                            // leaveNo is read as a double and truncated, so 3.0 becomes 3.
                            val leaveNo = jsonObject.getDouble("leaveNo").toInt()

                            // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so subtracting 1 gives
                            // Sunday=0 through Saturday=6; Wednesday becomes 3.
                            val nowDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1
                            val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                            val minute = Calendar.getInstance().get(Calendar.MINUTE)
                            // An empty remindDate never matches. Otherwise the weekday digit is
                            // searched for, so "1,3,5" matches on Wednesday.
                            val remindDateMatched = if (notice.remindDate.isNotEmpty()) {
                                notice.remindDate.contains(nowDay.toString())
                            } else false
                            // Counts the reminder windows containing the current minute of the
                            // day, with both ends inclusive. For 07:30–09:00 the range is
                            // 450..540, so 08:15 (495) matches. A window whose end is earlier than
                            // its start gives an empty range and matches nothing.
                            val remindTimeCount = notice.timeList.count {
                                // Each time must look like "HH:mm". A value without a colon throws
                                // on the index and falls into the catch.
                                val start = it.startTime.split(":")
                                val end = it.endTime.split(":")
                                val startHour = if (start[0].startsWith("0")) start[0].substring(0).toInt() else start[0].toInt()
                                val startMinute = if (start[1].startsWith("0")) start[1].substring(0).toInt() else start[1].toInt()
                                val endHour = if (end[0].startsWith("0")) end[0].substring(0).toInt() else end[0].toInt()
                                val endMinute = if (end[1].startsWith("0")) end[1].substring(0).toInt() else end[1].toInt()
                                val totalMinute = hour * 60 + minute
                                totalMinute in (startHour * 60 + startMinute)..(endHour * 60 + endMinute)
                            }

                            // A notification needs all four checks: bus within remindNo stops,
                            // weekday selected, notify not 0, and at least one window matching.
                            if (leaveNo <= notice.remindNo && remindDateMatched && notice.notify != 0 && remindTimeCount > 0) {
                                notice(
                                    "上车提醒",
                                    msg,
                                    notice.notify == 1,
                                    notice.shake == 1,
                                    notice.audio == 1
                                )
                            }
                        }
                    }
                }

            } catch (e: Throwable) {
            }
        }
    }
}

/**
 * 权限提示Dialog。
 *
 */
fun Activity.showPermissionDialog(msg:String) {
    // Destroy-on-dismiss means a new NotificationMsgPopup is built each time this is shown.
    XPopup.Builder(this)
        .isDestroyOnDismiss(true)
        .popupAnimation(PopupAnimation.TranslateFromTop)
        .asCustom(NotificationMsgPopup(this,msg))
        .show()
}

/**
 * On API 33+ the class-checked overload is used. Earlier versions use the untyped call, and the
 * safe cast returns null for an extra of another type.
 */
inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableExtra(key) as? T
}

inline fun <reified T : Serializable> Intent.serializable(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getSerializableExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getSerializableExtra(key) as? T
}
inline fun <reified T : Serializable> Intent.getSerializable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getSerializableExtra(key) as? T
    }
}

/**
 * Before API 33 the list comes back without a type check on its elements.
 */
inline fun <reified T : Parcelable> Intent.getParcelableArrayList(key: String): ArrayList<T>? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableArrayListExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableArrayListExtra(key)
}

/**
 * 白色状态栏风格
 *
 */
fun Activity.whiteStatusBarStyle() {
    // ImmersionBar only applies the queued settings when init() is called, so it must stay last.
    with(ImmersionBar.with(this)) {
        statusBarColor(R.color.white)
        statusBarDarkFont(true)
        navigationBarColor(R.color.white)
        init()
    }

}

/**
 * 白色状态栏风格
 *
 */
fun Activity.whiteStatusBarStyle(color:Int) {
    with(ImmersionBar.with(this)) {
        statusBarColor(color)
        statusBarDarkFont(true)
        navigationBarColor(R.color.white)
        init()
    }

}

/**
 * 白色状态栏风格
 *
 */
fun Activity.whiteStatusBarStyle(view:View) {
    with(ImmersionBar.with(this)) {
        statusBarDarkFont(true)
        // Pushes the given view down by the status-bar height so it is not covered by the status
        // bar.
        titleBarMarginTop(view)
        navigationBarColor(R.color.white)
        init()
    }

}

/**
 * 地图页状态栏风格
 *
 */
fun Activity.mapStatusBarStyle(view:View) {
    with(ImmersionBar.with(this)) {
        keyboardEnable(false)
        statusBarDarkFont(true)
        navigationBarColor(R.color.white)
        titleBarMarginTop(view)
        init()
    }

}
/**
 * 透明状态栏、深色字体
 *
 */
fun Activity.transparentStatusBarAndDarkFont() {
    with(ImmersionBar.with(this)) {
        transparentStatusBar()
        // The 0.2f is the status-bar alpha ImmersionBar falls back to on devices that cannot
        // render dark status-bar text.
        statusBarDarkFont(true, 0.2f)
        init()
    }
}

/**
 * 主页状态栏风格
 *
 */
fun Activity.mainStatusBarStyle(view: View) {
    with(ImmersionBar.with(this)) {
        keyboardEnable(false)
        titleBarMarginTop(view)
        statusBarDarkFont(true, 0.2f)
        init()
    }
}

/**
 * Posts one high-priority notification through the application context. Config.noticeId is
 * incremented before each post, so every reminder gets a new id and does not replace the previous
 * one.
 */
fun notice(
    title: String,
    content: String,
    notify: Boolean,
    shake: Boolean,
    audio: Boolean
) {
    //获得NotificationManager实例
    val notifyManager = BaseApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    //实例化一条通知
    val builder: Notification.Builder
    //渠道id
    val id = "NOTIFICATION_CHANNEL_ID"
    // 设置不同的Notification
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // 创建NotificationChannel
        val NOTIFICATION_CHANNEL_NAME = "坐公交"
        // Re-creating a channel with an existing id does not change that channel's settings, so on
        // Android 8+ importance and vibration are fixed after the first call.
        val notificationChannel = NotificationChannel(id, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
        notificationChannel.enableVibration(true)
        notificationChannel.vibrationPattern = longArrayOf(0, 300, 500, 700)
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        notifyManager.createNotificationChannel(notificationChannel)
        builder = Notification.Builder(BaseApplication.instance, id)
    } else {
        builder = Notification.Builder(BaseApplication.instance)
        builder.setPriority(Notification.PRIORITY_DEFAULT) // 针对8.0以下的设备
    }
    // Defaults are set only when notify is true. If shake and audio are both false, no defaults
    // are set at all.
    if (notify && shake && audio) {
        builder.setDefaults(Notification.DEFAULT_ALL) //设置默认
    } else if (notify && shake && !audio) {
        builder.setDefaults(Notification.DEFAULT_VIBRATE)
    } else if (notify && !shake && audio) {
        builder.setDefaults(Notification.DEFAULT_SOUND)
    }
    // Applied in every case. On Android 8+ the channel's vibration settings govern instead.
    builder.setVibrate(longArrayOf(0, 300, 500, 700))
    //设置优先级
    builder.setPriority(Notification.PRIORITY_HIGH)
    //设置标题
    builder.setContentTitle(title)
    //设置内容
    builder.setContentText(content)
    // 设置通知时间
    builder.setWhen(System.currentTimeMillis())
    builder.setSmallIcon(R.mipmap.ic_logo)
    // The same mipmap is decoded into a bitmap for the large icon.
    builder.setLargeIcon(BitmapFactory.decodeResource(BaseApplication.instance.resources, R.mipmap.ic_logo))
    builder.setAutoCancel(true)
    builder.setCategory(Notification.CATEGORY_MESSAGE)
    builder.setAutoCancel(true)
    //发送通知请求
    Config.noticeId++
    notifyManager.notify(Config.noticeId, builder.build())
}

private fun playNotificationRing(context: Context) {
    // Plays the system's default notification sound once through a Ringtone.
    val defaultRingUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    val r = RingtoneManager.getRingtone(context, defaultRingUri)
    r.play()
}

private fun playNotificationVibrate(context: Context) {
    val vbt = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    /**
     * 等待0 震动180 暂停80 震动120
     */
    val pattern = longArrayOf(0, 180, 80, 120)
    // A repeat index of -1 plays the pattern once.
    vbt.vibrate(pattern, -1)
}

/**
 * 开启WebSocket连接
 */
fun AppCompatActivity.openWebsocket(userId:String,cityCode:String){
    // Reusing the existing manager keeps the listener attached on first init. Only the URL
    // changes, and reconnect applies it.
    val manager: WebSocketManager? = WebSocketHandler.getDefault()
    if (manager != null) {
        manager.setting.connectUrl = "ws://bus-app.example:41886/bus-remind/api/ws/${userId}/${cityCode}"
        loge("WebSocketHandler url===${manager.setting.connectUrl}")
        manager.reconnect(manager.setting)
    } else {
        val mSetting = WebSocketSetting()
        mSetting.connectUrl = "ws://bus-app.example:41886/bus-remind/api/ws/${userId}/${cityCode}"
        loge("WebSocketHandler url===${mSetting.connectUrl}")
        // Ten-second connect timeout. Reconnection is also triggered by network changes through
        // the receiver registered on this activity.
        mSetting.connectTimeout = 10 * 1000
        mSetting.connectionLostTimeout = 60
        mSetting.reconnectFrequency = 10
        mSetting.setProcessDataOnBackground(true)
        WebSocketHandler.registerNetworkChangedReceiver(this)
        mSetting.setReconnectWithNetworkChanged(true)
        val manager = WebSocketHandler.init(mSetting)
        // The shared listener is added only here, on the first creation of the manager.
        manager.addListener(listener)
        manager.start()
    }
}
