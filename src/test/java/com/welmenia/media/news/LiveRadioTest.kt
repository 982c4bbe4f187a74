/*
 * Opens the live event, live feed and radio station screens through startDetails and exercises
 * them in Robolectric. openDetail follows whatever activity startDetails started, builds it and
 * settles, so the tests depend on the route, not on a named activity class. Tests seed or change
 * the server store before a screen opens, then wait on visible texts and on store rows appearing
 * or disappearing. When a screen starts itself again, the test checks the manifest launch mode and
 * passes the intent with newIntent, because Robolectric does not redirect it to the running
 * instance.
 */
package com.welmenia.media.news

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.google.gson.JsonObject
import com.welmenia.media.AppHarness
import com.welmenia.media.ServerRule
import com.welmenia.media.extensions.md5
import com.welmenia.media.music.ui.activity.RadioStationActivity
import com.welmenia.media.style.common.JUMP_ID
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
import org.robolectric.shadows.ShadowAlarmManager
import java.time.Duration
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import com.welmenia.media.style.R as StyleR

/** The live event and radio station screens, opened as a feed item opens them, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveRadioTest {

    /**
     * Per-test rule whose store the tests seed, change and read to check what the screens sent.
     */
    @get:Rule
    val server = ServerRule()

    /** Follows startDetails(jumpType 2) to the screen it starts. */
    @Suppress("UNCHECKED_CAST")
    private fun openDetail(contentType: String, id: String): Activity {
        val app = RuntimeEnvironment.getApplication()
        startDetails(app, "2", contentType, id)
        val intent = shadowOf(app).nextStartedActivity
        // The class comes from the intent, so one helper opens the live screen for type 3 and the
        // radio screen for type 33; the suppression covers this unchecked cast.
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get().also { AppHarness.settle() }
    }

    @Test
    fun liveShowsServedLiveAndStoresSentChatMessage() {
        server.signIn(phone = "13800000000")
        // A password room: the password and the shown 进入直播间 let the user in.
        server.server.store().find("lives", "id", "l1").apply {
            addProperty("isEncryption", true)
            addProperty("livePassword", "123456".md5())
        }
        val live = openDetail("3", "l1")
        val root = live.window.decorView
        // The password form's enter button showing marks the room as locked and ready for input.
        AppHarness.settleUntil { root.findViewById<View>(R.id.tv_enter_room)?.isShown == true }
        root.findViewById<EditText>(R.id.et_password).setText("123456")
        // Sized and shown, so a user could really press it.
        root.findViewById<View>(R.id.tv_enter_room).let { assertTrue(it.isShown && it.width > 0 && it.height > 0) }
        AppHarness.clickText(root, "进入直播间")
        // After the right password the enter button is gone and the activity stays open.
        assertTrue(root.findViewById<View>(R.id.tv_enter_room)?.isShown != true && !live.isFinishing)
        // A served live message showing proves the room content loaded after entry.
        AppHarness.settleUntil { AppHarness.visibleTexts(root).contains("首趟列车已驶出车站。") }
        val texts = AppHarness.dump(live, "live-l1")
        assertTrue(texts.contains("城市新区地铁开通仪式直播"))

        // Opens the chat tab and waits for a served message, so the list has loaded before
        // sending.
        AppHarness.clickText(root, "聊天室")
        AppHarness.settleUntil { AppHarness.visibleTexts(root).contains("祝贺开通！") }
        // tv_input_comment opens the input box, and btn_commit sends what was typed into it.
        root.findViewById<android.view.View>(StyleR.id.tv_input_comment).performClick()
        AppHarness.settle()
        root.findViewById<EditText>(StyleR.id.input).setText("列车很准时")
        root.findViewById<android.view.View>(StyleR.id.btn_commit).performClick()
        // The message must first be stored, then shown in the chat list.
        AppHarness.settleUntil {
            server.server.store().list("liveChats").any { it.asJsonObject.get("content").asString == "列车很准时" }
        }
        AppHarness.settleUntil { AppHarness.visibleTexts(root).contains("列车很准时") }
        assertTrue(AppHarness.dump(live, "live-l1-chat").contains("列车很准时"))

        // The title bar's more button: the popup's 收藏 is stored.
        root.findViewById<View>(R.id.iv_more).performClick()
        AppHarness.settle()
        AppHarness.dump(live, "live-l1-more")
        // The popup must hold only 收藏, and its tap must add an l1 row to collects.
        root.findViewById<View>(StyleR.id.collect_root).let {
            assertTrue(it.isShown && it.width > 0 && it.height > 0 && AppHarness.visibleTexts(it) == listOf("收藏"))
            it.performClick()
        }
        AppHarness.settleUntil { server.server.store().list("collects").any { it.asJsonObject.get("contentId").asString == "l1" } }
    }

    @Test
    fun liveFeedItemEntersItsLive() {
        // These arguments open a feed screen rather than a room; no sign-in is done first.
        startDetails(RuntimeEnvironment.getApplication(), "3", "1", "live1", null, "直播")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Built from the intent's class name like openDetail, but without settling first.
        val feed = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        val root = feed.window.decorView
        AppHarness.settleUntil { root.findViewById<View>(R.id.tv_enter_live_house)?.isShown == true }
        AppHarness.dump(feed, "live-feed")
        root.findViewById<View>(R.id.tv_enter_live_house).let { assertTrue(it.width > 0 && it.height > 0) }
        AppHarness.clickText(root, "进入直播间")
        // The enter button must start a screen whose JUMP_ID names live l1.
        assertEquals("l1", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra(JUMP_ID))
    }

    @Test
    fun radioStationShowsServedStation() {
        server.signIn()
        val radio = openDetail("33", "r1")
        val root = radio.window.decorView
        // The station name, channel and programme must all be served and shown.
        AppHarness.settleUntil { AppHarness.visibleTexts(root).contains("城市交通广播") }
        val texts = AppHarness.dump(radio, "radio-r1")
        assertTrue(texts.contains("交通台"))
        assertTrue(texts.contains("早间节目"))
        // Collect shows 已收藏 and is stored; a second tap takes it back.
        fun collects() = server.server.store().list("collects").filter { it.asJsonObject.get("contentId").asString == "r1" }
        val collect = radio.findViewById<android.view.View>(com.welmenia.media.music.R.id.collect)
        assertTrue(collect.isShown && collect.width > 0 && collect.height > 0)
        collect.performClick()
        // First tap: a row appears and the button reads 已收藏.
        AppHarness.settleUntil { collects().isNotEmpty() && AppHarness.visibleTexts(collect).contains("已收藏") }
        AppHarness.settle(500) // throttleClick reads the wall clock
        collect.performClick()
        // Second tap must delete the stored row and set the label back to 收藏.
        AppHarness.settleUntil { collects().isEmpty() && AppHarness.visibleTexts(collect).contains("收藏") }
    }

    @Test
    fun exchangeTakesNewStationInOpenScreen() {
        val app = RuntimeEnvironment.getApplication()
        startDetails(app, "2", "33", "r1")
        // The controller is kept so newIntent can later reach this same instance.
        val radio = Robolectric.buildActivity(RadioStationActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val root = radio.get().window.decorView
        AppHarness.settleUntil { AppHarness.visibleTexts(root).contains("城市交通广播") }
        // 换台 opens a station picker, and choosing 城市新闻广播 starts RadioStationActivity again.
        AppHarness.tap(root.findViewById(com.welmenia.media.music.R.id.tv_exchange))
        AppHarness.clickText(root, "城市新闻广播")
        // 换台 starts the screen from itself: singleTop hands the new station to the open screen.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(RadioStationActivity::class.java.name, intent.component!!.className)
        // Robolectric does not deliver to the open instance, so singleTop is checked in the
        // manifest and newIntent is called by hand.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, app.packageManager.getActivityInfo(intent.component!!, 0).launchMode)
        radio.newIntent(intent)
        // The open screen must swap name, channel and programme for the new station's.
        AppHarness.settleUntil { AppHarness.visibleTexts(root).containsAll(listOf("城市新闻广播", "新闻台", "早间节目")) }
    }

    @Test
    fun onAirProgrammeEndRefreshesProgrammeList() {
        // With auto-schedule on, alarms set through AlarmManager run when the main looper's clock
        // is advanced below.
        ShadowAlarmManager.setAutoSchedule(true)
        val programmes = server.server.store().list("radioProgrammes")
        // r1's served programmes are cleared, so the one added below is the only one on air.
        programmes.removeAll { it.asJsonObject.get("radioId").asString == "r1" }
        // Ends two minutes from now in whole seconds; near midnight plusMinutes wraps (23:59 plus
        // 2 gives 00:01, not after now), so the end falls back to 23:59:59.
        val end = (LocalTime.now().plusMinutes(2).takeIf { it > LocalTime.now() } ?: LocalTime.MAX).withNano(0)
        // Time left until the end, e.g. 119.5 s when now is 10:00:00.5 and the end is 10:02:00.
        val left = Duration.between(LocalTime.now(), end)
        val onAir = JsonObject().apply {
            addProperty("radioId", "r1")
            addProperty("name", "午后节目")
            addProperty("host", "主持人")
            // Starting at midnight puts the programme on air whenever the test runs.
            addProperty("timeStart", "00:00:00")
            addProperty("timeEnd", end.format(DateTimeFormatter.ofPattern("HH:mm:ss")))
        }
        programmes.add(onAir)
        val radio = openDetail("33", "r1")
        val root = radio.window.decorView
        AppHarness.settleUntil { AppHarness.visibleTexts(root).contains("午后节目") }

        // At the programme's end the screen asks the server again and shows what it serves then.
        onAir.addProperty("name", "晚间新闻")
        // Half the remaining time: no refresh may happen yet, so the old name must stay.
        shadowOf(Looper.getMainLooper()).idleFor(left.dividedBy(2))
        AppHarness.settle(500)
        assertTrue(!AppHarness.visibleTexts(root).contains("晚间新闻"))
        // Past the end by 10 s, the screen must ask again and show the new name.
        shadowOf(Looper.getMainLooper()).idleFor(left.plusSeconds(10))
        AppHarness.settleUntil { AppHarness.visibleTexts(root).contains("晚间新闻") }
    }
}
