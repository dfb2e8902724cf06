// Stand-in for WebSocket library (com.zhangke.websocket): keeps the default and the named WebSocketManagers;
// with registerNetworkChangedReceiver, managers whose setting asks for it reconnect when the network returns.
package com.zhangke.websocket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WebSocketHandler {
    private static WebSocketManager defaultManager;
    private static final Map<String, WebSocketManager> GENERAL = new HashMap<>();
    private static boolean receiverRegistered;

    private WebSocketHandler() {
    }

    public static synchronized WebSocketManager init(WebSocketSetting setting) {
        if (defaultManager == null) {
            defaultManager = new WebSocketManager(setting);
        }
        return defaultManager;
    }

    public static synchronized WebSocketManager getDefault() {
        return defaultManager;
    }

    public static synchronized WebSocketManager initGeneralWebSocket(String key, WebSocketSetting setting) {
        WebSocketManager manager = GENERAL.get(key);
        if (manager == null) {
            manager = new WebSocketManager(setting);
            GENERAL.put(key, manager);
        }
        return manager;
    }

    public static synchronized WebSocketManager removeWebSocket(String key) {
        return GENERAL.remove(key);
    }

    @SuppressWarnings("deprecation")
    public static synchronized void registerNetworkChangedReceiver(Context context) {
        if (receiverRegistered) {
            return;
        }
        receiverRegistered = true;
        context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
                if (info == null || !info.isConnected()) {
                    return;
                }
                for (WebSocketManager m : managers()) {
                    if (m.wantsConnection() && !m.isConnected() && m.getSetting().reconnectWithNetworkChanged()) {
                        m.reconnect(m.getSetting());
                    }
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private static synchronized List<WebSocketManager> managers() {
        List<WebSocketManager> list = new ArrayList<>(GENERAL.values());
        if (defaultManager != null) {
            list.add(defaultManager);
        }
        return list;
    }
}
