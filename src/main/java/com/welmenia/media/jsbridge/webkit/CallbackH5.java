package com.welmenia.media.jsbridge.webkit;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class CallbackH5 {

    public String callbackId;
    public int ret = 0;
    public String errMsg = "";

    public CallbackH5(String callbackId) {
        this.callbackId = callbackId;
    }

    /* data: a JSON text or null */
    public void callback(DWebView webView, String data) {
        if (webView == null) return;
        JsonObject result = new JsonObject();
        result.addProperty("callbackId", callbackId);
        result.addProperty("ret", ret);
        result.addProperty("errMsg", errMsg);
        if (!TextUtils.isEmpty(data)) {
            try {
                result.add("data", JsonParser.parseString(data));
            } catch (Throwable e) {
                result.addProperty("data", data);
            }
        }
        String paramStr = result.toString().replace("\\", "\\\\").replace("'", "\\'");
        Log.d(JsBridgeConfig.TAG, "【CallbackH5】" + paramStr);
        webView.runOnMainThread(() -> TMFWebManager.getInstance().callback(webView, paramStr));
    }
}
