/*
 * Routes for the video pages. Four helpers pass a path and the caller's Navigator lambda to the
 * String.startActivity extension. One builds a short-video Fragment directly through TheRouter,
 * configured by the lambda before it is created.
 */
package com.welmenia.media.provider.video

import androidx.fragment.app.Fragment
import com.welmenia.media.extensions.startActivity
import com.therouter.TheRouter
import com.therouter.router.Navigator

//短视频列表
const val ROUTER_VIDEO_LIST = "/video/tiktokActivity"
/**
 * The list route points at an activity path, while the one below points at a fragment path for the
 * same feed; each must be used with the matching helper.
 */
const val ROUTER_VIDEO_AD = "/video/ad"
const val ROUTER_VIDEO_TIKTOK_FRAGMENT = "/video/tiktokFragment"
const val ROUTER_VIDEO_DETAIL = "/video/detail"
const val ROUTER_VIDEO_TIKTOK_DETAIL = "/video/tiktokDetail"


//短视频列表
fun startTikTok(block: Navigator.() -> Unit = {}) {
    ROUTER_VIDEO_LIST.startActivity(block)
}

//广告页
fun startVideoAd(block: Navigator.() -> Unit = {}) {
    ROUTER_VIDEO_AD.startActivity(block)
}

//短视频Fragment
fun startTikTokFragment(block: Navigator.() -> Unit): Fragment {
    // Throws NullPointerException if createFragment finds no fragment at this path.
    return TheRouter.build(ROUTER_VIDEO_TIKTOK_FRAGMENT).apply(block).createFragment()!!
}

//视频详情
fun startVideoDetail(block: Navigator.() -> Unit) {
    ROUTER_VIDEO_DETAIL.startActivity(block)
}

//单个短视频详情
fun startVideoSingleTikTok(block: Navigator.() -> Unit = {}) {
    // Opens the single-item detail route; an empty default block allows a call with no extras.
    ROUTER_VIDEO_TIKTOK_DETAIL.startActivity(block)
}
