/*
 * Drives the account centre and the personal lists it opens under Robolectric, seeding records
 * into the server rule's store and checking both the rendered text and the store after each user
 * action. Every test starts signed in. Screens are reached through opened, which takes the next
 * started activity's intent, checks its class and builds that activity from it; centre, fromCentre
 * and fromSettings chain it from the account or settings entry. shown, tap and type look only at
 * views that are currently shown, so a control is found among visible views and never in a hidden
 * subtree.
 */
package com.welmenia.media.center

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import cn.sharesdk.framework.ShareSDK
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.welmenia.media.AppHarness
import com.welmenia.media.ServerRule
import com.welmenia.media.center.ui.activity.AccountActivity
import com.welmenia.media.center.ui.activity.AppointmentActivity
import com.welmenia.media.center.ui.activity.BlockBlackActivity
import com.welmenia.media.center.ui.activity.CollectActivity
import com.welmenia.media.center.ui.activity.GroupSetActivity
import com.welmenia.media.center.ui.activity.HelpCenterActivity
import com.welmenia.media.center.ui.activity.HelpDetailActivity
import com.welmenia.media.center.ui.activity.HistoryActivity
import com.welmenia.media.center.ui.activity.InvitationCodeActivity
import com.welmenia.media.center.ui.activity.MessageCenterActivity
import com.welmenia.media.center.ui.activity.MessageSettingActivity
import com.welmenia.media.center.ui.activity.MyCommentsActivity
import com.welmenia.media.center.ui.activity.MyFocusActivity
import com.welmenia.media.center.ui.activity.SettingsActivity
import com.welmenia.media.center.ui.activity.UserFeedbackActivity
import com.welmenia.media.center.ui.activity.UserTagActivity
import com.welmenia.media.news.ui.activity.NewsDetailActivity
import com.welmenia.media.news.ui.activity.LivingDetailActivity
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.provider.center.startCenterAccount
import com.welmenia.media.provider.center.startSetting
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.utils.CommentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.time.LocalDate

/** The centre tab and the personal lists it opens, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CentreListsTest {

    @get:Rule
    val server = ServerRule()

    /**
     * Both are getters, so each access asks the rule for its store and looks user 10001 up again
     * instead of holding one earlier result.
     */
    private val store get() = server.server.store()
    private val user get() = store.find("users", "userId", "10001")

    @Before
    fun signedIn() {
        // Runs before every test; the tests then treat the signed-in user as 10001, the record
        // user reads.
        AppHarness.consentStored()
        server.signIn()
    }

    private fun <T : Activity> opened(type: Class<T>): T {
        // nextStartedActivity takes the intent off the queue, so each opened call matches exactly
        // one started activity; with nothing queued this line fails.
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        // setup drives the activity through its create-to-resume lifecycle before the harness
        // settles pending work.
        return Robolectric.buildActivity(type, intent).setup().get().also { AppHarness.settle() }
    }

    private fun texts(activity: Activity) = AppHarness.visibleTexts(activity.window.decorView)

    /** The centre as the news page's account icon opens it, once its served menu shows. */
    private fun centre(): Activity {
        startCenterAccount()
        val centre = opened(AccountActivity::class.java)
        // The menu comes from the server, so the test waits for its 帮助中心 entry before treating the
        // centre as ready.
        AppHarness.settleUntil { texts(centre).contains("帮助中心") }
        return centre
    }

    private fun <T : Activity> fromCentre(entry: String, type: Class<T>): T {
        // Each call opens a fresh centre, so one test can go through several entries in a row.
        AppHarness.clickText(centre().window.decorView, entry)
        return opened(type)
    }

    private fun <T : Activity> fromSettings(rowId: Int, type: Class<T>): T {
        startSetting()
        // opened has already consumed the settings intent, so the next opened call gets the screen
        // this row starts.
        opened(SettingsActivity::class.java).findViewById<View>(rowId).performClick()
        AppHarness.settle()
        return opened(type)
    }

    /** The last shown view with [id] (a dialog's over the screen's own). */
    private fun <V : View> shown(activity: Activity, id: Int): V {
        // Walks depth-first and skips every subtree that is not shown; each later match replaces
        // the earlier one, so the last shown view with the id in traversal order is returned.
        var found: View? = null
        fun walk(v: View) {
            if (!v.isShown) return
            if (v.id == id) found = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        @Suppress("UNCHECKED_CAST")
        return (found ?: throw AssertionError("no shown view $id in ${texts(activity)}")) as V
    }

    private fun tap(activity: Activity, id: Int) {
        shown<View>(activity, id).performClick()
        AppHarness.settle()
    }

    private fun type(activity: Activity, id: Int, text: String) = shown<EditText>(activity, id).setText(text)

    /**
     * Prefers the texts inside a custom toast view and falls back to the plain toast text only
     * when there is no view; a view with no texts yields an empty string, not null.
     */
    private fun toast(): String? = ShadowToast.getLatestToast()?.let { t ->
        t.view?.let { AppHarness.visibleTexts(it).joinToString() } ?: ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun centreShowsServedMenuAndSignsInDaily() {
        val centre = centre()
        val root = centre.window.decorView
        assertTrue(AppHarness.dump(centre, "centre-1").containsAll(listOf("我的预约", "我的收藏", "我的评论", "阅读历史", "邀请好友", "帮助中心", "意见反馈", "我的关注")))
        // Builds the expected label as prefix resource plus count plus day resource, so signed(0)
        // is the label before the tap and signed(1) the label after it.
        val signed = { days: Int -> centre.getString(R.string.center_signed_by) + days + centre.getString(R.string.txt_day) }
        assertTrue(texts(centre).contains(signed(0)))

        root.findViewById<View>(R.id.tv_sign_in).performClick()
        AppHarness.settleUntil { texts(centre).contains(signed(1)) }
        // The server records the sign-in day as today's ISO date at the head of signDays.
        assertEquals(LocalDate.now().toString(), user.getAsJsonArray("signDays")[0].asString)
        assertTrue(texts(centre).contains(centre.getString(R.string.mall_sign_done)))
        // A second tap sends nothing and keeps the streak.
        AppHarness.settle()
        // The extra settle before this tap lets the first sign-in finish, so this tap meets the
        // signed state.
        root.findViewById<View>(R.id.tv_sign_in).performClick()
        AppHarness.settle()
        assertTrue(texts(centre).contains(signed(1)))
        assertEquals(1, user.getAsJsonArray("signDays").size())
    }

    @Test
    fun tagsAreDrawnKeptAndRemoved() {
        val tags = fromSettings(R.id.root_user_tag, UserTagActivity::class.java)
        // The empty tag is added last, and its dialog stays open, so the width check below still
        // finds tv_message.
        for (tag in listOf("摄影", "", "篮球")) {
            tap(tags, R.id.btn_add_tag)
            type(tags, R.id.tv_message, tag)
            tap(tags, R.id.tv_sure)
        }
        // The dialog's 取消 and 确定 each take half its width.
        val width = (shown<View>(tags, R.id.tv_message).parent as View).width
        for (id in listOf(R.id.tv_cancel, R.id.tv_sure)) assertTrue(shown<View>(tags, id).width * 2 >= width - 1)
        // The empty tag leaves its dialog open and adds nothing.
        tap(tags, R.id.tv_cancel)
        // Stored newest first: 篮球 was added after 摄影, so it leads the list; the empty tag is not
        // stored.
        assertEquals(listOf("篮球", "摄影"), JsonParser.parseString(MMKVAppSettings.localUserTags).asJsonArray.map { it.asString })

        val again = fromSettings(R.id.root_user_tag, UserTagActivity::class.java)
        assertTrue(AppHarness.dump(again, "tags-1").containsAll(listOf("篮球", "摄影")))
        // shown returns the last shown match, so this delete belongs to the later row, which the
        // asserts below show to be 摄影.
        tap(again, R.id.btn_delete)
        assertEquals(listOf("篮球"), JsonParser.parseString(MMKVAppSettings.localUserTags).asJsonArray.map { it.asString })
        assertFalse(texts(again).contains("摄影"))
    }

    @Test
    fun groupIsJoinedByCodeChangedAndQuit() {
        val join = fromSettings(R.id.group_settings_root, GroupSetActivity::class.java)
        // Before any group is joined, only the add panel shows.
        assertTrue(shown<View>(join, R.id.cl_add_group).isShown && !join.findViewById<View>(R.id.cl_modify_group).isShown)
        tap(join, R.id.btn_save_group)
        // An empty code is refused with the local prompt resource; the unknown code below gets the
        // server's own message.
        assertEquals(join.getString(R.string.center_input_group_code), toast())
        type(join, R.id.et_group, "NO2026")
        tap(join, R.id.btn_save_group)
        assertEquals("群组码不存在", toast())
        type(join, R.id.et_group, "ZY2026")
        tap(join, R.id.btn_save_group)
        // The served code links the user to group ig1 and the screen closes.
        assertEquals("ig1", user.get("inviteGroupId").asString)
        assertTrue(join.isFinishing)

        val edit = fromSettings(R.id.group_settings_root, GroupSetActivity::class.java)
        assertTrue(AppHarness.dump(edit, "group-1").contains("城市融媒志愿者团队"))
        assertFalse(edit.findViewById<View>(R.id.cl_add_group).isShown)
        // The modify flow replaces the group: a second code moves the user from ig1 to ig2.
        AppHarness.clickText(edit.window.decorView, "修改")
        type(edit, R.id.et_group, "TX2026")
        tap(edit, R.id.btn_save_group)
        assertEquals("ig2", user.get("inviteGroupId").asString)

        val quit = fromSettings(R.id.group_settings_root, GroupSetActivity::class.java)
        assertTrue(texts(quit).contains("社区通讯员团队"))
        // Quitting needs the confirm tap; it then removes inviteGroupId from the user record.
        AppHarness.clickText(quit.window.decorView, "退出")
        AppHarness.clickText(quit.window.decorView, quit.getString(R.string.confirm))
        assertNull(user.get("inviteGroupId"))
    }

    /**
     * Each record belongs to user 10001 and to content n1 with its title; callers override fields
     * through apply.
     */
    private fun comment(id: String, content: String) = JsonObject().apply {
        addProperty("id", id); addProperty("userId", "10001"); addProperty("content", content)
        addProperty("contentId", "n1"); addProperty("sourceName", "城市新区今日开通首条地铁线路")
        addProperty("createTime", "2026-12-01 10:00:00")
    }

    @Test
    fun commentsSelectedInEditModeAreDeletedThenAllCleared() {
        listOf("c1" to "第一条评论", "c2" to "第二条评论", "c3" to "第三条评论").forEach { (id, text) -> store.add("comments", comment(id, text)) }
        val comments = fromCentre("我的评论", MyCommentsActivity::class.java)
        val root = comments.window.decorView
        assertTrue(AppHarness.dump(comments, "comments-1").containsAll(listOf("第一条评论", "第二条评论", "第三条评论", "城市新区今日开通首条地铁线路")))

        AppHarness.clickText(root, "编辑")
        // With nothing selected, 删除 sends nothing, so all three records remain.
        AppHarness.clickText(root, "删除") // nothing selected: nothing sent
        assertEquals(3, store.list("comments").size())
        AppHarness.clickText(root, "第二条评论")
        AppHarness.clickText(root, "删除")
        // Reversing the store order makes this an assertion that the store holds c1 then c3: only
        // the selected c2 is gone.
        assertEquals(listOf("c3", "c1"), store.list("comments").map { it.asJsonObject.get("id").asString }.reversed())
        assertFalse(AppHarness.dump(comments, "comments-2").contains("第二条评论"))

        // Here 清空 empties the store without a confirm tap.
        AppHarness.clickText(root, "清空")
        assertEquals(0, store.list("comments").size())
        assertFalse(texts(comments).contains("第一条评论"))
    }

    // Y3: the long-press menu on a comment offers Delete on the user's own, else Black, Shield and Complain, each with its word and a size
    @Test
    fun commentLongPressMenuShowsItsChoices() {
        // c1 and c2 are top-level comments, each its own topId, from 10001 and 10002; c3 is a
        // reply from 10002 under c1.
        for ((id, user) in listOf("c1" to "10001", "c2" to "10002")) store.add("comments", comment(id, "$user 的评论").apply {
            addProperty("commentId", id); addProperty("topId", id); addProperty("userId", user); addProperty("statusId", 2)
        })
        store.add("comments", comment("c3", "10002 的回复").apply {
            addProperty("commentId", "c3"); addProperty("topId", "c1"); addProperty("userId", "10002"); addProperty("userName", "用户10002"); addProperty("statusId", 2)
        })
        // CommentManager is bound to a bare RecyclerView in a plain AppCompatActivity, apart from
        // any app screen.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(host).also { host.setContentView(it) }
        CommentManager(host).apply { bindCommonView(list, "n1", true, 1); refresh() }
        // The reply is matched with contains because its text appears inside a longer shown
        // string.
        AppHarness.settleUntil { texts(host).containsAll(listOf("10001 的评论", "10002 的评论")) && texts(host).any { it.contains("10002 的回复") } }
        // For each author, the expected menu items and words: the user's own comment offers only
        // 删除; 10002's offers 拉黑, 屏蔽 and 投诉举报.
        for ((user, words) in listOf("10001" to mapOf(R.id.tv_delete to "删除"), "10002" to mapOf(R.id.tv_black to "拉黑", R.id.tv_shield to "屏蔽", R.id.tv_complain to "投诉举报"))) {
            (0 until list.childCount).map { list.getChildAt(it) }.first { AppHarness.visibleTexts(it).contains("$user 的评论") }.performLongClick()
            AppHarness.settle(500)
            AppHarness.dump(host, "comment-menu-$user")
            for ((view, word) in words) {
                val item = shown<TextView>(host, view)
                assertEquals(word, item.text.toString())
                assertTrue("$word is ${item.width}x${item.height}", item.width > 0 && item.height > 0)
            }
            // Each of the four menu items that is not expected for this author must be hidden.
            listOf(R.id.tv_delete, R.id.tv_black, R.id.tv_shield, R.id.tv_complain).filter { it !in words }
                .forEach { assertFalse(host.findViewById<View>(it).isShown) }
        }
        // 屏蔽 on 10002's comment, confirmed: the list loaded again leaves out 10002's comments, the reply too.
        shown<View>(host, R.id.tv_shield).performClick()
        AppHarness.settle(500)
        AppHarness.clickText(host.window.decorView, host.getString(R.string.confirm))
        // Waits for a stored relation whose target is 10002.
        AppHarness.settleUntil { store.list("userRelations").any { it.asJsonObject.get("targetId").asString == "10002" } }
        // A new list and manager load the comments again; no text containing "10002 的" may appear,
        // which covers both the comment and the reply.
        val again = RecyclerView(host).also { host.setContentView(it) }
        CommentManager(host).apply { bindCommonView(again, "n1", true, 1); refresh() }
        AppHarness.settleUntil { texts(host).contains("10001 的评论") }
        assertFalse(texts(host).any { it.contains("10002 的") })
    }

    @Test
    fun reservationsShowServedLivesAndOpenOne() {
        // Two appointments for the user, on lives l1 and l2.
        for (live in listOf("l1", "l2")) store.add("liveAppointments", JsonObject().apply { addProperty("userId", "10001"); addProperty("liveId", live) })
        val lives = fromCentre("我的预约", AppointmentActivity::class.java)
        assertTrue(AppHarness.dump(lives, "reservations-1").containsAll(listOf("周末湿地公园慢直播", "城市新区地铁开通仪式直播")))
        AppHarness.clickText(lives.window.decorView, "周末湿地公园慢直播")
        val live = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Tapping the wetland live's title starts a screen with jumpId l2, which ties that served
        // title to l2.
        assertEquals("l2", live.getStringExtra("jumpId"))
    }

    @Test
    fun messagesAreMarkedReadAndClearedFromTheirSettings() {
        val centre = centre()
        // The centre's iv_inform button opens the message centre.
        centre.findViewById<View>(R.id.iv_inform).performClick()
        AppHarness.settle()
        val messages = opened(MessageCenterActivity::class.java)
        AppHarness.settleUntil { texts(messages).contains("欢迎使用城市融媒客户端") }

        AppHarness.clickText(messages.window.decorView, "消息设置")
        val settings = opened(MessageSettingActivity::class.java)
        AppHarness.clickText(settings.window.decorView, "全部标为已读")
        assertTrue(texts(settings).contains("确定将全部消息标为已读吗？"))
        // The message is added after the confirm dialog shows but before confirming, so marking
        // all read also covers a message the list has not loaded.
        store.add("messages", JsonObject().apply { addProperty("userId", "10001"); addProperty("type", "4"); addProperty("content", "直播预约提醒"); addProperty("createTime", "2026-12-01 10:00:00") })
        AppHarness.clickText(settings.window.decorView, settings.getString(R.string.confirm))
        assertTrue(store.list("messages").all { it.asJsonObject.get("read").asBoolean })
        // Confirming marks every stored message read and closes the settings screen.
        assertTrue(settings.isFinishing)
        // The list reloads what is served once all is read.
        AppHarness.settleUntil { texts(messages).contains("直播预约提醒") }

        AppHarness.clickText(messages.window.decorView, "消息设置")
        val again = opened(MessageSettingActivity::class.java)
        AppHarness.clickText(again.window.decorView, "清空全部消息")
        assertTrue(texts(again).contains("确定清空全部消息吗？"))
        // Here 清空 is the dialog's confirm button.
        AppHarness.clickText(again.window.decorView, "清空")
        assertEquals(0, store.list("messages").size())
        AppHarness.settle()
        // The message list no longer shows the welcome message once the store is empty.
        assertFalse(texts(messages).contains("欢迎使用城市融媒客户端"))
    }

    @Test
    fun helpListsServedQuestionsAndOpensAnAnswer() {
        val help = fromCentre("帮助中心", HelpCenterActivity::class.java)
        assertTrue(AppHarness.dump(help, "help-1").containsAll(listOf("如何修改头像和昵称？", "收不到验证码怎么办？", "如何注销账号？")))
        // Tapping a question opens its answer screen, which shows the served answer text.
        AppHarness.clickText(help.window.decorView, "收不到验证码怎么办？")
        val answer = opened(HelpDetailActivity::class.java)
        assertTrue(AppHarness.dump(answer, "help-2").contains("请确认手机号正确、信号良好，并检查短信是否被拦截；60秒后可重新获取。"))
    }

    @Test
    fun feedbackRefusesEmptyTextThenIsRecorded() {
        val feedback = fromCentre("意见反馈", UserFeedbackActivity::class.java)
        // The served contact line shows on the feedback screen.
        assertTrue(AppHarness.dump(feedback, "feedback-1").contains("联系电话: 028-12345678"))
        // The mailbox link shows the address in a dialog that 确定 closes.
        val mailbox = shown<TextView>(feedback, R.id.tv_mailbox)
        (mailbox.text as Spanned).getSpans(0, mailbox.text.length, ClickableSpan::class.java).single().onClick(mailbox)
        AppHarness.settle()
        assertTrue(texts(feedback).contains("投诉邮箱：report@example.com"))
        val sure = shown<TextView>(feedback, R.id.tv_sure)
        // The dialog's 确定 must show its word and have a size before it is tapped.
        assertTrue("确定" == sure.text.toString() && sure.width > 0 && sure.height > 0)
        tap(feedback, R.id.tv_sure)
        assertFalse(texts(feedback).contains("投诉邮箱：report@example.com"))
        // An empty submit is refused with a toast and stores nothing.
        AppHarness.clickText(feedback.window.decorView, "提交")
        assertEquals("请输入您要反馈的内容", toast())
        assertEquals(0, store.list("feedback").size())

        type(feedback, R.id.tv_content, "首页视频无法播放")
        AppHarness.clickText(feedback.window.decorView, "提交")
        // The typed text becomes the first stored feedback record, followed by the success toast
        // and the screen closing.
        assertEquals("首页视频无法播放", store.list("feedback")[0].asJsonObject.get("content").asString)
        assertEquals(feedback.getString(R.string.center_commit_success), toast())
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun articleCollectedAndReadIsListedInFavouritesAndHistoryAndOpens() {
        // Read and collected on its page, as a feed row opens it.
        val title = "城市新区今日开通首条地铁线路"
        // Only the second argument differs from the live test below, where 3 with l1 opens the
        // live screen instead.
        startDetails(RuntimeEnvironment.getApplication(), "2", "1", "n1")
        val article = opened(NewsDetailActivity::class.java)
        AppHarness.settleUntil { texts(article).contains(title) }
        article.findViewById<View>(R.id.bottom_view).findViewById<View>(R.id.ll_collect).performClick()
        // Opening the article records it in history; the collect tap adds one record to collects.
        AppHarness.settleUntil { store.list("collects").size() == 1 && store.list("history").size() == 1 }
        val favourites = fromCentre("我的收藏", CollectActivity::class.java)
        // The 新闻 tab picks the news items out of the favourites list.
        AppHarness.clickText(favourites.window.decorView, "新闻")
        AppHarness.settleUntil { texts(favourites).contains(title) }
        // A row that is not pinned says no 置顶; a tap opens the article.
        assertTrue("置顶" !in AppHarness.dump(favourites, "favourites-1"))
        AppHarness.clickText(favourites.window.decorView, title)
        val reopened = opened(NewsDetailActivity::class.java)
        AppHarness.settleUntil { texts(reopened).contains(title) }
        // Clears favourites before history is checked, so each clear is asserted on its own store
        // list.
        clearsThenBackCloses(favourites, "collects", "删除收藏成功")
        val history = fromCentre("阅读历史", HistoryActivity::class.java)
        AppHarness.clickText(history.window.decorView, "新闻")
        AppHarness.settleUntil { texts(history).contains(title) }
        clearsThenBackCloses(history, "history", "删除记录成功")
    }

    @Test
    fun liveCollectedAndWatchedIsListedWithItsTitle() {
        val title = "城市新区地铁开通仪式直播"
        // Opening the live alone adds the history record.
        startDetails(RuntimeEnvironment.getApplication(), "2", "3", "l1")
        val live = opened(LivingDetailActivity::class.java)
        AppHarness.settleUntil { store.list("history").size() == 1 }
        // 收藏 in the title bar's more popup.
        tap(live, R.id.iv_more)
        tap(live, R.id.collect_root)
        AppHarness.settleUntil { store.list("collects").size() == 1 }
        // Both lists must show the live's title under their 直播 tab.
        for ((entry, screen) in listOf("我的收藏" to CollectActivity::class.java, "阅读历史" to HistoryActivity::class.java)) {
            val list = fromCentre(entry, screen)
            AppHarness.clickText(list.window.decorView, "直播")
            AppHarness.settleUntil { texts(list).contains(title) }
        }
    }

    /** 清空 and 确定 empty the list on the stand-in and toast the result; then Back closes the screen. */
    @Suppress("DEPRECATION")
    private fun clearsThenBackCloses(screen: Activity, list: String, result: String) {
        AppHarness.clickText(screen.window.decorView, "清空")
        AppHarness.clickText(screen.window.decorView, screen.getString(R.string.confirm))
        AppHarness.settleUntil { store.list(list).size() == 0 }
        // The extra wait gives the result toast time to show before it is read.
        AppHarness.settle(500)
        assertEquals(result, toast())
        // onBackPressed is deprecated, hence the suppression on this helper.
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun blockedUserIsUnblockedAndFollowsAreListed() {
        // Seeds one relation from 10001 to 10002 and one followed content g3.
        store.add("userRelations", JsonObject().apply { addProperty("userId", "10001"); addProperty("relationType", "1"); addProperty("targetId", "10002") })
        store.add("follows", JsonObject().apply { addProperty("userId", "10001"); addProperty("contentId", "g3") })
        val blocked = fromCentre("黑名单", BlockBlackActivity::class.java)
        assertTrue(AppHarness.dump(blocked, "blocked-1").containsAll(listOf("屏蔽用户", "10002")))
        AppHarness.clickText(blocked.window.decorView, "取消拉黑")
        AppHarness.clickText(blocked.window.decorView, blocked.getString(R.string.confirm))
        // Unblocking after confirm deletes the relation and takes 10002 off the list.
        assertEquals(0, store.list("userRelations").size())
        assertFalse(texts(blocked).contains("10002"))
        // The back button shows its picture and closes the screen.
        assertTrue(blocked.findViewById<ImageView>(R.id.iv_back).drawable != null)
        AppHarness.tap(blocked.findViewById(R.id.iv_back))
        assertTrue(blocked.isFinishing)

        val follows = fromCentre("我的关注", MyFocusActivity::class.java)
        assertTrue(AppHarness.dump(follows, "follows-1").contains("城市电视台"))
        // A pull-down refresh ends with the list again.
        val pull = follows.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // autoRefresh starts the pull-down refresh in code; after 2000 ms the layout must be back
        // in None with the list shown.
        pull.autoRefresh()
        AppHarness.settle(2000)
        assertEquals(RefreshState.None, pull.state)
        assertTrue(texts(follows).contains("城市电视台"))
    }

    // At mdpi the 80 dp code is 80 px, too coarse to read back reliably behind its icon for every port in the URL.
    @Test
    @Config(qualifiers = "xxhdpi")
    fun invitationPostersCarryTheServedCode() {
        val invite = fromCentre("邀请好友", InvitationCodeActivity::class.java)
        assertTrue(AppHarness.dump(invite, "invite-1").containsAll(listOf("我是市民小王", "微信好友")))
        // The poster's QR code, scaled up on a white margin, read back.
        val drawn = (shown<ImageView>(invite, R.id.code_view).drawable as BitmapDrawable).bitmap
        // Each module is scaled 4x with filtering off, keeping hard edges, on a white border of 40
        // px per side; a 240 px drawing becomes a 1040 px square.
        val qr = Bitmap.createBitmap(drawn.width * 4 + 80, drawn.height * 4 + 80, Bitmap.Config.ARGB_8888).apply {
            Canvas(this).apply { drawColor(Color.WHITE) }.drawBitmap(Bitmap.createScaledBitmap(drawn, drawn.width * 4, drawn.height * 4, false), 40f, 40f, null)
        }
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        // TRY_HARDER and a QR-only format list narrow the decode to this one code.
        val hints = mapOf(DecodeHintType.TRY_HARDER to true, DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE))
        val code = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels))), hints).text
        // Only the path and query are checked, so the host and port of the served URL may vary.
        assertTrue(code, code.endsWith("/files/invite.html?inviteCode=I10001"))

        AppHarness.clickText(invite.window.decorView, "微信好友")
        // Decodes the image at the path recorded by the Wechat platform's last share; the poster
        // must be taller than the QR drawing alone.
        val poster = android.graphics.BitmapFactory.decodeFile(ShareSDK.getPlatform("Wechat").lastShared!!.imagePath)
        assertTrue(poster.width > 0 && poster.height > drawn.height)
    }
}
