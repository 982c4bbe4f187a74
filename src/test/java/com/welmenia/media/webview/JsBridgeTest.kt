/*
 * Drives the web container's JS bridge the way a page would, under Robolectric, against a page
 * served by the ServerRule. invoke builds a "#js_invoke#" message with a fresh callbackId and
 * hands it to the JsInterface the WebView registered. It lets the main looper settle, then asks
 * answer for the reply that carries that id. APIs that reply later are driven by feeding results
 * to the activity or listener they started, and the reply is then read with answer and no id. The
 * @Before hook clears persisted tenant state and opens a new container, so each test starts from
 * an empty page.
 */
package com.welmenia.media.webview

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.graphics.Bitmap
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import cn.sharesdk.framework.ShareSDK
import com.amap.api.location.AMapLocation
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.king.zxing.util.CodeUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.welmenia.media.AppHarness
import com.welmenia.media.ServerRule
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.jsbridge.webkit.JsInterface
import com.welmenia.media.jsbridge.webkit.TMFWebManager
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.common.startCommonWebActivity
import com.welmenia.media.style.model.WXPayRespModel
import com.welmenia.media.style.ui.activity.ScanActivity
import com.welmenia.media.style.webview.jsapi.LocationJsApi
import com.welmenia.media.utils.UserSaved
import com.welmenia.media.widget.toolbar.TitleBar
import com.welmenia.media.webview.ui.activity.ContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import androidx.appcompat.app.AlertDialog as AppCompatAlertDialog

/**
 * This is a counter shared by every invoke call, and it only grows. Each callbackId is therefore
 * distinct, even across tests, which lets answer tell a new reply from an older one still held as
 * the last loaded URL.
 */
private var calls = 0

/**
 * Calls [func] the way a page does (the "JsInterface" object's onInvoke) and returns the answer
 * the page gets through the handleMessageFromTcs URL, or null when it gets none.
 */
internal fun DWebView.invoke(func: String, params: String = "{}"): JsonObject? {
    // For example, the third call overall, if it is to getUserToken, gets the id "getUserToken-3".
    // params is spliced in raw, so it must already be JSON text: an object, or a string literal as
    // in the broken-params test.
    val id = "$func-${++calls}"
    // The cast fails if some other object is registered under that name.
    val bridge = shadowOf(this as WebView).getJavascriptInterface("JsInterface") as JsInterface
    bridge.onInvoke("#js_invoke#{\"func\":\"$func\",\"params\":$params,\"callbackId\":\"$id\"}")
    // Bridge handlers may post their work to the main looper, so a reply appears only after
    // settling.
    AppHarness.settle(300)
    // This is null when no reply URL was loaded, or when the last one answers another id. Tests
    // use that to assert that an API answers only later.
    return answer(id)
}

/** The last answer the page got, when it is the one to the call [id]. */
internal fun DWebView.answer(id: String? = null): JsonObject? {
    val prefix = "javascript:handleMessageFromTcs('onCallback', '"
    // Only the most recently loaded URL is read, so any URL loaded after a reply hides it and the
    // result is null.
    val url = shadowOf(this as WebView).lastLoadedUrl?.takeIf { it.startsWith(prefix) } ?: return null
    // This strips the call wrapper and undoes the escaping of quotes, then of backslashes, so the
    // payload parses. For example, a body of {"a":"it\'s"} becomes {"a":"it's"}.
    val json = JsonParser.parseString(url.removePrefix(prefix).removeSuffix("')").replace("\\'", "'").replace("\\\\", "\\")).asJsonObject
    // With a null id any reply is accepted. Tests use that after result-driven flows, whose
    // callbackId they never kept.
    return json.takeIf { id == null || it.get("callbackId").asString == id }
}

/** The JS APIs a page calls in the web container. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class JsBridgeTest {

    /**
     * The local server serves the page, icons and upload store, and signs a user in when a test
     * asks.
     */
    @get:Rule
    val server = ServerRule()

    private val app get() = RuntimeEnvironment.getApplication()

    private lateinit var screen: ContainerActivity
    /**
     * The view is looked up on each access, so it follows screen when open() replaces the
     * activity.
     */
    private val web get() = screen.findViewById<DWebView>(R.id.webView)

    @Before
    fun openContainer() {
        // Persisted state is cleared before the container opens, so values a page stored in one
        // test do not reach the next.
        MMKVTenantOwner.clear()
        screen = open()
    }

    /** A page opened in the web container as a link jump opens it. */
    private fun open(): ContainerActivity {
        // This only records a started intent. The next line builds the activity from that recorded
        // intent, so nothing else may start an activity between the two steps.
        startCommonWebActivity(server.server.baseUrl() + "files/h5/column.html", "w1", "活动")
        // setup() takes the activity through create, start and resume, and settling lets the page
        // load.
        return Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            .also { AppHarness.settle(300) }
    }

    /**
     * Each call consumes one recorded intent. A second call with no new start returns null, which
     * the broken-params check relies on.
     */
    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    private fun grant(vararg permissions: String) = shadowOf(app).grantPermissions(*permissions)

    /**
     * The content is four bytes ending in the name's length, so files whose names differ in length
     * also differ in content. For example, "card.png" ends in 8.
     */
    private fun file(name: String) = File(app.cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3, name.length.toByte())) }

    /** Answers the picker or scanner the API started with [data]. */
    private fun answerStarted(data: Intent?, code: Int = Activity.RESULT_OK) {
        // This takes the oldest unanswered request and returns the result with that request's
        // intent, so the activity matches it to the right request code.
        val request = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(request.intent, code, data)
        AppHarness.settle(300)
    }

    /** PictureSelector drops an open within 600 ms of its last one, by a clock each test starts anew: that one is forgotten. */
    private fun forgetLastPickerOpen() =
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -600_000L)

    /** Calls an upload API, which answers only once the upload is done. */
    private fun upload(func: String) {
        forgetLastPickerOpen()
        // A null reply shows the API answered nothing yet. It answers only after the picker result
        // and the upload.
        assertNull(web.invoke(func))
    }

    /**
     * Each pair is (file name, mime type), and the file is written to the cache dir before it goes
     * into the picker's result list.
     */
    private fun picked(vararg files: Pair<String, String>) = Intent().putParcelableArrayListExtra(
        PictureConfig.EXTRA_RESULT_SELECTION,
        ArrayList(files.map { (name, type) -> LocalMedia().apply { path = file(name).absolutePath; mimeType = type } })
    )

    private fun JsonObject.data() = getAsJsonObject("data")

    @Test
    fun appRouteOpensScreenAndIgnoresBrokenParams() {
        // Route fields are read from the params object, and the screen it starts receives jumpId
        // as an extra.
        web.invoke("onAppRoute", """{"jumpType":"2","jumpContentType":"1","jumpId":"n1"}""")
        val intent = started()
        assertEquals("com.welmenia.media.news.ui.activity.NewsDetailActivity", intent?.component?.className)
        assertEquals("n1", intent!!.getStringExtra("jumpId"))
        // Here params is a JSON string rather than an object, so the API must start nothing.
        web.invoke("onAppRoute", "\"not json\"")
        assertNull(started())
    }

    @Test
    fun loginAsksSignedOutUserAndAnswersTokenOnceSignedIn() {
        // While signed out, onLogin sends no reply and starts the login screen instead.
        assertNull(web.invoke("onLogin"))
        assertEquals("com.welmenia.media.center.ui.activity.LoginActivity", started()?.component?.className)
        server.signIn()
        val answer = web.invoke("onLogin")!!
        assertEquals(UserSaved.baseToken, answer.data().get("scToken").asString)
        assertEquals(GlobalConfig.curTenant, answer.data().get("scTenant").asString)
    }

    @Test
    fun identityValuesAnsweredOrRet2WhenEmpty() {
        // ret 2 is the reply while no user is signed in.
        assertEquals(2, web.invoke("getUserToken")!!.get("ret").asInt)
        server.signIn()
        assertEquals(UserSaved.baseToken, web.invoke("getUserToken")!!.data().get("scToken").asString)
        assertEquals(GlobalConfig.curTenant, web.invoke("getTenantId")!!.data().get("scTenant").asString)
        assertTrue(web.invoke("getKJSCTid")!!.data().get("tid").asString.isNotEmpty())
        // The push stand-in never registers: no registration id.
        val rid = web.invoke("getJPushRegistrationID")!!
        assertEquals(2, rid.get("ret").asInt)
        assertEquals("获取失败", rid.get("errMsg").asString)
    }

    @Test
    fun shareOpensPanelWhoseCopyTakesTheLinkAndInvitationNeedsLogin() {
        web.invoke("onShare", """{"shareTitle":"活动","shareUrl":"https://example.com/act.html"}""")
        // The share panel's copy control must put shareUrl on the clipboard.
        AppHarness.clickText(screen.window.decorView, "复制链接")
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("https://example.com/act.html", clip.getItemAt(0).text.toString())
        val image = server.server.baseUrl() + "files/icons/tab_center.png"
        web.invoke("onSharePoster", """{"imageUrl":"$image"}""")
        // This is the first item of the panel opened by onSharePoster. Checking that it is shown
        // and sized makes sure the click reaches a laid-out view.
        val wechat = screen.window.decorView.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0)
        assertTrue(wechat.isShown && wechat.width > 0 && wechat.height > 0)
        wechat.performClick()
        AppHarness.settle(300)
        // The poster's imageUrl must reach the platform it was shared to unchanged.
        assertEquals(image, ShareSDK.getPlatform("Wechat").lastShared!!.imageUrl)

        // Signed out, the invitation opens login. Once signed in, it opens the invitation screen
        // with activityId as an extra.
        web.invoke("onNewUserInvitation", """{"source":"h5","activityId":"a1"}""")
        assertEquals("com.welmenia.media.center.ui.activity.LoginActivity", started()?.component?.className)
        server.signIn()
        web.invoke("onNewUserInvitation", """{"source":"h5","activityId":"a1"}""")
        val invitation = started()!!
        assertEquals("com.welmenia.media.center.ui.activity.InvitationCodeActivity", invitation.component?.className)
        assertEquals("a1", invitation.getStringExtra("jumpInvitationActivityId"))
    }

    @Test
    fun uploadImageFromAlbumAnswersItsUploadedUrl() {
        // Every media read permission is granted, so the picker opens without asking, whatever the
        // API level.
        grant(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_EXTERNAL_STORAGE)
        upload("getUploadImageUrl")
        // Choosing the album entry in the sheet starts the picker for a result.
        AppHarness.clickText(screen.window.decorView, "从相册选择")
        answerStarted(picked("card.png" to "image/png"))
        // The reply comes only once the upload finishes, so the test waits for it rather than
        // settling for a fixed time.
        AppHarness.settleUntil { web.answer() != null }
        val url = web.answer()!!.data().get("uploadImageUrl").asString
        assertTrue(url, url.startsWith("http") && "files/upload/" in url)
        // The server's store holds one entry per uploaded file.
        assertEquals(1, server.server.store().list("uploads").size())
    }

    @Test
    fun uploadImagesAndVideoAnswerUrlsAndCancelAnswersNothing() {
        upload("getUploadImageUrlArray")
        // Two picked images must give an array of two uploaded URLs.
        answerStarted(picked("a.png" to "image/png", "b.png" to "image/png"))
        AppHarness.settleUntil { web.answer() != null }
        assertEquals(2, web.answer()!!.data().getAsJsonArray("uploadImageUrlArray").size())

        upload("getUploadVideoUrl")
        answerStarted(null, Activity.RESULT_CANCELED)
        // A cancelled pick sends no reply, so the last reply is still the one from the image
        // array.
        assertTrue(web.answer()!!.data().has("uploadImageUrlArray"))
        upload("getUploadVideoUrl")
        answerStarted(picked("clip.mp4" to "video/mp4"))
        AppHarness.settleUntil { web.answer()!!.data()?.has("uploadVideoUrl") == true }
        // The count is three: two images and one video. The cancelled call uploaded nothing.
        assertEquals(3, server.server.store().list("uploads").size())
    }

    @Test
    fun imageClickOpensViewerAtThatImage() {
        web.invoke("onImageClicked", """{"imageUrls":["https://example.com/a.jpg","https://example.com/b.jpg"],"imageClickedIndex":1}""")
        // The viewer is found by its fragment tag.
        assertTrue(screen.supportFragmentManager.findFragmentByTag("ImageViewerDialogFragment") != null)
    }

    @Test
    fun locationAnswersProvinceCityDistrictOrNothingOnFailure() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        web.invoke("getLocation")
        // AMap is a device service: its fix is handed to the API's listener.
        val api = web.findJsApi("getLocation") as LocationJsApi
        api.onLocationChanged(AMapLocation("gps").apply { errorCode = 0; province = "四川省"; city = "成都市"; district = "武侯区" })
        AppHarness.settle(300)
        assertEquals("武侯区", web.answer()!!.data().get("district").asString)
        web.invoke("getLocation")
        // A non-zero errorCode counts as failure, and the reply then carries no data field.
        api.onLocationChanged(AMapLocation("gps").apply { errorCode = 12 })
        AppHarness.settle(300)
        assertFalse(web.answer()!!.has("data"))
    }

    @Test
    fun qrScanAnswersTextOrRet2WhenEmpty() {
        grant(Manifest.permission.CAMERA)
        // The scanner opens, its album control picks a picture holding a QR code, the text goes back to the page.
        web.invoke("onQRCodeScan")
        // The request is kept so the scanner's result can later be routed back to the container by
        // hand.
        var request = shadowOf(screen).nextStartedActivityForResult
        var scan = Robolectric.buildActivity(ScanActivity::class.java, request.intent).setup().get()
        AppHarness.settle(300)
        val album = scan.findViewById<View>(com.welmenia.media.style.R.id.ivSelectorImage)
        assertTrue(album.isShown && album.width > 0 && album.height > 0)
        // The album click opens the picture picker, which would drop this open if it came within
        // 600 ms of an earlier one.
        forgetLastPickerOpen()
        album.performClick()
        AppHarness.settle(300)
        // This writes a 300 px QR code PNG to the cache for the picker to return.
        val qr = File(app.cacheDir, "qr.png").apply { outputStream().use { CodeUtils.createQRCode("https://example.com/q", 300).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        shadowOf(scan).receiveResult(shadowOf(scan).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(
            PictureConfig.EXTRA_RESULT_SELECTION, arrayListOf(LocalMedia().apply { path = qr.absolutePath; mimeType = "image/png" })))
        // The scanner decodes the picked picture and finishes with its result.
        AppHarness.settleUntil { scan.isFinishing }
        // The two activities were built separately, so the scanner's result code and intent are
        // handed to the container by hand.
        shadowOf(screen).receiveResult(request.intent, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        AppHarness.settle(300)
        assertEquals("https://example.com/q", web.answer()!!.data().get("qrCodeResult").asString)
        // Back closes it.
        web.invoke("onQRCodeScan")
        request = shadowOf(screen).nextStartedActivityForResult
        scan = Robolectric.buildActivity(ScanActivity::class.java, request.intent).setup().get()
        // The title bar's left view finishes the scanner.
        scan.findViewById<TitleBar>(com.welmenia.media.style.R.id.titleBar).leftView.performClick()
        assertTrue(scan.isFinishing)
        shadowOf(screen).receiveResult(request.intent, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        web.invoke("onQRCodeScan")
        // An empty result_data text is answered with an error message instead of data.
        answerStarted(Intent().putExtra("result_data", ""))
        assertEquals("地址不存在", web.answer()!!.get("errMsg").asString)
    }

    @Test
    fun wechatPayAnswersFailureOnBadParamsAndResultFromBus() {
        // Params missing the payment fields are answered at once, with ret 1 and code -1.
        val failed = web.invoke("onWechatPayment", """{"appId":"wx1"}""")!!
        assertEquals(1, failed.get("ret").asInt)
        assertEquals(-1, failed.data().get("code").asInt)
        // The payment result comes through the bus key, and code 0 is answered as success.
        LiveEventBus.get("wx_pay_js_resp", WXPayRespModel::class.java).post(WXPayRespModel(0, null, null))
        AppHarness.settle(300)
        assertEquals("支付成功", web.answer()!!.get("errMsg").asString)
    }

    @Test
    fun titledActionSheetAnswersTappedButton() {
        web.invoke("actionSheet", """{"title":"分享到","buttons":["微信","微博"],"cancelButton":"取消"}""")
        val sheet = ShadowDialog.getLatestDialog() as AppCompatAlertDialog
        // Buttons count from 1, as on an untitled sheet; 0 is the cancel button.
        sheet.listView.performItemClick(null, 0, 0)
        AppHarness.settle(300)
        assertEquals(1, web.answer()!!.data().get("clickedButtonIndex").asInt)
        assertFalse(sheet.isShowing)
    }

    @Test
    fun actionSheetUntitledCancelAndMissingCancelButton() {
        web.invoke("actionSheet", """{"buttons":["微信","微博"],"cancelButton":"取消"}""")
        (ShadowDialog.getLatestDialog() as AppCompatAlertDialog).listView.performItemClick(null, 0, 0)
        AppHarness.settle(300)
        assertEquals(1, web.answer()!!.data().get("clickedButtonIndex").asInt)
        web.invoke("actionSheet", """{"title":"分享到","buttons":["微信"],"cancelButton":"取消"}""")
        (ShadowDialog.getLatestDialog() as AppCompatAlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        AppHarness.settle(300)
        assertEquals(0, web.answer()!!.data().get("clickedButtonIndex").asInt)
        // A sheet with no cancelButton is refused with ret 2.
        assertEquals(2, web.invoke("actionSheet", """{"buttons":["微信"]}""")!!.get("ret").asInt)
    }

    @Test
    fun dialogsToastAndLoading() {
        web.invoke("confirm", """{"title":"删除","message":"确定？","okButton":"确定","cancelButton":"取消"}""")
        // The positive button is answered as index 1, both for confirm and for alert.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppHarness.settle(300)
        assertEquals(1, web.answer()!!.data().get("clickedButtonIndex").asInt)
        web.invoke("alert", """{"message":"已提交","okButton":"好"}""")
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppHarness.settle(300)
        assertEquals(1, web.answer()!!.data().get("clickedButtonIndex").asInt)
        // showToast replies with ret 0 at once, without waiting for the toast.
        assertEquals(0, web.invoke("showToast", """{"title":"已保存","duration":1}""")!!.get("ret").asInt)
        assertEquals("已保存", ShadowToast.getTextOfLatestToast())
        web.invoke("showLoading")
        // The loading dialog is the latest dialog shown, and hideLoading must dismiss that same
        // instance.
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        web.invoke("hideLoading")
        assertFalse(loading.isShowing)
    }

    @Test
    fun sharedStorageKeepsRemovesAndRefusesMissingKey() {
        web.invoke("setSharedStorage", """{"key1":"city","value1":"成都"}""")
        assertEquals("成都", web.invoke("getSharedStorage", """{"key1":"city"}""")!!.data().get("value").asString)
        web.invoke("removeSharedStorage", """{"key1":"city"}""")
        // After removal, the value reads as an empty string rather than as missing.
        assertEquals("", web.invoke("getSharedStorage", """{"key1":"city"}""")!!.data().get("value").asString)
        // A call without key1 is refused with ret 2.
        assertEquals(2, web.invoke("setSharedStorage", """{"value1":"成都"}""")!!.get("ret").asInt)
    }

    @Test
    fun versionAndBuildAreThePackageOnes() {
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        val version = web.invoke("getVersion")!!.data()
        assertEquals(info.versionName, version.get("version")?.asString)
        // build is versionCode, answered as a string.
        assertEquals("${info.versionCode}", web.invoke("getBuild")!!.data().get("build").asString)
    }

    @Test
    fun installedFlagAndOpenAppFallsBackToItsUrl() {
        assertTrue(web.invoke("isAppInstalled", """{"packageName_android":"${app.packageName}"}""")!!.data().get("installed").asBoolean)
        assertFalse(web.invoke("isAppInstalled", """{"packageName_android":"com.example.none"}""")!!.data().get("installed").asBoolean)
        // When the package is missing, openApp starts a VIEW intent for url_android.
        web.invoke("openApp", """{"packageName_android":"com.example.none","url_android":"example://open"}""")
        val intent = started()!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("example://open", intent.dataString)
        // With neither the package nor a url_android, the call is refused with ret 2.
        assertEquals(2, web.invoke("openApp", """{"packageName_android":"com.example.none"}""")!!.get("ret").asInt)
    }

    @Test
    fun closeContainersClosesTheListedWebView() {
        // The first container's WebView is kept before a second container is opened.
        val first = web
        screen = open()
        // containerIds lists mId values. The closed view must leave the manager's map, be detached
        // and be destroyed, while the other view stays registered.
        web.invoke("closeContainers", """{"containerIds":[${first.mId}]}""")
        assertNull(TMFWebManager.getInstance().webViews.get(first.mId))
        assertNull(first.parent)
        assertTrue(shadowOf(first as WebView).wasDestroyCalled())
        assertTrue(TMFWebManager.getInstance().webViews.get(web.mId) === web)
        // The bridge's pages take no plain-http script or frame into an https page.
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, web.settings.mixedContentMode)
    }

    @Test
    fun pageAskingForCameraAndMicrophoneNeedsTheCameraToo() {
        grant(Manifest.permission.RECORD_AUDIO)
        var granted: List<String>? = null
        // This request records the resources granted to it, and deny does nothing.
        val request = object : PermissionRequest() {
            override fun getOrigin(): Uri = Uri.parse(server.server.baseUrl())
            override fun getResources() = arrayOf(RESOURCE_AUDIO_CAPTURE, RESOURCE_VIDEO_CAPTURE)
            override fun grant(resources: Array<String>) { granted = resources.toList() }
            override fun deny() {}
        }
        shadowOf(web as WebView).webChromeClient!!.onPermissionRequest(request)
        AppHarness.settle(300)
        // With only the microphone held, nothing is granted, because the page also asked for
        // video.
        assertNull(granted)
        grant(Manifest.permission.CAMERA)
        shadowOf(web as WebView).webChromeClient!!.onPermissionRequest(request)
        // Once the camera is held, both resources are granted without any settling.
        assertEquals(request.resources.toList(), granted)
    }
}
