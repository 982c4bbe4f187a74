/*
 * Reads a string the page stored under key1 through PreferenceUtils and returns it as value. A
 * null parameter object or an empty key sets ret 2 with an error message and sends a null payload.
 * Otherwise the result is serialized as JSON.
 */
package com.welmenia.media.jsbridge.webkit.jsapi;

import android.text.TextUtils;

import com.welmenia.media.jsbridge.webkit.DWebView;
import com.welmenia.media.jsbridge.webkit.JsApi;
import com.welmenia.media.jsbridge.webkit.JsCallParam;
import com.welmenia.media.jsbridge.webkit.utils.PreferenceUtils;
import com.welmenia.media.jsbridge.webkit.utils.Utils;

public class getSharedStorage extends JsApi {

    protected static class InnerParam {
        public String key1;
    }

    protected static class InnerResult {
        public String value;
    }

    private final static String API_NAME = "getSharedStorage";

    @Override
    public String method() {
        return API_NAME;
    }

    @Override
    public void handle(DWebView view, JsCallParam jsCallParam) {

        InnerParam param = JsCallParam.fromJson(jsCallParam.paramStr, InnerParam.class);
        InnerResult result = null;
        if (param == null || TextUtils.isEmpty(param.key1)) {
            jsCallParam.mCallback.errMsg = "tmdbridge:prase params error";
            jsCallParam.mCallback.ret = 2;
        } else {

            result = new InnerResult();
            // An unknown key comes back with the empty default. Since setSharedStorage rejects
            // empty values, an empty value here means the key was never stored through that
            // handler or was removed.
            result.value = (String) PreferenceUtils.get(view.getContext(), param.key1, "");
        }

        jsCallParam.mCallback.callback(view, result != null ? Utils.toJson(result) : null);
    }
}
