/*
 * Loads seven generated route tables into TheRouter's route map and checks that two paths resolve
 * to the activity class names they should open.
 */
package com.welmenia.media.router

import com.therouter.router.IRouterMapAPT
import com.therouter.router.matchRouteMap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RouteTablesTest {

    @Test
    fun routeTablesRegisterTheirPaths() {
        // Every table has to be initialised before matchRouteMap is queried, because a path whose
        // table is left out of this list resolves to null and fails the comparison.
        listOf(
            a.RouterMap__TheRouter__1020161921(), a.RouterMap__TheRouter__1121366272(),
            a.RouterMap__TheRouter__1191413450(), a.RouterMap__TheRouter__2084943718(),
            a.RouterMap__TheRouter__473346272(), a.RouterMap__TheRouter__836475204(),
            a.RouterMap__TheRouter__897023298(),
        ).forEach(IRouterMapAPT::init)
        assertEquals("com.welmenia.media.mall.ui.activity.SignInActivity", matchRouteMap("/mall/signIn")?.className)
        assertEquals("com.welmenia.media.main.ui.activitys.MainActivity", matchRouteMap("/app/main")?.className)
    }
}
