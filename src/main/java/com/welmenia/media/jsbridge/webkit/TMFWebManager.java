/*
 * Process-wide registry shared by every DWebView: it caches the bridge script read from assets,
 * holds the JsApi classes to instantiate for each new view, hands out increasing container ids and
 * keeps views by id. It also injects the bridge into a page and sends callback strings to it. A
 * background HandlerThread, started once with the singleton, runs posted tasks.
 */
package com.welmenia.media.jsbridge.webkit;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.welmenia.media.jsbridge.webkit.utils.Utils;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TMFWebManager {

    @SuppressWarnings("StaticFieldLeak")
    private static volatile TMFWebManager sInstance;

    private final Handler mHandler;
    private final Map<String, Class> mJsApis = new HashMap<>();
    private final SparseArray<DWebView> mWebViews = new SparseArray<>();
    private String mJsBridge = null;
    /**
     * Next container id; it starts at 1, so assigned ids never equal DWebView's default of -1.
     */
    private int mContainerId = 1;

    private TMFWebManager() {
        HandlerThread thread = new HandlerThread("TMFJSBridge");
        thread.start();
        mHandler = new Handler(thread.getLooper());
    }

    public static TMFWebManager getInstance() {
        if (sInstance == null) {
            synchronized (TMFWebManager.class) {
                if (sInstance == null) {
                    sInstance = new TMFWebManager();
                }
            }
        }
        return sInstance;
    }

    public void postTask(Runnable runnable) {
        mHandler.post(runnable);
    }

    public void postTaskDelay(Runnable runnable, long delay) {
        mHandler.postDelayed(runnable, delay);
    }
    
    public void addJsApi(Class<? extends JsApi> jsApi) {
        if (jsApi != null) {
            try {
                // Keyed by simple class name, so of two classes sharing a simple name only the
                // last one added is kept.
                mJsApis.put(jsApi.getSimpleName(), jsApi);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
    
    public void addWebView(DWebView webView) {
        if (webView != null) {
            // Ids only grow and are never reused; e.g. the third view registered gets 3 and the
            // counter moves to 4.
            webView.mId = mContainerId;
            this.mWebViews.append(mContainerId, webView);
            mContainerId++;
        }
    }

    public void removeWebView(DWebView webView) {
        try {
            // A view that was never added still has mId -1, which has no entry, so nothing is
            // removed.
            this.mWebViews.remove(webView.mId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public SparseArray<DWebView> getWebViews() {
        return this.mWebViews;
    }
    
    public void callback(DWebView webView, String paramStr) {
        try {
            // paramStr is placed inside single quotes, as a JavaScript string literal.
            webView.loadUrl(String.format("javascript:handleMessageFromTcs('onCallback', '%s')", paramStr));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载jsbridge js文件内容
     */
    public void loadJsBridge(Context context, String assetJsFileName) {
        try {
            // The script is read once and shared by all views; if the read leaves it empty, the
            // next call reads the asset again.
            if (TextUtils.isEmpty(mJsBridge)) {
                byte[] buffer = Utils.readAssets2BytesByStream(context, assetJsFileName);
                mJsBridge = new String(buffer, StandardCharsets.UTF_8);
                if (!TextUtils.isEmpty(mJsBridge)) {
                    Log.i(JsBridgeConfig.TAG, "【JsBridge】 load jsbridge success from asset");
                }
            }
        } catch (Throwable e) {
            Log.e(JsBridgeConfig.TAG, "【JsBridge】 load jsbridge exception: " + e.getMessage());
        }
    }

    /**
     * 加载客制JsApi实例
     */
    public void loadJsApi(DWebView webView) {
        try {
            // Each view gets its own instances from the public no-argument constructor; a class
            // that fails is logged and skipped.
            for (String apiName : mJsApis.keySet()) {
                try {
                    Class<?> apiClass = mJsApis.get(apiName);
                    if (apiClass != null) {
                        webView.addJsApi((JsApi)apiClass.getConstructor().newInstance());
                    }
                } catch (Throwable e) {
                    Log.e(JsBridgeConfig.TAG, "【JsBridge】instance jsapi exception happen: " + e.getMessage());
                }
            }
        } catch (Throwable e) {
            Log.e(JsBridgeConfig.TAG, "【JsBridge】instance jsapi exception happen: " + e.getMessage());
        }
    }

    public boolean initTmfJSBridge(DWebView webView) {
        try {
            // Returns false without touching the page when no script is loaded; DWebView then
            // retries on later resource loads.
            if (TextUtils.isEmpty(mJsBridge)) {
                Log.e(JsBridgeConfig.TAG, "【JsBridge】init fail: JsBridge is null");
                return false;
            }

            // The whole script runs as a javascript: URL, then sys:init is sent with logType none;
            // the JSON object is inserted unquoted, as an object literal.
            webView.loadUrl("javascript:" + mJsBridge);

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("logType", "none");
            } catch (JSONException e) {
                Log.e(JsBridgeConfig.TAG, "【JsBridge】init jsbridge exception : " + e.getMessage());
            }

            webView.loadUrl(String.format("javascript:handleMessageFromTcs('sys:init', %s)", jsonObject));

            Log.e(JsBridgeConfig.TAG, "【JsBridge】init jsbridge success");
        } catch (Throwable e) {
            Log.e(JsBridgeConfig.TAG, "【JsBridge】init jsbridge exception : " + e.getMessage());
            return false;
        }
        return true;
    }
}
