/*
 * Drives the login activity's flows under Robolectric against the server rule: password and
 * SMS-code sign-in, registration through password, nickname and interests, password reset, and
 * recreation. Each test starts signed out with the agreement flag set and opens LoginActivity from
 * the intent startLogin queues. page() reads the current page as the NavHostFragment's primary
 * navigation fragment, and tab() goes one level deeper into LoginFragment's children for the phone
 * or password form. Actions go through the Fragment extensions type, tap and agree; results are
 * read from the latest toast, UserSaved and the store, where issued codes sit under authCodes.
 */
package com.welmenia.media.center

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.JsonObject
import com.welmenia.media.AppHarness
import com.welmenia.media.ServerRule
import com.welmenia.media.center.ui.activity.LoginActivity
import com.welmenia.media.center.ui.fragment.AccountLoginFragment
import com.welmenia.media.center.ui.fragment.EditUserInfoFragment
import com.welmenia.media.center.ui.fragment.ForgetPasswordFragment
import com.welmenia.media.center.ui.fragment.InterestFragment
import com.welmenia.media.center.ui.fragment.LoginFragment
import com.welmenia.media.center.ui.fragment.PhoneLoginFragment
import com.welmenia.media.center.ui.fragment.RegisterFragment
import com.welmenia.media.center.ui.fragment.ResetPasswordFragment
import com.welmenia.media.center.ui.fragment.SetPasswordFragment
import com.welmenia.media.extensions.md5
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.provider.login.startLogin
import com.welmenia.media.utils.UserSaved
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
import org.robolectric.shadows.ShadowToast

/** Sign-in, register, reset password and the first profile, from the login route against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInTest {

    @get:Rule
    val server = ServerRule()

    private val app get() = RuntimeEnvironment.getApplication()
    private val store get() = server.server.store()

    @Before
    fun loggedOut() {
        // This stored agreement flag is separate from each form's agree_check; the first password
        // test shows the form still refuses sign-in until that box is ticked.
        MMKVAppSettings.isAgreement = true
        AppHarness.signedOut()
    }

    private fun openLogin(): LoginActivity {
        startLogin()
        AppHarness.settle(300)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component?.className)
        // The 1000 ms settle after setup lets the navigation host show its first page before
        // page() is read.
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get().also { AppHarness.settle(1000) }
    }

    private fun LoginActivity.page(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.nav_fragment_host) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    private inline fun <reified T : Fragment> LoginActivity.tab(): T =
        (page() as LoginFragment).childFragmentManager.fragments.filterIsInstance<T>().first()

    private fun Fragment.type(id: Int, text: String) = requireView().findViewById<EditText>(id).setText(text)

    /** Taps [id] as a user does: it must show, with a size. */
    private fun Fragment.tap(id: Int) {
        val view = requireView().findViewById<View>(id)
        // Requires the view to show with a non-zero size, so a hidden or collapsed button fails
        // the test instead of being clicked; the message names the view's resource entry.
        assertTrue("${resources.getResourceEntryName(id)} shows", view.isShown && view.width > 0 && view.height > 0)
        view.performClick()
        AppHarness.settle(1200)
    }

    private fun Fragment.agree() {
        // Sets the check directly instead of clicking it, then settles so listeners can react.
        requireView().findViewById<CheckBox>(R.id.agree_check).isChecked = true
        AppHarness.settle(200)
    }

    /** The code the stand-in issued for [phone] (no SMS is sent). */
    private fun code(phone: String) = store.`object`("authCodes").getAsJsonObject(phone).get("code").asString

    /** The text of the latest toast, shown through a custom view or as plain text. */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { AppHarness.visibleTexts(it).joinToString() }
        ?.takeIf { it.isNotEmpty() } ?: ShadowToast.getTextOfLatestToast()

    @Test
    fun passwordSignInWithStoredUserRefusesWrongPassword() {
        val login = openLogin()
        // A sign-in tab's title stands over its indicator.
        AppHarness.readsDown(login.findViewById(R.id.tabLayout), R.id.tv_title, R.id.indicator)
        AppHarness.clickText(login.window.decorView, "账号密码登录")
        val account = login.tab<AccountLoginFragment>()
        // The row's label is taken as the second child of the checkbox's parent.
        val rememberRow = account.requireView().findViewById<CheckBox>(R.id.check_rem).parent as ViewGroup
        assertEquals("记住手机号", (rememberRow.getChildAt(1) as TextView).text.toString())
        account.type(R.id.login_et_phone, "13800000001")
        account.type(R.id.et_psaaword, "Abc99999")
        account.tap(R.id.btn_login)
        // Without the form's agreement box, sign-in stops at this toast.
        assertEquals("请先阅读并同意用户协议和隐私政策", toast())
        account.agree()
        // Third-party sign-in answers through its SDK's stand-in: not available.
        AppHarness.clickText(login.window.decorView, "微信")
        assertEquals("授权错误", toast())
        account.tap(R.id.btn_login)
        // The wrong password Abc99999 is refused and nobody is signed in.
        assertEquals("账号或密码错误", toast())
        assertFalse(UserSaved.isLogin())

        account.type(R.id.et_psaaword, "Abc12345")
        // Ticking 记住手机号 before the successful sign-in is what brings the phone back on both forms
        // after signing out.
        account.requireView().findViewById<CheckBox>(R.id.check_rem).isChecked = true
        account.tap(R.id.btn_login)
        assertTrue(UserSaved.isLogin())
        assertEquals("10001", UserSaved.getUserId())
        assertTrue(login.isFinishing)

        // 记住手机号: signed out (as 退出登录 clears the user), both forms show the phone again.
        AppHarness.signedOut()
        val again = openLogin()
        AppHarness.clickText(again.window.decorView, "账号密码登录")
        AppHarness.settle(300)
        for (form in listOf(again.tab<PhoneLoginFragment>(), again.tab<AccountLoginFragment>())) {
            assertEquals("13800000001", form.requireView().findViewById<EditText>(R.id.login_et_phone).text.toString())
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun smsCodeSignInTakesOnlyTheIssuedCode() {
        val login = openLogin()
        val phone = login.tab<PhoneLoginFragment>()
        // The phone and code fields say what goes in them and take the row's width.
        for ((id, hint) in listOf(R.id.login_et_phone to "请输入手机号", R.id.login_et_code to "请输入验证码")) {
            val field = phone.requireView().findViewById<EditText>(id)
            assertEquals(hint, field.hint?.toString())
            // The field must be wider than 80% of the window, 288 dp at the configured 360 dp
            // width.
            assertTrue("$hint width ${field.width}", field.isShown && field.width > login.window.decorView.width * 0.8)
        }
        phone.type(R.id.login_et_phone, "13800000001")
        phone.agree()
        phone.tap(R.id.login_btn_code)
        val issued = code("13800000001")
        // Picks a code that surely differs from the issued one: six ones when the issued code is
        // six zeros, else six zeros.
        phone.type(R.id.login_et_code, if (issued == "000000") "111111" else "000000")
        phone.tap(R.id.btn_login)
        assertEquals("验证码错误", toast())
        assertFalse(UserSaved.isLogin())

        phone.type(R.id.login_et_code, issued)
        phone.tap(R.id.btn_login)
        assertEquals("10001", UserSaved.getUserId())
        assertTrue(login.isFinishing)
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun registerThenProfileAndInterestsAfterFirstLogin() {
        val login = openLogin()
        // The register link on the phone tab replaces the page with RegisterFragment.
        login.tab<PhoneLoginFragment>().tap(R.id.tv_register)
        val register = login.page() as RegisterFragment
        AppHarness.readsDown(register.requireView(), R.id.login_et_phone, R.id.login_et_code, R.id.bt_next)
        register.type(R.id.login_et_phone, "13900000002")
        register.agree()
        register.tap(R.id.login_btn_code)
        register.type(R.id.login_et_code, code("13900000002"))
        register.tap(R.id.bt_next)

        val password = login.page() as SetPasswordFragment
        password.type(R.id.tv_first_pw, "abcdefgh")
        password.type(R.id.tv_second_pw, "abcdefgh")
        password.tap(R.id.bt_next)
        // The all-lowercase password abcdefgh is refused with this toast; the mixed Abcd1234 goes
        // on.
        assertEquals("请再次输入密码", toast())
        password.type(R.id.tv_first_pw, "Abcd1234")
        password.type(R.id.tv_second_pw, "Abcd1234")
        password.tap(R.id.bt_next)

        val profile = login.page() as EditUserInfoFragment
        profile.type(R.id.et_nick_name, "小")
        profile.tap(R.id.bt_next)
        assertEquals("昵称长度为2-10个字", toast())
        // A one-character nickname is refused, and no user exists yet: the record is created only
        // once the profile step passes.
        assertTrue(store.find("users", "phone", "13900000002") == null)
        profile.type(R.id.et_nick_name, "新市民")
        profile.tap(R.id.bt_next)
        AppHarness.settle()

        val user = store.find("users", "phone", "13900000002")
        assertEquals("新市民", user.get("nickName").asString)
        // The store keeps the md5 extension's result of the entered password, never the password
        // itself.
        assertEquals("Abcd1234".md5(), user.get("passwordMd5").asString)
        // Registration signs the new user in under the userId the server assigned.
        assertEquals(user.get("userId").asString, UserSaved.getUserId())

        val interest = login.page() as InterestFragment
        val texts = AppHarness.dump(login, "signin-interest")
        assertTrue(texts.containsAll(listOf("时政", "民生", "体育")))
        AppHarness.clickText(login.window.decorView, "民生")
        AppHarness.clickText(login.window.decorView, "体育")
        interest.tap(R.id.bt_next)
        // The user's labels are stored as the ids 2 and 4, in the order 民生 and 体育 were tapped.
        assertEquals(listOf("2", "4"), store.find("users", "phone", "13900000002").getAsJsonArray("userLabelList").map { it.asString })
        assertTrue(login.isFinishing)
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun forgottenPasswordIsResetAfterTheCodeAndLoginReturns() {
        val login = openLogin()
        AppHarness.clickText(login.window.decorView, "账号密码登录")
        login.tab<AccountLoginFragment>().tap(R.id.tv_forget)
        val forget = login.page() as ForgetPasswordFragment
        assertEquals("忘记密码", forget.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
        AppHarness.readsDown(forget.requireView(), R.id.login_et_phone, R.id.login_et_code, R.id.bt_next)
        forget.type(R.id.login_et_phone, "13800000001")
        forget.tap(R.id.login_btn_code)
        val issued = code("13800000001")
        forget.type(R.id.login_et_code, if (issued == "000000") "111111" else "000000")
        forget.tap(R.id.bt_next)
        assertEquals("验证码错误", toast())
        // A wrong code keeps the flow on the forgot-password page.
        assertTrue(login.page() is ForgetPasswordFragment)
        forget.type(R.id.login_et_code, issued)
        forget.tap(R.id.bt_next)

        val reset = login.page() as ResetPasswordFragment
        assertEquals("重置密码", reset.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
        reset.type(R.id.et_psaaword, "Newpass123")
        reset.type(R.id.et_repsaaword, "Newpass124")
        reset.tap(R.id.bt_next)
        // Mismatched entries are refused before anything is sent.
        assertEquals("两次输入的密码不一致", toast())
        reset.type(R.id.et_repsaaword, "Newpass123")
        reset.tap(R.id.bt_next)
        assertEquals("密码修改成功", toast())
        // A successful reset brings the page back to LoginFragment with the new password hash
        // stored.
        assertTrue(login.page() is LoginFragment)
        val user: JsonObject = store.find("users", "phone", "13800000001")
        assertEquals("Newpass123".md5(), user.get("passwordMd5").asString)
    }

    @Test
    fun loginPagesStillLeadOnAfterTheScreenIsRecreated() {
        startLogin()
        AppHarness.settle(300)
        // The controller is kept so recreate can be called on it; get() afterwards returns the
        // recreated activity.
        val controller = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        AppHarness.settle(1000)
        controller.recreate()
        AppHarness.settle(1000)
        val login = controller.get()
        // After recreation the phone tab's register link must still navigate to RegisterFragment.
        login.tab<PhoneLoginFragment>().tap(R.id.tv_register)
        assertTrue(login.page() is RegisterFragment)
    }

    @Test
    fun unknownPhoneGetsNoCodeForReset() {
        val login = openLogin()
        AppHarness.clickText(login.window.decorView, "账号密码登录")
        login.tab<AccountLoginFragment>().tap(R.id.tv_forget)
        val forget = login.page() as ForgetPasswordFragment
        forget.type(R.id.login_et_phone, "13700000009")
        forget.tap(R.id.login_btn_code)
        assertEquals("该手机号未注册", toast())
        // An unregistered phone gets the toast and no entry under authCodes.
        assertFalse(store.`object`("authCodes").has("13700000009"))
    }
}
