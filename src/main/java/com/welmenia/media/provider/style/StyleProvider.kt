/*
 * Routes for style pages: comment detail and scan result open through String.startActivity; a
 * fallback Fragment is built directly.
 */
package com.welmenia.media.provider.style

import androidx.fragment.app.Fragment
import com.welmenia.media.extensions.startActivity
import com.therouter.TheRouter
import com.therouter.router.Navigator

//评论详情
const val ROUTER_STYLE_COMMENT_DETAIL = "/style/commentdetail"
//未定义样式
const val ROUTER_STYLE_UNDEFINED = "/style/undefined"
//扫描结果
const val ROUTER_SCAN_RESULT = "/style/scan/result"

//评论详情
fun startCommentDetail(block: Navigator.() -> Unit) {
    ROUTER_STYLE_COMMENT_DETAIL.startActivity(block)
}

//未定义样式
fun startUndefined(): Fragment {
    // This builder applies no block, so the fragment is always created without extras; the !!
    // throws if the path has no registered fragment.
    return TheRouter.build(ROUTER_STYLE_UNDEFINED).createFragment()!!
}

//扫描结果
fun startScanResult(block: Navigator.() -> Unit = {}) {
    ROUTER_SCAN_RESULT.startActivity(block)
}
