/*
 * Shows a loading dialog built from R.layout.loading and keeps it in the public loadingDialog
 * field so the hideLoading handler can dismiss it later. The callback fires right after the dialog
 * is shown, without waiting for anything.
 */
package com.welmenia.media.jsbridge.webkit.jsapi;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;

import com.welmenia.media.jsbridge.webkit.DWebView;
import com.welmenia.media.jsbridge.webkit.JsApi;
import com.welmenia.media.jsbridge.webkit.JsCallParam;
import com.welmenia.media.jsbridge.webkit.R;

public class showLoading extends JsApi {

    private final static String API_NAME = "showLoading";

    @Override
    public String method() {
        return API_NAME;
    }

    public AlertDialog loadingDialog;

    @Override
    public void handle(DWebView view, JsCallParam jsCallParam) {
        loadingDialog = new AlertDialog.Builder(view.getContext()).create();
        // A ColorDrawable with no color set is transparent, so only the layout's own content is
        // drawn.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        // The content view is set after show() because AlertDialog installs its own layout on
        // first show, which would replace a view set earlier.
        loadingDialog.setContentView(R.layout.loading);
        loadingDialog.setCanceledOnTouchOutside(true);
        jsCallParam.mCallback.callback(view, null);
    }
}
