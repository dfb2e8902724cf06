// Stand-in for RxWebSocket (com.dhh.websocket): one event of a connection (opened, or a text message).
package com.dhh.websocket;

import okhttp3.WebSocket;

public final class WebSocketInfo {
    private final WebSocket webSocket;
    private final String string;
    private final boolean onOpen;

    WebSocketInfo(WebSocket webSocket, String string, boolean onOpen) {
        this.webSocket = webSocket;
        this.string = string;
        this.onOpen = onOpen;
    }

    public WebSocket getWebSocket() {
        return webSocket;
    }

    /** The text message, or null for the open event. */
    public String getString() {
        return string;
    }

    public boolean isOnOpen() {
        return onOpen;
    }
}
