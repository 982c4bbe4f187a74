/*
 * Routes an incoming deep-link URI through TheRouter, falling back to /app/main when the path is
 * missing or not a registered route. The earn-integral and invitation-code paths are wrapped in
 * withLogin. Their navigation is also repeated when the login-success bus fires, so login that
 * completes later still reaches the target. Login cancellation just closes the activity, and each
 * navigation finishes it.
 */
package com.welmenia.media.style.ui.activity

import android.net.Uri
import android.os.Bundle
import com.welmenia.media.extensions.loginCancelEventBus
import com.welmenia.media.extensions.loginSucEventBus
import com.welmenia.media.provider.center.startCenterInvitationCode
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.ui.popup.withLogin
import com.therouter.TheRouter

/**
 * 应用打开回调页面
 */
class SchemeFilterActivity : BaseActivity() {

    /**
     * Both buses are observed in onCreate with this activity as lifecycle owner.
     */
    private val loginSucEventBus by loginSucEventBus()
    private val loginCancelEventBus by loginCancelEventBus()

    /** 转存的邀请码活动ID  */
    private var mInvitationCode_ActivityId: String? = null
    /** 转存的邀请码来源  */
    private var mInvitationCode_Source: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.data
        val pathQuery = getPathQueryByUri(data)
        val path = data?.path
        if (path.isNullOrEmpty() || TheRouter.isRouterPath(path).not()) {
            startTargetPage("/app/main")
            return
        }

        // 赚积分页面，特殊处理（需要登录）
        if (path == "/mall/earnIntegral") {
            withLogin {
                startTargetPage(pathQuery)
            }
        } else if (path == "/center/invitationCode") {
            // 邀请码推广页，特殊处理（需要登录）
            val invitationCode = TheRouter.build(pathQuery).kvPair["jumpId"] as String?
            invitationCode.let {
                if (invitationCode.isNullOrEmpty()) {
                    startTargetPage(pathQuery)
                    return@let
                }

                // 区分来源和活动ID
                val arrayForCodes = invitationCode.split("_")
                if (arrayForCodes.size != 2) {
                    startTargetPage(pathQuery)
                    return@let
                }

                // These are kept in fields because the login-success observer reads them after
                // withLogin may have returned.
                mInvitationCode_Source = arrayForCodes.getOrNull(0)
                mInvitationCode_ActivityId = arrayForCodes.getOrNull(1)

                withLogin {
                    startCenterInvitationCode {
                        withString("jumpInvitationSource", mInvitationCode_Source)
                        withString("jumpInvitationActivityId", mInvitationCode_ActivityId)
                    }
                    finish()
                }
            }
        } else {
            startTargetPage(pathQuery)
        }

        // 登录成功后继续跳转目标页面
        loginSucEventBus.observe(this) {
            if (path == "/mall/earnIntegral") {
                startTargetPage(pathQuery)
            } else if (path == "/center/invitationCode") {
                startCenterInvitationCode {
                    withString("jumpInvitationSource", mInvitationCode_Source)
                    withString("jumpInvitationActivityId", mInvitationCode_ActivityId)
                }
                finish()
            }
        }
        loginCancelEventBus.observe(this) {
            finish()
        }
    }

    /**
     * A null or empty url goes to /app/main, and the activity finishes unless isFinish is false.
     */
    private fun startTargetPage(url: String?, isFinish: Boolean = true) {
        TheRouter
            .build(if (url.isNullOrEmpty()) "/app/main" else url)
            .navigation()
        if (isFinish) finish()
    }

    /**
     * Rebuilds the path with the raw encoded query and drops scheme and host. For example,
     * /mall/earnIntegral with query a=1 becomes /mall/earnIntegral?a=1. A URI without a query
     * returns just its path, and a null URI or path returns null.
     */
    private fun getPathQueryByUri(uri: Uri?): String? {
        return uri?.path?.let {
            uri.encodedQuery?.let { query ->
                "$it?$query"
            } ?: it
        }
    }
}
