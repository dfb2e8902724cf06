// Stand-in for WebSocket library (com.zhangke.websocket): one connection over OkHttp's WebSocket, through
// ServerSetting.interceptor (so it reaches the configured server). start() connects; a lost connection is
// retried (every 5 s, up to reconnectFrequency times); disConnect() closes it for good.
package com.zhangke.websocket;

import android.os.Handler;
import android.os.Looper;

import com.landario.baselibrary.net.ServerSetting;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class WebSocketManager {
    private static final long RETRY_DELAY_MS = 5000;

    private WebSocketSetting setting;
    private final List<SimpleListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private WebSocket socket;
    private boolean wanted;
    private boolean connected;
    private int retries;
    private final Runnable retry = this::connect;

    WebSocketManager(WebSocketSetting setting) {
        this.setting = setting;
    }

    public WebSocketSetting getSetting() {
        return setting;
    }

    public WebSocketManager addListener(SimpleListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        return this;
    }

    public synchronized WebSocketManager start() {
        wanted = true;
        if (socket == null) {
            retries = 0;
            connect();
        }
        return this;
    }

    public synchronized WebSocketManager reconnect(WebSocketSetting newSetting) {
        close();
        setting = newSetting;
        return start();
    }

    public synchronized WebSocketManager disConnect() {
        wanted = false;
        close();
        return this;
    }

    boolean isConnected() {
        return connected;
    }

    boolean wantsConnection() {
        return wanted;
    }

    private synchronized void close() {
        main.removeCallbacks(retry);
        if (socket != null) {
            socket.close(1000, "disconnect");
            socket = null;
        }
        if (connected) {
            connected = false;
            dispatch(SimpleListener::onDisconnect);
        }
    }

    private synchronized void connect() {
        if (!wanted) {
            return;
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(ServerSetting.getInterceptor())
                .connectTimeout(setting.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .pingInterval(setting.getConnectionLostTimeout(), TimeUnit.SECONDS)
                .build();
        socket = client.newWebSocket(new Request.Builder().url(setting.getConnectUrl()).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                synchronized (WebSocketManager.this) {
                    if (webSocket != socket) {
                        return;
                    }
                    connected = true;
                    retries = 0;
                }
                dispatch(SimpleListener::onConnected);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                if (webSocket == socket) {
                    dispatch(l -> l.onMessage(text, text));
                }
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                lost(webSocket, null);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                lost(webSocket, t);
            }
        });
    }

    private void lost(WebSocket webSocket, Throwable t) {
        boolean wasConnected;
        synchronized (this) {
            if (webSocket != socket) {
                return;
            }
            socket = null;
            wasConnected = connected;
            connected = false;
            if (wanted && retries < setting.getReconnectFrequency()) {
                retries++;
                main.postDelayed(retry, RETRY_DELAY_MS);
            }
        }
        if (wasConnected) {
            dispatch(SimpleListener::onDisconnect);
        } else if (t != null) {
            dispatch(l -> l.onConnectFailed(t));
        }
    }

    private interface Call {
        void call(SimpleListener listener);
    }

    /** Listeners hear on the main thread (the app shows dialogs from onMessage), whatever processDataOnBackground says. */
    private void dispatch(Call call) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            for (SimpleListener l : listeners) {
                call.call(l);
            }
        } else {
            main.post(() -> {
                for (SimpleListener l : listeners) {
                    call.call(l);
                }
            });
        }
    }
}
