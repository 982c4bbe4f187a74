/*
 * Checks the media account directory, an account's home page, the followed-accounts feed and a
 * citizen's page in Robolectric, each opened through its route call. started builds whatever
 * activity the last route started; rowOf climbs from a text to its list row, so tests can tap that
 * row or read its sibling views. Position checks read on-screen coordinates, so the home page test
 * fixes the screen size with a qualifier. opensDetail chains screens: tapping a row must start a
 * detail whose own text shows the title.
 */
package com.welmenia.media.news

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonObject
import com.welmenia.media.AppHarness
import com.welmenia.media.ServerRule
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.news.ui.activity.SearchActivity
import com.welmenia.media.provider.news.startMedia
import com.welmenia.media.provider.news.startMediaFansGroup
import com.welmenia.media.provider.news.startPersonalMainPage
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.R as StyleR
import com.welmenia.media.widget.toolbar.TitleBar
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

/** Media accounts and a citizen's page, each opened as the program opens it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MediaAccountTest {

    @get:Rule
    val server = ServerRule()

    /**
     * Runs before every test, so each screen opens with MMKVAppSettings.isAgreement already true.
     */
    @Before
    fun agreed() {
        MMKVAppSettings.isAgreement = true
    }

    /** Builds the activity the last route call started. */
    private fun started(): Activity {
        // Consumes the started intent; if nothing was started, the null fails the test here.
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // setup lays the views out, and the settle after it lets loads finish before the caller
        // reads texts.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            .also { AppHarness.settle() }
    }

    /** The list row that shows [text]. */
    private fun rowOf(root: View, text: String): View {
        var view: View = AppHarness.textView(root, text)!!
        // The text must sit inside a RecyclerView; otherwise the climb passes the decor view and
        // the cast fails.
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    /**
     * Each follows row cast to JsonObject for field lookups.
     */
    private fun follows() = server.server.store().list("follows").map { it as JsonObject }

    @Test
    fun directoryShowsCategoryAccountsAndFollowIsStored() {
        server.signIn()
        // Opens the directory with jumpId t2; its tabs and accounts must be in the dump.
        startMedia { withString("jumpId", "t2") }
        val screen = started()
        val texts = AppHarness.dump(screen, "news-media")
        assertTrue(texts.containsAll(listOf("政务", "媒体", "城市电视台", "看见城市")))
        // Follow on the 城市电视台 row must store a follow of g3 by user 10001.
        rowOf(screen.window.decorView, "城市电视台").findViewById<View>(StyleR.id.tv_follow).performClick()
        AppHarness.settle()
        assertTrue(follows().any { it.get("userId").asString == "10001" && it.get("contentId").asString == "g3" })
        // The title bar's right view is the search entry and must start SearchActivity.
        val search = screen.findViewById<TitleBar>(R.id.titleBar).rightView
        assertTrue(search.isShown && search.width > 0 && search.height > 0)
        search.performClick()
        assertEquals(SearchActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun accountHomePageFromJumpShowsHeaderAndContent() {
        startDetails(RuntimeEnvironment.getApplication(), "2", "24", "g1")
        val screen = started()
        AppHarness.settle()
        val texts = AppHarness.dump(screen, "news-media-personal")
        assertTrue(texts.contains("城市发布"))
        assertTrue(texts.contains("全部"))
        // Passing the texts as the message shows what was on screen if the title is missing.
        assertTrue(texts.toString(), texts.contains("城市新区今日开通首条地铁线路"))
        rowReadsTitleThenInfoLine(screen.window.decorView, "城市新区今日开通首条地铁线路")
        headerScrollsAwayFromFirstRow(screen.window.decorView, "城市新区今日开通首条地铁线路")
        opensDetail(screen.window.decorView, "城市新区今日开通首条地铁线路")
    }

    @Test
    fun fansGroupFeedShowsFollowedAccountsContent() {
        server.signIn()
        // A follow of account g2 by user 10001, so the feed has an account to draw content from.
        server.server.store().add("follows", JsonObject().apply {
            addProperty("userId", "10001"); addProperty("relationType", "3"); addProperty("contentId", "g2")
        })
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A bare AppCompatActivity hosts the fragment, and commitNow attaches it at once, before
        // the settle.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, startMediaFansGroup { }).commitNow()
        AppHarness.settle()
        val texts = AppHarness.dump(host, "news-fansgroup")
        assertTrue(texts.toString(), texts.contains("区政务服务中心延长周末办理时间"))
        opensDetail(host.window.decorView, "区政务服务中心延长周末办理时间")
    }

    /** The row titled [title] shows its title on the screen as the page opens; dragging the list up moves the header up. */
    private fun headerScrollsAwayFromFirstRow(root: View, title: String) {
        // Screen y of a view's top edge.
        fun top(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[1]
        val text = AppHarness.textView(root, title)!!
        // The whole title must lie between 0 and the root's height, so it is visible as the page
        // opens.
        assertTrue("title at ${top(text)}+${text.height} of ${root.height}", text.isShown && text.height > 0 && top(text) >= 0 && top(text) + text.height <= root.height)
        val header = root.findViewById<View>(R.id.iv_header)
        val before = top(header)
        val x = root.width / 2f
        val y = top(text).toFloat()
        val t = android.os.SystemClock.uptimeMillis()
        // Synthetic drag up from the title: ten moves of 20 px each, 16 ms apart, then release 200
        // px above the start.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..10) root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y - i * 20, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - 200, 0))
        AppHarness.settle(500)
        // The header must end higher on screen than it started.
        assertTrue("header at ${top(header)} from $before", top(header) < before)
    }

    /** The row titled [title] shows its title first, then one info line: the time and the read count side by side. */
    private fun rowReadsTitleThenInfoLine(root: View, title: String) {
        fun top(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[1]
        val text = AppHarness.textView(root, title)!!
        val row = rowOf(root, title)
        val time = row.findViewById<View>(StyleR.id.tv_time)
        val read = row.findViewById<View>(StyleR.id.tv_read)
        // The title's bottom must be at or above the time's top, and time and read must share a
        // top, so they sit on one line.
        assertTrue("title ${top(text)}+${text.height}, time ${top(time)}, read ${top(read)}", top(text) + text.height <= top(time) && top(time) == top(read))
    }

    /** A tap on the content row titled [title] opens its detail, which shows the title. */
    private fun opensDetail(root: View, title: String) {
        val row = rowOf(root, title)
        assertTrue(row.isShown && row.width > 0 && row.height > 0)
        row.performClick()
        val detail = started()
        // Detail content may load slowly, so this wait gets an explicit 8000 limit.
        AppHarness.settleUntil(8000) { AppHarness.visibleTexts(detail.window.decorView).contains(title) }
    }

    @Test
    fun personalPageShowsUserAndPosts() {
        // Opens user 10002's page with contentType 1.
        startPersonalMainPage { withString("jumpId", "10002").withInt("contentType", 1) }
        val screen = started()
        val texts = AppHarness.dump(screen, "news-personal-main-page")
        assertTrue(texts.toString(), texts.contains("市民老李"))
        // At least one shown text must contain 路灯 and none may contain 晚霞, so only the posts this
        // page should hold are listed.
        assertTrue(texts.toString(), texts.any { it.contains("路灯") })
        assertTrue(texts.none { it.contains("晚霞") })
    }
}
