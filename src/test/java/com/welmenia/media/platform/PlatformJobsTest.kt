/*
 * Drives the self-media platform screens under Robolectric with a signed-in user, against the
 * server from ServerRule, whose store the tests both seed and read back. Each test starts a screen
 * the way the app does, either through a start helper or as a hosted fragment. opened then turns
 * the next recorded start intent into a real activity, since Robolectric records startActivity
 * calls without launching anything. Child pickers return their results by hand through
 * receiveResult, so the order is: tap, open the child, act in it, assert it finishes, then deliver
 * its result intent. Sent content is checked by polling the store's platformPosts list.
 */
package com.welmenia.media.platform

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.welmenia.media.AppHarness
import com.welmenia.media.ServerRule
import com.welmenia.media.model.Configs
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.platform.ui.activity.ApplyCommitActivity
import com.welmenia.media.platform.ui.activity.ApplyDetailActivity
import com.welmenia.media.platform.ui.activity.ApplyObjectActivity
import com.welmenia.media.platform.ui.activity.ApplyObjectSearchActivity
import com.welmenia.media.platform.ui.activity.ChoosePlatformLabelActivity
import com.welmenia.media.platform.ui.activity.ReportCommitActivity
import com.welmenia.media.platform.ui.activity.SocialCommitActivity
import com.welmenia.media.platform.ui.activity.TopicChooseActivity
import com.welmenia.media.widget.StatusViewScroller
import com.welmenia.media.widget.toolbar.TitleBar
import com.welmenia.media.platform.ui.activity.LabelTopicActivity
import com.welmenia.media.platform.ui.activity.MyApplyReportActivity
import com.welmenia.media.platform.ui.activity.PlatformSearchActivity
import com.welmenia.media.platform.ui.activity.ReportDetailActivity
import com.welmenia.media.platform.ui.activity.SocialDetailActivity
import com.welmenia.media.provider.platform.startMyApplyReport
import com.welmenia.media.provider.platform.startPlatformApplyDetail
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.provider.platform.startPlatformMain
import com.welmenia.media.style.common.startDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import server.ApiError

/** The self-media platform for a signed-in citizen, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlatformJobsTest {

    /**
     * The rule supplies the server, its store and sign-in; the tests reach the server as
     * server.server.
     */
    @get:Rule
    val server = ServerRule()

    /**
     * These are getters, so each access reads the running test's application and store rather than
     * a value fixed when the class instance is built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val store get() = server.server.store()

    /**
     * Every test starts with the agreement accepted, the user signed in and distribution off.
     */
    @Before
    fun signedIn() {
        MMKVAppSettings.isAgreement = true
        server.signIn()
        // Only appealGoesToPickedDepartmentAndShowsUnderMine turns distribution back on; every
        // other test runs with 0.
        distribute(0)
        // Each nextStartedActivity call removes one intent from Robolectric's queue, so this loop
        // empties it. The first intent opened later sees is then one the test caused, not one left
        // over from setup.
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    /** The tenant's "appeal goes to a department" setting, on the stand-in and in the app's stored configuration. */
    private fun distribute(value: Int) {
        // Sets the flag on the tenant configs from the store, then converts that same object into
        // the app's Configs and stores it, so the server and the app both carry the value without
        // a fresh config load.
        val configs = store.tenant(null).getAsJsonObject("configs").apply { addProperty("isQuestionDistribute", value) }
        MMKVTenantOwner.configs = Gson().fromJson(configs, Configs::class.java)
    }

    private fun texts(activity: Activity) = AppHarness.visibleTexts(activity.window.decorView)

    /** The platform tab as the main screen's tab jct 4/7/8 creates it. */
    private fun platformTab(type: Int): AppCompatActivity {
        // A plain host rather than the app's main screen, so only this fragment's views are
        // present and findViewById finds its ids.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, startPlatformMain { withInt("platform_type", type) }).commitNow()
        AppHarness.settle()
        return host
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> opened(type: Class<T>): T {
        // peek does not consume the intent, so the nextStartedActivity on the next line still
        // returns it.
        AppHarness.settleUntil(3000) { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { AppHarness.settle() }
    }

    /** Taps the first card of the first list on screen. */
    private fun tapFirst(activity: Activity) {
        // Position 0 must already be laid out, otherwise the !! throws. The 300 ms settle gives
        // the click's work time to run before a following opened looks for a start.
        activity.findViewById<RecyclerView>(R.id.recycleView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppHarness.settle(300)
    }

    /** Taps [view], which must show with a size. */
    private fun tap(view: View) = AppHarness.tap(view)

    /** Taps the form's topic row, sees [topic] alone offered, picks it and sees it on the form. */
    private fun pickTopic(form: Activity, topic: String) {
        tap(form.findViewById(R.id.topic_root))
        val chooser = opened(TopicChooseActivity::class.java)
        // Only the three known topic names are kept, so other text on the chooser does not matter.
        // The result must be exactly [topic], so a chooser offering a second of these names fails.
        val offered = texts(chooser).filter { it in listOf("道路交通", "噪音扰民", "城市随手拍") }
        assertEquals(listOf(topic), offered)
        // A tap on the first row must finish the chooser with a result.
        tap(chooser.findViewById<RecyclerView>(R.id.recycleView).findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(chooser.isFinishing)
        // Robolectric does not route results between activities, so the chooser's result intent is
        // handed to the form against the request the form started.
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, Activity.RESULT_OK, shadowOf(chooser).resultIntent)
        // The form wraps the chosen topic in # marks; for example, 道路交通 reads #道路交通#.
        assertEquals("#$topic#", form.findViewById<TextView>(R.id.tv_topic).text.toString())
    }

    /** Each of the form's [fields] says what goes in it and takes its row's width. */
    private fun fieldsFilled(form: Activity, vararg fields: Int) = fields.forEach {
        val field = form.findViewById<EditText>(it)
        // A field passes only if its hint is non-empty and its width equals its direct parent's
        // width. On failure the message shows the hint and the width.
        assertTrue("${field.hint} ${field.width}", field.hint.isNotEmpty() && field.width == (field.parent as View).width)
    }

    private fun sent(content: String): JsonObject {
        // Polls until a post with exactly this content is in the store, then returns the first
        // such post in store order. If two posts share the content, the earlier one is returned.
        AppHarness.settleUntil { store.list("platformPosts").any { (it as JsonObject).get("content").asString == content } }
        return store.list("platformPosts").map { it as JsonObject }.first { it.get("content").asString == content }
    }


    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun platformTabListsAppealsAndOpensAppealWithItsHandlingRecord() {
        // On a 360 by 780 dp screen, so the width checks below come from a phone-sized layout.
        val tab = platformTab(0)
        val shown = AppHarness.dump(tab, "platform-1-tab")
        // The title bar's publish and search show their art.
        assertTrue(listOf(R.id.iv_publish, R.id.iv_search).all { tab.findViewById<ImageView>(it).run { isShown && width > 0 && drawable != null } })
        // The seeded appeal text shows and the tip-off text does not, so tab type 0 lists only
        // some posts; the tip-off text is the one ReportDetailActivity shows in
        // tipOffTabOpensTipOffDetail.
        assertTrue(shown.toString(), shown.any { it.contains("小区门口的三盏路灯坏了一周") })
        assertFalse(shown.any { it.contains("夜里十二点还有施工噪音") })
        tapFirst(tab)
        val detail = opened(ApplyDetailActivity::class.java)
        val lines = AppHarness.dump(detail, "platform-2-apply-detail")
        assertTrue(lines.toString(), lines.containsAll(listOf("小区门口路灯不亮", "已回复")))
        // statusListTop holds the handling steps' labels in order, and the seeded record has
        // exactly these two.
        val steps = detail.findViewById<StatusViewScroller>(R.id.statusViewScroller).statusView.statusListTop
        assertEquals(listOf("已受理", "已办结"), steps)
        // Opening the detail counts one view on p1 in the store.
        assertEquals(1, store.list("platformPosts").map { it as JsonObject }.first { it.get("id").asString == "p1" }.get("viewCount").asInt)
        // The appeal's like shows its art and count with a size; a tap on it is stored.
        val like = detail.findViewById<View>(R.id.ll_follow)
        assertTrue(like.isShown && like.width > 0 && like.height > 0 && like.findViewById<ImageView>(R.id.iv_follow).drawable != null)
        like.performClick()
        // 10001 is the signed-in user's id, the same id authorRatesRepliedAppealOnlyWithAStar
        // gives its own post.
        AppHarness.settleUntil { store.list("likes").any { (it as JsonObject).run { get("contentId").asString == "p1" && get("userId").asString == "10001" } } }
        // Reopened, the list's card and the detail read the like back: the seeded like and this one, in the liked colour.
        val liked = { v: View -> v.findViewById<TextView>(R.id.tv_follow_num).run { isShown && text.toString() == "2" && currentTextColor == app.getColor(R.color.color_E03131) } }
        // A new tab instance loads again from the store, so the check reads the like back rather
        // than a state kept by the first screen.
        val again = platformTab(0)
        assertTrue(liked(again.findViewById<RecyclerView>(R.id.recycleView).findViewHolderForAdapterPosition(0)!!.itemView))
        tapFirst(again)
        assertTrue(liked(opened(ApplyDetailActivity::class.java).window.decorView))
    }

    @Test
    fun appealCommentsThatFailToLoadEndTheLoadMore() {
        // Opens the detail by id through the app's start helper; opened then builds it.
        startPlatformApplyDetail { withString("jumpId", "p1") }
        val detail = opened(ApplyDetailActivity::class.java)
        // The comment route is replaced only after the detail has opened and settled, so the error
        // reaches only the requests made from here on.
        server.server.route("POST", "api/interact/client/comment/getInfoCommentList") { throw ApiError(ApiError.BAD_REQUEST, "评论加载失败") }
        val pull = detail.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // A further page is offered while the list is not at its end, as a longer list is.
        pull.setEnableLoadMore(true)
        // autoLoadMore starts the footer's load as a pull would; the failing request then has 2000
        // ms to come back.
        pull.autoLoadMore()
        AppHarness.settle(2000)
        // The footer stops, and no further page is offered after the failure.
        assertEquals(RefreshState.None, pull.state)
        // autoLoadMore returns false when loading more cannot start, which here follows from the
        // failure.
        assertFalse(pull.autoLoadMore())
    }

    // the author rates the reply only after picking a star
    @Test
    fun authorRatesRepliedAppealOnlyWithAStar() {
        // Copies the first seeded platform post and stores it as p9 with userId 10001, so the
        // signed-in user is its author.
        val own = store.get("platform").asJsonObject.getAsJsonArray("posts")[0].asJsonObject.deepCopy()
        store.add("platformPosts", own.apply { addProperty("id", "p9"); addProperty("userId", "10001") })
        startPlatformApplyDetail { withString("jumpId", "p9") }
        val detail = opened(ApplyDetailActivity::class.java)
        val rate = detail.findViewById<View>(R.id.btn_rating)
        assertTrue(rate.isShown && rate.width > 0)
        // The rate button stays unclickable while the bar has no rating.
        assertFalse(rate.isClickable)
        // A rating set from code must enable the button the same way a touch would.
        detail.findViewById<RatingBar>(R.id.rating).rating = 4f
        assertTrue(rate.isClickable)
        rate.performClick()
        // Waits for userScore on the added post; the value 4f comes back as the string 4.
        AppHarness.settleUntil { own.has("userScore") }
        assertEquals("4", own.get("userScore").asString)
        // Opened again, the stored score shows as that many of its five stars: the bar is five star tiles wide.
        startPlatformApplyDetail { withString("jumpId", "p9") }
        val stars = opened(ApplyDetailActivity::class.java).findViewById<RatingBar>(R.id.rating)
        assertEquals(4f, stars.rating)
        // The intrinsic width of the appcompat star drawable; if each tile were 48 px, the bar
        // would have to be 240 px wide.
        val tile = stars.context.getDrawable(androidx.appcompat.R.drawable.abc_star_black_48dp)!!.intrinsicWidth
        assertEquals(5 * tile, stars.width)
    }

    // isQuestionDistribute 1
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun appealGoesToPickedDepartmentAndShowsUnderMine() {
        // Set before the form opens, so the form sees distribution on when it is created.
        distribute(1)
        // With these arguments, startDetails opens the appeal form, as opened checks.
        startDetails(app, "5", "1")
        val form = opened(ApplyCommitActivity::class.java)
        form.findViewById<EditText>(R.id.et_title).setText("路口积水")
        form.findViewById<EditText>(R.id.tv_content).setText("下雨后路口积水严重。")
        form.findViewById<EditText>(R.id.et_phone).setText("13800000001")
        val send = form.findViewById<View>(R.id.tv_apply)
        // With distribution on, no department picked keeps sending off.
        assertFalse(send.isEnabled)
        // re_apply opens the department picker.
        tap(form.findViewById(R.id.re_apply))
        var picker = opened(ApplyObjectActivity::class.java)
        assertTrue(picker.findViewById<ImageView>(R.id.iv_back).drawable != null)
        val list = picker.findViewById<RecyclerView>(R.id.recycleView)
        // The list must be laid out with a height, otherwise its rows cannot be tapped.
        assertTrue("list height ${list.height}", list.height > 0)
        AppHarness.clickText(picker.window.decorView, "市住房和城乡建设局")
        assertTrue(picker.isFinishing)
        // The picker's result is handed to the form against the picker request the form started.
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        assertTrue(send.isEnabled)
        // Picked again through the department search: 交通 typed in its one-line field and the keyboard's search action.
        tap(form.findViewById(R.id.re_apply))
        picker = opened(ApplyObjectActivity::class.java)
        tap(picker.findViewById(R.id.iv_search))
        val search = opened(ApplyObjectSearchActivity::class.java)
        val input = search.findViewById<EditText>(R.id.input)
        val word = search.findViewById<TextView>(R.id.search)
        assertTrue(word.isShown && word.width > 0 && word.text.isNotEmpty())
        // The field's row spans the whole window, and the field takes more than half of that row.
        assertEquals(search.window.decorView.width, (input.parent as View).width)
        assertTrue(input.width > (input.parent as View).width / 2 && input.hint.isNotEmpty())
        // IME_MASK_ACTION keeps only the action bits of imeOptions, which must be the search
        // action. The multi-line flag must be clear so the keyboard offers that action.
        assertEquals(EditorInfo.IME_ACTION_SEARCH, input.imeOptions and EditorInfo.IME_MASK_ACTION)
        assertEquals(0, input.inputType and android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        // No search history shows before the first search.
        assertFalse(search.findViewById<View>(R.id.delete_record_view).isShown)
        input.setText("交通")
        // onEditorAction is called directly, as the keyboard's search key would call it.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppHarness.settle()
        val row = search.findViewById<RecyclerView>(R.id.recycleView).findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(texts(search).contains("市交通运输局"))
        tap(row)
        assertTrue(search.isFinishing)
        // Results are delivered in nesting order, search to picker and then picker to form; the
        // picker must finish on receiving the search's result.
        shadowOf(picker).receiveResult(shadowOf(picker).nextStartedActivityForResult.intent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        assertTrue(picker.isFinishing)
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        assertEquals("市交通运输局", form.findViewById<TextView>(R.id.tv_institution).text.toString())
        // An unfinished phone number keeps sending off.
        form.findViewById<EditText>(R.id.et_phone).setText("1380000")
        assertFalse(send.isEnabled)
        form.findViewById<EditText>(R.id.et_phone).setText("13800000001")
        assertTrue(send.isEnabled)
        send.performClick()
        val post = sent("下雨后路口积水严重。")
        // The post stores type 1 and the picked department; in the seeded data g102 is the id that
        // goes with 市交通运输局.
        assertEquals("1", post.get("type").asString)
        assertEquals("g102", post.get("groupId").asString)
        assertEquals("市交通运输局", post.get("groupName").asString)
        // The form must finish after sending.
        AppHarness.settleUntil { form.isFinishing }

        startMyApplyReport()
        val mine = opened(MyApplyReportActivity::class.java)
        // The new appeal is listed under the txt_apply_auditing_string tab, so that tab is opened
        // before the texts are read.
        AppHarness.clickText(mine.window.decorView, mine.getString(R.string.txt_apply_auditing_string))
        val own = AppHarness.dump(mine, "platform-3-mine")
        // endsWith, because the shown line may carry text before the content.
        assertTrue(own.toString(), own.any { it.endsWith("下雨后路口积水严重。") })
    }

    // isQuestionDistribute 0
    @Test
    fun withoutDistributionAppealIsSentWithoutDepartment() {
        startDetails(app, "5", "1")
        val form = opened(ApplyCommitActivity::class.java)
        // With distribution off, as signedIn set it, the department row is hidden.
        assertFalse(form.findViewById<View>(R.id.ll_apply_object).isShown)
        assertEquals("匿名", form.findViewById<TextView>(R.id.anonymous).text.toString())
        pickTopic(form, "道路交通")
        fieldsFilled(form, R.id.et_title, R.id.tv_content, R.id.et_phone)
        form.findViewById<EditText>(R.id.et_title).setText("噪音")
        form.findViewById<EditText>(R.id.tv_content).setText("广场舞音响太大。")
        form.findViewById<EditText>(R.id.et_phone).setText("13800000001")
        form.findViewById<View>(R.id.tv_apply).performClick()
        val post = sent("广场舞音响太大。")
        // No department is sent, and labelId carries tp1 from the picked topic 道路交通.
        assertEquals("" to "tp1", post.get("groupId").asString to post.get("labelId").asString)
    }

    /** Opens the label chooser from [form] and confirms its default pick (the fifth required label). */
    private fun pickDefaultLabel(form: Activity) {
        // performClick rather than tap, so the label row is clicked without tap's shown-and-sized
        // precondition.
        form.findViewById<View>(R.id.label_root).performClick()
        val chooser = opened(ChoosePlatformLabelActivity::class.java)
        // Confirms the chooser's preset selection without changing it.
        chooser.findViewById<View>(R.id.tv_apply).performClick()
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, Activity.RESULT_OK, shadowOf(chooser).resultIntent)
    }

    /**
     * Shared body for the tip-off and social forms. It opens the form through startDetails with 5
     * and jump and picks the topic. It then shows that sending stays off with content but no label
     * and turns on once a label is picked. Returns the stored post.
     */
    private fun publishNeedsLabel(jump: String, form: Class<out Activity>, content: String, topic: String): JsonObject {
        startDetails(app, "5", jump)
        val page = opened(form)
        // The tip-off form's anonymous switch says what it switches.
        page.findViewById<TextView>(R.id.anonymous)?.let { assertEquals("匿名", it.text.toString()) }
        pickTopic(page, topic)
        fieldsFilled(page, R.id.tv_content)
        val send = page.findViewById<View>(R.id.tv_apply)
        // The first child of the form's grid must be laid out with a size.
        val add = page.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycleView).getChildAt(0)
        assertTrue(add.isShown && add.width > 0 && add.height > 0)
        // Content alone, without a label, keeps sending off.
        page.findViewById<EditText>(R.id.tv_content).setText("草稿")
        assertFalse(send.isEnabled)
        pickDefaultLabel(page)
        // Content is set again after the label, and this final text is the one sent and then
        // looked up.
        page.findViewById<EditText>(R.id.tv_content).setText(content)
        assertTrue(send.isEnabled)
        send.performClick()
        // The default pick's id is 5, so the post's first tag must read 5.
        return sent(content).also { assertEquals("5", it.getAsJsonArray("tags")[0].asString) }
    }

    @Test
    fun tipOffIsSentOnlyWithALabel() {
        // A tip-off sent from ReportCommitActivity is stored with type 2.
        assertEquals("2", publishNeedsLabel("2", ReportCommitActivity::class.java, "路口井盖缺失。", "噪音扰民").get("type").asString)
    }

    @Test
    fun socialPostIsSentOnlyWithALabel() {
        // A social post sent from SocialCommitActivity is stored with type 3.
        assertEquals("3", publishNeedsLabel("3", SocialCommitActivity::class.java, "周末去看了灯会。", "城市随手拍").get("type").asString)
    }

    // from the all-platforms tab the search starts on appeals; its type switch turns it to tip-offs
    @Test
    fun searchSwitchedToTipOffsSearchesTipOffs() {
        val tab = platformTab(0)
        tab.findViewById<View>(R.id.iv_search).performClick()
        val search = opened(PlatformSearchActivity::class.java)
        val type = search.findViewById<TextView>(R.id.tv_title)
        // The type switch starts on 申请 and must show with a width.
        assertTrue(type.isShown && type.width > 0 && type.text.toString() == "申请")
        // The first click opens the type choice, and the second picks 个人建言, which the switch then
        // shows.
        AppHarness.clickText(search.window.decorView, "申请")
        AppHarness.clickText(search.window.decorView, "个人建言")
        assertEquals("个人建言", type.text.toString())
        // The search field and its 搜索 button share one line, the button after the field.
        val (field, go) = listOf(R.id.et_search, R.id.tv_search).map { search.findViewById<View>(it) }
        // The two views overlap vertically, and the button's left edge is at or past the field's
        // right edge.
        assertTrue(go.top < field.bottom && go.bottom > field.top && go.left >= field.right)
        search.findViewById<EditText>(R.id.et_search).setText("噪音")
        search.findViewById<View>(R.id.tv_search).performClick()
        AppHarness.settle()
        val found = AppHarness.dump(search, "platform-4-search")
        // Both texts are stored, but only the tip-off matches after the switch; the appeal about
        // 路灯 must not appear.
        assertTrue(found.toString(), found.any { it.endsWith("夜里十二点还有施工噪音。") })
        assertFalse(found.any { it.contains("路灯") })
    }

    @Test
    fun tipOffTabOpensTipOffDetail() {
        // In tab type 2 no 关注 text is shown, and its first card opens ReportDetailActivity.
        val tab = platformTab(2)
        assertFalse(texts(tab).contains("关注"))
        tapFirst(tab)
        val detail = opened(ReportDetailActivity::class.java)
        assertTrue(texts(detail).any { it.endsWith("夜里十二点还有施工噪音。") })
        // The detail's visible texts include 匿名用户.
        assertTrue(texts(detail).contains("匿名用户"))
    }

    @Test
    fun labelFeedListsPostsUnderLabelAndOpensSocialPost() {
        // Opens the label feed for tp3, with jumpType 3 and the title 城市随手拍.
        startPlatformLabel { withString("labelId", "tp3"); withInt("jumpType", 3); withString("jumpTitle", "城市随手拍") }
        val feed = opened(LabelTopicActivity::class.java)
        val shown = AppHarness.dump(feed, "platform-5-label")
        assertTrue(shown.toString(), shown.any { it.endsWith("今天的锦江边晚霞真好看。") })
        tapFirst(feed)
        val detail = opened(SocialDetailActivity::class.java)
        assertTrue(texts(detail).any { it.endsWith("今天的锦江边晚霞真好看。") })

        // The feed's publish button posts under its label.
        val publish = feed.findViewById<TitleBar>(R.id.titleBar).rightView
        assertTrue(publish.isShown && publish.width > 0)
        publish.performClick()
        val form = opened(SocialCommitActivity::class.java)
        // The form arrives with the feed's label already set as its topic, so no topic pick is
        // made.
        assertEquals("#城市随手拍#", form.findViewById<TextView>(R.id.tv_topic).text.toString())
        pickDefaultLabel(form)
        form.findViewById<EditText>(R.id.tv_content).setText("江边又见晚霞。")
        form.findViewById<View>(R.id.tv_apply).performClick()
        // The stored post carries the feed's label id tp3.
        assertEquals("tp3", sent("江边又见晚霞。").get("labelId").asString)
    }
}
