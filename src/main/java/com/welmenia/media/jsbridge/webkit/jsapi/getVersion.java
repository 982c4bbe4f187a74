/*
 * Reports the host app's versionName string to the page in the version field, looked up through
 * the application context. Unlike getBuild, a JSON object is always sent. If the lookup throws,
 * ret 2 and the exception message are set and the version field stays null.
 */
package com.welmenia.media.jsbridge.webkit.jsapi;

import android.content.Context;
import android.text.TextUtils;

import com.welmenia.media.jsbridge.webkit.DWebView;
import com.welmenia.media.jsbridge.webkit.JsApi;
import com.welmenia.media.jsbridge.webkit.JsCallParam;
import com.welmenia.media.jsbridge.webkit.utils.Utils;

public class getVersion extends JsApi {

    protected static class ResultData {
        public String version;
    }

    private static final String API_NAME = "getVersion";

    @Override
    public String method() {
        return API_NAME;
    }

    @Override
    public void handle(DWebView view, JsCallParam jsCallParam) {

        String version = null;
        try {
            Context context = view.getContext().getApplicationContext();
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Throwable e) {
            jsCallParam.mCallback.ret = 2;
            jsCallParam.mCallback.errMsg = e.getMessage();
        }

        ResultData data = new ResultData();
        // A null or empty versionName leaves the field unset, so the page gets an object without a
        // version value.
        if (!TextUtils.isEmpty(version)) {
            data = new ResultData();
            data.version = version;
        }

        jsCallParam.mCallback.callback(view, Utils.toJson(data));
    }
}
