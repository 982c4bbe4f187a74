/*
 * Runs the action at once for a logged-in user. Otherwise it opens a login screen, using one-key
 * verification when it is enabled, available and initialized, and regular login in every other
 * case.
 */
package com.welmenia.media.style.ui.popup

import android.content.Context
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.welmenia.media.extensions.applicationContext
import com.welmenia.media.global.Configuration
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.provider.login.startLogin
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.utils.UserSaved

/**
 * @description 判断登录方式, 一键登录或普通登录
 */
fun withLogin(context: Context?, action: () -> Unit = {}) {
    // Only this branch runs the action; the login branches never pass it on.
    if (UserSaved.isLogin) {
        action()
        return
    }
    if (GlobalConfig.useOneKeyLogin()) {
        JVerificationInterface.clearPreLoginCache()
        // A null context falls back to the application context.
        val checkVerifyEnable = JVerificationInterface.checkVerifyEnable(context ?: applicationContext())
        val initSuccess = JVerificationInterface.isInitSuccess()
        val enable = checkVerifyEnable && initSuccess && Configuration.instance.isJGTokenInit
        if (enable) {
            // The last callback dismisses the waiting dialog and switches to regular login.
            FastLoginProvider(context, {}, {}, {}, {
                DialogManager.waitDismiss()
                startLogin()
            }).createCustomView().withProtocol()
        } else {
            startLogin()
        }
    } else {
        startLogin()
    }
}

/**
 * The distinct JVM name avoids a clash with the two-argument overload's identical signature.
 */
@JvmName("withLoginOn")
fun Context?.withLogin(action: () -> Unit = {}) = withLogin(this, action)
