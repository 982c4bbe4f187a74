/*
 * Closes the web containers whose ids the page lists. Each id is looked up in the manager's shared
 * SparseArray of DWebViews, removed from the manager, then finished by id. The page always gets an
 * empty callback, even when the parameter is missing or no id matches.
 */
package com.welmenia.media.jsbridge.webkit.jsapi;

import android.util.SparseArray;

import com.welmenia.media.jsbridge.webkit.DWebView;
import com.welmenia.media.jsbridge.webkit.JsApi;
import com.welmenia.media.jsbridge.webkit.JsCallParam;
import com.welmenia.media.jsbridge.webkit.TMFWebManager;

public class closeContainers extends JsApi {

    public static class InnerParam{
        public int[] containerIds;
    }


    private final static String API_NAME = "closeContainers";

    @Override
    public String method() {
        return API_NAME;
    }

    @Override
    public void handle(DWebView view, JsCallParam jsCallParam) {
        InnerParam param = JsCallParam.fromJson(jsCallParam.paramStr, InnerParam.class);
        SparseArray<DWebView> webViews = TMFWebManager.getInstance().getWebViews();
        // Unknown ids give null from the SparseArray and are skipped. A failure on one id is
        // printed and the loop moves on to the next, so one bad container does not stop the rest
        // from closing.
        if (param != null && param.containerIds != null && param.containerIds.length > 0)
            for (int i = 0; i < param.containerIds.length; i++)
                try {
                    DWebView dWebView = webViews.get(param.containerIds[i]);
                    if (dWebView != null) {
                        TMFWebManager.getInstance().removeWebView(dWebView);
                        dWebView.finishById(param.containerIds[i]);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

        jsCallParam.mCallback.callback(view, null);
    }
}
