/*
 * Shows the user's current integral balance and a list of earning rules, with loading, error and
 * content states driven by the view model's LiveData. Pull-to-refresh and the state layout's retry
 * both reload through initialLoad. Errors switch to the error view, and refresh completion stops
 * the refresh spinner. The balance first shows the cached MMKVTenantOwner value, then is replaced
 * whenever myIntegralLiveData emits.
 */
package com.welmenia.media.mall.ui.activity

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import androidx.activity.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallActivityEarnIntegralBinding
import com.welmenia.media.mall.ui.adapter.EarnIntegralAdapter
import com.welmenia.media.mall.viewmodels.EarnIntegralViewModel
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.theme.SkinTheme

@PageWhitelist
@PageTypeWhitelist
class EarnIntegralActivity : BaseActivity(R.layout.mall_activity_earn_integral) {

    private val binding by viewBinding<MallActivityEarnIntegralBinding>()
    private val viewModel: EarnIntegralViewModel by viewModels()

    private var mAdapter: EarnIntegralAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showTitleBarLightCompat(binding.titleBar)

        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)

        binding.integralScreenImage.imageTintList = ColorStateList.valueOf(SkinTheme.colorPrimary())

        // The screen stays in the loading state until integralLiveData or errorLiveData emits and
        // switches it to content or error.
        binding.stateLayout.onRefresh {
            viewModel.initialLoad()
        }
            .showLoading()
        binding.refreshLayout.setOnRefreshListener {
            viewModel.initialLoad()
        }
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        viewModel.refreshCompleteLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
        }

        binding.currentIntegralTv.text = MMKVTenantOwner.my_integral.toString()
        viewModel.integralLiveData.observe(this) { model ->
            binding.stateLayout.showContent()
            // A new adapter is built on every emission because hasSignIn goes to its constructor
            // rather than the list, so a changed sign-in flag only shows after a reload.
            mAdapter = EarnIntegralAdapter(model.hasSignIn)
            binding.recyclerView.adapter = mAdapter
            mAdapter?.submitList(model.myRuleList)
        }

        // Only a true sign-in event reloads both the rules and the balance; false is ignored.
        LiveEventBus.get("sign_in_success", Boolean::class.java).observe(this) { isSuccess ->
            if (isSuccess) {
                viewModel.initialLoad()
                viewModel.updateMyIntegral()
            }
        }
        viewModel.myIntegralLiveData.observe(this) {
            binding.currentIntegralTv.text = it.toString()
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetches the balance again each time the screen returns to the foreground.
        viewModel.updateMyIntegral()
    }
}
