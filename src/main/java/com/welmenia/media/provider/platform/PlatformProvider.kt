/*
 * Routes for the platform pages, each held as a path string. Helpers either build a Fragment
 * through TheRouter or hand the path to the shared String.startActivity extension. Every helper
 * that takes a Navigator lambda applies it to the request before the request is resolved, so
 * callers attach extras there. Fragment helpers resolve right away and assert a non-null result,
 * so their path must have a registered fragment. Activity helpers return nothing.
 */
package com.welmenia.media.provider.platform

import androidx.fragment.app.Fragment
import com.welmenia.media.extensions.startActivity
import com.therouter.TheRouter
import com.therouter.router.Navigator

/**
 * Every path here must match, character for character, the path registered on its target page;
 * otherwise createFragment yields null and the fragment helpers throw.
 */
const val ROUTER_PLATFORM_MAIN = "/platform/main"

//申报详情
const val ROUTER_PLATFORM_APPLY_DETAIL = "/platform/apply/detail"

//申报commit
const val ROUTER_PLATFORM_APPLY_COMMIT = "/platform/apply/commit"

//申报child
const val ROUTER_PLATFORM_APPLY_CHILD = "/platform/apply/child"

//吐槽详情
const val ROUTER_PLATFORM_REPORT_DETAIL = "/platform/report/detail"

//吐槽
const val ROUTER_PLATFORM_REPORT = "/platform/report"

//吐槽发布
const val ROUTER_PLATFORM_REPORT_COMMIT = "/platform/report/commit"

//申报
const val ROUTER_PLATFORM_APPLY = "/platform/apply"

//我的申报吐槽
const val ROUTER_PLATFORM_MY_APPLY_REPORT = "/platform/myApplyReport"

//中心吐槽
const val ROUTER_PLATFORM_CENTER_REPORT = "/platform/centerReport"

//生活
const val ROUTER_PLATFORM_SOCIAL = "/platform/social"
const val ROUTER_PLATFORM_SEARCH = "/platform/search"
const val ROUTER_PLATFORM_LABEL = "/platform/Label"


//生活发布
const val ROUTER_PLATFORM_SOCIAL_COMMIT = "/platform/social/commit"
const val ROUTER_PLATFORM_SOCIAL_DETAIL = "/platform/social/detail"


//主页面
fun startPlatformMain(block: Navigator.() -> Unit): Fragment {
    // apply(block) runs the caller's lambda on the Navigator before createFragment, so extras it
    // sets are in place when the fragment is built; the !! turns an unresolved route into a
    // NullPointerException at the caller.
    return TheRouter.build(ROUTER_PLATFORM_MAIN).apply(block).createFragment()!!
}

//申报详情
fun startPlatformApplyDetail(block: Navigator.() -> Unit) {
    // The same block is passed on to the extension unchanged; the Unit return gives the caller no
    // result to check.
    ROUTER_PLATFORM_APPLY_DETAIL.startActivity(block)
}

//吐槽详情
fun startPlatformReportDetail(block: Navigator.() -> Unit) {
    ROUTER_PLATFORM_REPORT_DETAIL.startActivity(block)
}

//申报
fun startPlatformApply(block: Navigator.() -> Unit): Fragment {
    return TheRouter.build(ROUTER_PLATFORM_APPLY).apply(block).createFragment()!!
}

//申报child
fun startApplyChild(block: Navigator.() -> Unit = {}): Fragment {
    // The empty default block lets callers create the child fragment with no extras at all.
    return TheRouter.build(ROUTER_PLATFORM_APPLY_CHILD).apply(block).createFragment()!!
}


//吐槽
fun startPlatformReport(block: Navigator.() -> Unit): Fragment {
    return TheRouter.build(ROUTER_PLATFORM_REPORT).apply(block).createFragment()!!
}


//生活
fun startPlatformSocial(block: Navigator.() -> Unit): Fragment {
    return TheRouter.build(ROUTER_PLATFORM_SOCIAL).apply(block).createFragment()!!
}

//搜索
fun startPlatformSearch(block: Navigator.() -> Unit) {
    ROUTER_PLATFORM_SEARCH.startActivity(block)
}

//标签搜索
fun startPlatformLabel(block: Navigator.() -> Unit) {
    ROUTER_PLATFORM_LABEL.startActivity(block)
}


//吐槽 我的申报吐槽
fun startMyApplyReport(block: Navigator.() -> Unit = {}) {
    // Defaults to an empty block, so a plain startMyApplyReport() call opens the page with no
    // extras.
    ROUTER_PLATFORM_MY_APPLY_REPORT.startActivity(block)
}

//跳中心页吐槽
fun startCenterReport() {
    // Always passes an empty lambda, so this page opens with no extras and callers have no way to
    // supply any.
    ROUTER_PLATFORM_CENTER_REPORT.startActivity { }
}





//生活发布
fun startPlatformSocialCommit(block: Navigator.() -> Unit = {}) {
    ROUTER_PLATFORM_SOCIAL_COMMIT.startActivity(block)
}

//生活详情
fun startSocialDetail(block: Navigator.() -> Unit) {
    ROUTER_PLATFORM_SOCIAL_DETAIL.startActivity(block)
}

//吐槽发布
fun startPlatformReportCommit(block: Navigator.() -> Unit = {}) {
    ROUTER_PLATFORM_REPORT_COMMIT.startActivity(block)
}

//申报发布
fun startPlatformApplyCommit(block: Navigator.() -> Unit = {}) {
    // Like the other commit helpers, the default empty block allows a call with no arguments.
    ROUTER_PLATFORM_APPLY_COMMIT.startActivity(block)
}
