/*
 * Runs on OkHttp's thread once per frame, before listeners get the result on the main thread.
 */
package com.welmenia.websocket.dispatcher;

/** Turns a received text frame into the value handed to listeners. */
public interface IResponseDispatcher {
    Object onMessage(String message);
}
