/*
 * Wraps one OkHttp web socket and the listeners that hear it. start opens the socket, and OkHttp's
 * callbacks update the connected flag and run the optional dispatcher on OkHttp's thread. They
 * then hand events to deliver, which moves them to the main thread. onClosed and onFailure both go
 * through lost, which reports the loss and schedules a delayed reconnect while retries remain;
 * disConnect marks the close as the user's, so no retry follows.
 */
package com.welmenia.websocket;

import android.os.Handler;
import android.os.Looper;

import com.welmenia.websocket.response.ErrorResponse;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/** One web socket: connects, reconnects after a loss, and passes its events to the listeners. */
public class WebSocketManager {
    private final WebSocketSetting setting;
    /**
     * Copy-on-write, so listeners added or removed during an event do not disturb the loop
     * delivering it.
     */
    private final List<SocketListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private WebSocket socket;
    private boolean connected;
    private boolean closedByUser;
    private int reconnects;

    public WebSocketManager(WebSocketSetting setting) {
        this.setting = setting;
    }

    public WebSocketSetting getSetting() {
        return setting;
    }

    public boolean isConnect() {
        return connected;
    }

    public WebSocketManager addListener(SocketListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
        return this;
    }

    public void removeListener(SocketListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        // Cleared first, so start reopens a socket the user disconnected, which reconnect refuses.
        closedByUser = false;
        // A live or pending socket makes start a no-op, so repeated reconnect calls never open
        // two.
        if (socket != null) return;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(setting.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .pingInterval(setting.getConnectionLostTimeout(), TimeUnit.SECONDS)
                .build();
        socket = client.newWebSocket(new Request.Builder().url(setting.getConnectUrl()).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                connected = true;
                // An open connection restores the full retry budget for the next loss.
                reconnects = 0;
                deliver(() -> { for (SocketListener l : listeners) l.onConnected(); });
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                // Without a dispatcher, listeners get the text itself as data.
                Object data = setting.getResponseProcessDispatcher() == null ? text
                        : setting.getResponseProcessDispatcher().onMessage(text);
                deliver(() -> { for (SocketListener l : listeners) l.onMessage(text, data); });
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

    private void lost(WebSocket webSocket, Throwable cause) {
        // Only the current socket counts: after disConnect clears socket, the old socket's late
        // onClosed lands here and is dropped, so it cannot clear a newer socket or schedule a
        // retry.
        if (webSocket != socket) return;
        // Captured before the reset: an open connection that ends yields onDisconnect, and a
        // connect that never opened yields onConnectFailed.
        boolean wasConnected = connected;
        connected = false;
        socket = null;
        deliver(() -> {
            for (SocketListener l : listeners) {
                if (wasConnected) l.onDisconnect();
                else l.onConnectFailed(cause);
            }
        });
        // With the default of 10, a server that stays down gets ten retries three seconds apart;
        // after that, only start, reconnect or the network callback try again.
        if (!closedByUser && reconnects < setting.getReconnectFrequency()) {
            reconnects++;
            main.postDelayed(this::reconnect, 3000);
        }
    }

    /** Connects again unless the user closed this socket. */
    public void reconnect() {
        if (!closedByUser && socket == null) start();
    }

    public boolean send(String text) {
        // OkHttp's send returns false when it will not queue the frame, for example after close;
        // either way, listeners then get an ErrorResponse.
        boolean sent = socket != null && socket.send(text);
        if (!sent) {
            ErrorResponse error = new ErrorResponse(text, new IllegalStateException("not connected"));
            deliver(() -> { for (SocketListener l : listeners) l.onSendDataError(error); });
        }
        return sent;
    }

    public void disConnect() {
        closedByUser = true;
        // Drops any reconnect that lost already scheduled.
        main.removeCallbacksAndMessages(null);
        if (socket != null) socket.close(1000, null);
        // Listeners hear the loss here, because once socket is cleared, lost ignores the closing
        // socket's own callbacks.
        if (connected) deliver(() -> { for (SocketListener l : listeners) l.onDisconnect(); });
        socket = null;
        connected = false;
    }

    /**
     * Unlike disConnect, this leaves no listeners, so a later start reports to nobody until
     * addListener is called again.
     */
    public void destroy() {
        disConnect();
        listeners.clear();
    }

    /** Listeners touch views, so they hear on the main thread; the dispatcher's processing stays on the socket's thread. */
    private void deliver(Runnable event) {
        if (Looper.myLooper() == Looper.getMainLooper()) event.run();
        else main.post(event);
    }
}
