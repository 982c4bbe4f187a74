/*
 * Shows a system toast with the page's title text, then sends an empty callback. A null parameter
 * object sets ret 2 with an error message instead.
 */
package com.welmenia.media.jsbridge.webkit.jsapi;

import android.widget.Toast;

import com.welmenia.media.jsbridge.webkit.DWebView;
import com.welmenia.media.jsbridge.webkit.JsApi;
import com.welmenia.media.jsbridge.webkit.JsCallParam;

public class showToast extends JsApi {
    protected static class InnerParam {
        public String title;
        public double duration;// 秒单位
    }
    private final static String API_NAME = "showToast";

    @Override
    public String method() {
        return API_NAME;
    }

    @Override
    public void handle(DWebView view, JsCallParam jsCallParam) {
        InnerParam param = JsCallParam.fromJson(jsCallParam.paramStr, InnerParam.class);
        if (param == null) {
            jsCallParam.mCallback.errMsg = "tmdbridge:prase params error";
            jsCallParam.mCallback.ret = 2;
        } else {
            // The cast applies before the multiply, so fractions are dropped. For example, 0.5 is
            // first raised to 2 and gives 2000, while 3.7 becomes 3 and gives 3000.
            if (param.duration < 2) param.duration = 2; // 最小 2s
            Toast.makeText(view.getContext(), param.title, (int) param.duration * 1000).show();
        }

        jsCallParam.mCallback.callback(view, null);
    }
}
