/*
 * Routes for the service pages: a main Fragment built through TheRouter, plus two pages opened
 * through the String.startActivity extension with the caller's Navigator lambda.
 */
package com.welmenia.media.provider.service

import androidx.fragment.app.Fragment
import com.welmenia.media.extensions.startActivity
import com.therouter.TheRouter
import com.therouter.router.Navigator

//服务页面
const val ROUTER_SERVER_MAIN = "/server/main"
//联系方式
const val ROUTER_SERVER_CONTACT = "/server/contact"
//查看全部
const val ROUTER_SERVER_MORE = "/server/more"


//服务页面
fun startServerMain(block: Navigator.() -> Unit): Fragment {
    // Throws NullPointerException if no fragment is registered at this path.
    return TheRouter.build(ROUTER_SERVER_MAIN).apply(block).createFragment()!!
}

//联系方式
fun startServerContact(block: Navigator.() -> Unit) {
    ROUTER_SERVER_CONTACT.startActivity(block)
}


//查看全部
fun startAllService(block: Navigator.() -> Unit = {}) {
    // The empty default block lets callers open the full list without extras.
    ROUTER_SERVER_MORE.startActivity(block)
}
