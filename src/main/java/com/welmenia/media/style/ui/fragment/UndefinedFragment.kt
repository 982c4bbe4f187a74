/*
 * Screen with an upgrade button. Each throttled click starts a coroutine that checks for an
 * upgrade; it shows a toast when none exists and starts the apk update otherwise.
 */
package com.welmenia.media.style.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.FragmentUndefinedBinding
import com.welmenia.media.style.extensions.drawableBackground
import kotlinx.coroutines.launch

/**
 * @description 在线升级
 */
class UndefinedFragment : BaseFragment(R.layout.fragment_undefined) {
    private val binding: FragmentUndefinedBinding by viewBinding()

    override fun init() {
        binding.btnUpgrade.drawableBackground()
        binding.btnUpgrade.throttleClick {
            // Because lifecycleScope is used, the check is cancelled if the fragment is destroyed
            // mid-request.
            lifecycleScope.launch {
                checkUpgrade({ model -> showNotCheckedToast(model) }, { model -> applyUpgrade(model) })
            }
        }
    }
}
