/*
 * Exposes the login route and a launcher for it.
 */
package com.welmenia.media.provider.login

import android.content.Intent
import com.welmenia.media.extensions.startActivity
import com.therouter.router.Navigator

private const val LOGIN_PATH = "/login"

const val ROUTER_LOGIN = "$LOGIN_PATH/LoginActivity"

fun startLogin(block: Navigator.() -> Unit = {}) {
    startActivity(ROUTER_LOGIN) {
        block()
        // This runs after the caller's block, so the new-task flag is always requested.
        withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
