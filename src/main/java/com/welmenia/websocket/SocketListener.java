/*
 * Callbacks WebSocketManager delivers on the main thread, where a first connect that never opens
 * is reported apart from the loss of an open connection.
 */
package com.welmenia.websocket;

import com.welmenia.websocket.response.ErrorResponse;

/** Events of one web socket connection. */
public interface SocketListener {
    void onConnected();

    void onConnectFailed(Throwable e);

    void onDisconnect();

    void onSendDataError(ErrorResponse errorResponse);

    /** A text frame; {@code data} is what the setting's dispatcher made of it. */
    <T> void onMessage(String message, T data);
}
