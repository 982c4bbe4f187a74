/*
 * Holds the values WebSocketManager reads each time start builds a client, so a change applies
 * from the next connect or reconnect; WebSocketHandler's network callback reads
 * isReconnectWithNetworkChanged.
 */
package com.welmenia.websocket;

import com.welmenia.websocket.dispatcher.IResponseDispatcher;

/** How one connection is made and kept up. */
public class WebSocketSetting {
    /**
     * Must be set before start; it is read afresh on every reconnect.
     */
    private String connectUrl;
    private int connectTimeout = 10_000;
    /**
     * Passed to OkHttp's pingInterval in seconds; a missing pong fails the socket, which lost then
     * treats as a loss, and 0 turns pings off.
     */
    private int connectionLostTimeout = 60;
    /**
     * Counts consecutive failed attempts since the last open, not a rate.
     */
    private int reconnectFrequency = 10;
    /**
     * Optional; null leaves each frame's data as its text.
     */
    private IResponseDispatcher responseProcessDispatcher;
    private boolean processDataOnBackground;
    /**
     * False by default, so a network change reconnects a socket only when asked.
     */
    private boolean reconnectWithNetworkChanged;

    public String getConnectUrl() { return connectUrl; }

    public void setConnectUrl(String connectUrl) { this.connectUrl = connectUrl; }

    /** Milliseconds to wait for the connection. */
    public int getConnectTimeout() { return connectTimeout; }

    public void setConnectTimeout(int connectTimeout) { this.connectTimeout = connectTimeout; }

    /** Seconds between pings that tell whether the connection is lost. */
    public int getConnectionLostTimeout() { return connectionLostTimeout; }

    public void setConnectionLostTimeout(int connectionLostTimeout) { this.connectionLostTimeout = connectionLostTimeout; }

    /** How many times a lost connection is tried again. */
    public int getReconnectFrequency() { return reconnectFrequency; }

    public void setReconnectFrequency(int reconnectFrequency) { this.reconnectFrequency = reconnectFrequency; }

    public IResponseDispatcher getResponseProcessDispatcher() { return responseProcessDispatcher; }

    public void setResponseProcessDispatcher(IResponseDispatcher dispatcher) { this.responseProcessDispatcher = dispatcher; }

    public boolean isProcessDataOnBackground() { return processDataOnBackground; }

    public void setProcessDataOnBackground(boolean value) { this.processDataOnBackground = value; }

    public boolean isReconnectWithNetworkChanged() { return reconnectWithNetworkChanged; }

    public void setReconnectWithNetworkChanged(boolean value) { this.reconnectWithNetworkChanged = value; }
}
