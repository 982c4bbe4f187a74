/*
 * Drives the now-playing screen in Robolectric with native graphics, reaching it only through the
 * route calls the program itself uses (startDetails and startPlayMusic). Each test calls a route,
 * lets startedPlayer consume the started intent and build the activity, then waits on visible
 * texts, MusicPlayerManager state or server store rows before acting again. Taps go through tap,
 * so a hidden or zero-sized button fails the test instead of being clicked anyway. Playback state
 * lives in MusicPlayerManager outside the activity, which is why nowPlayingSongId and playSpeed
 * are read from it.
 */
package com.welmenia.media.music

import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.welmenia.media.AppHarness
import com.welmenia.media.ServerRule
import com.welmenia.media.music.ui.activity.AlbumActivity
import com.welmenia.media.music.ui.activity.MusicPlayActivity
import com.welmenia.media.provider.music.startPlayMusic
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.music.MusicPlayerManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/** The now-playing screen, opened as a feed item opens an audio (jump 2/32), against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MusicPlayTest {

    /**
     * Per-test rule whose store is seeded before screens open and read afterwards to confirm what
     * taps sent.
     */
    @get:Rule
    val server = ServerRule()

    private val app = RuntimeEnvironment.getApplication()

    /** Builds the screen the last route or jump started. */
    private fun startedPlayer(): ActivityController<MusicPlayActivity> {
        // peekNextStartedActivity leaves the intent in place, so waiting does not consume it;
        // nextStartedActivity then takes it, and later calls see only later starts.
        AppHarness.settleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MusicPlayActivity::class.java.name, intent.component!!.className)
        // setup runs create, start, resume and visible, so the views are laid out before the test
        // reads them.
        return Robolectric.buildActivity(MusicPlayActivity::class.java, intent).setup()
    }

    /** Taps [id] after checking a user can see it. */
    private fun tap(root: View, id: Int) {
        val view = root.findViewById<View>(id)
        // performClick alone fires even on a hidden or zero-sized view, so this check limits the
        // test to what a user could actually tap.
        assertTrue(view.isShown && view.width > 0 && view.height > 0)
        view.performClick()
        AppHarness.settle(1000)
    }

    /**
     * True when the named list holds a row for content m2 by userId; rows without a userId give
     * null and never match.
     */
    private fun stored(list: String, userId: String) = server.server.store().list(list)
        .any { it.asJsonObject.get("contentId").asString == "m2" && it.asJsonObject.get("userId")?.asString == userId }

    @Test
    fun audioDetailOpensPlayerShowingServedAudio() {
        server.signIn()
        // Two likes from other users make the like count 2 before the signed-in user taps, which
        // the tv_like wait below expects.
        listOf("20001", "20002").forEach { user ->
            server.server.store().add("likes", JsonObject().apply { addProperty("userId", user); addProperty("contentId", "m2") })
        }
        // Opened while another audio plays, the audio loads once: one read count.
        startDetails(app, "2", "32", "m1")
        // m1 is opened and confirmed playing first, so m2 is opened while another audio plays.
        val first = startedPlayer().get().window.decorView
        AppHarness.settleUntil { AppHarness.visibleTexts(first).contains("音频节目 1") && MusicPlayerManager.nowPlayingSongId == "m1" }
        startDetails(app, "2", "32", "m2")
        val play = startedPlayer().get()
        val root = play.window.decorView
        AppHarness.settleUntil { AppHarness.visibleTexts(root).contains("音频节目 2") }
        AppHarness.settle()
        // Read after a final settle, so a second load would already have counted; exactly 1 means
        // m2 was loaded once.
        assertEquals(1L, server.server.store().`object`("viewCounts").get("m2")?.asLong)
        AppHarness.settleUntil { root.findViewById<TextView>(R.id.tv_like).text == "2" }
        val texts = AppHarness.dump(play, "music-play-m2")
        assertTrue(texts.contains("音频节目 2"))
        assertTrue(texts.contains("电台主播"))

        tap(root, R.id.interact_like)
        // The signed-in user 10001's like must reach the store, not just change the icon.
        AppHarness.settleUntil { stored("likes", "10001") }
        tap(root, R.id.interact_collect)
        AppHarness.settleUntil { stored("collects", "10001") }

        // The clock must show the 10分钟 choice; 不开启 is then picked so the test moves on to the
        // speed menu.
        tap(root, R.id.ivClock)
        assertTrue(AppHarness.visibleTexts(root).contains("10分钟"))
        AppHarness.clickText(root, "不开启")
        tap(root, R.id.ivSpeed)
        AppHarness.clickText(root, "1.5X")
        // The chosen speed must land in MusicPlayerManager's shared playback state, not only on
        // the screen.
        assertEquals(1.5f, MusicPlayerManager.playSpeed)
    }

    @Test
    fun playAllQueuesAlbumInPlaylistDialog() {
        // Plays album a1 in full with order 1; the first track must show before the playlist
        // opens.
        startPlayMusic {
            withString("jumpId", "a1")
            withBoolean("playAlbumListAll", true)
            withInt("playAlbumListOrder", 1)
        }
        val play = startedPlayer().get()
        val root = play.window.decorView
        AppHarness.settleUntil { AppHarness.visibleTexts(root).contains("音频节目 1") }
        tap(root, R.id.ivPlaylist)
        val pager = root.findViewById<View>(R.id.viewPager)
        // Walks the pager's view tree and keeps only tv_song_name views that are shown and laid
        // out, so offscreen or unbound rows are not counted.
        fun rows(view: View = pager): List<String> = when {
            view.id == R.id.tv_song_name && view.isShown && view.height > 0 -> listOf((view as TextView).text.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
            else -> emptyList()
        }
        AppHarness.settleUntil { rows().containsAll(listOf("音频节目 1", "音频节目 2", "音频节目 3")) }
        AppHarness.dump(play, "music-playlist-a1")
    }

    @Test
    fun trackFromAlbumPlaysInOpenPlayerAndNextLoadsTheNext() {
        startPlayMusic {
            withString("jumpId", "a1")
            withBoolean("playAlbumListAll", true)
            withInt("playAlbumListOrder", 1)
        }
        val player = startedPlayer()
        val root = player.get().window.decorView
        AppHarness.settleUntil { AppHarness.visibleTexts(root).containsAll(listOf("音频节目 1", "城市故事")) }
        // The source album entry opens a list; its first row starts AlbumActivity, which is built
        // here from that intent.
        tap(root, R.id.ll_source_album)
        AppHarness.tap(root.findViewById<ViewGroup>(R.id.recyclerView).getChildAt(0))
        val album = Robolectric.buildActivity(AlbumActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        AppHarness.settleUntil { AppHarness.visibleTexts(album.window.decorView).contains("音频节目 2") }
        AppHarness.clickText(album.window.decorView, "音频节目 2")
        // The track comes back to the open player (singleTask brings it forward over the album page).
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MusicPlayActivity::class.java.name, intent.component!!.className)
        // Robolectric does not route an intent to an existing instance, so the test checks the
        // manifest's singleTask mode and delivers the intent to the open player itself with
        // newIntent.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.packageManager.getActivityInfo(intent.component!!, 0).launchMode)
        player.newIntent(intent)
        AppHarness.settleUntil { AppHarness.visibleTexts(root).contains("音频节目 2") && MusicPlayerManager.nowPlayingSongId == "m2" }
        // Next must move from m2 to m3 in the queue the album started.
        tap(root, R.id.ivNext)
        AppHarness.settleUntil { AppHarness.visibleTexts(root).contains("音频节目 3") && MusicPlayerManager.nowPlayingSongId == "m3" }
    }
}
