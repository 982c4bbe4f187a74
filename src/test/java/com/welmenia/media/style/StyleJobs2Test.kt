/*
 * Checks shared navigation and helper calls end to end under Robolectric: deep links and push taps
 * routed through their filter activities, location fixes, read counts, router pre-calls, mini-app
 * and assistant jumps, upload, web and PDF routing, and the photo viewer. A ServerRule gives each
 * test a server whose JSON store the assertions inspect, and every test begins signed out. Screens
 * the app starts are collected through the shadow application and compared by class name. Waits
 * run the main looper through AppHarness until a condition holds or a time span passes.
 */
package com.welmenia.media.style

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import cn.jpush.android.api.NotificationMessage
import com.amap.api.location.AMapLocation
import com.luck.picture.lib.entity.LocalMedia
import com.therouter.TheRouter
import com.welmenia.media.AppHarness
import com.welmenia.media.ServerRule
import com.welmenia.media.assistant.AssistantServiceStandIn
import com.welmenia.media.finclip.FinclipServiceStandIn
import com.welmenia.media.main.ui.activitys.MainActivity
import com.welmenia.media.model.UploadModel
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.router.assistantService
import com.welmenia.media.router.finclipAppService
import com.welmenia.media.router.uniappService
import com.welmenia.media.style.api.DefaultViewModel
import com.welmenia.media.style.common.startCommonWebActivity
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.common.startWebPrivacy
import com.welmenia.media.style.ui.activity.NotifyFilterActivity
import com.welmenia.media.style.ui.activity.SchemeFilterActivity
import com.welmenia.media.style.utils.PushMessageReceiver
import com.welmenia.media.style.utils.location.LocationChangeListener
import com.welmenia.media.style.utils.location.LocationManager
import com.welmenia.media.style.widget.viewer.FullScreenDialogFragment
import com.welmenia.media.style.widget.viewer.ViewerHelper
import com.welmenia.media.uniapp.UniappServiceStandIn
import com.welmenia.media.utils.upload.upload
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Shared-UI jobs Y10-Y19: deep links, push, location, statistics, routing, upload, web and viewer. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StyleJobs2Test {

    @get:Rule
    val server = ServerRule()

    /**
     * The getter reads the running test's application on every access.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signedOut() {
        AppHarness.signedOut()
    }

    /** The screens started since the last call, by class name. */
    private fun started(): List<String?> =
        generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList().reversed()

    private fun deepLink(uri: String) {
        // An ACTION_VIEW intent carrying the URI is delivered to SchemeFilterActivity, and the
        // one-second settle gives it time to pick and start a target.
        Robolectric.buildActivity(SchemeFilterActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup()
        AppHarness.settle(1000)
    }

    @Test
    fun deepLinkOpensItsRouteElseMain() {
        // The URI path selects the route, and the query parameter jumpId=7 arrives on the started
        // intent as the string extra "7".
        deepLink("welmenia://app/center/setting?jumpId=7")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("com.welmenia.media.center.ui.activity.SettingsActivity", intent.component?.className)
        assertEquals("7", intent.getStringExtra("jumpId"))
        // A path with no route falls back to MainActivity, and started() drains every start so
        // that MainActivity must be the only one.
        deepLink("welmenia://app/no/such/page")
        assertEquals(listOf(MainActivity::class.java.name), started())
    }

    @Test
    fun loginGatedDeepLinksGoToLoginWithoutUser() {
        // Neither link opens its page without a user, so both starts are the login screen, listed
        // in the order they were made.
        deepLink("welmenia://app/mall/earnIntegral")
        deepLink("welmenia://app/center/invitationCode?jumpId=poster_12")
        val login = "com.welmenia.media.center.ui.activity.LoginActivity"
        assertEquals(listOf(login, login), started())
        // Once a user is signed in, the same points link opens its own screen and login is
        // skipped.
        server.signIn()
        deepLink("welmenia://app/mall/earnIntegral")
        assertEquals(listOf("com.welmenia.media.mall.ui.activity.EarnIntegralActivity"), started())
    }

    @Test
    fun tappedPushRoutesToItsContent() {
        val jump = JSONObject().put("jumpType", "2").put("jumpContentType", "1").put("jumpId", "n1").put("jumpTitle", "推送新闻")
        // The jump JSON travels as a string nested under androidNotification_extras_key, inside
        // the notification extras string.
        val extras = JSONObject().put("androidNotification_extras_key", jump.toString()).toString()
        PushMessageReceiver().onNotifyMessageOpened(app, NotificationMessage(notificationExtras = extras))
        val tap = shadowOf(app).nextStartedActivity
        assertEquals(NotifyFilterActivity::class.java.name, tap.component?.className)
        // Building NotifyFilterActivity from the tap intent lets it decode the jump: type 2 with
        // content type 1 ends on the news detail screen.
        Robolectric.buildActivity(NotifyFilterActivity::class.java, tap).setup()
        AppHarness.settle(1000)
        assertEquals("com.welmenia.media.news.ui.activity.NewsDetailActivity", started().last())
    }

    @Test
    fun locationFixIsStoredAndReported() {
        // A successful fix built by hand is passed straight to onLocationChanged, so no real
        // location client is involved.
        val fix = AMapLocation("gps").apply {
            errorCode = AMapLocation.LOCATION_SUCCESS
            province = "四川省"; city = "成都市"; district = "武侯区"; cityCode = "028"; adCode = "510107"
            latitude = 30.64; longitude = 104.04
        }
        var reported: AMapLocation? = null
        LocationManager.instance.setLocationChangeListener(object : LocationChangeListener {
            override fun onLocationChange(location: AMapLocation) { reported = location }
        })
        LocationManager.instance.onLocationChanged(fix)
        // The listener gets the same object, and the fix is also saved in MMKVAppSettings.location
        // with its district and coordinates.
        assertSame(fix, reported)
        assertEquals("武侯区", MMKVAppSettings.location?.district)
        assertEquals(104.04, MMKVAppSettings.location!!.longitude, 0.0)
    }

    @Test
    fun readCountReachesServer() {
        // The suspend call runs on the main dispatcher, so the looper is stepped until the job
        // completes.
        val job = MainScope().launch { DefaultViewModel().addReadCount("n1", 1) }
        AppHarness.settleUntil { job.isCompleted }
        // The server keeps view counts by content id, so n1 is now 1.
        assertEquals(1, server.server.store().`object`("viewCounts").get("n1").asInt)
    }

    @Test
    fun unknownTabShowsUpgradePageThatReportsNoUpdate() {
        MMKVAppSettings.isAgreement = true
        // A single bottom tab with jumpContentType 99 has a type the main screen does not map, so
        // an upgrade page with btn_upgrade is shown for it.
        MMKVTenantOwner.preferences_bottom = JSONArray().put(
            JSONObject().put("title", "新功能").put("jumpContentType", "99").put("coverUrl", "").put("coverUrlSelected", "")
        ).toString()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHarness.settle()
        main.findViewById<View>(R.id.btn_upgrade).performClick()
        AppHarness.settleUntil { ShadowToast.getLatestToast() != null }
        val toast = AppHarness.visibleTexts(ShadowToast.getLatestToast().view!!)
        // With no newer version on the server, the upgrade check shows only the
        // str_upgrade_not_check_info text.
        assertEquals(listOf(main.getString(R.string.str_upgrade_not_check_info)), toast)
    }

    @Test
    fun mallRoutesPreCallServerBeforeOpening() {
        TheRouter.build("/center/setting").navigation()
        AppHarness.settle(500)
        // A non-mall route starts its screen without adding any routerCalls record; started() then
        // drains that start so the next check sees only the mall screen.
        assertEquals(0, server.server.store().list("routerCalls").size())
        started()
        TheRouter.build("/mall/main").navigation()
        // The mall route waits for a server call before the screen opens, so the test waits for
        // the start itself rather than a fixed time.
        AppHarness.settleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(1, server.server.store().list("routerCalls").size())
        assertEquals(listOf("com.welmenia.media.mall.ui.activity.MallMainActivity"), started())
    }

    @Test
    fun miniAppAndAssistantJumpsReachTheirServicesWhichOpenNothing() {
        // The request count is recorded first, so the later check expects exactly one more page
        // request.
        val assistantPages = AssistantServiceStandIn.pageRequests
        // Jumps 4/10 and 4/13 pass the app id to the uniapp and finclip services, and 6/2 asks the
        // assistant service for a page.
        startDetails(app, "4", "10", "__UNI__A1")
        startDetails(app, "4", "13", "fc-app-1")
        startDetails(app, "6", "2")
        AppHarness.settle(500)
        assertEquals(emptyList<String?>(), started())
        assertEquals("__UNI__A1", UniappServiceStandIn.openedAppId)
        assertEquals("fc-app-1", FinclipServiceStandIn.openedAppId)
        assertEquals(assistantPages + 1, AssistantServiceStandIn.pageRequests)
        // Every one of these services reports itself disabled and uninitialised, yet the open
        // requests above still reached them and no activity was started.
        assertEquals(listOf(false, false, false, false, false), listOf(uniappService!!.isEnable(), uniappService!!.isInitialize(),
            finclipAppService!!.isEnable(), finclipAppService!!.isInitialize(), assistantService!!.isEnable()))
    }

    @Test
    fun uploadPostsFileAndReturnsItsUrl() {
        val bytes = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 0, 13, 10)
        // The bytes go into a cache file, and the check later fetches the returned URL and
        // compares the same bytes.
        val file = File(app.cacheDir, "photo.png").apply { writeBytes(bytes) }
        var result: UploadModel? = null
        // upload runs on MainScope with the file path and mime type, and onSuccess hands back the
        // server's UploadModel.
        MainScope().upload(LocalMedia().apply { path = file.absolutePath; mimeType = "image/png" }) {
            onSuccess { result = it }
        }
        AppHarness.settleUntil { result != null }
        assertEquals("photo.png", result!!.filename)
        assertEquals(1, server.server.store().list("uploads").size())
        // A blocking OkHttp call fetches the returned URL directly, and use closes the response
        // once the body is read.
        val served = OkHttpClient().newCall(Request.Builder().url(result!!.url).build()).execute().use { it.body!!.bytes() }
        assertArrayEquals(bytes, served)
    }

    @Test
    fun commonWebCallOpensWebContainer() {
        // The URL, id and title open the web container, with the URL as the jumpUrl extra and
        // content type 7.
        startCommonWebActivity("https://example.com/notice.html", "w1", "公告")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("com.welmenia.media.webview.ui.activity.ContainerActivity", intent.component?.className)
        assertEquals("https://example.com/notice.html", intent.getStringExtra("jumpUrl"))
        assertEquals(7, intent.getIntExtra("contentType", 0))
    }

    @Test
    fun pdfLinksOpenDocumentPreviewOthersTheirWebScreen() {
        // The PDF check ignores case, so .PDF goes to document preview; startWebPrivacy previews a
        // .pdf too but opens PrivacyActivity for .html.
        startCommonWebActivity("https://example.com/rules.PDF")
        startWebPrivacy("https://example.com/privacy.pdf", "隐私政策")
        startWebPrivacy("https://example.com/privacy.html", "隐私政策")
        val preview = "com.welmenia.media.webview.ui.activity.DocPreviewActivity"
        assertEquals(listOf(preview, preview, "com.welmenia.media.webview.ui.activity.PrivacyActivity"), started())
    }

    @Test
    fun viewerOpensFullScreenAtTappedPhoto() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tapped = View(activity)
        // Two URLs are shown starting at index 1, with the tapped view as the source.
        ViewerHelper.Builder().imageUrls2(listOf("https://example.com/a.jpg", "https://example.com/b.jpg")).build()
            .show(activity, 1, tapped)
        AppHarness.settle(500)
        val viewer = activity.supportFragmentManager.findFragmentByTag("ImageViewerDialogFragment")
        assertEquals(FullScreenDialogFragment::class.java, viewer?.javaClass)
        // The dialog's first child is the ViewPager2; it holds both images and opens on the index
        // that was passed in.
        val pager = (viewer!!.requireView() as ViewGroup).getChildAt(0) as ViewPager2
        assertEquals(2, pager.adapter!!.itemCount)
        assertEquals(1, pager.currentItem)
    }
}
