/*
 * Holds the shared callback field for bridge parameter objects and a generic JSON-to-object helper
 * that turns blank input, a null class or any parse failure into a logged null instead of an
 * exception.
 */
package com.welmenia.media.jsbridge.webkit;

import android.text.TextUtils;
import android.util.Log;

import com.welmenia.media.jsbridge.webkit.utils.Utils;

public class BaseParam {

    public CallbackH5 mCallback;

    /*
        把json字符串转为对象
    */
    public static <T> T fromJson(String jsonStr, Class<T> clazz) {        
        if (clazz == null || TextUtils.isEmpty(jsonStr)) {
            Log.w(JsBridgeConfig.TAG, "【JsCallNative】无法解析Json：" + jsonStr);
            return null;
        }

        try {
            return Utils.fromJson(jsonStr, clazz);
        } catch (Throwable throwable) {
            Log.e(JsBridgeConfig.TAG, "【JsCallNative】解析Json异常：" + throwable.getMessage());
        }
        return null;
    }
}
