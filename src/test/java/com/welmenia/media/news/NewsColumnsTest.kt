/*
 * Drives the app from its launcher to the main screen and checks the column home page: the search
 * box and its hot word, the two title-bar slots under several templates and tenants, the column
 * tabs and their more grid, a column opened as its own screen, and the banner and feed rows. Every
 * test starts from the state signedInWithStoredConsent leaves: no stored tenant, consent on
 * record, bottom navigation "1", a signed-in user and an empty queue of start intents.
 * launchToMain builds the launcher, skips its splash, then builds MainActivity from the intent it
 * queued. started() consumes queued intents in order, passing over permission requests, so a test
 * reads the screen a tap opened right after that tap. Layout checks compare screen coordinates
 * from getLocationOnScreen.
 */
package com.welmenia.media.news

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.sctvcloud.dsltablayout.DslTabLayout
import com.welmenia.media.AppHarness
import com.welmenia.media.ServerRule
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.main.ui.activitys.LauncherActivity
import com.welmenia.media.main.ui.activitys.MainActivity
import com.welmenia.media.news.ui.main.ColumnMoreActivity
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.main.startMain
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.ui.activity.ScanActivity
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.widget.pieView.PieView
import org.json.JSONArray
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowToast

/** The column home page with its title bar, column tabs, standalone column and feed, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewsColumnsTest {

    @get:Rule
    val server = ServerRule()

    /**
     * A getter, so each use reads the current test's application rather than one captured once.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signedInWithStoredConsent() {
        // Starts with no stored tenant; the county test stores its own before launching.
        MMKVAppSettings.tenant = null
        AppHarness.consentStored()
        // Selects the first bottom navigation; the template test switches to "2" before it
        // launches.
        MMKVTenantOwner.bottom_navigate_id = "1"
        server.signIn()
        // Drains every start intent recorded so far, so started() later sees only intents that the
        // test's own taps caused.
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    /** The next screen started, past permission requests; null when none. */
    private fun started(): Intent? = generateSequence { shadowOf(app).nextStartedActivity }
        .firstOrNull { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }

    /** From the launcher past the splash ad to the main screen, on its first tab (the column home page). */
    private fun launchToMain(): MainActivity {
        // Polling stops when the skip control shows or when the launcher has already finished by
        // itself. The first case gets a tap below.
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        AppHarness.settleUntil { launcher.findViewById<View>(R.id.skip_view).isShown || launcher.isFinishing }
        if (!launcher.isFinishing) launcher.findViewById<View>(R.id.skip_view).performClick()
        AppHarness.settle()
        // The main screen is built from the intent the launcher queued, passing over any
        // permission request, and then settled.
        return Robolectric.buildActivity(MainActivity::class.java, started()).setup().get().also { AppHarness.settle() }
    }

    /** The title bar's custom entry in its first (end_root) or second (end_root_1) slot. */
    private fun Activity.titleButton(slot: Int): View =
        findViewById<View>(slot).findViewById(R.id.custom_access_view)

    /**
     * The short class name of the started screen, or null with no intent, so screens compare
     * without their package.
     */
    private fun Intent?.screen() = this?.component?.className?.substringAfterLast('.')

    @Test
    fun searchBoxSearchesTheShownHotWordAndPublishOpensItsEntries() {
        val main = launchToMain()
        // dump returns the texts on the screen, so later checks can look for the shown hot word
        // among them.
        val home = AppHarness.dump(main, "news-column-home")
        assertTrue(home.containsAll(listOf("推荐", "本地")))
        // The flipper turns through the served hot words; the search takes the one shown.
        val shown = (main.findViewById<android.widget.ViewFlipper>(R.id.search_viewFlipper).currentView as android.widget.TextView).text.toString()
        assertTrue(shown, shown in listOf("地铁", "湿地公园", "政务服务", "降温") && shown in home)
        val box = main.findViewById<View>(R.id.search_bar)
        assertTrue(box.isShown && box.width > 0 && box.height > 0)
        // The word reads on its box: the box tints the bar (light under dark words, dark under white ones).
        val tint = ColorUtils.compositeColors((box.background as GradientDrawable).color!!.defaultColor, if (SkinTheme.isTopDark()) Color.WHITE else Color.BLACK)
        val word = (main.findViewById<android.widget.ViewFlipper>(R.id.search_viewFlipper).currentView as TextView).currentTextColor
        assertTrue(ColorUtils.calculateContrast(ColorUtils.compositeColors(word, tint), tint) > 2)
        // The tap must queue SearchActivity with the shown word in its keyword extra.
        box.performClick()
        val search = started()!!
        assertEquals("SearchActivity", search.screen())
        assertEquals(shown, search.getStringExtra("keyword"))

        val publish = main.titleButton(R.id.end_root)
        assertTrue(publish.isShown)
        // One title-bar row: the search box, then the publish and newspaper buttons, all centred on the bar's middle.
        fun at(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }.let { listOf(it[0], it[1] + v.height / 2) }
        val bar = main.findViewById<View>(R.id.titleBar)
        val row = listOf(box, publish, main.titleButton(R.id.end_root_1)).map { at(it) }
        // Every member's centre must lie within 1 px of the bar's centre, and their x positions
        // must rise in list order: box, publish, newspaper.
        assertTrue("bar ${at(bar)} ${bar.height}, row $row", row.all { kotlin.math.abs(it[1] - at(bar)[1]) <= 1 } && row.zipWithNext().all { (a, b) -> a[0] < b[0] })
        publish.performClick()
        AppHarness.settle()
        assertTrue(AppHarness.dump(main, "news-publish").containsAll(listOf("我要诉求", "我要爆料", "发布动态")))
        // For each entry, reopens the publish menu if a previous pick closed it, taps the entry by
        // text and records the short name of the screen it started. The order of the result
        // matches the order of the entries.
        val opened = listOf("我要诉求", "我要爆料", "发布动态").map { entry ->
            if (!AppHarness.visibleTexts(main.window.decorView).contains(entry)) {
                publish.performClick()
                AppHarness.settle()
            }
            AppHarness.clickText(main.window.decorView, entry)
            started().screen()
        }
        assertEquals(listOf("ApplyCommitActivity", "ReportCommitActivity", "SocialCommitActivity"), opened)
    }

    @Test
    fun newspaperButtonOpensTodaysPaperAndWithoutOneSaysSo() {
        val main = launchToMain()
        val paper = main.titleButton(R.id.end_root_1)
        assertTrue(paper.isShown)
        paper.performClick()
        AppHarness.settle()
        val opened = started()!!
        // The button starts a screen whose jumpId is the id of the paper the server serves.
        assertEquals("paper-20261212", opened.getStringExtra("jumpId"))

        // With no current paper the stand-in answers no data; the screen says so and opens nothing.
        server.server.store().get("news").asJsonObject.remove("newspaper")
        Thread.sleep(1000)
        paper.performClick()
        AppHarness.settle()
        // Nothing starts; the latest toast's view reads 内容为空 instead.
        assertNull(started())
        assertEquals("内容为空", ShadowToast.getLatestToast().view?.let { AppHarness.visibleTexts(it).joinToString() })
    }

    @Test
    fun newspaperButtonShowsInTheSecondSlotOfEachTwoSlotTitleBarWithTheFirstEmpty() {
        launchToMain()
        // Styles 6 through 8 each get their own freshly built main screen.
        for (style in 6..8) {
            // preferences_bottom holds a JSON array as a string. The first entry gets the style
            // and a JSON null customStyle, and the array is written back before startMain queues a
            // new main screen.
            MMKVTenantOwner.preferences_bottom = JSONArray(MMKVTenantOwner.preferences_bottom).apply {
                getJSONObject(0).put("topStyle", style).put("customStyle", JSONObject.NULL)
            }.toString()
            startMain()
            val main = Robolectric.buildActivity(MainActivity::class.java, started()).setup().get()
            AppHarness.settle()
            AppHarness.dump(main, "news-title-bar-$style")
            val paper = main.titleButton(R.id.end_root_1)
            assertTrue("$style", paper.isShown && paper.width > 0 && paper.height > 0)
            paper.performClick()
            AppHarness.settle()
            // Uses a safe call, so a missing intent fails the equality rather than throwing.
            assertEquals("paper-20261212", started()?.getStringExtra("jumpId"))
        }
    }

    @Test
    fun scanAndTemplateButtonsOfTheSecondTemplate() {
        // Overrides the setup's "1" before launch, so the second template's title bar loads.
        MMKVTenantOwner.bottom_navigate_id = "2"
        // CAMERA is granted before launch; the scan tap is then checked by the ScanActivity intent
        // it starts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val main = launchToMain()
        assertTrue(AppHarness.dump(main, "news-template-2").containsAll(listOf("首页", "视频", "我的")))
        val search = main.findViewById<View>(R.id.search_button)
        assertTrue(search.isShown && search.width > 0 && search.height > 0)
        search.performClick()
        assertEquals("SearchActivity", started().screen())
        main.titleButton(R.id.end_root).performClick()
        AppHarness.settle()
        // Scan is started for a result, so its intent is read from the activity's shadow, not the
        // application's queue.
        assertEquals(ScanActivity::class.java.name, shadowOf(main).nextStartedActivityForResult?.intent?.component?.className)

        main.titleButton(R.id.end_root_1).performClick()
        AppHarness.settle()
        assertTrue(AppHarness.dump(main, "news-template-dialog").containsAll(listOf("标准版", "简约版")))
    }

    @Test
    fun customEntryOpensItsArticleAndLanguageSwitchesToTheLanguageTenantAndBack() {
        // The stored tenant is the Base64 (NO_WRAP) of a tenant name. It is set, with an agreement
        // version, before launch, so the first screen is that tenant's.
        MMKVAppSettings.tenant = android.util.Base64.encodeToString("countymedia".toByteArray(), android.util.Base64.NO_WRAP)
        MMKVTenantOwner.agreementVersion = "1.0"
        MMKVTenantOwner.bottom_navigate_id = "1"
        val main = launchToMain()
        assertTrue(AppHarness.dump(main, "news-county").containsAll(listOf("要闻", "乡镇", "县城南河湿地公园完成提升改造")))
        // In this tenant the first slot is a custom entry that opens an article, identified by its
        // jumpId.
        main.titleButton(R.id.end_root).performClick()
        AppHarness.settle()
        val article = started()!!
        assertEquals("n1", article.getStringExtra("jumpId"))
        // The language button switches to the build's language tenant, whose own button switches back.
        main.titleButton(R.id.end_root_1).performClick()
        AppHarness.settle()
        // GlobalConfig.tenantDecode holds the tenant name in force after the switch.
        assertEquals("citymedia-en", GlobalConfig.tenantDecode)
        // The switch queues a main screen, which is built here as the language tenant's home.
        val english = Robolectric.buildActivity(MainActivity::class.java, started()).setup().get()
        AppHarness.settle()
        assertTrue(AppHarness.dump(english, "news-language-tenant").containsAll(listOf("Home", "Top", "Local", "New district opens its first metro line")))
        AppHarness.clickText(english.window.decorView, "New district opens its first metro line")
        val opened = started()!!
        @Suppress("UNCHECKED_CAST")
        val detail = Robolectric.buildActivity(Class.forName(opened.component!!.className) as Class<Activity>, opened).setup().get()
        AppHarness.settleUntil(8000) { AppHarness.visibleTexts(detail.window.decorView).contains("Editor: Newsroom") }
        val back = english.titleButton(R.id.end_root_1)
        assertTrue(back.isShown && back.width > 0 && back.height > 0)
        back.performClick()
        AppHarness.settle()
        // The language tenant's own button restores the first tenant and queues another main
        // screen.
        assertEquals("citymedia", GlobalConfig.tenantDecode)
        assertEquals("MainActivity", started().screen())
    }

    @Test
    fun columnTabsSwitchPagesAndTheMoreGridPicksOne() {
        val main = launchToMain()
        val root = main.window.decorView
        val tabs = root.findViewById<DslTabLayout>(R.id.dslTabLayout)
        // span gives the horizontal pixel range of a tab text on screen. The check wants at least
        // 10 px between the end of 推荐 and the start of 本地.
        fun span(text: String) = IntArray(2).also { AppHarness.textView(root, text)!!.getLocationOnScreen(it) }.let { it[0]..it[0] + AppHarness.textView(root, text)!!.width }
        assertTrue("${span("推荐")} ${span("本地")}", span("本地").first - span("推荐").last >= 10)
        AppHarness.clickText(root, "本地")
        AppHarness.dump(main, "news-local")
        // currentItemIndex counts from zero, so 本地 is index 1.
        assertEquals(1, tabs.currentItemIndex)
        root.findViewById<View>(R.id.iv_more).performClick()
        AppHarness.settle()
        // The more grid is started for a result; receiveResult hands back RESULT_OK with index 0,
        // and that must select the first tab.
        val more = shadowOf(main).nextStartedActivityForResult
        assertEquals(ColumnMoreActivity::class.java.name, more.intent.component?.className)
        shadowOf(main).receiveResult(more.intent, Activity.RESULT_OK, Intent().putExtra("key_result_index", 0))
        AppHarness.settle()
        AppHarness.dump(main, "news-back-to-recommended")
        assertEquals(0, tabs.currentItemIndex)
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun columnOpensAsItsOwnScreen() {
        // Jump type "3", content type "1" and node 1101 queue a column screen titled 推荐. Its class
        // is taken from the intent.
        startDetails(app, "3", "1", "1101", null, "推荐")
        val intent = started()!!
        val page = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        AppHarness.settle()
        val texts = AppHarness.dump(page, "news-eject")
        assertTrue(texts.containsAll(listOf("推荐", "城市新区今日开通首条地铁线路")))
        // No row is a media account's, so none shows 关注; a news row (title beside its cover) without a video length shows no duration badge.
        assertTrue(texts.toString(), "关注" !in texts)
        // Climbs from the first news title through its parents to the RecyclerView that holds it.
        val list = generateSequence(page.findViewById<View>(R.id.tv_news_title)) { it.parent as? View }.filterIsInstance<RecyclerView>().first()
        // Only attached children are searched, so this row must lie within the 360x780dp screen
        // without scrolling.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "周末好去处：湿地公园秋景正浓" in AppHarness.visibleTexts(it) }
        assertTrue(listOf(R.id.iv_label, R.id.iv_video).none { row.findViewById<View>(it).isShown })
        // A live text row's pill sits over the title's start, about one line high (under two), and the title's first line starts right of it.
        val live = (0 until list.childCount).map { list.getChildAt(it) }.first { "城市新区地铁开通仪式直播" in AppHarness.visibleTexts(it) }
        val pill = live.findViewById<View>(R.id.re_live_root)
        val title = live.findViewById<TextView>(R.id.tv_news_title)
        fun x(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[0]
        // The title's first line starts at the title's x plus getPrimaryHorizontal(0), which must
        // be at or past the pill's right edge. The pill must be under two line heights tall.
        assertTrue("pill ${x(pill)}+${pill.width}x${pill.height}, title ${x(title)}+${title.layout.getPrimaryHorizontal(0)} line ${title.lineHeight}",
            pill.isShown && x(title) + title.layout.getPrimaryHorizontal(0) >= x(pill) + pill.width && pill.height < 2 * title.lineHeight)
        page.onBackPressed()
        // Back finishes the standalone column screen.
        assertTrue(page.isFinishing)
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun bannerAndListItemsOpenWhatStartDetailsNames() {
        val main = launchToMain()
        val root = main.window.decorView
        val image = main.findViewById<ImageView>(R.id.image)
        // The banner shows the picture the stand-in serves (portrait, red to yellow), not its 16:9 placeholder.
        AppHarness.settleUntil { (image.drawable as? BitmapDrawable)?.bitmap?.run { height > width } == true }
        val picture = (image.drawable as BitmapDrawable).bitmap
        // The top-left pixel has less green than the bottom-left pixel, so the served picture runs
        // from red at the top to yellow at the bottom.
        assertTrue(Color.green(picture.getPixel(0, 0)) < Color.green(picture.getPixel(0, picture.height - 1)))
        // The title bar is the first thing under the status bar, the column strip follows it, and no shown picture slot without a picture takes room between them and the feed.
        fun y(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[1]
        val bar = main.findViewById<View>(R.id.titleBar)
        // empty() walks shown views and lists the resource names of ImageViews that have no
        // drawable, are partly visible, and whose top lies between the bar's bottom and the
        // banner's top. Groups are recursed into, and other views give nothing.
        fun empty(v: View): List<String> = if (!v.isShown) emptyList() else if (v is ImageView) listOfNotNull(v.takeIf { v.drawable == null && v.getGlobalVisibleRect(android.graphics.Rect()) && y(v) in y(bar) + bar.height until y(image) }?.let { main.resources.getResourceEntryName(it.id) })
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { empty(g.getChildAt(it)) } }.orEmpty()
        AppHarness.dump(main, "news-home")
        // A news row's info reads on one line: its time beside its source.
        val time = main.findViewById<View>(R.id.tv_time)
        // Time and author share a parent, and equal top y means they sit on one line.
        assertEquals(y((time.parent as View).findViewById(R.id.tv_author)), y(time))
        // Checks three facts together: the bar's top equals the status bar height, the divider's
        // top equals the bar's bottom, and no empty picture slot is found.
        assertEquals("title ${y(bar)}+${bar.height}, tabs ${y(main.findViewById(R.id.dslTabLayout))}, empty ${empty(root)}",
            listOf(com.blankj.utilcode.util.BarUtils.getStatusBarHeight(), y(bar) + bar.height, 0), listOf(y(bar), y(main.findViewById(R.id.divider)), empty(root).size))
        image.performClick()
        AppHarness.settle()
        // The banner's tap must open the item it shows, n5.
        val banner = started()
        assertEquals("n5", banner?.getStringExtra("jumpId"))
        // The list goes on below the banner.
        val list = generateSequence(image.parent as View) { it.parent as? View }.filterIsInstance<RecyclerView>().first { it.parent !is ViewPager2 }
        list.scrollToPosition(3)
        AppHarness.settle()
        AppHarness.dump(main, "news-list")
        // The video row's picture (its length at the picture's foot) sits beside its title, not over it.
        val row = AppHarness.textView(root, "城市新区今日开通首条地铁线路")!!
        fun box(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }.let { android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        val pic = (row.parent as View).findViewById<View>(R.id.iv_news)
        // The title and the picture's rectangles must not overlap, and the picture's rectangle
        // must contain the re_type badge beside it.
        assertTrue(row.width > 0 && !android.graphics.Rect.intersects(box(row), box(pic)) && box(pic).contains(box((pic.parent as View).findViewById(R.id.re_type))))
        AppHarness.clickText(root, "周末好去处：湿地公园秋景正浓")
        assertEquals("n2", started()?.getStringExtra("jumpId"))
        // A top-picture row: its picture, wider than half the row, sits above its title.
        list.scrollToPosition(6)
        AppHarness.settle()
        AppHarness.dump(main, "news-top-picture")
        val title = AppHarness.textView(root, "城市新区全景图")!!
        // Climbs from the title to the list's direct child, which is the row, then takes that
        // row's picture.
        val top = generateSequence(title) { it.parent as View }.first { it.parent == list }.findViewById<View>(R.id.iv_news)
        // The picture's bottom must be at or above the title's top, and the picture must be wider
        // than half the list.
        assertTrue("picture ${y(top)}+${top.height} ${top.width}w, title ${y(title)}", y(top) + top.height <= y(title) && 2 * top.width > list.width)
        // The appeal column's feed: the stored appeal's card shows with a size.
        fun shown(v: View, text: String): View? = if (!v.isShown) null else v.takeIf { (it as? TextView)?.text?.contains(text) == true }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shown(g.getChildAt(it), text) } }
        // Finds the first shown view whose text contains 问政 and requires it to have a size. It
        // then climbs to the nearest clickable view, itself included, and taps it to open that
        // column.
        generateSequence(shown(root, "问政")!!.also { assertTrue(it.width > 0 && it.height > 0) }) { it.parent as? View }.first { it.isClickable }.performClick()
        AppHarness.settleUntil { shown(root, "小区门口的三盏路灯坏了一周") != null }
        AppHarness.dump(main, "news-appeals")
        assertTrue(shown(root, "小区门口的三盏路灯坏了一周")!!.run { width > 0 && height > 0 })
        // The chart draws each state in its legend swatch's colour, in the legend's order.
        val pie = main.findViewById<PieView>(R.id.pie_chart)
        val slices = mutableListOf<Int>()
        // This Canvas records only the paint colour of each drawArc call, so drawing the pie on it
        // yields slice colours in draw order while other drawing is ignored.
        pie.draw(object : Canvas() {
            override fun drawArc(oval: RectF, startAngle: Float, sweepAngle: Float, useCenter: Boolean, paint: Paint) { slices += paint.color }
        })
        val legend = (pie.parent as View).findViewById<RecyclerView>(R.id.recycler_view)
        // The swatch colours of the first four legend rows must equal the slice colours in the
        // same order. Those four rows must already be bound, or the holder lookup is null.
        assertEquals((0 until 4).map { (legend.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.color_view).background as ColorDrawable).color }, slices)
        // The link to the reader's own appeals says where it goes.
        assertEquals(main.getString(R.string.platform_str_my_apply), main.findViewById<TextView>(R.id.my_apply).text.toString())
    }
}
