/*
 * Lets the user enter and confirm a new password in the forgot-password flow. Both text watchers
 * call buttonFocusable, which dims or fully draws the next button. The throttled click checks that
 * both fields are filled, that they match and that the password has the right format, then passes
 * it to the view model. Any value on the result LiveData closes the screen with RESULT_OK. The
 * auth code type from the launching intent is set on the view model before any update can run.
 */
package com.welmenia.media.center.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.activity.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.welmenia.media.center.R
import com.welmenia.media.center.viewmodels.UpdatePwdSetNewViewModel
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.databinding.ActivityForgetPasswordResetBinding
import com.welmenia.media.style.extensions.drawableBackground
import java.util.regex.Pattern
import kotlin.LazyThreadSafetyMode

/**
 * 功能描述: 忘记密码-重设密码
 */
class UpdatePwdSetNewActivity : BaseActivity(R.layout.activity_forget_password_reset) {

    /**
     * Binds lazily to the first child of the content frame, so the layout must be inflated before
     * first access. NONE skips locking because it is only used from onCreate and UI callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityForgetPasswordResetBinding.bind(
            findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                ?: error("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        )
    }

    private val viewModel by viewModels<UpdatePwdSetNewViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        val authCodeType = intent.getStringExtra("authCodeType")
        // A missing extra is passed on as an empty string rather than null.
        viewModel.setCode(authCodeType ?: "")
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        // Starts at 0.37 alpha because both fields are empty on entry.
        binding.btNext.drawableBackground(alpha = 0.37f)
        KeyboardUtils.showSoftInput(binding.etPsaaword)
        binding.etPsaaword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                buttonFocusable()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.etRepsaaword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                buttonFocusable()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.btNext.throttleClick {
            val newPassword = binding.etPsaaword.text.toString()
            val repeatPassword = binding.etRepsaaword.text.toString()
            if (newPassword.isEmpty() || repeatPassword.isEmpty()) {
                ToastUtils.showShort(R.string.txt_input_new_password_not_null)
            } else if (newPassword != repeatPassword) {
                ToastUtils.showShort(R.string.txt_password_nor_same)
            } else {
                // Accepts 8 to 16 non-whitespace characters that are not all letters, all digits
                // or all symbols. For example, "abcdefgh" fails as letters only, while "abc12345"
                // passes.
                val regex = "^(?![A-Za-z]+$)(?!\\d+$)(?![\\W_]+$)\\S{8,16}$"
                if (Pattern.matches(regex, newPassword) && Pattern.matches(regex, repeatPassword)) {
                    viewModel.updateUserPwd(newPassword)
                } else {
                    ToastUtils.showShort(R.string.txt_psw_input_again_tips)
                }
            }
        }

        // Every emitted value is treated as success, and its content is never read.
        viewModel.resultLiveData.observe(this) {
            ToastUtils.showShort(R.string.center_update_pwd_success)
            setResult(RESULT_OK, null)
            finish()
        }
    }

    /**
     * Draws the button at full opacity only when both fields are non-empty. This only changes the
     * look, since the click handler still runs and shows a toast for empty input.
     */
    private fun buttonFocusable() {
        val s1 = binding.etPsaaword.text.toString()
        val s2 = binding.etRepsaaword.text.toString()
        if (s1.isNotEmpty() && s2.isNotEmpty()) {
            binding.btNext.drawableBackground()
        } else {
            binding.btNext.drawableBackground(alpha = 0.37f)
        }
    }

}
