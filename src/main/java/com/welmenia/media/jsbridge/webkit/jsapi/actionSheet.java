/*
 * Shows a native list dialog of the page's buttons plus a separate cancel button, and reports
 * which one was tapped as clickedButtonIndex. Parameters are parsed from the call's JSON. Missing
 * buttons or an empty cancel label fail with ret 2 before any dialog is built. Indices are shifted
 * so the cancel button is 0 and list entries start at 1.
 */
package com.welmenia.media.jsbridge.webkit.jsapi;

import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.welmenia.media.jsbridge.webkit.DWebView;
import com.welmenia.media.jsbridge.webkit.JsApi;
import com.welmenia.media.jsbridge.webkit.JsCallParam;
import com.welmenia.media.jsbridge.webkit.utils.Utils;

public class actionSheet extends JsApi {

    protected static class InnerParam {
        public String title;
        public String[] buttons;
        public String cancelButton;
    }

    protected static class InnerResult {
        public int clickedButtonIndex;
    }

    private final static String API_NAME = "actionSheet";

    @Override
    public String method() {
        return API_NAME;
    }

    /**
     * Holds the parameters of the latest call; each call to handle overwrites it.
     */
    private InnerParam param = null;
    @Override
    public void handle(DWebView view, JsCallParam jsCallParam) {
        param = JsCallParam.fromJson(jsCallParam.paramStr, InnerParam.class);

        InnerResult result = new InnerResult();
        // On failure the empty result is still sent, so the page receives a callback with
        // clickedButtonIndex 0 alongside ret 2.
        if (param == null || param.buttons == null || param.buttons.length <= 0 || TextUtils.isEmpty(param.cancelButton)) {
            jsCallParam.mCallback.errMsg = "tmdbridge:prase params error";
            jsCallParam.mCallback.ret = 2;
            jsCallParam.mCallback.callback(view, Utils.getGson().toJson(result));
            return;
        }

        try {
            String[] buttons = param.buttons;
            new AlertDialog.Builder(view.getContext())
                    .setTitle(param.title)
                    .setItems(buttons, (dialog, which) -> {
                        // setItems reports a 0-based position, and adding 1 keeps 0 free for
                        // cancel, so the third entry (which 2) is sent as 3.
                        result.clickedButtonIndex = which + 1;
                        jsCallParam.mCallback.callback(view, Utils.getGson().toJson(result));
                        dialog.dismiss();
                    })
                    .setCancelable(false)
                    .setNegativeButton(param.cancelButton, (dialog, which) -> {
                        result.clickedButtonIndex = 0;
                        jsCallParam.mCallback.callback(view, Utils.getGson().toJson(result));
                        dialog.dismiss();
                    })
                    .show();
        } catch (Throwable e) {
            // Any failure while building or showing the dialog is reported with the same code and
            // message as a parameter error.
            jsCallParam.mCallback.errMsg = "tmdbridge:prase params error";
            jsCallParam.mCallback.ret = 2;
            jsCallParam.mCallback.callback(view, Utils.getGson().toJson(result));
        }
    }
}
