/*
 * Shows a centered popup that loads url in a WebView under title, with a subtitle holding two
 * tappable links that open further web pages. Confirm stays disabled and dimmed through a
 * three-second countdown, then is enabled. Confirm and cancel each run their callback, dismiss the
 * popup and cancel the timer. The companion show wraps this in a suspending call that resumes with
 * true on confirm and false on cancel, so callers can await the user's choice.
 */
package com.welmenia.media.main.ui.dialog

import android.content.Context
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.method.LinkMovementMethod
import android.webkit.WebView
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.common.startWebPrivacy
import com.welmenia.media.style.databinding.DialogAgreementBinding
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.utils.Protocol
import com.welmenia.media.style.webview.PrivacyManager
import com.welmenia.media.theme.SkinTheme
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class PrivacyDialog(
    context: Context,
    private val url: String,
    private val title: String,
) : CenterPopupView(context) {
    /**
     * Set these before the popup is shown; show installs lambdas that resume its continuation.
     */
    var onConfirm: () -> Unit = {}
    var onCancel: () -> Unit = {}
    private var countDownTimer: CountDownTimer? = null
    override fun getImplLayoutId(): Int = R.layout.dialog_agreement

    private fun initWebView(webView: WebView) {
        PrivacyManager.setSettings(webView)
        PrivacyManager.setClient(webView)
        webView.loadUrl(url)
    }

    override fun onCreate() {
        val binding = DialogAgreementBinding.bind(popupImplView)
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        binding.tvSubtitle.text = SpanUtils()
            .append(context.getString(R.string.txt_reading_by))
            .append(context.getString(R.string.txt_protocol))
            .setClickSpan(SkinTheme.colorPrimary(), false) {
                startWebPrivacy(Protocol.getUrlByType(3), toText(R.string.txt_protocol_1))
            }
            .append(context.getString(R.string.txt_and))
            .append(context.getString(R.string.txt_user_agreement))
            .setClickSpan(SkinTheme.colorPrimary(), false) {
                startWebPrivacy(Protocol.getUrlByType(1), toText(R.string.txt_user_agreement_1))
            }
            .append(context.getString(R.string.txt_know_detail))
            .create()
        // Without LinkMovementMethod the click spans above get no touch events, so neither link
        // would open.
        binding.tvSubtitle.movementMethod = LinkMovementMethod.getInstance() // 可选：使链接可点击
        val webView = binding.webView
        initWebView(webView)
        binding.tvTitle.text = title
        // Confirm starts disabled at 37% opacity with a 3s label, so the label is already right
        // before the timer's first tick.
        binding.tvSure.isEnabled = false
        binding.tvSure.drawableBackground(alpha = 0.37f)
        binding.tvSure.text = "${toText(R.string.str_agreement_ok)}(3s)"
        // The timer is cancelled after dismiss so that a pending tick or finish no longer updates
        // the button.
        binding.tvSure.throttleClick {
            onConfirm()
            dismiss()
            countDownTimer?.cancel()
            countDownTimer = null
        }
        // Ticks about every second over three seconds. millis / 1000 + 1 rounds the remaining time
        // up: 2999 ms gives 3s, 1999 gives 2s and 999 gives 1s.
        countDownTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millis: Long) {
                runOnUIThread {
                    binding.tvSure.text = "${toText(R.string.str_agreement_ok)}(${millis / 1000 + 1}s)"
                }
            }

            // Restores the full background, drops the seconds suffix and enables confirm.
            override fun onFinish() {
                runOnUIThread {
                    binding.tvSure.drawableBackground()
                    binding.tvSure.text = toText(R.string.str_agreement_ok)
                    binding.tvSure.isEnabled = true
                }
            }
        }.apply { start() }

        binding.tvCancel.throttleClick {
            onCancel()
            dismiss()
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    companion object {
        suspend fun show(context: Context, url: String, title: String): Boolean {
            // Each callback checks isActive, so the continuation resumes at most once even if it
            // was cancelled or both paths ran.
            return suspendCancellableCoroutine { continuation ->
                val dialog = PrivacyDialog(context, url, title)
                dialog.onConfirm = {
                    if (continuation.isActive) {
                        continuation.resume(true) // 点击确定，返回 true
                    }
                }
                dialog.onCancel = {
                    if (continuation.isActive) {
                        continuation.resume(false) // 点击取消，返回 false
                    }
                }
                // Drag and outside touches are off, so neither can close the dialog without
                // resuming the caller. The dialog is destroyed on dismiss.
                val xPopup = XPopup.Builder(context)
                    .enableDrag(false)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false)
                    .asCustom(dialog)
                xPopup.show()
            }
        }
    }

}
