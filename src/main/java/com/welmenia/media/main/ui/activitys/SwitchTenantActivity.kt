/*
 * Sets up a tenant-switching screen with a tab strip and a view pager. It colors the title bar and
 * tabs with the skin's primary color and asks the view model to load city data. It then collects
 * the view model's single UI state flow inside the lifecycle scope.
 */
package com.welmenia.media.main.ui.activitys

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.main.R
import com.welmenia.media.main.databinding.MainActivityMapHolderBinding
import com.welmenia.media.main.viewmodels.SwitchTenantViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.theme.SkinTheme
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

class SwitchTenantActivity : BaseActivity(R.layout.main_activity_map_holder) {

    /**
     * Binds to the first child of the content frame. It must not be read until the layout given to
     * the base class is in place, and onCreate reads it only after super.onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        MainActivityMapHolderBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    private val viewModel by viewModels<SwitchTenantViewModel>()

    private val tabName = arrayOf(
        toText(R.string.main_mine_city),
        toText(R.string.main_sichuan_province),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleRoot)
        binding.ivBack.throttleClick { finish() }
        // Swiping is turned off, so the pager cannot be moved between pages by touch.
        binding.viewPager.isUserInputEnabled = false
        binding.tabLayout.setIndicatorColor(SkinTheme.colorPrimary())
        binding.tabLayout.setTextSelectColor(SkinTheme.colorPrimary())
        viewModel.getCityData()
        // Collection runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.singleUiStateFlow.collect(SingleUiStateCollector(this@SwitchTenantActivity))
        }
    }
}
