/*
 * Runs the shared UI's public calls against the ServerRule server under Robolectric: content jumps
 * and their login gate, comments and replies, likes, collects and follows, sharing, points, column
 * ads, upgrade checks, jump rules and scan results. Tests start signed out with the agreement
 * accepted, act through the call under test, then wait with AppHarness until the server's JSON
 * store or the view tree shows the outcome. Started screens are checked against the class that
 * TheRouter's route map holds for a path, so the assertions follow the route table rather than
 * fixed class names.
 */
package com.welmenia.media.style

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import cn.sharesdk.framework.ShareSDK
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.welmenia.media.AppHarness
import com.welmenia.media.ServerRule
import com.welmenia.media.center.ui.activity.SettingsActivity
import com.welmenia.media.main.ui.activitys.MainActivity
import com.welmenia.media.model.AppForegroundTimeBean
import com.welmenia.media.model.AppForegroundUser
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.center.ROUTER_CENTER_ACCOUNT
import com.welmenia.media.provider.center.ROUTER_CENTER_SETTING
import com.welmenia.media.provider.center.startSetting
import com.welmenia.media.provider.login.ROUTER_LOGIN
import com.welmenia.media.provider.main.ROUTER_MAIN
import com.welmenia.media.provider.mall.ROUTER_MALL_MAIN
import com.welmenia.media.provider.news.ROUTER_COLUMN_EJECT
import com.welmenia.media.provider.news.ROUTER_NEWS_ATLAS
import com.welmenia.media.provider.news.ROUTER_NEWS_DETAIL
import com.welmenia.media.provider.style.ROUTER_SCAN_RESULT
import com.welmenia.media.provider.style.ROUTER_STYLE_COMMENT_DETAIL
import com.welmenia.media.provider.style.startScanResult
import com.welmenia.media.provider.webview.ROUTER_CONTAINER_ACTIVITY
import com.welmenia.media.provider.webview.ROUTER_CONTAINER_DOC_PREVIEW
import com.welmenia.media.style.common.CONTENT_TYPE
import com.welmenia.media.style.common.COMMENT_CONTENT_TYPE
import com.welmenia.media.style.common.JUMP_ID
import com.welmenia.media.style.common.JUMP_URL
import com.welmenia.media.style.common.KEY_BATCH_CODE
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.share.shareContentPoster
import com.welmenia.media.style.ui.activity.CommentDetailActivity
import com.welmenia.media.style.ui.activity.ScanResultActivity
import com.welmenia.media.style.ui.dialog.BottomInputDialog
import com.welmenia.media.style.ui.dialog.ColumnAdDialog
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.ApplyLikeHelper
import com.welmenia.media.style.utils.CollectHelper
import com.welmenia.media.style.utils.CommentManager
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.widget.followView.FollowHelper
import com.welmenia.media.style.widget.followView.FollowView
import com.welmenia.media.utils.UserSaved
import com.therouter.router.matchRouteMap
import org.junit.Assert.assertEquals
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The shared UI's public calls (jobs Y1-Y9) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StyleJobsTest {

    @get:Rule
    val server = ServerRule()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Each access goes through the current rule's server, so store always means this test's data.
     */
    private val store get() = server.server.store()

    @Before
    fun loggedOut() {
        MMKVAppSettings.isAgreement = true
        AppHarness.signedOut()
    }

    /**
     * A bare activity that has been set up gives dialogs, sheets and helpers a real window to
     * attach to.
     */
    private fun host(): AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** The next screen the app started is the one [path] routes to. */
    private fun assertStarted(path: String): Intent {
        // The 300 ms settle lets delayed navigation land, and the missing-start error names the
        // path so a failure is easy to trace.
        AppHarness.settle(300)
        val intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("nothing started for $path")
        assertEquals(matchRouteMap(path)?.className, intent.component?.className)
        return intent
    }

    /**
     * Keeps the entries of a store list whose field key holds value as a string; entries without
     * the field are skipped.
     */
    private fun records(name: String, key: String, value: String) =
        store.list(name).map { it.asJsonObject }.filter { it.has(key) && it.get(key).asString == value }

    // Y1
    @Test
    fun contentJumpOpensNewsDetailWithItsArguments() {
        // Jump family 2 with content type 1 opens news detail, and the string "1" arrives as the
        // int extra 1 next to the id and batch code.
        startDetails(app, "2", "1", "n1", jumpTitle = "标题", columnId = "c1", batchCode = "b1")
        val intent = assertStarted(ROUTER_NEWS_DETAIL)
        assertEquals("n1", intent.getStringExtra(JUMP_ID))
        assertEquals(1, intent.getIntExtra(CONTENT_TYPE, 0))
        assertEquals("b1", intent.getStringExtra(KEY_BATCH_CODE))
    }

    // Y2
    @Test
    fun loginGateRunsActionForStoredUserElseOpensLogin() {
        var ran = 0
        // With no stored user the block does not run, and the login screen is started instead.
        withLogin(app) { ran++ }
        assertEquals(0, ran)
        assertStarted(ROUTER_LOGIN)
        server.signIn()
        // After signIn the block runs exactly once, and nothing is started.
        withLogin(app) { ran++ }
        assertEquals(1, ran)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    // Y3
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun postedCommentIsStoredAndListedBack() {
        server.signIn()
        val activity = host()
        val root = activity.window.decorView
        // The light comment sheet for content n1 of type 1 attaches to the activity window, so its
        // views are found through the decor view.
        BottomInputDialog.commentStyleLight(activity, "n1", "新闻", 1) {}
        AppHarness.settle(500)
        // The sheet reads the input box, then 提交 at its end.
        AppHarness.readsDown(root, R.id.input_root, R.id.btn_commit)
        // Equal right edges mean the submit button ends exactly where the input row ends.
        assertEquals(root.findViewById<View>(R.id.input_root).right, root.findViewById<View>(R.id.btn_commit).right)
        root.findViewById<EditText>(R.id.input).setText("这条新闻很有用")
        root.findViewById<View>(R.id.btn_commit).performClick()
        // The wait ends once the server holds a comment for n1, and single() then fails if it was
        // posted twice.
        AppHarness.settleUntil { records("comments", "contentId", "n1").isNotEmpty() }
        val comment = records("comments", "contentId", "n1").single()
        // The comment is stored under the id of the user that signIn created; the same id is used
        // for the points checks.
        assertEquals("10001", comment.get("userId").asString)

        // Making the list the content view lays it out, so its rows get real sizes.
        val list = RecyclerView(activity).also { activity.setContentView(it) }
        // Binding to n1 and calling refresh loads the comments just posted into the list.
        val comments = CommentManager(activity).apply { bindCommonView(list, "n1", true, 1); refresh() }
        AppHarness.settle()
        val texts = AppHarness.dump(activity, "style-comments")
        assertTrue(texts.toString(), texts.any { it.contains("这条新闻很有用") })
        // The row's like shows its art with a size; a tap on it is stored.
        val like = list.findViewById<View>(R.id.ll_like)
        assertTrue(like.isShown && like.width > 0 && like.height > 0 && like.findViewById<ImageView>(R.id.iv_like).drawable != null)
        like.performClick()
        // A like on a comment is stored with the comment's own id as contentId.
        AppHarness.settleUntil { records("likes", "contentId", comment.get("commentId").asString).isNotEmpty() }
        // The row's 回复 opens the input; the reply is stored under the comment.
        val reply = list.findViewById<TextView>(R.id.tv_comment_reply)
        assertTrue(reply.isShown && reply.width > 0 && reply.height > 0)
        AppHarness.clickText(list, "回复")
        root.findViewById<EditText>(R.id.input).setText("说得对")
        root.findViewById<View>(R.id.btn_commit).performClick()
        // The reply is stored with topId set to the parent comment's id.
        AppHarness.settleUntil { records("comments", "topId", comment.get("commentId").asString).any { it.get("content").asString == "说得对" } }
        // Listed again, the row previews the reply inside its reply block.
        comments.refresh()
        // After a refresh, the parent row previews the reply inside its li_sub block.
        AppHarness.settleUntil { AppHarness.visibleTexts(list.findViewById(R.id.li_sub)).any { it.contains("说得对") } }

        // The thread (jump 2/27) shows the comment; a reply from its bottom bar is listed under it.
        startDetails(app, "2", "27", "n1", commentId = comment.get("commentId").asString)
        // The thread is built from the intent that was really started, so its commentId extra
        // reaches the screen.
        val thread = Robolectric.buildActivity(CommentDetailActivity::class.java, assertStarted(ROUTER_STYLE_COMMENT_DETAIL)).setup().get()
        val threadRoot = thread.window.decorView
        AppHarness.settleUntil { AppHarness.visibleTexts(threadRoot).contains("这条新闻很有用") }
        thread.findViewById<View>(R.id.tv_input_comment).performClick()
        // The input shows up only after the tap, so the test waits for it before typing.
        AppHarness.settleUntil { threadRoot.findViewById<EditText>(R.id.input) != null }
        threadRoot.findViewById<EditText>(R.id.input).setText("同意楼上")
        threadRoot.findViewById<View>(R.id.btn_commit).performClick()
        AppHarness.settleUntil { AppHarness.visibleTexts(thread.findViewById(R.id.recycleView)).any { it.contains("同意楼上") } }
        AppHarness.dump(thread, "style-comment-thread")
        // A reply liked on the thread page (and by another user) shows its count and the reader's like when the thread is opened again.
        val replyRow = { page: CommentDetailActivity -> page.findViewById<RecyclerView>(R.id.recycleView).let { rv ->
            (0 until rv.childCount).map { rv.getChildAt(it) }.first { AppHarness.visibleTexts(it).contains("说得对") } } }
        val replyId = records("comments", "content", "说得对").single().get("commentId").asString
        replyRow(thread).findViewById<View>(R.id.ll_like).performClick()
        AppHarness.settleUntil { records("likes", "contentId", replyId).isNotEmpty() }
        // A second like from user 10002 is written straight into the store, so the reopened thread
        // should count 2 likes: the reader's and this one.
        store.add("likes", JsonObject().apply { addProperty("contentId", replyId); addProperty("userId", "10002") })
        thread.finish()
        // Finishing and reopening the thread makes it load the reply and its likes from the server
        // again.
        startDetails(app, "2", "27", "n1", commentId = comment.get("commentId").asString)
        val again = Robolectric.buildActivity(CommentDetailActivity::class.java, assertStarted(ROUTER_STYLE_COMMENT_DETAIL)).setup().get()
        AppHarness.settleUntil { AppHarness.visibleTexts(again.findViewById(R.id.recycleView)).any { it.contains("说得对") } }
        val likeCount = replyRow(again).findViewById<TextView>(R.id.tv_like)
        assertEquals("2", likeCount.text.toString())
        // The red text colour marks that the current reader has liked this reply.
        assertEquals(app.getColor(R.color.color_F23030), likeCount.currentTextColor)
    }

    // Y4
    @Test
    fun likeCollectAndFollowChangeCountAndStoredRecord() {
        server.signIn()
        val activity = host()
        val likeRoot = View(activity)
        val likeCount = TextView(activity)
        val likeArt = LottieAnimationView(activity)
        // The starting count is "5" and not yet liked, so one click shows "6" and loads the Lottie
        // animation.
        ApplyLikeHelper(activity, "n2", "新闻", 1, false, "5", likeRoot, likeArt, likeCount).build {}
        likeRoot.performClick()
        AppHarness.settleUntil { likeCount.text.toString() == "6" && likeArt.composition != null }
        assertEquals(1, records("likes", "contentId", "n2").size)

        var collected: Boolean? = null
        // Committing with the current state false collects the item; the callback gets true and
        // the record carries the signed-in user.
        CollectHelper().withParams("n2", "新闻", 1).commit(activity, activity, false) { collected = it }
        AppHarness.settleUntil { collected != null }
        assertEquals(true, collected)
        assertEquals("10001", records("collects", "contentId", "n2").single().get("userId").asString)

        val follow = FollowView(activity)
        var followed = false
        // Starting unfollowed with id g1, one click follows it, the callback gets true, and a
        // follow record for g1 is stored.
        FollowHelper(follow, false).withId("g1").build { followed = it }
        follow.performClick()
        AppHarness.settleUntil { followed }
        assertEquals(1, records("follows", "contentId", "g1").size)
    }

    // Y5
    @Test
    fun sharePanelHandsChosenTargetToShareSdk() {
        // The main screen reads the tenant's share config at its start; shares then take its text and image.
        com.welmenia.media.provider.main.startMain()
        // The main screen is built from its routed intent and settled so that the share config is
        // loaded before sharing.
        Robolectric.buildActivity(com.welmenia.media.main.ui.activitys.MainActivity::class.java, assertStarted(ROUTER_MAIN)).setup()
        AppHarness.settle()
        val activity = host()
        // The panel opens for the link, and tapping 朋友圈 hands the share to the WechatMoments
        // platform.
        shareContent(activity, "n1", 1, ShareModel("https://news.welmenia.example/n1.html", "城市新闻", null, "摘要"))
        AppHarness.settle(500)
        AppHarness.clickText(activity.window.decorView, "朋友圈")
        val shared = ShareSDK.getPlatform("WechatMoments").lastShared!!
        assertEquals("https://news.welmenia.example/n1.html", shared.url)
        assertTrue(shared.title!!.contains("城市新闻"))
        // The text comes from the tenant's share config, not from the model's summary 摘要, and the
        // image is the server's logo.
        assertEquals("城市融媒，看见身边的新闻", shared.text)
        assertEquals("${server.server.baseUrl()}files/icons/logo.png", shared.imageUrl)

        // The poster share hands on a drawing of its card.
        val cover = "${server.server.baseUrl()}files/icons/logo.png"
        // This model also carries a cover URL, and the poster card is expected to show both the
        // title and the summary.
        shareContentPoster(activity, "n1", 1, ShareModel("https://news.welmenia.example/n1.html", "城市新闻", null, null, "摘要", cover))
        AppHarness.settle(500)
        AppHarness.clickText(activity.window.decorView, "分享海报")
        val card = activity.window.decorView.findViewById<View>(R.id.cl_content)
        assertTrue(AppHarness.visibleTexts(card).containsAll(listOf("城市新闻", "摘要")))
        AppHarness.sharesPosterOf(card)
    }

    // Y6
    @Test
    fun readingAddsPointsWithToast() {
        server.signIn()
        // For a signed-in user, reading n1 stores a record with dataSource "7", lifts the user's
        // points from 0 to 1 and shows a "+1" toast.
        IntegralManager().addIntegralReadNews("n1")
        AppHarness.settleUntil { records("integralRecords", "dataSource", "7").isNotEmpty() }
        // The extra pause lets the user update and the toast follow the record.
        AppHarness.settle(300)
        assertEquals(1, store.find("users", "userId", "10001").get("integral").asInt)
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)
        assertTrue(toast.text.toString().startsWith("+1"))
    }

    // Y7
    @Test
    fun columnPopupAdShowsAndItsClickIsReportedAndOpensTarget() {
        // clear() runs before every show() in this test, including the second show inside the
        // loop.
        ColumnAdDialog.clear()
        val activity = host()
        val fragment = Fragment()
        // The fragment is added by tag only, without a view, which is enough for show() to have an
        // attached fragment.
        activity.supportFragmentManager.beginTransaction().add(fragment, "column").commitNow()
        ColumnAdDialog.show(fragment, "col-ad")
        val root = activity.window.decorView
        AppHarness.settleUntil { root.findViewById<TextView>(R.id.ad_title)?.isShown == true }
        assertEquals("城市音乐节开票", root.findViewById<TextView>(R.id.ad_title).text.toString())
        // 关闭 closes the ad unreported; shown again, 查看详情 follows it.
        for ((button, text) in listOf(R.id.ad_cancel to "关闭", R.id.ad_sure to "查看详情")) {
            // The ad is shown again only when the previous tap has closed it.
            if (root.findViewById<TextView>(R.id.ad_title)?.isShown != true) {
                ColumnAdDialog.clear()
                ColumnAdDialog.show(fragment, "col-ad")
                AppHarness.settleUntil { root.findViewById<TextView>(R.id.ad_title)?.isShown == true }
            }
            val shown = root.findViewById<TextView>(button)
            // Each button has to be visible, laid out with a size, and carry its label before it
            // is tapped.
            assertTrue(text, shown.isShown && shown.width > 0 && shown.height > 0 && shown.text.toString() == text)
            AppHarness.clickText(root, text)
        }
        assertTrue(root.findViewById<TextView>(R.id.ad_title)?.isShown != true)
        // Only 查看详情 is reported, so exactly one report is stored, and it carries postionId 12.
        AppHarness.settleUntil { store.list("adReports").size() == 1 }
        assertEquals(12, store.list("adReports")[0].asJsonObject.get("postionId").asInt)
        // Following the ad opens news detail for n1.
        assertEquals("n1", assertStarted(ROUTER_NEWS_DETAIL).getStringExtra(JUMP_ID))
    }

    // Y8
    @Test
    fun upgradeDialogShowsWhenServerOffersNewerVersion() {
        // The tenant's upgrade entry now offers versionCode 2 and version 1.1.0, and the dialog
        // title is expected to end with V1.1.0.
        store.tenant(null).getAsJsonObject("upgrade").apply { addProperty("versionCode", 2); addProperty("version", "1.1.0") }
        startSetting()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, assertStarted(ROUTER_CENTER_SETTING)).setup().get()
        AppHarness.settle()
        // Tapping the update row starts the version check, and the wait ends once its dialog is
        // showing.
        settings.findViewById<View>(R.id.update_settings_root).performClick()
        AppHarness.settleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val title = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_update_title)
        assertTrue(title.text.toString(), title.text.toString().endsWith("V1.1.0"))
    }

    private fun openScanResult(url: String): ScanResultActivity {
        // The scanned URL travels as the jumpUrl extra, and the screen is built from the routed
        // intent and settled.
        startScanResult { withString("jumpUrl", url) }
        val screen = Robolectric.buildActivity(ScanResultActivity::class.java, assertStarted(ROUTER_SCAN_RESULT)).setup().get()
        AppHarness.settle()
        return screen
    }

    // Y9
    @Test
    fun scannedWhitelistedLinkOpensInWebContainer() {
        // This link's host is allowed, so the page loads in a ContainerFragment inside
        // R.id.container.
        val screen = openScanResult("https://news.welmenia.example/a.html")
        val page = screen.supportFragmentManager.findFragmentById(R.id.container)
        assertEquals("com.welmenia.media.webview.ui.fragment.ContainerFragment", page?.javaClass?.name)
        // Back on this screen finishes it.
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    // Rules: jump families and content types
    @Test
    fun jumpFamiliesReachTheirScreensAndUnknownTypesNothing() {
        startDetails(app, "1", "3", "tab1")
        // Family 1 opens the main screen with main_index_enable set.
        assertTrue(assertStarted(ROUTER_MAIN).getBooleanExtra("main_index_enable", false))
        startDetails(app, "2", "4", "a1")
        // Type 2/4 opens the atlas with content type 30.
        assertEquals(30, assertStarted(ROUTER_NEWS_ATLAS).getIntExtra(CONTENT_TYPE, 0))
        startDetails(app, "2", "27", "n1", commentId = "c1")
        // Comment detail gets comment content type -1; the default of 0 in the read tells a
        // missing extra apart.
        assertEquals(-1, assertStarted(ROUTER_STYLE_COMMENT_DETAIL).getIntExtra(COMMENT_CONTENT_TYPE, 0))
        // Family 3 needs no content type and opens the column page.
        startDetails(app, "3", null, "col1")
        assertStarted(ROUTER_COLUMN_EJECT)
        // Type 4/1 sends an HTML link to the web container with content type 7, and a .PDF link to
        // document preview.
        startDetails(app, "4", "1", jumpUrl = "https://news.welmenia.example/a.html")
        assertEquals(7, assertStarted(ROUTER_CONTAINER_ACTIVITY).getIntExtra(CONTENT_TYPE, 0))
        startDetails(app, "4", "1", jumpUrl = "https://news.welmenia.example/doc.PDF")
        assertStarted(ROUTER_CONTAINER_DOC_PREVIEW)
        startDetails(app, "5", "11")
        assertStarted(ROUTER_CENTER_SETTING)
        // "01" is not family "1", and 2/99 has no mapping; assertStarted has consumed every
        // earlier start, so the null proves neither of these started anything.
        startDetails(app, "01", "1", "n1")
        startDetails(app, "2", "99", "n1")
        AppHarness.settle(300)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    // Rules: login gate for ad and non-ad jumps
    @Test
    fun gatedJumpsOpenLoginUntilLoggedInThenTheirTargetWithToken() {
        // Logged out, ad jump 5/6 and URL jump 4/3 both open login, while 5/5 opens the account
        // screen without a login.
        startDetails(app, "5", "6", isAdJump = true)
        assertStarted(ROUTER_LOGIN)
        startDetails(app, "4", "3", jumpUrl = "https://news.welmenia.example/my.html")
        assertStarted(ROUTER_LOGIN)
        startDetails(app, "5", "5")
        assertStarted(ROUTER_CENTER_ACCOUNT)
        server.signIn()
        startDetails(app, "5", "6", isAdJump = true)
        // Signed in, the ad jump reaches the mall with content type 1000, and the URL jump gets
        // scToken with the saved token added.
        assertEquals(1000, assertStarted(ROUTER_MALL_MAIN).getIntExtra(CONTENT_TYPE, 0))
        startDetails(app, "4", "3", jumpUrl = "https://news.welmenia.example/my.html")
        assertTrue(assertStarted(ROUTER_CONTAINER_ACTIVITY).getStringExtra(JUMP_URL)!!.contains("scToken=${UserSaved.baseToken}"))
    }

    // Rules: counts go back when a like or a collect is taken back
    @Test
    fun takingBackLikeAndCollectRestoresCounts() {
        server.signIn()
        val activity = host()
        val likeRoot = View(activity)
        val likeCount = TextView(activity)
        // With a starting count of "3" and no animation view, the first click shows 4 and the
        // second shows 3 again, leaving no like record.
        ApplyLikeHelper(activity, "n4", "新闻", 1, false, "3", likeRoot, null, likeCount).build {}
        likeRoot.performClick()
        AppHarness.settleUntil { likeCount.text.toString() == "4" }
        likeRoot.performClick()
        AppHarness.settleUntil { likeCount.text.toString() == "3" }
        assertEquals(0, records("likes", "contentId", "n4").size)

        val handedBack = mutableListOf<Boolean>()
        val collect = CollectHelper().withParams("n4", "新闻", 1)
        // Committing with false collects and hands back true; committing with true uncollects and
        // hands back false, and no record is left.
        collect.commit(activity, activity, false) { handedBack += it }
        AppHarness.settleUntil { handedBack.size == 1 }
        collect.commit(activity, activity, true) { handedBack += it }
        AppHarness.settleUntil { handedBack.size == 2 }
        assertEquals(listOf(true, false), handedBack)
        assertEquals(0, records("collects", "contentId", "n4").size)
    }

    // Rules: stay-time points once a day per step, none without a login
    @Test
    fun stayTimePointsOncePerStepADayAndNoneLoggedOut() {
        // Logged out, stay time earns nothing and stores no record.
        IntegralManager().addAppStayTime(1)
        AppHarness.settle(500)
        assertEquals(0, store.list("integralRecords").size())
        server.signIn()
        // Step 1 twice stores one record and step 2 a second, so the steps are "1" and "2", and
        // the two awards add up to 10 points.
        repeat(2) { IntegralManager().addAppStayTime(1); AppHarness.settle(500) }
        IntegralManager().addAppStayTime(2)
        AppHarness.settleUntil { records("integralRecords", "dataSource", "17").size == 2 }
        AppHarness.settle(300)
        assertEquals(listOf("1", "2"), records("integralRecords", "dataSource", "17").map { it.get("step").asString })
        assertEquals(10, store.find("users", "userId", "10001").get("integral").asInt)
        // 29 min 50 s in front today: the main screen shown for 10 s more earns step 3
        MMKVTenantOwner.setAppForegroundTimeBean(AppForegroundTimeBean(mutableListOf(AppForegroundUser(System.currentTimeMillis(), "10001", 30 * 60 - 10))))
        // A device starts the manifest's providers before the app; Robolectric leaves that to the test
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // The main screen counts foreground time; the wait allows up to 30 s for the third record,
        // after which the points are 10 + 5 = 15 and the toast reads "+5".
        Robolectric.buildActivity(MainActivity::class.java).setup()
        AppHarness.settleUntil(30000) { records("integralRecords", "dataSource", "17").size == 3 }
        AppHarness.settle(300)
        assertEquals(15, store.find("users", "userId", "10001").get("integral").asInt)
        assertTrue(AppHarness.visibleTexts(ShadowToast.getLatestToast().view!!).single().startsWith("+5"))
    }

    // Rules: the scan result follows the server's whitelist
    @Test
    fun scanResultRefusesOtherHostsAndOpensAnyLinkWithoutWhitelist() {
        val refused = openScanResult("https://elsewhere.example/x")
        // A host outside the whitelist shows the illegal-link panel with the scanned URL.
        assertTrue(refused.findViewById<View>(R.id.ll_illegal).isShown)
        assertEquals("https://elsewhere.example/x", refused.findViewById<TextView>(R.id.tv_illegal_link).text.toString())
        (store.get("style") as JsonObject).add("whiteDomains", JsonArray())
        // With an empty whiteDomains list in the style config, any link opens, and it loads in
        // PrimitiveWebFragment rather than ContainerFragment.
        val open = openScanResult("https://elsewhere.example/x")
        assertEquals(
            "com.welmenia.media.webview.ui.fragment.PrimitiveWebFragment",
            open.supportFragmentManager.findFragmentById(R.id.container)?.javaClass?.name
        )
    }
}
