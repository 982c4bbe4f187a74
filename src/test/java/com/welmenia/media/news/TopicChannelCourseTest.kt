/*
 * Opens the topic page in its several styles, the TV and radio channel page and the course column
 * through startDetails, then builds whichever activity that jump started and checks what it shows.
 * The opened helper checks the started class, waits for a given text and always dumps the screen,
 * even when the wait fails. textView then finds that text's view, so size, clipping and the
 * neighbouring buttons can be tested. Two tests pin a screen size with Config qualifiers, since
 * whether a row shows whole depends on the window's height.
 */
package com.welmenia.media.news

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.media.AppHarness
import com.welmenia.media.ServerRule
import com.welmenia.media.news.ui.activity.TopicActivity
import com.welmenia.media.news.ui.main.EjectMainActivity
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The topic page, the TV and radio channels page and the course column, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TopicChannelCourseTest {

    @get:Rule
    val server = ServerRule()

    /**
     * Read on each use, so it always returns the application Robolectric set up for the current
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Opens the activity the last jump asked for and waits until it shows [text]. */
    private fun <T : Activity> opened(type: Class<T>, name: String, text: String): T {
        // Consumes the oldest started intent. If the jump started nothing, intent is null and the
        // next line fails.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        try {
            AppHarness.settleUntil { AppHarness.visibleTexts(activity.window.decorView).contains(text) }
        } finally {
            // Placed in finally so the screen is dumped for inspection even when the text never
            // shows and settleUntil throws.
            AppHarness.dump(activity, name)
        }
        return activity
    }

    /**
     * Depth-first search in child order that returns the first visible TextView whose text equals
     * text exactly. Any view that is not VISIBLE is skipped together with its whole subtree, so a
     * match inside a hidden or gone container is never returned.
     */
    private fun textView(view: View, text: String): TextView? {
        if (view.visibility != View.VISIBLE) return null
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) textView(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun topicShowsHeaderTabsAndFirstTabsArticles() {
        startDetails(app, "2", "15", "sj1")
        val topic = opened(TopicActivity::class.java, "topic", "城南片区老旧小区加装电梯全部完工")
        val texts = AppHarness.visibleTexts(topic.window.decorView)
        assertTrue(texts.containsAll(listOf("城市更新三年行动", "老旧小区改造", "公园绿地建设", "改造后的小区有了口袋公园")))
    }

    // A phone tall enough for the 16:9 header, the collapsing area and the list together.
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun plainListTopicsShowTheirArticleRows() {
        // Signed in because the collect tapped below is stored on the server under the user.
        server.signIn()
        // Styles 1, 2 and 3: no tabs, with a masked header, without a header image.
        for ((id, row) in listOf("sj2" to "区政务服务中心延长周末办理时间", "sj3" to "周末好去处：湿地公园秋景正浓", "sj4" to "气象台发布降温提醒")) {
            startDetails(app, "2", "15", id)
            val topic = opened(TopicActivity::class.java, "topic-$id", row)
            val view = textView(topic.window.decorView, row)!!
            assertTrue(id, view.isShown && view.width > 0 && view.height > 0)
            // Collect is stored, share opens the share panel, back closes the topic.
            val buttons = if (id == "sj4") listOf(R.id.iv_collect, R.id.iv_share, R.id.back) else listOf(R.id.fl_collect_root, R.id.fl_share, R.id.fl_back)
            for (button in buttons.map { topic.findViewById<View>(it) }) {
                assertTrue(id, button.isShown && button.width > 0 && button.height > 0)
                button.performClick()
                AppHarness.settle(500)
            }
            // The collect is awaited on the server's store, keyed by the topic id.
            AppHarness.settleUntil { server.server.store().list("collects").any { it.asJsonObject.get("contentId").asString == id } }
            assertTrue(id, AppHarness.visibleTexts(topic.window.decorView).contains("朋友圈"))
            // The back button, tapped last, must have finished the activity.
            assertTrue(id, topic.isFinishing)
        }
    }

    // Each topic style shows its first row's (style 6: its first child topic's) title whole in a 360x780 dp window.
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun eachTopicStyleShowsItsRowsWhole() {
        // sj1 and sj5 share their first row. For sj6 the text is its first child topic's title.
        val rows = listOf("sj2" to "区政务服务中心延长周末办理时间", "sj3" to "周末好去处：湿地公园秋景正浓", "sj4" to "气象台发布降温提醒",
            "sj1" to "城南片区老旧小区加装电梯全部完工", "sj5" to "城南片区老旧小区加装电梯全部完工", "sj6" to "老旧小区改造",
            "sj7" to "城市融媒客户端全新上线", "sj8" to "航拍｜夜色中的城市新区", "sj9" to "城市新区今日开通首条地铁线路")
        for ((id, row) in rows) {
            startDetails(app, "2", "15", id)
            val topic = opened(TopicActivity::class.java, "topic-whole-$id", row)
            val view = textView(topic.window.decorView, row)!!
            val shown = Rect()
            // getGlobalVisibleRect fills shown with the part of the view that is on screen and
            // returns false when none of it is.
            assertTrue(id, view.isShown && view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(shown))
            // A visible height equal to the view's own means no part is clipped. With its bottom
            // inside the decor view, the row lies wholly in the 780 dp window.
            assertTrue("$id $shown", shown.height() == view.height && shown.bottom <= topic.window.decorView.height)
        }
    }

    @Test
    fun channelPageListsChannelsAndOpensProgrammeGuide() {
        startDetails(app, "3", "4", "channel1", jumpTitle = "电视广播")
        val page = opened(EjectMainActivity::class.java, "channel", "城市生活频道")
        assertTrue(AppHarness.visibleTexts(page.window.decorView).containsAll(listOf("电视", "广播", "城市新闻综合")))
        val root = page.window.decorView
        // The row of the first channel: its "more" button opens the programme guide.
        (textView(root, "城市新闻综合")!!.parent as View).findViewById<View>(R.id.iv_more).performClick()
        // Guide lines end with the programme name, as in "07:00 早间新闻", hence endsWith.
        AppHarness.settleUntil { AppHarness.visibleTexts(root).any { it.endsWith("城市午报") } }
        val guide = AppHarness.dump(page, "channel-programmes")
        assertTrue(guide.containsAll(listOf("07:00 早间新闻", "19:00 晚间新闻")))
    }

    @Test
    fun courseColumnListsLessonsAndTapPlaysOne() {
        startDetails(app, "3", "5", "course1", jumpTitle = "融媒课堂")
        // The first lesson's row (its views) under the player, which holds the first lesson.
        val page = opened(EjectMainActivity::class.java, "course", "512阅读")
        val root = page.window.decorView
        // Scrolling to position 1 lays out the second lesson's row so clickText can find it.
        root.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(1)
        AppHarness.settle(500)
        AppHarness.clickText(root, "第二课：短视频剪辑技巧")
        // The tapped lesson goes to the player and its view is counted on the server.
        assertEquals(1, server.server.store().`object`("viewCounts").get("cv2")?.asInt)
        val lessons = AppHarness.dump(page, "course-lesson2")
        // The title appears twice: once in the player area and once in the list row.
        assertEquals(2, lessons.count { it == "第二课：短视频剪辑技巧" })
        // Each lesson row shows its served length (415 s) and, not pinned, no 置顶.
        assertTrue(lessons.toString(), "06:55" in lessons && "置顶" !in lessons)
    }
}
