/*
 * Opens each kind of web screen through the start functions the app uses (startDetails,
 * startCommonWebActivity, startWebPrivacy, startScanResult and a main-screen tab), then checks
 * which activity the start intent names and which URL its WebView loaded. Robolectric only records
 * started intents, so opened builds the named activity from the last one and lets it settle. Every
 * test starts signed out; those behind login first expect LoginActivity, then sign in on the
 * rule's server and start again.
 */
package com.welmenia.media.webview

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.github.barteksc.pdfviewer.PDFView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.welmenia.media.AppHarness
import com.welmenia.media.ServerRule
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.main.ui.activitys.LauncherActivity
import com.welmenia.media.main.ui.activitys.MainActivity
import com.welmenia.media.news.ui.activity.YouZanActivity
import com.welmenia.media.provider.style.startScanResult
import com.welmenia.media.style.common.startCommonWebActivity
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.common.startWebPrivacy
import com.welmenia.media.style.ui.activity.ScanResultActivity
import com.welmenia.media.utils.UserSaved
import com.welmenia.media.webview.ui.activity.BrowserActivity
import com.welmenia.media.webview.ui.activity.ContainerActivity
import com.welmenia.media.webview.ui.activity.DocPreviewActivity
import com.welmenia.media.webview.ui.activity.PrivacyActivity
import com.welmenia.media.webview.ui.fragment.H5ColumnFragment
import com.welmenia.media.webview.ui.fragment.PrimitiveWebFragment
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The web containers, opened as the program opens them, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebContainerTest {

    @get:Rule
    val server = ServerRule()

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signedOut() {
        AppHarness.signedOut()
    }

    /**
     * Pages are served under files/, so url("h5/column.html") is the server's baseUrl followed by
     * files/h5/column.html.
     */
    private fun url(path: String) = server.server.baseUrl() + "files/$path"

    /** Builds the screen the last call started, which must be a [T]. */
    private inline fun <reified T : Activity> opened(): T {
        // Settles first so a start that is posted rather than immediate has been recorded before
        // the intent is read.
        AppHarness.settle(300)
        val intent = shadowOf(app).nextStartedActivity
        // Fails at once if another screen, such as login, was started instead.
        assertEquals(T::class.java.name, intent?.component?.className)
        // Settles longer after setup so the screen's own posted work runs before the test reads
        // it.
        return Robolectric.buildActivity(T::class.java, intent).setup().get().also { AppHarness.settle(500) }
    }

    /**
     * Null when the WebView has loaded nothing.
     */
    private fun loaded(view: View): String? = shadowOf(view.findViewById<WebView>(R.id.webView)).lastLoadedUrl

    private fun texts(activity: Activity) = AppHarness.visibleTexts(activity.window.decorView)

    // the poster clips a 3:4 snapshot of the page, which a phone's page holds.
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun linkJumpOpensPageInContainerUnderItsTitle() {
        startDetails(app, "4", "1", "w1", url("h5/news_n1.html"), "公告")
        val screen = opened<ContainerActivity>()
        assertEquals(url("h5/news_n1.html"), loaded(screen.window.decorView))
        val web = screen.findViewById<DWebView>(R.id.webView)
        // The page reports a title of its own, but the bar must keep the jump's title.
        shadowOf(web as WebView).webChromeClient.onReceivedTitle(web, "页面自己的标题")
        AppHarness.settle(300)
        assertTrue(texts(screen).contains("公告"))
        // The host's WebView has no engine to take the frame its layout gives it: it is set as the engine sets it.
        View::class.java.getDeclaredField("mRight").apply { isAccessible = true }.setInt(web, web.measuredWidth)
        View::class.java.getDeclaredField("mBottom").apply { isAccessible = true }.setInt(web, web.measuredHeight)
        // The title bar's share offers the page as a poster: its snapshot and code, drawn and handed on.
        val share = screen.findViewById<View>(R.id.iv_share)
        // performClick alone would pass on a hidden view, so the share control must also be shown
        // and laid out.
        assertTrue(share.isShown && share.width > 0 && share.height > 0)
        share.performClick()
        AppHarness.settle(300)
        AppHarness.clickText(screen.window.decorView, "分享海报")
        val card = screen.window.decorView.findViewById<View>(R.id.root_snapshot)
        assertTrue(AppHarness.visibleTexts(card).contains("长按识别二维码查看详情"))
        AppHarness.sharesPosterOf(card)
        screen.findViewById<View>(R.id.iv_close).performClick()
        // The close control finishes the container.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun tokenLinkNeedsLoginThenCarriesToken() {
        startDetails(app, "4", "3", "w3", url("h5/news_n2.html"))
        // Signed out, this jump starts login instead of the container.
        assertEquals("com.welmenia.media.center.ui.activity.LoginActivity", shadowOf(app).nextStartedActivity?.component?.className)
        server.signIn()
        startDetails(app, "4", "3", "w3", url("h5/news_n2.html"))
        val screen = opened<ContainerActivity>()
        val page = loaded(screen.window.decorView)!!
        // After sign-in the loaded URL is the page's URL with the saved token added after it.
        assertTrue(page, page.startsWith(url("h5/news_n2.html")) && UserSaved.baseToken in page)
    }

    // onPageBack
    @Test
    fun browserJumpOpensFullScreenPageThatClosesItself() {
        startDetails(app, "4", "11", "w11", url("h5/news_n4.html"))
        val screen = opened<BrowserActivity>()
        val web = screen.findViewById<DWebView>(R.id.webView)
        assertEquals(url("h5/news_n4.html"), loaded(screen.window.decorView))
        // onPageBack answers ret 0 and finishes the full-screen browser.
        assertEquals(0, web.invoke("onPageBack")!!.get("ret").asInt)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun h5TabOfMainScreenShowsItsPage() {
        // With consent already stored, the launcher goes to its splash without asking.
        AppHarness.consentStored()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // Waits for the splash's skip control, whose click starts MainActivity.
        AppHarness.settleUntil { launcher.findViewById<View>(R.id.skip_view).isShown }
        launcher.findViewById<View>(R.id.skip_view).performClick()
        val main = opened<MainActivity>()
        AppHarness.clickText(main.window.decorView, "专题")
        // single() fails if the tab holds no H5ColumnFragment or more than one.
        val column = main.supportFragmentManager.fragments.filterIsInstance<H5ColumnFragment>().single()
        assertEquals(url("h5/column.html"), loaded(column.requireView()))
    }

    @Test
    fun protocolLinkOpensPrivacyPageWithClose() {
        startWebPrivacy(url("h5/protocol_1.html"), "用户协议")
        val screen = opened<PrivacyActivity>()
        assertEquals(url("h5/protocol_1.html"), loaded(screen.window.decorView))
        AppHarness.clickText(screen.window.decorView, "关闭")
        assertTrue(screen.isFinishing)
    }

    @Test
    fun pdfLinkIsDownloadedAndShownElseFailureToast() {
        startCommonWebActivity(url("docs/guide.pdf"), jumpTitle = "办事指南")
        val screen = opened<DocPreviewActivity>()
        // Waits until the PDFView no longer reports itself recycled, which the test takes as the
        // downloaded document being shown.
        AppHarness.settleUntil { !screen.findViewById<PDFView>(R.id.pdfView).isRecycled }
        assertTrue(texts(screen).contains("办事指南"))

        startCommonWebActivity(url("docs/missing.pdf"), jumpTitle = "不存在")
        opened<DocPreviewActivity>()
        AppHarness.settleUntil { ShadowToast.getLatestToast() != null }
        // The toast carries a custom view, so its text is read from that view.
        assertTrue(AppHarness.visibleTexts(ShadowToast.getLatestToast().view!!).contains("文件加载失败"))
    }

    @Test
    fun scannedLinkWithoutWhitelistOpensPlainWebView() {
        (server.server.store().get("style") as JsonObject).add("whiteDomains", JsonArray())
        // With whiteDomains emptied in the server's style config, a scanned outside link opens in
        // a plain web fragment.
        startScanResult { withString("jumpUrl", "https://elsewhere.example/x.html") }
        val screen = opened<ScanResultActivity>()
        val page = screen.supportFragmentManager.fragments.filterIsInstance<PrimitiveWebFragment>().single()
        assertEquals("https://elsewhere.example/x.html", loaded(page.requireView()))
    }

    @Test
    fun shopJumpNeedsLoginThenShowsShopPageUnderItsTitle() {
        val shop = "https://shop.example/v2/feature/f1?kdt_id=1"
        // Signed out, the shop jump starts login first.
        startDetails(app, "6", "1", jumpUrl = shop)
        assertEquals("com.welmenia.media.center.ui.activity.LoginActivity", shadowOf(app).nextStartedActivity?.component?.className)
        server.signIn()
        startDetails(app, "6", "1", jumpUrl = shop)
        val screen = opened<YouZanActivity>()
        assertEquals(shop, loaded(screen.window.decorView))
        // The bar shows a fixed shop title, not the page's own.
        assertEquals("有赞商城", screen.findViewById<TextView>(R.id.tv_title).text.toString())
    }
}
