/*
 * Extends WebView into a two-way bridge between page JavaScript and registered native handlers.
 * The constructor sets up the view, exposes a JsInterface object to the page and registers the
 * view with TMFWebManager. Calls from the page arrive in onJsCallNative, which looks up a JsApi by
 * function name in mJsApis. nativeCallJs pushes named events into the page through
 * evaluateJavascript. onPageStarted and onLoadResource drive bridge setup and the containerAppear
 * event, and teardown runs through finishById, onDestroy or a LifecycleOwner's destroy callback.
 */
package com.welmenia.media.jsbridge.webkit;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.JsonObject;
import com.welmenia.media.jsbridge.webkit.utils.JavascriptFormat;
import com.welmenia.media.jsbridge.webkit.utils.Utils;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView implements WebViewLifeCircleListener, DefaultLifecycleObserver {

    /**
     * Name under which the JsInterface object is exposed, so page script reaches it as
     * window.JsInterface.
     */
    private static final String BRIDGE_NAME = "JsInterface";

    /**
     * -1 means no id has been assigned, and finishById then tears the view down for whatever id it
     * is given.
     */
    public int mId = -1;
    /**
     * Keyed by JsApi.method(), so each name has one handler and a later registration with the same
     * name replaces the earlier one.
     */
    private final Map<String, JsApi> mJsApis = new HashMap<>();
    private String mAppWebCache;
    private BaseWebViewClient mWebViewClient;
    private BaseWebChromeClient mWebChromeClient;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * True once initTmfJSBridge has reported success for the current page.
     */
    private boolean mBridgeInitialized = false;

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Directory under the app's internal files dir; clearCache deletes it along with the
        // cache-dir copy.
        mAppWebCache = this.getContext().getFilesDir().getAbsolutePath() + "/webcache";
        WebSettings webSettings = getSettings();
        webSettings.setDomStorageEnabled(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setAllowFileAccess(false);
        webSettings.setAppCacheEnabled(false);
        // LOAD_NO_CACHE makes every request go to the network instead of the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCachePath(mAppWebCache);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // This is a static WebView setting, so it applies to every WebView in the process and is
        // on only for debuggable builds.
        this.setWebContentsDebuggingEnabled(AppUtils.isAppDebug());

        //将java方法设置成js调用接口
        super.addJavascriptInterface(new JsInterface(this, this), BRIDGE_NAME);

        // One try covers all four calls, so if one throws, the later ones are skipped and the view
        // is still constructed, with only a printed stack trace.
        try {
            TMFWebManager.getInstance().loadJsBridge(this.getContext(), "TMFJSBridge.js");
            TMFWebManager.getInstance().addWebView(this);
            DefaultJsApiInit.init();
            TMFWebManager.getInstance().loadJsApi(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The onResume, onPause and onDestroy(owner) callbacks below only fire after this
        // registration.
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    //设置base WebChromeClient，以方便js alert，prompt操作
    public void setBaseWebChromeClient(BaseWebChromeClient webChromeClient) {
        // A null argument is ignored and the previously set client stays in place.
        if (webChromeClient != null) {
            mWebChromeClient = webChromeClient;
            super.setWebChromeClient(mWebChromeClient);
        }
    }

    public BaseWebChromeClient getBaseWebChromeClient() {
        return mWebChromeClient;
    }

    //设置base WebViewClient，以注册WebViewLifeCircleListener，实现bridge与客制逻辑分离
    public void setBaseWebViewClient(BaseWebViewClient webViewClient) {
        if (webViewClient != null) {
            mWebViewClient = webViewClient;
            // Registers this view as the client's lifecycle listener before installing the client
            // on the view.
            mWebViewClient.registerWebViewLifeCircle(this);
            super.setWebViewClient(mWebViewClient);
        }
    }

    public BaseWebViewClient getBaseWebViewClient() {
        return mWebViewClient;
    }

    //添加客制API
    public void addJsApi(JsApi jsApi) {
        if (jsApi != null) {
            mJsApis.put(jsApi.method(), jsApi);
        }
    }

    /**
     * Needs a public no-argument constructor, because getConstructor finds only public ones. On
     * any failure the error is logged and nothing is registered.
     */
    public void addJsApi(Class<? extends JsApi> jsApi) {
        if (jsApi != null) {
            try {
                JsApi jsApiIns = (JsApi)jsApi.getConstructor().newInstance();
                mJsApis.put(jsApiIns.method(), jsApiIns);
            } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
                Log.e(JsBridgeConfig.TAG, "【JsBridge】instance jsapi exception happen: " + e.getMessage());
            } catch (NoSuchMethodException e) {
                Log.e(JsBridgeConfig.TAG, "【JsBridge】instance jsapi exception happen: Not found " + e.getMessage());
            }
        }
    }

    public JsApi findJsApi(String method) {
        return mJsApis.get(method);
    }

    /*
        原生调用js事件
    */
    public void nativeCallJs(String eventName) {
        if (TextUtils.isEmpty(eventName)) {
            Log.e(JsBridgeConfig.TAG, "【NativeCallJs】native call js error: functionName is null");
            return;
        }
        
        // The result callback is empty, so the script's return value is discarded.
        // evaluateJavascript must run on the main thread, and callers on other threads can go
        // through runOnMainThread.
        evaluateJavascript(JavascriptFormat.eventFormat(eventName, ""), value -> {
        });

        Log.i(JsBridgeConfig.TAG, "【NativeCallJs】native call js: " + eventName);
    }

    public void nativeCallJs(String eventName, JsonObject param) {
        if (TextUtils.isEmpty(eventName)) {
            Log.e(JsBridgeConfig.TAG, "【NativeCallJs】native call js error: functionName is null");
            return;
        }

        // A null param becomes an empty object, which Gson writes as "{}", so the event still
        // receives an object.
        if (param == null) {
            param = new JsonObject();
        }

        String paramStr = param.toString();
        if (TextUtils.isEmpty(paramStr)) {
            evaluateJavascript(JavascriptFormat.eventFormat(eventName, ""), value -> {
            });
        } else {
            evaluateJavascript(JavascriptFormat.eventFormat(eventName, paramStr), value -> {
            });
        }

        Log.i(JsBridgeConfig.TAG, "【NativeCallJs】native call js: " + eventName);
    }

    public void finishById(int webViewId) {
        try {
            // Example: with mId 3, finishById(5) returns without doing anything; with mId -1, any
            // id leads to teardown.
            if (mId != -1 && mId != webViewId) {
                return;
            }

            // Handlers are dropped before teardown, so later page calls find no JsApi.
            mJsApis.clear();
            onDestroy();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onJsEvent(JsEventParam eventParam) {
        if (eventParam == null) {
            Log.w(JsBridgeConfig.TAG, "【JsCallNative】 js event param is null");
            return;
        }

        eventParam.broadcastEvent(this);
    }

    @Override
    public void onJsCallNative(JsCallParam callParam) {
        if (callParam == null) {
            Log.w(JsBridgeConfig.TAG, "【JsCallNative】 js call native param is null");
            return;
        }

        JsApi jsApi = findJsApi(callParam.funcName);
        // Only a missing API or a false return from accept produces this error reply; ret 1 marks
        // failure.
        if (jsApi == null || !jsApi.accept(this, callParam)) {
            try {
                callParam.mCallback.ret = 1;
                callParam.mCallback.errMsg = "system:function_not_exist";
                callParam.mCallback.callback(this, null);
            } catch (Throwable throwable) {
                Log.e(JsBridgeConfig.TAG, "【CallbackH5】 callback exception happen: " + throwable.getMessage());
            }
        }
    }

    @Override
    public void onPageStarted(String url, Bitmap icon) {
        Log.d(JsBridgeConfig.TAG, "onPageStarted: " + url);
        // Runs again on every page start because each new document needs its own bridge setup, and
        // the flag is overwritten with the new result.
        mBridgeInitialized = TMFWebManager.getInstance().initTmfJSBridge(this);
        if (mBridgeInitialized) {
            this.onPageAppear();
        }
    }

    @Override
    public void onPageFinished(String url) {
        Log.d(JsBridgeConfig.TAG, "onPageFinished: " + url);
    }

    @Override
    public void onLoadResource(String url) {
        // Retries on each resource load until setup succeeds; after that it is skipped, so
        // containerAppear is sent once per successful setup.
        if (!mBridgeInitialized) {
            mBridgeInitialized = TMFWebManager.getInstance().initTmfJSBridge(this);
            if (mBridgeInitialized) {
                this.onPageAppear();
            }
        }
    }

    public void onPageAppear() {
        try {
            // Guards against being called before bridge setup, when the page would have no bridge
            // to receive the event.
            if (mBridgeInitialized) {
                nativeCallJs("containerAppear");
            }
        } catch (Throwable throwable) {
            Log.i(JsBridgeConfig.TAG, "【NativeCallJs】native call js: containerAppear");
        }
    }

    public void onDestroy() {
        try {
            // Detaches from the parent before destroy(), since a WebView should not be destroyed
            // while still attached.
            ViewGroup viewGroup = (ViewGroup)this.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(this);
            }
            this.stopLoading();
            this.setBaseWebViewClient(null);
            this.setBaseWebChromeClient(null);
            // Loading about:blank and then clearing history leaves a blank page behind; canGoBack
            // treats an about:blank entry as a boundary.
            this.loadUrl("about:blank");
            this.clearHistory();
            TMFWebManager.getInstance().removeWebView(this);
            // Called last; the view must not be used after destroy().
            this.destroy();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    @Override
    public final WebChromeClient getWebChromeClient() {
        return super.getWebChromeClient();
    }

    @Deprecated
    @Override
    public final void setWebChromeClient(WebChromeClient client) {
        super.setWebChromeClient(client);
    }

    @Deprecated
    @Override
    public final WebViewClient getWebViewClient() {
        return super.getWebViewClient();
    }

    @Deprecated
    @Override
    public final void setWebViewClient(WebViewClient client) {
        super.setWebViewClient(client);
    }

    @Override
    public boolean canGoBack() {
        // Example: at index 2 with entry 1 being about:blank, this returns false even though
        // WebView history holds two earlier entries.
        WebBackForwardList mWebBackForwardList = copyBackForwardList();
        int index = mWebBackForwardList.getCurrentIndex();
        if (index - 1 >= 0) {
            String url = mWebBackForwardList.getItemAtIndex(index - 1).getUrl();
            if (TextUtils.equals(url, "about:blank")) {
                return false;
            }
        }
        return super.canGoBack();
    }

    @Override
    public void clearCache(boolean includeDiskFiles) {
        super.clearCache(includeDiskFiles);
        // CookieManager is process-wide, so this removes cookies for every site and every WebView,
        // not just this one.
        CookieManager.getInstance().removeAllCookie();
        Context context = getContext();
        try {
            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
        File appCacheDir = new File(mAppWebCache);
        // Deletes both the cache-dir folder and the files-dir folder that mAppWebCache points to,
        // but only if they exist.
        File webviewCacheDir = new File(context.getCacheDir().getAbsolutePath() + "/webviewCache");
        if (webviewCacheDir.exists()) {
            Utils.delete(webviewCacheDir);
        }
        if (appCacheDir.exists()) {
            Utils.delete(appCacheDir);
        }
    }

    public void runOnMainThread(Runnable runnable){
        // Runs inline when already on the main looper; otherwise it is posted and runs later,
        // after this method has returned.
        if (Looper.getMainLooper() ==  Looper.myLooper()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        // Forwards the owner's resume to WebView.onResume, and onPause likewise, so page activity
        // follows the owner's lifecycle.
        super.onResume();
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        super.onPause();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // The owner's destroy runs the same full teardown as finishById, but without the id check
        // or clearing mJsApis.
        onDestroy();
    }
}
