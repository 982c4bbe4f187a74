/*
 * Reports the host app's integer versionCode to the page as a string in the build field. The
 * package is looked up through the application context. If that throws, ret 2 and the exception
 * message are set, and the callback carries null instead of JSON.
 */
package com.welmenia.media.jsbridge.webkit.jsapi;

import android.content.Context;
import android.text.TextUtils;

import com.welmenia.media.jsbridge.webkit.DWebView;
import com.welmenia.media.jsbridge.webkit.JsApi;
import com.welmenia.media.jsbridge.webkit.JsCallParam;
import com.welmenia.media.jsbridge.webkit.utils.Utils;

public class getBuild extends JsApi {

    protected static class ResultData {
        public String build;
    }

    private static final String API_NAME = "getBuild";

    @Override
    public String method() {
        return API_NAME;
    }

    @Override
    public void handle(DWebView view, JsCallParam jsCallParam) {

        String version = null;
        try {
            Context context = view.getContext().getApplicationContext();
            // String concatenation turns the int into text, so versionCode 42 is sent as build
            // "42".
            version = "" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Throwable e) {
            jsCallParam.mCallback.ret = 2;
            jsCallParam.mCallback.errMsg = e.getMessage();
        }

        ResultData data = null;
        if (!TextUtils.isEmpty(version)) {
            data = new ResultData();
            data.build = version;
        }

        jsCallParam.mCallback.callback(view, data != null ? Utils.toJson(data) : null);
    }
}
