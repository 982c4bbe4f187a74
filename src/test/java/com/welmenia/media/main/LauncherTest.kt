/*
 * Drives the app's start-up through its launcher screen under Robolectric and checks each outcome.
 * The outcomes covered are first-run consent and the guide, refusal and exit, the stored-consent
 * splash ad, login expiry and a tenant switch. Each test builds activities by hand from the
 * intents the application records as started. Results are read from the persisted settings stores
 * and from the texts that AppHarness finds on screen. The @Before method must reset those stores
 * first, because they keep their values between tests. The shared assertMainStartedWithTabs takes
 * the next started intent. It checks the bottom-tab titles stored from the server, then builds
 * MainActivity from that intent and checks that the titles show.
 */
package com.welmenia.media.main

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welmenia.media.AppHarness
import com.welmenia.media.ServerRule
import com.welmenia.media.main.ui.activitys.LauncherActivity
import com.welmenia.media.main.ui.activitys.MainActivity
import com.welmenia.media.main.ui.activitys.SwitchTenantActivity
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.model.UserInfo
import com.welmenia.media.utils.UserSaved
import com.youth.banner.Banner
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The app from its launcher, as a user starts it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LauncherTest {

    /**
     * A fresh ServerRule per test, so served data and tokens never carry over from one test to the
     * next.
     */
    @get:Rule
    val server = ServerRule()

    /** A fresh install: the app's stores keep their values across tests in one sandbox. */
    @Before
    fun freshInstall() {
        // Each value is set to what a first start would find, so the launcher shows the privacy
        // dialog and then the guide; clear() runs last and also empties whatever else the tenant
        // store holds.
        MMKVAppSettings.tenant = null
        MMKVAppSettings.isAgreement = false
        MMKVAppSettings.guideState = false
        MMKVAppSettings.isInitialInstall = true
        MMKVTenantOwner.agreementVersion = null
        MMKVTenantOwner.preferences_bottom = null
        MMKVTenantOwner.clear()
    }

    /**
     * The bottom-tab titles served for the default tenant, in order; the helper compares them to
     * the stored list by position, so a reordered response fails.
     */
    private val bottomTabs = listOf("首页", "视频", "爆料", "服务", "专题", "我的")

    /**
     * setup() runs the activity through create, start and resume, and settle() then lets posted
     * work and server responses complete before the test looks at the screen.
     */
    private fun launch(): LauncherActivity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        .also { AppHarness.settle() }

    private fun View.clickId(id: Int) = findViewById<View>(id).performClick().also { AppHarness.settle() }

    /** The app went on to the main screen, whose bottom tabs are the stored ones the stand-in served. */
    private fun assertMainStartedWithTabs(tabs: List<String>): List<String> {
        // nextStartedActivity removes the intent from the application's queue, so a second call
        // would see the next start, not this one.
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        // preferences_bottom holds a JSON array of tab objects; only each object's "title" is
        // compared.
        val stored = JSONArray(MMKVTenantOwner.preferences_bottom)
        assertEquals(tabs, (0 until stored.length()).map { stored.getJSONObject(it).getString("title") })
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        AppHarness.settle()
        // The dump name carries the current tenant, so dumps from different tenants do not
        // overwrite each other; the visible texts are returned for callers to check further.
        return AppHarness.dump(main, "main-${GlobalConfig.tenantDecode}").also { assertTrue(it.containsAll(tabs)) }
    }

    @Test
    fun firstLaunchAgreesThroughGuideToServedTabs() {
        val launcher = launch()
        val root = launcher.window.decorView
        assertTrue(AppHarness.dump(launcher, "1-privacy").any { it.startsWith("同意") })
        // The confirm button is tapped only after 4000 ms of scheduled time has run.
        AppHarness.settle(4000)
        root.clickId(R.id.tv_sure)
        assertTrue(MMKVAppSettings.isAgreement)
        // Agreeing starts the player, whose cache is a folder, not a new stray file on every start.
        assertTrue(launcher.cacheDir.listFiles()!!.none { it.name.startsWith("audiotmp") && it.isFile })

        val banner = root.findViewById<Banner<*, *>>(R.id.banner)
        assertTrue(banner.isShown)
        AppHarness.dump(launcher, "2-guide")
        // The last guide page: the banner's pages are shifted by one for its endless loop.
        banner.setCurrentItem(banner.realCount, false)
        AppHarness.settle()
        // A ViewPager2's only child is its inner RecyclerView, which holds the page views by
        // adapter position.
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        pages.findViewHolderForAdapterPosition(banner.realCount)!!.itemView.performClick()
        AppHarness.settle()

        assertMainStartedWithTabs(bottomTabs)
    }

    @Test
    fun refusingTwiceEndsTheApp() {
        // catchExit runs the block and returns the status the app exits with, so the exit does not
        // end the test run.
        val exit = AppHarness.catchExit {
            val launcher = launch()
            val root = launcher.window.decorView
            // The first refusal does not end the app; it shows a second prompt, checked by its
            // "退出应用" text.
            root.clickId(R.id.tv_cancel)
            assertTrue(AppHarness.dump(launcher, "refuse").contains("退出应用"))
            root.clickId(R.id.tv_cancel)
            // 1000 ms of scheduled time lets any delayed exit run inside catchExit.
            AppHarness.settle(1000)
        }
        assertEquals(0, exit)
        assertTrue(!MMKVAppSettings.isAgreement)
    }

    @Test
    fun storedConsentShowsServedSplashAdAndSkipReachesMain() {
        AppHarness.consentStored()
        // Built without launch(), so the test settles only until the skip control shows, not fully
        // before looking.
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val root = launcher.window.decorView
        AppHarness.settleUntil { root.findViewById<View>(R.id.skip_view).isShown }
        assertTrue(AppHarness.dump(launcher, "3-splash-ad").any { it.startsWith("跳过") })
        root.clickId(R.id.skip_view)
        assertMainStartedWithTabs(bottomTabs)
    }

    @Test
    fun eachServedSplashAdOpensItsOwnTab() {
        AppHarness.consentStored()
        // withIndex pairs each served ad's page index with a (jumpId, tab index) pair: page 0 must
        // carry jumpId "1001" and open tab 0, and page 1 must carry "3001" and open tab 1.
        for ((page, tab) in listOf("1001" to 0, "3001" to 1).withIndex()) {
            // A new launcher on each pass, since clicking an ad leaves the previous one for the
            // main screen.
            val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
            val banner = launcher.findViewById<Banner<*, *>>(R.id.banner)
            // getRealPosition undoes the loop's shift, so the wait of up to 10000 ms ends once the
            // banner's auto-play reaches the wanted real page.
            AppHarness.settleUntil(10000) { banner.isShown && banner.adapter.getRealPosition(banner.currentItem) == page }
            AppHarness.dump(launcher, "3-splash-ad-${page + 1}")
            val ad = launcher.findViewById<View>(R.id.jump_ad_info)
            assertTrue(ad.isShown && ad.width > 0 && ad.height > 0)
            ad.performClick()
            AppHarness.settle()
            val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(tab.first, intent.getStringExtra("jumpId"))
            val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            AppHarness.settle()
            assertEquals(tab.second, main.findViewById<ViewPager2>(R.id.viewPager2).currentItem)
        }
    }

    @Test
    fun expiredRefreshTokenClearsStoredLogin() {
        // Agreement, guide and agreement version are already set, so the launcher skips the dialog
        // and guide and goes straight to its start-up checks with the stored login.
        MMKVAppSettings.isAgreement = true
        MMKVAppSettings.guideState = true
        MMKVTenantOwner.agreementVersion = "1.0"
        // Negative arguments issue a token pair for "u1" that is already past its lifetimes when
        // the launcher checks it.
        val pair = server.server.tokens().issue("u1", -60, -30)
        UserSaved.saveUserInfo(UserInfo("u1", pair.get("token").asString, pair.get("refreshToken").asString, "13800000000"))
        assertTrue(UserSaved.isLogin)
        launch()
        assertTrue(!UserSaved.isLogin)
    }

    @Test
    fun switchingTenantReloadsConfigurationAndTabs() {
        MMKVAppSettings.isAgreement = true
        // Only the agreement flag is set; the switch screen is opened directly, without going
        // through the launcher.
        val screen = Robolectric.buildActivity(SwitchTenantActivity::class.java).setup().get()
        AppHarness.settle()
        AppHarness.dump(screen, "4-switch-tenant")
        AppHarness.clickText(screen.window.decorView, "县域融媒")
        AppHarness.clickText(screen.window.decorView, "确定")
        // The tenant confirmed on the switch screen becomes the global tenant before the main
        // screen is asserted.
        assertEquals("countymedia", GlobalConfig.tenantDecode)
        // The home shows the county's own columns.
        assertTrue(assertMainStartedWithTabs(listOf("首页", "服务", "我的")).containsAll(listOf("要闻", "乡镇")))
    }
}
