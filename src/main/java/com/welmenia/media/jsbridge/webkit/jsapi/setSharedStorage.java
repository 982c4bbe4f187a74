/*
 * Stores value1 under key1 through PreferenceUtils so getSharedStorage can read it back later.
 * Both fields must be non-empty, so an empty value cannot be written, and removeSharedStorage is
 * the way to clear a key. Failed validation sets ret 2 with an error message, and the callback
 * always carries no payload.
 */
package com.welmenia.media.jsbridge.webkit.jsapi;

import android.text.TextUtils;

import com.welmenia.media.jsbridge.webkit.DWebView;
import com.welmenia.media.jsbridge.webkit.JsApi;
import com.welmenia.media.jsbridge.webkit.JsCallParam;
import com.welmenia.media.jsbridge.webkit.utils.PreferenceUtils;

public class setSharedStorage extends JsApi {

    protected static class InnerParam {
        public String key1;
        public String value1;
    }

    private final static String API_NAME = "setSharedStorage";

    @Override
    public String method() {
        return API_NAME;
    }

    @Override
    public void handle(DWebView view, JsCallParam jsCallParam) {
        InnerParam param = JsCallParam.fromJson(jsCallParam.paramStr, InnerParam.class);
        if (param == null || TextUtils.isEmpty(param.key1) || TextUtils.isEmpty(param.value1)) {
            jsCallParam.mCallback.errMsg = "tmdbridge:prase params error";
            jsCallParam.mCallback.ret = 2;
        } else {
            PreferenceUtils.put(view.getContext(), param.key1, param.value1);
        }

        jsCallParam.mCallback.callback(view, null);
    }
}
