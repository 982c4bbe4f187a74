/*
 * Defines routes for the main screen and tenant switching, with launchers that pass a Navigator
 * block to the shared startActivity helper.
 */
package com.welmenia.media.provider.main

import com.welmenia.media.extensions.startActivity
import com.therouter.router.Navigator

private const val MAIN_PATH = "/app"

const val ROUTER_MAIN = "$MAIN_PATH/main"

const val ROUTER_SWITCH_TENANT = "$MAIN_PATH/switchTenant"

fun startMain(block: Navigator.() -> Unit = {}) = startActivity(ROUTER_MAIN, block)

/**
 * Sends fixed-key extras to the main route. main_index_enable is always true, and the two jump
 * strings may be null.
 */
fun startMainIndex(jumpId: String?, jumpContentType: String?, isNetError: Boolean) {
    startActivity(ROUTER_MAIN) {
        withBoolean("main_index_enable", true)
        withString("jumpId", jumpId)
        withString("jumpContentType", jumpContentType)
        withBoolean("key_event_net_error", isNetError)
    }
}
fun startSwitchTenant(block: Navigator.() -> Unit = {}) = startActivity(ROUTER_SWITCH_TENANT, block)
