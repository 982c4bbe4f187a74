package com.welmenia.media.music

import android.app.Activity
import com.welmenia.media.AppHarness
import com.welmenia.media.ServerRule
import com.welmenia.media.music.ui.activity.MusicPlayActivity
import com.welmenia.media.style.common.startDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The now-playing screen, opened as a feed item opens an audio (jump 2/32), against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MusicPlayTest {

    @get:Rule
    val server = ServerRule()

    @Test
    @Suppress("UNCHECKED_CAST")
    fun audioDetailOpensPlayerShowingServedAudio() {
        val app = RuntimeEnvironment.getApplication()
        startDetails(app, "2", "32", "m2")
        AppHarness.settleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MusicPlayActivity::class.java.name, intent.component!!.className)
        val play = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        val root = play.window.decorView
        AppHarness.settleUntil { AppHarness.visibleTexts(root).contains("音频节目 2") }
        val texts = AppHarness.dump(play, "music-play-m2")
        assertTrue(texts.contains("音频节目 2"))
        assertTrue(texts.contains("电台主播"))
    }
}
