package com.welmenia.media.jsbridge.webkit;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/* A call from the page: {"func": name, "params": {...}, "callbackId": id} */
public class JsCallParam extends BaseParam {

    public String funcName;
    public String paramStr;

    public static JsCallParam fromJson(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) return null;
        try {
            JsonObject json = JsonParser.parseString(jsonStr).getAsJsonObject();
            JsCallParam param = new JsCallParam();
            param.funcName = string(json.get("func"));
            JsonElement params = json.get("params");
            param.paramStr = params == null || params.isJsonNull() ? null
                    : params.isJsonPrimitive() ? params.getAsString() : params.toString();
            param.mCallback = new CallbackH5(string(json.get("callbackId")));
            return param;
        } catch (Throwable e) {
            Log.e(JsBridgeConfig.TAG, "【JsCallNative】解析Json异常：" + e.getMessage());
            return null;
        }
    }

    public static <T> T fromJson(String jsonStr, Class<T> clazz) {
        return BaseParam.fromJson(jsonStr, clazz);
    }

    private static String string(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
