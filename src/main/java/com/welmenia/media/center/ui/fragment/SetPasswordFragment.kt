/*
 * Collects a new password twice and hands it on to the user-info step. init copies phone and code
 * from the fragment arguments into SetPwvViewModel, and each field's afterTextChanged writes its
 * text into the view model. Each edit also re-reads longinBtnStatus to enable or dim the button. A
 * click checks both entries against the pattern and then against each other. Only then does it
 * collect checkPassword into UserInfoNavigator, which reads phone, code and password back from the
 * same view model.
 */
package com.welmenia.media.center.ui.fragment

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterLoginSetPasswordFragmentBinding
import com.welmenia.media.center.viewmodels.SetPwvViewModel
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.extensions.drawableBackground
import java.util.regex.Pattern
import kotlinx.coroutines.launch

class SetPasswordFragment : BaseFragment(R.layout.center_login_set_password_fragment) {
    companion object {
        const val PHONE = "phone"
        const val CODE = "code"
    }

    internal val binding by viewBinding<CenterLoginSetPasswordFragmentBinding>()
    internal val viewModel by viewModels<SetPwvViewModel>()
    override fun init() {
        viewModel.apply {
            // Missing arguments become empty strings, so the view model never holds null here.
            phone=arguments?.getString(PHONE)?:""
            code=arguments?.getString(CODE)?:""
        }
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        // The button starts dimmed at 0.37 alpha, the same value checkLoginStatus uses for the
        // disabled state.
        binding.btNext.drawableBackground(alpha = 0.37F)
        binding.tvFirstPw.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is stored as an empty string, and the button state is then
                // recomputed from both fields.
                viewModel.password=s?.toString()?:""
                checkLoginStatus()
            }

        })
        binding.tvSecondPw.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.rePassword=s?.toString()?:""
                checkLoginStatus()
            }

        })

        binding.btNext.throttleClick {
            matchPassword()
        }

    }

    // 8-16 non-blank characters, not made only of letters, only of digits or only of symbols
    private fun matchPassword(){
        // Both entries must pass the same pattern: "abc12345" passes, while "12345678" (digits
        // only) and "abcdefgh" (letters only) fail and show the retry tip.
        if (Pattern.matches("^(?![A-Za-z]+\$)(?!\\d+\$)(?![\\W_]+\$)\\S{8,16}\$",viewModel.password)&&Pattern.matches("^(?![A-Za-z]+\$)(?!\\d+\$)(?![\\W_]+\$)\\S{8,16}\$",viewModel.rePassword)){
            // Equality is only compared once both entries are well-formed, so a bad format always
            // shows the format tip, not the mismatch tip.
            if(viewModel.password!=viewModel.rePassword){
                toast(toText(R.string.txt_password_nor_same))
            }else{
                savePassword()
            }
        }else{
            toast(toText(R.string.txt_psw_input_again_tips))
        }
    }

    private fun savePassword(){
        lifecycleScope.launch {
            // Each value checkPassword emits triggers one navigation through UserInfoNavigator.
            viewModel.checkPassword().collect(UserInfoNavigator(this@SetPasswordFragment))
        }

    }

    private fun checkLoginStatus(){
        lifecycleScope.launch {
            // Each emitted flag sets clickable, enabled and the background alpha together, so the
            // look of the button matches whether it responds.
            viewModel.longinBtnStatus().collect{
                binding.btNext.isClickable=it
                binding.btNext.isEnabled=it
                binding.btNext.drawableBackground(alpha = if (it)1F else 0.37F)
            }
        }
    }
}
