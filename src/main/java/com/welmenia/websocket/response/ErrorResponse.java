/*
 * Carries the text WebSocketManager could not send, with an IllegalStateException as cause, to
 * onSendDataError; release drops both references for a holder that keeps the object.
 */
package com.welmenia.websocket.response;

/** A frame that could not be sent, and why. */
public class ErrorResponse {
    private Object requestData;
    private Throwable cause;

    public ErrorResponse(Object requestData, Throwable cause) {
        this.requestData = requestData;
        this.cause = cause;
    }

    public Object getRequestData() {
        return requestData;
    }

    public Throwable getCause() {
        return cause;
    }

    /** Drops the references this response holds. */
    public void release() {
        requestData = null;
        cause = null;
    }
}
