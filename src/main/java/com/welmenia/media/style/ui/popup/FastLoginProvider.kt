/*
 * Runs a one-key phone login through the JVerification SDK and places two custom panels, inflated
 * here, on the SDK's auth page. The caller creates the provider, calls createCustomView to set up
 * panel clicks and show a wait dialog, then calls withProtocol. withProtocol loads the user and
 * privacy protocol documents before it builds the page config and starts loginAuth. On an SDK
 * success code the returned content is sent to DefaultApi.oneKeyLogin and the result goes to
 * LoginHelper. The constructor callbacks tell the caller about success, failure, cancel or error.
 */
package com.welmenia.media.style.ui.popup

import android.content.Context
import android.widget.RelativeLayout
import android.widget.Toast

import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.LoginSettings
import cn.jiguang.verifysdk.api.PrivacyBean

import com.blankj.utilcode.util.ScreenUtils
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.applicationContext
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.provider.login.startLogin
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.LoginOneKeyBottomLayoutBinding
import com.welmenia.media.style.databinding.LoginOneKeyTopLayoutBinding
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.share.thirdLoginWithFast
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.utils.LoginHelper
import com.welmenia.media.style.utils.Protocol
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.PathUtils

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class FastLoginProvider(
    val context: Context?,
    private val onSuccess: () -> Unit = {},
    private val onFailure: () -> Unit = {},
    private val onCancel: () -> Unit = {},
    private val onError: () -> Unit = {}
) {

    // Passed to setPrivacyTopOffsetY, so the privacy line sits at this offset on the auth page.
    private val privacyTopDP = 320

    private val topView = layoutInflater(R.layout.login_one_key_top_layout)

    private val bottomView = layoutInflater(R.layout.login_one_key_bottom_layout)


    // Property initializers run in declaration order, so topView and bottomView are already
    // inflated when these bindings are made.
    private val bindingTop = LoginOneKeyTopLayoutBinding.bind(topView)

    private val bindingBottom = LoginOneKeyBottomLayoutBinding.bind(bottomView)

    init {
        topView.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        bottomView.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )

        // Pin the bottom panel 60dp above the bottom edge of the screen once it has been measured
        bottomView.post {
            val layoutParams =
                bottomView.layoutParams as RelativeLayout.LayoutParams
            // For example, a 2000px screen, a 300px panel and 60dp at density 3 (180px) give a top
            // margin of 2000 - 300 - 180 = 1520px.
            layoutParams.topMargin = ScreenUtils.getScreenHeight() - bottomView.height - 60f.dp2px().toInt()
            bottomView.layoutParams = layoutParams
        }
    }

    fun createCustomView(): FastLoginProvider {
        // The wait dialog is shown only when a context was supplied.
        context?.let { DialogManager.wait(it) }

        with(bindingTop) {
            SkinTheme.loadLoginLogo(appIconView)
            ivBack.onClick {
                // LoginHelper and the caller's onCancel are notified only in the dismiss callback,
                // after the SDK has closed its auth activity.
                JVerificationInterface.dismissLoginAuthActivity(true) { _, _ ->
                    LoginHelper.onCancel()
                    onCancel()
                }
            }
            // Empty listeners make these views clickable, so they take taps that would otherwise
            // pass to the auth page behind them.
            root.onClick { }
            rlImg.onClick { }
        }

        with(bindingBottom) {

            thirdLogin.thirdLoginWithFast {
                // Only the "Account" entry is acted on here, and it opens the regular login
                // screen.
                if (it.type == "Account") {
                    startLogin()
                }
            }

        }

        return this
    }

    fun withProtocol() {
        // The privacy lookup starts only once the user lookup has answered. If either result is
        // null, onError fires and no auth page is shown.
        Protocol.getProtocolUser { user ->
            Protocol.getProtocolPrivacy { privacy ->
                if (user == null || privacy == null) onError.invoke()
                else {
                    // The SDK config and auth page are built on the UI thread.
                    runOnUIThread {
                        oneKeyLogin(
                            PathUtils.absolutePath(privacy.url),
                            PathUtils.absolutePath(user.url)
                        )
                    }
                }
            }
        }
    }

    private fun oneKeyLogin(protocolPrivacyUrl: String, protocolUserUrl: String) {
        // The privacy checkbox starts unchecked, and the hint toast appears when the user tries to
        // log in without ticking it.
        val config = JVerifyUIConfig.Builder()
            .setNumberSize(30)
            .setPrivacyState(false)
            .setNavHidden(true)
            .setPrivacyTextSize(14)
            .setPrivacyCheckboxInCenter(false)
            .setStatusBarTransparent(true)
            .setLogBtnHeight(44)
            .setLogBtnWidth(320)
            .setAppPrivacyColor(
                R.color.app_main_text_color_40.toColorInt(),
                SkinTheme.colorPrimary()
            )
            .setPrivacyNameAndUrlBeanList(
                mutableListOf(
                    PrivacyBean(R.string.txt_private.toText(), protocolPrivacyUrl, ","),
                    PrivacyBean(R.string.txt_user.toText(), protocolUserUrl, "和")
                )
            )
            .setUncheckedImgPath("icon_login_unsel_16")
            .setCheckedImgPath("icon_login_sel_16")
            .setPrivacyText("登录即代表您已同意", "")
            .setPrivacyOffsetX(28)
            .setPrivacyTopOffsetY(privacyTopDP)
            .setPrivacyCheckboxHidden(false)
            .setPrivacyState(false)
            .setPrivacyCheckboxSize(14)
            .enableHintToast(true, Toast.makeText(applicationContext(), "您要先同意才能继续使用快捷登录", Toast.LENGTH_SHORT))
            .addCustomView(topView, false) { _, _ -> }
            .addCustomView(bottomView, false) { _, _ -> }
            .build()

        JVerificationInterface.setCustomUIWithConfig(config)
        val settings = LoginSettings()
        settings.isAutoFinish = true
        // The SDK timeout is given in milliseconds, here 15 seconds.
        settings.timeout = 15000
        settings.authPageEventListener = object : AuthPageEventListener() {
            // Auth page events are received but ignored.
            override fun onEvent(code: Int, msg: String?) {
            }
        }
        JVerificationInterface.loginAuth(applicationContext(), settings) { code, content, _, _ ->
            when (code) {
                // Code 6000 means the SDK produced a login token in content. The !! throws if
                // content is null, and the token is sent to the backend on GlobalScope.
                6000 -> {//登陆成功
                    GlobalScope.launch {
                        DefaultApi.oneKeyLogin(content!!).generateDataFlow()
                            .catch {
                                // Any error in the backend flow is shown as a toast, and then
                                // onFailure is called.
                                toast(it.message)
                                onFailure.invoke()
                            }.collect {
                                LoginHelper.onSuccess(it) {
                                    onSuccess()
                                }
                            }
                    }
                }
                // Codes 6001 and 6002 go to LoginHelper's failure handling and the caller's
                // onFailure. Any other code shows the generic failure string and calls onError.
                6001, 6002 -> {
                    LoginHelper.onFailure()
                    onFailure()
                }
                else -> {
                    R.string.str_login_falied.toast()
                    onError()
                }
            }
        }
    }
}
