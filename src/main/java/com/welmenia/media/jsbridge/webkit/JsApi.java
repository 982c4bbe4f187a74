package com.welmenia.media.jsbridge.webkit;

public abstract class JsApi {

    public abstract String method();

    public abstract void handle(DWebView webView, JsCallParam jsCallParam);

    public boolean accept(DWebView webView, JsCallParam jsCallParam) {
        if (jsCallParam == null || !method().equals(jsCallParam.funcName)) return false;
        handle(webView, jsCallParam);
        return true;
    }
}
