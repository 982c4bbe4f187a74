/*
 * Shows a daily sign-in screen: a header and title bar that react to stretching of the scroll
 * view, a current-month calendar marking signed days, the points rule text and the total signed
 * days. onCreate styles the views, then starts loading through the view model and observes two
 * LiveData streams. signInData fills the calendar and texts. signInLiveData shows a message, adds
 * sign points through IntegralManager and then posts "sign_in_success" on LiveEventBus. The map
 * field holds the last scheme map given to the calendar.
 */
package com.welmenia.media.mall.ui.activity

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import com.blankj.utilcode.util.TimeUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.calendar.Calendar
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.GlobalConfigCreater
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallActivitySigninBinding
import com.welmenia.media.mall.viewmodels.SignInViewModel
import com.welmenia.media.provider.mall.startMallMain
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.model.SignBean
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.RefreshLayoutMediator
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

class SignInActivity : BaseActivity(R.layout.mall_activity_signin) {

    /**
     * When non-null, onCreate puts this text in the title bar in place of the layout's title.
     */
    @JvmField
    var title: String? = null

    /**
     * Binds the first child of the content frame, so it works only once the layout passed to the
     * BaseActivity constructor is in place; earlier access fails through error(). The lazy is
     * unsynchronized, so only touch it on the main thread.
     */
    private val binding: MallActivitySigninBinding by lazy(LazyThreadSafetyMode.NONE) {
        MallActivitySigninBinding.bind(
            findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                ?: error("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        )
    }

    private val viewModel: SignInViewModel by viewModels()
    private var map: MutableMap<String, Calendar>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarTransparentCompat(binding.titleBar)
        title?.let {
            binding.titleBar.setTitle(it)
        }
        stretching()
        binding.ivHeader.imageTintList = ColorStateList.valueOf(SkinTheme.colorPrimary())
        binding.signInDate.setTypeface(binding.signInDate.typeface, Typeface.BOLD)
        // Today's date is formatted with the pattern from the sign_date_format string resource,
        // always in Locale.CHINA.
        binding.signInDate.text =
            TimeUtils.getNowString(SimpleDateFormat(getString(R.string.sign_date_format), Locale.CHINA))
        // The calendar is display-only: taps are turned off and it shows only the current month.
        binding.signInCalendar.enableClick(false)
        binding.signInCalendar.setOnlyCurrentMode()
        binding.signInCalendar.setSelectedColor(
            SkinTheme.colorPrimary(),
            R.color.white.toColorInt(),
            R.color.white.toColorInt()
        )
        binding.signInCalendar.setSchemeColor(SkinTheme.colorPrimary(), SkinTheme.colorPrimary(), SkinTheme.colorPrimary())
        // The mall intro button appears only when the global config flag is set; tapping it opens
        // the mall main screen with a contentType extra.
        binding.tvSigninMall.visibility = if (GlobalConfigCreater.globalConfig(this).showSigninMallIntro) View.VISIBLE else View.GONE
        binding.tvSigninMall.drawableBackground(Color.WHITE)
        binding.tvSigninMall.setTextColor(SkinTheme.colorPrimary())
        binding.tvSigninMall.throttleClick {
            startMallMain {
                withInt("contentType", 1000)
            }
        }
        viewModel.initialLoad()
        viewModel.signInLiveData.observe(this) {
            toast(it)
            IntegralManager().addIntegralSign { // 当刷新签到状态且签到成功时，刷新页面状态
                LiveEventBus.get("sign_in_success", Boolean::class.java).post(true)
            }
        }
        viewModel.signInData.observe(this) { signBean ->
            val signDays = signBean.signDays.toSortedSet().toMutableList()
            // Days are sorted and deduplicated first, e.g. [5, 3, 5] becomes [3, 5]. initScheme
            // returns non-null for any non-empty list, so map is reassigned whenever days exist.
            // With no days, map and the calendar keep their previous marks.
            if (signDays.isNotEmpty() && initScheme(signDays.toList()).also { map = it } != null) {
                binding.signInCalendar.setSchemeDate(map)
            }
            binding.signScore.text = getRuleStr(signBean)
            binding.tvSigninDay.text = getString(R.string.txt_sign_days, signBean.totalSignDays.toString())
        }

        binding.tvRuleTile.setTypeface(binding.tvRuleTile.typeface, Typeface.BOLD)
    }

    private fun getRuleStr(model: SignBean): String {
        // The increment clause is added only when both values are non-zero. For example,
        // ruleSignDays 7 and incrementPoint 5 give the base text, a comma, then the increment
        // text. If either is 0, only the base text is returned.
        return if (model.incrementPoint != 0 && model.ruleSignDays != 0)
            getString(R.string.txt_rules_score, model.number) + "," + getString(
            R.string.txt_increment_score,
            model.ruleSignDays.toString(),
            model.incrementPoint.toString()
        ) else getString(R.string.txt_rules_score, model.number)
    }

    /**
     * Each day is placed in the calendar's current year and month and keyed by the Calendar's
     * toString(), so equal days overwrite each other. Returns null only for an empty list.
     */
    private fun initScheme(s: List<Int>): MutableMap<String, Calendar>? {
        if (s.isEmpty()) {
            return null
        }
        val year = binding.signInCalendar.curYear
        val month = binding.signInCalendar.curMonth
        val map = HashMap<String, Calendar>()
        for (i in s.indices) {
            val calendar = getSchemeCalendar(year, month, s[i], SkinTheme.colorPrimary(), "")
            map[calendar.toString()] = calendar
        }
        return map
    }

    private fun getSchemeCalendar(year: Int, month: Int, day: Int, color: Int, text: String): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color
        calendar.scheme = text
        return calendar
    }

    private fun stretching() {
        RefreshLayoutMediator(
            binding.refreshLayout,
            binding.scrollView,
            binding.ivHeader, binding.titleBar, null,
            R.color.white.toColorInt()
        ).stretching { transparent ->
            if (transparent) {
                // When transparent, white icons and title sit over the header image; otherwise
                // dark icons and main text color are used, and the second argument true is passed
                // to the compat call.
                binding.titleBar.setLeftIcon(R.mipmap.icon_com_return_white_24)
                binding.titleBar.setTitleColor(R.color.white.toColorInt())
                showTitleBarTransparentCompat(binding.titleBar)
            } else {
                binding.titleBar.setLeftIcon(R.mipmap.icon_com_return_back_24)
                binding.titleBar.setTitleColor(R.color.app_main_text_color_90.toColorInt())
                showTitleBarTransparentCompat(binding.titleBar, true)
            }
        }
        // Runs after the mediator is built, so the title bar starts fully transparent.
        binding.titleBar.setBackgroundColor(Color.TRANSPARENT)
    }
}
