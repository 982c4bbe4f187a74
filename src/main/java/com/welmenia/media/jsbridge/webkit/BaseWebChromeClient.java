/*
 * Replaces the WebView's default JavaScript alert, confirm and prompt handling with AndroidX
 * dialogs shown on the hosting Activity. The Activity is held weakly so this client does not keep
 * it alive. Each handler returns true, so the WebView waits for the dialog to settle the JsResult
 * instead of showing its own. The dialogs are not cancelable, so a result is settled through one
 * of the buttons.
 */
package com.welmenia.media.jsbridge.webkit;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;

public class BaseWebChromeClient extends WebChromeClient {

    /**
     * get() returns null once the Activity has been collected, which onJsAlert checks before
     * building a dialog.
     */
    private final WeakReference<Activity> mActivity;

    public BaseWebChromeClient(Activity activity) {
        super();
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {
        Activity activity = mActivity.get();
        // A missing or finishing Activity cannot host a dialog, so the alert is cancelled at once
        // rather than left pending.
        if (activity != null && !activity.isFinishing()) {
            new AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        dialog.dismiss();
                        result.confirm();
                    }).show();
        } else {
            result.cancel();
        }
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        Activity activity = mActivity.get();
        if (!activity.isFinishing()) {
            DialogInterface.OnClickListener listener = (dialog, which) -> {
                // -1 is DialogInterface.BUTTON_POSITIVE, so OK confirms and the negative button
                // cancels.
                if (which == -1) {
                    result.confirm();
                } else {
                    result.cancel();
                }
            };
            new AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, listener)
                    .setNegativeButton(android.R.string.cancel, listener).show();
        }
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, final String message, String defaultValue, final JsPromptResult result) {
        Activity activity = mActivity.get();
        if (!activity.isFinishing()) {
            // The field is prefilled with the page's default value, with the cursor placed at its
            // end.
            EditText browserEditText = new EditText(activity);
            browserEditText.setText(defaultValue);
            if (defaultValue != null) {
                browserEditText.setSelection(defaultValue.length());
            }
            float density = activity.getResources().getDisplayMetrics().density;
            DialogInterface.OnClickListener listener = (dialog, which) -> {
                if (which == -1) {
                    // The text in the field at the time of the click, not the default value, is
                    // returned to the page.
                    result.confirm(browserEditText.getText().toString());
                } else {
                    result.cancel();
                }
            };
            new AlertDialog.Builder(activity)
                    .setTitle(message)
                    .setView(browserEditText)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, listener)
                    .setNegativeButton(android.R.string.cancel, listener).show();

            // Layout params and padding are applied after show(): 16dp side margins and 15dp
            // padding, with 5dp less on the left, converted to pixels by density; e.g. density 2.0
            // gives 32px margins and 30px padding, 20px on the left.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            int margin = (int) (16.0f * density);
            params.setMargins(margin, 0, margin, 0);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            browserEditText.setLayoutParams(params);
            int padding = (int) (15.0f * density);
            browserEditText.setPadding(padding - (int) (5.0f * density), padding, padding, padding);
        }
        return true;
    }
}
