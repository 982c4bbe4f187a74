/*
 * Drives the "more" entries of the feed's components. Each test opens a node's feed as a column
 * screen through startColumnEject, scrolls its list until an entry text appears, taps it, and
 * follows the start intent that tap recorded into the screen it names. opened checks the target
 * class of that intent, builds and sets up the activity, waits for a known text, and returns the
 * screen's dumped texts. The order matters: openFeed consumes its own start intent first, so the
 * next intent left in the queue is the one the tap asked for. One test walks every row of a column
 * that holds one component of each kind and checks what each row type shows on screen.
 */
package com.welmenia.media.news

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.media.AppHarness
import com.welmenia.media.ServerRule
import com.welmenia.media.news.ui.activity.FinityMoreActivity
import com.welmenia.media.news.ui.adapter.CommonStyleAdapter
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The "more" screens the feed's components open, against the server stand-in (nodes 1103-1106). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MoreListsTest {

    /**
     * As a JUnit rule it wraps every test, so each screen here loads from this rule's server.
     */
    @get:Rule
    val server = ServerRule()

    /** Opens the activity the last start call asked for and waits until it shows [text]. */
    private fun <T : Activity> opened(type: Class<T>, name: String, text: String): List<String> {
        // nextStartedActivity takes the most recent start intent off the shadow application's
        // queue, so this must run after the tap and consumes that intent.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Fails here, before building anything, when the tap started some screen other than
        // [type].
        assertEquals(type.name, intent.component?.className)
        // setup() moves the activity through create, start and resume, so it lays out and starts
        // loading as on a device.
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // The returned list is the whole dumped screen; [text] only marks that the content has
        // arrived.
        AppHarness.settleUntil { AppHarness.visibleTexts(activity.window.decorView).contains(text) }
        return AppHarness.dump(activity, name)
    }

    /** [root] and every view under it, level by level. */
    private fun views(root: View): Sequence<View> =
        generateSequence(listOf(root)) { vs -> vs.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }.flatten()

    /** Shown, and some of it on screen (not clipped away by a parent). */
    private fun View.onScreen() = isShown && Rect().let { getGlobalVisibleRect(it) && it.width() > 0 && it.height() > 0 }

    /** The first view under [v] that is shown and reads [text]. */
    private fun shown(v: View, text: String): View? = if (!v.isShown) null else v.takeIf { (it as? TextView)?.text?.toString() == text }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shown(g.getChildAt(it), text) } }

    /** Node [nodeId]'s feed as a column screen, as startDetails 3/1 opens it. */
    private fun openFeed(nodeId: String): EjectMainActivity {
        // startColumnEject only records a start intent here; the activity is built from that
        // intent by hand below.
        startColumnEject {
            withString("jumpId", nodeId)
            withString("jumpContentType", "1")
        }
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(EjectMainActivity::class.java, intent).setup().get()
    }

    /** Node [nodeId]'s feed as a column screen, then its component's entry showing [entry] tapped once it shows with a size. */
    private fun tapMoreInFeed(nodeId: String, entry: String = "更多"): View {
        val root = openFeed(nodeId).window.decorView
        // Each poll scrolls the first RecyclerView, found breadth-first, to its last position. The
        // item count defaults to 1, so a list with no adapter scrolls to 0 rather than -1. The
        // poll ends once [entry] is among the visible texts.
        AppHarness.settleUntil {
            // as a user scrolls down the feed to the entry
            (views(root).firstOrNull { it is RecyclerView } as? RecyclerView)?.run { scrollToPosition((adapter?.itemCount ?: 1) - 1) }
            AppHarness.visibleTexts(root).contains(entry)
        }
        // shown wants an exact text match on a shown TextView, and the loop above has already seen
        // the text.
        val more = shown(root, entry)!!
        // A view can be visible yet have zero size, and then it could not be tapped, so the test
        // checks both sides first and reports them.
        assertTrue("$entry is ${more.width}x${more.height}", more.width > 0 && more.height > 0)
        // The start intent from this tap stays queued for opened to take.
        AppHarness.clickText(root, entry)
        // Returns the feed's decor view so a test can still inspect the feed's cells after the
        // tap.
        return root
    }

    @Test
    fun waterfallMoreShowsTheComponentsPages() {
        val feed = tapMoreInFeed("1103")
        // The feed's waterfall cell shows its title on screen.
        assertTrue(shown(feed, "随手拍：江边晨练的人们")?.onScreen() == true)
        // Waits for one item of the more screen, then requires the component's title and the feed
        // cell's title among its texts.
        val texts = opened(FinityWaterfallFlowMoreActivity::class.java, "more-waterfall", "随手拍：老街夜市灯火")
        assertTrue(texts.containsAll(listOf("随手拍", "随手拍：江边晨练的人们")))
    }

    // a column with one component of each kind shows each one's items on screen, and settles
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun componentsColumnShowsEachKindsItems() {
        // The qualifiers above fix a 360x780dp screen, so which parts of each row are on screen is
        // repeatable.
        val feed = openFeed("1108")
        AppHarness.settle()
        AppHarness.dump(feed, "more-components")
        // Breadth-first, the first RecyclerView under the decor view is the feed's list.
        val list = views(feed.window.decorView).first { it is RecyclerView } as RecyclerView
        // What each kind of row shows on screen as a user scrolls down to it: texts, marquee lines (by their item) and the waist seal's pictures.
        val rows = mutableMapOf<Int, MutableSet<String>>()
        // The list's adapter is a ConcatAdapter, and single() fails unless exactly one of its
        // parts is a CommonStyleAdapter. Its items give each position's itemViewType.
        val items = (list.adapter as ConcatAdapter).adapters.filterIsInstance<CommonStyleAdapter>().single().items
        for (i in items.indices) {
            // Scrolls each position into view and settles 300 ms so the row binds and lays out. A
            // position with no view holder after that is skipped, not failed.
            list.scrollToPosition(i)
            AppHarness.settle(300)
            val row = list.findViewHolderForAdapterPosition(i) ?: continue
            // a vote's two percents lie on one line, one at each side of its bar
            row.itemView.findViewById<View>(R.id.tv_left_count)?.let { l -> val r = row.itemView.findViewById<View>(R.id.tv_right_count)
                // Equal tops put both counts on one line, and the left count's right edge before
                // the right count's left edge puts them on opposite sides.
                assertTrue("percents at ${l.left},${l.top} and ${r.left},${r.top}", l.top == r.top && l.right < r.left) }
            // Per item view type, gathers what on-screen views carry: a TextView's text, else a
            // String tag, else "picture" for the iv_img image. Views with none of these are
            // dropped. Rows of the same type add to one set.
            rows.getOrPut(items[i].itemViewType, ::mutableSetOf) += views(row.itemView).filter { it.onScreen() }
                .mapNotNull { (it as? TextView)?.text?.toString() ?: it.tag as? String ?: "picture".takeIf { _ -> it.id == R.id.iv_img } }
        }
        // Each pair names a view type and alternatives split on "|". A pair is kept as missing
        // only when none of its alternatives is in that type's set. For example, 127 to "n1|n6"
        // passes if a type-127 row showed either n1 or n6. A type with no rows gets an empty set,
        // so all its pairs stay missing.
        val missing = listOf(127 to "n1|n6", 127 to "n7|n2", 24 to "要闻速递", 24 to "n6|n5", 24 to "n7|n1", 8 to "快讯：", 129 to "支持延长", 129 to "维持现状",
            130 to "公园赏秋", 130 to "夜市美食", 14 to "picture", 126 to "短视频 1", 128 to "民生", 128 to "区政务服务中心延长周末办理时间",
            27 to "影像：地铁新区站的清晨", 27 to "影像：湿地公园的银杏大道", 28 to "今天的锦江边晚霞真好看。", 28 to "周末带孩子去湿地公园看银杏，满地金黄。")
            .filter { (type, any) -> rows[type].orEmpty().none { shown -> any.split("|").any { it in shown } } }
        // The message prints the missing pairs next to everything collected.
        assertTrue("not shown: $missing in $rows", missing.isEmpty())
    }

    // a finite list's footer
    @Test
    fun finityFooterMoreShowsTheComponentsPages() {
        // Uses the default entry text "更多" for this component's footer.
        tapMoreInFeed("1106")
        opened(FinityMoreActivity::class.java, "more-finity", "热点：城南社区图书馆开放")
    }

    @Test
    fun kingKongMoreShowsAllEntries() {
        // The cells are still inspected on the feed after the tap. The GIF list must be non-empty,
        // so the check is never vacuous.
        val feed = tapMoreInFeed("1104")
        // The feed's 金刚 cells (none live) show no live GIF.
        val gifs = views(feed).filter { it.id == com.welmenia.media.style.R.id.gif_label }.toList()
        assertTrue("${gifs.count { it.isShown }} of ${gifs.size} shown", gifs.isNotEmpty() && gifs.none { it.isShown })
        // each cell's picture spans the cell's width
        val cells = views(feed).filter { it.id == com.welmenia.media.style.R.id.iv_jingang }.map { it.parent as View to it.width }.toList()
        // Each picture's width must equal its parent's width less start and end padding. The
        // message lists each width against that inner width.
        assertTrue("${cells.map { (c, w) -> "$w in ${c.width - c.paddingStart - c.paddingEnd}" }}", cells.isNotEmpty() && cells.all { (c, w) -> w == c.width - c.paddingStart - c.paddingEnd })
        val texts = opened(KingKongMoreActivity::class.java, "more-kingkong", "医院挂号")
        // The screen counts as loaded once one entry shows; the rest must then be among its texts.
        assertTrue(texts.containsAll(listOf("便民服务", "办事指南", "公积金", "社保查询", "交通违章", "水电缴费")))
    }

    @Test
    fun officialMoreShowsTheAnnouncements() {
        tapMoreInFeed("1105")
        val texts = opened(OfficialMoreActivity::class.java, "more-official", "区人民政府召开常务会议")
        assertTrue(texts.containsAll(listOf("政务公告", "市政府关于冬季供暖的通告")))
    }

    // the leader's profile
    @Test
    fun officialIntroductionOpensTheLeadersProfile() {
        // The second argument changes the text searched for, so the same helper taps the
        // introduction link instead of 更多.
        tapMoreInFeed("1105", "查看简介")
        // The profile counts as loaded when its title line shows; the bio must then be among its
        // texts.
        assertTrue(opened(LeaderProfileActivity::class.java, "leader-profile", "区长 李明").contains("主持区人民政府全面工作。"))
    }
}
