/*
 * Receiver for calls that page scripts make through the JsInterface object. onInvoke sorts
 * messages by prefix: #js_invoke# carries a function call and #js_on# an event. The prefix is
 * stripped, the rest parsed as JSON, and the result handed to the lifecycle listener on the main
 * thread. Messages with any other prefix are ignored.
 */
package com.welmenia.media.jsbridge.webkit;

import android.util.Log;
import android.webkit.JavascriptInterface;

public class JsInterface {

    private final DWebView mWebView;
    private final WebViewLifeCircleListener mWebViewLifeCircle;

    public JsInterface(DWebView webView, WebViewLifeCircleListener webViewLifeCircle) {
        mWebView = webView;
        mWebViewLifeCircle = webViewLifeCircle;
    }

    @SuppressWarnings("SpellCheckingInspection")
    @JavascriptInterface
    public void onInvoke(String jsonMsg) {
        if (jsonMsg.startsWith("#js_invoke#")) {
            Log.d(JsBridgeConfig.TAG, "【JsCallNative】" + jsonMsg);
            int substringIdx = "#js_invoke#".length();
            JsCallParam callParam = JsCallParam.fromJson(jsonMsg.substring(substringIdx));

            if (mWebViewLifeCircle != null && mWebView != null) {
                mWebView.runOnMainThread(() -> mWebViewLifeCircle.onJsCallNative(callParam));
            }
        } else if (jsonMsg.startsWith("#js_on#")) {
            Log.d(JsBridgeConfig.TAG, "【JsCallNative】" + jsonMsg);
            int substringIdx = "#js_on#".length();
            // A parse failure yields null, which the listener receives; DWebView.onJsEvent logs it
            // and returns.
            JsEventParam eventParam = JsEventParam.fromJson(jsonMsg.substring(substringIdx), JsEventParam.class);

            if (mWebViewLifeCircle != null && mWebView != null) {
                mWebView.runOnMainThread(() -> mWebViewLifeCircle.onJsEvent(eventParam));
            }
        }
    }
}
