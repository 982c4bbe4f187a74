// Stand-in for statistics SDK 2's INetCallback: result callbacks of a request (doInBackground runs off the main thread).
package com.example.sdk2.http.utils;

public abstract class INetCallback<T> {
    /** May replace the parsed data before it is delivered; returns it unchanged by default. */
    public T doInBackground(T data) {
        return data;
    }

    public abstract void onSuc(T data);

    public abstract void onError(Throwable throwable, String msg, int code);

    public void onEnd() {
    }

    public void setRequestUrl(String url) {
    }
}
