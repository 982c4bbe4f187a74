/*
 * Handles the onNewUserInvitation bridge call by reading source and activityId from the page's
 * JSON and opening the invitation-code screen behind a login check. No callback is sent to the
 * page.
 */
package com.welmenia.media.style.webview.jsapi

import androidx.fragment.app.FragmentActivity
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.jsbridge.webkit.JsApi
import com.welmenia.media.jsbridge.webkit.JsCallParam
import com.welmenia.media.provider.center.startCenterInvitationCode
import com.welmenia.media.style.ui.popup.withLogin

/**
 *    desc   : 分享邀请
 */
class ShareInvitationJsApi(val activity: FragmentActivity) : JsApi() {
    override fun method(): String {
        return "onNewUserInvitation"
    }

    override fun handle(baseTMFWeb: DWebView?, jsCallParam: JsCallParam?) {
        // With a null paramStr the whole block is skipped and nothing opens.
        jsCallParam?.paramStr?.run {
            var jsInvitationParam : JsInvitationParam? = null
            try {
                // Malformed JSON is caught and leaves the parameter null. The screen still opens,
                // with null for both extras.
                jsInvitationParam = GsonBuilder().serializeNulls().create().fromJson(this, JsInvitationParam::class.java)
            } catch (jsonSyntaxException: JsonSyntaxException) {
                jsInvitationParam = null
            }
            // Navigation runs only through withLogin's block, so the parsed values are captured
            // here and used once login allows it.
            withLogin(activity) {
                startCenterInvitationCode {
                    withString("jumpInvitationSource",jsInvitationParam?.source)
                    withString("jumpInvitationActivityId",jsInvitationParam?.activityId)
                }
            }
        }
    }

    data class JsInvitationParam(
        val source: String?,
        val activityId: String?
    )
}
