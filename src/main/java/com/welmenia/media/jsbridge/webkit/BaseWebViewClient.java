package com.welmenia.media.jsbridge.webkit;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BaseWebViewClient extends WebViewClient {

    private WebViewLifeCircleListener mLifeCircle;

    public void registerWebViewLifeCircle(WebViewLifeCircleListener listener) {
        mLifeCircle = listener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (mLifeCircle != null) mLifeCircle.onPageStarted(url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (mLifeCircle != null) mLifeCircle.onPageFinished(url);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        if (mLifeCircle != null) mLifeCircle.onLoadResource(url);
    }
}
