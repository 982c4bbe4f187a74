/*
 * Finishes a login on the app side: onSuccess saves the user, sends itself a UiMessageUtils
 * message that handleMessage turns into statistics calls, posts the user on the
 * "event_key_login_all" LiveEventBus key and closes the JVerification login page. onCancel only
 * posts a cancel event. The object registers as its own message listener when it is first used.
 */
package com.welmenia.media.style.utils

import cn.jiguang.verifysdk.api.JVerificationInterface
import com.blankj.utilcode.util.UiMessageUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.model.UserInfo
import com.welmenia.media.style.base.setTimes
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.welmenia.media.style.statistics.sobey.SobeyStatisticsManager
import com.welmenia.media.style.statistics.tfrm.TfrmStatisticsManager
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.UserSaved

object LoginHelper : UiMessageUtils.UiMessageCallback {

    /**
     * These are the message ids that onSuccess sends and handleMessage reads back; a register maps
     * to a different tracker than a login.
     */
    private const val MSG_LOGIN_TRACKER = 1
    private const val MSG_REGISTER_TRACKER = 2

    /**
     * This runs once, on first access of the object, so the listener is in place before onSuccess
     * sends its first message.
     */
    init {
        UiMessageUtils.getInstance().addListener(this)
    }

    fun onSuccess(
        userInfo: UserInfo?,
        isRegister: Boolean = false,
        block: () -> Unit = {},
    ) {
        // A null userInfo skips saving, tracking and the event, but the login page is still
        // dismissed below.
        userInfo?.let {
            setTimes(0)
            // Tracking, the avatar rewrite, the event and block all run only when saveUserInfo
            // returns true.
            if (UserSaved.saveUserInfo(userInfo)) {
                UiMessageUtils.getInstance().send(if (isRegister) MSG_REGISTER_TRACKER else MSG_LOGIN_TRACKER)
                // The avatar is changed after the save call, so the posted event carries the
                // absolute path.
                it.avatar = PathUtils.absolutePath(it.avatar)
                LiveEventBus.get("event_key_login_all", UserInfo::class.java)
                    .postDelay(it, 50)
                block()
            }
        }
        // This runs on every call, even when userInfo is null or the save failed.
        JVerificationInterface.dismissLoginAuthActivity()
    }

    fun onCancel() {
        // Subscribers get an empty string 50 ms later; the payload carries no data.
        LiveEventBus.get("event_key_login_cancel", String::class.java)
            .postDelay("", 50)
    }

    fun onFailure() {
    }

    /**
     * A register fires only the Kjsc register event, while a login fires both the Sobey and Tfrm
     * login events.
     */
    override fun handleMessage(localMessage: UiMessageUtils.UiMessage) {
        when (localMessage.id) {
            MSG_LOGIN_TRACKER -> {
                SobeyStatisticsManager.getInstance().trackLogin()
                TfrmStatisticsManager.getInstance().trackLogin()
            }
            MSG_REGISTER_TRACKER -> {
                KjscStatisticsManager.getInstance().trackUserRegister()
            }
        }
    }
}
