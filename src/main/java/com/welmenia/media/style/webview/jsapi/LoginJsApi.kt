/*
 * Answers the onLogin bridge call with the current token and tenant as JSON. handle stores the
 * callback and web view and runs withLogin, whose block reports the result. It also subscribes to
 * the login-success event bus for the activity's lifecycle, so a later login reports again.
 * onCallbackResult reads UserSaved and GlobalConfig when it runs, not when the call was made.
 */
package com.welmenia.media.style.webview.jsapi

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.google.gson.GsonBuilder
import com.welmenia.media.extensions.loginSucEventBus
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.jsbridge.webkit.CallbackH5
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.jsbridge.webkit.JsApi
import com.welmenia.media.jsbridge.webkit.JsCallParam
import com.welmenia.media.model.UserInfo
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.utils.UserSaved
import com.jeremyliao.liveeventbus.core.Observable

class LoginJsApi(val activity: FragmentActivity) : JsApi() {

    private val liveEventBus: Observable<UserInfo> by loginSucEventBus()

    private var mCallback: CallbackH5? = null
    private var mWebView: DWebView? = null

    override fun method(): String {
        return "onLogin"
    }

    override fun handle(baseTMFWeb: DWebView?, jsCallParam: JsCallParam?) {
        mWebView = baseTMFWeb
        mCallback = jsCallParam?.mCallback
        withLogin(activity) { onCallbackResult() }

        // Each handle call adds another observer tied to the activity's lifecycle, and every
        // report goes to whichever callback was stored most recently.
        liveEventBus.observe(activity as LifecycleOwner) { onCallbackResult() }
    }

    data class CallbackModel(
        val scToken: String?,
        val scTenant: String?
    )

    private fun onCallbackResult() {
        /**
         * Both values must be non-empty. For example, a saved token with an empty tenant takes the
         * failure branch.
         */
        if (UserSaved.baseToken.isNotEmpty() && GlobalConfig.curTenant.isNotEmpty()) {
            mCallback?.callback(
                mWebView,
                GsonBuilder().serializeNulls().create().toJson(
                    CallbackModel(
                        UserSaved.baseToken,
                        GlobalConfig.curTenant
                    ),
                    CallbackModel::class.java
                )
            )
        } else {
            // ret and errMsg are set on the callback before it fires with null, so the page tells
            // failure apart by code 2, not by the missing data.
            mCallback?.ret = 2
            mCallback?.errMsg = "登录失败"
            mCallback?.callback(mWebView, null)
        }
    }
}
