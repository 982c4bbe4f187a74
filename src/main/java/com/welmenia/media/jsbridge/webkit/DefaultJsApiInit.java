package com.welmenia.media.jsbridge.webkit;

import com.welmenia.media.jsbridge.webkit.jsapi.actionSheet;
import com.welmenia.media.jsbridge.webkit.jsapi.alert;
import com.welmenia.media.jsbridge.webkit.jsapi.closeContainers;
import com.welmenia.media.jsbridge.webkit.jsapi.confirm;
import com.welmenia.media.jsbridge.webkit.jsapi.getBuild;
import com.welmenia.media.jsbridge.webkit.jsapi.getSharedStorage;
import com.welmenia.media.jsbridge.webkit.jsapi.getVersion;
import com.welmenia.media.jsbridge.webkit.jsapi.hideLoading;
import com.welmenia.media.jsbridge.webkit.jsapi.isAppInstalled;
import com.welmenia.media.jsbridge.webkit.jsapi.openApp;
import com.welmenia.media.jsbridge.webkit.jsapi.removeSharedStorage;
import com.welmenia.media.jsbridge.webkit.jsapi.setSharedStorage;
import com.welmenia.media.jsbridge.webkit.jsapi.showLoading;
import com.welmenia.media.jsbridge.webkit.jsapi.showToast;

/* Registers the built-in JS APIs once with TMFWebManager */
public final class DefaultJsApiInit {

    private static boolean sInited = false;

    private DefaultJsApiInit() {}

    public static synchronized void init() {
        if (sInited) return;
        TMFWebManager m = TMFWebManager.getInstance();
        m.addJsApi(actionSheet.class);
        m.addJsApi(alert.class);
        m.addJsApi(closeContainers.class);
        m.addJsApi(confirm.class);
        m.addJsApi(getBuild.class);
        m.addJsApi(getSharedStorage.class);
        m.addJsApi(getVersion.class);
        m.addJsApi(hideLoading.class);
        m.addJsApi(isAppInstalled.class);
        m.addJsApi(openApp.class);
        m.addJsApi(removeSharedStorage.class);
        m.addJsApi(setSharedStorage.class);
        m.addJsApi(showLoading.class);
        m.addJsApi(showToast.class);
        sInited = true;
    }
}
