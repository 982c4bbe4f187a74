/*
 * Holds the callbacks and options of a permission request. Each on* function only stores its block
 * in the property of the same name, so a later call replaces an earlier one.
 */
package com.welmenia.media.permission

import android.content.Context

/**
 * 权限请求回调：onGranted 已授权，onDenied 被拒绝；
 * isExplain 为 true 且有 cxt 时，再次请求被拒的权限改为弹出说明，否则回调 onExplain。
 */
class PermissionDsl {
    var onGranted: (() -> Unit)? = null
    var onDenied: (() -> Unit)? = null
    var onExplain: (() -> Unit)? = null
    var isExplain = false
    var cxt: Context? = null

    fun onGranted(block: () -> Unit) {
        onGranted = block
    }

    fun onDenied(block: () -> Unit) {
        onDenied = block
    }

    fun onExplain(block: () -> Unit) {
        onExplain = block
    }
}
