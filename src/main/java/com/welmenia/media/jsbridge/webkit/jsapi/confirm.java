/*
 * Shows a non-cancelable two-button dialog and sends clickedButtonIndex 1 when the ok button is
 * tapped, or 0 for cancel. Parsing and validation come first. A null parameter object, or an empty
 * label for either button, sets ret 2 with an error message and returns without showing anything.
 * title and message are optional.
 */
package com.welmenia.media.jsbridge.webkit.jsapi;

import android.app.AlertDialog;
import android.text.TextUtils;

import com.welmenia.media.jsbridge.webkit.DWebView;
import com.welmenia.media.jsbridge.webkit.JsApi;
import com.welmenia.media.jsbridge.webkit.JsCallParam;
import com.welmenia.media.jsbridge.webkit.utils.Utils;

public class confirm extends JsApi {

    protected static class InnerParam {
        public String title;
        public String message;
        public String cancelButton;
        public String okButton;
    }

    protected static class InnerResult {
        public int clickedButtonIndex;
    }

    private final static String API_NAME = "confirm";

    @Override
    public String method() {
        return API_NAME;
    }

    @Override
    public void handle(DWebView view, JsCallParam jsCallParam) {
        InnerParam param = JsCallParam.fromJson(jsCallParam.paramStr, InnerParam.class);
        if (param == null) {
            jsCallParam.mCallback.errMsg = "tmdbridge:prase params error";
            jsCallParam.mCallback.ret = 2;
            return;
        }

        // Both labels are required because setCancelable(false) leaves the two buttons as the only
        // way to close the dialog and answer the call.
        if (TextUtils.isEmpty(param.okButton) || TextUtils.isEmpty(param.cancelButton)) {
            jsCallParam.mCallback.errMsg = "tmdbridge:prase params error";
            jsCallParam.mCallback.ret = 2;
            return;
        }

        // One result object is shared by both handlers. Each handler sets the index just before
        // serializing, so only the tapped button's value is sent.
        InnerResult result = new InnerResult();

        new AlertDialog.Builder(view.getContext())
                .setTitle(param.title)
                .setMessage(param.message)
                .setPositiveButton(param.okButton, (dialogInterface, i) -> {
                    result.clickedButtonIndex = 1;
                    jsCallParam.mCallback.callback(view, Utils.getGson().toJson(result));
                })
                .setNegativeButton(param.cancelButton, (dialogInterface, i) -> {
                    result.clickedButtonIndex = 0;
                    jsCallParam.mCallback.callback(view, Utils.getGson().toJson(result));
                })
                .setCancelable(false)
                .show();
    }
}
