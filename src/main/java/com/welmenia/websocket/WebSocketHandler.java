/*
 * Keeps one WebSocketManager per string key in a process-wide map, so screens share a connection
 * by naming it instead of passing the object around. A caller creates the manager with
 * initGeneralWebSocket and starts it itself. getWebSocket looks it up, and removeWebSocket
 * destroys it and drops the key. A single default-network callback, registered once, walks the
 * same map whenever a network becomes available.
 */
package com.welmenia.websocket;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The app's web sockets by key. */
public final class WebSocketHandler {
    /**
     * Read by the network callback on another thread while callers add and remove keys.
     */
    private static final Map<String, WebSocketManager> SOCKETS = new ConcurrentHashMap<>();
    private static boolean networkCallbackRegistered;

    private WebSocketHandler() {
    }

    /** Makes (or returns the one already kept under) the socket for {@code key}; it is not started. */
    public static WebSocketManager initGeneralWebSocket(String key, WebSocketSetting setting) {
        // A second call with the same key returns the first manager and ignores the new setting.
        WebSocketManager manager = SOCKETS.get(key);
        if (manager == null) {
            manager = new WebSocketManager(setting);
            SOCKETS.put(key, manager);
        }
        return manager;
    }

    /** The socket kept under {@code key}, or null. */
    public static WebSocketManager getWebSocket(String key) {
        // ConcurrentHashMap rejects null keys, hence the explicit check.
        return key == null ? null : SOCKETS.get(key);
    }

    /** Closes and forgets the socket kept under {@code key}. */
    public static WebSocketManager removeWebSocket(String key) {
        WebSocketManager manager = key == null ? null : SOCKETS.remove(key);
        if (manager != null) manager.destroy();
        return manager;
    }

    /** Reconnects sockets that ask for it when the network comes back. */
    public static synchronized void registerNetworkChangedReceiver(Context context) {
        // Registering twice would reconnect each socket twice per network change.
        if (networkCallbackRegistered) return;
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return;
        cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                for (WebSocketManager manager : SOCKETS.values()) {
                    // Only sockets that opted in and are not open are touched; reconnect itself
                    // still refuses a socket the user disconnected.
                    if (manager.getSetting().isReconnectWithNetworkChanged() && !manager.isConnect()) manager.reconnect();
                }
            }
        });
        networkCallbackRegistered = true;
    }
}
