/*
 * Opens each detail screen the way a feed item does: startDetails with jump type "2" and a content
 * type queues an intent, and open builds whatever activity that intent names and waits for a known
 * text. Tests then check texts, layout and controls. They confirm what reached the server by
 * polling the ServerRule's store for collects, comments, follows, live chats and view counts.
 * signedIn runs before each test, so actions tied to a user reach the store. collectsAndTakesBack
 * serves every screen with a collect control: it taps, waits for the stored record and the loaded
 * animation, then taps again and waits for both to revert.
 */
package com.welmenia.media.news

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.JsonObject
import com.welmenia.media.AppHarness
import com.welmenia.media.ServerRule
import com.welmenia.media.style.common.startDetails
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
import com.welmenia.media.style.R as StyleR

/** The news detail screens, opened as a feed item opens them, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewsDetailTest {

    @get:Rule
    val server = ServerRule()

    @Before
    fun signedIn() {
        server.signIn()
    }

    /** Follows startDetails(jumpType 2) to the screen it starts and waits for [text]. */
    @Suppress("UNCHECKED_CAST")
    private fun open(contentType: String, id: String, text: String, jumpUrl: String? = null): Activity {
        val app = RuntimeEnvironment.getApplication()
        startDetails(app, "2", contentType, id, jumpUrl)
        val intent = shadowOf(app).nextStartedActivity
        // The target class is only known from the intent, so it is loaded by name; that unchecked
        // cast is why the function suppresses the warning.
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // Gives the screen up to 8000 ms to show [text].
        AppHarness.settleUntil(8000) { AppHarness.visibleTexts(activity.window.decorView).contains(text) }
        return activity
    }

    private fun texts(activity: Activity, name: String) = AppHarness.dump(activity, name)

    /** A tap on the shown collect of the bottom [bar] stores it and shows 已收藏 with its art; a second tap takes it back. */
    private fun collectsAndTakesBack(bar: View, contentId: String) {
        // Re-reads the store on every call and keeps records whose contentId matches, so each wait
        // sees new changes.
        fun collects() = server.server.store().list("collects").map { it as JsonObject }.filter { it.get("contentId")?.asString == contentId }
        val control = bar.findViewById<View>(StyleR.id.ll_collect)
        assertTrue(control.isShown && control.width > 0 && control.height > 0)
        control.performClick()
        // Waits for both the stored record and the loaded animation composition before checking
        // the 已收藏 label.
        AppHarness.settleUntil { collects().isNotEmpty() && bar.findViewById<LottieAnimationView>(StyleR.id.iv_collect).composition != null }
        assertTrue(AppHarness.visibleTexts(control).contains("已收藏"))
        AppHarness.settle(500) // throttleClick reads the wall clock
        control.performClick()
        // Done once the record is gone from the store and the control reads 收藏 again.
        AppHarness.settleUntil { collects().isEmpty() && AppHarness.visibleTexts(control).contains("收藏") }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun articleShowsServedArticleWithItsAccountAndBar() {
        // Adds twelve comments on n1 before opening, each with one id used as id, commentId and
        // topId, and statusId 2.
        for (i in 1..12) server.server.store().add("comments", JsonObject().apply {
            listOf("id", "commentId", "topId").forEach { addProperty(it, "c$i") }
            addProperty("content", "第${i}条评论"); addProperty("contentId", "n1"); addProperty("userId", "10002")
            addProperty("createTime", "2026-12-11 09:00:00"); addProperty("statusId", 2)
        })
        val detail = open("1", "n1", "城市新区今日开通首条地铁线路")
        AppHarness.settle()
        val texts = texts(detail, "news-n1")
        // Checks the account name, editor line, publish time and like control among the texts.
        assertTrue(texts.toString(), texts.containsAll(listOf("城市融媒", "编辑: 融媒编辑部", "2026-12-11 08:30:00", "点赞")))
        // Not a media account's article, nor are its 相关推荐 rows: no 关注 anywhere.
        assertTrue("关注" !in texts)
        // 相关推荐: the pictured row of a plain article (n4, no video) shows no duration.
        val related = AppHarness.visibleTexts(detail.findViewById(R.id.recyclerView_related))
        // The pictured n4 row must be shown, and no 00:00 means no duration badge.
        assertTrue(related.toString(), "航拍｜夜色中的城市新区" in related && "00:00" !in related)
        // One column: the title above the body; the bar's comment control brings 全部评论 to the top, a second tap the body
        // (which starts under the title block: the host gives the web view no frame of its own).
        val scroller = detail.findViewById<android.view.ViewGroup>(R.id.scrollerLayout)
        val title = detail.findViewById<View>(R.id.tv_title)
        // The title must be a child of the scroller placed before the web view.
        assertTrue(title.isShown && scroller.indexOfChild(title) in 0 until scroller.indexOfChild(detail.findViewById(R.id.webView)))
        val allComment = detail.findViewById<android.widget.TextView>(R.id.tv_all_comment)
        val comment = detail.findViewById<View>(R.id.bottom_view).findViewById<View>(StyleR.id.ll_comment)
        AppHarness.tap(comment, 500)
        // After the first tap, the all-comment header's top equals the scroll offset, so the
        // header sits at the top of the scroller.
        assertTrue("${allComment.top} ${scroller.scrollY}", allComment.isShown && allComment.text.toString() == "全部评论" && allComment.top == scroller.scrollY)
        AppHarness.tap(comment, 500)
        val body = scroller.indexOfChild(detail.findViewById(R.id.webView))
        // After the second tap, the scroll offset equals the bottom of the last non-GONE child
        // before the web view, which is where the body starts.
        assertEquals((0 until body).map { scroller.getChildAt(it) }.last { it.visibility != View.GONE }.bottom, scroller.scrollY)
        // The web view must have loaded the server's h5 page for n1.
        assertEquals(server.server.baseUrl() + "files/h5/news_n1.html", shadowOf(detail.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)
        // The read counts once n1 appears as a key in the store's viewCounts object.
        AppHarness.settleUntil { server.server.store().`object`("viewCounts").has("n1") }
        collectsAndTakesBack(detail.findViewById(R.id.bottom_view), "n1")
        // The title bar's more button offers the reading sizes; 大 is stored.
        val more = detail.findViewById<View>(R.id.iv_more)
        assertTrue(more.isShown && more.width > 0 && (more as android.widget.ImageView).drawable != null)
        more.performClick()
        AppHarness.settleUntil { AppHarness.visibleTexts(detail.window.decorView).containsAll(listOf("小", "中", "大")) }
        AppHarness.clickText(detail.window.decorView, "大")
        // Picking 大 stores 150 as the font size.
        assertEquals(150, com.welmenia.media.persistence.MMKVTenantOwner.fontSize)
    }

    @Test
    fun attachmentDownloadsAndSaysWhereItIs() {
        val app = RuntimeEnvironment.getApplication()
        // The download service, as the system binds it.
        val binder = Robolectric.buildService(com.welmenia.media.service.DownFileService::class.java).create().get().onBind(null)
        shadowOf(app).setComponentNameAndServiceForBindService(android.content.ComponentName(app, com.welmenia.media.service.DownFileService::class.java), binder)
        val detail = open("1", "n6", "周末办理事项.pdf")
        val download = detail.findViewById<android.widget.ImageView>(R.id.iv_download)
        assertTrue(download.isShown && download.width > 0 && download.drawable != null)
        download.performClick()
        val root = detail.window.decorView
        // The message ends in the download path, so only its fixed start is matched.
        AppHarness.settleUntil(8000) { AppHarness.visibleTexts(root).any { it.startsWith("周末办理事项.pdf 已下载到 ") } }
        AppHarness.clickText(root, "确定")
        // After 确定 the dialog is gone, and the finished-download icon shows in place of the
        // button.
        assertTrue("确定" !in AppHarness.visibleTexts(root) && detail.findViewById<View>(R.id.iv_download_finish).isShown)
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun h5ArticleLoadsServedPageAndCountsTheRead() {
        val app = RuntimeEnvironment.getApplication()
        // Builds the screen without open(), as there is no text to wait for; the loaded URL marks
        // it ready.
        startDetails(app, "2", "5", "n2")
        val intent = shadowOf(app).nextStartedActivity
        val detail = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        val web = detail.findViewById<android.webkit.WebView>(R.id.webView)
        AppHarness.settleUntil { shadowOf(web).lastLoadedUrl != null }
        assertEquals(server.server.baseUrl() + "files/h5/news_n2.html", shadowOf(web).lastLoadedUrl)
        AppHarness.settleUntil { server.server.store().`object`("viewCounts").has("n2") }
    }

    @Test
    fun atlasSwipesThroughServedPhotosWithCaptions() {
        val atlas = open("4", "n3", "竹编")
        // The page's photo fills it and shows the served picture, not a spinner alone.
        val pages = atlas.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewer).getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        val photo = pages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.ImageView>(R.id.photoView)
        // A non-null drawable with a size means the photo loaded, not just the spinner.
        AppHarness.settleUntil(8000) { photo.isShown && photo.width > 0 && photo.height > 0 && photo.drawable != null }
        texts(atlas, "atlas-n3")
        // Setting currentItem to 1 moves to the second photo; its caption marks the change.
        atlas.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewer).currentItem = 1
        AppHarness.settleUntil { AppHarness.visibleTexts(atlas.window.decorView).contains("糖画") }
        texts(atlas, "atlas-n3-2")
        collectsAndTakesBack(atlas.findViewById(R.id.rl_bottom), "n3")
    }

    @Test
    fun headlineShowsServedPost() {
        val headline = open("23", "m1", "今天坐上了新开通的地铁，真快！")
        assertTrue(texts(headline, "headline-m1").contains("市民小李"))
        AppHarness.settle()
        collectsAndTakesBack(headline.findViewById(R.id.bottom_view), "m1")
    }

    @Test
    fun headlineListsACommentSentFromItsBottomBar() {
        val headline = open("23", "m1", "今天坐上了新开通的地铁，真快！")
        val root = headline.window.decorView
        AppHarness.settle()
        val input = headline.findViewById<View>(R.id.bottom_view).findViewById<View>(StyleR.id.tv_input_comment)
        assertTrue(input.isShown && input.width > 0 && input.height > 0)
        input.performClick()
        // The input lives in the dialog opened by the tap, so it is polled for under the decor
        // view.
        AppHarness.settleUntil { root.findViewById<EditText>(StyleR.id.input) != null }
        root.findViewById<EditText>(StyleR.id.input).setText("地铁真方便")
        root.findViewById<View>(StyleR.id.btn_commit).performClick()
        AppHarness.settleUntil { server.server.store().list("comments").any { (it as JsonObject).get("content").asString == "地铁真方便" } }
        // The sent comment must both reach the store and appear in the post's comment list.
        AppHarness.settleUntil { AppHarness.visibleTexts(headline.findViewById(R.id.recycleView)).contains("地铁真方便") }
    }

    @Test
    fun liveRoomShowsHostChatAndFollowsHost() {
        val live = open("35", "l1", "城市电视台")
        val root = live.window.decorView
        AppHarness.settle()
        val texts = texts(live, "play-live-l1")
        assertTrue(texts.toString(), texts.contains("地铁一号线开通仪式现场直播"))
        AppHarness.clickText(root, "关注")
        // Following stores a record whose contentId is g3, the id of the room's host.
        AppHarness.settleUntil { server.server.store().list("follows").any { (it as JsonObject).get("contentId").asString == "g3" } }
        assertTrue(AppHarness.visibleTexts(root).contains("已关注"))
        root.findViewById<View>(R.id.fl_comment).performClick()
        AppHarness.settle()
        root.findViewById<EditText>(StyleR.id.input).setText("主持人好")
        root.findViewById<View>(StyleR.id.btn_commit).performClick()
        AppHarness.settleUntil { server.server.store().list("liveChats").any { (it as JsonObject).get("content").asString == "主持人好" } }
        // The chat line shows the sender's name, a full-width colon, then the message.
        AppHarness.settleUntil { AppHarness.visibleTexts(root).contains("市民小王：主持人好") }
        val share = live.findViewById<android.widget.ImageView>(R.id.iv_share)
        assertTrue(share.isShown && share.width > 0 && share.drawable != null)
        share.performClick()
        AppHarness.settleUntil { AppHarness.visibleTexts(root).contains("分享海报") }
        // The title bar's close shows its art with a size and closes the room.
        val close = live.findViewById<android.widget.ImageView>(R.id.iv_close)
        assertTrue(close.isShown && close.width > 0 && close.height > 0 && close.drawable != null)
        close.performClick()
        // The close control finishes the room.
        assertTrue(live.isFinishing)
    }

    @Test
    fun tvChannelShowsChannelAndChannelList() {
        val tv = open("36", "tv1", "城市新闻综合")
        // The channel list loads after the channel, so the wait is for another channel's name.
        AppHarness.settleUntil { AppHarness.visibleTexts(tv.window.decorView).contains("城市生活频道") }
        texts(tv, "tv-tv1")
        AppHarness.clickText(tv.window.decorView, "城市生活频道")
        // Tapping a channel in the list makes it the channel named at the top.
        assertEquals("城市生活频道", tv.findViewById<android.widget.TextView>(R.id.tv_channel_name).text.toString())
    }

    @Test
    fun personalPageShowsUsersAppealsAndSocialPosts() {
        // Content type 37 with user id 10002 opens that user's page; an appeal title marks it
        // loaded.
        val page = open("37", "10002", "小区门口路灯不亮")
        val root = page.window.decorView
        assertTrue(texts(page, "personal-10002").containsAll(listOf("市民老李", "申请", "随手拍")))
        // Switches to the social-post tab, whose post loads after the tap.
        AppHarness.clickText(root, "随手拍")
        AppHarness.settleUntil { AppHarness.visibleTexts(root).contains("今天的锦江边晚霞真好看。") }
        texts(page, "personal-10002-social")
        AppHarness.clickText(root, "关注")
        // Following from this page stores the user's id as the contentId.
        AppHarness.settleUntil { server.server.store().list("follows").any { (it as JsonObject).get("contentId").asString == "10002" } }
    }
}
