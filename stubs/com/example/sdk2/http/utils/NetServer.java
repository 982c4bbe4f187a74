// Stand-in for statistics SDK 2's NetServer: the plain get/post network service.
package com.example.sdk2.http.utils;

import android.content.Context;

import com.example.sdk2.http.bean.Params;

public interface NetServer {
    void setContext(Context context);

    boolean hasSetContext();

    <T> void post(String url, Params params, INetCallback<T> callback);

    <T> void get(String url, INetCallback<T> callback);
}
