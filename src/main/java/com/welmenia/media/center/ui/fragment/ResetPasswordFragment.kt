/*
 * Collects a new password twice for the phone and code passed in arguments, and keeps both entries
 * on ResetPasswordViewModel. Every edit to either field stores its text and calls
 * checkLoginStatus, which enables or dims the next button from longinBtnStatus. A click checks
 * format, then equality, and only then collects checkPassword into ResetPasswordUpdateCollector.
 */
package com.welmenia.media.center.ui.fragment

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterLoginResetPasswordBinding
import com.welmenia.media.center.viewmodels.ResetPasswordViewModel
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.extensions.drawableBackground
import java.util.regex.Pattern
import kotlinx.coroutines.launch

class ResetPasswordFragment : BaseFragment(R.layout.center_login_reset_password) {

    /**
     * Argument keys that init reads to fill the view model's phone and code.
     */
    companion object {
        const val PHONE = "phone"

        const val CODE = "code"
    }

    private val binding by viewBinding<CenterLoginResetPasswordBinding>()

    private val viewModel by viewModels<ResetPasswordViewModel>()

    override fun init() {
        // A missing arguments bundle or key leaves an empty string rather than null.
        viewModel.phone = arguments?.getString(PHONE) ?: ""
        viewModel.code = arguments?.getString(CODE) ?: ""
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        // The button starts dimmed at 0.37 opacity until longinBtnStatus emits true.
        binding.btNext.drawableBackground(alpha = 0.37f)
        binding.etPsaaword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                viewModel.newFirstPw = s?.toString() ?: ""
                checkLoginStatus()
            }
        })
        binding.etRepsaaword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {

                viewModel.newSecondPw = s?.toString() ?: ""
                checkLoginStatus()
            }
        })
        // Both entries must match the same pattern, so "abcd1234" passes, while "abcdefgh"
        // (letters only) or "abc123" (too short) shows the retry toast and sends no request.
        binding.btNext.throttleClick {
            // 8-16 non-blank characters, not only letters, only digits or only symbols
            if (!Pattern.matches("^(?![A-Za-z]+$)(?!\\d+$)(?![\\W_]+$)\\S{8,16}$", viewModel.newFirstPw) || !Pattern.matches("^(?![A-Za-z]+$)(?!\\d+$)(?![\\W_]+$)\\S{8,16}$", viewModel.newSecondPw)) {
                toast(R.string.txt_psw_input_again_tips.toText())
                return@throttleClick
            }
            // Equality is checked only after both entries pass the format check, so two valid but
            // different passwords get the mismatch toast.
            if (viewModel.newFirstPw != viewModel.newSecondPw) {
                toast(R.string.txt_password_nor_same.toText())
                return@throttleClick
            }
            lifecycleScope.launch {
                viewModel.checkPassword().collect(ResetPasswordUpdateCollector(this@ResetPasswordFragment))
            }
        }
    }

    /**
     * Each call launches a new collection, so every keystroke in either field starts another one;
     * a true value makes the button clickable, enabled and fully opaque.
     */
    private fun checkLoginStatus() {
        lifecycleScope.launch {
            viewModel.longinBtnStatus().collect {
                binding.btNext.isClickable = it
                binding.btNext.isEnabled = it
                binding.btNext.drawableBackground(alpha = if (it) 1f else 0.37f)
            }
        }
    }

}
