/*
 * Exercises video, audio and radio screens under Robolectric with a signed-in user, against the
 * server whose store records likes, collects, comments and ad reports. started turns the latest
 * start intent into a live activity of whatever class it names and can wait for a text, while
 * videoTab walks from the launcher past its skip control to the main screen's 视频 tab. Shared
 * checks then act on the built screens: collectsAndTakesBack toggles a collect twice, and
 * failedPageIsAskedForAgain removes the store's videos so a page request fails, then restores
 * them. The comments and likes helpers filter the store by content id.
 */
package com.welmenia.media.video

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.JsonObject
import com.welmenia.media.AppHarness
import com.welmenia.media.ServerRule
import com.welmenia.media.main.ui.activitys.LauncherActivity
import com.welmenia.media.main.ui.activitys.MainActivity
import com.welmenia.media.music.ui.activity.MusicPlayActivity
import com.welmenia.media.provider.video.startTikTok
import com.welmenia.media.provider.video.startVideoAd
import com.welmenia.media.provider.video.startVideoSingleTikTok
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.music.MusicPlayerManager
import com.welmenia.media.style.widget.gsyvideo.player.HeadVideoPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Video and audio screens, reached as the program reaches them, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoAudioTest {

    @get:Rule
    val server = ServerRule()

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Every test starts with consent stored and the user signed in.
     */
    @Before
    fun signedIn() {
        AppHarness.consentStored()
        server.signIn()
    }

    /** Builds the activity that the last startActivity named and waits for [text]. */
    @Suppress("UNCHECKED_CAST")
    private fun started(text: String?): Activity {
        // peek leaves the intent in the queue for the next line to take.
        AppHarness.settleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        if (text != null) AppHarness.settleUntil(8000) { AppHarness.visibleTexts(activity.window.decorView).contains(text) }
        return activity
    }

    /**
     * Entries without a contentId give null and never match the id.
     */
    private fun comments(contentId: String) =
        server.server.store().list("comments").map { it as JsonObject }.filter { it.get("contentId")?.asString == contentId }

    private fun likes(contentId: String) =
        server.server.store().list("likes").map { it as JsonObject }.filter { it.get("contentId")?.asString == contentId }

    /** A tap on the shown collect [control] stores the collect and shows 已收藏 (and its art); a second tap takes it back. */
    private fun collectsAndTakesBack(control: View, contentId: String) {
        // Reads the store again on each call, so the polls below see each change.
        fun collects() = server.server.store().list("collects").map { it as JsonObject }.filter { it.get("contentId")?.asString == contentId }
        assertTrue(control.isShown && control.width > 0 && control.height > 0)
        // as? gives null when iv_collect is missing or is not a Lottie view, and the art condition
        // is then skipped.
        val art = control.findViewById<View>(R.id.iv_collect) as? LottieAnimationView
        control.performClick()
        // Waits for the stored collect, the 已收藏 label and, where there is art, a loaded
        // composition.
        AppHarness.settleUntil { collects().isNotEmpty() && AppHarness.visibleTexts(control).contains("已收藏") && (art == null || art.composition != null) }
        AppHarness.settle(500) // throttleClick reads the wall clock
        control.performClick()
        // contains on the text list matches whole strings, so 已收藏 does not satisfy this check; the
        // plain 收藏 label and an empty store list must both appear.
        AppHarness.settleUntil { collects().isEmpty() && AppHarness.visibleTexts(control).contains("收藏") }
    }

    /** The main screen, from the app's start, with its 视频 tab showing the first served video. */
    private fun videoTab(): Activity {
        // Builds the launcher and waits for its skip control to show before tapping it.
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        AppHarness.settleUntil { launcher.findViewById<View>(R.id.skip_view).isShown }
        launcher.findViewById<View>(R.id.skip_view).performClick()
        AppHarness.settle()
        // The main screen the launcher started is taken off the queue and built with that intent.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        AppHarness.settle()
        AppHarness.clickText(main.window.decorView, "视频")
        // Waits up to 8000 ms for the first served video's title.
        AppHarness.settleUntil(8000) { AppHarness.visibleTexts(main.window.decorView).contains("短视频 1") }
        return main
    }

    /** Swipes [pager] to [last] with the served videos gone (that page fails), then back and to [last] again once they return. */
    private fun failedPageIsAskedForAgain(pager: ViewPager2, last: Int) {
        // Removing videos from the store's video seed makes the next page request come back
        // without them.
        val seed = server.server.store().get("video").asJsonObject
        val videos = seed.remove("videos")
        // The item count before the failure is the baseline for the final wait.
        val count = pager.adapter!!.itemCount
        pager.setCurrentItem(last, true)
        AppHarness.settle()
        // Puts the same removed array back, so the next request can succeed.
        seed.add("videos", videos)
        // Moving back one page and forward again makes the pager request the last page once more.
        // The wait ends only when the adapter holds more items than the baseline. For the tik-tok
        // list, last is 2: the first swipe to 2 fails, and the return to 2 must load more.
        pager.setCurrentItem(last - 1, true)
        AppHarness.settle()
        pager.setCurrentItem(last, true)
        AppHarness.settleUntil { pager.adapter!!.itemCount > count }
    }

    @Test
    fun videoTabOfMainScreenLikesCollectsAndCommentsTheShownVideo() {
        val main = videoTab()
        val root = main.window.decorView
        AppHarness.dump(main, "video-tab")
        // Like, collect and comment on the shown video (v1) reach the stand-in.
        val page = pageOf(root, "短视频 1")
        // A like on v1 must reach the store before the collect check runs.
        page.findViewById<View>(R.id.ll_like).performClick()
        AppHarness.settleUntil { likes("v1").isNotEmpty() }
        collectsAndTakesBack(page.findViewById(R.id.ll_collect), "v1")
        page.findViewById<View>(R.id.ll_comment).performClick()
        AppHarness.settle()
        // 写评论… opens the comment input, which is then looked up in the window's views.
        AppHarness.clickText(root, "写评论…")
        AppHarness.settleUntil { root.findViewById<EditText>(StyleR.id.input) != null }
        root.findViewById<EditText>(StyleR.id.input).setText("好看")
        root.findViewById<View>(StyleR.id.btn_commit).performClick()
        AppHarness.settleUntil { comments("v1").any { it.get("content").asString == "好看" } }
    }

    /** The swipe page (rl_container) that shows [title]. */
    private fun pageOf(root: View, title: String): View {
        // A depth-first search for the first TextView whose whole text equals title.
        fun find(view: View): View? {
            if (view is android.widget.TextView && view.text.toString() == title) return view
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        var v: View? = find(root)
        // Climbs parents to the rl_container page; the !! throws if the title is not shown or has
        // no such ancestor.
        while (v != null && v.id != R.id.rl_container) v = v.parent as? View
        return v!!
    }

    @Test
    fun tikTokListSwipesToTheNextServedVideo() {
        // The list is opened at v1 with a node component content id as well.
        startTikTok { withString("jumpId", "v1").withString("nodeComponentContentId", "nc1") }
        val list = started("短视频 1")
        // A swipe up shows the next served video.
        val pager = list.findViewById<ViewPager2>(R.id.recyclerView)
        // A smooth scroll to page 1 stands in for a swipe up.
        pager.setCurrentItem(1, true)
        AppHarness.settleUntil { pager.currentItem == 1 && AppHarness.visibleTexts(list.window.decorView).contains("短视频 2") }
        AppHarness.dump(list, "video-tiktok-list")
        failedPageIsAskedForAgain(pager, 2)
    }

    @Test
    fun videoTabAsksAgainForAPageThatFailed() {
        var pager: View = pageOf(videoTab().window.decorView, "短视频 1")
        // Climbs from the first video's page to the ViewPager2 holding it. Page 1 of that pager is
        // then the page made to fail.
        while (pager !is ViewPager2) pager = pager.parent as View
        failedPageIsAskedForAgain(pager, 1)
    }

    @Test
    fun singleTikTokShowsVideoAndLikes() {
        startVideoSingleTikTok { withString("jumpId", "v2") }
        val detail = started("短视频 2")
        val texts = AppHarness.dump(detail, "video-tiktok-v2")
        // The failure text 加载失败 must not be among the shown texts.
        assertTrue(texts.toString(), !texts.contains("加载失败"))
        detail.findViewById<View>(R.id.ll_like).performClick()
        AppHarness.settleUntil { likes("v2").isNotEmpty() }
        collectsAndTakesBack(detail.findViewById(R.id.ll_collect), "v2")
        detail.findViewById<View>(R.id.ll_comment).performClick()
        AppHarness.settle()
        val root = detail.window.decorView
        AppHarness.clickText(root, "写评论…")
        AppHarness.dump(detail, "video-tiktok-v2-input")
        AppHarness.settleUntil { root.findViewById<EditText>(StyleR.id.input) != null }
        // An empty comment is not sent; a written one is stored.
        root.findViewById<View>(StyleR.id.btn_commit).performClick()
        AppHarness.settle(500)
        assertTrue(comments("v2").isEmpty())
        // The input may have closed after the empty commit, so it is reopened when it is missing.
        if (root.findViewById<EditText>(StyleR.id.input) == null) AppHarness.clickText(root, "写评论…")
        root.findViewById<EditText>(StyleR.id.input).setText("拍得真好")
        root.findViewById<View>(StyleR.id.btn_commit).performClick()
        AppHarness.settleUntil { comments("v2").any { it.get("content").asString == "拍得真好" } }
        AppHarness.dump(detail, "video-tiktok-v2-comment")
        // The posted comment's row shows its avatar at the start of its name's line.
        // (the input keeps the text until its sheet closes)
        AppHarness.settleUntil { AppHarness.textView(root, "拍得真好").let { it != null && it !is EditText } }
        var row: View = AppHarness.textView(root, "拍得真好")!!
        // Climbs to the view directly under a RecyclerView, which is the comment's row.
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        // The window rectangle of a view inside the row, from getLocationOnScreen plus its width
        // and height.
        fun box(id: Int) = row.findViewById<View>(id).let { v -> IntArray(2).also { v.getLocationOnScreen(it) }.let { android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        val head = box(StyleR.id.iv_head); val name = box(StyleR.id.comment_name)
        // The avatar ends at or before the name starts, and the name's vertical centre lies within
        // the avatar's top and bottom.
        assertTrue("head $head, name $name", head.right <= name.left && name.centerY() in head.top..head.bottom)
        // 分享 opens the share panel, whose 复制链接 shows with a size.
        AppHarness.tap(detail.findViewById(R.id.ll_share))
        AppHarness.dump(detail, "video-tiktok-v2-share")
        val copy = AppHarness.textView(root, "复制链接")
        assertTrue("$copy", copy != null && copy.isShown && copy.width > 0 && copy.height > 0)
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun videoDetailShowsServedVideoAndSendsComment() {
        // The launcher's config load brings the copyright notice.
        com.welmenia.media.main.viewmodels.ConfigPreload.loadNotNull()
        AppHarness.settleUntil { com.welmenia.media.global.Configuration.instance.copyrightNotice != null }
        // startDetails with 2, 2 and v3 opens the video detail for v3, which started waits on by
        // its title.
        startDetails(app, "2", "2", "v3")
        val detail = started("短视频 3")
        val root = detail.window.decorView
        assertTrue(AppHarness.dump(detail, "video-detail-v3").containsAll(listOf("短视频 3", "本台记者")))
        AppHarness.settle()
        // The collect control here is found inside bottom_view by the style module's id.
        collectsAndTakesBack(detail.findViewById<View>(R.id.bottom_view).findViewById(StyleR.id.ll_collect), "v3")
        // A tap on the playing video shows its controls; the full-screen button shows inside the player, and a tap opens the full-screen player.
        val player = detail.findViewById<HeadVideoPlayer>(R.id.video_player)
        fun onScreen(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }.let { android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        // A click on the surface container shows the controls; the button is read after a 200 ms
        // settle.
        player.findViewById<View>(StyleR.id.surface_container).performClick()
        AppHarness.settle(200)
        val full = player.fullscreenButton
        // The full-screen button's screen rectangle must be non-empty and lie wholly inside the
        // player's.
        assertTrue(full.isShown && !onScreen(full).isEmpty && onScreen(player).contains(onScreen(full)))
        full.performClick()
        AppHarness.settle(500)
        assertTrue(player.currentPlayer.isIfCurrentIsFullscreen)
        // The full-screen player's back shows its art and takes the video back.
        val back = player.currentPlayer.findViewById<android.widget.ImageView>(StyleR.id.back)
        assertTrue(back.isShown && back.drawable != null && back.width > 0)
        back.performClick()
        AppHarness.settle(500)
        // After back, the player is no longer full screen.
        assertFalse(player.currentPlayer.isIfCurrentIsFullscreen)
        // The copyright notice opens its text, which 确定 closes.
        AppHarness.clickText(root, "版权声明")
        assertTrue(AppHarness.visibleTexts(root).containsAll(listOf("版权所有，未经授权不得转载。", "确定")))
        // Its text is wider than its title, and the scroll holds all of it.
        val message = root.findViewById<View>(StyleR.id.tv_message)
        val scroll = root.findViewById<View>(StyleR.id.scroll)
        // The scroll's height must be at least the message's, so all of the message fits inside
        // it.
        assertTrue(message.width > (scroll.parent as android.view.ViewGroup).getChildAt(0).width && scroll.height >= message.height)
        AppHarness.clickText(root, "确定")
        // After 确定, its text is gone from the visible texts.
        assertTrue("确定" !in AppHarness.visibleTexts(root))
        // A comment written in the bottom bar is stored and listed.
        detail.findViewById<View>(R.id.bottom_view).findViewById<View>(StyleR.id.tv_input_comment).performClick()
        AppHarness.settleUntil { root.findViewById<EditText>(StyleR.id.input) != null }
        root.findViewById<EditText>(StyleR.id.input).setText("画面清楚")
        root.findViewById<View>(StyleR.id.btn_commit).performClick()
        AppHarness.settleUntil { comments("v3").any { it.get("content").asString == "画面清楚" } }
        // The stored comment must then show inside the comment section.
        AppHarness.settleUntil { AppHarness.visibleTexts(detail.findViewById(R.id.comment)).contains("画面清楚") }
        AppHarness.dump(detail, "video-detail-v3-comment")
    }

    @Test
    fun videoAdOpensItsTargetAndReportsTheClick() {
        // The extras set a video path, a jump to n1, third-party ad mode, and position and channel
        // ids.
        startVideoAd {
            withString("jumpVideoUrl", "@server/files/media/v1.mp4").withString("jumpType", "2").withString("jumpContentType", "1")
                .withString("jumpId", "n1").withBoolean("isThirdPartyAd", true).withString("positionId", "1").withString("channelId", "2")
        }
        // null, because there is no text to wait for.
        val ad = started(null)
        AppHarness.settle()
        AppHarness.dump(ad, "video-ad")
        AppHarness.clickText(ad.window.decorView, "查看详情")
        // Exactly one ad report is stored after 查看详情 is clicked.
        AppHarness.settleUntil { server.server.store().list("adReports").size() == 1 }
        // The click also starts a class whose name ends in NewsDetailActivity.
        assertTrue(shadowOf(app).nextStartedActivity.component!!.className.endsWith("NewsDetailActivity"))
    }

    @Test
    fun albumShowsTracksSortsCollectsAndShares() {
        // startDetails with 2, 34 and a1 opens the album, whose title 城市故事 started waits for.
        startDetails(app, "2", "34", "a1")
        val album = started("城市故事")
        val root = album.window.decorView
        val list = album.findViewById<androidx.recyclerview.widget.RecyclerView>(com.welmenia.media.music.R.id.recycler_view)
        // Waits until the adapter holds the three served tracks.
        AppHarness.settleUntil { list.adapter?.itemCount == 3 }
        assertTrue(AppHarness.dump(album, "album-a1").containsAll(listOf("电台主播", "音频节目 1", "正序")))
        // The other order lists the last track first.
        album.findViewById<View>(com.welmenia.media.music.R.id.tv_order).performClick()
        // The order is checked by position in the visible text list: 音频节目 3 must come before 音频节目
        // 1. When 1 is not shown, its -1 index becomes Int.MAX_VALUE, so 3 alone passes. For
        // example, indices 2 and 5 pass, while a missing 3 gives -1, which lies outside the range.
        AppHarness.settleUntil { AppHarness.visibleTexts(root).let { it.contains("倒序") && it.indexOf("音频节目 3") in 0 until it.indexOf("音频节目 1").let { i -> if (i < 0) Int.MAX_VALUE else i } } }
        collectsAndTakesBack(album.findViewById(com.welmenia.media.music.R.id.collect), "a1")
        // Share opens the share panel.
        album.findViewById<View>(com.welmenia.media.music.R.id.share).performClick()
        AppHarness.settleUntil { AppHarness.visibleTexts(root).containsAll(listOf("复制链接", "取消")) }
        AppHarness.clickText(root, "取消")
        // Play all must start MusicPlayActivity.
        album.findViewById<View>(com.welmenia.media.music.R.id.ll_play_all).performClick()
        AppHarness.settleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val player = shadowOf(app).nextStartedActivity
        assertEquals(MusicPlayActivity::class.java.name, player.component!!.className)
        AppHarness.dump(album, "album-a1-desc")
    }

    @Test
    fun playingPostsNotificationThatOpensThePlayerAndTimerStopsPlayback() {
        LazyInitializer.initAfterAgreePrivacy(app)
        startDetails(app, "2", "32", "m2")
        val play = started("音频节目 2")
        // Waits until the shared player reports that it is playing.
        AppHarness.settleUntil { MusicPlayerManager.isPlaying() }
        val manager = app.getSystemService(NotificationManager::class.java)
        val posted = shadowOf(manager).allNotifications
        // Exactly one notification is posted while playing.
        assertEquals(1, posted.size)
        // The notification's PendingIntent holds an intent to an activity that must finish at once
        // and start MusicPlayActivity.
        val tap = shadowOf(posted[0].contentIntent).savedIntent
        val trampoline = Robolectric.buildActivity(Class.forName(tap.component!!.className) as Class<Activity>, tap).setup().get()
        assertTrue(trampoline.isFinishing)
        AppHarness.settleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(MusicPlayActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // The sleep timer of the radio screen: 10 minutes, then playback stops.
        startDetails(app, "2", "33", "r1")
        val radio = started("城市交通广播")
        radio.findViewById<View>(com.welmenia.media.music.R.id.iv_time).performClick()
        AppHarness.settle()
        // The station also sets an alarm for its on-air program's end (by the clock); the timer's is the one the tap adds.
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // A snapshot of the alarms before the tap. single then picks the one new alarm and throws
        // if the tap added none or several.
        val before = alarms.scheduledAlarms.toList()
        AppHarness.clickText(radio.window.decorView, "10分钟")
        val alarm = alarms.scheduledAlarms.single { it !in before }
        // The trigger must be 9 to 10 minutes from now on the elapsed clock, that is 540000 to
        // 600000 ms.
        assertTrue(alarm.triggerAtTime - android.os.SystemClock.elapsedRealtime() in 9 * 60_000L..10 * 60_000L)
        AppHarness.dump(radio, "music-timer")
        // If playback is not running at this point it is restored, so firing the alarm is seen to
        // stop it.
        if (!MusicPlayerManager.isPlaying()) MusicPlayerManager.restoreMusic()
        assertTrue(MusicPlayerManager.isPlaying())
        // Firing the alarm must stop playback within the 500 ms settle.
        alarms.fireAlarm(alarm)
        AppHarness.settle(500)
        assertTrue(!MusicPlayerManager.isPlaying())
        play.finish()
    }
}
