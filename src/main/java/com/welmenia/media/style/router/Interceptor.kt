/*
 * Installs one global route interceptor that passes most routes straight on. For four mall paths
 * and the music play path, it first sends a request to "/router" and continues navigation only
 * after that request finishes. The music path also sets MMKVTenantOwner.playType to 1 before the
 * request.
 */
package com.welmenia.media.style.router

import com.drake.net.utils.scopeNet
import com.welmenia.media.extensions.logE
import com.welmenia.media.persistence.MMKVTenantOwner
import com.therouter.router.setRouterInterceptor

/**设置全局路由拦截器*/
fun setAllRouterInterceptor() {

    //添加一个全局拦截器
    setRouterInterceptor { routeItem, next ->
        when (routeItem.path) {
            "/mall/main", "/mall/signIn", "/mall/pay", "/mall/goodsDetail" -> {
                scopeNet(null) {

                    newRequest(
                        "/router",
                        3,
                        true,
                        true,
                        hashMapOf(),
                        RouterModel::class.java
                    )

                }.catch {
                    it.message?.logE()
                }.finally {
                    // finally runs after both success and failure, so navigation goes ahead even
                    // when the request throws. The error message is only logged.
                    next(routeItem)
                }
            }

            "/music/play/main"->{
                MMKVTenantOwner.playType = 1
                scopeNet(null) {

                    newRequest(
                        "/router",
                        3,
                        true,
                        true,
                        hashMapOf(),
                        RouterModel::class.java
                    )

                }.catch {
                    it.message?.logE()
                }.finally {
                    next(routeItem)
                }
            }

            else -> {
                next(routeItem)
            }
        }
    }
}
