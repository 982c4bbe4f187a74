/*
 * Shows a mall payment's outcome and then sends the user onward. onCreate reads isSuccess and
 * integralTotalPrice to choose the icon, result text and points line. The back button opens the
 * mall main screen. A six-second countdown updates a label each second and then opens the main
 * screen. The timer is kept in a field so onDestroy can stop it.
 */
package com.welmenia.media.mall.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallActivityPayResultBinding
import com.welmenia.media.provider.main.startMain
import com.welmenia.media.provider.mall.startMallMain
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist

/**
 * 支付结果界面
 */
@PageWhitelist
@PageTypeWhitelist //sobey
class PayResultActivity : BaseActivity(R.layout.mall_activity_pay_result) {

    // Binds to the layout inflated by the BaseActivity constructor
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // Lazy so the lookup runs after super.onCreate has set the content view; touching binding
        // earlier finds no child and throws.
        MallActivityPayResultBinding.bind(
            findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                ?: error("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        )
    }

    /**
     * Read only once in onCreate, so it must be set before then; the false default shows the
     * failure state.
     */
    @JvmField
    var isSuccess = false

    /**
     * Shown only on success; a null value prints as the text "null" before the score label.
     */
    @JvmField
    var integralTotalPrice: String? = null

    private var mCountDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        binding.btnBack.drawableBackground()

        if (isSuccess) {
            binding.ivIcon.setImageResource(R.mipmap.icon_mall_success_64)
            binding.tvExchange.visibility = View.VISIBLE
            binding.tvExchange.text = "$integralTotalPrice${R.string.mall_score.toText()}"
            binding.tvResult.text = R.string.mall_pay_success.toText()
        } else {
            binding.ivIcon.setImageResource(R.mipmap.icon_mall_fail_64)
            binding.tvExchange.visibility = View.GONE
            binding.tvResult.text = R.string.mall_pay_fail.toText()
        }

        // The click is throttled so quick repeat taps start fewer launches; contentType is passed
        // as 1000.
        binding.btnBack.throttleClick {
            startMallMain {
                withInt("contentType", 1000)
            }
        }

        // 6000 ms with 1000 ms ticks; the +1 rounds up, e.g. 5999 ms left gives 5+1=6.
        object : CountDownTimer(6000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvBackAppHome.text =
                    "${(millisUntilFinished / 1000 + 1)}${R.string.mall_back_home.toText()}"
            }

            override fun onFinish() {
                startMain { }

            }

        }.also {
            mCountDownTimer = it
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops later ticks from writing to the binding and stops onFinish from opening
        // the main screen after this activity is gone.
        mCountDownTimer?.cancel()
    }
}
