/*
 * Dismisses the loading dialog created by the showLoading handler registered on the same DWebView,
 * reading its public loadingDialog field, then sends an empty callback.
 */
package com.welmenia.media.jsbridge.webkit.jsapi;

import com.welmenia.media.jsbridge.webkit.DWebView;
import com.welmenia.media.jsbridge.webkit.JsApi;
import com.welmenia.media.jsbridge.webkit.JsCallParam;

public class hideLoading extends JsApi {

    private final static String API_NAME = "hideLoading";

    @Override
    public String method() {
        return API_NAME;
    }

    @Override
    public void handle(DWebView view, JsCallParam jsCallParam) {
        showLoading showLoading = (com.welmenia.media.jsbridge.webkit.jsapi.showLoading) view.findJsApi("showLoading");
        // Checking isShowing lets a repeated hide, or a hide before any show, pass without effect.
        if (showLoading.loadingDialog != null && showLoading.loadingDialog.isShowing()) showLoading.loadingDialog.dismiss();
        jsCallParam.mCallback.callback(view, null);
    }
}
