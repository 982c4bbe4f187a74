package com.welmenia.media.jsbridge.webkit;

import android.graphics.Bitmap;

public interface WebViewLifeCircleListener {
    void onJsEvent(JsEventParam eventParam);

    void onJsCallNative(JsCallParam callParam);

    void onPageStarted(String url, Bitmap icon);

    void onPageFinished(String url);

    void onLoadResource(String url);
}
