package com.welmenia.media.news

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.media.AppHarness
import com.welmenia.media.ServerRule
import com.welmenia.media.news.ui.activity.FinityMoreActivity
import com.welmenia.media.news.ui.activity.FinityWaterfallFlowMoreActivity
import com.welmenia.media.news.ui.activity.KingKongMoreActivity
import com.welmenia.media.news.ui.activity.LeaderProfileActivity
import com.welmenia.media.news.ui.activity.OfficialMoreActivity
import com.welmenia.media.news.ui.main.EjectMainActivity
import com.welmenia.media.provider.news.startColumnEject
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

/** The "more" screens the feed's components open, against the server stand-in (nodes 1103-1106). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MoreListsTest {

    @get:Rule
    val server = ServerRule()

    /** Opens the activity the last start call asked for and waits until it shows [text]. */
    private fun <T : Activity> opened(type: Class<T>, name: String, text: String): List<String> {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        AppHarness.settleUntil { AppHarness.visibleTexts(activity.window.decorView).contains(text) }
        return AppHarness.dump(activity, name)
    }

    /** [root] and every view under it, level by level. */
    private fun views(root: View): Sequence<View> =
        generateSequence(listOf(root)) { vs -> vs.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }.flatten()

    /** Node [nodeId]'s feed as a column screen, then its component's entry showing [entry] tapped once it shows with a size. */
    private fun tapMoreInFeed(nodeId: String, entry: String = "更多"): View {
        startColumnEject {
            withString("jumpId", nodeId)
            withString("jumpContentType", "1")
        }
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val feed = Robolectric.buildActivity(EjectMainActivity::class.java, intent).setup().get()
        val root = feed.window.decorView
        fun shown(v: View): View? = if (!v.isShown) null else v.takeIf { (it as? TextView)?.text?.toString() == entry }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shown(g.getChildAt(it)) } }
        AppHarness.settleUntil {
            // as a user scrolls down the feed to the entry
            (views(root).firstOrNull { it is RecyclerView } as? RecyclerView)?.run { scrollToPosition((adapter?.itemCount ?: 1) - 1) }
            AppHarness.visibleTexts(root).contains(entry)
        }
        val more = shown(root)!!
        assertTrue("$entry is ${more.width}x${more.height}", more.width > 0 && more.height > 0)
        AppHarness.clickText(root, entry)
        return root
    }

    @Test
    fun waterfallMoreShowsTheComponentsPages() {
        tapMoreInFeed("1103")
        val texts = opened(FinityWaterfallFlowMoreActivity::class.java, "more-waterfall", "随手拍：老街夜市灯火")
        assertTrue(texts.containsAll(listOf("随手拍", "随手拍：江边晨练的人们")))
    }

    // N6: a finite list's footer
    @Test
    fun finityFooterMoreShowsTheComponentsPages() {
        tapMoreInFeed("1106")
        opened(FinityMoreActivity::class.java, "more-finity", "热点：城南社区图书馆开放")
    }

    @Test
    fun kingKongMoreShowsAllEntries() {
        val feed = tapMoreInFeed("1104")
        // The feed's 金刚 cells (none live) show no live GIF.
        val gifs = views(feed).filter { it.id == com.welmenia.media.style.R.id.gif_label }.toList()
        assertTrue("${gifs.count { it.isShown }} of ${gifs.size} shown", gifs.isNotEmpty() && gifs.none { it.isShown })
        val texts = opened(KingKongMoreActivity::class.java, "more-kingkong", "医院挂号")
        assertTrue(texts.containsAll(listOf("便民服务", "办事指南", "公积金", "社保查询", "交通违章", "水电缴费")))
    }

    @Test
    fun officialMoreShowsTheAnnouncements() {
        tapMoreInFeed("1105")
        val texts = opened(OfficialMoreActivity::class.java, "more-official", "区人民政府召开常务会议")
        assertTrue(texts.containsAll(listOf("政务公告", "市政府关于冬季供暖的通告")))
    }

    // N8: the leader's profile
    @Test
    fun officialIntroductionOpensTheLeadersProfile() {
        tapMoreInFeed("1105", "查看简介")
        assertTrue(opened(LeaderProfileActivity::class.java, "leader-profile", "区长 李明").contains("主持区人民政府全面工作。"))
    }
}
