/*
 * Defines route paths for the WebView screens and helpers that open them through TheRouter.
 * Activity routes launch through the startActivity extension on the path string. Fragment routes
 * are built, configured by the caller's Navigator block, and then created directly.
 */
package com.welmenia.media.provider.webview

import androidx.fragment.app.Fragment
import com.welmenia.media.extensions.startActivity
import com.therouter.TheRouter
import com.therouter.router.Navigator

//-----webview-----
const val ROUTER_BROWSER = "/webview/browser"

/**
 * Activity容器, 完整的WebView界面
 */
const val ROUTER_CONTAINER_ACTIVITY = "/webview/container"

/**
 * Fragment容器, 完整的WebView界面
 */
const val ROUTER_CONTAINER_FRAGMENT = "/webview/container/fragment"

/**
 * 自定义Fragment
 * [startWebPrimitiveFragment]
 */
const val ROUTER_PRIMITIVE_FRAGMENT = "/webview/primitive/fragment"
const val ROUTER_CONTAINER_DOC_PREVIEW = "/webview/docpreview"

const val ROUTER_CONTAINER_COLUMN = "/webview/column"

fun startBrowser(block: Navigator.() -> Unit = {}) = ROUTER_BROWSER.startActivity(block)

fun startWebPrimitiveFragment(block: Navigator.() -> Unit = {}): Fragment {
	// The caller's block runs on the Navigator before the fragment is created, so any extras set
	// there reach the fragment. The !! throws if no fragment is created for the route.
	return TheRouter.build(ROUTER_PRIMITIVE_FRAGMENT).apply(block).createFragment<Fragment>()!!
}

fun startWebContainer(block: Navigator.() -> Unit) = ROUTER_CONTAINER_ACTIVITY.startActivity(block)

fun startWebContainerFragment(block: Navigator.() -> Unit): Fragment =
	TheRouter.build(ROUTER_CONTAINER_FRAGMENT).apply(block).createFragment<Fragment>()!!

/**
 * 栏目专用载体.
 */
fun startWebColumn(block: Navigator.() -> Unit): Fragment =
	TheRouter.build(ROUTER_CONTAINER_COLUMN).apply(block).createFragment<Fragment>()!!

/**
 * 隐私合规的载体
 */
const val ROUTER_PRIVACY: String = "/webview/privacy"
fun startPrivacy(block: Navigator.() -> Unit) = ROUTER_PRIVACY.startActivity(block)

/**
 * 文档预览页
 */
fun startDocPreview(block: Navigator.() -> Unit) = ROUTER_CONTAINER_DOC_PREVIEW.startActivity(block)
