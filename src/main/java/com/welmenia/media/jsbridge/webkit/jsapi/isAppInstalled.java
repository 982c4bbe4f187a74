/*
 * Tells the page whether the package named by packageName_android is installed, echoing that name
 * back in url alongside the installed flag. The check scans PackageManager's list of installed
 * packages for an exact name match. A JSON object is always sent. With a missing parameter object
 * or an empty name, ret 2 is set and the object holds a null url and installed false.
 */
package com.welmenia.media.jsbridge.webkit.jsapi;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.welmenia.media.jsbridge.webkit.DWebView;
import com.welmenia.media.jsbridge.webkit.JsApi;
import com.welmenia.media.jsbridge.webkit.JsCallParam;
import com.welmenia.media.jsbridge.webkit.utils.Utils;

import java.util.List;

public class isAppInstalled extends JsApi {

    protected static class resultData {
        public String url;
        public boolean installed;
    }

    protected static class innerParam {
        public String packageName_android;
    }

    /**
     * Holds the parameters of the latest call; each call replaces them.
     */
    protected innerParam mParams;

    private static final String API_NAME = "isAppInstalled";

    @Override
    public String method() {
        return API_NAME;
    }

    @Override
    public void handle(DWebView view, JsCallParam jsCallParam) {
        mParams = JsCallParam.fromJson(jsCallParam.paramStr, innerParam.class);

        resultData data = new resultData();
        if (mParams == null || TextUtils.isEmpty(mParams.packageName_android)) {
            jsCallParam.mCallback.errMsg = "tmdbridge:prase params error";
            jsCallParam.mCallback.ret = 2;
        } else {
            data.url = mParams.packageName_android;
            data.installed = isAppInstall(view.getContext(), mParams.packageName_android);
        }

        jsCallParam.mCallback.callback(view, Utils.toJson(data));
    }

    private boolean isAppInstall(Context context, String pkg) {
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        // A null list, or null entries within it, are treated as no match.
        if (packages == null) return false;

        for (PackageInfo packageInfo : packages) {
            if (packageInfo == null) continue;

            if (TextUtils.equals(pkg, packageInfo.packageName)) return true;
        }

        return false;
    }
}
