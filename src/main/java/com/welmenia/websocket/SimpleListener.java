/*
 * Gives every SocketListener callback an empty body, so a subclass overrides only the events it
 * needs; WebSocketManager calls them on the main thread.
 */
package com.welmenia.websocket;

import com.welmenia.websocket.response.ErrorResponse;

/** A {@link SocketListener} whose events do nothing until overridden. */
public abstract class SimpleListener implements SocketListener {
    @Override
    public void onConnected() {
    }

    @Override
    public void onConnectFailed(Throwable e) {
    }

    @Override
    public void onDisconnect() {
    }

    @Override
    public void onSendDataError(ErrorResponse errorResponse) {
    }

    @Override
    public <T> void onMessage(String message, T data) {
    }
}
