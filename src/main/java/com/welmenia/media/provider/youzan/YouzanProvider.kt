/*
 * Pairs a Youzan activity route and a Youzan fragment route with launch helpers. The activity
 * opens through the path's startActivity extension, and the fragment is built and created through
 * TheRouter.
 */
package com.welmenia.media.provider.youzan

import androidx.fragment.app.Fragment
import com.welmenia.media.extensions.startActivity
import com.therouter.TheRouter
import com.therouter.router.Navigator

const val ROUTER_YOUZAN_ACTIVITY = "/youzan/activity"
fun startYouZanActivity(block: Navigator.() -> Unit) = ROUTER_YOUZAN_ACTIVITY.startActivity(block)

const val ROUTER_YOUZAN_FRAGMENT = "/youzan/fragment"
fun startYouZanFragment(block: Navigator.() -> Unit): Fragment =
	TheRouter.build(ROUTER_YOUZAN_FRAGMENT).apply(block).createFragment<Fragment>()!!
