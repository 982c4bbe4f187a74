/*
 * Exercises the news search screen, reached the way a user reaches it. The test goes from the
 * launcher past the splash ad to the main screen and taps its search box. It checks the words
 * shown before a search, the served result tabs, a pull-down refresh and the history the server
 * and device both keep. It also checks the title/content type choice, how appeal results are
 * shown, and clearing the history with its confirm dialog. Each activity is built by hand from the
 * intent the previous screen started. Setup stores consent, empties the local search record and
 * signs in, so history is saved for user "10001".
 */
package com.welmenia.media.news

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonObject
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.welmenia.media.AppHarness
import com.welmenia.media.ServerRule
import com.welmenia.media.main.ui.activitys.LauncherActivity
import com.welmenia.media.main.ui.activitys.MainActivity
import com.welmenia.media.news.ui.activity.SearchActivity
import com.welmenia.media.persistence.MMKVTenantOwner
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
import org.robolectric.annotation.GraphicsMode

/** The search screen, opened from the main screen's search box, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchTest {

    /**
     * A fresh ServerRule per test, so the server's search history starts empty each time.
     */
    @get:Rule
    val server = ServerRule()

    @Before
    fun signedInWithStoredConsent() {
        // With consent stored, the launcher goes straight to its splash ad, where
        // openSearchFromMain skips it.
        AppHarness.consentStored()
        // The local record persists across tests, so it is emptied before each one.
        MMKVTenantOwner.deleteSearchRecord()
        server.signIn()
    }

    /**
     * Pops the next started intent from the application's queue; each call consumes one start.
     */
    private fun started(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** From the launcher past the splash ad to the main screen, taps its search box and opens the screen it starts. */
    private fun openSearchFromMain(): Activity {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // The launcher is built without settling fully and is waited on only until the skip
        // control shows.
        AppHarness.settleUntil { launcher.findViewById<View>(R.id.skip_view).isShown }
        launcher.findViewById<View>(R.id.skip_view).performClick()
        AppHarness.settle()
        val main = Robolectric.buildActivity(MainActivity::class.java, started()).setup().get()
        AppHarness.settle()
        val box = main.window.decorView.findViewById<View>(R.id.search_bar)
        assertTrue(box.isShown && box.width > 0 && box.height > 0)
        box.performClick()
        val intent = started()
        assertEquals(SearchActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get().also { AppHarness.settle() }
    }

    @Test
    fun searchBoxHotWordSearchShowsServedResultsAndIsRemembered() {
        val search = openSearchFromMain()
        assertTrue(AppHarness.dump(search, "search-1-words").containsAll(listOf("热门搜索", "猜你想搜", "地铁", "湿地公园")))

        search.findViewById<EditText>(R.id.input).setText("地铁")
        AppHarness.clickText(search.window.decorView, "搜索")
        AppHarness.settle()
        val results = AppHarness.dump(search, "search-2-results")
        // "置顶" must not appear among the search results.
        assertTrue(results.containsAll(listOf("综合", "新闻", "视频", "直播", "城市新区今日开通首条地铁线路")) && "置顶" !in results)
        AppHarness.clickText(search.window.decorView, "直播")
        assertTrue(AppHarness.dump(search, "search-3-lives").contains("城市新区地铁开通仪式直播"))
        // A pull-down refresh of the shown results ends with them again.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == "城市新区地铁开通仪式直播") v else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val pager = search.findViewById<ViewPager2>(R.id.viewPager)
        // The pager's inner RecyclerView holds the pages, so the current page's view is found by
        // the pager's current item.
        var pull = find((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView)!!
        // Walks up from the result's text to the refresh layout that wraps the current list.
        while (pull !is SmartRefreshLayout) pull = pull.parent as View
        pull.autoRefresh()
        AppHarness.settle(2000)
        // After 2000 ms of scheduled time the layout has settled back to no refresh state.
        assertEquals(RefreshState.None, pull.state)
        assertTrue(AppHarness.visibleTexts(search.window.decorView).contains("城市新区地铁开通仪式直播"))
        // The search was recorded on the server under the signed-in user.
        val history = server.server.store().list("searchHistory").map { it as JsonObject }
        assertTrue(history.any { it.get("userId").asString == "10001" && it.get("word").asString == "地铁" })

        // Opened again, the server's history and the local record both hold the word.
        val again = openSearchFromMain()
        val words = AppHarness.dump(again, "search-4-history")
        // "1  地铁" is the numbered history row, and the bare word appears at least twice, once from
        // each history source.
        assertTrue(words.contains("1  地铁") && words.count { it == "地铁" } >= 2)
        // The type label's popup offers title and content search in the words the label then shows.
        AppHarness.tap(again.findViewById(R.id.tv_title), 500)
        // The popup's two buttons read the app's own title and content strings.
        assertEquals(listOf(R.string.str_news_search_title, R.string.str_news_search_content).map { again.getString(it) },
            listOf(R.id.btn_title, R.id.btn_content).map { again.findViewById<TextView>(it).text.toString() })

        // An appeal among the results shows no 关注: it has no account to follow.
        again.findViewById<EditText>(R.id.input).setText("路灯")
        AppHarness.clickText(again.window.decorView, "搜索")
        AppHarness.settle()
        val appeals = AppHarness.dump(again, "search-6-appeal")
        assertTrue(appeals.toString(), appeals.any { "小区门口的三盏路灯坏了一周" in it } && "关注" !in appeals)
    }

    @Test
    fun clearingHistoryTakesEffectOnlyAfterConfirming() {
        // The record is stored before the screen opens, so the screen shows it.
        MMKVTenantOwner.setSearchRecords(mutableListOf("降温"))
        val search = openSearchFromMain()
        val root = search.window.decorView
        assertTrue(AppHarness.visibleTexts(root).contains("降温"))
        root.findViewById<View>(R.id.delete_record_view).performClick()
        AppHarness.settle()
        assertTrue(AppHarness.dump(search, "search-5-clear").contains("确定清空搜索记录吗？"))
        AppHarness.clickText(root, "取消")
        // Cancelling leaves the stored record as it was.
        assertEquals(listOf("降温"), MMKVTenantOwner.getSearchRecords())
        root.findViewById<View>(R.id.delete_record_view).performClick()
        AppHarness.settle()
        AppHarness.clickText(root, "确定")
        // Only confirming empties both the stored record and the list on screen.
        assertTrue(MMKVTenantOwner.getSearchRecords().isEmpty())
        assertTrue(search.findViewById<RecyclerView>(R.id.record_recyclerView).adapter!!.itemCount == 0)
    }
}
