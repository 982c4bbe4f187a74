/*
 * Opens another app for the page. It first asks PackageManager for the launch intent of
 * packageName_android. If none exists, it falls back to viewing url_android as a browsable link.
 * Both parameters are required, and missing ones set ret 2 with an error message. The result
 * object is always serialized and sent.
 */
package com.welmenia.media.jsbridge.webkit.jsapi;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.welmenia.media.jsbridge.webkit.DWebView;
import com.welmenia.media.jsbridge.webkit.JsApi;
import com.welmenia.media.jsbridge.webkit.JsCallParam;
import com.welmenia.media.jsbridge.webkit.utils.Utils;

public class openApp extends JsApi {

    private static class InnerParam {
        public String url_android;
        public String packageName_android;
    }

    protected static class InnerResult {
        public int error;
        public String url;
    }

    private final static String API_NAME = "openApp";
    @Override
    public String method() {
        return API_NAME;
    }

    @Override
    public void handle(DWebView view, JsCallParam jsCallParam) {
        InnerParam param = JsCallParam.fromJson(jsCallParam.paramStr, InnerParam.class);
        InnerResult result = new InnerResult();
        if (param == null || TextUtils.isEmpty(param.url_android) || TextUtils.isEmpty(param.packageName_android)) {
            jsCallParam.mCallback.errMsg = "tmdbridge:prase params error";
            jsCallParam.mCallback.ret = 2;
        } else {
            Intent intent = view.getContext().getPackageManager().getLaunchIntentForPackage(param.packageName_android);
            result.url = param.packageName_android;
            // A null launch intent means the package has no launchable activity, so the url is
            // tried instead and reported in result.url.
            if (intent == null) {
                Uri uri = Uri.parse(param.url_android);
                intent = new Intent(android.content.Intent.ACTION_VIEW, uri);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                result.url = param.url_android;
            }
            try {
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the view's context is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
                result = new InnerResult();
            } catch (Throwable e) {
                // If no activity can handle the intent or the start fails, ret 2 and error -1 mark
                // the failure.
                jsCallParam.mCallback.ret = 2;
                result.error = -1;
            }
        }

        jsCallParam.mCallback.callback(view, Utils.toJson(result));
    }
}
