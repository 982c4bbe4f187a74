/*
 * Screen where a user types feedback text and submits it through FeedbackViewModel, with contact
 * lines for phone, web and mailbox built from a configuration list the view model loads. Typing
 * updates a length counter and switches the submit button between dimmed and full background. A
 * tap on submit sends non-empty text; a true result is tracked, toasted and closes the screen.
 * Closing the screen always posts true on the "feedback_result" event bus channel.
 */
package com.welmenia.media.center.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.view.MotionEvent
import androidx.activity.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityFeedbackBinding
import com.welmenia.media.center.viewmodels.FeedbackViewModel
import com.welmenia.media.coroutines.onTouch
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.common.startCommonWebActivity
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.ui.dialog.CopyMailBoxDialog
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.theme.SkinTheme

@PageWhitelist
@PageTypeWhitelist
class UserFeedbackActivity : BaseActivity(R.layout.center_activity_feedback) {

    private val binding by viewBinding<CenterActivityFeedbackBinding>()
    private val viewModel by viewModels<FeedbackViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleBar.showTitleBarLightCompat()
        // Opens the keyboard on the input as soon as the screen is created.
        KeyboardUtils.showSoftInput(binding.tvContent)
        // A scrolling movement method lets long input scroll inside the view instead of growing
        // it.
        binding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()
        // Keep the parent from stealing touch events while the input is being scrolled
        binding.tvContent.onTouch { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                v.parent.requestDisallowInterceptTouchEvent(true)
            }
            if (event.action == MotionEvent.ACTION_MOVE) {
                v.parent.requestDisallowInterceptTouchEvent(true)
            }
            if (event.action == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        binding.tvContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current length over 200; typing "hello" shows "5/200". The 200 appears
                // only as text here.
                binding.tvLength.text = "${s?.length ?: 0}/200"
                // An empty input gets a dimmed background at 0.37 alpha, matching the initial
                // state set below, so the button looks disabled until text exists.
                if (s.isNullOrEmpty()) {
                    binding.btnFeedback.drawableBackground(alpha = 0.37f)
                } else {
                    binding.btnFeedback.drawableBackground()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Starts dimmed because the input is empty when the screen opens.
        binding.btnFeedback.drawableBackground(
            alpha = 0.37f, cornersRadius = CornersRadius(22f)
        )
        binding.btnFeedback.throttleClick {
            val content = binding.tvContent.text.toString()
            // Only a zero-length input is refused; whitespace-only text such as three spaces
            // passes and is submitted.
            if (content.isEmpty()) {
                ToastUtils.showShort(getString(R.string.txt_complain_submit_tips))
                return@throttleClick
            }
            // The submission call runs inside the block handed to withLogin.
            withLogin {
                viewModel.addUserFeedback(content)
            }
        }
        // The request starts before the observer is registered; LiveData still delivers the latest
        // value once this activity becomes an observer.
        viewModel.getReportConfiguration()
        viewModel.resultLiveData.observe(this) {
            // A false result leaves the screen open with no message.
            if (it) {
                KjscStatisticsManager.instance.trackClick(
                    "\u5185\u5bb9\u4e3e\u62a5", text = binding.tvContent.text.toString()
                )
                ToastUtils.showShort(R.string.center_commit_success.toText())
                finish()
            }
        }
        viewModel.reportConfigurationLiveData.observe(this) {
            // Each entry's sort picks the line it fills: 1 phone, 2 web, 3 mailbox; other values
            // are ignored. If two entries share a sort, the later one overwrites the earlier text.
            for (data in it) {
                when (data.sort) {
                    1 -> {
                        // Text reads "question: answer", with a null part shown as empty.
                        binding.tvPhone.text =
                            SpanUtils().append(data.question ?: "").append(": ").append(data.answer ?: "")
                                .setClickSpan(SkinTheme.colorPrimary(), false) {
                                    // The answer is the dialog's only option; picking it dials
                                    // just its digits, so "010-1234 5678" becomes "01012345678".
                                    DialogManager.showBottomDialog(
                                        this, arrayOf(data.answer ?: ""), SkinTheme.colorPrimary()
                                    ) { text, _ ->
                                        PhoneUtils.dial(text.filter { c -> c.isDigit() })
                                    }
                                }.create()
                    }
                    2 -> {
                        binding.tvWeb.text =
                            SpanUtils().append(data.question ?: "").append(": ").append(data.answer ?: "")
                                .setClickSpan(SkinTheme.colorPrimary(), false) {
                                    // Opens the answer as the page to load in the common web
                                    // screen.
                                    startCommonWebActivity(data.answer)
                                }.create()
                    }
                    3 -> {
                        binding.tvMailbox.text =
                            SpanUtils().append(data.question ?: "").append(": ").append(data.answer ?: "")
                                .setClickSpan(SkinTheme.colorPrimary(), false) {
                                    // Shows the mailbox label joined to the answer, then also
                                    // copies the answer to the clipboard.
                                    CopyMailBoxDialog.show(
                                        this@UserFeedbackActivity,
                                        "${R.string.center_complain_mailbox.toText()}${data.answer}"
                                    )
                                    //获取剪贴板管理器：
                                    val cm: ClipboardManager = getSystemService(
                                        CLIPBOARD_SERVICE
                                    ) as ClipboardManager

                                    // 创建普通字符型ClipData
                                    val mClipData = ClipData.newPlainText(
                                        "label", data.answer
                                    )
                                    // 将ClipData内容放到系统剪贴板里。
                                    mClipData?.let { clip -> cm.setPrimaryClip(clip) }
                                }.create()
                    }
                }
            }
        }
        // Clickable spans react to taps only with a link movement method on the view; without
        // these three setups the contact lines would not respond.
        binding.tvPhone.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight stops a tapped span from showing a coloured selection
        // background.
        binding.tvPhone.highlightColor = Color.TRANSPARENT
        binding.tvWeb.movementMethod = LinkMovementMethod.getInstance()
        binding.tvWeb.highlightColor = Color.TRANSPARENT
        binding.tvMailbox.movementMethod = LinkMovementMethod.getInstance()
        binding.tvMailbox.highlightColor = Color.TRANSPARENT
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posts true on every destroy, whether the user submitted feedback or just left.
        LiveEventBus.get("feedback_result", Boolean::class.java).post(true)
    }

}
