// Stand-in for WebSocket library (com.zhangke.websocket): connection events of a WebSocketManager.
package com.zhangke.websocket;

public abstract class SimpleListener {
    public void onConnected() {
    }

    public void onConnectFailed(Throwable e) {
    }

    public void onDisconnect() {
    }

    /** A text message; data is the message as received (the text). */
    public <T> void onMessage(String message, T data) {
    }
}
