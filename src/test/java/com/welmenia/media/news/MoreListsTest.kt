package com.welmenia.media.news

import android.app.Activity
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.welmenia.media.AppHarness
import com.welmenia.media.ServerRule
import com.welmenia.media.news.ui.activity.FinityWaterfallFlowMoreActivity
import com.welmenia.media.news.ui.activity.KingKongMoreActivity
import com.welmenia.media.news.ui.activity.OfficialMoreActivity
import com.welmenia.media.provider.news.startFinityWaterfallMore
import com.welmenia.media.provider.news.startKingKongMore
import com.welmenia.media.provider.news.startOfficialMore
import com.welmenia.media.style.model.ComponentStyleModel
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
import java.io.File

/** The "more" screens the feed's components open, against the server stand-in (node 1103). */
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

    /** A component of node 1103's layout, as the feed holds it. */
    private fun component(code: String): ComponentStyleModel {
        val layout = JsonParser.parseString(File("stubs/server/data/static/citymedia/list/1103.json").readText())
        val json = layout.asJsonArray.first { it.asJsonObject["componentCode"].asString == code }
        return Gson().fromJson(json, ComponentStyleModel::class.java)
    }

    @Test
    fun waterfallMoreShowsTheComponentsPages() {
        val item = component("component_finite_waterfall_flow")
        startFinityWaterfallMore { withParcelable("component_paged", item) }
        val texts = opened(FinityWaterfallFlowMoreActivity::class.java, "more-waterfall", "随手拍：老街夜市灯火")
        assertTrue(texts.containsAll(listOf("随手拍", "随手拍：江边晨练的人们")))
    }

    @Test
    fun kingKongMoreShowsAllEntries() {
        startKingKongMore {
            withInt("intent_current", 4)
            withString("jumpTitle", "便民服务")
            withString("jumpId", "k1")
            withString("nodeId", "1103")
            withString("sortNum", "2")
            withString("itemTitlePosition", "1")
        }
        val texts = opened(KingKongMoreActivity::class.java, "more-kingkong", "医院挂号")
        assertTrue(texts.containsAll(listOf("便民服务", "办事指南", "公积金", "社保查询", "交通违章", "水电缴费")))
    }

    @Test
    fun officialMoreShowsTheAnnouncements() {
        startOfficialMore {
            withString("jumpId", "g1")
            withString("nodeId", "1103")
            withString("jumpTitle", "政务公告")
        }
        val texts = opened(OfficialMoreActivity::class.java, "more-official", "区人民政府召开常务会议")
        assertTrue(texts.containsAll(listOf("政务公告", "市政府关于冬季供暖的通告")))
    }
}
