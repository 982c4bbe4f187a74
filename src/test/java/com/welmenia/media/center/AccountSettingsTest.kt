/*
 * Drives the settings screen and the account screens it opens through Robolectric, with a
 * MockServer per test and user 10001 signed in before each. Each step taps views the way a user
 * would and lets the app's requests reach the server through settle. It then checks the screen,
 * the latest toast and the server's stored records. A screen is entered by taking the intent the
 * previous one started and building that activity from it, so each test also checks where each tap
 * leads.
 */
package com.welmenia.media.center

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.welmenia.media.AppHarness
import com.welmenia.media.ServerRule
import com.welmenia.media.center.ui.activity.AboutActivity
import com.welmenia.media.center.ui.activity.CancelAccountActivity
import com.welmenia.media.center.ui.activity.ChangePhoneActivity
import com.welmenia.media.center.ui.activity.ChangePhoneSetNewActivity
import com.welmenia.media.center.ui.activity.DebugActivity
import com.welmenia.media.center.ui.activity.FontActivity
import com.welmenia.media.center.ui.activity.FontScaleActivity
import com.welmenia.media.center.ui.activity.FragmentContainerActivity
import com.welmenia.media.center.ui.activity.ModifyUserInfoActivity
import com.welmenia.media.center.ui.activity.SettingsActivity
import com.welmenia.media.center.ui.activity.SwitchActivity
import com.welmenia.media.center.ui.activity.UpdatePwdActivity
import com.welmenia.media.center.ui.activity.UpdatePwdSetNewActivity
import com.welmenia.media.extensions.md5
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.center.startSetting
import com.welmenia.media.utils.FontScaleUtils
import com.welmenia.media.utils.FontTypefaceUtils
import com.welmenia.media.utils.StorageUtils
import com.welmenia.media.utils.UserSaved
import com.welmenia.media.widget.SwitchButton
import com.therouter.router.matchRouteMap
import me.jessyan.autosize.AutoSizeConfig
import com.welmenia.media.provider.webview.ROUTER_PRIVACY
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The settings hub and the account screens it opens, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountSettingsTest {

    @get:Rule
    val server = ServerRule()

    private val app get() = RuntimeEnvironment.getApplication()
    private val store get() = server.server.store()
    /**
     * A getter, so every read looks the user up again; it turns null once the account is deleted.
     */
    private val user: JsonObject? get() = store.find("users", "userId", "10001")

    @Before
    fun signedIn() {
        MMKVAppSettings.isAgreement = true
        // Earlier sign-in and tenant settings are cleared before a fresh sign-in, and started
        // screens are drained so started() sees only this test's.
        MMKVTenantOwner.clear()
        server.signIn()
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    private fun started(): Intent {
        // Gives the tap's work time to start the next screen before its intent is taken.
        AppHarness.settle(300)
        return shadowOf(app).nextStartedActivity ?: throw AssertionError("nothing started")
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent = started()): ActivityController<T> {
        // Fails when the tap led to a different screen than expected.
        assertEquals(type.name, intent.component?.className)
        // setup runs the activity through create, start and resume, then settle lets its first
        // requests answer.
        return Robolectric.buildActivity(type, intent).setup().also { AppHarness.settle(1000) }
    }

    private fun settings(): ActivityController<SettingsActivity> {
        startSetting()
        return open(SettingsActivity::class.java)
    }

    /** Taps [id] as a user does: it must show, with a size. */
    private fun Activity.tap(id: Int) = tap(findViewById(id))

    /**
     * 1200 ms leaves room for a request and its reply after each tap.
     */
    private fun tap(view: View) = AppHarness.tap(view, 1200)

    /** What the row [id] reads, label first. */
    private fun Activity.row(id: Int) = AppHarness.visibleTexts(findViewById(id))

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * The server keeps the code issued for each phone under authCodes, so a test reads the code a
     * user would receive.
     */
    private fun code(phone: String) = store.`object`("authCodes").getAsJsonObject(phone).get("code").asString

    /**
     * Any code but the issued one: 000000 becomes 111111, and everything else becomes 000000.
     */
    private fun wrong(code: String) = if (code == "000000") "111111" else "000000"

    /** The text of the latest toast, shown through a custom view or as plain text. */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { AppHarness.visibleTexts(it).joinToString() }
        ?.takeIf { it.isNotEmpty() } ?: ShadowToast.getTextOfLatestToast()

    @Test
    fun cacheRowShowsSizeAndClearsItThenLogoutEndsTheSession() {
        // 2048 bytes in the image cache should read 2.00KB, that is 2048 / 1024 shown with two
        // decimals.
        val cached = File(StorageUtils.dataImageCachePath, "c6.bin").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(2048)) }
        val settings = settings().get()
        assertEquals(listOf("清除缓存", "2.00KB"), settings.row(R.id.cache_settings_root))
        settings.tap(R.id.cache_settings_root)
        assertEquals(listOf("清除缓存", "0B"), settings.row(R.id.cache_settings_root))
        assertFalse(cached.exists())

        assertEquals("退出登录", settings.text(R.id.logout))
        settings.tap(R.id.logout)
        // The confirm dialog must be on screen before 确定 is pressed; dump also saves it under
        // target/screens.
        assertTrue(AppHarness.dump(settings, "settings-logout").contains("确定退出登录吗？"))
        AppHarness.clickText(settings.window.decorView, "确定")
        assertFalse(UserSaved.isLogin())
        assertTrue(settings.isFinishing)
    }

    @Test
    fun profileEditSavesNicknameAndGenderRefusesEmptyName() {
        settings().get().tap(R.id.account_settings_root)
        val modify = open(ModifyUserInfoActivity::class.java).get()
        assertEquals(listOf("头像"), modify.row(R.id.re_pic_choose))
        // 从相册选择 asks for storage first, 拍照 for the camera, each in a whole sentence: 取消 only closes the dialog, 确定 opens the album.
        val reason = mapOf("从相册选择" to "为了向您提供相册服务，我们需要获取您的相应权限。", "拍照" to "我们需要获取您的相机权限，用于拍照、扫码和发布内容。")
        // Two cancelled rounds, then a confirmed one; 从相册选择 appears twice, so a cancel must not
        // stop its rationale from showing again.
        for ((choice, button) in listOf("从相册选择" to R.id.tv_cancel, "拍照" to R.id.tv_cancel, "从相册选择" to R.id.tv_sure)) {
            modify.tap(R.id.re_pic_choose)
            AppHarness.clickText(modify.window.decorView, choice)
            val rationale = ShadowDialog.getLatestDialog()
            // Both buttons and the message are read from the latest dialog, the one this round's
            // choice opened.
            assertEquals(listOf("取消", "确定"), listOf(R.id.tv_cancel, R.id.tv_sure).map { rationale.findViewById<TextView>(it).text.toString() })
            assertEquals(reason[choice], rationale.findViewById<TextView>(R.id.tv_message).text.toString())
            tap(rationale.findViewById(button))
            assertFalse(rationale.isShowing)
        }
        // The selector must be the next screen started for a result, so the cancelled rounds
        // started none.
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(modify).nextStartedActivityForResult?.intent?.component?.className)
        modify.type(R.id.et_nike_name, "")
        modify.tap(R.id.bt_next)
        // An empty name gets a toast, and the screen stays for another try.
        assertEquals("昵称不能为空", toast())
        modify.type(R.id.et_nike_name, "新昵称")
        // btn_1 is clicked directly rather than through tap; the server then records 女 as sexDesc.
        modify.findViewById<View>(R.id.btn_1).performClick()
        modify.tap(R.id.bt_next)
        assertEquals("新昵称", user!!.get("nickName").asString)
        assertEquals("女", user!!.get("sexDesc").asString)
        assertTrue(modify.isFinishing)
    }

    @Test
    fun changePasswordAfterSmsCodeAndUnableToGetCodeHelp() {
        settings().get().tap(R.id.password_settings_root)
        val verify = open(UpdatePwdActivity::class.java).get()
        assertEquals("修改密码", verify.text(R.id.tv_title))
        // 13800000001 is shown as 138****0001, keeping the first three and last four digits.
        assertEquals("138****0001", verify.text(R.id.login_et_phone))
        verify.tap(R.id.bt_next)
        assertEquals("请输入验证码", toast())
        // Requesting the code makes the server store one under authCodes for this phone.
        verify.tap(R.id.login_btn_code)
        val issued = code("13800000001")
        verify.type(R.id.login_et_code, wrong(issued))
        verify.tap(R.id.bt_next)
        assertEquals("验证码错误", toast())
        // A wrong code must not open the next screen.
        assertNull(shadowOf(app).nextStartedActivity)
        verify.type(R.id.login_et_code, issued)
        verify.tap(R.id.bt_next)

        val setNew = open(UpdatePwdSetNewActivity::class.java).get()
        assertEquals("设置新密码", setNew.text(R.id.tv_title))
        setNew.type(R.id.et_psaaword, "Newpass123")
        setNew.type(R.id.et_repsaaword, "Newpass123")
        // A code that has run out meanwhile is refused, and the screen stays.
        val entry = store.`object`("authCodes").getAsJsonObject("13800000001")
        // Expiring the code after it was accepted shows that the new-password step checks it again
        // with the server.
        entry.addProperty("expires", 0L)
        setNew.tap(R.id.bt_next)
        assertEquals("验证码已过期", toast())
        assertFalse(setNew.isFinishing)
        // Put back with the furthest expiry, so the same code passes on the retry.
        store.`object`("authCodes").add("13800000001", entry.apply { addProperty("expires", Long.MAX_VALUE) })
        setNew.tap(R.id.bt_next)
        assertEquals("密码修改成功", toast())
        // The server stores the MD5 of the new password, as the app's md5 extension computes it.
        assertEquals("Newpass123".md5(), user!!.get("passwordMd5").asString)
        assertTrue(setNew.isFinishing)

        // "can't get the code" opens the help page in the fragment container.
        verify.tap(R.id.tv_unable_code)
        // The help link is on the earlier verify screen, still open after the new-password screen
        // finished.
        val help = open(FragmentContainerActivity::class.java).get()
        assertTrue(AppHarness.dump(help, "unable-get-code").contains("收不到验证码怎么办"))
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun changePhoneVerifiesOldThenBindsNewPhone() {
        settings().get().tap(R.id.change_phone_settings_root)
        val verify = open(ChangePhoneActivity::class.java).get()
        assertEquals("更换手机号", verify.text(R.id.tv_title))
        // Both steps read top to bottom: title bar, phone, the code and 获取验证码, 下一步, then the no-code help.
        val order = intArrayOf(R.id.titleBar, R.id.login_et_phone, R.id.login_et_code, R.id.login_btn_code, R.id.bt_next, R.id.tv_unable_code)
        AppHarness.readsDown(verify.window.decorView, *order)
        verify.tap(R.id.login_btn_code)
        verify.type(R.id.login_et_code, code("13800000001"))
        verify.tap(R.id.bt_next)

        val setNew = open(ChangePhoneSetNewActivity::class.java).get()
        assertEquals("绑定新手机号", setNew.text(R.id.tv_title))
        // The same ids, in the same order, on the second step.
        AppHarness.readsDown(setNew.window.decorView, *order)
        // Seven digits, refused with a format toast even though a code is typed.
        setNew.type(R.id.login_et_phone, "1390000")
        setNew.type(R.id.login_et_code, "123456")
        setNew.tap(R.id.bt_next)
        assertEquals("手机号格式不正确", toast())
        setNew.type(R.id.login_et_phone, "13900000003")
        setNew.tap(R.id.login_btn_code)
        setNew.type(R.id.login_et_code, code("13900000003"))
        setNew.tap(R.id.bt_next)
        assertEquals("更换成功", toast())
        // Both the server record and the locally saved phone move to the new number.
        assertEquals("13900000003", user!!.get("phone").asString)
        assertEquals("13900000003", UserSaved.phone)
    }

    @Test
    fun anAccountWithoutPhoneOpensThePhoneScreensWithAnEmptyNumber() {
        // A second sign-in, this time storing an empty phone.
        server.signIn(phone = "")
        val settings = settings().get()
        settings.tap(R.id.password_settings_root)
        // Each phone screen must show an empty field instead of a masked number.
        assertEquals("", open(UpdatePwdActivity::class.java).get().text(R.id.login_et_phone))
        settings.tap(R.id.change_phone_settings_root)
        assertEquals("", open(ChangePhoneActivity::class.java).get().text(R.id.login_et_phone))
        settings.tap(R.id.cancellation)
        assertEquals("", open(CancelAccountActivity::class.java).get().text(R.id.login_et_phone))
    }

    @Test
    fun cancelAccountNeedsTheCodeThenDeletesTheUser() {
        settings().get().tap(R.id.cancellation)
        val cancel = open(CancelAccountActivity::class.java).get()
        // Titled for its purpose, it says what cancelling does before 下一步 does it.
        assertEquals("注销账号", cancel.text(R.id.tv_title))
        assertTrue(cancel.text(R.id.tv_tips).contains("无法恢复") && cancel.text(R.id.tv_tips2).contains("下一步即注销账号"))
        cancel.tap(R.id.login_btn_code)
        val issued = code("13800000001")
        cancel.type(R.id.login_et_code, wrong(issued))
        cancel.tap(R.id.bt_next)
        assertEquals("验证码错误", toast())
        // A wrong code deletes nothing and keeps the session.
        assertTrue(user != null && UserSaved.isLogin())
        cancel.type(R.id.login_et_code, issued)
        cancel.tap(R.id.bt_next)
        assertEquals("注销成功", toast())
        // The user record is gone from the server, and the local login is cleared.
        assertNull(user)
        assertFalse(UserSaved.isLogin())
        assertTrue(cancel.isFinishing)
    }

    @Test
    fun thirdPartyRowsShowBindStatusUnbindAndUnavailableBind() {
        // The user is given a bound third-party entry before settings loads, so its row starts as
        // bound.
        user!!.add("thirdParty", JsonParser.parseString("""{"weixin":{"openId":"wx-1","nickName":"微信用户"}}"""))
        val settings = settings().get()
        assertEquals(listOf("微信", "解除绑定"), settings.row(R.id.wx_settings_root))
        settings.tap(R.id.wx_settings_root)
        assertTrue(AppHarness.visibleTexts(settings.window.decorView).contains("确定解除微信绑定吗？"))
        AppHarness.clickText(settings.window.decorView, "确定")
        // Confirming removes that entry on the server, and the row offers binding again.
        assertFalse(user!!.getAsJsonObject("thirdParty").has("weixin"))
        assertEquals("去绑定", settings.text(R.id.bindWX))

        // Binding goes through the third-party SDK's stand-in, which is not available.
        settings.tap(R.id.wx_settings_root)
        // A failed authorisation leaves the row as it was.
        assertEquals("授权错误", toast())
        assertEquals("去绑定", settings.text(R.id.bindWX))
    }

    @Test
    fun switchesReadTheirWordsAndBackgroundPlayIsStored() {
        settings().get().tap(R.id.promote_settings_root)
        val switches = open(SwitchActivity::class.java).get()
        assertTrue(AppHarness.visibleTexts(switches.window.decorView).containsAll(listOf("启动音效", "消息通知", "后台播放", "个性化推荐")))
        // Compared against the start value, so the test holds whichever way the switch began.
        val before = MMKVAppSettings.isAutoBackgroundPlay
        switches.tap(R.id.switch_play)
        assertEquals(!before, MMKVAppSettings.isAutoBackgroundPlay)
        // 消息通知 follows the system setting: its dialog cancels back or opens the settings.
        val notification = switches.findViewById<SwitchButton>(R.id.switch_notification)
        // The switch does not change by itself: cancelling must leave it as it was, and 去设置 opens
        // the system's notification settings for the app.
        val enabled = notification.isChecked
        switches.tap(R.id.switch_notification)
        assertTrue(AppHarness.visibleTexts(switches.window.decorView).containsAll(listOf("消息通知需在系统设置中开启或关闭", "取消", "去设置")))
        switches.tap(R.id.tv_close)
        assertEquals(enabled, notification.isChecked)
        switches.tap(R.id.switch_notification)
        switches.tap(R.id.tv_go_set)
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(app).nextStartedActivity?.action)
    }

    @Test
    fun pickingAFontRecreatesSettingsAndFontScreens() {
        val settingsController = settings()
        settingsController.get().tap(R.id.font_settings_root)
        val font = open(FontActivity::class.java)
        val before = settingsController.get()
        // Picks the font not in use: current type 2 taps system, anything else taps serif;
        // afterwards serif reads 2 and system reads 1.
        val type = if (FontTypefaceUtils.getCurFontType() == 2) R.id.font_system_status else R.id.font_serif_status
        font.get().tap(type)
        AppHarness.settle()
        assertEquals(if (type == R.id.font_serif_status) 2 else 1, FontTypefaceUtils.getCurFontType())
        // A new instance shows the settings screen was recreated, not just redrawn.
        assertTrue(settingsController.get() !== before)
        assertFalse(settingsController.get().isFinishing)
        // The picked row's parent must show its name and 使用中.
        assertEquals(listOf(if (type == R.id.font_serif_status) "衬线字体" else "默认字体", "使用中"),
            AppHarness.visibleTexts(font.get().findViewById<View>(type).parent as View))
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun largeFontSizeIsSavedEnlargesTextAndAppliesWhenTheAppStarts() {
        val settings = settings().get()
        val label = { activity: Activity -> activity.findViewById<ViewGroup>(R.id.font_settings_root).getChildAt(0) as TextView }
        val density = settings.resources.displayMetrics.density
        // The label starts at 14 × density pixels at the default scale.
        assertEquals(14 * density, label(settings).textSize, 0.5f)
        settings.tap(R.id.font_settings_root)
        open(FontActivity::class.java).get().tap(R.id.cl_font_scale)
        val fontScale = open(FontScaleActivity::class.java).get()
        fontScale.tap(R.id.btn_large)
        // The preview shows its sample words at the picked size.
        val preview = fontScale.findViewById<TextView>(R.id.tv_preview)
        assertTrue(preview.isShown && preview.text.isNotBlank() && preview.height > 0)
        // Large previews at 15 × density, before anything is saved.
        assertEquals(15 * density, preview.textSize, 0.5f)
        try {
            // Saving ends the process with status 0; catchExit turns that into a return value
            // instead of stopping the test run.
            assertEquals(0, AppHarness.catchExit { fontScale.tap(R.id.btn_save) })
            assertEquals(1.1f, MMKVAppSettings.privateFontScale)
            // A freshly opened settings screen shows the label scaled to 14 × 1.1 × density, for
            // example 30.8 px at density 2.
            assertEquals(14 * 1.1f * density, label(settings().get()).textSize, 0.5f)
            // The relaunched process: AutoSize holds no scale until the app's start hands it the stored one.
            AutoSizeConfig.getInstance().privateFontScale = 0f
            // Runs the application's start again, as the relaunch would.
            app.onCreate()
            assertEquals(1.1f, AutoSizeConfig.getInstance().privateFontScale)
        } finally {
            // The scale is reset in finally, so a failure here does not enlarge text in later
            // tests.
            FontScaleUtils.setFontScale(1f)
        }
    }

    @Test
    fun aboutOpensProtocolsAndThreeTapsOpenDebug() {
        settings().get().tap(R.id.about_settings_root)
        val about = open(AboutActivity::class.java).get()
        assertEquals(listOf("用户协议"), about.row(R.id.agreement_root))
        about.tap(R.id.agreement_root)
        val agreement = started()
        // Both rows open the route registered as ROUTER_PRIVACY, and the agreement's extras name
        // protocol_1.
        assertEquals(matchRouteMap(ROUTER_PRIVACY)?.className, agreement.component?.className)
        assertTrue(agreement.extras!!.keySet().any { agreement.extras!!.get(it).toString().contains("protocol_1") })
        about.tap(R.id.privacy_policy_root)
        assertEquals(matchRouteMap(ROUTER_PRIVACY)?.className, started().component?.className)

        // Three direct clicks on the icon must open DebugActivity.
        repeat(3) { about.findViewById<View>(R.id.icon_root).performClick() }
        val debug = open(DebugActivity::class.java).get()
        assertTrue(AppHarness.dump(debug, "debug").contains("调试"))
    }
}
